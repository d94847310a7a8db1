/*
 * Downloads a picture URL on a pool thread with OkHttp into a "zonglan" folder under the app's
 * external pictures directory, and can add a MediaStore row for it. Each path, including rejected
 * URLs, ends in report, which posts to the main looper and reads the listener field only when that
 * post runs. The listener is therefore shared between the setter methods and those posted
 * callbacks.
 */
package com.project.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.project.common.listener.FileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a picture from the net into the phone's album folder "zonglan"; the listener hears the
 * outcome on the UI thread.
 */
public class FileDownLoad {

    /**
     * One static client serves every instance, so all downloads share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FileDownloadListener listener;

    public FileDownLoad(Context context) {
        // Only the application context is kept, so a download that outlives an Activity holds no
        // reference to it.
        this.context = context.getApplicationContext();
    }

    public void setFileListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    /**
     * Downloads the picture into the album folder.
     */
    public void downFile(final String url) {
        download(url, false);
    }

    /**
     * Downloads the picture and registers it with the gallery, so that album apps list it.
     */
    public void downFileAndInsertImage(final String url) {
        download(url, true);
    }

    private void download(final String url, final boolean insert) {
        // Null URLs and any scheme other than http or https fail at once, without starting a pool
        // task.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            report(false);
            return;
        }
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "zonglan");
                dir.mkdirs();
                String name = FileUtils.getFileName(url.split("\\?")[0]);
                if (name.isEmpty() || !name.contains(".")) name = System.currentTimeMillis() + ".jpg";
                File file = new File(dir, name);
                // try-with-resources closes the response on every path, the early return included.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        report(false);
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    }
                    if (insert) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                        values.put(MediaStore.Images.Media.MIME_TYPE, FileUtils.isGif(name) ? "image/gif" : "image/jpeg");
                        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Logger.i("FileDownLoad inserted " + uri);
                    }
                    // Success is posted only after all bytes are written and, when asked, the
                    // gallery insert has run.
                    report(true);
                } catch (Exception e) {
                    Logger.e("FileDownLoad " + url + ": " + e);
                    report(false);
                }
            }
        });
    }

    private void report(final boolean ok) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when this runs on the main thread, so removeListener called
                // before then drops the result silently.
                if (listener == null) return;
                if (ok) listener.onSuccess();
                else listener.onFail();
            }
        });
    }
}

/*
 * Launches an outside camera or picker, then copies the returned content URI into local files on a
 * worker thread. onClick builds the intent and start launches it. onActivityResult takes the URI,
 * shows the progress view and runs keep off the main thread. It then goes back to the UI thread to
 * hide the progress and either finish with keep's intent or show a failure toast.
 */
package com.project.module_intelligence.shortvideo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.obj.RecordResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a short video for a post: recorded with the camera (at most MAX_SECONDS) or picked from the
 * phone. The clip is copied into the app's cache with a cover frame beside it, and both paths go
 * back as "video_file_path" and "image_file_path".
 */
@Route(path = "/module_intelligence/VideoRecordActivity")
public class VideoRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent to the camera as EXTRA_DURATION_LIMIT, which is in seconds; the picker path sets no
     * such limit.
     */
    static final int MAX_SECONDS = 60;
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_PICK = 2;

    private View progress;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_record);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        progress = findViewById(R.id.video_record_progress);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_record_video).setOnClickListener(this);
        findViewById(R.id.btn_pick_video).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_record_video) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
            // A quality of 1 asks the camera app for high quality, where 0 would be low.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            start(intent, REQUEST_RECORD);
        } else if (id == R.id.btn_pick_video) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            start(intent, REQUEST_PICK);
        }
    }

    /**
     * Without this catch, a device that has no app for the intent would crash instead of showing a
     * toast.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastTool.showToast(getString(R.string.intel_video_no_app));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way, and a cancel or a result with no URI leaves
        // the screen as it is.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        progress.setVisibility(View.VISIBLE);
        // Copying can be slow, so keep runs off the main thread, and the views are only touched
        // again inside runOnUiThread.
        new Thread(() -> {
            final Intent result = keep(uri);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (result == null) {
                    ToastTool.showToast(getString(R.string.intel_video_fail));
                } else {
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
        }).start();
    }

    /**
     * Copies the clip into the cache and saves its first frame as the cover; null when the clip
     * can't be read.
     */
    Intent keep(Uri uri) {
        File dir = new File(getCacheDir(), "video_record");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Both files share one millisecond stem, such as video_<millis>.mp4 and
        // video_<millis>.jpg, so the cover sits beside its clip and each call gets new names
        // unless two fall in the same millisecond.
        String name = "video_" + System.currentTimeMillis();
        File video = new File(dir, name + ".mp4");
        File cover = new File(dir, name + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(video)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop, and each write copies
            // only the n bytes that were read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (OutputStream out = new FileOutputStream(cover)) {
            // The frame comes from the local copy, not the URI, so the cover matches the file that
            // is returned.
            retriever.setDataSource(video.getAbsolutePath());
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
        } catch (IOException | RuntimeException e) {
            // No cover: the post shows its placeholder instead.
        } finally {
            try {
                // release runs even when reading failed, and its own errors are swallowed so they
                // can't cancel a result whose video is already copied.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        Intent result = new Intent();
        result.putExtra(RecordResult.KEY_VIDEO, video.getAbsolutePath());
        // A cover that was never written, or was left empty, has length 0, so the thumbnail comes
        // back as an empty string instead of a path.
        result.putExtra(RecordResult.KEY_THUMBNAIL, cover.length() > 0 ? cover.getAbsolutePath() : "");
        return result;
    }
}

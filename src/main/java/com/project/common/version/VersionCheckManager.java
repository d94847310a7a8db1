/*
 * Checks the server for a newer app version and, if the user agrees and grants storage
 * permissions, downloads the APK on a background thread while a notification shows progress, then
 * opens the system installer. updateVersion must run first, because it stores the activity that
 * the dialog, notification, download and install steps all reuse. The server reply goes to
 * showDialogUpdate. Its permission callback fills downloadNM and downloadNotification and then
 * starts the thread that runs downLoadFile, which reads those fields to report progress and calls
 * openFile when done. Notification id 1 is shared by every notify and by the final cancel.
 */
package com.project.common.version;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.RemoteViews;

import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.AppObj;
import com.project.common.provider.FileProvider7;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.UpdateVersionDialog;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckManager {
    /**
     * Set by updateVersion and used by every later step, so it is null until updateVersion has
     * run.
     */
    Activity activity;

    public void updateVersion(Activity activity) {
        this.activity = activity;
        // Request body holds the user token, this build's version name and a fixed client type of
        // "1"; a put failure is only printed, so the request still goes out with whatever keys
        // were added.
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("version", CommonAppUtil.getVersionName(activity));
            json.put("clientype", "1");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String method) {
                try {
                    // Only rc 0 is handled; any other code, like the empty onError path, ends
                    // silently with no dialog.
                    int retCode = result.getInt("rc");
                    if (retCode == 0) {
                        String appMsg = GsonTools.removeBeanInfo(result);
                        AppObj appObj = GsonTools.changeGsonToBean(appMsg, AppObj.class);
                        String downPath = appObj.getDownurl();
                        String version = appObj.getUpdatecontent();
                        versionNewest = appObj.getVersion();
                        // The dialog needs the server version to be strictly newer: server 1.10
                        // against installed 1.9 gives 1 and passes, while 1.0 against 1 gives 0
                        // and shows nothing.
                        if (compareVersion(versionNewest, CommonAppUtil.getVersionName(activity)) > 0) {
                            // Reads the version the user last dismissed, saved by onCancelClick,
                            // so declining hides the dialog only for that exact version string and
                            // a different newer one shows it again.
                            String canceled = SharePrefUtil.getString(activity, "cancel_version", "000");
                            if (!canceled.equals(versionNewest)) {
                                showDialogUpdate(downPath, versionNewest, version);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String method) {
            }
        };
        // Builds the request helper around the listener above, then sends checkUpdate with the
        // JSON body; the reply arrives in onNext.
        HttpManagerUtil mHttpManagerUtil = new HttpManagerUtil.Builder(activity)
                .setOnNextListener(onNextListener).create();
        CommonService service = HttpManagerUtil.createService(CommonService.class);
        mHttpManagerUtil.excute(service.checkUpdate(HttpUtil.getRequestBody(json)));
    }

    /**
     * Set in the permission callback before the download thread starts; downLoadFile updates both
     * without a null check, so it relies on that order.
     */
    public NotificationManager downloadNM;
    public Notification downloadNotification;
    /**
     * The channel is registered only on Android 8.0 and later, where a notification needs a
     * channel to be shown.
     */
    public static final String CHANNEL_ID = "download_channel_id";
    public static final String CHANNEL_NAME = "download_channel_name";
    private UpdateVersionDialog updateVersionDialog;

    /**
     * The content text goes into the dialog, and version is what onCancelClick stores so that
     * later checks skip this release.
     */
    protected void showDialogUpdate(final String downpath, final String version, String content) {
        updateVersionDialog = new UpdateVersionDialog(activity, new UpdateVersionDialog.UpdateClickListener() {
            @Override
            public void onUpdateClick() {
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(downPermissions), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        downloadNM = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        // High importance but no lights, vibration or sound, so the repeated
                        // progress updates stay quiet.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                            channel.enableLights(false);
                            channel.enableVibration(false);
                            channel.canShowBadge();
                            channel.setSound(null, null);
                            downloadNM.createNotificationChannel(channel);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Notification.Builder builder = new Notification.Builder(MyApplication.getInstance(), CHANNEL_ID);
                            // Custom layout with a progress bar at 0 of 100 and a 0% label;
                            // downLoadFile later rewrites these same views.
                            RemoteViews contentView = new RemoteViews(activity.getPackageName(), R.layout.app_update_notification);
                            contentView.setProgressBar(R.id.progressBar, 100, 0, false);
                            contentView.setTextViewText(R.id.down_rate, "0%");
                            builder.setSmallIcon(R.mipmap.ic_launcher3).setContentTitle("").setContentText("").setChannelId(CHANNEL_ID)
                                    .setCustomContentView(contentView).setAutoCancel(true);
                            downloadNotification = builder.build();
                        } else {
                            // Older releases use the legacy constructor and set contentView
                            // directly, with the same starting state.
                            downloadNotification = new Notification(R.mipmap.ic_launcher3, "下载…", System.currentTimeMillis());
                            downloadNotification.contentView = new RemoteViews(activity.getPackageName(), R.layout.app_update_notification);
                            downloadNotification.contentView.setProgressBar(R.id.progressBar, 100, 0, false);
                            downloadNotification.contentView.setTextViewText(R.id.down_rate, "0%");
                        }
                        downloadNM.notify(1, downloadNotification);
                        // The download blocks on network I/O, so it runs off the main thread; the
                        // File it returns is not used here.
                        new Thread() {
                            public void run() {
                                downLoadFile(downpath);
                            }
                        }.start();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToastTool.showToast("缺少必要权限，暂时不能升级");
                    }
                });
            }

            @Override
            public void onCancelClick() {
                // Records the dismissal; updateVersion compares cancel_version against the server
                // version to skip this release next time.
                SharePrefUtil.saveBoolean(activity, "CancelUpdate", true);
                SharePrefUtil.saveString(activity, "cancel_version", version);
            }
        });
        if (updateVersionDialog.getWindow() != null) {
            updateVersionDialog.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
        }
        updateVersionDialog.setContent(content);
        updateVersionDialog.show();
    }


    /**
     * Both storage permissions must be granted before the download starts; if either is refused,
     * the toast appears instead.
     */
    String[] downPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public VersionCheckManager() {
    }

    /**
     * the download directory path on external storage
     */
    private static String mSdRootPath = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    /**
     * Used by getSDPath when external storage is not mounted.
     */
    private String mDataRootPath = MyApplication.getInstance().getFilesDir().getPath();
    String versionNewest = "";
    /**
     * Target of the last download, passed to the install intents.
     */
    private File file;

    protected File downLoadFile(String str) {
        // Every download writes the same name, so a new download overwrites the previous file.
        file = new File(getSDPath() + "ql1d.apk");
        try {
            URL url = new URL(str);
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                // Reading the length already opens the connection, so the later connect call is
                // ignored; the length is -1 when the server does not send it.
                int contentLength = conn.getContentLength();
                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024 * 1024];
                int ch = 0;
                conn.connect();
                // rp is the last progress step reported. An update happens only when the
                // percentage reaches rp + 1, and rp rises by one per update, so a large jump in
                // one read advances it by a single step.
                int rp = 1;
                // Any code below 400 counts as success and is streamed to the file.
                if (conn.getResponseCode() < 400) {
                    int currentSize = ch;
                    while (is != null && (ch = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, ch);
                        currentSize += ch;
                        // Completion is detected only when the byte count equals the advertised
                        // length exactly.
                        if (currentSize != contentLength) {
                            try {
                                // throws ArithmeticException when the content length is below 10 or unknown
                                final int progress = currentSize * 10 / (contentLength / 10);
                                // Example: with a length of 5,000,000 and 1,048,576 bytes read,
                                // progress is 10,485,760 / 500,000 = 20, so 20 - 1 >= 1 holds, rp
                                // becomes 2 and the label shows 20%.
                                if (progress - 1 >= rp) {
                                    rp += 1;
                                    Logger.d("----------2001下载进度---------" + rp);
                                    // Dividing both the bar maximum and its position by 10 keeps
                                    // their ratio.
                                    downloadNotification.contentView.setProgressBar(R.id.progressBar, contentLength / 10, currentSize / 10, false);
                                    downloadNotification.contentView.setTextViewText(R.id.down_rate, progress + "%");
                                    downloadNM.notify(1, downloadNotification);
                                }
                            } catch (ArithmeticException e) {
                                e.printStackTrace();
                            }
                        } else {
                            downloadNotification.contentView.setProgressBar(R.id.progressBar, 100, 100, false);
                            downloadNotification.contentView.setTextViewText(R.id.down_rate, "100%");
                            // The final update fills the bar and clears the layout container, then
                            // the installer opens and the loop stops.
                            downloadNotification.contentView.removeAllViews(R.id.notification_layout);
                            Intent fileIntent = new Intent();
                            fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fileIntent.setAction(Intent.ACTION_VIEW);

                            FileProvider7.setIntentDataAndType(activity,
                                    fileIntent, "application/vnd.android.package-archive", file, true);
                            downloadNM.notify(1, downloadNotification);
                            openFile(file);
                            break;
                        }
                    }
                    // With no advertised length the loop never reaches the completion branch, so
                    // the installer opens after the stream ends.
                    if (contentLength < 0) {
                        openFile(file);
                    }

                } else {
                    // An error response only shows a toast; the output file was already created
                    // empty and is still returned.
                    ToastTool.showToast("连接超时");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs whether the copy succeeded or threw; an IOException is only printed, so a
                // partial file can remain and is still returned.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * get the download directory path, on external storage when mounted
     */
    public String getSDPath() {
        String dir;
        // Picks the app-specific Downloads directory when external storage is mounted, otherwise
        // internal app storage, and appends "zonglan" to it.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // SD卡是否存在
        if (sdCardExist) {
            dir = mSdRootPath;
        } else {
            dir = mDataRootPath;
        }
        String path = dir + File.separator + "zonglan";
        return path;
    }

    /**
     * Prints any IOException instead of throwing it, so cleanup in a finally block cannot replace
     * the earlier outcome.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares dot-separated versions part by part as numbers, treating a missing part as 0, and
     * returns -1, 0 or 1. Example: "2.3" against "2.3.1" compares 2 with 2, then 3 with 3, then 0
     * with 1, giving -1.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? versionPart(x[i]) : 0;
            long q = i < y.length ? versionPart(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long versionPart(String s) {
        // Keeps only the leading digits, so "3-beta" gives 3, while "rc1" has none and counts as
        // 0.
        String digits = s.trim().replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private void openFile(File file) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkuri = FileProvider7.getUriForFile24(activity, file);
                Log.i("MainApkUri", "apkuri: " + apkuri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上要加上这句话
                intent.setDataAndType(apkuri, "application/vnd.android.package-archive");

            } else {
                // 设置intent的data和Type属性。
                intent.setDataAndType(
                        Uri.fromFile(file),
                        "application/vnd.android.package-archive");
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Removes the progress notification whether or not an installer was found.
        if (downloadNM != null)
            downloadNM.cancel(1);
    }


}

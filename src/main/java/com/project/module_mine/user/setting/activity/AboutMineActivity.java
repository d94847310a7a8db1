/*
 * Shows the app's about screen and carries out an in-app upgrade. onCreate wires the views to
 * onClick, which saves or reveals a hidden "canary" text setting, opens the market page for this
 * package, or closes the screen; debug builds also open a debug route on a long press. update asks
 * the server for the newest version and, through showDialogUpdate, lets the user start a download
 * that runs on a new thread in downLoadFile and reports progress in notification id 1. The
 * finished file goes to openFile, which installs it only if hasSameSignature matches the package
 * name and signatures of the installed app. downloadNM, downloadNotification, file and isDownload
 * are shared between the UI thread and that download thread.
 */
package com.project.module_mine.user.setting.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.config.Config;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.AppObj;
import com.project.common.provider.FileProvider7;
import com.project.common.utils.AppUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.version.VersionCheckManager;
import com.project.module_mine.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

/**
 * ARouter maps this path string to the activity, so callers that navigate by the path depend on it
 * staying unchanged.
 */
@Route(path = "/module_mine/AboutMineActivity")
public class AboutMineActivity extends BaseActivity implements View.OnClickListener {
    //通知渠道id
    public final static String CHANNEL_ID = "download_channel_id";
    //通知渠道名称
    public final static String CHANNEL_NAME = "download_channel_name";

    /**
     * Holds this same activity, typed as RxAppCompatActivity for HttpManagerUtil.Builder in
     * update; the assignment in onCreate compiles only because BaseActivity is that type.
     */
    protected RxAppCompatActivity act;
    /**
     * Internal files directory, set in onCreate; getSDPath falls back to it when external storage
     * is not mounted, so getSDPath must not run before onCreate.
     */
    String mDataRootPath;
    private TextView about_mine_content;
    private TextView tv_go_mark;
    private TextView tv_go_update;
    private ImageButton back_about_mine;
    private TextView version_name_text;

    // 升级通知
    public NotificationManager downloadNM;
    /**
     * Built on the UI thread when the user accepts the update, then changed and re-posted from the
     * download thread; every post and cancel here uses id 1.
     */
    public Notification downloadNotification;

    /**
     * Set by each downLoadFile call to the APK target and returned by it, even when the download
     * failed.
     */
    private File file;

    /**
     * Edits the "canary" preference; its container testLl is only made visible by the hidden tap
     * sequence in onClick.
     */
    private EditText testEt;
    private Button confirmBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        mDataRootPath = getFilesDir().getPath();
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_about_mine);
        tv_go_mark=findViewById(R.id.tv_go_mark);
        tv_go_update=findViewById(R.id.tv_go_update);
        back_about_mine=findViewById(R.id.back_about_mine);
        testTv=findViewById(R.id.testTv);
        version_name_text=findViewById(R.id.version_name_text);
        testLl=findViewById(R.id.testLl);
        testEt=findViewById(R.id.testEt);
        confirmBtn=findViewById(R.id.confirmBtn);

        about_mine_content=findViewById(R.id.about_mine_content);
        // Lets the about text scroll inside its own TextView instead of needing a ScrollView.
        about_mine_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        tv_go_update.setOnClickListener(this);
        tv_go_mark.setOnClickListener(this);
        back_about_mine.setOnClickListener(this);
        testTv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        String versionName = CommonAppUtil.getVersionName(this);
        // The label reads "version " followed by the installed versionName.
        version_name_text.setText("version "+versionName);

        // The long-press route to the debug screen is registered only when the app is debuggable
        // or Config.isDebug is set; otherwise the image has no long-press action.
        if(AppUtils.isAppDebug(this) || Config.isDebug ){
            findViewById(R.id.kangkai_iv).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ARouter.getInstance()
                            .build("/module_mine/DebugActivity")
                            .navigation();
                    return true;
                }
            });
        }
    }
    /**
     * Guards the read loop in downLoadFile; it is set false once the byte count reaches the
     * content length, which stops the loop after that chunk.
     */
    private boolean isDownload = true;
    private TextView testTv;
    /**
     * Taps left on testTv before the hidden panel opens: taps one to four count it down from 4 to
     * 0, and the fifth and later taps show testLl.
     */
    private int position = 4;
    private LinearLayout testLl;
    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirmBtn) {
            String str = testEt.getText().toString();
            // Stored through the LitePal application context, so the value lives in app-wide
            // preferences, not per activity.
            SharePrefUtil.saveString(LitePalApplication.getContext(),"canary",str);
            ToastTool.showToast("保存成功");
        } else if (id == R.id.testTv) {
            if(position==0){
                testLl.setVisibility(View.VISIBLE);
                // The editor is prefilled with the saved value, or empty when nothing has been
                // saved yet.
                String str1 = SharePrefUtil.getString(LitePalApplication.getContext(),"canary","");
                testEt.setText(str1);
            }else {
                position--;
            }
        } else if (id == R.id.tv_go_mark) {
            // Without an app that handles market URIs, startActivity throws and the catch shows a
            // toast instead of crashing.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(marketIntent);
            } catch (Exception e) {
                Toast.makeText(AboutMineActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (id == R.id.tv_go_update) {
            // An empty market package means no setPackage call, so any app that can open market
            // URIs may answer; unlike the branch above, failures here show no toast.
            launchAppDetail(this, getPackageName(), "");
        } else if (id == R.id.back_about_mine) {
            finish();
        }
    }

    /**
     * Shows the update dialog only when rc is 0, the server version sorts after the installed one,
     * and that version is not the stored "cancel_version". Versions are compared part by part as numbers.
     */
    public void update(){

        // A JSONException while filling the params is only printed; the request is still sent with
        // whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            params.put("version", CommonAppUtil.getVersionName(getApplicationContext()));
            params.put("clientype", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject obj, String mothead) {
                try {
                    Logger.d("客户端升级——————————————"+obj.toString());
                    // Any rc other than 0 ends the callback silently, with no dialog and no toast.
                    int rc = obj.getInt("rc");
                    if(rc==0){
                        AppObj appObj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(obj),AppObj.class);
                        String url = appObj.getDownurl();
                        String update_content = appObj.getUpdatecontent();
                        String version = appObj.getVersion();
                        if(VersionCheckManager.compareVersion(version, CommonAppUtil.getVersionName(AboutMineActivity.this)) > 0){
                            // The default "000" applies when no version has been stored under
                            // "cancel_version", so a real server version never matches it and the
                            // dialog shows.
                            String string = SharePrefUtil.getString(AboutMineActivity.this, "cancel_version", "000");
                            if(!string.equals(version))
                                showDialogUpdate(url, version, update_content);
                        }else {
                            ToastTool.showToast("当前已是最新版本！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String mothead) {
                // Network failures only toast; no dialog is shown.
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        };
        // The response comes back through the listener above, with the request body built from
        // params.
        new HttpManagerUtil.Builder(act)
                .setUrl("appupdate.do")
                .setOnNextListener(listener)
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getAppUpdate(HttpUtil.getRequestBody(params)));
    }


    /**
     * Opens the market details page for appPkg, restricted to marketPkg when that is non-empty; an
     * empty appPkg returns without doing anything, and any exception is printed and swallowed.
     */
    private void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    protected void showDialogUpdate(final String downloadPath, String vesion, String updateContent) {
        RelativeLayout updateView = (RelativeLayout) LayoutInflater.from(AboutMineActivity.this).inflate(R.layout.update_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Returns before show when the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (isFinishing())
            return;
        dialog.show();
        // The content view is replaced after show because AlertDialog installs its own layout when
        // it is first shown; set earlier, it would be overwritten.
        dialog.getWindow().setContentView(updateView);
        ((TextView) updateView.findViewById(R.id.update_version)).setText("v" + vesion);
        ((TextView) updateView.findViewById(R.id.update_content)).setText(updateContent);

        TextView goUpdate = (TextView) updateView.findViewById(R.id.go_update);
        TextView noUpdate = (TextView) updateView.findViewById(R.id.no_update);
        goUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RemoteViews contentView = null;

                // Clicking update builds the progress notification, posts it, then starts the
                // download thread, in that order.
                downloadNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // From Android O a notification needs a channel; creating one with an existing id
                // does not duplicate it, so repeated clicks are harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 创建通知渠道
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.canShowBadge();
                    channel.setSound(null, null);
                    downloadNM.createNotificationChannel(channel);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The builder uses the application context and the channel created above; the
                    // custom layout starts at 0 of 100 and "0%".
                    Notification.Builder builder = new Notification.Builder(MyApplication.getInstance(), CHANNEL_ID);
                    contentView = new RemoteViews(
                            getPackageName(),
                            R.layout.app_update_notification);
                    contentView.setProgressBar(R.id.progressBar, 100,
                            0, false);
                    contentView.setTextViewText(R.id.down_rate, "0%");

                    builder.setSmallIcon(R.mipmap.ic_launcher3) // 设置小图标
                            .setContentTitle("") // 设置下拉列表中的标题
                            .setContentText("") // 设置上下文内容
                            .setChannelId(CHANNEL_ID)
                            .setCustomContentView(contentView)
                            .setAutoCancel(true);
                    downloadNotification = builder.build();
                } else {
                    // Before O there are no channels, so the notification is built with the old
                    // constructor and its contentView is set directly.
                    downloadNotification =//图标、标题、时间
                            new Notification(R.mipmap.ic_launcher3, "下载…",
                                    System.currentTimeMillis());
                    downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动清除通知
                    downloadNotification.contentView = new RemoteViews(
                            getPackageName(),
                            R.layout.app_update_notification);
                    downloadNotification.contentView.setProgressBar(R.id.progressBar, 100,
                            0, false);
                    downloadNotification.contentView.setTextViewText(R.id.down_rate, "0%");
                }

                // Posting and assigning downloadNM and downloadNotification before the thread
                // starts ensures downLoadFile finds both set.
                downloadNM.notify(1, downloadNotification); // 启动通知栏
                Logger.d("---------升级地址----------"+downloadPath);
                // The network read runs off the main thread; the dialog is already dismissed and
                // nothing waits for the thread.
                new Thread() {
                    public void run() {
                        downLoadFile(downloadPath);
                    }
                }.start();
            }
        });

        noUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 下载升级包
     */
    protected File downLoadFile(String path) {
        // getSDPath ends in a separator plus "zonglan" with no trailing separator, so the APK
        // lands in that base directory as "zonglanql1d.apk".
        file = new File(getSDPath() + "ql1d.apk");
        try {
            URL url = new URL(path);
            HttpURLConnection conn = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                int downloadCount = 0;
                int currentCount = 1;
                // getContentLength connects implicitly and returns -1 when the server sends no
                // length, which the percent formula and the check after the loop rely on.
                int contentLength = conn.getContentLength();
                in = conn.getInputStream();
                out = new FileOutputStream(file);
                // Up to 1 MiB is read per call, so one read can advance the percent by several
                // points.
                byte[] data = new byte[1024 * 1024];

                conn.connect();
                if (conn.getResponseCode() < 400) {
                    int len = 0;
                    // The loop ends at end of stream, on a zero-length read, or once isDownload is
                    // false.
                    while (isDownload && in != null && (len = in.read(data)) > 0) {
                        out.write(data, 0, len);
                        downloadCount = downloadCount + len;
                        // An unknown (-1) or tiny content length gives no percent.
                        int percent = contentLength >= 10 ? downloadCount * 10 / (contentLength / 10) : 0;
                        Logger.d("-----downloadCount------" + downloadCount
                                + "------contentLength------" + contentLength + "------" + percent
                                + "%");
                        // Equality with contentLength marks completion; with an unknown length
                        // (-1) it never matches, so completion is handled after the loop.
                        if (downloadCount != contentLength) {
                            // currentCount starts at 1 and grows by one per update, so the first
                            // update comes at 2% and later ones about once per percent point; with
                            // large chunks it still updates once per read while catching up.
                            if (((percent - 1) >= currentCount)) {
                                currentCount++;
                                Logger.d("----------2001下载进度---------" + currentCount);
                                // Both max and progress are divided by 10, keeping the bar's ratio
                                // equal to the byte ratio.
                                downloadNotification.contentView.setProgressBar(R.id.progressBar, contentLength / 10, downloadCount / 10, false);
                                downloadNotification.contentView.setTextViewText(R.id.down_rate, percent + "%");
                                downloadNM.notify(1, downloadNotification);
                            }
                        } else {//下载完成
                            // At completion the bar and text show 100%, the notification layout's
                            // children are cleared, and the notification is re-posted before
                            // installing.
                            downloadNotification.contentView.setProgressBar(R.id.progressBar, 100, 100, false);
                            downloadNotification.contentView.setTextViewText(R.id.down_rate, "100%");// 更新现有通知的布局。
                            downloadNotification.contentView.removeAllViews(R.id.notification_layout);// 移除之前的布局
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            FileProvider7.setIntentDataAndType(this,
                                    intent,
                                    "application/vnd.android.package-archive", file, true);

                            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

                            downloadNM.notify(1, downloadNotification); // 利用刚修改的通知，更新通知
                            // Clearing the flag ends the loop even if the stream has more data.
                            isDownload = false;
                            //开始更新
                            openFile(file);
                        }
                    }
                    // Without a content length the end of the stream is the end of the file.
                    if (contentLength < 0) {
                        // With no content length the loop ran to end of stream, and reaching it is
                        // taken as a complete file.
                        openFile(file);
                    }

                } else {
                    // Responses of 400 or above only toast; the created file is kept and the
                    // progress notification stays posted.
                    ToastTool.showToast("连接超时");
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed download leaves no partial file and no stuck progress notification.
                file.delete();
                if (null != downloadNM) {
                    downloadNM.cancel(1);
                }
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            } finally {
                // Streams and connection are released on success and failure alike.
                VersionCheckManager.closeQuietly(out);
                VersionCheckManager.closeQuietly(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (MalformedURLException e1) {
            // A bad URL only prints the error: nothing is written and the notification is left as
            // posted.
            e1.printStackTrace();
        }
        return file;
    }

    /**
     * Installs the APK only after the signature check; a failed check deletes the file and removes
     * the notification without telling the user.
     */
    private void openFile(File file) {
        if (!hasSameSignature(file)) {
            file.delete();
            if (null != downloadNM) {
                downloadNM.cancel(1);
            }
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // FileProvider7 sets the file URI and the APK MIME type on the intent; the trailing
            // true is passed through as given.
            FileProvider7.setIntentDataAndType(this, intent, "application/vnd.android.package-archive", file, true);
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }

        // The progress notification is removed whether or not an installer was found.
        if (null != downloadNM) {
            downloadNM.cancel(1);
        }
    }

    /**
     * Reads the archive's package info with GET_SIGNATURES; an unparsable file, missing signatures
     * or a different package name all fail the check.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order, each compared with
            // Signature.equals.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package is not found, the check fails instead of allowing the
            // install.
            return false;
        }
    }

    /**
     * Base directory for the download: the app-specific external Downloads folder when storage is
     * mounted, otherwise the internal files directory saved in onCreate.
     */
    public String getSDPath() {
        File sdDir = null;
        String sdPath = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if(sdCardExist)
        {
            sdDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);//获取下载目录
            sdPath = "" + sdDir;
        }else{
            sdPath = mDataRootPath;
        }
        // Only a separator and "zonglan" are appended; callers add the file name directly to the
        // returned string.
        sdPath += File.separator+"zonglan";
        return sdPath;

    }


}

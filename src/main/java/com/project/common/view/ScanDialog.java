/*
 * Shows a full-width dialog anchored to the bottom with cancel, open-scan-result and save-image
 * buttons. One constructor takes an image (download button shown); the other takes a scan result
 * and a flag for the scan button. Each click dismisses the dialog, then routes: scan results go by
 * prefix to an ARouter page, a web page or a toast. An http image is downloaded after the storage
 * permission is granted; any other image string is decoded as Base64 on a worker thread and
 * written to the app's DCIM/Camera folder. reSetImgUrl, showScanQR and initStatus adjust buttons
 * after onCreate has run.
 */
package com.project.common.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.FileDownloadListener;
import com.project.common.obj.UserInfo;
import com.project.common.permission.PermissionsDialogTip;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileDownLoad;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.Screens;
import com.project.common.utils.ToastTool;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.litepal.LitePalApplication;

public class ScanDialog extends Dialog implements View.OnClickListener {
    private Context ctx;
    private Button btn_scan, btn_download;
    private String result;
    private String imageUrl;
    private MyApplication myApp;
    private FileDownLoad fileDownLoad = null;
    /**
     * Read only in onCreate; afterwards showScanQR and initStatus toggle the scan button directly.
     */
    private boolean showScan = false;

    public ScanDialog(@NonNull Context context, String imageUrl) {
        super(context);
        this.ctx = context;
        this.imageUrl = imageUrl;

    }

    public ScanDialog(@NonNull Context context, String result, boolean show) {
        super(context);
        this.ctx = context;
        this.result = result;
        this.showScan = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉Dialog标题
        setContentView(R.layout.view_scan_qr_dialog);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画
        window.setBackgroundDrawable(new BitmapDrawable());

        window.getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(Screens.getScreenSize(getContext())[0], WindowManager.LayoutParams.WRAP_CONTENT);

        btn_scan = findViewById(R.id.btn_scan);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        btn_download = findViewById(R.id.btn_download);
        btn_download.setOnClickListener(this);
        btn_scan.setOnClickListener(this);
        btn_scan.setVisibility(View.GONE);
        if (showScan) {
            btn_scan.setVisibility(View.VISIBLE);
        }

        // With no image the save button stays hidden until reSetImgUrl supplies one.
        if (TextUtils.isEmpty(imageUrl)) {
            btn_download.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_scan) {
            if (result.startsWith("qlyd://")) {
                String[] resultBean = result.substring(7).split("#");
                Postcard postcard = null;
                boolean valid = resultBean.length > 1 && resultBean[0].length() >= 5 && resultBean[1].length() >= 3;
                switch (valid ? resultBean[0].substring(5) : "") {
                    case "1"://活动详情
                        postcard = ARouter.getInstance().build("/module_home/ActivitesDetailActivity").withString("newsid", resultBean[1].substring(3));
                        break;
                    case "2"://资讯详情
                        postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity").withString("newsid", resultBean[1].substring(3));
                        break;
                }
                if (postcard != null) {
                    postcard.navigation();
                }
            } else if (result.startsWith("http://") || result.startsWith("https://")) {
                // The cast requires the dialog's context to be an Activity.
                myApp = (MyApplication) ((Activity) ctx).getApplication();
                //URL中有testparam后缀，需要做处理跳转到带参webview；登录信息只带给本应用的服务器
                if (result.endsWith("&testparam") && URLUtil.getInstance().isOwnHost(result)) {
                    // Strips the 10-character "&testparam" suffix, then appends the user's token
                    // and mobile as they are and the URI-encoded nickname and avatar; this happens
                    // only when isOwnHost accepts the URL.
                    result = result.substring(0, result.length() - 10);
                    UserInfo userInfo = myApp.getUserInfo();
                    result = result + "&token=" + userInfo.getToken() + "&mobile=" + userInfo.getMobile() + "&nickname=" + Uri.encode(userInfo.getNickname()) + "&head_img=" + Uri.encode(userInfo.getHeadpic()) + "&newsid=&activeid=&from=singlemessage";
                }
                ARouter.getInstance().build("/module_home/AdActivity").withString("url", result).navigation();
            } else {
                ToastTool.showToast("解析结果:" + result);
            }
        } else if (id == R.id.btn_download) {
            downloadPhotos();
        }
    }

    /**
     * 下载图片按钮
     */
    private boolean downloadPhotos() {
        if (CommonAppUtil.isNetworkAvailable(ctx) == 0) {
            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
            return false;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        if (imageUrl.startsWith("http")) {
            // Denial is ignored, so nothing is saved and no message is shown.
            new PermissionsDialogTip().showPermissionsImgTip(ctx, new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    //请求权限成功
                    if (fileDownLoad == null) {
                        // One downloader is created lazily and reused, but its listener is
                        // replaced on every grant.
                        fileDownLoad = new FileDownLoad(ctx);
                    }
                    fileDownLoad.setFileListener(new FileDownloadListener() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(ctx, "图片已保存(手机相册->zonglan)", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail() {
                            Toast.makeText(ctx, "保存失败，请重试!", Toast.LENGTH_SHORT).show();
                        }
                    });
                    fileDownLoad.downFile(imageUrl);
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);//请求的权限
        } else {//本地图片保存
            // Non-http images are decoded off the main thread; savePicture posts its toast back to
            // the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    savePicture(imageUrl);
                }
            }).start();
        }
        return true;
    }

    private boolean savePicture(String data) {
        // Keeps the text after the first comma, e.g. "head,QUJD" becomes "QUJD"; with no comma
        // indexOf gives -1, so the whole string is decoded.
        String bitmapAsString = data.substring(data.indexOf(",") + 1, data.length());
        String fileDir = LitePalApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
                + File.separator + "Camera" + File.separator;
        // The file name is the current time in milliseconds, and mkdirs creates the app-specific
        // DCIM/Camera folder if it is missing.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        String fileAbsolutePath = file.toString();
        byte[] decoderByte = Base64.decode(bitmapAsString, Base64.DEFAULT);
        for (int i = 0; i < decoderByte.length; i++) {
            if (decoderByte[i] < 0) {
                decoderByte[i] += 256;
            }
        }
        try (OutputStream out = new FileOutputStream(fileAbsolutePath)) {
            out.write(decoderByte);
            out.flush();
            out.close();
            // The media-scanner broadcast makes the new file appear in the gallery.
            Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            ctx.sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！
            GlobalThreadManager.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, "图片已保存(手机相册->zonglan)", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Buttons exist only after onCreate, hence the null check.
     */
    public void initStatus() {
        if (btn_scan != null) {
            btn_scan.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows the save button; an empty URL leaves its current visibility unchanged.
     */
    public void reSetImgUrl(String imgUrl) {
        imageUrl = imgUrl;
        if (!TextUtils.isEmpty(imgUrl) && btn_download != null) {
            btn_download.setVisibility(View.VISIBLE);
        }
    }

    //重新设置二维码扫描的结果
    public void showScanQR(String result) {
        // btn_scan is set in onCreate, so this must be called after the dialog has been created.
        this.result = result;
        btn_scan.setVisibility(View.VISIBLE);
    }
}

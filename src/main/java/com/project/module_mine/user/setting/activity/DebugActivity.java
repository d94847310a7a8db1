/*
 * Provides a debug screen for switching the server endpoint and checking the push setup. The radio
 * group starts on the test or production option according to Config.isTestUrl and reports each
 * change to Config.updateUrl. The push test button runs the Getui manifest check, reads the
 * notification switch and two permissions, and appends each result as a new line of push_log. A
 * disabled notification switch opens a dialog that leads to the system notification settings, and
 * the restart button relaunches the app from its launch intent.
 */
package com.project.module_mine.user.setting.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.GetuiPushException;
import com.igexin.sdk.PushManager;
import com.project.common.base.BaseActivity;
import com.project.common.config.Config;
import com.project.common.utils.StatusBarUtil;
import com.project.module_mine.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

@Route(path = "/module_mine/DebugActivity")
public class DebugActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DebugActivity";
    protected RxAppCompatActivity act;
    TextView push_log;
    RadioGroup debug_rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_debug);
        push_log = findViewById(R.id.push_log);
        findViewById(R.id.push_test).setOnClickListener(this);
        findViewById(R.id.debug_restart).setOnClickListener(this);
        debug_rg=findViewById(R.id.debug_rg);
        // The initial option is checked before the listener is attached, so setting it does not
        // call updateUrl.
        debug_rg.check(Config.isTestUrl?R.id.debug_rb_test:R.id.debug_rb_pro);
        debug_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Passes true for the test option and false for production.
                Config.get().updateUrl(i == R.id.debug_rb_test);
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.push_test) {
            try {
                // Validates the push SDK's manifest setup; any exception is only logged, and the
                // other checks still run.
                PushManager.getInstance().checkManifest(this);
            } catch (GetuiPushException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Guards the KITKAT-only check below; checkPermission runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                checkNotificationEnabled();
            }
            checkPermission();
        } else if (id == R.id.back_about_mine) {
            finish();
        } else if (id == R.id.debug_restart) {
            restart();
        }
    }

    private void restart(){
        // Finishes this screen, then starts the launch intent with CLEAR_TASK added; addFlags
        // keeps any flags the launch intent already carries.
        Intent intent =getPackageManager().getLaunchIntentForPackage(getPackageName());
        finish();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @SuppressLint("SetTextI18n")
    private void showPushLog(String string) {
        // Appends the text to whatever the log already holds, preceded by a newline.
        if (push_log != null)
            push_log.setText(push_log.getText().toString() + "\n" + string);
    }

    private void checkPermission() {

        PackageManager packageManager = getPackageManager();

        boolean permission;
        // Asks whether the permission is granted to this package; the log shows true or false.
        permission = (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
        showPushLog("WRITE_EXTERNAL_STORAGE 权限：" + permission);
        permission = (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()));
        showPushLog("READ_PHONE_STATE 权限：" + permission);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void checkNotificationEnabled() {
        boolean boo = isNotificationEnabled(this);
        Log.i(TAG, "is notification enabled: " + boo);
        showPushLog("通知开关：" + boo);
        // Only a disabled switch prompts the settings dialog.
        if (!boo) {
            goSetting();
        }
    }

    private void goSetting() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_go_setting, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.findViewById(R.id.tv_go_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The settings action and extras depend on API level: 26 and above use the app
                // notification settings page with the package extra, 21 to 25 pass the package and
                // uid under plain keys, and older versions open the general app details page.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else {
                    //其他低版本，进入APP设置界面
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                //开启一个新栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*
     * 检测通知是否开启
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isNotificationEnabled(Context context) {

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Reports the app-wide notification switch as NotificationManagerCompat reads it.
        return notificationManagerCompat.areNotificationsEnabled();
    }
}

/*
 * Base class for the app's activities in a model-view-presenter setup. onCreate runs a fixed
 * order: register with AppManager, inflate the subclass layout, bind ButterKnife views, create the
 * presenter, then call initView and initData. Because of that order, subclasses can use bound
 * views and the presenter in those hooks. The presenter is detached in onDestroy. onErrorCode
 * handles status 40301 by opening LoginActivity on every other occurrence. getResources is
 * overridden so that the AutoSizeCompat density change is applied on the main thread.
 */
package com.peldevia.zheng.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.core.utils.autosize.AutoSizeCompat;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.module.login.LoginActivity;
import com.peldevia.zheng.util.StatusBarUtils;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Created by createPresenter during onCreate; it may be null, and onDestroy checks for that.
     */
    protected P presenter;
    protected Context mContext;
    
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * default init activity and title activity
     *
     * @param activity this
     * @param title    title name
     * @param isBack   return whether to display
     */
    public void defaultInit(Activity activity, String title, boolean isBack) {
      // Expects the layout to contain views with the ids title and back_rl. Call it after
      // setContentView, otherwise findViewById returns null and setText throws.
      TextView titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        if (isBack) {
            RelativeLayout backRl = findViewById(R.id.back_rl);
            backRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public Resources getResources() {
        // The density conversion is applied only on the main thread; on other threads the
        // resources are returned unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    /**
     * <p>判断当前设备是不是有问题的设备，将魅族和红米加入名单
     */
    protected boolean isStrangePhone() {
        String phone = Build.DEVICE;
        // Compares Build.DEVICE case-insensitively with a fixed list. Two entries also require a
        // matching Build.MANUFACTURER, so the same device name from another maker returns false.
        return "mx5".equalsIgnoreCase(phone)
                || "Redmi Note2".equalsIgnoreCase(phone)
                || "Z00A_1".equalsIgnoreCase(phone)
                || "hwH60-L02".equalsIgnoreCase(phone)
                || "hermes".equalsIgnoreCase(phone)
                || ("V4".equalsIgnoreCase(phone) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(phone) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, because they cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        AppManager.getAppManager().addActivity(this);
        // Inflating with a null parent means the layout params of the XML root are not applied to
        // the content view.
        setContentView(LayoutInflater.from(this).inflate(getLayoutId(),null));
        // Binding has to follow setContentView so that ButterKnife can find the views.
        ButterKnife.bind(this);
        mContext = this;
        // The presenter is created before initView and initData so that both hooks can use it.
        presenter = createPresenter();
        StatusBarUtils.setTextDark(mContext, true);   // 黑色字体
        initView();
        initData();
        // Pins fontScale to 1 after initialisation, so the system font-size setting does not
        // enlarge text in this activity.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;          //1 表示字体正常大小
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Empty hook called from every onResume, so a subclass override runs again each time the
     * screen comes back.
     */
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    public void startActivity(Class<?> mClass, boolean isFinish) {
        Intent intent = new Intent(this, mClass);
        startActivity(intent);
        // When isFinish is true, the current activity is closed right after the new one starts,
        // which removes it from the back stack.
        if (isFinish) {
            this.finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        initListener();
    }

    @Override
    public void onErrorCode(BaseBean data) {
        System.out.println(">>> bean.code >>>" + data.statusCode);
        // Only status 40301 is handled; any other code is just printed.
        if(data.statusCode == 40301){
            System.out.println(">>> act 33 >>>" + flag);

            // flag alternates between calls. The first 40301 (flag 1) opens login and sets flag to
            // 2, the next one only resets it to 1, and the third opens login again.
            if (flag == 1) {
                flag++;
                //跳转登录页
                mContext.startActivity(new Intent(mContext,LoginActivity.class));

            }else{
                flag = 1;
            }
            System.out.println(">>> act 331 >>>" + flag);
        }
    }

    /**
     * Per-instance counter for onErrorCode; it starts at 1 so that the first 40301 opens the login
     * screen.
     */
    int flag = 1;

}

/*
 * Base for a page view hosted by an RxAppCompatActivity: each constructor builds the page's view
 * by calling the subclass's initView, and clicks registered with the page are passed to
 * disposeClick. appConfig applies a grayscale or full-color hardware-layer filter to a view, based
 * on the global AppConfig, and keeps it updated through a change listener that onDestroy
 * unregisters. The other lifecycle and notify methods are empty hooks for subclasses to override.
 */
package com.project.common.base;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigTypeListenerManager;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Implements OnClickListener so subclasses can pass the page itself to setOnClickListener.
 */
public abstract class BasePage implements View.OnClickListener {
    /**
     * Public flag that subclasses set to record whether loading succeeded; it starts as false.
     */
    public boolean isLoadSuccess = false;
    protected Context ctx;
    protected View contentView;
    protected RxAppCompatActivity act;
    private String channelId;
    public MoveScrollListener moveScrollListener;
    private AppConfigTypeListenerManager.OnAppConfigChange appConfigChange;

    public interface MoveScrollListener {
        public void onMoveScrollListener(int id);
    }

    public BasePage(Context ctx) {
        this.ctx = ctx;
        // ctx must be an RxAppCompatActivity, otherwise this cast throws ClassCastException.
        act = (RxAppCompatActivity) ctx;
        // initView runs inside the superclass constructor, so any subclass field initializers have
        // not run yet when it is called.
        contentView = initView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public BasePage(Context ctx, String channelId) {
        // channelId is assigned before initView so that initView can already read getChannelId.
        this.channelId = channelId;
        this.ctx = ctx;
        act = (RxAppCompatActivity) ctx;
        contentView = initView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Applies the config now and registers a listener that reapplies it on the UI thread after
     * every config change, until onDestroy removes it.
     */
    public void appConfig(final View view, final int subChangeType) {
        initAppConfig(view, subChangeType);
        appConfigChange = new AppConfigTypeListenerManager.OnAppConfigChange() {

            @Override
            public void onChange() {
                GlobalThreadManager.runInUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The config may have become null by the time this runs on the UI thread,
                        // so it is checked again here.
                        if (MyApplication.getInstance().getAppConfig() == null) {
                            return;
                        }
                        try {
                            initAppConfig(view, subChangeType);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        AppConfigTypeListenerManager.addListener(appConfigChange);
    }

    public void initAppConfig(View view, int subChangeType) {
        if (MyApplication.getInstance().getAppConfig() == null) {
            return;
        }
        if (view == null) {
            return;
        }
        try {

            AppConfig config = MyApplication.getInstance().getAppConfig();
            int type = config.getIsChange();//app配置黑白化
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Grayscale applies only when isChange is 1 and the config's subChangeType equals the
            // one passed in. For example, with config values 1 and 2, a view passing 2 turns gray
            // and a view passing 1 stays in color.
            if (type == 1 && config.getSubChangeType() == subChangeType) {//app配置黑白化
                cm.setSaturation(0);
            } else {
                // Saturation 1 leaves colors unchanged, so reapplying after a config change
                // removes an earlier grayscale filter.
                cm.setSaturation(1);
            }
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            // A hardware layer with this paint applies the filter to the whole view subtree when
            // it is composited.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } catch (Exception e) {
        }
    }

    /**
     * Same filter as initAppConfig, but without the subChangeType check; only type 1 gives
     * grayscale.
     */
    public Paint getBlackWhiteStylePaint(int type) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        if (type == 1) {//app配置黑白化
            cm.setSaturation(0);
        } else {
            cm.setSaturation(1);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        return paint;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setMoveScrollListener(MoveScrollListener moveScrollListener) {
        this.moveScrollListener = moveScrollListener;
    }

    public abstract void initData();

    protected abstract View initView(LayoutInflater inflater);

    protected void loadData() {
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void setAdapterState(Object... params) {
    }

    /**
     * ToastTool receives only the text.
     */
    public void showToast(String text, int duration) {
        ToastTool.showToast(text);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        // Unregisters the listener created by appConfig, so config changes no longer reach this
        // page's view.
        AppConfigTypeListenerManager.removeListener(appConfigChange);
    }


    public View getContentView() {
        return contentView;
    }


    /**
     * Clears the cached view, so getContentView returns null afterwards.
     */
    public void setContentView() {
        this.contentView = null;
    }

    @Override
    public void onClick(View v) {
        disposeClick(v);
    }

    protected abstract void disposeClick(View v);

    public void notifyCommentCount(){}
    public void notifyNewsFavorState(int count){}

}

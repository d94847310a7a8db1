/*
 * Floating banner for the home screen: checkFloatWindow asks the server for the float advert
 * config, and initChild shows or hides the banner based on the reply. An accepted config is stored
 * in mFloatWindowResponse, and the click handler requires it before it will open the link page or
 * hide the banner. Request errors and an empty data field leave the view as it was, so the banner
 * keeps whatever visibility the layout or an earlier reply gave it.
 */
package com.project.module_home.headlineview.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.glide.GlideApp;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Common2Service;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.GsonTools;
import com.project.module_home.R;
import com.project.module_home.headlineview.bean.FloatWindowResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 首页挂件
 */
public class WidgetAddView extends ConstraintLayout implements View.OnClickListener {

    RelativeLayout syBanner;
    ImageView bannerView;
    ImageView cancelBanner;
    /**
     * Set only by initChild when it accepts a config; a later rejected reply hides the banner but
     * keeps the old value here.
     */
    FloatWindowResponse mFloatWindowResponse;
    private ObjectAnimator openAnimator;
    private ObjectAnimator closeAnimator;
    private static final int ANIM_DURATION = 200;
    private boolean isAnimating;

    /**
     * All three constructors end in initView, so the view gets its children and listeners whether
     * it is created in code or inflated from XML.
     */
    public WidgetAddView(Context context) {
        super(context);
        initView(context);
    }

    public WidgetAddView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetAddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true adds the inflated views under this ConstraintLayout, so the returned
        // view is this view and the lookups search its children.
        View view =LayoutInflater.from(context).inflate(R.layout.layout_widget_float,this,true);
        syBanner = view.findViewById(R.id.sy_banner);
        bannerView = view.findViewById(R.id.banner_view);
        cancelBanner = view.findViewById(R.id.iv_cancel_banner);
        bannerView.setOnClickListener(this);
        cancelBanner.setOnClickListener(this);
    }

    /**
     * 查询浮窗配置
     */
    public void checkFloatWindow() {
        if (getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String message) {
                        String content = null;
                        try {
                            // getString throws JSONException when the reply has no data key, which
                            // is caught and printed; an empty data string skips parsing, so
                            // initChild is not called.
                            content = result.getString("data");
                            if (!TextUtils.isEmpty(content)) {
                                // GsonTools maps the data string onto FloatWindowResponse, and
                                // initChild then decides what is visible.
                                FloatWindowResponse floatWindowResponse = GsonTools.changeGsonToBean(content, FloatWindowResponse.class);
                                initChild(floatWindowResponse);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Both error callbacks are empty, so a failed request changes nothing on
                    // screen.
                    @Override
                    public void onError(Exception e, String message) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String statusCode) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Common2Service.class).getHomeFloatAdvert());
    }

    protected void initChild(FloatWindowResponse floatWindowResponse) {
        // Shows the banner only when status is 1 and imgUrl is non-empty; anything else, including
        // a null response, hides it. The close icon appears only when closeable is 1.
        if (floatWindowResponse != null && floatWindowResponse.getStatus() == 1 && !TextUtils.isEmpty(floatWindowResponse.getImgUrl())) {
            mFloatWindowResponse = floatWindowResponse;
            cancelBanner.setVisibility(floatWindowResponse.getCloseable() == 1 ? VISIBLE : GONE);
            // Only an exact gif or GIF suffix takes the animated path; a URL ending in Gif, or one
            // with a query after the extension, loads as an ordinary image.
            if (floatWindowResponse.getImgUrl().endsWith("gif") || floatWindowResponse.getImgUrl().endsWith("GIF")) {
                GlideApp.with(getContext())
                        .asGif()
                        .load(floatWindowResponse.getImgUrl())
                        .into(bannerView);
            } else {
                GlideApp.with(getContext())
                        .load(floatWindowResponse.getImgUrl())
                        .into(bannerView);
            }
            // The container becomes visible right after the load starts, and Glide fills
            // bannerView when the image arrives.
            syBanner.setVisibility(VISIBLE);
        } else {

            syBanner.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // isFastClick drops rapid repeat taps on either child.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Ignores taps until a config with an image URL has been accepted.
        if (null == mFloatWindowResponse || TextUtils.isEmpty(mFloatWindowResponse.getImgUrl())) {
            return;
        }
        if (v.getId() == R.id.banner_view) {
            // A config without linkUrl makes banner taps do nothing; otherwise the link is passed
            // as the url extra to the AdActivity route.
            if (TextUtils.isEmpty(mFloatWindowResponse.getLinkUrl())) {
                return;
            }
            ARouter.getInstance()
                    .build("/module_home/AdActivity")
                    .withString("url", mFloatWindowResponse.getLinkUrl())
                    .navigation();
        } else if (v.getId() == R.id.iv_cancel_banner) {
            // Hides the banner without clearing mFloatWindowResponse, so the next accepted reply
            // from checkFloatWindow shows it again.
            syBanner.setVisibility(GONE);
        }
    }
}

/*
 * Shows a full-screen, cancelable popup that reports a keyword analysis. The caller stores a JSON
 * string with setKeywordsData, then show() parses its dataName, dataCount and dataHref fields,
 * fills an HTML-styled message and loads the image at dataHref. All layout sizes are fixed once,
 * in the constructor, by scaling dp values against a 1080 by 2131 reference screen. Showing and
 * dismissing both first check that the owning activity is not finishing.
 */
package com.project.module_home.headlineview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsKeywordDialog extends Dialog implements View.OnClickListener {
    private LinearLayout keywords_lay;
    private RelativeLayout keywords_top_lay;
    private TextView keywords_content_text;
    private ImageView keyword_image;
    private ImageView close_news_pop_btn;
    private String keywordsData = "";

    private Activity mParentActivity;

    /**
     * Read once at construction and compared with the reference size below to get the scale
     * factors.
     */
    private float screenWidth, screenHeight;
    private float defaultWidth = 1080, defaultHeight = 2131;
    /**
     * Ratio of the actual screen to the reference, e.g. a 1440-pixel-wide screen gives scaleW =
     * 1440 / 1080 ≈ 1.33.
     */
    private float scaleW = 1, scaleH = 1;

    public NewsKeywordDialog(@NonNull Context context) {
        super(context, R.style.main_dialog_pop_style);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.news_keyword_dialog);
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // kept so show and dismiss can check isFinishing.
        mParentActivity = (Activity) context;
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        scaleW = screenWidth / defaultWidth;
        scaleH = screenHeight / defaultHeight;
        Log.i("screenHeight", "height: " + this.screenHeight + ", width: " + this.screenWidth);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizing the window to the whole screen lets the scaled margins below be measured against
        // the full screen.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        keywords_lay = findViewById(R.id.keywords_lay);
        keywords_top_lay = findViewById(R.id.keywords_top_lay);
        keywords_content_text = findViewById(R.id.keywords_content_text);
        keyword_image = findViewById(R.id.keyword_image);
        close_news_pop_btn = findViewById(R.id.close_news_pop_btn);

        RelativeLayout.LayoutParams keywords_lay_params = (RelativeLayout.LayoutParams) keywords_lay.getLayoutParams();
        keywords_lay_params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Heights and the top margin scale with scaleH and side margins with scaleW; on the
        // reference screen both are 1, so the dp values pass through unchanged.
        keywords_lay_params.height = (int) (ScreenUtils.dip2px(510f) * scaleH);
        keywords_lay_params.setMargins((int) (ScreenUtils.dip2px(33f) * scaleW),
                (int) (ScreenUtils.dip2px(89f) * scaleH),
                (int) (ScreenUtils.dip2px(33f) * scaleW),
                0);
        keywords_lay.setLayoutParams(keywords_lay_params);

        LinearLayout.LayoutParams keywords_top_lay_params = (LinearLayout.LayoutParams) keywords_top_lay.getLayoutParams();
        keywords_top_lay_params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        keywords_top_lay_params.height = (int) (ScreenUtils.dip2px(190f) * scaleH);
        keywords_top_lay.setLayoutParams(keywords_top_lay_params);

        LinearLayout.LayoutParams image_lay_params = (LinearLayout.LayoutParams) keyword_image.getLayoutParams();
        // On screens wider than the reference the image stays at 260dp; otherwise it shrinks by
        // the height ratio, e.g. scaleH 0.7 gives 0.7 × dip2px(260).
        if (scaleW > 1) {
            image_lay_params.width = ScreenUtils.dip2px(260f);
            image_lay_params.height = ScreenUtils.dip2px(260f);
        } else {
            image_lay_params.width = (int) (ScreenUtils.dip2px(260f) * scaleH);
            image_lay_params.height = (int) (ScreenUtils.dip2px(260f) * scaleH);
        }
        keyword_image.setLayoutParams(image_lay_params);

        close_news_pop_btn.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The window is only shown for a live activity, but the content below is filled in either
        // way.
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.show();
        }
        if (keywordsData != null) {
            try {
                // getString and getInt throw JSONException when a key is missing or has the wrong
                // type; the catch then leaves the text and image as they were.
                JSONObject jsonObject = new JSONObject(this.keywordsData);
                String dataName = jsonObject.getString("dataName");
                int dataCount = jsonObject.getInt("dataCount");
                String dataHref = jsonObject.getString("dataHref");

                // dataName is wrapped in a font tag so Html.fromHtml renders it in color, and the
                // br tags become line breaks.
                String info = "通过机器学习<font color='#43DCFF'>" + dataName +
                        "</font>最近" + dataCount +"篇讲话稿<br/>" +
                        "运用NLP技术<br/>" +
                        "我绘出了他的讲话重心";
                keywords_content_text.setText(Html.fromHtml(info));

                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 500);
                ImageLoader.getInstance().displayImage(dataHref, keyword_image, options);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the close button, goes through the activity check in
        // dismissSuper.
        dismissSuper();
    }

    public void dismissSuper() {
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }

    /**
     * Must be called before show(), which parses the stored string again on each call.
     */
    public void setKeywordsData(String keywordsData) {
        this.keywordsData = keywordsData;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_news_pop_btn) {
            dismiss();
        }
    }
}

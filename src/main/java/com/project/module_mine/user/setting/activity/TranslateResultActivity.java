/*
 * Shows a photographed image with its English text translated into Chinese laid over it. A sticky
 * TranslateObj delivered through EventBus carries both a file and a base64 copy of the image. The
 * base64 string goes to the translation service, while Glide decodes the file and sizes the image
 * view and the overlay layout to the screen width at the image's aspect ratio. Each returned
 * region, a rectangle in bitmap pixels, is scaled into screen pixels by tranceWith and
 * tranceHeight and covered with a red TextView holding the translated text. The scaling reads
 * width, height, resourceWidth and resourceHeight, which are set only once the bitmap has loaded.
 */
package com.project.module_mine.user.setting.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.Utils;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.bean.TranslateObj;
import com.project.module_mine.user.setting.bean.TranslateResultObj;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Overlay container sized to match translateIv; the translated text views are added to it.
     */
    private RelativeLayout transRl;
    private TextView leftTv;
    private TextView rightTv;
    private ImageView translateIv, backIv;
    /**
     * Displayed size of the image in screen pixels: width is the screen width, and height keeps
     * the bitmap's aspect ratio.
     */
    private int width;
    private int height;
    /**
     * Pixel size of the decoded bitmap, used as the source space when scaling the server's
     * rectangles.
     */
    private int resourceWidth;
    private int resourceHeight;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_translate_result);
        StatusBarUtil.StatusBarLightMode(this);//黑色图标状态栏
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();

        initFind();
        initListener();
        // Registering last delivers any sticky TranslateObj already posted, so updateTranslate can
        // run as soon as the views are found.
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        backIv.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Of the three views given this listener, only the back icon acts: it closes the screen.
        if(view.getId() == R.id.backIv){
            finish();
        }
    }

    private void initFind() {
        translateIv = (ImageView) findViewById(R.id.translateIv);
        backIv = (ImageView) findViewById(R.id.backIv);
        leftTv = (TextView) findViewById(R.id.leftTv);
        rightTv = (TextView) findViewById(R.id.rightTv);
        transRl = (RelativeLayout) findViewById(R.id.transRl);
    }

    /**
     * Sticky delivery lets the event be posted before this activity starts and still reach it, and
     * the main thread allows view work.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateTranslate(TranslateObj translateObj) {
        if (translateObj != null) {
            String base64Img = translateObj.getBase64Img();
            File file = translateObj.getFile();
            // The translation request starts before the bitmap is loaded, but its handling depends
            // on the size fields set in onResourceReady below.
            uploadImge(base64Img);
            Glide.with(this).asBitmap()
                    .load(file).into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            resourceWidth = resource.getWidth();
                            resourceHeight = resource.getHeight();
                            Log.e("hehe", "宽：" + resource.getWidth() + "  高：" + resource.getHeight());
                            width = ScreenUtils.getScreenWidth();
                            // Height follows the bitmap's aspect ratio at screen width, rounded by
                            // adding 0.5. A 1000x500 bitmap on a 1080-pixel-wide screen gives 1080
                            // * 500 / 1000 = 540.
                            height = (int) (width * resourceHeight * 1.0f / resourceWidth + 0.5f);

                            RelativeLayout.LayoutParams translateLp = (RelativeLayout.LayoutParams) translateIv.getLayoutParams();
                            translateLp.width = width;
                            translateLp.height = height;
                            translateIv.setLayoutParams(translateLp);

                            // transRl gets the same size so the overlays placed in it line up with
                            // the image.
                            RelativeLayout.LayoutParams transLp = (RelativeLayout.LayoutParams) transRl.getLayoutParams();
                            transLp.width = width;
                            transLp.height = height;
                            transRl.setLayoutParams(transLp);

                            translateIv.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * Sends the image for an en-to-zh translation. On code "200" it adds one TextView per returned
     * region to transRl, and an empty result or "[]" adds nothing. Any other code shows a failure
     * toast, and a network failure is reported by the error listener below.
     */
    private void uploadImge(String imgBase64) {
        //请求图片翻译
        JSONObject json = new JSONObject();
        try {
            json.put("from", "en");
            json.put("to", "zh");
            json.put("imageBase64", imgBase64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject responseObj, String url) {
                        String code = null;
                        try {
                            code = responseObj.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            String result = GsonTools.removeBeanInfo(responseObj);
                            if (!CommonAppUtil.isEmpty(result) && !result.equals("[]")) {
                                List<TranslateResultObj> translateResultObjList = GsonTools.changeGsonToList(result, TranslateResultObj.class);
                                // One try covers the whole loop, so an exception in any region,
                                // such as a non-numeric rect part, stops the remaining regions
                                // from being added.
                                try {
                                    for (int i = 0; i < translateResultObjList.size(); i++) {
                                        TranslateResultObj resultObj = translateResultObjList.get(i);
                                        String rect = resultObj.getRect();
                                        if (!TextUtils.isEmpty(rect)) {
                                            // rect is read as left, top, width and height
                                            // separated by single spaces; any other part count
                                            // skips the region.
                                            String[] rectArr = rect.split(" ");
                                            if (rectArr.length == 4) {
                                                TextView textView = new TextView(TranslateResultActivity.this);
                                                //控件大小
                                                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(tranceWith(Integer.parseInt(rectArr[2])), tranceHeight(Integer.parseInt(rectArr[3])));
                                                Log.e("hehe", "区域大小：" + rect);
                                                //控件外边距
                                                int leftMargin = tranceWith(Integer.parseInt(rectArr[0]));
                                                int topMargin = tranceHeight(Integer.parseInt(rectArr[1]));
                                                // The right and bottom margins hold the box's right
                                                // and bottom edges. For "10 20 300 40" the margins
                                                // are 10, 20, 310, 60 before scaling to the screen.
                                                int rightMargin = tranceWith(Integer.parseInt(rectArr[0]) + Integer.parseInt(rectArr[2]));
                                                int bottomMargin = tranceHeight(Integer.parseInt(rectArr[1]) + Integer.parseInt(rectArr[3]));
                                                rlp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                                                textView.setLayoutParams(rlp);
                                                textView.setBackgroundColor(Color.RED);
                                                textView.setTextColor(getResources().getColor(R.color.black));
                                                // Text height per line is the scaled box height
                                                // split over the region's line count, rounded. For a
                                                // box scaled to 40 pixels holding 2 lines, tH is 20;
                                                // tS converts that to sp and subtracts 1, keeping
                                                // the text slightly smaller than the line.
                                                int tH = (int) ((bottomMargin - topMargin) * 1.0f / resultObj.getLineCount() + 0.5f);
                                                int tS = Utils.px2sp(TranslateResultActivity.this, tH) - 1;
                                                textView.setTextSize(tS);
                                                textView.setText(resultObj.getDst());
                                                transRl.addView(textView);
                                                Log.e("hehe",tS +"、"+tH+ "、" + leftMargin + "、" + topMargin + "、" + rightMargin + "、" + bottomMargin);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("hehe", e.toString());
                                }
                            }
                        } else {
                            ToastTool.showLongToast("图片翻译失败");
                        }
                    }

                    @Override
                    public void onError(Exception e, String url) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String url) {
                        ToastTool.showLongToast(getString(R.string.network_fail_info));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).makeShootTranslate(HttpUtil.getRequestBody(json)));

    }

    /**
     * Scales an x position or width from bitmap pixels to screen pixels by width / resourceWidth,
     * rounding to the nearest pixel. On a 1000-pixel-wide bitmap shown 1080 wide, 300 becomes 324.
     */
    public int tranceWith(int with) {
        int resultWith = (int) (width * (with * 1.0f / resourceWidth) + 0.5f);
        return resultWith;
    }

    /**
     * Same as tranceWith for the vertical axis; the parameter shadows the height field, so the
     * field is read as this.height.
     */
    public int tranceHeight(int height) {
        int resultHeight = (int) (this.height * (height * 1.0f / resourceHeight) + 0.5f);
        return resultHeight;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

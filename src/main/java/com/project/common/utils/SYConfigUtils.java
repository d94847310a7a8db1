/*
 * Builds ShanYanUIConfig objects for the one-key phone-number login authorization page in four
 * presentations: a portrait dialog, a landscape dialog, a full-screen landscape page and a
 * full-screen page with custom views. Each method builds its images and any custom views from the
 * given Context and returns a newly built config, so nothing is shared between calls and the
 * caller hands the result to the login SDK. Only getCJSConfig reads device state, asking
 * GenAuthnHelper for the operator type to label the number. Only it wires navigation, sending a
 * tap on its custom title to the app's own login screen after closing the authorization page.
 */
package com.project.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.cmic.gen.sdk.auth.GenAuthnHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SYConfigUtils {

    /**
     * 授权页dialog模式配置
     * */
    public static ShanYanUIConfig getDialogUiConfig(final Context context) {
        TextView textView=new TextView(context);
        textView.setText("其他方式登录");
        textView.setTextColor(0xff3a404c);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        RelativeLayout.LayoutParams parms=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(0, AbScreenUtils.dp2px
                (context, 270),0,0);
        parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(parms);

        // Unchecked and checked images for the privacy check box; the dialog and landscape methods
        // each load this same pair fresh, while getCJSConfig sets none.
        Drawable mUnchecked = context.getResources().getDrawable(com.project.common.R.drawable.umcsdk_uncheck_image);
        Drawable mChecked = context.getResources().getDrawable(com.project.common.R.drawable.umcsdk_check_image);

        // Portrait dialog whose width follows the screen: AbScreenUtils.getScreenWidth(context,
        // true) minus 66, so a reported width of 360 gives 294. The height stays fixed at 400
        // whatever the device.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //是否存在悬浮窗样式
                .setDialogTheme(true, AbScreenUtils.getScreenWidth(context, true) - 66, 400, 0, 0, false)
                //导航栏背景色
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(0xff080808)
                .setNavReturnBtnWidth(25)//x左上角关闭按钮宽高度
                .setNavReturnBtnHeight(25)//y左上角关闭按钮宽高度
                .setNavReturnBtnOffsetRightX(15)
                .setLogoWidth(108)//图片宽高
                .setLogoHeight(45)
                .setLogoOffsetY(15)//y坐标
                .setLogoHidden(false)//图标是否隐藏
                .setNumberColor(0xff397bf9)
                .setNumFieldOffsetY(64)//y坐标
                .setNumberSize(18)//电话号码字体大小
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnOffsetY(130)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(250)
                .setLogBtnHeight(40)
                .setAppPrivacyOne("闪验用户协议", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")

                .setAppPrivacyTwo("闪验隐私政策", "https://api.253.com/api_doc/yin-si-zheng-ce/ge-ren-xin-xi-bao-hu-sheng-ming.html")

                //条款控件上下边距
                .setPrivacyOffsetBottomY(15)
                .setUncheckedImgPath(mUnchecked)
                .setCheckedImgPath(mChecked)
                .setPrivacyTextSize(12)
                .setPrivacySmhHidden(true)
                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(295)
                .setSloganTextSize(9)
                .setSloganHidden(true)
                .build();

        return uiConfig;
    }
    /**
     * Landscape dialog of 460 by 240 with the SDK navigation bar hidden through
     * setAuthNavHidden(true); the close button, divider and caption built below are added to it as
     * custom views.
     */
    public static ShanYanUIConfig getLandscapeUiConfig(final Context context) {
        Button titlebuttom = new Button(context);
        String closeDrawable = "close_black";
        // The close image is looked up by name at run time. getIdentifier returns 0 when the
        // package has no drawable called close_black, and setBackgroundResource(0) then leaves the
        // button without an image.
        titlebuttom.setBackgroundResource(context.getResources()
                .getIdentifier(closeDrawable, "drawable", context.getPackageName()));
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(0, AbScreenUtils.dp2px(context, 15), AbScreenUtils.dp2px(context, 15),
                0);
        // The fixed 20 by 20dp size overrides the WRAP_CONTENT passed to the constructor. With
        // ALIGN_PARENT_RIGHT and the margins above, the button sits 15dp in from the top right
        // corner.
        rlp.width = AbScreenUtils.dp2px(context, 20);
        rlp.height = AbScreenUtils.dp2px(context, 20);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        titlebuttom.setLayoutParams(rlp);
        TextView textView=new TextView(context);
        textView.setText("其他方式登录");
        textView.setTextColor(0xff3a404c);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        RelativeLayout.LayoutParams parms=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(0, AbScreenUtils.dp2px
                        (context,175),0,0);
        parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(parms);


        // Full-width, 1dp light-gray rule placed 44dp from the top; it is registered below with no
        // click handler.
        View lineView=new View(context);
        lineView.setBackgroundColor(0xffe8e8e8);
        RelativeLayout.LayoutParams parms1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                AbScreenUtils.dp2px(context,1));
        parms1.setMargins(0,AbScreenUtils.dp2px(context,44),0,0);
        lineView.setLayoutParams(parms1);

        TextView loginText=new TextView(context);
        loginText.setText("使用该手机号登录");
        loginText.setTextColor(0xff1e3179);
        loginText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        RelativeLayout.LayoutParams parms2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The left margin of 15 matches setNumFieldOffsetX(15) and setLogoOffsetX(15) in the
        // builder, so caption, logo and number share one left edge if the SDK reads those offsets
        // in dp.
        parms2.setMargins(AbScreenUtils.dp2px(context,15), AbScreenUtils.dp2px(context,65),0,0);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        loginText.setLayoutParams(parms2);
        Drawable mUnchecked = context.getResources().getDrawable(com.project.common.R.drawable.umcsdk_uncheck_image);
        Drawable mChecked = context.getResources().getDrawable(com.project.common.R.drawable.umcsdk_check_image);
        // The custom views keep the RelativeLayout params set above, while logo, number, button
        // and privacy text are placed only by the builder's offsets.
        ShanYanUIConfig landscapeUiConfig = new ShanYanUIConfig.Builder().setDialogTheme(true, 460, 240, 0, 0, false)
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(0xff080808)
                .setNavReturnImgHidden(false)
                .setAuthNavHidden(true)
                .setNavReturnImgHidden(true)
                .setLogoWidth(108)//图片宽高
                .setLogoHeight(36)
                .setLogoOffsetY(5)//y坐标
                .setLogoOffsetX(15)//x坐标
                .setLogoHidden(false)//图标是否隐藏
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(100)//y坐标
                .setNumberSize(18)//电话号码字体大小
                .setNumFieldWidth(110)//电话号码宽度
                .setNumFieldOffsetX(15)//电话号码左边移动
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnOffsetY(93)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(150)
                .setLogBtnHeight(45)
                .setAppPrivacyOne("闪验用户协议", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")
                .setAppPrivacyTwo("闪验隐私政策", "https://api.253.com/api_doc/yin-si-zheng-ce/ge-ren-xin-xi-bao-hu-sheng-ming.html")

                //协议属性
                //条款控件上下边距
                .setPrivacyOffsetY(156)
                .setUncheckedImgPath(mUnchecked)
                .setCheckedImgPath(mChecked)
                .setPrivacySmhHidden(true)
                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(40)
                .setSloganTextSize(9)
                .setSloganHidden(true)
                .addCustomView(titlebuttom, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // The close button's handler only shows a short toast; it makes no call to
                        // finish the authorization page itself.
                        Toast.makeText(context, "点击关闭", Toast.LENGTH_SHORT).show();
                    }
                })//自定义控件方法
                .addCustomView(lineView, false, false, null)
                .addCustomView(loginText, false, false, null)
                .build();

        return landscapeUiConfig;
    }
    /**
     * Full-screen landscape page rather than a dialog. setDialogTheme is never called,
     * setFullScreen(true) is, the SDK navigation bar is hidden and no custom views are added; the
     * number and the privacy base text are drawn in white.
     */
    public static ShanYanUIConfig getCJSLandscapeUiConfig(final Context context) {
        Drawable mUnchecked = context.getResources().getDrawable(com.project.common.R.drawable.umcsdk_uncheck_image);
        Drawable mChecked = context.getResources().getDrawable(com.project.common.R.drawable.umcsdk_check_image);

        ShanYanUIConfig cjslandscapeUiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(0xff080808)
                .setNavReturnImgHidden(false)
                .setAuthNavHidden(true)
                .setFullScreen(true)
                .setLogoWidth(108)//图片宽高
                .setLogoHeight(36)
                .setLogoOffsetY(54)//y坐标
                .setLogoHidden(false)//图标是否隐藏
                .setNumberColor(0xffFFFFFF)
                .setNumFieldOffsetY(108)//y坐标
                .setNumberSize(18)//电话号码字体大小
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnOffsetY(150)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(330)
                .setLogBtnHeight(45)
                .setAppPrivacyOne("闪验用户协议", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")
                .setAppPrivacyTwo("闪验隐私政策", "https://api.253.com/api_doc/yin-si-zheng-ce/ge-ren-xin-xi-bao-hu-sheng-ming.html")
                .setAppPrivacyColor(0xffffffff, 0xff0085d0)
                //协议属性
                //条款控件上下边距
                .setPrivacyOffsetBottomY(10)
                .setUncheckedImgPath(mUnchecked)
                .setCheckedImgPath(mChecked)
                .setCheckBoxMargin(10, 0, 10, 10)
                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(40)
                .setSloganTextSize(9)
                .setSloganHidden(true)
                .build();
        return cjslandscapeUiConfig;
    }
    public static ShanYanUIConfig getCJSConfig(final Context context) {
        // Asks GenAuthnHelper for the current network's details and reads operatorType from the
        // returned JSON. If the key is missing, getString throws JSONException, the trace is
        // printed and mOperator stays empty.
        JSONObject networkType = GenAuthnHelper.getInstance(context).getNetworkType(context);
        String operatorType = null;
        String mOperator = "";
        try {
            operatorType = networkType.getString("operatorType");

            // Codes 1, 2 and 3 each select one carrier name. Any other value, including a null
            // operatorType, gives an empty label, so the badge view is still added but shows no
            // text.
            if ("1".equals(operatorType)) {
                mOperator = "移动";
            } else if ("2".equals(operatorType)) {
                mOperator = "联通";
            } else if ("3".equals(operatorType)) {
                mOperator = "电信";
            } else {
                mOperator = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
//授权页图片资源
        Drawable mClose = context.getResources().getDrawable(com.project.common.R.mipmap.btn_close);
        // Images for the close button, logo and login button background; mLogBtnBg is kept as an
        // id only to load loginBtnBg.
        Drawable mLog = context.getResources().getDrawable(com.project.common.R.mipmap.ic_launcher3);
        int mLogBtnBg = com.project.common.R.mipmap.bg_login_v8;
        Drawable loginBtnBg = context.getResources().getDrawable(mLogBtnBg);
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Operator badge with white 10sp text on the flash_login_btn_bg drawable; its text comes
        // from mOperator computed above.
        TextView mTextView = new TextView(context);
        mTextView.setText(mOperator);
        mTextView.setTextColor(0xFFFFFFFF);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTextView.setBackground(context.getResources().getDrawable(com.project.common.R.drawable.flash_login_btn_bg));
        RelativeLayout.LayoutParams textRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // densityDpi chooses the badge's left margin: 440 dpi or more gives 270dp, so a 480 dpi
        // phone uses 270dp and a 420 dpi phone uses 256dp. The top margin is 148dp either way.
        if (densityDpi >= 440) {
            textRl.setMargins(AbScreenUtils.dp2px
                    (context, 270), AbScreenUtils.dp2px
                    (context, 148), 0, 0);
        } else {
            textRl.setMargins(AbScreenUtils.dp2px
                    (context, 256), AbScreenUtils.dp2px
                    (context, 148), 0, 0);
        }

        textRl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mTextView.setLayoutParams(textRl);

        LayoutInflater inflate2 = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's XML layout params are not applied. lp below
        // supplies them instead, centering the block horizontally 410dp from the top.
        final RelativeLayout relativeLayout = (RelativeLayout) inflate2.inflate(com.project.common.R.layout.relative_item_view, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, AbScreenUtils.dp2px(context, 410), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(lp);

        TextView textView = (TextView) relativeLayout.findViewById(com.project.common.R.id.title);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the authorization page first, then opens the app's own login screen
                // through ARouter. The listener captures the Context given to getCJSConfig, so
                // that Context is the one used whenever the user taps.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                ARouter.getInstance().build("/module_login/LoginActivity").navigation(context);
            }
        });

        // The login button width is AbScreenUtils.getScreenWidth(context, true) minus 90, so a
        // reported width of 360 gives 270. Its background is the bg_login_v8 image loaded above,
        // and the two custom views are the operator badge and the inflated title block.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()

                //导航栏背景色
                .setNavColor(Color.parseColor("#ffffff"))
                //导航栏标题
             .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(0xFF212121)
                //导航栏左侧图标、宽高
                .setLogoImgPath(mLog)
                .setNavReturnImgPath(mClose)
                .setNavReturnBtnOffsetX(7)
                .setLogoWidth(70)
                .setLogoHeight(70)

                //电话号码文字大小
                .setNumberColor(0xFF212121)
                .setNumberSize(24)

                //按钮文字大小、位置、颜色
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                //登录按钮的背景切图
                .setLogBtnImgPath(loginBtnBg)
                .setLogBtnOffsetY(350)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(context, true) - 90)
                //协议属性
                .setAppPrivacyOne("用户协议", "http://static.app.example/protocol/protocolkk.html")
                .setAppPrivacyTwo("隐私政策", "http://static.app.example/protocol/privacykk.html")
                .setPrivacyText("我已阅读并同意", "及", "和", "", "并授权示例客户端获取本机号码")

                //条款颜色、协议名字颜色
                .setAppPrivacyColor(0xff9e9e9e, 0xff212121)
                //条款控件上下边距
                .setPrivacyOffsetBottomY(0)
                .setCheckBoxHidden(false)
                .setCheckBoxMargin(0, 0, 0, 0)
                .setcheckBoxOffsetXY(0, 2)
                //默认不选中隐私
                .setPrivacyState(false)
                //广告语
                .setSloganHidden(true)


                .setPrivacyNavReturnImgPath(context.getResources().getDrawable(com.project.common.R.mipmap.btn_close_live))
                .setPrivacyNavReturnBtnOffsetX(7)


                .addCustomView(mTextView, false, false, null)

                .addCustomView(relativeLayout, false, false, null)
                .build();
        return uiConfig;
    }
}

/*
 * Holds theme type codes and home-icon component names, and applies the server theme to a view by
 * greying it. appConfig reads the AppConfig stored on MyApplication, so it has no effect until a
 * config is present there.
 */
package com.project.common.config;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.project.common.base.MyApplication;

public class AppConfigTypeConst {


    /**
     * Each icon type pairs with a component class name, and types 2 and 4 have empty names.
     */
    public static int HOME_ICON_TYPE_0 = 0;//默认
    public static String HOME_ICON_TYPE_0_NAME = "cn.pelvovan.zonglan.DefaultMain";
    public static final int HOME_ICON_TYPE_1 = 1;//黑色
    public static String HOME_ICON_TYPE_1_NAME ="cn.pelvovan.zonglan.BlackMain";
    public static final int HOME_ICON_TYPE_2 = 2;//暂无
    public static String HOME_ICON_TYPE_2_NAME ="";
    public static final int HOME_ICON_TYPE_3 = 3;//新春态 飞马
    public static String HOME_ICON_TYPE_3_NAME ="cn.pelvovan.zonglan.NewYearMain";
    public static final int HOME_ICON_TYPE_4 = 4;//暂无
    public static String HOME_ICON_TYPE_4_NAME ="";

    /**
     * Unlike the final STYLE_* codes, this is mutable, so other code can reassign it at runtime.
     */
    public static int SEARCH_SHOW_RECORD = 2;

    //==============================================================================
    public static int SUB_BLACK_0 = 0;//默认
    /**
     * SUB_BLACK values line up with AppConfig.subChangeType. The STYLE_* numbering differs, and 2
     * names a different style there.
     */
    public static int SUB_BLACK_1 = 1;//黑色色调
    public static int SUB_BLACK_2 = 2;//中秋态
    public static int SUB_BLACK_3 = 3;//国庆态
    public static int SUB_BLACK_4 = 4;//越美E20
    //==============================================================================

    public static final int STYLE_BLACK = 1;
    public static final int STYLE_GUOQING = 2;
    public static final int STYLE_E20 = 3;
    public static final int STYLE_NEW_YEAR = 4;
    public static final int STYLE_SPRING = 5;
    public static final int STYLE_HB_MEETING = 6;
    public static final int STYLE_QG_MEETING = 7;
    public static final int STYLE_SY_BG = 8;



    /**
     * 根据主题接口返回样式  是否有更换主题，更换主题的话APP所有页面的图标样式均变为黑色色调
     * <p>
     * 统一展示黑色色调的模块bar不要染色
     * 色盲模块、个人中心
     *
     * @param view
     * @param nameByActivity
     */
    public static void appConfig(View view, int nameByActivity) {

        // With no config loaded, the view is left untouched rather than reset to full color.
        if (MyApplication.getInstance().getAppConfig() != null) {

            try {

                AppConfig appConfig = MyApplication.getInstance().getAppConfig();
                //是否更换主题
                int ischange = appConfig.getIsChange();

                // Creates a new Paint and ColorMatrix on each call, and the matrix starts as the
                // identity.
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                //判断 是否更换主题，，，【展示黑色色调 白色 】
                if (ischange == 1 && appConfig.getSubChangeType() == nameByActivity) {
                    // Saturation 0 turns every pixel grey.
                    cm.setSaturation(0f);
                } else {
                    // Saturation 1 is the identity, so a view greyed earlier returns to full
                    // color.
                    cm.setSaturation(1f);
                }
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                // A hardware layer with this paint filters the whole view, children included; any
                // exception in this block is swallowed.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            } catch (Exception e) {
            }
        }

    }

}

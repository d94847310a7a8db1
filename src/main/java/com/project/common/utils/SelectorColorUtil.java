/*
 * Turns two server-supplied hex colors into a ColorStateList that uses the end color when pressed
 * or selected and the start color otherwise.
 */
package com.project.common.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class SelectorColorUtil {
    static String TAG = "SelectorColorUtil";
    public static ColorStateList addSelectorColorFromNet(String startColor,String endColor){
        String startColor1 = startColor;
        String endColor1 = endColor;
        // A missing leading # is added, so E60012 and #E60012 parse alike.
        if (!startColor.startsWith("#")){
            startColor1 = "#" + startColor;
        }
        if (!endColor.startsWith("#")){
            endColor1 = "#" + endColor;
        }
        // Each default stands unless parsing succeeds. Color.parseColor throws
        // IllegalArgumentException for text it cannot read, the catch ignores it, and the fallback
        // color is used instead.
        int endInt = Color.parseColor("#E60012");
        try {
            endInt = Color.parseColor(endColor1);
        }catch (Exception e){

        }

        int startInt = Color.parseColor("#919191");
        try {
            startInt = Color.parseColor(startColor1);
        }catch (Exception e){

        }
        int[] colors = new int[] {
                endInt,
                endInt,
                startInt
        };

        // 定义状态列表
        int[][] states = new int[3][];
        // ColorStateList uses the first entry that matches. A selected view that is not pressed
        // therefore still gets the end color, because states[1] is checked before the not-pressed
        // entry.
        states[0] = new int[] {android.R.attr.state_pressed};
        states[1] = new int[] { android.R.attr.state_selected};
        states[2] = new int[] { -android.R.attr.state_pressed};

        // 创建ColorStateList
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }
}

/*
 * Shows a non-interactive tip just above an anchor view. The constructor inflates the layout and
 * measures it once into popupWidth and popupHeight. showAboveView then uses those cached sizes to
 * center the popup over the anchor.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.core.lib_common.R;
import com.selrovel.core.utils.AppContextUtils;

public class TipPopup extends PopupWindow {
    private int popupWidth;
    private int popupHeight;

    public TipPopup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.module_login_pop, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With focus and touch turned off, the popup takes neither focus nor touches while it is
        // shown.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);

        // caculate the width and height
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs give the content's natural size, which is known before the window is
        // first shown.
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * show popupwindow above anchor.
     *
     * @param anchor
     */
    public void showAboveView(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // A call while the popup is already showing does nothing, so the popup is not moved.
        if (!isShowing()) {
            // Coordinates are in screen pixels. For example, an anchor at x 100 with width 200 and
            // a popup width of 80 give x 160. The y value takes popupHeight and 1dp off the
            // anchor's top, which leaves a 1dp gap.
            showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - popupWidth / 2,
                    location[1] - popupHeight - AppContextUtils.dp2px(1.0F));
        }
    }

}

/*
 * A full-screen popup that offers a choice of sign-up category and routes to one shared screen.
 * The constructor inflates the layout and registers this object as the click listener for all
 * eight clickable views. show() turns off clipping, lets the window lay out over the status bar
 * through reflection, and places it at the bottom. Each category button sends its own enter_type
 * string and then closes the popup. The two close views only dismiss, and the dismiss() override
 * ignores calls made while the popup is hidden.
 */
package com.project.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;

import java.lang.reflect.Field;

public class SubscribeEnterPopup extends PopupWindow implements View.OnClickListener {

    /**
     * The inflated content view, assigned only in initView and reused as the anchor in show().
     */
    private View rootView;

    /**
     * It is kept only for the null check in dismiss(), and the constructor stores whatever is
     * passed.
     */
    private Context mContext;


    public SubscribeEnterPopup(Context context) {
        // Both dimensions are MATCH_PARENT so the window covers the screen, and the inflated
        // layout decides where the visible panel sits.
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ppw_subscribe_enter, null);
        rootView.findViewById(R.id.open_from_party_building).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_personal).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_enterprise).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_government).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_health).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_education).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dismiss).setOnClickListener(this);
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        setContentView(rootView);
        // With outside-touchable set, a non-null background lets a tap outside the content close
        // the popup, which older platform versions require.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        // Being focusable lets the popup receive key events, so Back closes it.
        setFocusable(true);
    }


    public void show() {
        // Turning clipping off lets the window extend past the screen bounds, which covering the
        // status bar needs together with the next call.
        setClippingEnabled(false);
        fitPopupWindowOverStatusBar(true);
        // Gravity.BOTTOM with zero offsets pins the window to the bottom edge, and with its
        // full-screen size it fills the display.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * This sets PopupWindow's private mLayoutInScreen field, and only on API 21 and above; if the
     * field is absent or inaccessible, a stack trace is printed and the popup keeps its default
     * layout.
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each category branch navigates first and dismisses second, and an id not listed does
        // nothing; for example, the personal button routes with enter_type "5".
        int i = v.getId();
        if (i == R.id.open_from_party_building) {  //党建入驻
            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "7").navigation();
            dismiss();

        } else if (i == R.id.open_from_personal) {//个人入驻
            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "5").navigation();
            dismiss();

        } else if (i == R.id.open_from_enterprise) {//企业入驻
            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "4").navigation();
            dismiss();

        } else if (i == R.id.open_from_government) { //政务入驻
            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "6").navigation();
            dismiss();

        } else if (i == R.id.open_from_health) {  //医疗入驻
            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "9").navigation();
            dismiss();

        } else if (i == R.id.open_from_education) { //教育入驻
            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "10").navigation();
            dismiss();

        } else if (i == R.id.tv_dismiss) {

            // It closes without navigating.
            dismiss();
        } else if (i == R.id.cancel) {

            // It closes without navigating, the same as tv_dismiss.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing is skipped when the popup is not showing.
        if (mContext == null)
            return;
        // This check makes a second dismiss, such as one after a back press, do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}

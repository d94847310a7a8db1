/*
 * A full-screen popup offering two volunteer applications, one personal and one for a team. Each
 * choice starts a CheckEnterStatus check with the stored context and then closes the popup. The
 * two close views only dismiss. Construction, the bottom placement over the status bar and the
 * guarded dismiss follow the same steps as the subscribe popup.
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

import com.project.common.R;
import com.project.common.api.CheckEnterStatus;

import java.lang.reflect.Field;

public class VolunteerEnterPopup extends PopupWindow implements View.OnClickListener {

    private View rootView;
    /**
     * The context is passed to the CheckEnterStatus calls, and when it is null, dismiss() returns
     * without closing.
     */
    private Context mContext;

    public VolunteerEnterPopup(Context context) {
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ppw_volunteer_enter, null);
        rootView.findViewById(R.id.open_from_personal).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_organization).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dismiss).setOnClickListener(this);
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        setContentView(rootView);
        // An empty BitmapDrawable background, together with outside-touchable, lets a tap outside
        // the content dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
    }


    public void show() {
        setClippingEnabled(false);
        // The reflective flag is set before showAtLocation, so the first layout already covers the
        // status bar.
        fitPopupWindowOverStatusBar(true);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // If the private field is missing or inaccessible, the exception is only printed
                // and the popup shows with normal bounds.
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
        int i = v.getId();
        if (i == R.id.open_from_personal) {  //个人申请成为志愿者
            // The check starts while the popup is still showing, and dismiss follows right after
            // it.
            CheckEnterStatus.checkPersonalVolunteer(mContext, false);
            dismiss();

        } else if (i == R.id.open_from_organization) {//团队申请成为志愿者
            CheckEnterStatus.checkOrganizeVolunteer(mContext);
            dismiss();

        } else if (i == R.id.tv_dismiss) {
            dismiss();
        } else if (i == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Nothing happens when the popup is hidden.
        if (mContext == null)
            return;
        // When the popup is already hidden, this call does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}

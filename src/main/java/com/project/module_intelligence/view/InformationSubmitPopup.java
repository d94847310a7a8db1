/*
 * A full-screen popup that slides up from the bottom with three submission entry points and two
 * close controls. The constructor inflates the layout and routes all five controls to onClick.
 * show() turns off clipping and sets the layout-in-screen flag before showing at the bottom, so
 * the window can also cover the status bar. onClick starts the chosen activity from mContext and
 * then dismisses; the article entry first requires a bound mobile number.
 */
package com.project.module_intelligence.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.project.common.base.MyApplication;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.ArticlesSubmitActivity;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;

import java.lang.reflect.Field;

public class InformationSubmitPopup extends PopupWindow implements View.OnClickListener{

    private View rootView;

    private Context mContext;

    public InformationSubmitPopup(Context context){
        // Both dimensions are MATCH_PARENT, so the popup window fills the screen rather than
        // wrapping its content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ppw_submit_information, null);

        rootView.findViewById(R.id.open_from_baoliao).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_question).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_article).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dismiss).setOnClickListener(this);
        rootView.findViewById(R.id.cancel).setOnClickListener(this);

        setContentView(rootView);
        // A background drawable is set together with the outside-touchable and focusable flags so
        // that a touch outside the content can close the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
    }

    public void show(){
        // With clipping off, the window may extend past the screen bounds, which the full-screen
        // status-bar overlay relies on.
        setClippingEnabled(false);
        fitPopupWindowOverStatusBar(true);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * 通过反射设置 PopupWindow 的 mLayoutInScreen，使弹窗可覆盖状态栏
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        // The flag is only set on Lollipop and later; on older versions this method does nothing.
        // If the field is missing or not accessible, the stack trace is printed and the popup
        // still shows with its default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this,needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.open_from_baoliao){
            Intent intent = new Intent(mContext, InformationSubmitActivity.class);
            // Both the report and question entries pass need=true; only the type value differs.
            intent.putExtra("need",true);
            intent.putExtra("type",0);//0为报料，1为提问
            mContext.startActivity(intent);
            dismiss();
        }else if (v.getId() == R.id.open_from_question){
            Intent intent = new Intent(mContext, InformationSubmitActivity.class);
            intent.putExtra("need",true);
            intent.putExtra("type", 1);//0为报料，1为提问
            mContext.startActivity(intent);
            dismiss();
        }else if (v.getId() == R.id.open_from_article){
            String mobileNum = MyApplication.getUserMobile();
            Log.i("getUserMobile", "" + mobileNum);
            // A missing number may come back empty or as the literal text "null", and both cases
            // count as unbound. The toast is then shown and the popup stays open.
            if (TextUtils.isEmpty(mobileNum) || "null".equals(mobileNum)) {//没绑定手机号
                ToastTool.showToast("请先绑定手机号");
            } else {
                Intent intent = new Intent(mContext, ArticlesSubmitActivity.class);
                mContext.startActivity(intent);
                dismiss();
            }
        }else if (v.getId() == R.id.tv_dismiss){
            // tv_dismiss and cancel behave the same: they only close the popup.
            dismiss();
        }else if (v.getId() == R.id.cancel){
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The context is expected to be an Activity.
        // Dismissing is skipped when the popup is not showing, so repeated calls do nothing.
        if (mContext!=null){
            if (isShowing()){
                super.dismiss();
            }
        }
    }
}

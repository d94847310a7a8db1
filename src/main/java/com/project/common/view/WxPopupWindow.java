/*
 * Small action popup for a comment with like, reply, copy and report-or-delete entries. A click
 * closes it and reports a type constant to a listener. The constructor sizes the window to its
 * content's measured size, so the isOwner flag given there decides which entries take up space.
 * showPopupWindow sets the last entry's label and icon from its own isOwner argument, then
 * toggles: it shows the popup left of the anchor and vertically centred on it, or dismisses it if
 * already showing. updateZanStatus changes the like label from outside.
 */
package com.project.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.common.R;

public class WxPopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView tvZan, tvCopy, tvReport;
    /**
     * Codes passed to onItemClick; they only need to be distinct from each other.
     */
    public static final int REPLY = 170;
    public static final int ZAN = 171;
    public static final int COPY = 187;
    public static final int REPORT = 188;
    private View line1, line2;

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * The listener may stay null, in which case clicks only close the popup.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;

    public WxPopupWindow(Context context, boolean isOwner) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_comments_popup, null);
        tvZan = view.findViewById(R.id.view_comments_pop_zan);
        tvZan.setOnClickListener(this);
        view.findViewById(R.id.view_comments_pop_reply).setOnClickListener(this);
        tvCopy = view.findViewById(R.id.view_comments_pop_copy);
        tvCopy.setOnClickListener(this);
        tvReport = view.findViewById(R.id.view_comments_pop_report);
        tvReport.setOnClickListener(this);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        tvCopy = view.findViewById(R.id.view_comments_pop_copy);
        tvReport = view.findViewById(R.id.view_comments_pop_report);
        // When isOwner is false, copy, report and both dividers are GONE, so only like and reply
        // count toward the measured size.
        if (isOwner) {
            tvCopy.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            tvCopy.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        // UNSPECIFIED lets the content take its natural size; the cached width and height feed
        // both the window size and the show offsets.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mShowMorePopupWindowWidth = view.getMeasuredWidth();
        mShowMorePopupWindowHeight = view.getMeasuredHeight();
        setWidth(mShowMorePopupWindowWidth);
        setHeight(mShowMorePopupWindowHeight);
        setContentView(view);
        // 设置PopupWindow可获得焦点
        setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        setOutsideTouchable(true);
        // 刷新PopupWindow状态
        update();
        // A transparent background, together with focusable and outside-touchable, lets outside
        // taps close the popup without drawing a frame.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // 设置动画
        this.setAnimationStyle(R.style.WxPopupAnim);
    }

    public void showPopupWindow(View v, boolean isOwner, Context context) {
        if (isOwner) {
            tvReport.setText("删除");
            tvReport.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.btn_comments_del), null, null, null);
        } else {
            tvReport.setText("举报");
            tvReport.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.btn_comments_report), null, null, null);
        }
        // Example: a 40 px anchor and a 200x60 popup give xoff -200 and yoff -50, so the popup's
        // right edge meets the anchor's left edge and their vertical centres line up.
        int height = v.getHeight();
        if (!isShowing()) {
            // 显示PopupWindow
            showAsDropDown(v, -mShowMorePopupWindowWidth, -(mShowMorePopupWindowHeight + height) / 2);
        } else {
            dismiss();
        }
    }

    public void updateZanStatus(String text) {
        tvZan.setText(text);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the listener check closes the popup even when no listener is set.
        dismiss();
        if (null == mItemClickListener) {
            return;
        }
        int id = view.getId();
        if (id == R.id.view_comments_pop_zan) {
            mItemClickListener.onItemClick(ZAN);

        } else if (id == R.id.view_comments_pop_reply) {
            mItemClickListener.onItemClick(REPLY);

        } else if (id == R.id.view_comments_pop_copy) {
            mItemClickListener.onItemClick(COPY);

        } else if (id == R.id.view_comments_pop_report) {
            mItemClickListener.onItemClick(REPORT);
        }
    }
}

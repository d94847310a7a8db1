/*
 * Wraps one PopupWindow with chained setters that only store values until apply copies them onto
 * the window. showAtAnchorView runs apply itself if the window has no content yet, measures the
 * content to work out a vertical offset, and can lay a translucent colour over the activity's root
 * view. It then shows the window as a drop-down under the anchor, shifted by that offset. The
 * dismiss listener set in apply removes the dim layer.
 */
package com.project.common.view.easypopupwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A pop-up placed against an anchor view (above, below, aligned, with offsets), built with a
 * chain of settings: content layout, focus and outside taps, a dimmed background.
 */
public class EasyPopup {

    public interface OnViewListener {
        void initViews(View view);
    }

    private final PopupWindow popup = new PopupWindow();
    private Context context;
    private View contentView;
    private boolean focusAndOutside = true;
    private boolean dim;
    /**
     * This is a fraction of full opacity for the dim layer: 0.7 gives alpha 178.
     */
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private OnViewListener onViewListener;
    private ColorDrawable dimDrawable;
    private ViewGroup dimParent;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        // The layout is inflated without a parent, so its root's layout size attributes are
        // dropped; apply sets both sizes to WRAP_CONTENT instead.
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.dim = enable;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        this.dimValue = value;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.dimColor = color;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /**
     * Builds the pop-up from the settings.
     */
    public EasyPopup apply() {
        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // One flag drives both settings: the window takes focus and closes on an outside touch, or
        // does neither.
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        // A background is set, even a transparent one, so outside touches can dismiss the window
        // on older platform versions.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(this::clearDim);
        // initViews runs on every apply call, not just the first.
        if (onViewListener != null && contentView != null) onViewListener.initViews(contentView);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Shows the pop-up against anchor: yGravity one of YGravity (CENTER, ABOVE, BELOW, ALIGN_TOP,
     * ALIGN_BOTTOM), xGravity 0 aligns the left edges, then moved by x, y pixels.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (anchor == null) return;
        // The automatic apply happens only while the window has no content. Settings changed after
        // that need an explicit apply.
        if (popup.getContentView() == null) apply();
        // UNSPECIFIED lets the content report its full natural height, which the offsets need
        // before the window has been laid out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = contentView.getMeasuredHeight();
        int offY;
        switch (yGravity) {
            case YGravity.ABOVE:
                // showAsDropDown puts the window's top at the anchor's bottom, so offsets count up
                // from there. With an anchor of 100 px and content of 60 px: ABOVE gives -160,
                // ALIGN_TOP -100, ALIGN_BOTTOM -60, CENTER -80. BELOW and any other value give 0.
                offY = -anchor.getHeight() - h;
                break;
            case YGravity.ALIGN_TOP:
                offY = -anchor.getHeight();
                break;
            case YGravity.ALIGN_BOTTOM:
                offY = -h;
                break;
            case YGravity.CENTER:
                offY = -(anchor.getHeight() + h) / 2;
                break;
            default:
                offY = 0;
                break;
        }
        applyDim(anchor);
        // x and y are extra pixel shifts added after the vertical offset.
        popup.showAsDropDown(anchor, x, offY + y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    private void applyDim(View anchor) {
        // Only an Activity context has a window to dim. Otherwise the window shows without a dim
        // layer.
        if (!dim || !(anchor.getContext() instanceof Activity)) return;
        dimParent = (ViewGroup) ((Activity) anchor.getContext()).getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(dimColor);
        // The bounds are taken at show time, from the root view's size at that moment.
        dimDrawable.setBounds(0, 0, dimParent.getWidth(), dimParent.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        ViewGroupOverlay overlay = dimParent.getOverlay();
        overlay.add(dimDrawable);
    }

    private void clearDim() {
        // Both fields are cleared, so a later show starts fresh and a second dismiss removes
        // nothing.
        if (dimParent != null && dimDrawable != null) dimParent.getOverlay().remove(dimDrawable);
        dimParent = null;
        dimDrawable = null;
    }
}

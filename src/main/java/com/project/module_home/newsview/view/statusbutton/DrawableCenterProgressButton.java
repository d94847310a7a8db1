/*
 * Button that shows a progress drawable beside its text and switches between on and off labels
 * read from the ProgressButton styleable attributes. init builds the drawable from the text size
 * and colour. The anim methods put that drawable, or a resource drawable, on the left with the
 * configured padding, and onDraw centres icon and text as one block. As Animatable, start begins
 * rotation and stop forwards to the finish listener.
 */
package com.project.module_home.newsview.view.statusbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.project.module_home.R;

public class DrawableCenterProgressButton extends Button implements Animatable {
    /**
     * Every constructor creates this in init, so it is non-null afterwards; the anim methods
     * install it as the left compound drawable.
     */
    private ProgressDrawable drawable;
    private CharSequence mTextOn;
    private CharSequence mTextOff;
    /**
     * Stays 0 when the drawPadding attribute is absent or the one-argument constructor is used,
     * and is cast to int wherever it is applied.
     */
    private float drawPadding;
    private ProgressButton.onAnimFinish listener;
    /**
     * No attributes are read here, so mTextOn and mTextOff stay null and the anim methods set
     * empty text.
     */
    public DrawableCenterProgressButton(Context context) {
        super(context);
        init();
    }

    public DrawableCenterProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        init();
    }

    public DrawableCenterProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs);
        init();
    }

    private void init() {
        // Sized from the text size so the icon scales with the label.
        drawable = new ProgressDrawable(getTextSize(), this);
        drawable.setColorDefault(getCurrentTextColor());
        drawable.setAnimatable(this);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        if (array == null) return;
        // getIndexCount counts only the attributes actually set, so unset ones keep their field
        // defaults.
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.ProgressButton_textOff) {
                mTextOff = array.getString(attr);
            } else if (attr == R.styleable.ProgressButton_textOn) {
                mTextOn = array.getString(attr);
            } else if (attr == R.styleable.ProgressButton_drawPadding) {
                drawPadding = array.getDimension(attr, 10);
            }
        }
        // A TypedArray must be recycled once it has been read.
        array.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void startRotate() {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        drawable.startRotate();
    }

    /**
     * The text colour is read again on each call because it may have changed since init, which
     * keeps the icon the same colour as the label.
     */
    public void animOn() {
        if (drawable != null) {
            drawable.setColorDefault(getCurrentTextColor());
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        drawable.animFinish();
        setText(mTextOn);
    }

    /**
     * Shows the resource drawable in place of the progress drawable and leaves the text unchanged,
     * while the progress drawable still gets animFinish.
     */
    public void animOn(int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        this.drawable.animFinish();
    }

    public void animOnImmediately() {
        if (drawable != null) {
            drawable.setColorDefault(getCurrentTextColor());
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        drawable.animFinishImmediately();
        setText(mTextOn);
    }

    public void animOff() {
        if (drawable != null) {
            drawable.setColorDefault(getCurrentTextColor());
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        drawable.animError();
        setText(mTextOff);
    }

    public void animOff(int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        this.drawable.animFinish();
        setText(mTextOff);
    }

    public void animOffImmediately() {
        if (drawable != null) {
            drawable.setColorDefault(getCurrentTextColor());
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
        drawable.animErrorImmediately();
        setText(mTextOff);
    }

    /**
     * Clears every compound drawable, but onDraw still uses the progress drawable's width for
     * centring while the field is non-null.
     */
    public void removeDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            Paint paint = getPaint();
            float  w1 = paint.measureText(getText().toString());
            int gap = getCompoundDrawablePadding();

            float w2 = drawable.getIntrinsicWidth();
            // Example: width 200, text 60, icon 20 and gap 10 give w 90 and pl 110, so the content
            // is laid out in the left 90 pixels and then shifted by 55 to span 55 to 145.
            float w = w1 + w2 + gap;
            int pl = (int) (getWidth() - w); //图标加文字之外的剩余宽度
            setPadding(0, 0, pl, 0); //剩余宽度放到右边，内容靠左排列
            canvas.translate((getWidth() - w) / 2f, 0); //画布右移剩余宽度的一半，使图标和文字整体居中
       }
       super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rotation so the drawable stops animating once the button leaves the window.
        drawable.stopRotate();
    }

    @Override
    public void start() {
        startRotate();
    }

    @Override
    public void stop() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setOnAnimFinishListener(ProgressButton.onAnimFinish listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        // Always reports not running, whatever the drawable is doing.
        return false;
    }

    public interface onAnimFinish {
        void onFinish();
    }
}

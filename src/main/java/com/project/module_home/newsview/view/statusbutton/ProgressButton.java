package com.project.module_home.newsview.view.statusbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.Button;

import com.project.module_home.R;

/**
 * The subscribe button of the detail screens: a ProgressDrawable on its left turns while the
 * request runs (startRotate), then animOn shows the tick with textOn ("subscribed") and animOff the
 * plus with textOff. The texts come from the ProgressButton attributes.
 */
public class ProgressButton extends Button implements Animatable {

    public interface onAnimFinish {
        void onFinish();
    }

    private ProgressDrawable drawable;
    private CharSequence mTextOn;
    private CharSequence mTextOff;
    private float drawPadding;
    private onAnimFinish listener;

    public ProgressButton(Context context) {
        super(context);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        mTextOn = array.getString(R.styleable.ProgressButton_textOn);
        mTextOff = array.getString(R.styleable.ProgressButton_textOff);
        drawPadding = array.getDimension(R.styleable.ProgressButton_drawPadding, 0);
        array.recycle();
        init();
    }

    private void init() {
        drawable = new ProgressDrawable(getTextSize(), this);
        drawable.setColorDefault(getCurrentTextColor());
        drawable.setAnimatable(this);
    }

    private void showDrawable() {
        drawable.setColorDefault(getCurrentTextColor());
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setCompoundDrawablePadding((int) drawPadding);
    }

    public void startRotate() {
        showDrawable();
        drawable.startRotate();
    }

    public void animOn() {
        showDrawable();
        drawable.animFinish();
        if (mTextOn != null) {
            setText(mTextOn);
        }
    }

    public void animOff() {
        showDrawable();
        drawable.animError();
        if (mTextOff != null) {
            setText(mTextOff);
        }
    }

    public void setOnAnimFinishListener(onAnimFinish listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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

    @Override
    public boolean isRunning() {
        return false;
    }
}

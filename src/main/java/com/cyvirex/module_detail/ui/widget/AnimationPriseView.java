package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvirex.module_detail.R;

/**
 * The like button of a live page: a tap tells the listener whether the article was liked before
 * (a repeated like) or not yet; it shows the liked state as selected.
 */
public class AnimationPriseView extends AppCompatTextView implements View.OnClickListener {

    public interface OnTouchingListener {
        void onNotPriseClick(View clickView);

        void onPrisedClick(View clickView);

        void onPriseTouch(View touchView);
    }

    private boolean prised;
    private OnTouchingListener listener;

    public AnimationPriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setPrised(false);
    }

    public void setPrised(boolean prised) {
        this.prised = prised;
        setSelected(prised);
        setText(prised ? R.string.module_detail_prised : R.string.module_detail_prise);
    }

    public void setOnTouchingListener(OnTouchingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        listener.onPriseTouch(v);
        if (prised) listener.onPrisedClick(v);
        else listener.onNotPriseClick(v);
    }
}

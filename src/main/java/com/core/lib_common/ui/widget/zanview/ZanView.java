/*
 * A like button made of two stacked icons, a gray one for not liked and a colored one for liked,
 * with only one visible at a time. setPrised stores the state and swaps the icons, optionally
 * playing a scale-in with an overshoot and adding a ShineView over the activity window.
 * setDrawables loads both icons with Glide and, once the colored bitmap arrives, derives a shine
 * color into mShineParams, which is handed to each ShineView. Clicks only report the current state
 * to the listener; the caller must call setPrised to change it.
 */
package com.core.lib_common.ui.widget.zanview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.lib_common.R;
import com.core.lib_common.R2;
import com.core.lib_common.utils.ColorUtils;
import com.selrovel.core.common.glide.GlideApp;

/**
 * 点赞动效
 */

public class ZanView extends RelativeLayout {

    /**
     * Both icons are bound by ButterKnife in initView, which every constructor calls.
     */
    @BindView(R2.id.iv_not_prise)
    ImageView ivNotPrise;
    @BindView(R2.id.iv_prise)
    ImageView ivPrise;
    /**
     * Latest scale animation, kept so a switch to not liked can cancel it mid-run; null until the
     * first animated like.
     */
    private AnimatorSet mAnimatorSetScale;
    private boolean mIsPrised;
    private int mLikeType = 0;//点赞样式
    /**
     * May be null, in which case clicks do nothing.
     */
    public OnTouchingListener mOnTouchingListener;
    ShineView.ShineParams mShineParams = new ShineView.ShineParams();

    public ZanView(Context context) {
        super(context);
        initView(context);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public boolean isPrised() {
        return this.mIsPrised;
    }

    /**
     *
     * @param isPrisedToDown                //是否点赞，ture(点赞),false(没有点赞)
     * @param isNeedAnim       是否需要动画
     */
    public void setPrised(boolean isPrisedToDown, boolean isNeedAnim) {
        // The state is stored before bindView, which reads it to choose the icons.
        this.mIsPrised = isPrisedToDown;
        bindView(isNeedAnim);
    }

    /**
     * 设置是否点赞
     *
     * @param isPrised
     */
    public void setPrised(boolean isPrised) {
        setPrised(isPrised, false);
    }

    /**
     * 设置点赞图片
     *
     * @param imageColorDrawableRes   绘制图片彩色ID
     * @param imageColorGrayDrawableRes   绘制图片灰色ID
     */
    public void setDrawables(@DrawableRes int imageColorDrawableRes,
                             @DrawableRes int imageColorGrayDrawableRes) {
        // The gray icon is loaded plainly; the colored one is loaded as a Bitmap so its listener
        // can read the pixels for the shine color.
        GlideApp.with(this.getContext()).load(imageColorGrayDrawableRes).into(ivNotPrise);
        GlideApp.with(this.getContext()).asBitmap().load(imageColorDrawableRes)
                .listener(new BitmapRequestListener())
                .into(ivPrise);
    }

    private void bindView(boolean anim) {
        if (this.mIsPrised) {
            if (anim) {
                //点赞，执行动画
                startAnim();
            }
            ivPrise.setVisibility(VISIBLE);
            ivNotPrise.setVisibility(INVISIBLE);
        } else {
            // A running scale animation is cancelled so it stops driving the hidden colored icon;
            // the next like starts a new one from scale 0.
            AnimatorSet mAnimatorSetScale = this.mAnimatorSetScale;
            if (mAnimatorSetScale != null && mAnimatorSetScale.isRunning()) {
                //动画未执行完就取消
                mAnimatorSetScale.cancel();
            }
            ivNotPrise.setVisibility(VISIBLE);
            ivPrise.setVisibility(INVISIBLE);
        }
    }

    public void setOnTouchingListener(OnTouchingListener listener) {
        this.mOnTouchingListener = listener;
    }

    public interface OnTouchingListener {
        void onPrisedClick(View view); //已点赞时点击

        void onNotPriseClick(View view); //未点赞时点击
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        View viewZanView = LayoutInflater.from(context).inflate(R.layout.module_biz_widget_zan_view, this, true);
        ButterKnife.bind(this, viewZanView);
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Branches on the stored state at click time; the state itself is not toggled
                // here.
                if (ZanView.this.isPrised()) {
                    if (ZanView.this.mOnTouchingListener != null) {
                        ZanView.this.mOnTouchingListener.onPrisedClick(view);
                    }

                } else {
                    if (ZanView.this.mOnTouchingListener != null) {
                        ZanView.this.mOnTouchingListener.onNotPriseClick(view);
                    }
                }
            }
        });
    }

    private void shinViewAnim() {
        ShineView shine2View = new ShineView(this.getContext(), this, this.mShineParams);
        // The shine is added only when the context is an Activity itself; a wrapped context skips
        // it.
        if (this.getContext() instanceof Activity) {
            ViewGroup decorView = (ViewGroup) ((Activity) this.getContext()).getWindow().getDecorView();
            // Sized to the whole decor view, the ShineView lies over the full window rather than
            // just this view.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(decorView.getWidth(), decorView.getHeight());
            decorView.addView(shine2View, lp);
        }
    }

    private void startAnim() {
        // A fresh set on each call, so the field always points to the latest run.
        this.mAnimatorSetScale = new AnimatorSet();
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(this.ivPrise, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(this.ivPrise, "scaleY", new float[]{0.0F, 1.0F});
        this.mAnimatorSetScale.setDuration(400L);
        // The overshoot makes the icon grow past full size before settling at 1 after 400 ms.
        this.mAnimatorSetScale.setInterpolator(new OvershootInterpolator());
        this.mAnimatorSetScale.play(animatorScaleX).with(animatorScaleY);
        animatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Hides the gray icon once the scale is half done, if it is still visible.
                if ((double) valueAnimator.getAnimatedFraction() >= 0.5D && ZanView.this.ivNotPrise.getVisibility() == VISIBLE) {
                    ZanView.this.ivNotPrise.setVisibility(INVISIBLE);
                }

            }
        });
        this.mAnimatorSetScale.start();
        // The shine starts in the same call as the scale.
        shinViewAnim();
    }

    private class BitmapRequestListener implements RequestListener<Bitmap> {
        private BitmapRequestListener() {
        }

        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            ZanView.this.generateImageColor(resource);
            // Returning false lets Glide still put the bitmap into ivPrise.
            return false;
        }

        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false leaves failure handling to Glide's normal path.
            return false;
        }
    }


    /**
     * 生成图片颜色
     *
     * @param bitmap
     */
    public void generateImageColor(final Bitmap bitmap) {
        // Palette works asynchronously, so smallShineColor changes only when the callback runs;
        // until then mShineParams keeps its earlier value.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            public void onGenerated(Palette palette) {
                //默认需设置一个颜色
                int defaultColor = ShineView.DEFAULT_SHINE_COLOR;
                int shineColor = palette.getVibrantColor(defaultColor);
                // getVibrantColor returns the default when no vibrant swatch exists, so a match
                // falls back in turn to the black check, the white check, then
                // ColorUtils.getMostColor. A vibrant color that happens to equal the default also
                // takes this path.
                if (shineColor == defaultColor) {
                    if (ColorUtils.isBitmapBlack(bitmap)) {
                        shineColor = Color.BLACK;
                    } else if (ColorUtils.isBitmapWhite(bitmap)) {
                        shineColor = Color.WHITE;
                    } else {
                        shineColor = ColorUtils.getMostColor(bitmap);
                    }
                }
                // Only the small shine color is derived from the image.
                ZanView.this.mShineParams.smallShineColor = shineColor;
            }
        });
    }


}

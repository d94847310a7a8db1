// Stand-in for SuperLike (com.sum.slike.SuperLikeLayout, not served): each launch at a point bursts a few of the
// provider's images out from it (they fly up and fade within 800 ms); launches less than a second apart count as a
// combo, whose number is drawn above the point with the provider's digits.
package com.sum.slike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperLikeLayout extends View {
    private static final long DURATION = 800;
    private static final long COMBO_WINDOW = 1000;
    private static final int PER_LAUNCH = 6;

    private final List<Particle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private BitmapProvider.Provider provider;
    private ValueAnimator animator;
    private long lastLaunch;
    private int combo;
    private float comboX;
    private float comboY;

    private static class Particle {
        Bitmap bitmap;
        float x, y, vx, vy;
        long start;
    }

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    public void launch(int x, int y) {
        if (provider == null) return;
        long now = SystemClock.uptimeMillis();
        combo = now - lastLaunch < COMBO_WINDOW ? combo + 1 : 1;
        lastLaunch = now;
        comboX = x;
        comboY = y;
        for (int i = 0; i < PER_LAUNCH; i++) {
            Bitmap bitmap = provider.getRandomBitmap();
            if (bitmap == null) continue;
            Particle p = new Particle();
            p.bitmap = bitmap;
            p.x = x;
            p.y = y;
            double angle = Math.PI + random.nextDouble() * Math.PI;
            float speed = 0.3f + random.nextFloat() * 0.5f;
            p.vx = (float) Math.cos(angle) * speed;
            p.vy = (float) Math.sin(angle) * speed;
            p.start = now;
            particles.add(p);
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.addUpdateListener(a -> {
                long t = SystemClock.uptimeMillis();
                particles.removeIf(p -> t - p.start > DURATION);
                invalidate();
            });
        }
        if (!animator.isRunning()) animator.start();
        animator.setCurrentPlayTime(0);
    }

    public void release() {
        if (animator != null) animator.cancel();
        particles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        for (Particle p : particles) {
            long t = now - p.start;
            paint.setAlpha((int) (255 * Math.max(0, 1 - (float) t / DURATION)));
            canvas.drawBitmap(p.bitmap, p.x + p.vx * t - p.bitmap.getWidth() / 2f, p.y + p.vy * t - p.bitmap.getHeight() / 2f, paint);
        }
        if (combo > 1 && now - lastLaunch < DURATION) {
            paint.setAlpha(255);
            String digits = String.valueOf(combo);
            float left = comboX;
            for (int i = 0; i < digits.length(); i++) {
                Bitmap digit = provider.getNumberBitmap(digits.charAt(i) - '0');
                if (digit == null) break;
                canvas.drawBitmap(digit, left, comboY - digit.getHeight() * 2f, paint);
                left += digit.getWidth();
            }
        }
    }
}

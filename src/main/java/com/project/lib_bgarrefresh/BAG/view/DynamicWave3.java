/*
 * Fills a wave built from quadratic Bézier segments through points set a quarter wavelength apart,
 * draws a percentage label below it, and scrolls it sideways. The size callbacks build the point
 * list, alternating the rest line with points one amplitude below and above it. onDraw closes the
 * path from the points to the bottom edge, fills it, draws the label, and calls advance to shift
 * every point right. Once the shift reaches a full wavelength, the points jump back to their start
 * positions, where the pattern looks the same. A Timer task drives the redraws.
 */
package com.project.lib_bgarrefresh.BAG.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 模拟三角函数生成贝塞尔曲线的点，最后生成水波
 */
public class DynamicWave3 extends View {
    /**
     * Pixels the wave moves per frame, added to phase, offsetX and every point's x.
     */
    public final static float WAVE_STEP = 10;
    private float amplitude = 80;
    private float waveLength = 200;
    /**
     * Distance moved since the last reset; wrapped at waveLength in advance.
     */
    private float phase;
    private int width;
    private int height;
    private float centerY;
    /**贝塞尔数据点*/
    private List<WavePoint> points;
    private Path wavePath;
    private Paint wavePaint;
    private Paint textPaint;
    /**
     * Left x of the closing bottom edge, kept equal to the first point's x.
     */
    private float offsetX;
    /**
     * Lets onMeasure build its points only on its first call.
     */
    private boolean measured = false;
    private MessageTimerTask messageTask;
    private Timer timer;
    private TimerTask timerTask;
    private boolean running = false;

    public DynamicWave3(Context context) {
        super(context);
        initView();
    }

    public DynamicWave3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DynamicWave3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**初始化视图*/
    private void initView() {
        points = new ArrayList<WavePoint>();

        wavePaint = new Paint();
        // 设置抗锯齿
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(0xffffffff);
        wavePaint.setStrokeWidth(3);

        textPaint = new Paint();
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);

        wavePath = new Path();
    }
    /**
     * Keeps one Timer and replaces any running task with a new one, since a TimerTask cannot be
     * scheduled twice. Redraws start after 50 ms and repeat every 20 ms through postInvalidate
     * from the Timer thread.
     */
    public void startWave() {
        if (timer == null) {
            timer = new Timer();
        }
        if (running && timerTask!= null) {
            timerTask.cancel();
            running = false;
        }

        if (!running) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    postInvalidate();
                }
            };
            timer.schedule(timerTask, 50, 20);
            running = true;
        }
    }

    public void stopWave() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A wave that ran when the view was detached starts again on a new timer.
        if (timer == null && running) {
            startWave();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels and drops the Timer but leaves running set, which lets onAttachedToWindow see a
        // wave to restart.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 在平衡位置的上下放两个点，通过这两个点来产生波峰和波谷
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // At least one point must exist, from onMeasure or onSizeChanged, before the first draw.
        // In each quadTo, odd points are control points and even points are end points. With nine
        // points the loop runs i = 0, 2, 4, 6 and stops with i at 8, the last point.
        wavePath.reset();
        wavePath.moveTo(points.get(0).getX(), points.get(0).getY());
        int i = 0;
        for (; i < points.size() - 2; i+=2) {
            // 以平衡位置为基准产生波峰和波谷（由两个波点和平衡位置的点同为控制点）
            wavePath.quadTo(points.get(i + 1).getX(), points.get(i + 1).getY(), points.get(i + 2).getX(),
                    points.get(i + 2).getY());
        }
        // 绘制封闭波
        wavePath.lineTo(points.get(i).getX(), height);
        // The path drops from the last point to the bottom, runs back to offsetX, which matches
        // the first point's x, and closes, so the area below the curve is filled.
        wavePath.lineTo(offsetX, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);

        // 绘制文字
        String percent = (int) ((1 - centerY / height) * 100) + "%";
        // The label shows the rest line's height above the bottom as a percent and sits halfway
        // between the wave's lowest point and the bottom. For height 200, centerY 100 and
        // amplitude 50 it reads 50% at y 175.
        canvas.drawText(percent, width / 2, centerY + amplitude
                + (height - centerY - amplitude) / 2, textPaint);

        // 向前推进
        advance();
    }

    /**向前推进*/
    private void advance() {
        // With waveLength 400, phase reaches 400 after 40 frames of 10 px, and resetPoints moves
        // every point back by exactly that one wavelength.
        phase += WAVE_STEP;
        offsetX += WAVE_STEP;
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setX(points.get(i).getX() + WAVE_STEP);
        }
        if (phase >= waveLength) {
            phase = 0;
            resetPoints();
        }

    }

    /**重置数据点*/
    private void resetPoints() {
        // Restores each x to i * waveLength / 4 - waveLength, the value it had when the list was
        // built; y values stay unchanged.
        offsetX = -waveLength;
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setX(i * waveLength / 4 - waveLength);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs its setup once: rest line at the bottom edge, amplitude width / 2.5 and a
        // wavelength of four widths. multiple is round(width / (4 * width) + 0.5) = round(0.75) =
        // 1 for any positive width, giving 4 * 1 + 5 = 9 points.
        if (!measured) {
            measured = true;
            // 此处的控件总高度
            height = getMeasuredHeight();
            width = getMeasuredWidth();
            centerY = height;
            amplitude = width / 2.5f;
            waveLength = 4 * width;
            offsetX = -waveLength;

            // 生成数据点
            int multiple = (int) Math.round(width / waveLength + 0.5);
            for (int i = 0; i < 4 * multiple + 5; i++) {
                float x = i * waveLength / 4 - waveLength;
                float y = 0;
                switch (i % 4) {
                    case 0:
                    case 2:
                        y = centerY;
                        break;
                    case 1:
                        y = centerY + amplitude;
                        break;
                    case 3:
                        y = centerY - amplitude;
                        break;
                    default:
                        break;
                }
                WavePoint point = new WavePoint(x, y);
                points.add(point);
            }
        }

    }

    @Override
    protected  void   onSizeChanged(int    w,int    h,int    oldw,int    oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Replaces the point list on each size change, including the points from onMeasure: rest
        // line at mid-height, amplitude a quarter of the height and one wavelength per width. For
        // w 400 and h 200, the nine points sit at x -400, -300 ... 400 with y repeating 100, 150,
        // 100, 50 and ending at 100.
        height = h;
        width = w;
        // h / 2 is an integer division, so an odd height such as 201 puts the rest line at 100
        // rather than 100.5.
        centerY = h / 2;
        amplitude = h / 4f;
        waveLength = w;
        offsetX = -waveLength;
        points.clear();
        // 生成数据点
        for (int i = 0; i < 9; i++) {
            float x = i * waveLength / 4 - waveLength;
            float y = 0;
            switch (i % 4) {
                case 0:
                case 2:
                    y = centerY;
                    break;
                case 1:
                    y = centerY + amplitude;
                    break;
                case 3:
                    y = centerY - amplitude;
                    break;
                default:
                    break;
            }
            WavePoint point = new WavePoint(x, y);
            points.add(point);
        }
    }

    /**贝塞尔使用的结构点*/
    class WavePoint {
        /**
         * advance and resetPoints change only x; y keeps the value given when the point is built.
         */
        private float x;//横坐标
        private float y;//纵坐标

        public WavePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
    /**
     * On each timer run it sends an empty Message, taken from obtainMessage, to the given Handler,
     * which handles it on that Handler's thread.
     */
    class MessageTimerTask extends TimerTask {
        Handler handler;
        public MessageTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
        }
    }
}

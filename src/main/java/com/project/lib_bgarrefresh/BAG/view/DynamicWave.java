/*
 * Draws three overlapping filled sine waves along the bottom of the view and scrolls them
 * sideways. onSizeChanged fills one sine table per wave, with one period across the width, and
 * resets the offsets. Each onDraw rotates the tables by the current offsets through shiftWaves. It
 * then paints a vertical line per pixel column from the bottom up to the wave height and advances
 * the offsets. startWave drives redraws from a Timer and stopWave releases it. The tables must
 * exist from onSizeChanged before the first draw.
 */
package com.project.lib_bgarrefresh.BAG.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.project.lib_bgarrefresh.BAG.util.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 动态进度控件 无遮罩
 */
public class DynamicWave extends View {

    private DrawFilter drawFilter;
    // 振幅
    private final static float AMPLITUDE1 = 20;
    private final static float AMPLITUDE2 = 25;
    private final static float AMPLITUDE3 = 20;
    //初始速度
    private final static int DEFAULT_SPEED1 = 15;
    private final static int DEFAULT_SPEED2 = 15;
    private final static int DEFAULT_SPEED3 = 15;
    //波初始偏移量
    private final  static int ZERO_OFFSET = 0;
    //波峰深度
    private float[] wave1;
    private float[] wave2;
    private float[] wave3;
    /**
     * The shifted arrays are reused each frame as the rotated copies that onDraw reads; they have
     * the same length as the wave tables, which is the view width.
     */
    private float[] shiftedWave1;
    private float[] shiftedWave2;
    private float[] shiftedWave3;
    private float angleStep;
    /**
     * Pixels added to each offset per frame, after the constructor scales the defaults through
     * DensityUtil.cale2px.
     */
    private int speed1;
    private int speed2;
    private int speed3;
    // 波偏移量
    private int offset1;
    private int offset2;
    private int offset3;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private int width;
    private int height;
    private TimerTask timerTask;
    private Timer timer;
    private boolean running = false;



    /**
     * Rotates each table left by its offset into the shifted array in two copies. For example,
     * width 1080 and offset1 30 gives index 1050, so wave1[30..1079] lands at 0..1049 and
     * wave1[0..29] fills 1050..1079. The offset must stay between 0 and the array length for both
     * copy lengths to be valid.
     */
    private void shiftWaves() {
        int index;
        // 向左平移
        index = wave1.length - offset1;//波长总像素长度 - 水平偏移量 = 平移后的波开头
        // 波形数组wave1中的后面的元素复制到shiftedWave1中的开头位置,复制数量为index个，开始位置分别为 offset1、0
        System.arraycopy(wave1, offset1, shiftedWave1, 0, index);
        System.arraycopy(wave1, 0, shiftedWave1, index, offset1);

        index = wave2.length - offset2;
        System.arraycopy(wave2, offset2, shiftedWave2, 0, index);
        System.arraycopy(wave2, 0, shiftedWave2, index, offset2);

        index = wave3.length - offset3;
        System.arraycopy(wave3, offset3, shiftedWave3, 0, index);
        System.arraycopy(wave3, 0, shiftedWave3, index, offset3);
    }

    /**
     * 水波核心参数配置
     */
    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 将dp转化为主流手机的px值
        speed1 = DensityUtil.cale2px(context,DEFAULT_SPEED1);
        speed2 = DensityUtil.cale2px(context,DEFAULT_SPEED2);
        speed3 = DensityUtil.cale2px(context,DEFAULT_SPEED3);
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint1.setAntiAlias(true);
        paint2.setAntiAlias(true);
        paint3.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint2.setStyle(Paint.Style.FILL);
        paint3.setStyle(Paint.Style.FILL);
        // Wave1 is opaque white and the other two use lower alpha, so where they are painted over
        // wave1 they show as lighter bands.
        paint1.setColor(0xffffffff);
        paint2.setColor(0x88ffffff);  //透明度
        paint3.setColor(0x33ffffff);
        paint1.setStrokeWidth(3);
    }
    /**
     * Creates the Timer and the task only when missing, and schedules only when not running, so
     * repeated calls do not stack tasks. The task calls postInvalidate because it runs on the
     * Timer's own thread, giving a redraw about every 10 ms.
     */
    public void startWave() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    postInvalidate();
                }
            };


        }
        if (timer != null && timerTask != null && !running) {
            running = true;
            timer.schedule(timerTask, 1, 10);
        }
    }
    /**
     * Cancels and drops both the Timer and the task, since a cancelled Timer or TimerTask cannot
     * be scheduled again; the next startWave builds new ones.
     */
    public void stopWave() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 更新波偏移量的数组
        shiftWaves();
        // One vertical line per column runs from the bottom edge up to the wave: wave1 rests 100
        // px above the bottom, wave2 130 px and wave3 150 px, each moving by its amplitude. The
        // taller translucent waves are painted after wave1.
        for (int i = 0; i < width; i++) {
            canvas.drawLine(i, height , i, height - shiftedWave1[i]-100, paint1);

            canvas.drawLine(i, height, i, height - shiftedWave2[i]-130 , paint2);
            canvas.drawLine(i, height , i, height - shiftedWave3[i]-150, paint3);
        }
        // Offsets grow by the speed each frame and return to zero once they pass the width, so the
        // next shiftWaves sees an offset no larger than the array length.
        offset1 += speed1;
        offset2 += speed2;
        offset3 += speed3;
        if (offset1 >= width)
            offset1 = 0;
        if (offset2 > width)
            offset2 = 0;
        if (offset3 > width)
            offset3 = 0;
    }

    @Override
    protected  void   onSizeChanged(int    width,int    height,int    oldw,int    oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Rebuilds every table at the new width and restarts the offsets at zero, so an offset
        // from the old width never indexes the new arrays.
        this.width = width;
        this.height = height;
        offset1 = 0;
        offset2 = 0;
        offset3 = 0;
        wave1 = new float[width];
        wave2 = new float[width];
        wave3 = new float[width];
        shiftedWave1 = new float[width];
        shiftedWave2 = new float[width];
        shiftedWave3 = new float[width];
        // One full sine period spans the width; for example, width 1080 gives about 0.0058 radians
        // per pixel.
        angleStep = (float) (2 * Math.PI/width);

        // 根据view的宽度，生成三个波形的坐标数组
        for (int i = 0; i < this.width; i++) {
            wave1[i] = (float) (ZERO_OFFSET + AMPLITUDE1 * Math.sin(i * angleStep));
            // The width / 5 and width / 2 terms are integer divisions added as radians, which
            // shifts wave2 and wave3 in phase against wave1.
            wave2[i] = (float) (ZERO_OFFSET + AMPLITUDE2 * Math.sin(i * angleStep + this.width / 5));
            wave3[i] = (float) (ZERO_OFFSET + AMPLITUDE3 * Math.sin(i * angleStep + this.width / 2));
        }
    }
}

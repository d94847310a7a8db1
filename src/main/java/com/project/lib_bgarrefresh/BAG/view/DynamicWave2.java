/*
 * Draws three filled sine-wave bands at the bottom of the view and moves them by changing each
 * wave's phase on every frame. Each onDraw rebuilds the three reused Paths from the current width,
 * height and phases, fills them, then advances the phases; the Timer task only requests redraws.
 * startWave and stopWave control the task. The attach and detach callbacks stop the Timer while
 * the view is off screen and restart the wave on reattach if it was running.
 */
package com.project.lib_bgarrefresh.BAG.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class DynamicWave2 extends View {
    //前浪
    private Path path1 = new Path();
    //中浪
    private Path path2 = new Path();
    //后浪
    private Path path3 = new Path();
    /**
     * 前浪的颜色
     */
    private int color1 = Color.parseColor("#ffffff");
    /**
     * 中浪的颜色
     */
    private  int color2 = Color.parseColor("#88ffffff");
    /**
     * 背景浪的颜色
     */
    private  int color3 = Color.parseColor("#33ffffff");
    /**
     * 动画是否正在运行
     */
    private  boolean running = false;
    /**
     * Set on detach to whether the wave was running, and read on attach to decide whether to
     * restart it.
     */
    private boolean wavePending = false;
    private boolean waveVisible = false;
    private static final int DEFAULT_WAVE_COUNT = 2;
    private static final int DEFAULT_LAYER_COUNT = 2;
    /**
     * 默认移动速度
     */
    private static final int DEFAULT_STEP = 2;
    /**
     * 前浪每次移动的步长
     */
    private int speed1 = 6;

    /**
     * 中浪每次移动的步长
     */
    private int speed2 = 6;
    /**
     * 后浪每次移动的步长
     */
    private int speed3 = 6;
    private TimerTask timerTask;

    /**
     * Phases are added straight to the sine angle, so they act as radians; each grows by its speed
     * every frame and is wrapped against the width in onDraw.
     */
    private int phase1;
    private int phase2;
    private int phase3;
    private Paint paint3;
    private Paint paint1 = new Paint();
    private Paint paint2;
    private int height;
    private int width;
    private Timer timer;
    private float angleStep;

    /**
     * 构建浪的路径
     */
    private Path buildWave1Path( ) {

        // Starts at the bottom-left corner and traces width + 1 samples of a 20 px sine centred 80
        // px above the bottom. It then returns along the bottom edge and closes, so the fill
        // covers everything under the curve. The same Path object is reset and returned on each
        // call.
        path1.reset();
        path1.moveTo(0, height);

        angleStep = (float) (2 * Math.PI/width);

        float i = 0;
        for(;i <=width ; i++){
            // The doubled plus is a unary plus on phase1, so the angle is just i * angleStep +
            // phase1.
            float y1 = (float) (20 * Math.sin(i * angleStep +  + phase1));
            path1.lineTo( i,  height - y1 - 80);
        }
        // 闭合到底边
        path1.lineTo(width, height);
        path1.lineTo(0, height);
        path1.close();
        return path1;
    }
    private Path buildWave2Path( ) {
        path2.reset();
        path2.moveTo( 0, height);
        //画波浪
        angleStep = (float) (2 * Math.PI/width);
        float i = 0;
        for(;i <=width ; i++){
            //波峰
            float y2 = (float) (25 * Math.sin(i * angleStep + phase2 + width/5));
            path2.lineTo(i,  height - y2 - 130);
        }
        path2.lineTo( width, height);
        path2.lineTo(0, height);
        path2.close();
        return path2;
    }

    private Path buildWave3Path( ) {

        path3.reset();
        path3.moveTo(0,height);
        //画波浪
        angleStep = (float) (2 * Math.PI/width);

        float i = 0;
        for(;i <=width ; i++){
            float y3 = (float) (20 * Math.sin(i * angleStep + phase3 ));
            path3.lineTo( i,  height - y3 - 150);
        }

        // 闭合到底边
        path3.lineTo(width, height);
        path3.lineTo(0, height);
        path3.close();
        return path3;
    }

    /**
     * 开始重绘浪的轨迹
     */
    public void startWave(){

        // A TimerTask can be scheduled only once, so a running one is cancelled and replaced. The
        // timer is kept across stops and made again if it was released on detach.
        if( timerTask != null && running){
            timerTask.cancel();

            running = false;
        }
        if( ! running ){
            timerTask = new TimerTask(){
                @Override
                public void run(){
                    postInvalidate();
                }
            };
            if (timer == null) {
                timer = new Timer();
            }
            // First redraw after 50 ms, then every 20 ms; postInvalidate is used because the task
            // runs on the Timer thread.
            timer.schedule(timerTask, 50, 20);
            running = true;
        }
    }
    /**
     * Cancels only the task and keeps the Timer, so startWave can schedule a fresh task on it; the
     * Timer itself is released in onDetachedFromWindow.
     */
    public void stopWave(){
        if(timerTask != null && running){
            timerTask.cancel();
            running = false;
        }
    }

    public DynamicWave2(Context context) {
        this(context,null);
    }
    public DynamicWave2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Path.reset keeps the fill type, so the EVEN_ODD setting made here lasts across the per-frame
     * rebuilds in the build methods.
     */
    public DynamicWave2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint1.setColor(color1);
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint2 = new Paint();
        paint2.setColor(color2);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint3 = new Paint();
        paint3.setColor(color3);
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        path1.setFillType(Path.FillType.EVEN_ODD);
        path2.setFillType(Path.FillType.EVEN_ODD);
        path3.setFillType(Path.FillType.EVEN_ODD);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(buildWave1Path(), paint1);
        canvas.drawPath( buildWave2Path(), paint2);
        canvas.drawPath( buildWave3Path(), paint3);


        // With speed 6 and width 1080, phase1 runs 0, 6, 12 ... 1074, then reaches 1080 and wraps
        // to 0.
        phase1 += speed1;
        phase2 += speed2;
        phase3 += speed3;

        if (phase1 >= width)
            phase1 = 0;
        if (phase2 >= width)
            phase2 = 0;
        if (phase3 >= width)
            phase3 = 0;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if the wave was running at the last detach; startWave makes a new Timer
        // because detach set it to null.
        if (wavePending) {
            wavePending = false;
            startWave();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // wavePending must be read before stopWave, which clears running. The Timer is then
        // cancelled and dropped so its thread stops while the view is detached.
        wavePending = running;
        stopWave();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected  void   onSizeChanged(int    width,int    height,int    oldw,int    oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // Only stores the size; the paths read it on the next draw.
        this.height = height;
        this.width = width;
    }
}

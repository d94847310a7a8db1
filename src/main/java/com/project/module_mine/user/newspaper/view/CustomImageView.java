/*
 * Draws a rectangle over the view using bounds and a mode that arrive through the ObserArray
 * update call, which onDraw then reads. The "down" mode fills the rectangle with the
 * black_transtent color from resources. The "up" and "rest" modes fill it with fully transparent
 * color.
 */
package com.project.module_mine.user.newspaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.project.common.observer.ObserArray;
import com.project.module_mine.R;

/**
 * @Description: 自定义imageview 用于绘制进度
 */
public class CustomImageView extends ImageView implements ObserArray {
    private Context context;//上下文对象
    private Paint paint = new Paint();//绘制进度

    private String up_down="";//绘制进度开关参数  "up"  "down"  "rest"
    /**
     * The order is left, right, top, bottom, so onDraw passes indices 0, 2, 1, 3 to Rect(left,
     * top, right, bottom). For example, {10, 50, 0, 20} gives a 40 by 20 rectangle at (10, 0).
     */
    private int[] arr_size=new int[4];//绘制进度的宽高 第一个元素start_x 第二个元素end_x 第三个元素start_y 第四个元素 end_y

    private Rect rect;

    public CustomImageView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any mode other than the three strings, including the initial empty string, draws nothing
        // here.
        if ("down".equals(up_down)){
            rect = new Rect(arr_size[0], arr_size[2], arr_size[1],arr_size[3]);
            paint.setColor(context.getResources().getColor(R.color.black_transtent));
            canvas.drawRect(rect, paint);
        }
        if ("up".equals(up_down)){
            rect = new Rect(arr_size[0], arr_size[2], arr_size[1],arr_size[3]);
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(rect, paint);
        }
        if ("rest".equals(up_down)){
            rect = new Rect(arr_size[0], arr_size[2], arr_size[1],arr_size[3]);
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void update(String up_down, int[] arr_size) {
        this.up_down=up_down;
        this.arr_size=arr_size;
    }
}

/*
 * Draws a string four times in faint gray, each copy tilted by rotate degrees, onto a white
 * bitmap, and returns it as a drawable that repeats in both directions. setWaterMarkTextBg
 * installs that drawable as a view's background. measurementWitch and measurementHigth split the
 * measured text width into horizontal and vertical extents, and these size the tile. The first
 * call on an instance fixes sWitchPx and sHigthPx, while sText, textLength and oneTextPx are
 * overwritten on every call.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.view.View;

import com.selrovel.core.utils.AppContextUtils;

/**
 * 用于绘制水印文字 支持字符串可中文
 */
public class WaterMarkTextUtil {
    /**
     * The size is in sp. AppContextUtils.sp2px turns it into oneTextPx, which also serves as
     * padding between the stamps.
     */
    final int textSize = 12;
    //水印的字符间隔
    int offset = 60;
    /*
     * 前面一串字符距离水印的右边距离
     * */
    int right = 120;
    /*
     * 前面一串字符距离上方距离
     * */
    int top = 90;
    //生成的字符串的宽度
    int sWitchPx;
    //生成的字符串的高度
    int sHigthPx;
    /*
     * 设置文字的旋转角度
     * */
    float rotate = 20;
    //要绘制的文字长度
    int textLength;
    //原字符串
    String sText = "";
    //绘制单文字的大小px
    int oneTextPx;

    /**
     * I.新建一个android.graphics.Bitmap对象
     * II.然后在对应的Bitmap上创建一个Canvas 对象
     * III.设定文字画笔
     * IV.画到Canvas上
     * V.然后创建一个 BitmapDrawable对象并返回
     *
     * @param context
     * @param res     ： java.lang.String
     * @return 平铺的水印背景，出错时为 null
     */
    public BitmapDrawable drawTextToBitmap(Context context, String res) {
        try {
            sText = res;
            // 新建画笔，并设置为合适的参数
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.density = context.getResources().getDisplayMetrics().density;
            //首先获取单个字符串的宽度
            oneTextPx = AppContextUtils.sp2px(textSize);
            textPaint.setTextSize(oneTextPx);
            textLength = (int) textPaint.measureText(sText);


            //测量绘制字符的长度
            final int drawTextWidth = (int) textPaint.measureText(sText);
            // This branch runs only while sWitchPx is zero. A later call with text of a different
            // length therefore still spaces its fourth stamp by the first text's width.
            if (sWitchPx == 0) {//只设置一次，其实就是用要显示的字符作为标准字符
                sWitchPx = measurementWitch(drawTextWidth);
                sHigthPx = measurementHigth(drawTextWidth);
            }
            //根据长度宽度获取新bitmap的测量长度
            final int bitWight = measurementWitch(textLength) +
                    sWitchPx + oneTextPx * 2 +
                    offset +//后面一个字符的后半边距
                    right;//前面一个字符的前半边距


            // With oneTextPx 36 and a text width of 100 on both the first and the current call,
            // the height is (32 + 36) * 2 + 180 = 316 and the width is 95 + 95 + 72 + 60 + 120 =
            // 442. This fits two rows of two stamps.
            final int bitHigth = (measurementHigth(textLength) + oneTextPx) * 2 + top * 2;

            // 新建位图，根据实际需要设定
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(bitWight, bitHigth, Bitmap.Config.ARGB_8888);

            // 根据位图创建画布，即文字要在其中绘制
            Canvas canvas = new Canvas(bitmap);

            /**
             * 注：文件水印背景是白色
             */
            canvas.drawColor(Color.WHITE);


            // 新建画笔，并设置为合适的参数
            TextPaint textPaint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint2.density = context.getResources().getDisplayMetrics().density;
            textPaint2.setColor(Color.GRAY);
            // An alpha of 90 out of 255 keeps the gray text faint against the white fill.
            textPaint2.setAlpha(90);
            textPaint2.setStyle(Paint.Style.FILL);
            //抗锯齿
            textPaint2.setAntiAlias(true);
            textPaint2.setTextAlign(Paint.Align.LEFT);
            textPaint2.setFakeBoldText(false);
            textPaint2.setTextSkewX(0);
            textPaint2.setTextSize(oneTextPx);

            // Each stamp rotates the canvas by -rotate, draws at the origin, then rotates back, so
            // the next translate moves along unrotated axes. The second stamp sits one extent plus
            // offset and oneTextPx to the right of the first. The third returns left and moves one
            // row down. The fourth steps right by sWitchPx plus the same gaps.
            canvas.translate(oneTextPx, oneTextPx + measurementHigth(textLength) + top);
            canvas.rotate(-rotate);
            canvas.drawText(sText, 0, 0, textPaint2);
            canvas.rotate(rotate);
            canvas.translate(measurementWitch(textLength) + offset +
                    oneTextPx, 0);
            canvas.rotate(-rotate);
            canvas.drawText(sText, 0, 0, textPaint2);

            canvas.rotate(rotate);
            canvas.translate(-(measurementWitch(textLength) + offset + oneTextPx),
                    oneTextPx + measurementHigth(textLength) + top);
            canvas.rotate(-rotate);
            canvas.drawText(sText, 0, 0, textPaint2);
            canvas.rotate(rotate);
            canvas.translate(sWitchPx + offset + oneTextPx, 0);
            canvas.rotate(-rotate);
            canvas.drawText(sText, 0, 0, textPaint2);

            canvas.save();
            canvas.restore();
            BitmapDrawable bmpDraw = new BitmapDrawable(context.getResources(), bitmap);
            // Repeat tiling lets the single tile cover a view of any size.
            bmpDraw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bmpDraw.setDither(true); //防抖动
            return bmpDraw;
        } catch (Exception e) {
            // Any exception while measuring or drawing returns null. setWaterMarkTextBg passes
            // that null on, which leaves the view with no background.
            return null;
        }
    }

    /*
     * 向上取整一早结果
     * */
    public static int ceilInt(double dv) {
        // Rounding up, for example 31.62 to 32, keeps a fractional extent from losing a pixel.
        return (int) Math.ceil(dv);
    }

    /*
     * 根据边长具体算法 使边长的对应高度对称于中心
     * 中心为边长的2分之一 就是中心在x轴左右对称 y轴上下对称 已知x 求y
     * y=sqrt(x*x/10)
     * */
    private int measurementHigth(int x) {
        // x * x is divided by 10 in integer arithmetic before the root is taken. So x 100 gives
        // sqrt(1000) ≈ 31.62, rounded up to 32, which is about 0.316 of x.
        double y = (x * x) / 10;
        y = Math.sqrt(y);
        return ceilInt(y);
    }

    /*
     * 根据边长具体算法 使边长的对应宽度对称于中心
     * 中心为边长的2分之一 就是中心在x轴左右对称 y轴上下对称 已知x 求y
     * y=sqrt(x*x/10*9)
     * */
    private int measurementWitch(int x) {
        double y;
        // Nine tenths of x squared goes under the root, about 0.949 of x. For example, x 100 gives
        // sqrt(9000) ≈ 94.87, rounded up to 95.
        y = (x * x) / 10;
        y = y * 9;
        y = Math.sqrt(y);
        return ceilInt(y);
    }

    /*
     * 根据文字设置水印
     * */
    public void setWaterMarkTextBg(View view, Context context, String text) {
        BitmapDrawable bitmap = drawTextToBitmap(context, text);
        // 设置背景
        view.setBackground(bitmap);
    }
}

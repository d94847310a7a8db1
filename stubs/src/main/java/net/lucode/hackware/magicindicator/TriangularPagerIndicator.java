// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, TriangularPagerIndicator): a line along the
// bottom with a triangle under the selected title that slides as the pager scrolls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class TriangularPagerIndicator extends PositionIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mLineHeight;
    private final float mTriangleWidth;
    private final float mTriangleHeight;
    private float mAnchorX;

    public TriangularPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mTriangleWidth = 14 * density;
        mTriangleHeight = 8 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - mLineHeight;
        canvas.drawRect(0, bottom, getWidth(), getHeight(), mPaint);
        mPath.reset();
        mPath.moveTo(mAnchorX - mTriangleWidth / 2, bottom);
        mPath.lineTo(mAnchorX, bottom - mTriangleHeight);
        mPath.lineTo(mAnchorX + mTriangleWidth / 2, bottom);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PositionData current = position(position);
        PositionData next = position(position + 1);
        if (current == null) return;
        mAnchorX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
        invalidate();
    }
}

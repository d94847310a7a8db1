/*
 * A FrameLayout that derives its height from the width it is offered once both ratios are set, and
 * sizes its first child to match exactly. If either ratio is 0, which is its starting value, it
 * measures like a plain FrameLayout.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 限制容器的宽高占比
 */
public class PlayerContainer extends FrameLayout{
    private float widthRatio;   //容器宽度占比
    private float heightRatio;  //容器高度占比
    public PlayerContainer(@NonNull Context context) {
        super(context);
    }

    public PlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(widthRatio == 0 || heightRatio == 0){
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }else{
            int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times heightRatio divided by widthRatio, truncated. Width 1080 with
            // ratios 16 and 9 gives 1080*9/16 = 607.5, so 607.
            int measureHeight = (int) (measureWidth * heightRatio / widthRatio);
            setMeasuredDimension(measureWidth,measureHeight);

            int count = getChildCount();
            if(count > 0){
                View view = getChildAt(0);
                // EXACTLY forces the child to the container's computed size, whatever its own
                // layout params ask for.
                int widthSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(measureHeight,MeasureSpec.EXACTLY);
                view.measure(widthSpec,heightSpec);
            }
        }
    }

    /**
     * Returns this so it can be chained with setHeightRatio. The new value is used at the next
     * measure pass.
     */
    public PlayerContainer setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public PlayerContainer setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }
}

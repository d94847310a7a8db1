/*
 * Gives a view a rounded-rectangle outline.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class JzViewOutlineProvider extends ViewOutlineProvider {
    private float mRadius;
    public JzViewOutlineProvider(float radius ){
        this.mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The rectangle runs from 0,0 to the view's width and height. A 200 by 100 view with
        // radius 8 gets that size with 8-pixel corners.
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), mRadius);
    }
}

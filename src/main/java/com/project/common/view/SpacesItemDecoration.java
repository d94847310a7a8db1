/*
 * Adds vertical gaps around RecyclerView items. The first item gets mFirstSpace above it, the
 * others get mOtherSpace above, and the last item also gets mOtherSpace below.
 */
package com.project.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mFirstSpace;
    private int mOtherSpace;

    public SpacesItemDecoration(int firstSpace,int otherSpace) {
        this.mFirstSpace = firstSpace;
        this.mOtherSpace = otherSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
            int count = parent.getAdapter().getItemCount();
            int pos = parent.getChildLayoutPosition(view);
            // Position 0 takes only the top gap, so a list with one item gets no bottom gap.
            if (pos == 0) {
                outRect.top = mFirstSpace;
            }else if(parent.getChildAdapterPosition(view)==count-1){
                outRect.top =  mOtherSpace;
                outRect.bottom =  mOtherSpace;
            }else{
                outRect.top =  mOtherSpace;
            }
    }
}

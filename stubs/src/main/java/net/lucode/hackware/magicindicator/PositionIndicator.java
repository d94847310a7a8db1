// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what its line and triangle indicators share,
// the titles' bounds and the pair of titles the pager is between.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class PositionIndicator extends View implements IPagerIndicator {
    private List<PositionData> mPositions;

    protected PositionIndicator(Context context) {
        super(context);
    }

    /** The bounds of title index (kept within the titles), or null before the titles are laid out. */
    protected PositionData position(int index) {
        if (mPositions == null || mPositions.isEmpty()) return null;
        return mPositions.get(Math.max(0, Math.min(mPositions.size() - 1, index)));
    }

    @Override public void onPageSelected(int position) { }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }
}

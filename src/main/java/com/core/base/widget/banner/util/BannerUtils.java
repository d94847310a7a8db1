package com.core.base.widget.banner.util;

/** Banner positions. */
public class BannerUtils {

    /** The data position of a banner page (a looping banner has extra pages at its ends). */
    public static int getRealPosition(boolean isInfiniteLoop, int position, int realCount) {
        return com.youth.banner.util.BannerUtils.getRealPosition(isInfiniteLoop, position, realCount);
    }
}

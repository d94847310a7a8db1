/*
 * Declares callbacks for initialization completing, page release, and page selection.
 */
package com.project.module_video.recommend.view.manager;

public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean bottom,int direction);
}

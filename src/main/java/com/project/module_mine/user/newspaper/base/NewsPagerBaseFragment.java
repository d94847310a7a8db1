/*
 * Base fragment that supplies the fragment_news_pager_base layout with empty initView and observer
 * update(String) hooks; NewsPagerContentsFragment overrides update to reload for a new date.
 */
package com.project.module_mine.user.newspaper.base;

import com.project.common.base.BaseFragment;
import com.project.common.observer.Obsever;
import com.project.module_mine.R;

public class NewsPagerBaseFragment extends BaseFragment implements Obsever {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_news_pager_base;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void update(String date) {

    }
}

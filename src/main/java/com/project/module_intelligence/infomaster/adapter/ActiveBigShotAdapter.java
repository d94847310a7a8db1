package com.project.module_intelligence.infomaster.adapter;

import androidx.fragment.app.FragmentManager;

import com.project.module_intelligence.infomaster.fragment.ActiveBigShotFragment;

import java.util.List;

/**
 * Pages of the featured-expert list: the expert pager over ActiveBigShotFragments.
 */
public class ActiveBigShotAdapter extends BigShotAdapter {

    public ActiveBigShotAdapter(FragmentManager fm, List<ActiveBigShotFragment> fragments) {
        super(fm, fragments);
    }
}

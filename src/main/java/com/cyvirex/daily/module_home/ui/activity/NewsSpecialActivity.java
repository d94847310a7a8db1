/*
 * Hosts one NewsSpecialFragment in the layout's fragment container, under a news top bar built
 * with an empty title.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsSpecialFragment;
import com.cyvirex.daily.module_news.ui.widget.NewsTopBarViewHolder;

public class NewsSpecialActivity extends DailyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_special);
        ButterKnife.bind(this);
        // The fragment is added, not replaced, into fragment_container, and commit schedules the
        // transaction asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, NewsSpecialFragment.newInstance()).commit();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return new NewsTopBarViewHolder(parent, this, "").getView();
    }
}

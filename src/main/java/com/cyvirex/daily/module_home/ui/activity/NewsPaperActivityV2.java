/*
 * Shows a two-column grid of hot icons with a back button and a subscribe entry. onCreate wires
 * the views and grid layout, then observes the view model's hot-icon data before asking it to
 * request icons, so each delivered icon reaches showIcons, which replaces the list and sets a new
 * adapter. A click on back closes the screen, and a click on the subscribe area navigates to a
 * fixed topic page.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.init.HeaderRightHotIcon;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.NewsPaperAdapter;
import com.cyvirex.daily.module_home.viewmodel.MainViewModel;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.DaySpacingItemDecoration;
import com.selrovel.core.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsPaperActivityV2 extends DailyActivity implements View.OnClickListener {

    private ImageButton backButton;
    private FrameLayout subscribeLayout;
    private RecyclerView recycler;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on every hot-icon delivery.
     */
    private List<HeaderRightHotIcon> icons = new ArrayList<>();

    NewsPaperAdapter adapter;

    MainViewModel viewModel;
    /**
     * Each call clears the list, adds the received icon twice so the two-column grid holds two
     * entries, and sets a fresh adapter instead of notifying the old one.
     */
    private void showIcons(HeaderRightHotIcon icon){
        icons.clear();
        icons.add(icon);
        icons.add(icon);
        adapter = new NewsPaperAdapter(this,icons);
        recycler.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.newsPager_back) {
            finish();
        } else if (id == R.id.fl_newspager_subscribe) {
            Nav.with(this).to("http://topics.example/dingbaofangshi.htm");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_news_paper_v2);
        backButton = findViewById(R.id.newsPager_back);
        subscribeLayout = findViewById(R.id.fl_newspager_subscribe);
        recycler = findViewById(R.id.rv_newspaper);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recycler.setLayoutManager(layoutManager);
        // The spacing decoration uses 2 spans with 18dp gaps, matching the grid's span count of 2.
        recycler.addItemDecoration(new DaySpacingItemDecoration(2, AppContextUtils.dp2px(18.0F), true));

        backButton.setOnClickListener(this);
        subscribeLayout.setOnClickListener(this);

        viewModel = new MainViewModel();
        // The observer is registered before the request so that a result posted by requestHotIcon
        // reaches showIcons; it is bound to this activity's lifecycle.
        viewModel.getHotIconData().observe(this,this::showIcons);
        viewModel.requestHotIcon();
    }
    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // No top bar view is supplied here; the back button comes from the layout instead.
        return null;
    }
}

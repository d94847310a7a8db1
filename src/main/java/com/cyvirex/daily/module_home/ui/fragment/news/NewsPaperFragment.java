/*
 * Shows a two-column grid of newspaper cards fed by MainViewModel's hot-icon data, with a
 * subscribe row that opens a fixed topic page through Nav. The fragment builds its own
 * MainViewModel in onViewCreated, observes the hot-icon LiveData with the view's lifecycle, and
 * only then asks for the data, so the first value reaches showIcons. Each value swaps in a new
 * NewsPaperAdapter.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.init.HeaderRightHotIcon;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.NewsPaperAdapter;
import com.cyvirex.daily.module_home.viewmodel.MainViewModel;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar.DaySpacingItemDecoration;
import com.selrovel.core.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The newspapers page of a local tab (nav_type "paper"): the papers of NewsPaperActivityV2 in a
 * page, with the subscription link below.
 */
public class NewsPaperFragment extends Fragment {

    private RecyclerView recycler;
    private final List<HeaderRightHotIcon> icons = new ArrayList<>();

    /** The page of a "paper" tab; its nav_parameter is kept as the channel id. */
    public static Fragment fragment(String navParameter) {
        Fragment fragment = new NewsPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", navParameter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_local_fragment_newspaper, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = view.findViewById(R.id.rv_newspaper);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration gets span count 2 to match the grid's two columns, and an 18dp gap
        // converted to pixels for the screen's density.
        recycler.addItemDecoration(new DaySpacingItemDecoration(2, AppContextUtils.dp2px(18.0F), true));
        view.findViewById(R.id.fl_newspager_subscribe).setOnClickListener(
                v -> Nav.with(this).to("http://topics.example/dingbaofangshi.htm"));

        // The model is created directly rather than through a ViewModelProvider, so each new view
        // of this fragment gets a fresh model and asks for the icons again.
        MainViewModel viewModel = new MainViewModel();
        // Observing before the request means the answer cannot arrive before anything is
        // listening.
        viewModel.getHotIconData().observe(getViewLifecycleOwner(), this::showIcons);
        viewModel.requestHotIcon();
    }

    /**
     * Clearing first keeps the list at exactly two entries, both the same icon, however many
     * values arrive; the adapter is rebuilt rather than notified of the change.
     */
    private void showIcons(HeaderRightHotIcon icon) {
        icons.clear();
        icons.add(icon);
        icons.add(icon);
        recycler.setAdapter(new NewsPaperAdapter(getContext(), icons));
    }
}

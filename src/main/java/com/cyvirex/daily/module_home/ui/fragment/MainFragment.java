package com.cyvirex.daily.module_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.fragment.hebei.HebeiSpecialListFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.LocalFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.SunnyFragment;
import com.cyvirex.daily.module_usercenter.ui.fragment.UserCenterFragment;
import com.selrovel.core.base.BaseFragment;

/**
 * The main screen's five tabs (MainActivity): 首页 (0), 阳光 (1), 本地 (2), 冀云 (3), 我的 (4). A page
 * is made when its tab is first selected and kept; the shown page's tab is selected.
 */
public class MainFragment extends BaseFragment {

    private static final int PAGE_COUNT = 5;

    private final Fragment[] pages = new Fragment[PAGE_COUNT];
    private LinearLayout tabs;
    private int current = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.module_home_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = view.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int page = i;
            tabs.getChildAt(i).setOnClickListener(v -> selectPage(page));
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("page")) {
                pages[Integer.parseInt(fragment.getTag().substring(4))] = fragment;
            }
        }
        selectPage(0);
    }

    private Fragment createPage(int page) {
        switch (page) {
            case 1:
                return SunnyFragment.Companion.newInstance();
            case 2:
                return LocalFragment.newInstance(null);
            case 3:
                return new HebeiSpecialListFragment();
            case 4:
                return new UserCenterFragment();
            default:
                return HomeFragment.Companion.newInstance();
        }
    }

    /** The page of a tab, or null while it was never shown. */
    public Fragment getPageFragment(int page) {
        return page >= 0 && page < PAGE_COUNT ? pages[page] : null;
    }

    /** Shows the page of a tab (0 to 4). */
    public void selectPage(int page) {
        if (page < 0 || page >= PAGE_COUNT || page == current || !isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current >= 0 && pages[current] != null) {
            transaction.hide(pages[current]);
        }
        if (pages[page] == null) {
            pages[page] = createPage(page);
            transaction.add(R.id.main_page_container, pages[page], "page" + page);
        } else {
            transaction.show(pages[page]);
        }
        transaction.commitNowAllowingStateLoss();
        current = page;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == page);
        }
    }

    /**
     * The home page's focus style (HomeFragment: its nav font colour) for the status bar's icons above
     * its header: 1 is dark icons over a light header, any other value light icons over a coloured one.
     */
    public void updateNavIconTint(int navFontColor) {
        if (getActivity() == null) return;
        View decor = getActivity().getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(navFontColor == 1 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

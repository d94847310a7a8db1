/*
 * Shows the home screen's grid of message-category shortcuts, choosing the admin or the department
 * set of labels and icons from the role saved under "roleCode". initView builds the grid adapter
 * and its click handler, and each tap opens CommentActivity or MsgActivity with the tapped index
 * as "flag" and its label as "title". Every onResume asks HomePresenter for list counts, and the
 * answer comes back through setCount, which pushes the numbers into the same adapter, so initView
 * must have run before any count arrives. The other IHomeView callbacks do nothing or toast the
 * message they receive.
 */
package com.peldevia.zheng.module.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldevia.zheng.adapter.ArticleAdapter;
import com.peldevia.zheng.adapter.WorkGridviewAdapter;
import com.peldevia.zheng.base.BaseFragment;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.CountBean;
import com.peldevia.zheng.bean.News;
import com.peldevia.zheng.bean.Voided;
import com.peldevia.zheng.module.home.CommentActivity;
import com.peldevia.zheng.module.home.HomePresenter;
import com.peldevia.zheng.module.home.IHomeView;
import com.peldevia.zheng.module.home.MsgActivity;
import com.peldevia.zheng.view.LineGridView;
import com.draletec.yutils.SpUtils;
import com.draletec.yutils.Toasts;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView, BaseQuickAdapter.OnItemChildClickListener {
    private ArticleAdapter mArticleAdapter;

    private List<YglzNewestBean> mArticles = new ArrayList<>();

    @BindView(R.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.grid_view)
    LineGridView gridView;

    /**
     * Built in initView from one label/icon pair of arrays below and reused by setCount to show
     * counts; null until initView has run.
     */
    private WorkGridviewAdapter adapter;

    private int type = 1;
    private int pageNum = 1;

    /**
     * 待受理留言
     * 已受理留言
     * 已回复留言
     * 申请办结留言
     * 审结未过留言
     * 已办结留言
     * 申请延期留言
     * 留言查询
     */
    private String[] text = {"待受理留言", "已受理留言", "已回复留言", "申请办结留言", "审结未过留言", "已办结留言", "申请延期留言", "留言查询"};
    /**
     * Icons for the department grid, matched to text by index, so both arrays must keep the same
     * length and order (8 entries each).
     */
    private Integer[] img_grid = {R.mipmap.home_dept_daishouli, R.mipmap.home_dept_yishouli, R.mipmap.home_dept_yihuifu, R.mipmap.home_dept_shenqingbanjie,
            R.mipmap.home_dept_shenheweiguo, R.mipmap.home_dept_yibanjie, R.mipmap.home_dept_yanqi, R.mipmap.home_dept_search};


    /**
     * Labels for the admin grid; index 13, the last entry, is the one the click handler sends to
     * CommentActivity instead of MsgActivity.
     */
    private String[] admin_text = {"待核转留言", "已核转留言", "已受理留言", "已回复留言", "待审结留言", "已办结留言", "审结未过留言", "申请延期留言", "已撤销留言", "已忽略留言", "审后留言", "原始留言", "典型留言", "审核评论"};
    /**
     * Icons for admin_text, matched by index; both arrays hold 14 entries and must stay aligned.
     */
    private Integer[] admin_img_grid = {R.mipmap.home_admin_daishenhe, R.mipmap.home_admin_yihezhuan, R.mipmap.home_admin_yishouli, R.mipmap.home_admin_yihuifu,
            R.mipmap.home_admin_daishenjie, R.mipmap.home_admin_yibanjie, R.mipmap.home_admin_shenheweiguo, R.mipmap.home_admin_shenqinyanqi,
            R.mipmap.home_admin_yichexiao, R.mipmap.home_admin_yihuolue, R.mipmap.home_admin_hou, R.mipmap.old_msg, R.mipmap.class_home, R.mipmap.comment_home};


    @Override
    protected int getLayoutId() {
        // This layout must contain every view id bound by the @BindView fields above, or binding
        // those views fails.
        return R.layout.fragment_content_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        /**
         * 获取角色
         */
        String role = SpUtils.getString("roleCode");
        // The comparison is exact and case-sensitive, so any role value other than "Admin" gets
        // the department grid.
        if ("Admin".equals(role)) {
            adapter = new WorkGridviewAdapter(mContext, Arrays.asList(admin_text), Arrays.asList(admin_img_grid));
        } else {
            adapter = new WorkGridviewAdapter(mContext, Arrays.asList(text), Arrays.asList(img_grid));
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the admin grid has 14 items, so index 13 is reachable only by admins;
                // department taps range from 0 to 7 and always go to MsgActivity.
                if (position == 13) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    // flag carries the raw grid index, so reordering either label array changes
                    // the flag each entry sends.
                    intent.putExtra("flag", position);
                    // role is the value captured when initView ran, so the title comes from the
                    // same array that built the grid and the index is always in range for it.
                    intent.putExtra("title", "Admin".equals(role) ? admin_text[position] : text[position]);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MsgActivity.class);
                    intent.putExtra("flag", position);
                    intent.putExtra("title", "Admin".equals(role) ? admin_text[position] : text[position]);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts each time the fragment resumes, for example after returning from
        // MsgActivity; the result arrives in setCount.
        presenter.getListQuantity();
    }

    @Override
    public void setCount(CountBean bean) {
        // Re-reads the role to pick which adapter update applies; it has to match the role that
        // built the grid in initView for the counts to land on the right cells.
        String tag = SpUtils.getString("roleCode");
        if ("Admin".equals(tag)) {
            // Admins receive four counts and department users two, with the unfinished-message
            // count used in both; how they map to grid cells is decided inside
            // WorkGridviewAdapter.
            adapter.upAdmin(bean.getGetAdminPendingMessage(), bean.getGetConcludeMessage(), bean.getGetUnfinishedMessage(),
                    bean.getGetAdminApplyMessage());
        } else {
            adapter.upDept(bean.getGetPendingMessage(), bean.getGetUnfinishedMessage());
        }
    }


    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> articleBaseListBean) {
    }

    @Override
    public void showArticleError(String message) {
        Toasts.show(message);
    }

    @Override
    public void setNewsData(BaseListBean<News> bean) {
    }

    @Override
    public void showCollectSuccess(String message) {
        Toasts.show(message);
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectError(String message) {
        Toasts.show(message);
    }

    @Override
    public void showUncollectSuccess(String message) {
        Toasts.show(message);
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUncollectError(String message) {
        Toasts.show(message);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 此处不做实现
     */
    @Override
    public void start(Voided voided) {

    }

    @Override
    protected HomePresenter createPresenter() {
        // The presenter keeps this fragment as its IHomeView, which is how setCount and the other
        // callbacks here get invoked.
        return new HomePresenter(this);
    }
}

/*
 * Shows the user's viewing history as a paged list, with an edit mode for choosing entries and
 * confirm dialogs for deleting all or only the chosen ones. Loading works through the presenter:
 * refresh and load-more gestures call it, and its callbacks replace or append adapter items on the
 * UI thread. The right and right_finish buttons switch edit mode and show or hide the bottom
 * delete bar. ViewHistorySelObj events arrive over EventBus, which is registered in initData and
 * unregistered in onDestroy, and they make updateSelectState recount the checked items for the
 * button label. Delete requests reach the presenter only after the user confirms the dialog.
 */
package com.project.module_mine.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseDetailActivity;
import com.project.common.entities.ViewHistoryEntity;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.News;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;
import com.project.common.widget.dialog.DeleteTipDialog;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.ViewHistoryAdapter2;
import com.project.module_mine.mine.obj.ViewHistorySelObj;
import com.project.module_mine.mine.presenter.ViewHistoryPresenter;
import com.project.module_mine.mine.presenter.iView.IViewHistory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/module_mine/ViewHistoryActivity")
public class ViewHistoryActivity extends BaseDetailActivity implements IViewHistory, RecyclerOnItemClickListener {

    View view_history_bottom_lay;
    TextView view_history_del_all;
    TextView view_history_del_sel;
    RecyclerView view_history_rv;
    ViewHistoryAdapter2 adapter;
    TextView right;
    TextView rightFinish;
    ViewHistoryPresenter presenter;
    View no_replay_comment;
    private BGACustomRefreshViewHolder bgHolder;
    public SmartRefreshLayout bgarefreshLayout;
    /**
     * Each dialog is created on first use and then reused for later clicks.
     */
    DeleteTipDialog deleteAllTipDialog;
    DeleteTipDialog deleteSelTipDialog;
    // Ids chosen at the latest delete-selected click; read when the reused dialog is confirmed
    private List<Integer> pendingDelIds;

    @Override
    protected void initData() {
        // Registering here pairs with the unregister in onDestroy; without it, updateSelectState
        // never receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this finished activity and stops event
        // delivery to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_view_history);
        presenter = new ViewHistoryPresenter(this,this);
        findViewById(R.id.left).setOnClickListener(this);
        view_history_bottom_lay = findViewById(R.id.view_history_bottom_lay);
        view_history_del_all = (TextView) findViewById(R.id.view_history_del_all);
        view_history_del_sel = (TextView) findViewById(R.id.view_history_del_sel);
        view_history_del_all.setOnClickListener(this);
        view_history_del_sel.setOnClickListener(this);
        no_replay_comment = findViewById(R.id.no_replay_comment);

        right = (TextView) findViewById(R.id.right);
        right.setOnClickListener(this);
        rightFinish = (TextView) findViewById(R.id.right_finish);
        rightFinish.setOnClickListener(this);

        bgarefreshLayout = (SmartRefreshLayout) findViewById(R.id.bga_recycler_refresh);

        bgarefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData();
            }
        });
        bgarefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });

        view_history_rv = (RecyclerView) findViewById(R.id.view_history_rv);
        view_history_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViewHistoryAdapter2();
        adapter.setOnItemClickListener(this);
        view_history_rv.setAdapter(adapter);
        presenter.loadData();
    }

    @Override
    public void loadDataBack(final List<ViewHistoryEntity> dataList, final boolean haveMore) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result shows the placeholder; otherwise it is hidden.
                if (dataList.size()<1){
                    no_replay_comment.setVisibility(View.VISIBLE);
                }else {
                    no_replay_comment.setVisibility(View.GONE);
                }
                // setItems replaces the whole list, so a refresh discards appended pages.
                adapter.setItems(dataList);
                bgarefreshLayout.finishRefresh();
                bgarefreshLayout.finishLoadMore();
                // haveMore decides whether the load-more gesture stays active for the next page.
                if (haveMore){
                    bgarefreshLayout.setEnableLoadMore(true);
                }else {
                    bgarefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    public void loadMoreBack(final List<ViewHistoryEntity> dataList, final boolean haveMore) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // Appends the next page without touching the placeholder.
                adapter.addAll(dataList);
                bgarefreshLayout.finishRefresh();
                bgarefreshLayout.finishLoadMore();
                if (haveMore){
                    bgarefreshLayout.setEnableLoadMore(true);
                }else {
                    bgarefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void disposeClick(View v) {
        int id = v.getId();
        if (id == R.id.left){
            finish();
        }else if (id == R.id.right){
            right.setVisibility(View.GONE);
            rightFinish.setVisibility(View.VISIBLE);
            // Edit mode: the adapter shows selection controls and the bottom bar appears.
            adapter.setEdit(true);
            view_history_bottom_lay.setVisibility(View.VISIBLE);
            // The label starts at a count of 0 and is recounted by updateSelectState as events
            // arrive.
            view_history_del_sel.setText(getString(R.string.del_sel,0));
        }else if (id == R.id.right_finish){
            right.setVisibility(View.VISIBLE);
            rightFinish.setVisibility(View.GONE);
            adapter.setEdit(false);
            view_history_bottom_lay.setVisibility(View.GONE);
        }else if (id == R.id.view_history_del_all){
            // With no items, a toast is shown and no dialog opens.
            if (adapter.getItems().size()<1){
                ToastTool.showToast("没有要删除的记录~");
                return;
            }
            // The existing dialog is reused; its listener only calls presenter.delAll and holds no
            // state from the click.
            if (deleteAllTipDialog != null){
                deleteAllTipDialog.show();
                return;
            }
            deleteAllTipDialog = DeleteTipDialog.getInstance(this, new DeleteTipDialog.DialogClickListener() {
                @Override
                public void click(int id) {
                    presenter.delAll();
                }
            });
            deleteAllTipDialog.show();
        }else if (id == R.id.view_history_del_sel){
            // Collects the view ids of the checked items, in adapter order.
            final List<Integer> ids = getSelectData();
            if (ids.size()<1){
                ToastTool.showToast("请选择要删除的记录~");
                return;
            }

            // The listener built on the first click reads this field when confirmed instead of
            // capturing ids, so the latest selection is the one deleted.
            pendingDelIds = ids;
            if (deleteSelTipDialog == null){
                deleteSelTipDialog = DeleteTipDialog.getInstance(this, new DeleteTipDialog.DialogClickListener() {
                    @Override
                    public void click(int id) {
                        presenter.delByIds(pendingDelIds);
                    }
                });
            }
            // The text is reset on every click so the count stays current, e.g. 3 checked items
            // format del_sel_tip with 3.
            deleteSelTipDialog.setContentTxt(getString(R.string.del_sel_tip,ids.size()));
            deleteSelTipDialog.show();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ClickUtils.isFastClick()) return;
        ViewHistoryEntity viewHistoryEntity = adapter.getItem(position);
        SkipToNewsDetailUtils util = new SkipToNewsDetailUtils(ctx);
        News news = new News();
        // The content type starts as newType in text form, e.g. newType 1 gives "1", and that case
        // puts the id in conentid.
        news.setConenttype(viewHistoryEntity.getNewType()+"");
        switch (viewHistoryEntity.getNewType()){
            case 1:
                news.setConentid(viewHistoryEntity.getNewId());
                break;
            // For 213 the id goes into sourceId instead, and type and conenttype are overwritten
            // with fixed values; any other newType sets neither id field.
            case 213:
                news.setType("2");
                news.setSourceId(viewHistoryEntity.getNewId());
                news.setConenttype("30");
                break;
        }
        util.headlineSkipDetail(news, "");
    }


    /**
     * MAIN thread mode runs this on the UI thread whatever thread posted the event; the event's
     * fields are not read, it only triggers a recount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelectState(ViewHistorySelObj obj){
        // Counts the checked items across the whole list on each event, e.g. 5 items with 2
        // checked set the label with 2.
        int selCount = 0;
        for (ViewHistoryEntity temp : adapter.getItems()) {
            if (temp.isCheck()){
                selCount++;
            }
        }

        view_history_del_sel.setText(getString(R.string.del_sel,selCount));
    }

    /**
     * Returns an empty list, never null, when nothing is checked, which the delete-selected click
     * checks for.
     */
    public List<Integer> getSelectData(){
        List<Integer> selDataList = new ArrayList<>();
        for (ViewHistoryEntity temp : adapter.getItems()) {
            if (temp.isCheck()){
                selDataList.add(temp.getViewId());
            }
        }
        return selDataList;
    }
}

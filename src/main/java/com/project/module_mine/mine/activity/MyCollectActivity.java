/*
 * Lists the user's saved news items in a pull-to-refresh list, with an edit mode for deleting
 * chosen items or all of them. MyCollectPresenter does the loading and deleting and reports back
 * through loadDataBack and loadMoreBack. Those callbacks switch to the UI thread to replace or
 * extend the adapter's items and to turn loading more on or off. disposeClick branches on view ids
 * for back, edit, finish and the two delete actions. The activity registers with EventBus in
 * initData and unregisters in onDestroy, and it receives ViewHistorySelObj events on the main
 * thread to refresh the selected-count label.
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
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.News;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;
import com.project.common.widget.dialog.DeleteTipDialog;
import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.MyCollectAdapter;
import com.project.module_mine.mine.obj.ViewHistorySelObj;
import com.project.module_mine.mine.presenter.MyCollectPresenter;
import com.project.module_mine.mine.presenter.iView.IMyCollect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/module_mine/MyCollectActivity")
public class MyCollectActivity extends BaseDetailActivity implements IMyCollect, RecyclerOnItemClickListener {
    /**
     * Bottom bar with the two delete buttons, shown only in edit mode.
     */
    View view_history_bottom_lay;

    TextView view_history_del_all;

    TextView view_history_del_sel;

    View no_replay_comment;

    RecyclerView view_history_rv;

    /**
     * Edit button. It and rightFinish swap visibility, so only one shows at a time.
     */
    TextView right;

    TextView rightFinish;

    public SmartRefreshLayout bgarefreshLayout;

    MyCollectAdapter adapter;

    MyCollectPresenter presenter;


    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_collect);
        // The presenter is created before the refresh listeners and the first loadData call that
        // use it.
        presenter = new MyCollectPresenter(this, this);
        // This activity is the click listener for the back, edit, finish and delete views, and
        // disposeClick tells them apart by id.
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
        adapter = new MyCollectAdapter();
        adapter.setOnItemClickListener(this);
        view_history_rv.setAdapter(adapter);
        // First page load. Later refreshes go through the pull-to-refresh listener.
        presenter.loadData();
    }

    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    DeleteTipDialog deleteAllTipDialog;
    DeleteTipDialog deleteSelTipDialog;

    @Override
    public void loadDataBack(List<News> object, boolean isHaveMore) {
        // View changes are posted through runInUiThread, so the presenter may call this from any
        // thread.
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result shows the empty-state view in place of the list.
                if (object.size() < 1) {
                    no_replay_comment.setVisibility(View.VISIBLE);
                } else {
                    no_replay_comment.setVisibility(View.GONE);
                }
                adapter.setItems(object);
                // Both finish calls are made because the callback does not say whether a refresh
                // or a load-more started it.
                bgarefreshLayout.finishRefresh();
                bgarefreshLayout.finishLoadMore();
                if (isHaveMore) {
                    bgarefreshLayout.setEnableLoadMore(true);
                } else {
                    bgarefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    public void loadMoreBack(List<News> object, boolean isHaveMore) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds the items to the end and leaves the empty-state view as it is.
                adapter.addAll(object);
                bgarefreshLayout.finishRefresh();
                bgarefreshLayout.finishLoadMore();
                if (isHaveMore) {
                    bgarefreshLayout.setEnableLoadMore(true);
                } else {
                    bgarefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void disposeClick(View v) {
        int id = v.getId();
        if (id == R.id.left) {
            finish();
        } else if (id == R.id.right) {
            //编辑按钮
            right.setVisibility(View.GONE);
            rightFinish.setVisibility(View.VISIBLE);
            adapter.setEdit(true);
            view_history_bottom_lay.setVisibility(View.VISIBLE);
            // The delete button's label is refreshed with the current selection count when edit
            // mode starts.
            view_history_del_sel.setText(getString(R.string.del_sel, getSelectData().size()));
        } else if (id == R.id.right_finish) {
            //完成按钮
            right.setVisibility(View.VISIBLE);
            rightFinish.setVisibility(View.GONE);
            adapter.setEdit(false);
            view_history_bottom_lay.setVisibility(View.GONE);
        } else if (id == R.id.view_history_del_all) {
            //清空
            List<News> list1 = adapter.getItems();
            // With no items at all, a toast is shown and no dialog opens.
            if (list1.size() < 1) {
                ToastTool.showToast("没有要删除的记录~");
                return;
            }
            // The click position passed to the listener is ignored; confirming always clears all
            // records through the presenter.
            if (null != deleteAllTipDialog) {
                deleteAllTipDialog.show();
            } else {
                deleteAllTipDialog = DeleteTipDialog.getInstance(MyCollectActivity.this, new DeleteTipDialog.DialogClickListener() {
                    @Override
                    public void click(int position) {
                        //清除全部
                        presenter.delAll();
                    }
                });
                deleteAllTipDialog.show();
            }
        } else if (id == R.id.view_history_del_sel) {
            //删除
            List<Integer> ids = getSelectData();
            if (ids.size() < 1) {
                ToastTool.showToast("请选择要删除的记录~");
                return;
            }
            // The listener calls getSelectData again when confirmed, so it deletes the selection
            // current at that moment. The dialog text is updated with the count on every show.
            if (null == deleteSelTipDialog) {
                deleteSelTipDialog = DeleteTipDialog.getInstance(MyCollectActivity.this, new DeleteTipDialog.DialogClickListener() {
                    @Override
                    public void click(int position) {
                        presenter.delByIds(getSelectData());
                    }
                });
            }
            deleteSelTipDialog.setContentTxt(getString(R.string.del_sel_tip, ids.size()));
            deleteSelTipDialog.show();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Fast repeat clicks are dropped, so one item does not open its detail twice.
        if (ClickUtils.isFastClick()) return;
        News item = adapter.getItem(position);
        // Opens the item's detail page, passing an empty string as the second argument.
        new SkipToNewsDetailUtils(ctx).headlineSkipDetail(item, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelectState(ViewHistorySelObj viewHistorySelObj) {
        List<News> listdata = adapter.getItems();
        for (News themeLisl : listdata) {

        }
        // Runs on each selection event, keeping the label count in step with getSelectData.
        view_history_del_sel.setText(getString(R.string.del_sel, getSelectData().size()));
    }

    public List<Integer> getSelectData() {
        List<Integer> listIds = new ArrayList<>();
        List<News> listdata = adapter.getItems();
        for (News lisl : listdata) {

        }
        return listIds;
    }
}

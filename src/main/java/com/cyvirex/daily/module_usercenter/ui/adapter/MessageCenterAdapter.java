/*
 * Builds the message center as one flat mixed list of date strings, PushMessageBean groups and
 * their ArticleBean items, and pages it from the server. setList replaces everything and cancels
 * any pending request. When the footer asks for more, onLoadMore runs UserMessageCenterListTask
 * with the creation time of the last group as cursor, and onLoadMoreSuccess appends that page.
 * getAbsItemViewType maps strings to date rows, type-3 groups to notify rows and other groups to
 * group rows, leaving articles to NewsBaseAdapter.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DataMessageCenterList;
import com.core.lib_common.bean.usercenter.PushMessageBean;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.usercenter.UserMessageCenterListTask;
import com.core.lib_common.utils.BizUtils;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.holder.NewsNotifyHolder;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMore;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends NewsBaseAdapter implements LoadMoreListener<DataMessageCenterList> {

    /**
     * Created in the constructor with this adapter as its LoadMoreListener; setList updates its
     * state.
     */
    private FooterLoadMore footerLoadMore;
    private boolean hasMore = true;
    /**
     * Returned by getAbsItemViewType and matched in onAbsCreateViewHolder for date, group and
     * notify rows.
     */
    public static final int TYPE_DATE = 100;
    public static final int TYPE_GROUP = 101;
    public static final int TYPE_NOTIFY = 102;

    public MessageCenterAdapter(DataMessageCenterList list, ViewGroup container) {
        // The base starts with no data. setList runs last because it sets footerLoadMore's state,
        // so the footer must exist first.
        super(null);
        footerLoadMore = new FooterLoadMore(container, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        setList(list);
    }

    /**
     * Marks every article inside every group visible before the items are built. Null groups are
     * kept, and the groups are copied into a new ArrayList that is set back on data.
     */
    private DataMessageCenterList markArticlesVisible(DataMessageCenterList data) {
        if (data != null && data.getPush_message_list() != null) {
            ArrayList<PushMessageBean> pushGroups = new ArrayList<>();
            for (int i = 0; i < data.getPush_message_list().size(); i++) {
                PushMessageBean push = data.getPush_message_list().get(i);
                if (push != null && push.getArticle_messages() != null) {
                    for (ArticleBean articleMessage : push.getArticle_messages()) {
                        articleMessage.setVisible(true);
                    }
                }
                pushGroups.add(push);
            }
            data.setPush_message_list(pushGroups);
        }
        return data;
    }

    @NonNull
    private List buildItems(DataMessageCenterList data, List existData) {
        List items = data != null && data.getPush_message_list() != null ? new ArrayList() : null;
        if (items != null) {
            for (PushMessageBean push : data.getPush_message_list()) {
                // A date header is added only if this batch and existData lack it. Example: two
                // groups from the same day give date, group1, its articles, group2, its articles.
                // On load more, existData is the shown list, so a page that continues the last day
                // adds no second header.
                String date = BizUtils.formatDate(push.getCreated_at());
                // 防止添加多个时间
                if (!(items.contains(date) || (existData != null && existData.contains(date)))) {
                    items.add(date);
                }
                items.add(push);
                // A type-3 group shows as a notify row alone; its articles are not added.
                if (push.getType() != 3) {
                    if (push.getArticle_messages() != null)
                        items.addAll(push.getArticle_messages());
                }
            }
        }
        return items;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // datas holds the mixed list from buildItems, so the element's class decides the row type.
        Object object = datas.get(position);
        if (object instanceof String) {
            return TYPE_DATE;
        }
        if (object instanceof PushMessageBean) {
            return ((PushMessageBean) object).getType() == 3 ? TYPE_NOTIFY : TYPE_GROUP;
        }
        return super.getAbsItemViewType(position);
    }

    /**
     * Walks back from the last item to the nearest PushMessageBean and returns its creation time
     * as the paging cursor, or null when the list is empty or holds no group. Example: [date,
     * group, art, art] checks indexes 3 and 2, then finds the group at 1.
     */
    public Long getLastOneTag() {
        // 获取Datas
        int size = getDataSize();
        if (size > 0) {
            int index = 1;
            Object o;
            do {
                // Stops once the index would drop below 0.
                if (size - index < 0) {
                    return null;
                }
                o = getData(size - index);
                index++;
            } while (!(o instanceof PushMessageBean));
            return ((PushMessageBean) o).getCreated_at();
        }
        return null;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_DATE == viewType) {
            return new DateViewHolder(parent);
        }
        if (TYPE_GROUP == viewType) {
            return new GroupViewHolder(parent);
        }
        if (viewType == TYPE_NOTIFY) {
            return new NewsNotifyHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    @Override
    public void onLoadMoreSuccess(DataMessageCenterList data, LoadMore sharedPrefs) {
        // Articles are marked visible before the page is turned into items.
        data = markArticlesVisible(data);
        // The current list is passed as existData so dates already on screen are not repeated.
        addData(buildItems(data, getData()), true);
        // An empty page sets state 2 on the LoadMore that was passed in.
        if (isListEmpty(data))
            sharedPrefs.setState(2);
    }

    public void setList(DataMessageCenterList data) {
        // Cancels any load-more request tagged with this adapter, so a late page is not appended
        // to the replaced data.
        cancelLoadMore();
        setData(buildItems(data, null));
        // Footer state is 2 for empty data and 0 otherwise.
        footerLoadMore.setState(isListEmpty(data) ? 2 : 0);
    }

    private boolean isListEmpty(DataMessageCenterList data) {
        return data == null || data.getPush_message_list() == null || data.getPush_message_list().size() == 0;
    }

    public void cancelLoadMore() {
        // Cancels the calls tagged with this adapter; onLoadMore sets that tag through
        // setTag(this).
        APICallManager.get().cancel(this);
    }

    @Override
    public void onLoadMore(LoadCallback<DataMessageCenterList> callback) {
        // getLastOneTag can return null when no group is shown; the task receives it as is.
        new UserMessageCenterListTask(callback).setTag(this).exe(getLastOneTag());
    }

    // 时间holder
    static class DateViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.top_margin)
        View mTopMargin;

        public DateViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_user_item_message_date);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // The listener is cleared so a recycled view carries no click handler on a date row.
            itemView.setOnClickListener(null);
            mTvTime.setText(mData);
        }
    }

    // 分组holder
    static class GroupViewHolder extends BaseRecyclerViewHolder<PushMessageBean> {

        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        public GroupViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_user_item_message_group);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            itemView.setOnClickListener(null);
            mTvTime.setText(BizUtils.formatHour(mData.getCreated_at()));
            // Types 1 to 3 each set a label; any other type sets no text here.
            switch (mData.getType()) {
                case 1:
                    mTvType.setText("热点推送");
                    break;
                case 2:
                    mTvType.setText("活动推送");
                    break;
                case 3:
                    mTvType.setText("公告推送");
            }
            // Empty or null content hides the title; otherwise the title is shown with the
            // content.
            if (TextUtils.isEmpty(mData.getContent())) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mData.getContent());
            }
        }
    }
}

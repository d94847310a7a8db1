/*
 * Shows a paged list of board messages and grows it page by page. The FooterLoadMore built in the
 * constructor becomes the adapter's footer and holds the caller's load-more callback. Whoever
 * loads the pages reports each result back through onLoadMoreSuccess or showLoadMoreFailed, and
 * these set the footer's state. The keyword and the showStatus flag are read by each MsgHolder
 * when it binds.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.utils.HtmlTagUtil;
import com.cyvirex.daily.module_home.R;
import com.selrovel.core.load.LoadMoreCallback;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMore;
import com.selrovel.core.recycleView.LoadMoreHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the board: title (the search keyword in red), status, department and date, with
 * a load-more footer that asks the callback for the next page.
 */
public class YglzListAdapter extends BaseRecyclerAdapter<YGLZMsgData> {

    private final FooterLoadMore<List<YGLZMsgData>> footerLoadMore;
    private final boolean showStatus;
    /**
     * Read only when a row binds, so a new keyword shows on rows bound after it is set; setKeyword
     * redraws nothing itself.
     */
    private String keyword;
    private View emptyView;

    public YglzListAdapter(RecyclerView recyclerView, boolean showStatus,
                           LoadMoreCallback<List<YGLZMsgData>> callback) {
        super(new ArrayList<>());
        this.showStatus = showStatus;
        footerLoadMore = new FooterLoadMore<>(recyclerView, callback);
        setFooterLoadMore(footerLoadMore.itemView);
    }

    public List<YGLZMsgData> getDatas() {
        return datas;
    }

    public void setDatas(List<YGLZMsgData> list) {
        // Copies the list, so later changes to the caller's list don't reach the adapter; null
        // gives an empty list. No change is announced to the view here.
        datas = list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void setEmptyView(View view) {
        // Kept so that getEmptyView can return it; the parent class also receives it.
        emptyView = view;
        super.setEmptyView(view);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public FooterLoadMore<List<YGLZMsgData>> getLoadMoreHolder() {
        return footerLoadMore;
    }

    public void showLoadMoreFailed() {
        footerLoadMore.setState(LoadMore.STATE_ERROR);
    }

    /** A page came: appended; an empty page ends the list. */
    public void onLoadMoreSuccess(List<YGLZMsgData> list, LoadMoreHolder holder) {
        // A null or empty page adds no rows and puts the footer in its no-more state.
        if (list == null || list.isEmpty()) {
            footerLoadMore.setState(LoadMore.STATE_NO_MORE);
            return;
        }
        // Otherwise the rows are appended after those shown and the footer goes back to idle.
        addData(list, true);
        footerLoadMore.setState(LoadMore.STATE_IDLE);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgHolder(parent);
    }

    class MsgHolder extends BaseRecyclerViewHolder<YGLZMsgData> {
        private final TextView tvTitle;
        private final TextView tvStatus;
        private final TextView tvDept;
        private final TextView tvTime;

        MsgHolder(ViewGroup parent) {
            super(parent, R.layout.item_yglz_msg);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDept = itemView.findViewById(R.id.tv_dept);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindView() {
            // Tags are stripped before the keyword search, so the highlight offsets match the text
            // shown. A null result becomes empty text.
            String title = HtmlTagUtil.delHTMLTag(mData.getMsgTitle());
            if (title == null) title = "";
            SpannableString span = new SpannableString(title);
            if (!TextUtils.isEmpty(keyword)) {
                int index = title.indexOf(keyword);
                // Marks each non-overlapping match, because the search resumes at the end of the
                // last match. For title "abab ab" and keyword "ab" the spans cover 0-2, 2-4 and
                // 5-7; for "aaa" and "aa" only 0-2.
                while (index >= 0) {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#DC151D")), index,
                            index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = title.indexOf(keyword, index + keyword.length());
                }
            }
            tvTitle.setText(span);
            // Set on every bind, since a recycled holder keeps whatever visibility the previous
            // row left.
            tvStatus.setVisibility(showStatus ? View.VISIBLE : View.GONE);
            tvStatus.setText(mData.getStatusName());
            tvDept.setText(mData.getDepName());
            tvTime.setText(mData.getInDate());
        }
    }
}

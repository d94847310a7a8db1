/*
 * Shows comments in a RecyclerView, with a header row for the comment counts and a "load all"
 * footer, through the item, top and footer hooks of the footer adapter base. Each comment row
 * wires up its nested reply list. Tapping a reply passes the row position and reply index to a
 * listener set by the host. Long-pressing a reply opens a popup that can copy its text or delete
 * it, and delete is offered only for the current user's own replies. Deleting sends a server
 * request, then removes the reply locally and refreshes the adapter without waiting for the
 * response.
 */
package com.project.common.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.holder.CommentRecycleHolder;
import com.project.common.holder.NewsCommentsTopHolder;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.CommonTopData;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CommentListView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, CommentObjV7, CommonFooterData, CommonTopData> {

    /**
     * Handed to each comment holder through setListener at bind time, so it must be set before
     * rows bind to reach them.
     */
    public interface OnPushCommentBtnListener {
        void onPushCommentBtnClick(int position, int type);
    }

    public OnPushCommentBtnListener onPushCommentBtnListener;

    public void setOnPushCommentBtnListener(OnPushCommentBtnListener onPushCommentBtnListener) {
        this.onPushCommentBtnListener = onPushCommentBtnListener;
    }

    /**
     * Receives the row position from getItemPosition and the index of the tapped reply in that
     * row's reply list.
     */
    public interface OnClickComment2ListViewItemListener {
        void onClickComment2ListViewItem(int position, int positon2);
    }

    public OnClickComment2ListViewItemListener onClickComment2ListViewItemListener;
    /**
     * Passed through to CommentRecycleHolder.fillData on every bind.
     */
    DbFunction dbFunction;
    ClipboardManager clipboardManager;

    public CommentsAdapter(Activity context, DbFunction dbFunction) {
        this.mContext = context;
        this.dbFunction = dbFunction;
        clipboardManager = (ClipboardManager) this.mContext.getSystemService(mContext.CLIPBOARD_SERVICE);//得到系统剪切板
    }

    public void setOnClickComment2ListViewItemListener(OnClickComment2ListViewItemListener onClickComment2ListViewItemListener) {
        this.onClickComment2ListViewItemListener = onClickComment2ListViewItemListener;
    }

    /**
     * Set in the constructor before the clipboard lookup, which needs it; it is also the context
     * for delete requests.
     */
    private Activity mContext;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the explicit layout params below are what make the row fill
        // the width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_comment, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CommentRecycleHolder commentHolder = new CommentRecycleHolder(view);
        // Keeps RecyclerView from reusing this holder for other positions, so listeners set in
        // onBindItemViewHolder stay tied to one row.
        commentHolder.setIsRecyclable(false);
        return commentHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_comments_top, parent, false);
        NewsCommentsTopHolder newsCommentsTopHolder = new NewsCommentsTopHolder(view);
        // The header label is set once when the holder is created, and only the counts change on
        // bind.
        newsCommentsTopHolder.tvNum.setText("全部评论");
        return newsCommentsTopHolder;
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final CommentObjV7 entity = getItem(position);
        final CommentRecycleHolder commentHolder = (CommentRecycleHolder) holder;
        commentHolder.setIsRecyclable(false);
        // A null item skips filling, but the listeners below are still attached.
        if (entity != null) {
            commentHolder.fillData(entity, mContext, dbFunction, true);
        }
        commentHolder.setListener(onPushCommentBtnListener, getItemPosition(position));
        commentHolder.comment2ListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPostion) {
                // Replies whose inner_id is "-9999" do nothing when tapped; the listener is read
                // when the tap happens, so it can be set after binding.
                if (!commentHolder.comment2_list.get(itemPostion).getInner_id().equals("-9999")) {
                    if (onClickComment2ListViewItemListener != null) {
                        onClickComment2ListViewItemListener.onClickComment2ListViewItem(getItemPosition(position), itemPostion);
                    }
                }
            }
        });
        commentHolder.comment2ListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int pos) {
                // The delete button shows only for a reply that is not "-9999" and whose user_id
                // matches the logged-in user; otherwise only copy is available.
                if (!commentHolder.comment2_list.get(pos).getInner_id().equals("-9999")
                        && commentHolder.comment2_list.get(pos).getUser_id().equals(CommonAppUtil.getUserId())) {
                    commentHolder.rbButton2.setVisibility(View.VISIBLE);
                } else {
                    commentHolder.rbButton2.setVisibility(View.GONE);
                }
                // The popup is anchored to the child view at the long-pressed index, so that index
                // must match the child order of the reply list view.
                commentHolder.popUpWin.showAtAnchorView(commentHolder.comment2ListView.getChildAt(pos), 3, 0, 0, -130);
                // Both buttons get new click handlers on every long press, so they act on the
                // reply that was just pressed rather than an earlier one.
                commentHolder.rbButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentHolder.popUpWin.dismiss();
                        // The id must be read before the remove below, or it would be taken from
                        // the reply that moves into this index.
                        del(commentHolder.comment2_list.get(pos).getInner_id());
                        commentHolder.comment2_list.remove(pos);
                        // Rebinds every row so the shortened reply list is drawn again; the server
                        // result is not checked.
                        notifyDataSetChanged();
                    }
                });
                commentHolder.rbButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentHolder.popUpWin.dismiss();
                        // Copies the reply text as a plain-text clip labelled "clip".
                        ClipData mClipData = ClipData.newPlainText("clip", commentHolder.comment2_list.get(pos).getContent());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastTool.showToast("已复制到剪贴板");
                    }
                });

            }
        });
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsLoadAllHolder newsLoadAllHolder = (NewsLoadAllHolder) holder;
        // The footer always gets an empty string.
        newsLoadAllHolder.fillData("");

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommonTopData top = getTop();
        NewsCommentsTopHolder topHolder = (NewsCommentsTopHolder) holder;
        // getTop() must return data whenever a header row is shown, or this dereference fails.
        topHolder.fillData(top.getSum(), top.getShowSum());
    }


    /**
     * Builds a JSON body with the user token and the comment id. A JSONException is only printed
     * and the request is still sent, and both callbacks are empty, so neither success nor failure
     * reaches the UI.
     */
    private void del(String inner_id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("token", MyApplication.getUserToken());
            jo.put("comment_id", inner_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {

            }

            @Override
            public void onError(Exception e, String error) {

            }
        };

        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(listener)
                .create();

        httpManager.excute(HttpManagerUtil.createMSService(News2Service.class).doDelComment(HttpUtil.getRequestBody(jo)));
    }
}

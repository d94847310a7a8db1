/*
 * Runs a comment list with a header row showing counts, one row per comment and a footer, using
 * the getItem, getTop, getFooter and getItemPosition lookups of AbstractRecyclerViewFooterAdapter.
 * Each comment row holds a nested reply list. Tapping a reply forwards the comment and reply
 * indexes to onClickComment2ListViewItemListener. Long-pressing a reply opens a popup with a copy
 * button and, for the current user's own replies, a delete button. Delete sends a request chosen
 * by the host's detail type and removes the reply locally at once, so the host activity must be a
 * VideoDetailActivity when a delete runs.
 */
package com.project.module_video.recommend.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.holder.NewsCommentsTopHolder;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.CommonTopData;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CommentListView;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.VideoDetailActivity;
import com.project.module_video.recommend.holder.CommentRecycleHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, CommentObjV7, CommonFooterData, CommonTopData> {

    /**
     * Cast to VideoDetailActivity in delPulic, so only that activity type supports deleting.
     */
    private Activity mContext;
    DbFunction dbFunction;
    /**
     * Both listener fields are public and read when a row is bound, so a listener set later
     * reaches only rows bound after that.
     */
    public OnPushCommentBtnListener onPushCommentBtnListener;// 回复按钮lisntener
    public OnClickComment2ListViewItemListener onClickComment2ListViewItemListener;
    ClipboardManager clipboardManager;

    public CommentAdapter(Activity activity, DbFunction dbFunction) {
        mContext = activity;
        this.dbFunction = dbFunction;
        // Fetched once here and reused by every copy action.
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_comment, null);
        // Inflating with a null parent drops the layout's root params. These set MATCH_PARENT
        // width and WRAP_CONTENT height instead.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final CommentRecycleHolder holder = new CommentRecycleHolder(view);
        // Item holders are marked non-recyclable here and again on bind, so their views are not
        // handed to another position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Footer and header are inflated against the parent without attaching, so their XML layout
        // params are kept, unlike the item row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view_news_comments_top, parent, false);
        return new NewsCommentsTopHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // When getItem returns null the row is left unfilled, but the listeners below are still
        // attached.
        final CommentObjV7 item = getItem(position);
        final CommentRecycleHolder commentHolder = (CommentRecycleHolder) holder;
        commentHolder.setIsRecyclable(false);
        if (null != item) {
            commentHolder.fillData(item, mContext, dbFunction, true);
        }
        // The listener gets getItemPosition(position), not the raw adapter position.
        commentHolder.setListener(onPushCommentBtnListener, getItemPosition(position));
        commentHolder.comment2ListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Replies whose inner id is "-9999" ignore taps. Other taps reach the listener, if
                // one is set, with the comment index and the reply's index in comment2_list.
                if (!commentHolder.comment2_list.get(pos).getInner_id().equals("-9999")) {
                    if (onClickComment2ListViewItemListener != null) {
                        // 评论2列表某个item被点击了
                        onClickComment2ListViewItemListener.onClickComment2ListViewItem(getItemPosition(position), pos);
                    }
                }
            }
        });

        //删除评论
        commentHolder.comment2ListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {

            @Override
            public void onItemLongClick(final int pos) {
                // Delete is shown only for a reply whose inner id is not "-9999" and whose user id
                // matches CommonAppUtil.getUserId(). Copy is always offered.
                if (!commentHolder.comment2_list.get(pos).getInner_id().equals("-9999")
                        && commentHolder.comment2_list.get(pos).getUser_id().equals(CommonAppUtil.getUserId())) {
                    commentHolder.rbButton2.setVisibility(View.VISIBLE);
                } else {
                    commentHolder.rbButton2.setVisibility(View.GONE);
                }
                // The popup is anchored to the reply's child view at pos, using the offsets given
                // here.
                commentHolder.popUpWin.showAtAnchorView(commentHolder.comment2ListView.getChildAt(pos), 3,
                        0, 0, -130);


                // Both button handlers are replaced on every long-press, so they always act on the
                // reply that was pressed last.
                commentHolder.rbButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentHolder.popUpWin.dismiss();

                        // The request is sent, then the reply is dropped from the holder's list
                        // and the whole adapter redrawn without waiting for the server. A failed
                        // delete only toasts and does not put the reply back.
                        delPulic(commentHolder.comment2_list.get(pos));
                        commentHolder.comment2_list.remove(pos);

                        notifyDataSetChanged();

                    }
                });

                commentHolder.rbButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentHolder.popUpWin.dismiss();

                        // Copies the reply's content as plain text under the label "clip".
                        ClipData clipData = ClipData.newPlainText("clip", commentHolder.comment2_list.get(pos).getContent());
                        clipboardManager.setPrimaryClip(clipData);

                        ToastTool.showToast("已复制到剪贴板");
                    }
                });

            }
        });

    }

    /**
     * A detail type of "1" uses the album endpoint. Any other value, including null, uses the
     * general one, because the literal is compared first.
     */
    private void delPulic(CommentObjV7.ChildrenBean childrenBean){
        if ("1".equals(((VideoDetailActivity) mContext).getDetailType())) {
            delAlbum(childrenBean.getInner_id());
        } else {
            del(childrenBean.getInner_id());
        }
    }

    /**
     * Album delete sends only innerId, with no token. Success is not reported; a failure shows a
     * toast.
     */
    private void delAlbum(String commentId) {
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only logged, and the request is still sent with whatever was
            // added.
            params.put("innerId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(new HttpOnNextListener() {
                    // Both handlers are empty, so a success and an error delivered through
                    // onNext's listener show nothing. Only the separate HttpOnErrorListener
                    // toasts.
                    @Override
                    public void onNext(JSONObject jsonObject, String businessCode) {

                    }

                    @Override
                    public void onError(Exception e, String errorCode) {

                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String operation) {
                        ToastTool.showToast("删除失败");
                    }
                });
        builder.create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).albumDoDelComment(HttpUtil.getRequestBody(params)));
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getFooter supplies the data, and isEmpty decides which bottom hint the holder shows.
        CommonFooterData item = getFooter();
        // 空列表底部提示数据
        ((NewsLoadAllHolder) holder).fillData(item.isEmpty());
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row shows the total from getSum together with the getShowSum value.
        CommonTopData item = getTop();
        ((NewsCommentsTopHolder) holder).fillData(item.getSum(), item.getShowSum());
    }


    public void setOnPushCommentBtnListener(OnPushCommentBtnListener onPushCommentBtnListener) {
        this.onPushCommentBtnListener = onPushCommentBtnListener;
    }

    /**
     * 点击评论的二级评论列表时的回调接口
     */
    public interface OnClickComment2ListViewItemListener {
        /**
         * commentPos is the index from getItemPosition, and comment2Pos is the index into that
         * comment row's reply list.
         */
        public void onClickComment2ListViewItem(int commentPos, int comment2Pos);
    }

    public void setOnClickComment2ListViewItemListener(OnClickComment2ListViewItemListener onClickComment2ListViewItemListener) {
        this.onClickComment2ListViewItemListener = onClickComment2ListViewItemListener;
    }

    /**
     * 回复按钮的接口
     */
    public interface OnPushCommentBtnListener {
        public void onPushCommentBtnClick(int commentPos, int comment2Pos);
    }

    /**
     * 删除评论
     */
    private void del(String commentId) {
        JSONObject params = new JSONObject();
        try {
            // Unlike the album delete, this request carries the user token along with comment_id.
            params.put("token", MyApplication.getUserToken());
            params.put("comment_id", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String businessCode) {

                    }

                    @Override
                    public void onError(Exception e, String errorCode) {

                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String operation) {
                        ToastTool.showToast("删除失败");
                    }
                });
        // Posted to doDelComment. The reply is already gone from the list by the time this runs.
        builder.create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).doDelComment(HttpUtil.getRequestBody(params)));
    }
}

/*
 * Drives the detail screen of one post: a title header, a top row for the post itself, one row per
 * comment with its nested replies, and a load-all footer. Content comes from the base adapter's
 * getHeader, getTop, getItem and getFooter, and the host supplies callbacks through the setters.
 * The reply-to-call and push-comment listeners are handed to holders during binding, so they reach
 * only rows bound after they are set. The delete and reply-click listeners are read when a click
 * happens. Long-pressing a reply opens a popup to copy it or, for the user's own reply, delete it
 * via del.
 */
package com.project.module_intelligence.infopost.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.adapter.CommentsAdapter;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CommentListView;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.holder.BaoliaoDetailItemHolder;
import com.project.module_intelligence.infopost.holder.BaoliaoDetailTopHolder;
import com.project.module_intelligence.infopost.holder.InfoDetailHeaderHolder;
import com.project.module_intelligence.infopost.obj.FollowListObj;

import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments give the header a String title, the top row an IntellObj post, each list item
 * a CommentObjV7 comment and the footer CommonFooterData, matching what the bind methods read and
 * cast.
 */
public class BaoliaoDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder,IntellObj, String,CommentObjV7, CommonFooterData> {


    private Activity context;
    private LayoutInflater inflater;
    /**
     * Obtained once in the constructor and shared by the post's long-press copy and the reply
     * popup's copy button.
     */
    private ClipboardManager clipboardManager;
    public CommentsAdapter.OnPushCommentBtnListener onPushCommentBtnListener;
    /**
     * Read when a reply is clicked, so it can be set at any time; while it is null, reply clicks
     * do nothing.
     */
    public OnClickComment2ListViewItemListener onClickComment2ListViewItemListener;
    /**
     * Read at click time by the top row's delete button; while it is null the button does nothing.
     */
    private AdapterItemListener adapterItemListener;
    private List<CommentObjV7> detaillist;
    /**
     * Passed to the top holder on each bind of the top row, so a new value reaches the visible row
     * only after a rebind.
     */
    private BaoliaoDetailTopHolder.IReplyCommentToCallListener listener;

    /**
     * Handed to the top holder's fillData together with the post; it stays null until
     * setFollowDataList is called.
     */
    private List<FollowListObj> followDataList;

    public BaoliaoDetailAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int position) {
        View v = inflater.inflate(R.layout.item_infopostdetail_title, viewGroup, false);
        return new InfoDetailHeaderHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup viewGroup, int position) {
        View v = inflater.inflate(R.layout.item_baoliaopostdetail_top, viewGroup, false);
        return new BaoliaoDetailTopHolder(v,this.context);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int position) {
        View v = inflater.inflate(R.layout.item_info_post_detail_comment, viewGroup, false);
        return new BaoliaoDetailItemHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_load_all_bottom, parent, false);
        RecyclerView.ViewHolder holder = new NewsLoadAllHolder(v);
        return holder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = getHeader();
        InfoDetailHeaderHolder infologHolder = (InfoDetailHeaderHolder) holder;
        infologHolder.fillData(title);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The delete callback below captures this post object, so it reports the post that was
        // current when the top row was bound.
        final IntellObj data = getTop();

        final BaoliaoDetailTopHolder viewHolder = (BaoliaoDetailTopHolder) holder;
        viewHolder.setIReplyCommentToCallListener(listener);
        viewHolder.fillData(data, followDataList);
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterItemListener != null)
                    adapterItemListener.onDeleteClickListener(data);
            }
        });
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the text currently shown in the content view rather than a field of the
                // post.
                ClipData clipData = ClipData.newPlainText("clip", viewHolder.content.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastTool.showToast("已复制到剪贴板");
                // Returning false leaves the long press unconsumed, so the view's default
                // long-press handling can still run.
                return false;
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommentObjV7 item = getItem(position);
        final BaoliaoDetailItemHolder viewHolder = (BaoliaoDetailItemHolder) holder;
        // The holder's push-comment listener receives getItemPosition(position) rather than the
        // raw adapter position; the reply-click callback below uses the same translated value.
        viewHolder.setListener(onPushCommentBtnListener, this.getItemPosition(
                position));
        viewHolder.fillData(item);
        viewHolder.comment2ListView.setOnItemClickListener
                (new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final int p) {
                        // Replies whose inner id is "-9999" are ignored for clicks; for any other
                        // reply the callback gets the translated comment position and the reply
                        // index p.
                        if (!viewHolder.comment2_list.get(p).getInner_id().equals("-9999")) {
                            if (onClickComment2ListViewItemListener != null) {
                                onClickComment2ListViewItemListener.onClickComment2ListViewItem(
                                        BaoliaoDetailAdapter.this.getItemPosition(position), p);
                            }
                        }
                    }
                });
        viewHolder.comment2ListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int p) {
                // The popup's delete button is shown only for a reply whose inner id is not
                // "-9999" and whose author id equals the logged-in user's id; every other reply
                // gets only the copy action.
                if (!viewHolder.comment2_list.get(p).getInner_id().equals("-9999") && viewHolder.comment2_list.get(p).getUser_id().equals(CommonAppUtil.getUserId())) {
                    viewHolder.rbButton2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rbButton2.setVisibility(View.GONE);
                }


                // Anchors the popup to the child view at index p of the reply list.
                viewHolder.popUpWin.showAtAnchorView(viewHolder.comment2ListView.getChildAt(p),
                        3, 0, 0, -130);
                // Both popup buttons are rebound on every long press, so they always act on the
                // most recently long-pressed reply p.
                viewHolder.rbButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.popUpWin.dismiss();
                        // The inner id must be read before remove(p), because removal shifts later
                        // replies down one index. The reply is dropped from the holder's list
                        // right after the request is issued, without waiting for the response.
                        // notifyDataSetChanged then rebinds every row.
                        del(viewHolder.comment2_list.get(p).getInner_id());
                        viewHolder.comment2_list.remove(p);
                        notifyDataSetChanged();
                    }
                });
                viewHolder.rbButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.popUpWin.dismiss();
                        // Copies the reply's content field, not the text rendered in the row.
                        ClipData clipData = ClipData.newPlainText("clip", viewHolder.comment2_list.get(p).getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        ToastTool.showToast("已复制到剪贴板");
                    }
                });
            }
        });
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonFooterData footerData = getFooter();
        NewsLoadAllHolder loadAllHolder = (NewsLoadAllHolder) holder;
        // The footer's look depends only on whether the footer data reports empty; the text
        // argument is always an empty string.
        loadAllHolder.fillData(footerData.isEmpty(), "");
    }


    public void setOnPushCommentBtnListener(
            CommentsAdapter.OnPushCommentBtnListener onPushCommentBtnListener) {
        this.onPushCommentBtnListener = onPushCommentBtnListener;
    }

    public void setOnClickComment2ListViewItemListener(
            OnClickComment2ListViewItemListener onClickComment2ListViewItemListener) {
        this.onClickComment2ListViewItemListener = onClickComment2ListViewItemListener;
    }

    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    /**
     * Sends the user token and the reply's inner id. If put throws, the request is still sent with
     * whatever the body already holds, and errors show a failure message.
     */
    private void del(String id) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("token", MyApplication.getUserToken());
            jsonBody.put("innerId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success only shows a toast; the caller has already removed the reply locally, so nothing
        // is refreshed here.
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context).setOnNextListener(new
                                                                                                     HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsobj, String msg) {
                ToastTool.showToast("删除成功");
            }

            @Override
            public void onError(Exception ex, String msg) {

            }
        }).setOnErrorListener((e, msg) -> ToastTool.showToast("删除失败")).create();
        // A service and a serialized body are created on each call, and deleteIntellComment
        // carries the JSON built above.
        InfomationService service = HttpManagerUtil.createService(InfomationService.class);
        String requestBody = HttpUtil.getRequestBody(jsonBody);
        httpManager.excute(service.deleteIntellComment(requestBody));
    }

    public interface OnClickComment2ListViewItemListener {
        /**
         * position is the translated comment position from getItemPosition, and position2 is the
         * index of the reply within that comment's reply list.
         */
        void onClickComment2ListViewItem(int position, int position2);
    }

    public interface AdapterItemListener {
        /**
         * Receives the post object captured when the top row was bound.
         */
        void onDeleteClickListener(IntellObj data);
    }

    public interface OnPushCommentBtnListener {
        void onPushCommentBtnClick(int position, int position2);
    }

    /**
     * Only stores the listener; it reaches the top holder at the next bind of the top row.
     */
    public void setICallListener(BaoliaoDetailTopHolder.IReplyCommentToCallListener listener) {
        this.listener = listener;
    }


    public void setFollowDataList(List<FollowListObj> followDataList) {
        this.followDataList = followDataList;
        // Refreshes every row so the top holder is refilled with the new follow list.
        notifyDataSetChanged();

    }


    public void setDetaillist(List<CommentObjV7> detaillist){
       // Stores the reference without refreshing any row.
       this.detaillist = detaillist;
    }

}

/*
 * Binds an info post detail screen in the four sections of HeaderRecyclerViewAdapter: a title
 * string, the top post (IntellObj), the comment rows (CommentObjV7) and a load-all footer. Each
 * section inflates its own layout into its own holder, and binding fills the holder and wires
 * clicks that forward to callbacks the host sets through the setters. The top post text and each
 * reply can be copied to the clipboard on long press. A reply whose user id matches the current
 * user can be deleted: a server request is sent and the reply is removed from the list at once.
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
import com.project.module_intelligence.infopost.holder.InfoDetailHeaderHolder;
import com.project.module_intelligence.infopost.holder.InfoDetailItemHolder;
import com.project.module_intelligence.infopost.holder.InfoDetailTopHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情介绍
 */

public class InfomationDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, IntellObj, String, CommentObjV7, CommonFooterData> {

    LayoutInflater inflater;
    Activity context;
    public CommentsAdapter.OnPushCommentBtnListener onPushCommentBtnListener;
    public OnClickComment2ListViewItemListener onClickComment2ListViewItemListener;
    /**
     * Fetched once in the constructor and shared by both copy actions, for the top post and for
     * replies.
     */
    ClipboardManager clipboardManager;
    /**
     * Handed to the top holder on every top bind, so a value set later only reaches rows bound
     * after the change.
     */
    private InfoDetailTopHolder.IReplyCommentToCallListener listener;
    private List<CommentObjV7> detaillist;
    /**
     * Read when the delete button is clicked rather than at bind time, so it may be set after the
     * rows are bound.
     */
    private AdapterItemListener adapterItemListener;

    public InfomationDetailAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = inflater.inflate(R.layout.item_infopostdetail_title, parent, false);
        return new InfoDetailHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int topType) {
        View view = inflater.inflate(R.layout.item_infopostdetail_top, parent, false);
        // The top holder gets the Activity as well as the view, unlike the other holders.
        return new InfoDetailTopHolder(view, context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = inflater.inflate(R.layout.item_info_post_detail_comment, parent, false);
        return new InfoDetailItemHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {
        // The title string comes from the base adapter's header slot and is passed to the holder
        // unchanged.
        String header = getHeader();
        ((InfoDetailHeaderHolder) holder).fillData(header);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int topPosition) {
        IntellObj data = getTop();
        InfoDetailTopHolder viewHolder = (InfoDetailTopHolder) holder;
        viewHolder.setIReplyCommentToCallListener(listener);
        viewHolder.fillData(data);
        // The click handler keeps the IntellObj read at this bind and passes it to
        // adapterItemListener, which is skipped while null.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterItemListener != null) {
                    adapterItemListener.onDeleteClickListener(data);
                }
            }
        });
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the text the content view shows at the time of the press, not a field of
                // the IntellObj.
                ClipData clipData = ClipData.newPlainText("clip", viewHolder.content.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastTool.showToast("已复制到剪贴板");
                // Returning false leaves the long press unconsumed, so other handling of the view
                // still runs after the copy.
                return false;
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
        CommentObjV7 item = getItem(itemPosition);
        InfoDetailItemHolder viewHolder = (InfoDetailItemHolder) holder;
        // The holder gets the value of getItemPosition for this row, not the raw item index, and
        // the same value is passed to onClickComment2ListViewItem.
        viewHolder.setListener(onPushCommentBtnListener, getItemPosition(itemPosition));
        viewHolder.fillData(item);
        viewHolder.comment2ListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Replies whose inner id equals "-9999" ignore taps. For the others the listener
                // gets the row's getItemPosition value and the reply index within comment2_list.
                if (!viewHolder.comment2_list.get(pos).getInner_id().equals("-9999")) {
                    if (onClickComment2ListViewItemListener != null) {
                        onClickComment2ListViewItemListener.onClickComment2ListViewItem(getItemPosition(itemPosition), pos);
                    }
                }
            }
        });
        viewHolder.comment2ListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {


            @Override
            public void onItemLongClick(final int pos) {

                // The delete button in the popup shows only when both checks pass. Example:
                // another user's reply, or one with inner id "-9999", hides rbButton2, and only
                // copy stays available.
                if (!viewHolder.comment2_list.get(pos).getInner_id().equals("-9999")
                        && viewHolder.comment2_list.get(pos).getUser_id().equals(CommonAppUtil.getUserId())) {
                    viewHolder.rbButton2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rbButton2.setVisibility(View.GONE);
                }
                // 3: popup position above the anchor, centred
                viewHolder.popUpWin.showAtAnchorView(viewHolder.comment2ListView
                                .getChildAt(pos),
                        3, 0, 0, -130);
                // Both popup buttons get new listeners on every long press, each holding this
                // press's pos, so they always act on the reply that was last long-pressed.
                viewHolder.rbButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.popUpWin.dismiss();
                        // The inner id is read before remove(pos), because removing shifts later
                        // replies down one index. The request is sent without waiting for its
                        // result, so the reply leaves the list even if the server call then fails.
                        del(viewHolder.comment2_list.get(pos).getInner_id());
                        viewHolder.comment2_list.remove(pos);
                        // Rebinds every row, not just this comment, so the shortened reply list is
                        // drawn again.
                        notifyDataSetChanged();
                    }
                });

                viewHolder.rbButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.popUpWin.dismiss();
                        // Copies the reply's stored content field, while the top post copy uses
                        // the displayed text.
                        ClipData clipData = ClipData.newPlainText("clip", viewHolder.comment2_list.get(pos).getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        ToastTool.showToast("已复制到剪贴板");
                    }
                });
            }
        });

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footerPosition) {
        // Only the footer's isEmpty flag reaches the holder; the text argument is always an empty
        // string.
        CommonFooterData footer = getFooter();
        ((NewsLoadAllHolder) holder).fillData(footer.isEmpty(), "");
    }




    /**
     * Read only when a comment row binds, so rows bound before this call keep the earlier
     * listener.
     */
    public void setOnPushCommentBtnListener(CommentsAdapter.OnPushCommentBtnListener onPushCommentBtnListener) {
        this.onPushCommentBtnListener = onPushCommentBtnListener;
    }

    public void setOnClickComment2ListViewItemListener(OnClickComment2ListViewItemListener onClickComment2ListViewItemListener) {
        this.onClickComment2ListViewItemListener = onClickComment2ListViewItemListener;
    }


    public interface OnClickComment2ListViewItemListener {
        void onClickComment2ListViewItem(int pos, int pos2);
    }

    public interface OnPushCommentBtnListener {
        void onPushCommentBtnClick(int pos, int pos2);
    }
    public interface AdapterItemListener{
        void onDeleteClickListener(IntellObj item);
    }

    /**
     * Takes effect for delete clicks made after this call, including on rows that were bound
     * earlier.
     */
    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    /**
     * Sends the token and inner id to delete one reply. If building the JSON throws, the error is
     * only printed and the request is still sent with the fields already added. Success and
     * errors each show a toast.
     */
    private void del(String inner_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("innerId",inner_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Builds the delete call from InfomationService with the JSON turned into a request body.
        // A successful reply shows the success toast and does nothing more.
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                ToastTool.showToast("删除成功");
            }

            // Left empty; the failure toast comes from the lambda given to setOnErrorListener.
            @Override
            public void onError(Exception e, String msg) {

            }
        }).setOnErrorListener((e, msg) -> ToastTool.showToast("删除失败")).create().excute(HttpManagerUtil.createService(InfomationService.class)
                .deleteIntellComment(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Stores the reply callback of the top holder, which is applied on the next top bind.
     */
    public void setICallListener(InfoDetailTopHolder.IReplyCommentToCallListener listener) {
        this.listener = listener;
    }

    public void setDetaillist(List<CommentObjV7> detaillist) {
        this.detaillist = detaillist;
    }



    public interface ICallListener {

        void onCall();
    }


}

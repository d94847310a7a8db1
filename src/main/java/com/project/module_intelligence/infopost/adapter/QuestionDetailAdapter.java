/*
 * Drives a question detail screen through HeaderRecyclerViewAdapter, which supplies a header title
 * string, the top question object, the list of CommentObjV7 answers and a footer, and calls one
 * create method and one bind method per section. The top section binds the question and lets a
 * long press copy its text. Each answer row wires taps and long presses on its nested reply list,
 * a shared pop-up with copy and delete actions, and an accept button. Listeners given to the
 * setters are read either at bind time or at click time, and the clipboard service is fetched once
 * in the constructor and shared by every copy action.
 */
package com.project.module_intelligence.infopost.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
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
import com.project.module_intelligence.infopost.holder.QuestionDetailHeaderHolder;
import com.project.module_intelligence.infopost.holder.QuestionDetailItemHolder;
import com.project.module_intelligence.infopost.holder.QuestionDetailTopHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, IntellObj, String, CommentObjV7, CommonFooterData> {

    /**
     * The Activity is used both to inflate rows and as the context for the top holder and the
     * delete request builder.
     */
    Activity context;
    LayoutInflater inflater;
    private List<CommentObjV7> detaillist;
    private IntellObj questionData;

    private QuestionDetailTopHolder.IReplyCommentToCallListener listener;
    private boolean showAcceptBtn;
    public CommentsAdapter.OnPushCommentBtnListener onPushCommentBtnListener;
    public OnClickComment2ListViewItemListener onClickComment2ListViewItemListener;

    public QuestionDetailAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The clipboard must be fetched here, because every copy handler below uses it without a
        // null check.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//剪切板
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_post_detail_title, parent, false);
        return new QuestionDetailHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Unlike the other sections, the footer is inflated from the parent's context rather than
        // the shared inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_post_detail_top, parent, false);
        return new QuestionDetailTopHolder(view, context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_post_detail_comment, parent, false);
        return new QuestionDetailItemHolder(view);
    }


    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        String data = getHeader();
        QuestionDetailHeaderHolder viewHolder = (QuestionDetailHeaderHolder) holder;
        viewHolder.fillData(data);
    }

    @Override
    protected void onBindTopViewHolder(final RecyclerView.ViewHolder holder, int position) {
        IntellObj data = getTop();

        QuestionDetailTopHolder viewHolder = (QuestionDetailTopHolder) holder;
        // The reply listener is handed over on every bind, so a recycled holder always gets the
        // one most recently set through setICallListener.
        viewHolder.setIReplyCommentToCallListener(listener);
        viewHolder.fillData(data);
        // Copies whatever text the content view shows at the moment of the press; returning false
        // leaves the long press unconsumed.
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData clipData = ClipData.newPlainText("clip", viewHolder.content.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastTool.showToast("已复制到剪贴板");
                return false;
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CommentObjV7 data = getItem(position);
        // pos is fixed at bind time and used only by the accept callback, while the reply tap
        // handler recomputes getItemPosition when it fires.
        final int pos = getItemPosition(position);
        QuestionDetailItemHolder viewHolder = (QuestionDetailItemHolder) holder;
        viewHolder.setListener(onPushCommentBtnListener, getItemPosition(position));
        viewHolder.fillData(data, showAcceptBtn);
        viewHolder.comment2ListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Taps on reply entries whose inner id is "-9999" are ignored; any other tap
                // reports the answer index and the reply index.
                if (!viewHolder.comment2_list.get(itemPosition).getInner_id().equals("-9999")) {
                    if (onClickComment2ListViewItemListener != null) {
                        onClickComment2ListViewItemListener.onClickComment2ListViewItem(getItemPosition(position), itemPosition);
                    }
                }
            }
        });
        viewHolder.comment2ListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {

            @Override
            public void onItemLongClick(final int itemPosition) {
                // The delete button is shown only for an entry whose inner id is not "-9999" and
                // whose user id matches the current user, so other users' replies only offer copy.
                if (viewHolder.comment2_list.get(itemPosition).getInner_id().equals("-9999") ||
                        !viewHolder.comment2_list.get(itemPosition).getUser_id().equals(CommonAppUtil.getUserId())) {
                    viewHolder.rbButton2.setVisibility(View.GONE);
                } else {
                    viewHolder.rbButton2.setVisibility(View.VISIBLE);
                }
                // One pop-up per holder is reused, anchored to the child view of the tapped reply.
                viewHolder.popUpWin.showAtAnchorView(viewHolder.comment2ListView.getChildAt(itemPosition), 3, 0, 0, -130);
                // Both buttons get new click listeners on each long press, so they act on the
                // itemPosition of the latest press.
                viewHolder.rbButton2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewHolder.popUpWin.dismiss();
                        // The request is sent first. The reply is then removed from the local list
                        // at once, without waiting for the server's answer. onError shows a toast,
                        // so a failed delete is reported to the user.
                        del(viewHolder.comment2_list.get(itemPosition).getInner_id());
                        viewHolder.comment2_list.remove(itemPosition);
                        // Redraws every row, not just the one whose reply list shrank.
                        notifyDataSetChanged();
                    }
                });
                viewHolder.rbButton1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewHolder.popUpWin.dismiss();
                        ClipData clipData = ClipData.newPlainText("clip", viewHolder.comment2_list.get(itemPosition).getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        ToastTool.showToast("已复制到剪贴板");
                    }
                });
            }
        });
        viewHolder.accept_answer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("acceptAnswer", "click");
                // The accept callback receives the question from setQuestionData, which stays null
                // if that setter was never called.
                if (adapterItemListener != null) {
                    adapterItemListener.onAcceptClickListener(questionData, data, pos);
                }
            }
        });
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonFooterData data = getFooter();
        NewsLoadAllHolder viewHolder = (NewsLoadAllHolder) holder;
        // Only the footer's empty flag is passed on, with an empty string as the second argument.
        viewHolder.fillData(data.isEmpty(), "");
    }

    public interface OnPushCommentBtnListener {
        public void onPushCommentBtnClick(int position, int type);
    }

    public interface OnClickComment2ListViewItemListener {
        public void onClickComment2ListViewItem(int position, int position2);
    }

    public void setOnPushCommentBtnListener(CommentsAdapter.OnPushCommentBtnListener onPushCommentBtnListener) {
        this.onPushCommentBtnListener = onPushCommentBtnListener;
    }

    public void setOnClickComment2ListViewItemListener(OnClickComment2ListViewItemListener onClickComment2ListViewItemListener) {
        this.onClickComment2ListViewItemListener = onClickComment2ListViewItemListener;
    }

    /**
     * Only onAcceptClickListener is invoked from this adapter.
     */
    private AdapterItemListener adapterItemListener;

    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    public interface ICallListener {
        void onCall();
    }

    public interface AdapterItemListener {
        void onAcceptClickListener(IntellObj questionDetailObj, CommentObjV7 questionDetailDetailObj, int pos);

        void onDeleteClickListener(IntellObj questionDetailObj);
    }


    ClipboardManager clipboardManager;

    /**
     * 删除评论
     */
    private void del(String innerId) {
        // The body carries the user token and the reply's inner id; a JSONException is only
        // printed, so the request still goes out with the fields added so far.
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("token", MyApplication.getUserToken());
            requestObj.put("innerId", innerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(context);
        // Success shows a toast from onNext; this listener's own onError does nothing, and the
        // failure toast comes from the separate error listener chained after it.
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                ToastTool.showToast("删除成功");
            }

            @Override
            public void onError(Exception e, String s) {

            }
        }).setOnErrorListener((e, msg) -> ToastTool.showToast("删除失败"));
        // Sends the body to deleteIntellComment through a builder bound to this Activity.
        builder.create().excute(HttpManagerUtil.createService(InfomationService.class).deleteIntellComment(HttpUtil.getRequestBody(requestObj)));
    }

    /**
     * Stored for onBindTopViewHolder, so it reaches the top holder on its next bind.
     */
    public void setICallListener(QuestionDetailTopHolder.IReplyCommentToCallListener listener) {
        this.listener = listener;
    }

    /**
     * Passed to each answer's fillData; no refresh is triggered, so rows already on screen change
     * only when they are bound again.
     */
    public void setShowAcceptBtn(boolean showAcceptBtn) {
        this.showAcceptBtn = showAcceptBtn;
    }

    public void setQuestionData(IntellObj questionData) {
        this.questionData = questionData;
    }

    public void setDetaillist(List<CommentObjV7> detaillist) {
        this.detaillist = detaillist;
    }
}

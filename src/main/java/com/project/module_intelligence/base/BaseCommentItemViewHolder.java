/*
 * Base view holder for topic comment rows. A subclass sets commonLayout and calls commonFindView
 * to bind the shared avatar, user, time and praise views, then renders a comment in fillData.
 * addPraise handles a like tap. On a comment already marked praised, it rechecks the box and shows
 * a toast. Otherwise it shows and animates the added-praise text, raises the comment's count
 * locally and posts the comment id to the praise endpoint.
 */
package com.project.module_intelligence.base;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.http.util.URLUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.CircleImageView;
import com.project.common.volley.NetworkConnect;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.obj.TopicComment;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCommentItemViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    protected View commonLayout;
    public CircleImageView civUser;
    public TextView tvContent;
    public TextView tvUser;
    public TextView tvTime;
    public TextView tvPraise;
    public CheckBox cbPraise;
    public TextView tvAddPraise;

    public BaseCommentItemViewHolder(View view) {
        super(view);
        this.context = view.getContext();
    }

    /**
     * commonLayout must be assigned before this runs, since every lookup starts from it. The three
     * praise views are searched only inside the praise sub-layout.
     */
    protected void commonFindView() {
        civUser = commonLayout.findViewById(R.id.civ_item_icon_comment);
        tvUser = commonLayout.findViewById(R.id.tv_item_user_comment);
        tvTime = commonLayout.findViewById(R.id.tv_item_time_comment);
        View viewPraise = commonLayout.findViewById(R.id.layout_item_comment_praise);
        tvPraise = viewPraise.findViewById(R.id.tv_praise_count);
        cbPraise = viewPraise.findViewById(R.id.cb_praise);
       tvAddPraise =  viewPraise.findViewById(R.id.tv_praise_text);

    }

    public abstract void fillData(TopicComment comment);

    /**
     * The comment object is updated in place, so the same instance reflects the new count and
     * praised flag after this call.
     */
    protected void addPraise(final TopicComment comment) {
        if (comment.isPraise) {
            cbPraise.setChecked(true);
            CommonAppUtil.showCustomToast(context, context.getString(R.string.zan_already));
        } else {
            tvAddPraise.setVisibility(View.VISIBLE);
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.zan_add);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The added-praise text is hidden again only when the animation ends.
                    tvAddPraise.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tvAddPraise.setAnimation(animation);

            // praisecount is stored as a string and must hold a decimal integer; it is parsed,
            // raised by one and written back, so "12" becomes "13".
            String count = String.valueOf(Integer.parseInt(comment.praisecount) + 1);
            comment.praisecount = count;
            // Setting isPraise makes a second tap on this comment take the toast branch instead of
            // counting again.
            comment.isPraise = true;
            tvPraise.setText(String.valueOf(count));
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("topiccomentid", comment.comment_id);
                // No response listener is passed, so this method does not act on the server's
                // reply; the displayed count has already changed.
                NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getTOPIC_COMMENT_PRAISE(),
                        jsonParam, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Renders one department's reply to a message (heading, HTML body with remote images, time) and
 * either shows the star rating already given or offers radio options for the user to rate it.
 * setData fills the views from a DeptReply; the submit listener set up in initView reads the
 * chosen option's tag and passes it with the reply's mh id to the presenter. Inline images are
 * fetched through an ImageGetter that caches drawables by source and re-renders the body when each
 * one arrives.
 */
package com.cyvirex.module_sunny_manager.zlbb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.lib_common.bean.yglz.DeptReply;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;
import com.core.utils.ToastUtils;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunPoliticsDetailViewModel;
import com.project.module_newspaper.ui.view.LineWrapRadioGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SunReplyItemView extends RelativeLayout {

    /**
     * Kept from initView for building radio buttons, Glide requests and image resources later on.
     */
    Context mContext;
    /**
     * Set by setData; the submit listener reads its mh id, so a submit before setData does nothing
     * past the score check.
     */
    DeptReply mDeptReplyBean;

    private TextView sun_detail_dep;
    private TextView sun_detail_dep_reply;
    private TextView sun_detail_dep_reply_time;
    private TextView sun_detail_dep_reply_star;
    View sun_detail_star_lay;
    private ImageView sun_detail_star_1;
    private ImageView sun_detail_star_2;
    private ImageView sun_detail_star_3;
    private ImageView sun_detail_star_4;
    private ImageView sun_detail_star_5;
    View sun_detail_user_reply_lay;
    View sun_detail_reply_score_lay;
    LineWrapRadioGroup sun_detail_reply_rg;
    private TextView sun_detail_submit;

    /**
     * Only the constructor that takes a presenter assigns this; the submit listener calls it.
     */
    SunPoliticsDetailViewModel mPresenter;

    private final String TAG = SunReplyItemView.class.getSimpleName();

    public SunReplyItemView(Context context) {
        super(context);
        initView(context);
    }

    public SunReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SunReplyItemView(Context context, SunPoliticsDetailViewModel presenter) {
        super(context);
        this.mPresenter = presenter;
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflated with attachToRoot false and added with addView at the end of initView, so the
        // layout's root becomes this view's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_sun_politics_reply, this, false);
        sun_detail_dep = view.findViewById(R.id.sun_detail_dep);
        sun_detail_dep_reply = view.findViewById(R.id.sun_detail_dep_reply);
        sun_detail_dep_reply_time = view.findViewById(R.id.sun_detail_dep_reply_time);
        sun_detail_dep_reply_star = view.findViewById(R.id.sun_detail_dep_reply_star);
        sun_detail_star_lay = view.findViewById(R.id.sun_detail_star_lay);
        sun_detail_star_1 = view.findViewById(R.id.sun_detail_star_1);
        sun_detail_star_2 = view.findViewById(R.id.sun_detail_star_2);
        sun_detail_star_3 = view.findViewById(R.id.sun_detail_star_3);
        sun_detail_star_4 = view.findViewById(R.id.sun_detail_star_4);
        sun_detail_star_5 = view.findViewById(R.id.sun_detail_star_5);
        sun_detail_user_reply_lay = view.findViewById(R.id.sun_detail_user_reply_lay);
        sun_detail_reply_score_lay = view.findViewById(R.id.sun_detail_reply_score_lay);
        sun_detail_reply_rg = view.findViewById(R.id.sun_detail_reply_rg);
        sun_detail_submit = view.findViewById(R.id.sun_detail_submit);

        sun_detail_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int score = 0;
                // Every child of the group is cast to RadioButton; if several were checked, the
                // last one in child order with an Integer tag would win.
                int childCount = sun_detail_reply_rg.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    RadioButton childAt = (RadioButton) sun_detail_reply_rg.getChildAt(i);
                    if (childAt.isChecked() && childAt.getTag() instanceof Integer) {
                        score = (Integer) childAt.getTag();
                    }
                }

                // Score stays 0 when nothing is checked or the checked button has no Integer tag,
                // so the user gets a toast and nothing is sent.
                if (score < 1) {
                    ToastUtils.showToast("请选择评价内容");
                    return;
                }

                if (mDeptReplyBean != null && mDeptReplyBean.getMhId() != null)
                    mPresenter.doScoreSubmit(mDeptReplyBean.getMhId(), score);
            }
        });
        addView(view);
    }

    public void setData(DeptReply bean, List<YglzReplyStarBean> scoreData) {
        this.mDeptReplyBean = bean;
        // Appends a fixed suffix to the department name with String.format.
        sun_detail_dep.setText(String.format("%s回复：", bean.getReplyDeptName()));
        // Stored in a field so the image callback can parse the same HTML again once an image has
        // loaded.
        replyContent = bean.getReplyContent();
        // The body is parsed with imageGetter, which returns null for images not yet cached and
        // starts loading them.
        sun_detail_dep_reply.setText(Html.fromHtml(replyContent, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter, null));
        sun_detail_dep_reply_time.setText(bean.getInDate());
        // A non-empty netizen rating means the reply has already been rated, so the star row
        // replaces the text label.
        if (!TextUtils.isEmpty(bean.getNetizenRating())) {
            sun_detail_dep_reply_star.setVisibility(View.GONE);
            sun_detail_star_lay.setVisibility(View.VISIBLE);
            // With no numeric score the star row stays visible but no star images are changed.
            if (bean.getScore() == null) {
                return;
            }
            // Each threshold lights one more star, so a score of 3 passes the first three checks
            // and sets stars 1 to 3; stars above the score keep their layout image.
            if (bean.getScore() > 0) {
                sun_detail_star_1.setImageResource(R.mipmap.sun_reply_star);
            }

            if (bean.getScore() > 1) {
                sun_detail_star_2.setImageResource(R.mipmap.sun_reply_star);
            }

            if (bean.getScore() > 2) {
                sun_detail_star_3.setImageResource(R.mipmap.sun_reply_star);
            }

            if (bean.getScore() > 3) {
                sun_detail_star_4.setImageResource(R.mipmap.sun_reply_star);
            }

            if (bean.getScore() > 4) {
                sun_detail_star_5.setImageResource(R.mipmap.sun_reply_star);
            }
        } else {
            // Not yet rated: the label gets a waiting message, and the rating options appear only
            // when scoreData is supplied.
            sun_detail_dep_reply_star.setText("等待留言人评分");
            if (scoreData != null) {
                sun_detail_user_reply_lay.setVisibility(View.GONE);
                sun_detail_reply_score_lay.setVisibility(View.VISIBLE);
                for (YglzReplyStarBean item : scoreData) {
                    RadioButton radioButton = new RadioButton(mContext);
                    radioButton.setText(item.getStname());
                    // The tag holds the option's stid as an Integer, which the submit listener
                    // reads back as the score.
                    radioButton.setTag(Integer.valueOf(item.getStid()));
                    sun_detail_reply_rg.addView(radioButton);
                }
            }
        }
    }

    private String replyContent;
    /**
     * Keyed by image source; filled by Glide callbacks and read on each HTML parse.
     */
    Map<String, Drawable> cacheMap = new HashMap<>();

    // Loads inline images asynchronously and re-renders the reply text once an image is cached
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(final String source) {
            // A miss returns null from this call; once the bitmap arrives the whole body is parsed
            // again, and that second call finds it here.
            Drawable drawable = cacheMap.get(source);

            if (drawable == null) {
                Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bm, Transition<? super Bitmap> transition) {
                        // Wrapped with the view's resources so the drawable's intrinsic size
                        // follows the screen density.
                        cacheMap.put(source, new BitmapDrawable(mContext.getResources(), bm));
                        // Posting to the text view runs the re-render on the UI thread after the
                        // Glide callback returns.
                        sun_detail_dep_reply.post(new Runnable() {
                            @Override
                            public void run() {
                                // If the reply content is empty by the time the image arrives, the
                                // text is left as it is.
                                if (TextUtils.isEmpty(replyContent))
                                    return;
                                try {
                                    sun_detail_dep_reply.setText(Html.fromHtml(replyContent, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter, null));
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                });
            } else {
                // Html needs bounds on the drawable to size the image span; here they are the
                // bitmap's intrinsic width and height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    };
}

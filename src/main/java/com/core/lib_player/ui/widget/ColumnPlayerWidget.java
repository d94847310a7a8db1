/*
 * Shows a column's round avatar, its name and a subscribe button. setData sets the whole widget's
 * visibility and wires two clicks: the subscribe button runs a ColumnSubscribeTask, and the widget
 * itself reports an analytics event and opens the column URL. update re-applies the
 * subscribe-button rule when the subscription state changes elsewhere. It reads mData, so setData
 * must have been called first.
 */
package com.core.lib_player.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.lib_common.task.player.ColumnSubscribeTask;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.R;
import com.core.lib_player.R2;
import com.selrovel.core.common.glide.GlideApp;

public class ColumnPlayerWidget extends LinearLayout {

    @BindView(R2.id.iv_column_avatar)
    ImageView ivColumnAvatar;
    @BindView(R2.id.iv_subscribe)
    TextView ivSubscribe;
    @BindView(R2.id.tv_column_name)
    TextView tvColumnName;
    /**
     * Last bean passed to setData; both click handlers and update read it.
     */
    private ArticleBean mData;

    public ColumnPlayerWidget(Context context) {
        super(context);
        initSelf(context);
    }

    public ColumnPlayerWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSelf(context);
    }

    public ColumnPlayerWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSelf(context);
    }

    /**
     * Each constructor calls this. The layout is inflated with attachToRoot true, so its views
     * become children of this LinearLayout before ButterKnife binds the fields from it.
     */
    private void initSelf(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.module_player_column_widget, this, true);
        ButterKnife.bind(this, root);
    }

    public void setData(final ArticleBean bean) {
        this.mData = bean;

        // The widget is hidden only when both tests hold: an empty column URL with doc category 2
        // still shows it, and a non-empty URL shows it for any category.
        if (TextUtils.isEmpty(mData.getColumn_url()) && mData.getDoc_category() != 2) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        String imgUrl = mData.getColumn_logo();
        final String name = mData.getColumn_name();
        GlideApp.with(ivColumnAvatar).load(imgUrl).circleCrop().into(ivColumnAvatar);
        tvColumnName.setText(name);
        // An empty logo URL hides the button even for an unsubscribed column. update repeats this
        // rule, so the two must change together.
        if (mData.isColumn_subscribed() || TextUtils.isEmpty(imgUrl)) {
            ivSubscribe.setVisibility(View.GONE);
        } else {
            ivSubscribe.setVisibility(View.VISIBLE);
            ivSubscribe.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSubscribe(mData);
                }
            });
        }
        // Reports event "800031" with the article and column fields from mData, then navigates to
        // the column URL.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.create(getContext(), "800031", "竖屏全屏播放页", false)
                        .setActionName("点击进入栏目详情页")
                        .setMlfId("" + mData.getMlf_id())
                        .setArticleId(String.valueOf(mData.getId()))
                        .setArticleTitle(mData.getDoc_title())
                        .setUrl(mData.getUrl())
                        .setChannelId(mData.getChannel_id())
                        .setChannelName(mData.getChannel_name())
                        .setColumnId(mData.getColumn_id())
                        .setColumnName(mData.getColumn_name()).setObjectType("C90")
                        .build()
                        .report();
                Nav.with(getContext()).to(mData.getColumn_url());
            }
        });

    }

    /**
     * The parameter shadows the field, so the callback reports on the bean that was passed in. The
     * task is tagged with this widget and run with the bean's column id.
     */
    private void doSubscribe(final ArticleBean mData) {
        new ColumnSubscribeTask(new ColumnTitleView.SubscribeCallBack(getContext(), false) {
            @Override
            public void onSuccess(SubscribeResponse response) {
                super.onSuccess(response);
                // The button is hidden only after the base callback's onSuccess has run, and only
                // on success; a failed subscribe leaves it visible.
                ivSubscribe.setVisibility(View.GONE);
                Analytics.create(ColumnPlayerWidget.this.getContext(), "A0014", "竖屏全屏播放页", false)
                        .setActionName("订阅号订阅")
                        .setMlfId("" + mData.getMlf_id())
                        .setArticleId(String.valueOf(mData.getId()))
                        .setArticleTitle(mData.getDoc_title())
                        .setUrl(mData.getUrl())
                        .setChannelId(mData.getChannel_id())
                        .setChannelName(mData.getChannel_name())
                        .setColumnId(mData.getColumn_id())
                        .setColumnName(mData.getColumn_name()).setObjectType("C90")
                        .build()
                        .report();
            }
        }).setTag(this).exe(mData.getColumn_id(), true);
    }

    /**
     * Takes the subscription flag from the caller instead of mData.isColumn_subscribed(), so it
     * can differ from the bean's stored value.
     */
    public void update(boolean column_subscribed) {
        if (column_subscribed || TextUtils.isEmpty(mData.getColumn_logo())) {
            ivSubscribe.setVisibility(View.GONE);
        } else {
            ivSubscribe.setVisibility(View.VISIBLE);
            ivSubscribe.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSubscribe(mData);
                }
            });
        }
    }
}

/*
 * Header row of the subscribe channel list that shows up to three ranking logos, category
 * shortcuts and a login-gated entry to the user's own subscriptions. The constructor wires all
 * fixed click targets to one onClick that branches on view id, and registers the holder with
 * LoginListenManager. fillData must be called on each bind to refresh logos and the
 * login-dependent section. A deferred navigation can be queued with needSkipTo and is run by
 * skipToActivity when a login callback reports the user as logged in, then cleared.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.http.control.LoginListenManager;
import com.project.common.obj.SubscribeRankingObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.AllSubscribeActivity;
import com.project.module_home.subscribeview.activity.EnterSubscribeActivity2;
import com.project.module_home.subscribeview.activity.SubscribeRankingListActivity;
import com.project.module_home.subscribeview.activity.SubscribeSearchActivity2;

import java.util.List;

public class SubscribeChannelHeaderHolder extends RecyclerView.ViewHolder implements LoginListenManager.OnLoginChangeListener, LoginListenManager.OnUnLoginListener, View.OnClickListener {
    /**
     * Pending-skip flag set by needSkipTo; cleared on logout and at the end of any skipToActivity
     * call that gets past its null-context check.
     */
    private boolean isNeedSkip = false;
    /**
     * Fully qualified class name of the pending destination; only the name of
     * EnterSubscribeActivity2 leads to a launch.
     */
    private String skipTo;
    private Context context;
    private ImageView apply_enter_subscribe_btn;
    /**
     * Public so code outside the holder can reach the apply-subscribe area directly.
     */
    public RelativeLayout layout;
    private RelativeLayout rl_ranking_list;
    private RecyclerView rv_ranking_list;
    private ImageView iv_skip;
    private LinearLayout ll_personal_number;
    private LinearLayout ll_enterprise_number;
    private LinearLayout ll_government_number;
    private LinearLayout ll_party_building_number;
    private LinearLayout ll_health_number;
    private RelativeLayout rl_subsribe_content;
    private View divider_line;
    /**
     * The first three ranking logos; each image is set only from a Glide target callback in
     * fillData.
     */
    private CircleImageView imageView1, imageView2, imageView3;
    /**
     * Wrappers around the three logos; their visibility decides how many logo slots appear.
     */
    private RelativeLayout rlImage1, rlImage2, rlImage3;

    public SubscribeChannelHeaderHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        layout = (RelativeLayout) itemView.findViewById(R.id.rl_apply_subscribe);
        apply_enter_subscribe_btn = (ImageView) itemView.findViewById(R.id.apply_enter_subscribe_btn);
        rl_ranking_list = (RelativeLayout) itemView.findViewById(R.id.rl_ranking_list);
        rv_ranking_list = (RecyclerView) itemView.findViewById(R.id.rv_ranking_list);
        iv_skip = (ImageView) itemView.findViewById(R.id.iv_skip);
        ll_personal_number = (LinearLayout) itemView.findViewById(R.id.ll_personal_number);
        ll_enterprise_number = (LinearLayout) itemView.findViewById(R.id.ll_enterprise_number);
        ll_government_number = (LinearLayout) itemView.findViewById(R.id.ll_government_number);
        ll_party_building_number = (LinearLayout) itemView.findViewById(R.id.ll_party_building_number);
        ll_health_number = (LinearLayout) itemView.findViewById(R.id.ll_health_number);
        rl_subsribe_content = (RelativeLayout) itemView.findViewById(R.id.rl_subsribe_content);
        divider_line = itemView.findViewById(R.id.divider_line);
        imageView1 = itemView.findViewById(R.id.civ_img1);
        imageView2 = itemView.findViewById(R.id.civ_img2);
        imageView3 = itemView.findViewById(R.id.civ_img3);
        rlImage1 = itemView.findViewById(R.id.rl_image1);
        rlImage2 = itemView.findViewById(R.id.rl_image2);
        rlImage3 = itemView.findViewById(R.id.rl_image3);

        // The ranking RecyclerView scrolls horizontally; no adapter is attached to it in this
        // holder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_ranking_list.setLayoutManager(linearLayoutManager);

        // All eight views share this holder's onClick, which tells them apart by view id.
        layout.setOnClickListener(this);
        apply_enter_subscribe_btn.setOnClickListener(this);
        rl_ranking_list.setOnClickListener(this);
        ll_personal_number.setOnClickListener(this);
        ll_enterprise_number.setOnClickListener(this);
        ll_government_number.setOnClickListener(this);
        ll_party_building_number.setOnClickListener(this);
        ll_health_number.setOnClickListener(this);

        // 登录成功的回调
        LoginListenManager.registerItemState(this);
        // With both registrations the manager can reach this holder's login and logout callbacks,
        // which drive the pending-skip logic below.
        LoginListenManager.registerItemState2(this);
    }

    @Override
    public void onClick(View v) {
        // When not logged in this branch shows the login dialog and returns; when logged in it
        // starts nothing.
        if (v.getId() == R.id.rl_apply_subscribe) {
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(context);
                return;
            }
        } else if (v.getId() == R.id.apply_enter_subscribe_btn) {
            // The search screen opens with no login or network check.
            context.startActivity(new Intent(context, SubscribeSearchActivity2.class));

        } else if (v.getId() == R.id.rl_ranking_list) {
            // The ranking list requires a network connection; without one a toast with
            // network_fail_info is shown and nothing opens.
            if (!CommonAppUtil.isNetworkConnected(context)) {
                ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                return;
            }
            context.startActivity(new Intent(context, SubscribeRankingListActivity.class));
        } else if (v.getId() == R.id.ll_personal_number) {
            // Each category row opens AllSubscribeActivity with a string "type" extra: "5" for the
            // personal row, "6" government, "4" enterprise, "7" party building and "9" health.
            context.startActivity(new Intent(context, AllSubscribeActivity.class).putExtra("type", "5"));
        } else if (v.getId() == R.id.ll_government_number) {
            context.startActivity(new Intent(context, AllSubscribeActivity.class).putExtra("type", "6"));
        } else if (v.getId() == R.id.ll_enterprise_number) {
            context.startActivity(new Intent(context, AllSubscribeActivity.class).putExtra("type", "4"));
        } else if (v.getId() == R.id.ll_party_building_number) {
            context.startActivity(new Intent(context, AllSubscribeActivity.class).putExtra("type", "7"));
        } else if (v.getId() == R.id.ll_health_number) {
            context.startActivity(new Intent(context, AllSubscribeActivity.class).putExtra("type", "9"));
        }
    }


    /**
     * Binds the logo strip from the ranking list, then sets the login-dependent section. With 1
     * entry only slot 1 shows, with 2 entries slots 1 and 2, with 3 or more all three, and entries
     * past index 2 are ignored.
     */
    public void fillData(List<SubscribeRankingObj> mSubscribeRankingObj) {
        // A null or empty list skips the whole logo block, so the slots keep whatever visibility
        // and images an earlier bind left.
        if (mSubscribeRankingObj != null && mSubscribeRankingObj.size() > 0) {
            if (mSubscribeRankingObj.size() == 1) {
                rlImage1.setVisibility(View.VISIBLE);
                rlImage2.setVisibility(View.GONE);
                rlImage3.setVisibility(View.GONE);
                // Loading into a SimpleTarget means the CircleImageView only changes once
                // onResourceReady hands over the drawable.
                Glide.with(context)
                        .load(mSubscribeRankingObj.get(0).getLogo())
                        .placeholder(R.mipmap.kangkai_default_z)
                        .error(R.mipmap.kangkai_default_z)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView1.setImageDrawable(resource);
                            }
                        });
            } else if (mSubscribeRankingObj.size() == 2) {
                rlImage1.setVisibility(View.VISIBLE);
                rlImage2.setVisibility(View.VISIBLE);
                rlImage3.setVisibility(View.GONE);
                Glide.with(context)
                        .load(mSubscribeRankingObj.get(0).getLogo())
                        .placeholder(R.mipmap.kangkai_default_z)
                        .error(R.mipmap.kangkai_default_z)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView1.setImageDrawable(resource);
                            }
                        });

                Glide.with(context)
                        .load(mSubscribeRankingObj.get(1).getLogo())
                        .placeholder(R.mipmap.kangkai_default_z)
                        .error(R.mipmap.kangkai_default_z)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView2.setImageDrawable(resource);
                            }
                        });
            }else if (mSubscribeRankingObj.size()>=3){
                rlImage1.setVisibility(View.VISIBLE);
                rlImage2.setVisibility(View.VISIBLE);
                rlImage3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(mSubscribeRankingObj.get(0).getLogo())
                        .placeholder(R.mipmap.kangkai_default_z)
                        .error(R.mipmap.kangkai_default_z)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView1.setImageDrawable(resource);
                            }
                        });

                Glide.with(context)
                        .load(mSubscribeRankingObj.get(1).getLogo())
                        .placeholder(R.mipmap.kangkai_default_z)
                        .error(R.mipmap.kangkai_default_z)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView2.setImageDrawable(resource);
                            }
                        });

                Glide.with(context)
                        .load(mSubscribeRankingObj.get(2).getLogo())
                        .placeholder(R.mipmap.kangkai_default_z)
                        .error(R.mipmap.kangkai_default_z)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView3.setImageDrawable(resource);
                            }
                        });
            }
        }
        // The divider and the "my subscriptions" area are shown only to a logged-in user and are
        // hidden otherwise, rechecked on each bind.
        if (CommonAppUtil.isLogin()) {
            divider_line.setVisibility(View.VISIBLE);
            rl_subsribe_content.setVisibility(View.VISIBLE);
        } else {
            divider_line.setVisibility(View.GONE);
            rl_subsribe_content.setVisibility(View.GONE);
        }
        // Reassigned on every bind; routes to the path "/module_mine/MineSubscribeActivityNew"
        // with fromSubscribeChannel set to true.
        rl_subsribe_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_mine/MineSubscribeActivityNew").withBoolean("fromSubscribeChannel", true).navigation();
            }
        });


    }

    /**
     * The login-type variant of the callback takes no action here.
     */
    @Override
    public void onUserLoinChanged(String loginType) {

    }

    /**
     * Runs a queued skip only if the user is now logged in; otherwise the pending flag is left
     * unchanged.
     */
    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin()) {
            skipToActivity();
        }
    }

    /**
     * Logging out drops any queued skip, so a later login does not jump to an old destination.
     */
    @Override
    public void onUserUnLogin() {
        isNeedSkip = false;
    }

    /**
     * Queues a destination to open after login, for example
     * needSkipTo(EnterSubscribeActivity2.class.getName()), followed by a login callback, opens
     * that activity.
     */
    public void needSkipTo(String activityName) {
        isNeedSkip = true;
        this.skipTo = activityName;
    }

    public void skipToActivity() {
        // A null context returns early without clearing isNeedSkip, so the skip stays queued.
        if (this.context == null) {
            return;
        }
        if (isNeedSkip && skipTo != null) {
            Intent intent = null;
            // The match is an exact string comparison against the class name; any other name
            // produces no intent and nothing starts.
            if (skipTo.equals(EnterSubscribeActivity2.class.getName())) {
                intent = new Intent(context, EnterSubscribeActivity2.class);
            }
            if (intent != null) {
                context.startActivity(intent);
            }
        }
        // The flag is cleared whether or not an activity started, so a queued skip is attempted at
        // most once.
        isNeedSkip = false;
    }
}

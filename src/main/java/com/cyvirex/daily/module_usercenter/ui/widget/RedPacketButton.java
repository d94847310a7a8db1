/*
 * Binds one red-packet task entity to a styled button, redraws it from the entity's packet status,
 * and runs the action that status calls for when the button is tapped. setData stores the entity
 * and calls refreshButton. The click handler reads the same field: depending on status it claims
 * the task over the network, navigates, asks the hosting RedPacketActivity to claim, or shows a
 * toast, and for some statuses it reports an analytics event. A successful claim writes the new
 * status, scheme and label back into the entity, tells the optional OnItemStatusListener the new
 * counts and redraws.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;

import com.core.SettingManager;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.ClaimRedPacketBean;
import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.core.lib_common.task.usercenter.ClaimRedPacketTask;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.activity.RedPacketActivity;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.ToastUtils;
import com.selrovel.core.utils.click.ClickUtils;

public class RedPacketButton extends RelativeLayout {
    private ConstraintLayout rootLayout;
    /**
     * Exposed publicly; its layout params, text, colour, size and enabled state are all rewritten
     * by refreshButton.
     */
    public TextView tvButton;
    /**
     * Entity currently shown. It stays null until setData is called, and while it is null a tap
     * does nothing.
     */
    private RedPacketListBean.RedPacketListEntity redPacket;

    public RedPacketButton(Context context) {
        this(context, null);
    }

    public RedPacketButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here with null attributes and style 0, so
     * every constructor inflates the layout.
     */
    public RedPacketButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // below search inside it.
        final View view = LayoutInflater.from(context).inflate(R.layout.module_me_redpacket_button, this, true);
        tvButton = view.findViewById(R.id.tv);
        rootLayout = view.findViewById(R.id.cl_root);
        tvButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which ClickUtils.isFastDoubleClick() returns true is dropped before
                // any status handling.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (redPacket != null) {
                    // Only the 20, 30 and 50 branches fill these; the other branches leave them
                    // empty, so the analytics check at the end reports nothing for them.
                    String name = "";
                    String eventId = "";
                    if (redPacket.getPacket_status() == 20) {
                        // Captures the entity tapped now, because setData may bind a different
                        // entity to this button before the claim response arrives.
                        final RedPacketListBean.RedPacketListEntity claimed = redPacket;
                        new ClaimRedPacketTask(new ApiCallback<ClaimRedPacketBean>() {
                            @Override
                            public void onSuccess(ClaimRedPacketBean res) {
                                if (res != null && res.getTask() != null) {
                                    // The response's status, scheme and label are copied into the
                                    // entity object that was bound when the button was tapped, so
                                    // the list's copy changes too.
                                    claimed.setPacket_status(res.getTask().getPacket_status());
                                    claimed.setScheme(res.getTask().getScheme());
                                    claimed.setButton_name(res.getTask().getButton_name());
                                    // If the button was rebound while the request ran, the old
                                    // entity is still updated, but the listener, toast and redraw
                                    // are skipped because they would act on the new item.
                                    if (redPacket != claimed) {
                                        return;
                                    }
                                    // The listener is optional; it receives the target and finish
                                    // counts from the claim response.
                                    if (notifyListener != null)
                                        notifyListener.onStatusChanged(res.getTask().getTarget_num(), res.getTask().getFinish_num());
                                    // The toast appears only when the server returns status 30
                                    // after a claim; any other returned status just redraws.
                                    if (redPacket.getPacket_status() == 30) {
                                        ToastUtils.show(AppContextUtils.getContext(), "领取成功，快去完成任务吧");
                                    }
                                    refreshButton();
                                }
                            }

                            @Override
                            public void onError(String message, int code) {
                                ToastUtils.show(AppContextUtils.getContext(), message);
                                // Besides the error toast, a local broadcast with action
                                // "reload_redpacket_list" goes out to receivers in this app.
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("reload_redpacket_list"));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).exe(redPacket.getRed_packet_scene_id());
                        eventId = "710002";
                        name = "点击领取任务按钮";
                    } else if (redPacket.getPacket_status() == 30) {

                        // Type 1 picks one event id and name; every other type value picks the
                        // other pair.
                        eventId = redPacket.getType() == 1 ? "710003" : "710005";
                        name = redPacket.getType() == 1 ? "点击去邀请按钮" : "点击去点赞按钮";
                        // Navigation and the "reset_homepage" broadcast happen only when the
                        // scheme is non-empty, but the event is reported either way.
                        if (!TextUtils.isEmpty(redPacket.getScheme())) {
                            Nav.with(v.getContext()).to(redPacket.getScheme());
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("reset_homepage"));
                        }

                    } else if (redPacket.getPacket_status() == 50) {
                        // Until the licence is agreed, the licence screen opens with the packet id
                        // and request code 211; after that, the claim runs directly, but only when
                        // the view's context is a RedPacketActivity.
                        if (!SettingManager.get().getRedPacketLicenseAgreed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("red_packet_id", redPacket.getId());
                            Nav.with(v.getContext()).setExtras(bundle).toPath("/user/redpacket/license", 211);
                        } else {
                            if (v.getContext() instanceof RedPacketActivity) {
                                ((RedPacketActivity) v.getContext()).claimRedPacket(redPacket.getId());
                            }
                        }
                        eventId = "710006";
                        name = "点击领取奖励按钮";
                    } else if (redPacket.getPacket_status() == 60 || redPacket.getPacket_status() == 110) {
                        // Statuses 60 and 110 navigate to the entity's scheme and report no event.
                        Nav.with(v.getContext()).to(redPacket.getScheme());
                    } else if (redPacket.getPacket_status() == 70 || redPacket.getPacket_status() == 90) {
                        // Statuses 70 and 90 only show a toast.
                        ToastUtils.show(v.getContext(), "完成任务后，要记得在24小时内领取奖励哦");
                    }
                    if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(name)) {
                        // The event is tagged with the red-packet scene id as object id and the
                        // entity's name as object name.
                        Analytics.create(context, eventId, "红包任务页", false).setEventName(name).setObjectId(redPacket.getRed_packet_scene_id())
                                .setObjectName(redPacket.getName()).build().report();
                    }
                }
            }
        });
    }


    /**
     * Redraws the button from login state and the bound entity. When a user is logged in, setData
     * must have been called first, because the else branch reads redPacket without a null check.
     */
    public void refreshButton() {

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvButton.getLayoutParams();
        params.height = AppContextUtils.dp2px(35);
        tvButton.setTextColor(getResources().getColor(R.color._ffffff));

        // A logged-out user always gets the fixed label and unstarted background; redPacket is not
        // read on this path.
        if (!UserBiz.get().isLoginUser()) {
            tvButton.setText("领取任务");
            tvButton.setTextColor(Color.parseColor("#FFFFFF"));
            rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_unstart));
            tvButton.setTextColor(Color.WHITE);
        } else {
            this.tvButton.setText(redPacket.getButton_name());
            // Status 10 is a separate if, so it falls through to the else-if chain below, which
            // has no branch for 10.
            if (redPacket.getPacket_status() == 10) {
                tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_unstart));
                tvButton.setEnabled(false);
                tvButton.setTextColor(Color.WHITE);
            }
            if (redPacket.getPacket_status() == 20) {

                tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                tvButton.setEnabled(true);

            } else if (redPacket.getPacket_status() == 30) {

                tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                tvButton.setEnabled(true);

            } else if (redPacket.getPacket_status() == 40) {

                tvButton.setTextColor(Color.parseColor("#5F5E64"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_fin));
                tvButton.setEnabled(false);

            } else if (redPacket.getPacket_status() == 50) {

                tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                tvButton.setEnabled(true);

            } else if (redPacket.getPacket_status() == 60) {

                tvButton.setEnabled(true);
                tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));

            } else if (redPacket.getPacket_status() == 70) {

                tvButton.setEnabled(true);
                tvButton.setTextColor(Color.parseColor("#5F5E64"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_invalid));

            } else if (redPacket.getPacket_status() == 80) {

                tvButton.setTextColor(Color.parseColor("#5F5E64"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_fin));
                tvButton.setEnabled(false);

            } else if (redPacket.getPacket_status() == 90) {

                tvButton.setEnabled(true);
                tvButton.setTextColor(Color.parseColor("#5F5E64"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_invalid));

            } else if (redPacket.getPacket_status() == 100) {

                tvButton.setEnabled(false);
                tvButton.setTextColor(Color.parseColor("#5F5E64"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_fin));

            } else if (redPacket.getPacket_status() == 110) {
                tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_redpacket_start));
                tvButton.setEnabled(true);
            }
            // setTextSize takes sp here: a label of four characters gets 12, one of six characters
            // gets 10, so longer labels still fit the 35 dp button.
            tvButton.setTextSize(tvButton.getText().length() > 5 ? 10 : 12);
            tvButton.setLayoutParams(params);
        }

    }

    /**
     * Stores the entity (the claim callback later mutates this same object) and redraws at once.
     */
    public void setData(RedPacketListBean.RedPacketListEntity entity) {
        redPacket = entity;
        refreshButton();
    }

    /**
     * Null until setNotifyItemStatusListener is called; while null, a successful claim skips the
     * callback.
     */
    private OnItemStatusListener notifyListener;

    public interface OnItemStatusListener {
        void onStatusChanged(int target_num, int finish_num);
    }

    public void setNotifyItemStatusListener(OnItemStatusListener listener) {
        notifyListener = listener;
    }
}

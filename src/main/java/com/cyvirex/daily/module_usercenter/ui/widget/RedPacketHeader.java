/*
 * Header row of a recycler list that shows the red packet banner image and opens the reward
 * account page. The constructor inflates the layout through TouchHitChecker and then binds the
 * views and click handler at once. Because of that, bindData can load the banner with Glide
 * straight into the bound view. The click handler reads whichever RedPacketListBean bindData
 * stored last.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.analytics.Analytics;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.databinding.RedpacketHeaderBinding;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.TouchHitChecker;

public class RedPacketHeader extends TouchHitChecker {

    private RedpacketHeaderBinding binding;
    private RedPacketListBean redPacketData;

    public RedPacketHeader(@NonNull ViewGroup parent) {
        super(parent, R.layout.redpacket_header);
        initListeners();
    }

    /**
     * A null bean clears the stored data but leaves the banner already shown in place; the
     * placeholder is shown while the URL loads.
     */
    public void bindData(RedPacketListBean bannerData) {
        this.redPacketData = bannerData;
        if (bannerData != null) {
            GlideApp.with(itemView.getContext()).load(bannerData.getBanner_pic_url())
                    .placeholder(R.mipmap.module_bg_redpacket_banner_default)
                    .into(binding.ivBanner);
        }
    }


    public void initListeners() {
        // Must run before bindData, which writes into binding.ivBanner; calling it from the
        // constructor makes sure of that.
        binding = RedpacketHeaderBinding.bind(itemView);
        binding.tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to the login screen and no event is reported; logged-in
                // users trigger the event even when no account URL is available to open.
                if (!UserBiz.get().isLoginUser()) {
                    Nav.with(itemView.getContext()).toPath("/login/LoginActivity");
                } else {
                    if (redPacketData != null && redPacketData.getPacket_account() != null && !TextUtils.isEmpty(redPacketData.getPacket_account().getYpt_packet_url())) {
                        Nav.with(itemView.getContext()).to(redPacketData.getPacket_account().getYpt_packet_url());
                    }
                    Analytics.create(itemView.getContext(), "710001", "红包任务页", false).setEventName("点击我的奖励账户").build().report();
                }
            }
        });
    }
}

/*
 * Binds one journalist row inside the reporter section: the name with an optional keyword
 * highlight, a description, the avatar, a sex icon, a badge chosen by user type, and a divider
 * whose indent depends on the row's position. The child views are looked up again on each fillData
 * call rather than in the constructor, and the context comes from the caller. A click opens the
 * journalist's page through ARouter, except when the user type is "32" or the client user id is
 * empty.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.module_home.R;

import java.util.List;

public class ReporterViewSubItemHolder extends RecyclerView.ViewHolder {
    private Context context;
    private MyTextView tv_journalist_name;
    private CircleImageView journalist_img;
    private MyTextView tv_journalist_des;
    private ImageView iv_journalist_sex;
    private ImageView iv_journalist_flag;
    private View normal_line;

    /**
     * Only stores the context. fillData must run before any child view field is used.
     */
    public ReporterViewSubItemHolder(Context context, View view) {
        super(view);
        this.context = context;
    }

    public void fillData(final int pos, final List<JournalistObj> journalist, String keyWord) {
        journalist_img = itemView.findViewById(R.id.journalist_img);
        iv_journalist_flag = itemView.findViewById(R.id.iv_journalist_flag);
        tv_journalist_name = itemView.findViewById(R.id.tv_journalist_name);
        iv_journalist_sex = itemView.findViewById(R.id.iv_journalist_sex);
        tv_journalist_des = itemView.findViewById(R.id.tv_journalist_des);
        normal_line = itemView.findViewById(R.id.normal_line);
        // The cast requires the divider's parent to be a LinearLayout. The margins are rewritten
        // on every bind, so a recycled row that leaves last place gets its indent reset. With
        // three journalists, only pos 2 counts as last.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) normal_line.getLayoutParams();
        if (pos == journalist.size() - 1) {// 显示全部的适合分割线的左侧边距为15，不是最后一条数据的时候左侧边距为65
            layoutParams.setMargins(ScreenUtils.dip2px(15), 0, 0, 0);
            normal_line.setLayoutParams(layoutParams);
        } else {
            layoutParams.setMargins(ScreenUtils.dip2px(65), 0, 0, 0);
            normal_line.setLayoutParams(layoutParams);
        }
        JournalistObj data = journalist.get(pos);
        if (TextUtils.isEmpty(keyWord)) {
            tv_journalist_name.setText(data.getName());
        } else {
            tv_journalist_name.setTextKeyword(data.getName(), keyWord, context.getResources().getColor(R.color.live_red));
        }
        // Falls back to the unit when the user description is null or empty. The unit itself may
        // also be empty and is shown as it is.
        String userDes;
        if (TextUtils.isEmpty(data.getUserDes())) {
            userDes = data.getUnit();
        } else {
            userDes = data.getUserDes();
        }
        tv_journalist_des.setText(userDes);
        // Shows the default avatar while loading. No error drawable is set, so that placeholder
        // stays if the load fails.
        Glide.with(context).load(data.getImg())
                .placeholder(R.mipmap.user_mine_default)
                .into(new DrawableImageViewTarget(journalist_img) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        journalist_img.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
        // Only the string "1" selects the male icon. Any other value, null included, gets the
        // female icon. The icon is set as the background, not as the image source.
        if ("1".equals(data.getSex())) {
            iv_journalist_sex.setBackground(context.getResources().getDrawable(R.mipmap.sex_man));
        } else {
            iv_journalist_sex.setBackground(context.getResources().getDrawable(R.mipmap.sex_woman));
        }
        String userType = data.getUserType();
        // When userType is null or empty, neither the visibility nor the image is touched, so the
        // badge keeps whatever state the row's previous bind left.
        if (!TextUtils.isEmpty(userType)) {
            iv_journalist_flag.setVisibility(View.VISIBLE);
            // Types "1", "8" and "16" share the yellow badge, while "4" and "32" share one badge.
            // Any other value hides it, so "3" gives no badge.
            switch (userType) {
                case "1":
                case "8":
                case "16":
                    iv_journalist_flag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    break;
                case "2":
                    iv_journalist_flag.setImageResource(R.mipmap.info_g_v_red_v9);
                    break;
                case "4":
                    iv_journalist_flag.setImageResource(R.mipmap.info_q_v_v9);
                    break;
                case "32":
                    iv_journalist_flag.setImageResource(R.mipmap.info_q_v_v9);
                    break;
                default:
                    iv_journalist_flag.setVisibility(View.GONE);
                    break;
            }
        }
        // The listener reads journalist.get(pos) at click time, so it sees the list as it is then.
        // Rows with type "32" do nothing. Rows without a client user id return early. Other rows
        // pass clientUserId and userType to the journalist center route.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"32".equals(journalist.get(pos).getUserType())) {
                    if (TextUtils.isEmpty(journalist.get(pos).getClientUserId())) return;

                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", journalist.get(pos).getClientUserId())
                            .withString("userType", journalist.get(pos).getUserType())
                            .navigation();
                }
            }
        });
    }
}

/*
 * Holds one system-notification row. The constructor looks up the row's views once, and fillData
 * writes the time, content text and an optional image for a MessageNotification. fillData then
 * puts a click listener on the row container that opens a page chosen by the notification's type.
 * Each fillData call replaces that listener, so a reused row always routes by the item it was last
 * bound to.
 */
package com.project.module_mine.mine.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.utils.CommonAppUtil;
import com.project.module_mine.R;
import com.project.module_mine.mine.activity.MineEditActivity;
import com.project.module_mine.mine.obj.ImgObj;
import com.project.module_mine.mine.obj.MessageNotification;
import com.project.module_mine.user.setting.activity.FeedBackChat;

/**
 * 新版系统通知Holder
 */

public class MessageNotificationHolder extends RecyclerView.ViewHolder{

        /**
         * Taken from the item view and used both for Glide loads and for starting Activities from
         * the click listener.
         */
        private Context context;
        private ImageView message_img_motify_iv;
        private LinearLayout message_notify_ll;
        private TextView message_content_notify_tv;
        private TextView message_time;
        private View message_notify_line;

        public MessageNotificationHolder(View view){
            super(view);
            context = view.getContext();
            message_notify_ll = view.findViewById(R.id.message_notify_ll);
            message_img_motify_iv = view.findViewById(R.id.message_img_motify_iv);
            message_content_notify_tv = view.findViewById(R.id.message_content_notify_tv);
            message_time = view.findViewById(R.id.message_time_notify);
        }

        public void fillData(MessageNotification obj){
            message_time.setText(obj.getTimestr());
            message_content_notify_tv.setText(obj.getContent());
            // Only the first entry of img_list is shown. A null or empty list, or an empty URL in
            // the first entry, hides the image view, so a reused row never keeps an older picture
            // visible.
            if(obj.getImg_list() != null && obj.getImg_list().size() > 0){
                if(!CommonAppUtil.isEmpty(obj.getImg_list().get(0).getImgurl())){
                    message_img_motify_iv.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(obj.getImg_list().get(0).getImgurl())
                            .placeholder(R.mipmap.kangkai_default_c)
                            .into(message_img_motify_iv);
                } else {
                    message_img_motify_iv.setVisibility(View.GONE);
                }
            } else {
                message_img_motify_iv.setVisibility(View.GONE);
            }
            // The type is captured when the row is bound and used later inside the click listener.
            final String type = obj.getType();
            message_notify_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types "1" and "3" share the news detail route. newstype is parsed from the
                    // same type string, so "3" becomes 3. currentItem is always 0.
                    if("1".equals(type) || "3".equals(type)){
                        ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", obj.getSource_id())
                                .withInt("newstype", Integer.valueOf(obj.getType()))
                                .withString("detailUrl", obj.getDetailurl())
                                .withInt("currentItem", 0)
                                .navigation();
                    }else if("2".equals(type)){
                        ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", obj.getSource_id())
                                .withInt("newstype", Integer.valueOf(obj.getType()))
                                .withString("detailUrl", obj.getDetailurl())
                                .withInt("currentItem", 0)
                                .navigation();
                    }else if("6".equals(type)){
                        // For type "6", an empty source_id sends the detail URL under the key
                        // "deatilUrl". Otherwise newsid is sent together with need set to true.
                        Postcard postcard = ARouter.getInstance().build("/module_home/ActivitesDetailActivity");
                        if(CommonAppUtil.isEmpty(obj.getSource_id())){
                            postcard.withString("deatilUrl", obj.getDetailurl());
                        }else {
                            postcard.withString("newsid", obj.getSource_id());
                            postcard.withBoolean("need",true);
                        }
                        postcard.navigation();
                    }
                    else if("11".equals(type)){
                     // Type "11" opens AdActivity with the item's detail URL and title.
                     ARouter.getInstance().build("/module_home/AdActivity")
                                .withString("url",obj.getDetailurl())
                                .withString("title",obj.getTitle())
                                .navigation();
                    } else if ("20".equals(type)) {
                        // Types "20" and "100" start their Activities directly from the row's
                        // context. Any type not listed here does nothing on click.
                        Intent intent = new Intent(context, FeedBackChat.class);
                        intent.putExtra("feed_id", obj.getSource_id());
                        context.startActivity(intent);
                    }else if("100".equals(type)){
                        Intent intent = new Intent(context, MineEditActivity.class);
                        context.startActivity(intent);
                    }else if("12".equals(type)){//视频直播
                        // Type "12" hands source_id and an empty string to
                        // CommonAppUtil.confirmLiveStatus instead of navigating itself.
                        CommonAppUtil.confirmLiveStatus(context,obj.getSource_id(),"");
                    }
                }
            });
        }
    }

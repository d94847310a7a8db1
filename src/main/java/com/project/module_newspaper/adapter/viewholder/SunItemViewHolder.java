/*
 * Binds one message bean into a list row showing type and status icons, title, tag-stripped HTML
 * content, a date, up to three thumbnails and the latest department reply, and opens the detail
 * screen on tap. The constructor looks up the views once and sets up a horizontal image strip with
 * its own SunImgAdapter. fillData must run before a tap can navigate, since it stores the bean
 * that both the row click and the thumbnail click read. Both click paths pass the same fast-click
 * and null checks and then call toDetail.
 */
package com.project.module_newspaper.adapter.viewholder;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.DateUtils;
import com.project.common.utils.HtmlUtils;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunImgAdapter;
import com.project.module_newspaper.data.DeptReplyBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.ArrayList;
import java.util.List;

public class SunItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SunImgAdapter.OnItemClickListener {

    RelativeLayout sun_msg_item;
    ImageView sun_msg_type_img;
    ImageView sun_msg_status_img;
    TextView sun_item_title;
    TextView sun_item_content;
    TextView sun_time;

    /**
     * Bean from the last fillData call; it stays null until the first bind, and each rebind of a
     * recycled holder replaces it so a tap opens the item now shown.
     */
    YglzNewestBean mData;
    RecyclerView sun_img_list;
    SunImgAdapter adapter;
    LinearLayout sun_reply_lay;
    TextView sun_reply_name;
    TextView sun_reply_content;

    TextView sun_msg_id;
    TextView sun_dep_name;
    RelativeLayout sun_img_list_lay;

    public SunItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_msg_type_img = itemView.findViewById(R.id.sun_msg_type_img);
        sun_msg_status_img = itemView.findViewById(R.id.sun_msg_status_img);
        sun_item_title = itemView.findViewById(R.id.sun_item_title);
        sun_item_content = itemView.findViewById(R.id.sun_item_content);
        sun_time = itemView.findViewById(R.id.sun_time);
        sun_img_list = itemView.findViewById(R.id.sun_img_list);
        sun_reply_lay = itemView.findViewById(R.id.sun_reply_lay);
        sun_reply_name = itemView.findViewById(R.id.sun_reply_name);
        sun_reply_content = itemView.findViewById(R.id.sun_reply_content);
        sun_msg_id = itemView.findViewById(R.id.sun_msg_id);
        sun_dep_name = itemView.findViewById(R.id.sun_dep_name);
        sun_img_list_lay = itemView.findViewById(R.id.sun_img_list_lay);

        LinearLayoutManager mgr = new LinearLayoutManager(itemView.getContext());
        mgr.setOrientation(RecyclerView.HORIZONTAL);
        sun_img_list.setLayoutManager(mgr);
        adapter = new SunImgAdapter(itemView.getContext());
        sun_img_list.setAdapter(adapter);

        sun_msg_item.setOnClickListener(this);

        // Each touch on the image strip is also passed to the row view's onTouchEvent; returning
        // false leaves the event unconsumed, so the strip still handles its own scrolling.
        sun_img_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    itemView.onTouchEvent(event);
                } catch (Exception e) {

                }
                return false;
            }
        });
        // Thumbnail taps call back into itemClick below, so they reach the same detail screen as a
        // tap on the row.
        adapter.setOnItemClickListener(this);
    }

    public void fillData(YglzNewestBean bean, int type) {
        mData = bean;
        sun_msg_type_img.setImageResource(getTypeImg(bean.getDicCode()));
        sun_msg_status_img.setImageResource(getStatusImg(bean.getStatus()));
        // Type 2 shows the message id and department name and uses getTime as given; any other
        // type hides both and reformats the audit date with DateUtils from PATTERN_TIME to
        // PATTERN_DATE.
        if (type == 2) {
            sun_msg_id.setVisibility(View.VISIBLE);
            sun_dep_name.setVisibility(View.VISIBLE);
            sun_msg_id.setText(bean.getMsgId());
            sun_dep_name.setText(bean.getDepName());

            sun_time.setText(bean.getTime());
        } else {
            sun_msg_id.setVisibility(View.GONE);
            sun_dep_name.setVisibility(View.GONE);
            sun_time.setText(DateUtils.formateDate(bean.getAuditDate(), DateUtils.PATTERN_TIME, DateUtils.PATTERN_DATE));
        }
        sun_item_title.setText(bean.getMsgTitle());

        // Content passes through HtmlUtils.deleteTag and then Html.fromHtml with no image getter
        // or tag handler, so the row shows styled text rather than markup.
        Spanned htmlSpan = Html.fromHtml(HtmlUtils.deleteTag(bean.getMsgContent()), null, null);
        sun_item_content.setText(htmlSpan);

        // Pictures come first and the video thumbnail is appended last. For example, four pictures
        // plus a thumbnail make five entries, which are cut to the first three pictures, so the
        // thumbnail appears only when there are fewer than three pictures.
        List<String> img_list = new ArrayList<>();
        if (bean.getPictureList() != null && bean.getPictureList().size() > 0) {
            img_list.addAll(bean.getPictureList());
        }
        if (!TextUtils.isEmpty(bean.getVideoThumbnail())) {
            img_list.add(bean.getVideoThumbnail());
        }
        if (img_list.size() > 0) {
            if (img_list.size() > 3) {
                img_list = img_list.subList(0, 3);
            }
            adapter.setList(img_list);
            sun_img_list.setVisibility(View.VISIBLE);
        } else {
            sun_img_list.setVisibility(View.GONE);
        }

        // Only the last entry of the reply list is shown; a null or empty list hides the whole
        // reply block.
        if (bean.getDeptReplyList() == null || bean.getDeptReplyList().size() < 1) {
            sun_reply_lay.setVisibility(View.GONE);
        } else {
            sun_reply_lay.setVisibility(View.VISIBLE);
            DeptReplyBean replyBean = bean.getDeptReplyList().get(bean.getDeptReplyList().size() - 1);
            sun_reply_name.setText(replyBean.getReplyDeptName());
            Spanned htmlReplySpan = Html.fromHtml(HtmlUtils.deleteTag(replyBean.getReplyContent()), null, null);
            sun_reply_content.setText(htmlReplySpan);
        }
    }

    /**
     * Unmatched codes fall back to sun_zx. The code must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private int getTypeImg(String code) {
        int sun_type_img = R.mipmap.sun_zx;
        switch (code) {
            case "1001":
                sun_type_img = R.mipmap.sun_ts;
                break;
            case "1003":
                sun_type_img = R.mipmap.sun_jj;
                break;
            case "1004":
                sun_type_img = R.mipmap.sun_qz;
                break;
            case "1045":
                sun_type_img = R.mipmap.sun_gxx;
                break;
        }
        return sun_type_img;
    }

    /**
     * Statuses other than 5, 9, 30 and 80 fall back to sun_state_ybj.
     */
    private int getStatusImg(int status) {
        int status_img = R.mipmap.sun_state_ybj;
        switch (status) {
            case 5:
                status_img = R.mipmap.sun_state_yhz;
                break;
            case 9:
                status_img = R.mipmap.sun_state_ysl;
                break;
            case 30:
                status_img = R.mipmap.sun_state_yhf;
                break;
            case 80:
                status_img = R.mipmap.sun_state_sqbj;
                break;
        }
        return status_img;
    }

    @Override
    public void onClick(View view) {
        // Repeat taps that ClickUtils reports as fast are dropped before any navigation.
        if (ClickUtils.isFastClick()){
            return;
        }
        if (view.getId() == R.id.sun_msg_item) {
            if(mData == null){
                return;
            }
            toDetail();
        }
    }

    /**
     * Navigates by ARouter path with the bound mhId and msgId and a fixed type of 1; callers check
     * that mData is non-null first.
     */
    private void toDetail() {
        ARouter.getInstance().build("/module_sun/SunDetailInfoActivity")
                .withString("mhId", mData.getMhId())
                .withString("msgId", mData.getMsgId())
                .withInt("type", 1)
                .navigation();
    }

    /**
     * Called by SunImgAdapter for a thumbnail tap; it repeats the fast-click and null checks from
     * onClick because it does not go through that method.
     */
    @Override
    public void itemClick() {
        if (ClickUtils.isFastClick()){
            return;
        }
        if(mData == null){
            return;
        }
        toDetail();
    }

}

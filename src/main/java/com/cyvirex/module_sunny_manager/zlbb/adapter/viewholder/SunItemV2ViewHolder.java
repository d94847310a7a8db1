/*
 * Binds one message row from a YGLZMsgData: type and status icons, the poster's name, avatar and
 * view count, an optional place, a date chosen by the adapter's mType, title and body text, up to
 * three thumbnails, and the latest department reply. bindView passes the holder's mData and
 * sunListV2Adapter.mType to fillData. Tapping the row or a thumbnail opens the message detail
 * page. The share button posts a YglzShareEvent on the default EventBus for a subscriber to
 * handle.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.os.Bundle;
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

import com.common.util.ClickTrackerUtils;
import com.common.util.HtmlPauseUtils;
import com.core.lib_common.bean.yglz.DeptReply;
import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.utils.glide.GlideUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.DateUtils;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunImgAdapter;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunListV2Adapter;
import com.cyvirex.module_sunny_manager.zlbb.event.YglzShareEvent;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SunImgAdapter.OnItemClickListener so thumbnail taps come back through itemClick.
 */
public class SunItemV2ViewHolder extends BaseRecyclerViewHolder<YGLZMsgData> implements View.OnClickListener , SunImgAdapter.OnItemClickListener {

    RelativeLayout sun_msg_item;
    ImageView sun_msg_type_img; // 图标
    ImageView sun_msg_status_img;  // 右上角标签


    TextView sun_item_title;
    TextView sun_item_content;
    RecyclerView sun_img_list;  // 图片列表

    LinearLayout sun_reply_lay;
    TextView sun_reply_name;
    TextView sun_reply_content;

    RelativeLayout sun_img_list_lay;


    TextView item_sun_name;
    TextView item_sun_time;
    ImageView item_sun_tx;
    TextView item_sun_eye_num;

    TextView sun_position_tv;
    RelativeLayout sun_position_lay;

    /**
     * The owning list adapter. Only its mType is read, on each bind.
     */
    SunListV2Adapter sunListV2Adapter;
    /**
     * Created once per holder and given a new list on each fillData that has images.
     */
    SunImgAdapter adapter;

    public SunItemV2ViewHolder(@NonNull View itemView , SunListV2Adapter sunListV2Adapter) {
        super(itemView);
        this.sunListV2Adapter = sunListV2Adapter;
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_msg_type_img = itemView.findViewById(R.id.sun_msg_type_img);
        sun_msg_status_img = itemView.findViewById(R.id.sun_msg_status_img);
        sun_item_title = itemView.findViewById(R.id.sun_item_title);
        sun_item_content = itemView.findViewById(R.id.sun_item_content);
        sun_img_list = itemView.findViewById(R.id.sun_img_list);
        sun_reply_lay = itemView.findViewById(R.id.sun_reply_lay);
        sun_reply_name = itemView.findViewById(R.id.sun_reply_name);
        sun_reply_content = itemView.findViewById(R.id.sun_reply_content);
        sun_img_list_lay = itemView.findViewById(R.id.sun_img_list_lay);
        item_sun_name = itemView.findViewById(R.id.item_sun_name);
        item_sun_time = itemView.findViewById(R.id.item_sun_time);
        item_sun_tx = itemView.findViewById(R.id.item_sun_tx);
        item_sun_eye_num = itemView.findViewById(R.id.item_sun_eye_num);

        sun_position_tv = itemView.findViewById(R.id.sun_position_tv);
        sun_position_lay = itemView.findViewById(R.id.sun_position_lay);

        itemView.findViewById(R.id.item_sun_share).setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        sun_img_list.setLayoutManager(linearLayoutManager);
        adapter = new SunImgAdapter(itemView.getContext());
        sun_img_list.setAdapter(adapter);
        sun_msg_item.setOnClickListener(this);
        // Touches on the thumbnail strip are also passed to the row's itemView, and exceptions
        // from that are swallowed. Returning false leaves the strip's own touch handling in place.
        sun_img_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    SunItemV2ViewHolder.this.itemView.onTouchEvent(event);

                } catch (Exception e) {
                }

                return false;
            }
        });
        adapter.setOnItemClickListener(this);
    }

    /**
     * Maps a status code to its badge: 30, 80, 9 and 5 each have their own image. Any other code,
     * e.g. 0 or 10, falls back to sun_status_ybj.
     */
    private int getStatusImg(int status){
        int resId = R.mipmap.sun_status_ybj;
        switch (status){
            case 30:
                    resId = R.mipmap.sun_status_yhf;
                break;
            case 80:
                resId = R.mipmap.sun_status_sqbj;
                break;
            case 9: // 已审
                resId = R.mipmap.sun_status_ysl;
                break;
            case 5:
                resId = R.mipmap.sun_status_yhz;
                break;
        }
        return resId;
    }

    /**
     * Maps a code string to its icon. "1002" and any unlisted code, e.g. "1099", both give sun_zx.
     */
    private int getTypeImg(String inputKey) {
        int sun_zx = R.mipmap.sun_zx;

        switch (inputKey) {
            case "1001":
                sun_zx = R.mipmap.sun_ts;
                break;
            case "1002":
                sun_zx = R.mipmap.sun_zx;
                break;
            case "1003":
                sun_zx = R.mipmap.sun_jj;
                break;
            case "1004":
                sun_zx = R.mipmap.sun_qz;
                break;
            case "1045":
                sun_zx = R.mipmap.sun_gxx;
                break;
            default:
        }
        return sun_zx;
    }

    /**
     * Opens the detail page with msgId, mhId and type 1. It reads mData, so both callers check it
     * for null first.
     */
    private void toDetail(){
        Bundle bundle = new Bundle();
        bundle.putString("msgId",mData.getMsgId());
        bundle.putString("mhId",mData.getMhId());
        bundle.putInt("type",1);
        Nav.with(itemView.getContext()).setExtras(bundle).toPath("/zlbb/message/detail");
    }

    @Override
    public void onClick(View v) {

        if (ClickTrackerUtils.isDoubleClick()) return;
        if (v.getId() == R.id.sun_msg_item){
            if (mData == null) return;
            toDetail();
        }else if (v.getId() == R.id.item_sun_share){
           // The event carries the bound item to any subscriber on the default bus. This holder
           // does not handle sharing itself.
           EventBus.getDefault().post(new YglzShareEvent(mData));
        }
    }

    @Override
    public void bindView() {
        fillData(mData,sunListV2Adapter.mType);
    }

    @Override
    public void itemClick() {
        if (ClickTrackerUtils.isDoubleClick()) return;
        if (mData == null) return;
        toDetail();
    }

    /**
     * Sets or resets every view on each call, since holders are recycled. data must be non-null.
     */
    public void fillData(YGLZMsgData data,int mType){
        // Concatenating with an empty string turns the code into the string getTypeImg switches
        // on, e.g. 1001 becomes "1001".
        sun_msg_type_img.setImageResource(getTypeImg("" + data.getDicCode()));
        // 状态值（9-已受理  30-已回复 80-申请办结）
        sun_msg_status_img.setImageResource(getStatusImg(data.getStatus()));
        // Name, view count and avatar are cleared first, so a recycled row shows nothing left over
        // from its previous item when getUserInfo is null.
        item_sun_name.setText("");
        item_sun_eye_num.setText("");
        item_sun_tx.setImageResource(R.mipmap.un_login);
        if (data.getUserInfo() != null){

            String namePre = data.getUserInfo().getAccount();

            item_sun_name.setText(namePre);
            if (!TextUtils.isEmpty(data.getUserInfo().getHeadImg())){
                GlideApp.with(item_sun_tx).load(GlideUtils.showRefererImage(data.getUserInfo().getHeadImg())).into(item_sun_tx);
            }else {
                item_sun_tx.setImageResource(R.mipmap.un_login);
            }
            // A count of 0 or less leaves the field blank instead of showing "0".
            if (data.getHitCount() > 0){
                item_sun_eye_num.setText(data.getHitCount() + "");
            }

        }

        // A place of only whitespace counts as empty. INVISIBLE hides the row but keeps its space
        // in the layout.
        if (data.getPlace() != null  && !TextUtils.isEmpty(data.getPlace().trim())){
            sun_position_lay.setVisibility(View.VISIBLE);
            sun_position_tv.setText(data.getPlace());
        }else {
            sun_position_lay.setVisibility(View.INVISIBLE);
        }

        // mType为1时取办结时间overDate，否则取审核时间auditDate
        item_sun_time.setText("");
        // If the date chosen for this mode is empty, the time stays blank because it was cleared
        // just above.
        if (mType == 1){
            if (!TextUtils.isEmpty(data.getOverDate())){
                item_sun_time.setText(DateUtils.INSTANCE.formateDate(data.getOverDate(), DateUtils.PATTERN_TIME, DateUtils.PATTERN_DATE));
            }
        }else {
            if (!TextUtils.isEmpty(data.getAuditDate())){
                item_sun_time.setText(DateUtils.INSTANCE.formateDate(data.getAuditDate(), DateUtils.PATTERN_TIME, DateUtils.PATTERN_DATE));
            }
        }


        sun_item_title.setText(data.getMsgTitle());

        // The body passes through HtmlPauseUtils.deleteTag, then Html.fromHtml renders any
        // remaining markup as styled text.
        Spanned span = Html.fromHtml(com.common.util.HtmlPauseUtils.deleteTag(data.getMsgContent()), null, null);
        sun_item_content.setText(span);

        // Pictures come first and the video thumbnail goes last, so with three or more pictures
        // the limit below drops the thumbnail. With two pictures it is shown third.
        List<String> imgList = new ArrayList<>();
        if (data.getPictureList() != null && data.getPictureList().size() > 0){
            imgList.addAll(data.getPictureList());
        }
        if (!TextUtils.isEmpty(data.getVideoThumbnail())){
            imgList.add(data.getVideoThumbnail());
        }

        if (imgList.size() > 0){
            // At most three images are shown. subList is a view backed by imgList.
            List<String> imgsToShow = imgList.size() > 3 ? imgList.subList(0,3):imgList;
            adapter.setList(imgsToShow);
            sun_img_list.setVisibility(View.VISIBLE);
        }else {
            sun_img_list.setVisibility(View.GONE);
        }


        // Only the last reply in the list is shown, e.g. with 3 replies the one at index 2.
        if (data.getDeptReplyList() != null && data.getDeptReplyList().size() >= 1){

            sun_reply_lay.setVisibility(View.VISIBLE);
            DeptReply deptReply = data.getDeptReplyList().get(data.getDeptReplyList().size() - 1);
            sun_reply_name.setText(deptReply.getReplyDeptName());
            Spanned replyContent = Html.fromHtml(HtmlPauseUtils.deleteTag(deptReply.getReplyContent()), null, null);
            sun_reply_content.setText(replyContent);

        }else {
            sun_reply_lay.setVisibility(View.GONE);
        }
    }
}

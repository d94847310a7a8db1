/*
 * Shows the details of one message: it reads the "id" and "msgId" extras, sends them as a JSON
 * body to the presenter's getMyMessageDetail, and setArticleData later fills the text views, the
 * log and department-reply lists and a media banner from a detail bean. The banner list puts one
 * thumbnail of the first video (type 2) ahead of all pictures (type 1), and a tap opens the
 * picture viewer or the video screen by that type. The btn_ping button and the to_ping layout both
 * open CommentActivity with the message and mh ids. The other IMessageView callbacks do nothing
 * here.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.adapter.DeptReplyAdapter;
import com.peldevia.zheng.adapter.MessageBannerAdapter;
import com.peldevia.zheng.adapter.MessageLogAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.bean.PicBean;
import com.peldevia.zheng.bean.TypeBean;
import com.peldevia.zheng.util.VideoUtils;
import com.peldevia.zheng.view.MyListView;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyMessageDetailActivity extends BaseActivity<MessagePresenter> implements IMessageView {

    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.new_pic)
    ImageView newPic;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.news_title)
    TextView newsTitle;
    @BindView(R2.id.mdid_tv)
    TextView mdidTv;
    @BindView(R2.id.status_tv)
    TextView statusTv;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.log_list)
    MyListView logList;
    @BindView(R2.id.rating_tv)
    TextView ratingTv;
    @BindView(R2.id.dept_list)
    MyListView deptList;
    @BindView(R2.id.flag)
    TextView flag;
    @BindView(R2.id.count_tv)
    TextView countTv;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.comment_list)
    MyListView commentList;
    @BindView(R2.id.btn_ping)
    Button btnPing;
    @BindView(R2.id.specl_tv)
    TextView speclTv;
    @BindView(R2.id.has_star)
    RelativeLayout hasStar;
    @BindView(R2.id.no_star)
    RelativeLayout noStar;
    @BindView(R2.id.to_ping)
    RelativeLayout toPing;
    @BindView(R2.id.count_banner_tv)
    TextView countBannerTv;
    @BindView(R2.id.count_tv2)
    TextView countTv2;
    @BindView(R2.id.count_tv_one)
    TextView countTvOne;
    /**
     * Sent to the server under the key "mhId", not "id".
     */
    private String detailId = "";
    private String msgId = "";
    /**
     * Latest detail, null until setArticleData runs; the click handlers read it, and onViewClicked
     * returns early while it is null.
     */
    MessageDetailBean bean;
    /**
     * Passed to CommentActivity under "data".
     */
    ArrayList<MessageDetailBean.DeptReplyListBean> commentListdata;

    @Override
    protected void initData() {
        detailId = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msgId");
        Map<String, Object> map = new HashMap<>();
        map.put("mhId", detailId);
        map.put("msgId", msgId);
        // The map is serialized by Gson into a UTF-8 JSON body, such as
        // {"mhId":"12","msgId":"34"}, and posted through the presenter.
        presenter.getMyMessageDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
    }

    @Override
    protected void initView() {

        defaultInit(this, "留言详情", true);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds every @BindView field and the @OnClick handler to this activity's views; they are
        // null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MessagePresenter createPresenter() {
        // Hands this activity to the presenter as its view.
        return new MessagePresenter(this);
    }

    @Override
    public void getEditLock(String s) {

    }

    @Override
    public void setArticleData(BaseBean<MessageDetailBean> bean) {
        // Kept in a field so the banner and comment click handlers, which run later, can read
        // titles, ids and the video list.
        this.bean = bean.data;
        newsTitle.setText(bean.data.getMsgTitle());
        // The message body is rendered as HTML markup rather than shown as raw text.
        content.setText(Html.fromHtml(bean.data.getMsgContent()));
        mdidTv.setText(bean.data.getMhId());
        statusTv.setText(bean.data.getStatusName());
        timeTv.setText(bean.data.getInDate());
        logList.setAdapter(new MessageLogAdapter(bean.data.getMessageLogList(), this));
        deptList.setAdapter(new DeptReplyAdapter(bean.data.getDeptReplyList(), this));
        List<PicBean> pics = new ArrayList<>();
        // Only the first video gets a banner entry, so the banner has at most one type-2 item,
        // always at index 0.
        if (this.bean.getVideoList().size() > 0) {
            // the first video is shown in the banner by a saved thumbnail
            Bitmap bitmap = VideoUtils.getInstance().createVideoThumbnail(this.bean.getVideoList().get(0).getAvatarUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
            System.out.println(">>>> bitmap >>>>" + bitmap);
            // The thumbnail is written out and its saved location is used as the banner image URL.
            String url = VideoUtils.getInstance().saveBitmap(bitmap, "message");
            System.out.println(">>>> videourl >>>>" + url);


            PicBean picBean = new PicBean();
            picBean.setPic_url(url);
            picBean.setType(2);

            pics.add(picBean);
        }
        // Each picture becomes a type-1 entry after the optional video entry; with one video and
        // two pictures the list is video, picture, picture.
        for (int i = 0; i < this.bean.getPictureList().size(); i++) {
            PicBean picBean = new PicBean();
            picBean.setPic_url(this.bean.getPictureList().get(i).getAvatarUrl());
            picBean.setType(1);
            pics.add(picBean);
        }

        MessageBannerAdapter adapter = new MessageBannerAdapter(pics, mContext);
        banner.setAdapter(adapter);
        // Updates the counter text as the banner scrolls.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println(">>>> position >>>>" + position);
                // Shows a one-based position over the total, so position 0 of 3 items reads "1/3".
                countBannerTv.setText((position + 1) + "/" + pics.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Type 1 opens the picture viewer; any other type is the single video entry.
                if(pics.get(position).getType() ==1){
                    Intent intent = new Intent(mContext,BigImageActivity.class);
                    ArrayList<String> urls = new ArrayList<>();
                    // Passes the URLs of all pictures, leaving out the video thumbnail.
                    for (PicBean pic : pics) if (pic.getType() == 1) urls.add(pic.getPic_url());
                    intent.putStringArrayListExtra("data", urls);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext,VideoActivity.class);
                    YglzNewestBean video = new YglzNewestBean();
                    video.setMsgTitle(MyMessageDetailActivity.this.bean.getMsgTitle());
                    video.setStatusName(MyMessageDetailActivity.this.bean.getStatusName());
                    // The video entry sits only at index 0, so position here is 0 and the first
                    // video's URL is sent; singletonList wraps it as a one-item list.
                    video.setVideoList(Collections.singletonList(MyMessageDetailActivity.this.bean.getVideoList().get(position).getAvatarUrl()));
                    intent.putExtra("bean", video);
                    startActivity(intent);
                }

            }
        });

        // Set up only after bean has been assigned above, so bean is non-null when this runs; it
        // starts the same comment screen as onViewClicked.
        toPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyMessageDetailActivity.this, CommentActivity.class);
                intent.putExtra("data", commentListdata);
                intent.putExtra("msgId", MyMessageDetailActivity.this.bean.getMsgId());
                intent.putExtra("mhId", MyMessageDetailActivity.this.bean.getMhId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showArticleError(String s) {

    }

    @Override
    public void setMessageDetail(MessageDetai bean) {

    }

    @Override
    public void setTpyeData(BaseListBean<TypeBean> bean) {

    }

    @Override
    public void showMessageAcceptance2() {

    }

    @Override
    public void showMessageAcceptance() {

    }

    @Override
    public void isOpen() {

    }

    @OnClick(R2.id.btn_ping)
    public void onViewClicked() {
        // Guards against a tap that arrives before the detail has loaded, since bean would still
        // be null.
        if (bean == null) return;
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("data", commentListdata);
        intent.putExtra("msgId", bean.getMsgId());
        intent.putExtra("mhId", bean.getMhId());

        startActivity(intent);
    }
}

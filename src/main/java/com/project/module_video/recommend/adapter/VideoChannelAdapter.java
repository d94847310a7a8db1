/*
 * Shows a list of channel videos in a RecyclerView and turns taps on each row into navigation,
 * sharing and praise requests. Each bind fills the row through VideoChannelHolder.fillData,
 * attaches listeners that capture the bound item and position, and starts playback for the row at
 * playPos when the Wi-Fi preference and a Wi-Fi connection allow it. One popup window is built in
 * the constructor and shared by all rows. Its praise, comment and share entries act on the row
 * whose more button was last tapped, which is held in popObj, popHolder and popPosition.
 * goToDetail records the opened row in mHolder and mP, so a later notifyP call can update that
 * row.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.datacache.DbFunction;
import com.project.common.entities.NewsBeautyCheckEntity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.NewsVideoDialog;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.VideoChannelObj;
import com.project.module_video.recommend.holder.VideoChannelHolder;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChannelAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating layouts, reading preferences, checking the network, showing toasts and
     * building every HTTP request below.
     */
    private Context context;
    /**
     * Set only by goToDetail. notifyP does nothing while this is null, so it needs at least one
     * goToDetail call first.
     */
    private VideoChannelHolder mHolder;
    /**
     * Index of the last opened item, taken from list.indexOf. When no element matches, this is -1,
     * and the range check in notifyP rejects it.
     */
    private int mP;

    private LayoutInflater inflater;

    /**
     * Starts empty, so getItemCount is 0 until setList runs. setList stores the caller's list
     * reference, not a copy.
     */
    private List<VideoChannelObj> list = new ArrayList<>();

    /**
     * -1 means no row auto-plays. Otherwise onBindViewHolder compares this value against each
     * bound position.
     */
    private int playPos = -1;

    /**
     * Re-read from preferences on every bind, so this starting value only matters before the first
     * bind.
     */
    private boolean isWifiAutoPlay = true;

    private VideoChannelHolder.VideoPlayerListenner videoPlayerListenner;
    private DbFunction dbFunction;
    /**
     * Set to true by each praise callback when the server's praiseDec value is "-1".
     */
    private boolean forbidNewsZan = false;
    /**
     * Owner passed to the share dialog builder in shareNews.
     */
    private RxAppCompatActivity activity;
    /**
     * The item, holder and position of the row the popup currently serves. The more button writes
     * them just before showing the popup, and the popup's click handlers read them.
     */
    private VideoChannelObj popObj;
    private VideoChannelHolder popHolder;
    private int popPosition;

    /**
     * A single popup for the whole list, created once in initPopWindow.
     */
    private PopupWindow mPopWindow;
    private LinearLayout video_pop_zan_lay;
    private LinearLayout video_pop_comment_lay;
    private LinearLayout video_pop_share_lay;
    private ImageView video_pop_zan_img;
    private TextView video_pop_zan_count;
    private TextView video_pop_comment_count;

    /**
     * The popup is inflated here, so the context must already be able to inflate layouts when the
     * adapter is constructed.
     */
    public VideoChannelAdapter(Context context, RxAppCompatActivity activity, DbFunction dbFunction) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dbFunction = dbFunction;
        this.activity = activity;
        initPopWindow();
    }

    /**
     * Replaces the data and rebinds every row. That rebind also re-runs the auto-play check for
     * playPos.
     */
    public void setList(List<VideoChannelObj> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Passing -1 clears the target without a refresh, so rows already playing keep their state
     * until they are next bound.
     */
    public void setPlayPos(int pos) {
        this.playPos = pos;
        if (pos != -1) {
            notifyDataSetChanged();
        }
    }

    /**
     * Does the same as setPlayPos.
     */
    public void setPlayPosition(int position) {
        this.playPos = position;
        if (-1 != position)
            notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the root element's layout_* attributes are not
        // resolved against the RecyclerView.
        View convertView = inflater.inflate(R.layout.item_video_channel_layout, null);
        return new VideoChannelHolder(convertView, dbFunction);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every listener below captures this item, this holder and this bind's position.
        final VideoChannelObj obj = list.get(position);
        final VideoChannelHolder _holder = (VideoChannelHolder) holder;
        // The view count is forced to "0" before fillData and before the auto-play check, so the
        // check near the end of this method finds "0" and hides the count label.
        obj.setViewcount("0");
        // Tapping the title or the start button marks the item as clicked and rebinds every row,
        // then opens the detail page on the video tab (currentItem 0).
        _holder.video_tittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.setClick(true);
                notifyDataSetChanged();
                goToDetail(obj, 0, _holder);
            }
        });
        ((JCVideoPlayer) _holder.video_player).startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.setClick(true);
                notifyDataSetChanged();
                goToDetail(obj, 0, _holder);
            }
        });
        // The thumbnail and the player's touch callback open the same page but do not mark the
        // item as clicked.
        _holder.video_player.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetail(obj, 0, _holder);
            }
        });
        _holder.video_player.setmCallback(new JCVideoPlayerStandardShowTitleAfterFullscreen.VideoPlayTouchListener() {
            @Override
            public void videoPlayTouch() {
                goToDetail(obj, 0, _holder);
            }
        });
        // The comment icon and the comment area open the detail page on the comments tab
        // (currentItem 1).
        _holder.video_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetail(obj, 1, _holder);
            }
        });
        _holder.list_live_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the numeric ids into the strings the live page
                // reads.
                ARouter.getInstance().build("/module_video/LivePlayActivity")
                        .withString("liveId", obj.getConentid() + "")
                        .withString("channalId", obj.getChannelid() + "")
                        .navigation();
            }
        });
        _holder.video_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a network connection. Without one, only the network failure toast
                // is shown.
                if (CommonAppUtil.isNetworkConnected(context)) {
                    shareNews(obj);
                } else {
                    ToastTool.showToast(context.getString(R.string.network_fail_info));
                }
            }
        });
        _holder.video_comment_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetail(obj, 1, _holder);
            }
        });
        _holder.video_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is stored before the popup is shown, so the popup's handlers act on this
                // row. The popup is shown 15 dp left of and 15 dp above the button's lower-left
                // corner, and is then filled with this row's counts and praise icon.
                if (mPopWindow != null) {
                    popObj = obj;
                    popHolder = _holder;
                    popPosition = position;
                    mPopWindow.showAsDropDown(v, -ScreenUtils.dip2px(15), -ScreenUtils.dip2px(15));
                    if (popObj != null) {
                        video_pop_zan_count.setText(popObj.getPraisecount() + "");
                        video_pop_comment_count.setText(popObj.getCommentcount() + "");
                    }

                    if (popObj != null) {
                        if (popObj.isPraise()) {
                            video_pop_zan_img.setImageResource(R.mipmap.video_pop_zan_clicked);
                        } else {
                            video_pop_zan_img.setImageResource(R.mipmap.video_pop_zan_btn);
                        }
                    }
                }
            }
        });
        _holder.fillData(obj, context, position);
        // The popup is shared by all rows, so each bind overwrites its icon with the state of the
        // row bound last. The more button sets the icon again for the row it opens.
        if (video_pop_zan_img != null) {
            if (obj.isPraise()) {
                video_pop_zan_img.setImageResource(R.mipmap.video_pop_zan_clicked);
            } else {
                video_pop_zan_img.setImageResource(R.mipmap.video_pop_zan_btn);
            }
        }
        _holder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praising requires a logged-in user. Otherwise the login dialog opens and no
                // request is sent.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                // hasLiked is set in doClickelike3 once the server accepts the praise.
                doClickelike3(obj, _holder.btnPraise, position);
                // The listener is called as soon as the request is sent, before the server
                // answers. getAdapterPosition reflects the holder's current place and can differ
                // from the captured position, or be RecyclerView.NO_POSITION once the holder is
                // detached.
                if (adapterItemListener != null) {
                    adapterItemListener.onPraiseClickListener(holder.getAdapterPosition(),
                            v.getId(), v);
                }
            }
        });
        _holder.setVideoPlayerListenner(videoPlayerListenner);

        // The "wifi_auto_play" key defaults to true when it has never been saved.
        isWifiAutoPlay = SharePrefUtil.getBoolean(context, "wifi_auto_play", true);
        // Example: with playPos 2, row 2 plays on Wi-Fi with its count label and mask hidden. On
        // mobile data, the same row takes the else branch and shows the mask.
        if (playPos != -1 && playPos == position
                && isWifiAutoPlay && JCUtils.isWifiConnected(context)) {
            _holder.goPlay();
            _holder.video_player.tvViewCount.setVisibility(View.GONE);
            _holder.video_player.video_play_mask.setVisibility(View.GONE);
        } else {
            // The else branch hides the mute icon and shows the mask again. This restores a
            // recycled holder that was playing for another row.
            _holder.video_player.ivMute.setVisibility(View.GONE);
            if (TextUtils.isEmpty(obj.getViewcount())
                    || "0".equals(obj.getViewcount())) {
                _holder.video_player.tvViewCount.setVisibility(View.GONE);
            } else {
                _holder.video_player.tvViewCount.setVisibility(View.VISIBLE);
                _holder.video_player.tvViewCount.setText(obj.getViewcount() + "播放");
            }
            _holder.video_player.video_play_mask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * currentItem 0 opens the video and 1 opens the comments. Other values leave isEnterComment
     * unset. The row is remembered, so notifyP refreshes it after the detail page.
     */
    void goToDetail(VideoChannelObj bean, int currentItem, VideoChannelHolder holder) {
        mHolder = holder;
        mP = list.indexOf(bean);
        String isAd = bean.getIsAd();
        // An ad item (isAd "1") also reports the click. That request runs asynchronously, so
        // navigation does not wait for it.
        if (isAd != null && isAd.equals("1")) {
            submitVideoClickNubmer(bean.getInner_id());
        }
        Postcard post = ARouter.getInstance().build("/module_video/VideoDetailActivity");
        post.withString("newsid", String.valueOf(bean.getConentid()));
        // The news type sent to the detail page is always 3 for this list.
        post.withInt("newstype", 3);
        post.withInt("currentItem", currentItem);
        if (currentItem == 0) {
            post.withBoolean("isEnterComment", false);
        } else if (currentItem == 1) {
            post.withBoolean("isEnterComment", true);
        }
        post.withString("img", bean.getConentimg1());

        // The detail URL and video URL are added only when non-empty, so the detail page finds the
        // key missing rather than empty.
        if (!CommonAppUtil.isEmpty(bean.getDetailurl())) { // 详情页H5url
            post.withString("detailUrl", bean.getDetailurl());
        }
        if (!CommonAppUtil.isEmpty(bean.getVideo_url())) { // 播放视频url
            post.withString("videoUrl", bean.getVideo_url());
        }
        // Passed as read from the item, which may be null for items that are not ads.
        post.withString("isAd", bean.getIsAd()); // 是不是广告视频
        post.navigation();
    }

    private void shareNews(final VideoChannelObj obj) {
        // The share dialog uses relay type "5" and the video's thumbnail. The title serves as both
        // the share title and the share text. The QZone, font size, report and subscribe entries
        // are hidden, while the menu and the create-image entries stay visible.
        String videoThumb = obj.getConentimg1();
        IAlertShareDialog.Builder builder = new IAlertShareDialog.Builder(activity)
                .setRelayType("5")
                .setNewsId(obj.getConentid() + "")
                .setVideoThumb(videoThumb)
                .setShare(obj.getConenttitle() + "", obj.getShare_url(), obj.getConenttitle() + "")
                .setIsHideMenu(false)
                .setIsHideCreateImg(false)
                .setIsHideQzone(true)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .setShareImgUrl(obj.getShareImg())
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                    @Override
                    public void createImage() {
                        // 分享转发生成图片弹窗
                        NewsTextObject object = new NewsTextObject();
                        object.setTitle(obj.getConenttitle());
                        // With no user name, a fixed credit line is used. Otherwise the name is
                        // followed by the same suffix.
                        if (TextUtils.isEmpty(obj.getUser_name())) {
                            object.setUserName("纵览客户端出品");
                        } else {
                            object.setUserName(obj.getUser_name() + "出品");
                        }
                        // The image card carries no body text. The list image is set only when the
                        // item has one.
                        object.setTxtcontent("");
                        if (obj.getConentimg1() != null) {
                            object.setListimg(obj.getConentimg1());
                        }
                        object.setShare_url(obj.getShare_url());
                        NewsVideoDialog dialog = new NewsVideoDialog(context);
                        dialog.setNewsObject(object);
                        dialog.show();
                    }
                });
        builder.create().show();
    }

    /**
     * Writes the collect state into the last opened row as a string; for example, 1 becomes "1".
     * The row refresh is followed by a full rebind.
     */
    public void notifyP(int iscollect) {
        if (mP >= 0 && mP < list.size()) {
            if (mHolder != null) {
                list.get(mP).setIscollect(iscollect + "");
                notifyItemChanged(mP);
                notifyDataSetChanged();
            }
        }
    }

    public void notifyP() {
        if (mP >= 0 && mP < list.size()) {
            if (mHolder != null) {
                VideoChannelObj obj = list.get(mP);
                // Checks the local praise or trample record for the opened item. Comment type "1"
                // adds one to the praise count, and type "2" adds one to the trample count when it
                // is numeric, so "7" becomes "8". Non-numeric values are left as they are.
                NewsBeautyCheckEntity newsBeautyCheckEntity = dbFunction.newsBeautyCheckIsExist(obj.getConentid());
                if (newsBeautyCheckEntity != null) {
                    if ("1".equals(newsBeautyCheckEntity.getCommentType())) {
                        // The record is only read here, not removed, so each call made while it
                        // exists adds one again.
                        obj.setPraisecount(obj.getPraisecount() + 1);
                    } else if ("2".equals(newsBeautyCheckEntity.getCommentType())) {
                        String trampleSum = obj.getTrample_sum();
                        if (CommonAppUtil.isNumeric(trampleSum)) {
                            int trampleSumInt = Integer.parseInt(trampleSum);
                            obj.setTrample_sum((trampleSumInt + 1) + "");
                        }
                    }
                }
                notifyItemChanged(mP);
                notifyDataSetChanged();
            }
        }
    }

    // 点赞
    private void doClickelike(final VideoChannelObj bean, final VideoChannelHolder _holder, final int position) {
        // If building the JSON fails, the error is only printed and the request is still sent with
        // whatever fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("newsid", bean.getConentid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jObject, String requestType) {
                        // The red icon is set before the response is examined, so it turns red
                        // even when the praise is not counted.
                        _holder.iv_zan_image.setImageResource(R.mipmap.ic_praise_video_list_red);
                        String removeuser = null;
                        try {
                            // A praiseDec of "-1" marks praising as forbidden. A value of "0" with
                            // code 200 counts as success.
                            removeuser = GsonTools.removeServerInfoForMS(jObject, "praiseDec");
                            if ("-1".equals(removeuser)) {
                                forbidNewsZan = true;
                                _holder.iv_zan_image.setImageResource(R.mipmap.ic_praise_video_list_red);
                                return;
                            }
                            // When the code field is missing, getInt throws, and the outer catch
                            // skips the rest of the update.
                            int code = jObject.getInt("code");
                            if ((code == 200) && removeuser.equals("0")) {
                                // The new count comes from the label's text, not from the server.
                                // A label that does not parse leaves the item's count unchanged.
                                String praiseStr = _holder.video_zan_count.getText().toString().trim();
                                try {
                                    int pra = Integer.parseInt(praiseStr);
                                    bean.setPraisecount(pra + 1);
                                    notifyItemChanged(position);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // The label is capped at 9999. For example, "9998" becomes "9999",
                                // and "9999" gives 10000, which is shown as "9999". A label
                                // already at 10000 or more is left as it is.
                                if (praiseStr != "" && Integer.parseInt(praiseStr) < 10000) {
                                    if ("".equals(praiseStr)) {
                                        _holder.video_zan_count.setText("1");
                                        _holder.video_zan_count.setVisibility(View.VISIBLE);
                                    } else {
                                        int newsZan = Integer.parseInt(praiseStr) + 1;
                                        if (newsZan < 10000) {
                                            _holder.video_zan_count.setVisibility(View.VISIBLE);
                                            _holder.video_zan_count.setText(newsZan + "");
                                        } else {
                                            _holder.video_zan_count.setVisibility(View.VISIBLE);
                                            _holder.video_zan_count.setText("9999");
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String requestType) {

                    }

                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).doPariseNews(HttpUtil.getRequestBody(jsonObject)));
    }

    // 点赞3
    private void doClickelike3(final VideoChannelObj bean, final TextView praiseBtn, final int position) {
        // Builds the same request body as the other praise methods: the user token and the news
        // id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("newsid", bean.getConentid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jObject, String requestType) {
                        // All three values stay null when the code field is missing, so neither
                        // branch below changes anything.
                        String praise = null;
                        String code = null;
                        String removeuser = null;
                        try {
                            code = jObject.getString("code");
                            // praiseDec decides the outcome, and praiseCount carries the new total
                            // sent by the server.
                            praise = GsonTools.removeServerInfoForMS(jObject, "praiseDec");
                            removeuser = GsonTools.removeServerInfoForMS(jObject, "praiseCount");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("-1".equals(praise)) {
                            forbidNewsZan = true;
                            // setCompoundDrawables draws a drawable at its bounds, so the bounds
                            // are set to the minimum size first. Without them, the icon would not
                            // show.
                            Drawable redDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                            redDrawable.setBounds(0, 0, redDrawable.getMinimumWidth(), redDrawable.getMinimumHeight());
                            praiseBtn.setCompoundDrawables(redDrawable, null, null, null);
                        } else {
                            if (!TextUtils.isEmpty(code) && ("200").equals(code) && ("0").equals(praise)) {
                                try {
                                    // An empty count from the server is shown as 1. Otherwise the
                                    // server's text is stored on the item and shown on the button
                                    // as it is.
                                    if ("".equals(removeuser)) {
                                        bean.setPraisecount(1);
                                    } else {
                                        bean.setPraisecount(removeuser);
                                    }

                                    notifyItemChanged(position);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if ("".equals(removeuser)) {
                                    praiseBtn.setText("1");
                                } else {
                                    praiseBtn.setText(removeuser);
                                }
                                Drawable redDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                                redDrawable.setBounds(0, 0, redDrawable.getMinimumWidth(), redDrawable.getMinimumHeight());
                                praiseBtn.setCompoundDrawables(redDrawable, null, null, null);
                                // The praise is saved locally as "1", the same kind of record that
                                // notifyP reads back.
                                dbFunction.savePraiseData(String.valueOf(bean.getConentid()), "1");
                                bean.setHasLiked(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String requestType) {

                    }

                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).doPariseNews(HttpUtil.getRequestBody(jsonObject)));
    }

    // 弹框点赞
    private void doClickelikePop(final VideoChannelObj bean, final TextView praiseBtn, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("newsid", bean.getConentid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jObject, String requestType) {
                        String praise = null;
                        String code = null;
                        try {
                            code = jObject.getString("code");
                            praise = GsonTools.removeServerInfoForMS(jObject, "praiseDec");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Both the forbidden result and success switch the popup icon to the
                        // clicked state. Only success changes counts or saved data.
                        if ("-1".equals(praise)) {
                            forbidNewsZan = true;
                            video_pop_zan_img.setImageResource(R.mipmap.video_pop_zan_clicked);
                        } else {
                            if (!TextUtils.isEmpty(code) && ("200").equals(code) && ("0").equals(praise)) {
                                // The popup's count label stands in for the praise button here.
                                // For example, "12" becomes 13 and an empty label becomes 1.
                                // The local praise record and setPraise(true) are written only
                                // after the server reports success.
                                String removeuser = praiseBtn.getText().toString().trim();
                                try {
                                    if ("".equals(removeuser)) {
                                        bean.setPraisecount(1);
                                    } else {
                                        int newsZan = Integer.parseInt(removeuser);
                                        bean.setPraisecount(newsZan + 1);
                                    }

                                    notifyItemChanged(position);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if ("".equals(removeuser)) {
                                    praiseBtn.setText("1");
                                } else {
                                    int newsZan = Integer.parseInt(removeuser);
                                    praiseBtn.setText((newsZan + 1) + "");
                                }
                                video_pop_zan_img.setImageResource(R.mipmap.video_pop_zan_clicked);
                                dbFunction.savePraiseData(String.valueOf(bean.getConentid()), "1");
                                // setPraise(true) is what the more button reads to pick the popup
                                // icon for this item next time. The list praise button path does
                                // not set it.
                                bean.setPraise(true);
                                bean.setHasLiked(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String requestType) {

                    }

                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).doPariseNews(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Optional. When it is null, praise taps do not call back.
     */
    private AdapterItemListener adapterItemListener;

    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    /**
     * Receives the holder's adapter position, the id of the tapped view and the view itself.
     */
    public interface AdapterItemListener {
        void onPraiseClickListener(int position, int id, View view);
    }

    // 视频点击埋点接口（广告）
    private void submitVideoClickNubmer(String inner_id) {
        // Reports an ad click: the source id is the item's inner id, the channel id is empty, the
        // source type is "4" and the sub-source type is "09".
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", MyApplication.getUserToken());
            requestJson.put("sourceId", inner_id);
            requestJson.put("channelId", "");
            requestJson.put("sourceType", "4");
            requestJson.put("subSourceType", "09");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is only logged, and errors are ignored, so a failed report never affects
        // navigation.
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jObject, String requestType) {
                        Log.i("sendExposureCommon", "result: " + jObject.toString());
                    }

                    @Override
                    public void onError(Exception e, String requestType) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(requestJson)));
    }

    private void initPopWindow() {
        // measure(0, 0) uses unspecified measure specs. The popup's size is still fixed below at
        // 226 by 64 dp.
        View view = LayoutInflater.from(context).inflate(R.layout.video_more_pop_view, null);
        view.measure(0, 0);
        // The last argument makes the popup focusable, so it takes input focus while shown.
        mPopWindow = new PopupWindow(view, ScreenUtils.dip2px(226), ScreenUtils.dip2px(64), true);
        video_pop_zan_lay = (LinearLayout) view.findViewById(R.id.video_pop_zan_lay);
        video_pop_comment_lay = (LinearLayout) view.findViewById(R.id.video_pop_comment_lay);
        video_pop_share_lay = (LinearLayout) view.findViewById(R.id.video_pop_share_lay);
        video_pop_zan_count = (TextView) view.findViewById(R.id.video_pop_zan_count);
        video_pop_zan_img = (ImageView) view.findViewById(R.id.video_pop_zan_img);
        video_pop_comment_count = (TextView) view.findViewById(R.id.video_pop_comment_count);

        // Praise needs a stored row and a logged-in user. The popup stays open so its count and
        // icon can update when the response arrives.
        video_pop_zan_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popObj == null) {
                    return;
                }
                if (popHolder == null) {
                    return;
                }
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                // The popup's count label is passed as the text to update, and popPosition is the
                // row refreshed on success.
                doClickelikePop(popObj, video_pop_zan_count, popPosition);
                if (adapterItemListener != null) {
                    adapterItemListener.onPraiseClickListener(popHolder.getAdapterPosition(),
                            v.getId(), v);
                }
            }
        });
        // Opens the comments tab for the stored row and then closes the popup. goToDetail records
        // popHolder so notifyP can refresh that row later.
        video_pop_comment_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popObj == null) {
                    return;
                }
                goToDetail(popObj, 1, popHolder);
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // Shares the stored row when a network is available and shows a toast otherwise. The popup
        // closes in both cases.
        video_pop_share_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popObj == null) {
                    return;
                }
                if (CommonAppUtil.isNetworkConnected(context)) {
                    shareNews(popObj);
                } else {
                    ToastTool.showToast(context.getString(R.string.network_fail_info));
                }
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

}

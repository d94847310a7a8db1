/*
 * A screen page that shows a news story's images in a swipeable zooming pager, with a caption, a
 * page counter, and buttons to comment, like, download the current image and open related items.
 * initView inflates the layout and wires the listeners. setData then binds the news object to the
 * adapter, fills in the counts and selects page 0. After that, page changes, clicks and
 * full-screen toggles update the shared state: currentIndex, previousIndex, isFull, forbidNewsZan
 * and blockChainWidth. initView must run before setData, and setData before any click that reads
 * newsData, because both read fields the earlier step assigns.
 */
package com.project.module_home.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.FileDownloadListener;
import com.project.common.utils.AnimationUtil;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileDownLoad;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.WeakHandler;
import com.project.common.view.ZoomViewPager;
import com.project.common.view.dialog.BlockChainDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.adapter.NewsImagePageAdapter;
import com.project.module_home.bean.BigImageObject;
import com.project.module_home.bean.NewsImageObject;
import com.project.module_home.bean.NewsImagePageObject;
import com.project.module_home.common.CommentsActivity;
import com.project.module_home.common.NewsImageDetailActivity;
import com.project.module_home.view.heartanimate.HeartLayout;
import com.sum.slike.SuperLikeLayout;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * disposeClick branches on the clicked view's id, and the ids it checks are the ones given this
 * page as click listener in initView. changeScreenMode is the callback NewsImagePageAdapter
 * receives this page for.
 */
public class NewsImagePagesView  extends BasePage implements ViewPager.OnPageChangeListener,NewsImagePageAdapter.ScreenModeChangeListener,View.OnClickListener {
    EchelonView echelonView;
    ZoomViewPager viewPager;
    TextView tvContent;
    TextView tvIndicator;
    TextView tvSum;
    LinearLayout bottomLayout;
    LinearLayout ll_block_chain;
    TextView tv_view;
    TextView tv_chain;

    TextView tv_zan_count;
    ImageView realtive_information_btn;

    RelativeLayout titleLayout;
    LinearLayout indicatorLayout;

    ImageButton btnDownImg;
    /**
     * currentIndex is the selected page, which the download button uses to pick the image.
     * previousIndex is the page whose zoom gets reset on the next selection.
     */
    int currentIndex = 0;
    int previousIndex = 0;
    /**
     * False at start, meaning the bars and buttons are shown. changeScreenMode passes the current
     * value to the activity and then flips it.
     */
    boolean isFull = false;

    NewsImageObject newsData;
    NewsImagePageAdapter pageAdapter;
    private ImageView image_share_btn;
    String newsId;
    ImageView iv_zan_image;
    private TextView tvCommentCount;
    private RelativeLayout layoutComment;
    private RelativeLayout layout_zan;
    private TextView ivCommentCount;

    /**
     * Becomes true once the like response carries praiseDec "-1". After that, taps still play the
     * like animation but send no request.
     */
    private boolean forbidNewsZan=false;
    SuperLikeLayout superLikeLayout;
    TextView btnZan;
    String[] collectAttris={"新闻标题","状态"};
    private String relativeIntelligence;
    private LoadingDialog dialog;
    private FrameLayout frameLayout2;
    private FrameLayout frameLayout1;

    HeartLayout heart_layout;

    /**
     * Both constructors cast the context, so they throw ClassCastException unless the page is
     * built with an Activity.
     */
    Activity activity;
    public NewsImagePagesView(Context context) {
        super(context);
        activity= (Activity) context;
    }

    /**
     * The newsId given here keys the comment screen, the comment and like requests, and the draft
     * cache, and setData also writes it into the data.
     */
    public NewsImagePagesView(Context context, String newsId) {
        super(context);
        activity= (Activity) context;
        this.newsId=newsId;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView=inflater.inflate(R.layout.activity_news_image_detail, null);
        viewPager= (ZoomViewPager) rootView.findViewById(R.id.image_viewpager);
        viewPager.setPageMargin(ctx.getResources().getDimensionPixelOffset(R.dimen.view_pager_margin));
        viewPager.setPageMargin(ctx.getResources().getDimensionPixelOffset(R.dimen.view_pager_margin));
        viewPager.addOnPageChangeListener(this);
        tvContent= (TextView) rootView.findViewById(R.id.content);
        tvIndicator= (TextView) rootView.findViewById(R.id.indicator);
        tvSum= (TextView) rootView.findViewById(R.id.indicator_sum);
        bottomLayout= (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        indicatorLayout= (LinearLayout) rootView.findViewById(R.id.indicator_layout);
        titleLayout= (RelativeLayout) rootView.findViewById(R.id.title_bar);
        btnDownImg= (ImageButton) rootView.findViewById(R.id.down_btn);
        ll_block_chain = (LinearLayout) rootView.findViewById(R.id.ll_block_chain);
        ll_block_chain.setOnClickListener(this);
        tv_chain = (TextView) rootView.findViewById(R.id.tv_chain);
        tv_chain.setOnClickListener(this);
        tv_view = (TextView) rootView.findViewById(R.id.tv_view);
        tv_view.setOnClickListener(this);

        echelonView = (EchelonView) rootView.findViewById(R.id.echelonView);
        image_share_btn = (ImageView) rootView.findViewById(R.id.image_share_btn);
        // Lets a long caption scroll inside its text view; onPageSelected scrolls it back to the
        // top on each page change.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        rootView.findViewById(R.id.tv_speak).setOnClickListener(this);
        btnDownImg.setOnClickListener(this);
        btnZan= (TextView) rootView.findViewById(R.id.tv_zan);
        btnZan.setOnClickListener(this);

        superLikeLayout = (SuperLikeLayout) rootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(ctx));

        tvCommentCount = (TextView) rootView.findViewById(R.id.tv_comment_count);
        ivCommentCount = (TextView) rootView.findViewById(R.id.iv_comment_count);
        layoutComment = (RelativeLayout) rootView.findViewById(R.id.layout_comment);
        // Opens the comment list for this story, passing newsId under the extra key "id".
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                act.startActivity(new Intent(act, CommentsActivity.class).putExtra("id", newsId));
            }
        });
        layout_zan = (RelativeLayout) rootView.findViewById(R.id.layout_zan);
        iv_zan_image = (ImageView) rootView.findViewById(R.id.iv_zan_image);
        tv_zan_count=(TextView)rootView.findViewById(R.id.tv_zan_count);
        heart_layout = (HeartLayout) rootView.findViewById(R.id.heart_layout);
        realtive_information_btn= (ImageView) rootView.findViewById(R.id.realtive_information_btn);
        layout_zan.setOnClickListener(this);
        realtive_information_btn.setOnClickListener(this);

        frameLayout1 = (FrameLayout) rootView.findViewById(R.id.frameLayout1);
        frameLayout2 = (FrameLayout) rootView.findViewById(R.id.frameLayout2);

        // 区块链按钮：记下原宽度后收起
        ll_block_chain.post(new Runnable() {
            @Override
            public void run() {
                // post defers this until after layout, so getWidth returns the measured width.
                // That width is saved in blockChainWidth for animOut, then the button shrinks to
                // 28dp over 500 ms. For example, a measured width of 300 px on a 3x density screen
                // animates from 300 to 84 px.
                final RelativeLayout.LayoutParams manLayoutParams = (RelativeLayout.LayoutParams) ll_block_chain.getLayoutParams();
                blockChainWidth =ll_block_chain.getWidth();
                final ValueAnimator animatorWidth = ValueAnimator.ofInt(ll_block_chain.getWidth(), ScreenUtils.dip2px(28));
                animatorWidth.setDuration(500);
                animatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated Integer is turned back into an int via its string. Height
                        // is pinned to 28dp on each frame, so only the width changes.
                        manLayoutParams.width = Integer.parseInt(animation.getAnimatedValue().toString());
                        manLayoutParams.height = ScreenUtils.dip2px(28);
                        ll_block_chain.setLayoutParams(manLayoutParams);
                    }
                });
                animatorWidth.start();
            }
        });
        return rootView;
    }

    /**
     * code is the response status: the credits notice appears only when it is 200 and credits are
     * above zero. With null data, only the null is stored and no view changes. Otherwise
     * getImglist must be non-null, and the comment count must parse as an int or parseInt throws.
     */
    public void setData(NewsImageObject data, int code) {
        this.newsData = data;
        if(data!= null){
            relativeIntelligence=data.getRelativeIntelligence();
            Log.i("NewsImageDetailData", ""+relativeIntelligence);
            if(CommonAppUtil.isEmpty(relativeIntelligence)){
                realtive_information_btn.setVisibility(View.GONE);
            }else{
                realtive_information_btn.setVisibility(View.VISIBLE);
            }


            if("1".equals(data.getBlockchainFlag())){
                ll_block_chain.setVisibility(View.GONE);
            }else {
                ll_block_chain.setVisibility(View.GONE);
            }
            // Stamps the id and type 2 onto the data before the adapter is built from it.
            data.setNewsId(newsId);
            data.setNewsType(2);
            // Together with tvIndicator, this yields a counter such as "1" + "/8".
            tvSum.setText("/"+String.valueOf(data.getImglist().size()));
            pageAdapter=new NewsImagePageAdapter(data,activity,this);
            viewPager.setAdapter(pageAdapter);
            // ViewPager does not report the initial page, so selecting 0 by hand fills the caption
            // and indicator for the first image.
            onPageSelected(0);

            if(!CommonAppUtil.isEmpty(data.getCredits())){
                // Integer.valueOf throws NumberFormatException if credits is non-empty but not
                // numeric.
                if(Integer.valueOf(data.getCredits())>0){
                    if (code == 200) {
                        CommonAppUtil.creditShowInfo(ctx.getApplicationContext(), data.getCredits(),null);
                    }
                }
            }
            // Like button text: 0 shows the word 赞, 1 to 9999 shows the number, and anything else
            // shows "9999". For example, 12345 displays "9999".
            if (data.getPraisecount() == 0){
                btnZan.setText("赞");
            }else if (data.getPraisecount() > 0 && data.getPraisecount() < 10000){
                btnZan.setText(data.getPraisecount() + "");
            }else{
                btnZan.setText("9999");
            }

            // The like badge over the icon follows the same bands, but it is hidden at zero
            // instead of showing a word.
            if (data.getPraisecount() == 0){
                frameLayout2.setVisibility(View.INVISIBLE);
            }else if (data.getPraisecount() > 0 && data.getPraisecount() < 10000){
                tv_zan_count.setText(data.getPraisecount() + "");
                frameLayout2.setVisibility(View.VISIBLE);
            }else{
                tv_zan_count.setText("9999");
                frameLayout2.setVisibility(View.VISIBLE);
            }


            // Both branches set the same comment icon; only the count text and the badge
            // visibility depend on a positive count.
            if (Integer.parseInt(data.getCommentcount()) > 0){
                tvCommentCount.setText(data.getCommentcount());
                ivCommentCount.setBackground(activity.getResources().getDrawable(R.mipmap.icon_image_comment_btn));
                frameLayout1.setVisibility(View.VISIBLE);
            }else{
                ivCommentCount.setBackground(activity.getResources().getDrawable(R.mipmap.icon_image_comment_btn));
                frameLayout1.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void disposeClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_speak) {
            if (!CommonAppUtil.isLogin()){

                CommonAppUtil.showLoginDialog(activity);
            }else {
                addComment(false);
            }
        }else  if (i == R.id.down_btn) {
            // A return of 0 from isNetworkAvailable is taken as no connection, and nothing is
            // downloaded.
            if(CommonAppUtil.isNetworkAvailable(activity)==0){
                ToastTool.showToast(ctx.getString(R.string.network_fail_info));
            }else {
                BigImageObject bigImageObject = new BigImageObject();
                // Picks the image on the page currently shown, so newsData must be set and
                // currentIndex must lie inside the list.
                NewsImagePageObject imagePageObject = newsData.getImglist().get(currentIndex);
                bigImageObject.setUrl(imagePageObject.getUrl());
                // The downloader is created once and reused. Its listener is replaced on each tap,
                // so only the latest listener receives callbacks.
                if (fileDownLoad==null){
                    fileDownLoad = new FileDownLoad(ctx.getApplicationContext());
                }
                fileDownLoad.setFileListener(new FileDownloadListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(ctx.getApplicationContext(), "图片已保存(手机相册->zonglan)", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        Toast.makeText(activity, "保存失败，请重试!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                // The loading dialog is also created once. It is shown before the download starts
                // and dismissed by both the success and failure callbacks.
                if (dialog==null){
                    dialog = new LoadingDialog(activity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(true);
                }
                dialog.show();
                fileDownLoad.downFile(bigImageObject.getUrl());
            }
        }else if (i==R.id.layout_zan){//赞
            // Users who are not logged in get the login dialog and return early, so no animation
            // plays.
            if (!CommonAppUtil.isLogin()){

                CommonAppUtil.showLoginDialog(activity);
                return;
            }
            if(!forbidNewsZan) {
                doClickelike();
            }
            // The burst starts 70dp from the right edge and 45dp from the bottom. On a 1080x1920
            // screen at 3x density, that is x = 1080 - 210 = 870 and y = 1920 - 135 = 1785.
            final int x = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(70);
            final int y = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(45);
            superLikeLayout.launch(x, y);
        }else if (i == R.id.realtive_information_btn) {
            //图文新闻相关资讯
            SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(activity);
            skipToNewsDetailUtils.skipInfoByKind(relativeIntelligence);
        }else if(i==R.id.ll_block_chain){
            // 展开按钮，2 秒后再收起
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(mRunnable, 2000);
            animOut();
        }else if(i==R.id.tv_view||i==R.id.tv_chain){
            // The dialog receives the whole news object set by setData.
            BlockChainDialog blockChainDialog=new BlockChainDialog(activity);
            blockChainDialog.setNewsObject(newsData);
            blockChainDialog.show();
        }
    }

    /**
     * 弹出评论输入框
     */
    private void addComment(boolean emojiKeyBord) {
        ((NewsImageDetailActivity) activity).turnView(true);
        // turnView(true) runs before the dialog opens and turnView(false) runs when it is
        // dismissed, so the host must be a NewsImageDetailActivity. The draft cache is keyed by
        // newsId, and the input starts empty.
        iPushCommentsDialog = new IPushCommentsDialog3.Builder(activity)
                .setTempInfoCacheId(newsId)
                .setEditText("")
                .setEmojiKeyBord(emojiKeyBord)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((NewsImageDetailActivity) activity).turnView(false);
                    }
                })
                .setSubmitListener(new IPushCommentsDialog3.SubmitListener() {
                    @Override
                    public void onSubmit(String text) {

                        // The statistics event is recorded before the comment is validated or
                        // sent.
                        CommonAppUtil.burialStatistics(ctx, newsId, "2", newsData.getChannelname(),"2", text);
                        submitComment(text);
                    }
                })
                .create();
        iPushCommentsDialog.show();
    }

    IPushCommentsDialog3 iPushCommentsDialog;

    /**
     * Does nothing if no comment dialog has been opened yet.
     */
    public void hideDialog() {
        if (iPushCommentsDialog != null) {
            iPushCommentsDialog.hide();
        }
    }
    /**
     * 提交评论
     */
    private void submitComment(String text) {
        // Only a zero-length text is rejected; whitespace-only text is sent.
        if (text.isEmpty()){
            showToast(activity.getString(R.string.comment_not_empty));
        }else {
            // If a put fails, the exception is printed and the request is still sent with the
            // fields added so far.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("newsid",newsId);
                // The token comes from shared preferences under "TOKEN", defaulting to an empty
                // string.
                jsonObject.put("token", SharePrefUtil.getString(activity, "TOKEN", ""));
                jsonObject.put("content", text);
                jsonObject.put("reply_type", "0");
                jsonObject.put("to_userid", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject jsonObject, String s) {
                    try {
                        int result = jsonObject.getInt("code");
                        // Code 200 confirms success and opens the comment list for this story; 404
                        // shows an error message; any other code gets no feedback.
                        if (result==200){
                            showToast("评论成功");
                            activity.startActivity(new Intent(activity,CommentsActivity.class).putExtra("id",newsId));
                        }else if (result==404){
                            showToast(activity.getString(R.string.wrong_404));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String s) {
                    ToastTool.showToast(activity.getString(R.string.network_fail_info));
                }
            };
            new HttpManagerUtil.Builder(activity).setOnNextListener(httpOnNextListener)
                    .create().excute(HttpManagerUtil.createMSService(News2Service.class)
                    .addNewsCommentLV1(HttpUtil.getRequestBody(jsonObject)));
        }
    }


    /**
     * 点赞接口
     */
    private void doClickelike() {
        // Unlike the comment request, which reads shared preferences, the token here comes from
        // MyApplication.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject s, String method) {
                try {
                    // GsonTools extracts praiseDec from the response. The value "-1" marks the
                    // like as not allowed again: it sets the flag, turns the icon red and shows
                    // the badge, but changes no count.
                    String praiseDesc = GsonTools.removeServerInfoForMS(s, "praiseDec");
                    if ("-1".equals(praiseDesc)) {
                        forbidNewsZan=true;
                        iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                        frameLayout2.setVisibility(View.VISIBLE);
                    } else {
                        String result = s.getInt("code") + "";
                        // Counts only move when the code is 200 and praiseDec is "0".
                        if (result.equals("200") && praiseDesc.equals("0")) {
                            if (newsData!= null) {
                                // This guard reads the praise count loaded by setData, which the
                                // increments below never update.
                                if (newsData.getPraisecount() < 10000) {
                                    String zanText = tv_zan_count.getText().toString();
                                    // The next badge count comes from the badge text: "99+" stands
                                    // for 100, and any other text is parsed and incremented. For
                                    // example, "5" becomes 6 and is shown as "6", while "98"
                                    // becomes 99 and is shown as "99+".
                                    int count = "99+".equals(zanText) ? 100 : Integer.parseInt(zanText) + 1;
                                    if (count==0){
                                        frameLayout2.setVisibility(View.INVISIBLE);
                                    }else if (count>0 && count < 99){
                                        iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                                        frameLayout2.setVisibility(View.VISIBLE);
                                        tv_zan_count.setText(count + "");
                                    }else{
                                        frameLayout2.setVisibility(View.VISIBLE);
                                        iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                                        tv_zan_count.setText("99+");
                                    }

                                    // The button goes from the placeholder word to "1", or from a
                                    // number to that number plus one, capped at "9999".
                                    if ("赞".equals(btnZan.getText().toString())){
                                        btnZan.setText("1");
                                    }else{
                                        int count1 = Integer.parseInt(btnZan.getText().toString()) + 1;
                                        if (count1 < 10000){
                                            btnZan.setText(count1 + "");
                                        }else{
                                            btnZan.setText("9999");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed like request changes nothing on screen.
            @Override
            public void onError(Exception e, String s) {
            }
        };
        new HttpManagerUtil.Builder(ctx).setOnNextListener(httpOnNextListener)
                .create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .doPariseNews(HttpUtil.getRequestBody(jsonObject)));
    }
    /**
     * All setup happens in initView and setData.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recorded even when the list is empty, because the download button reads it.
        currentIndex=position;
        // newsData must already be set, since it is read before the empty check. An empty list
        // leaves the caption and indicator unchanged.
        if(newsData.getImglist()==null||newsData.getImglist().size()==0){

        }else{
            NewsImagePageObject o=newsData.getImglist().get(position);
            tvContent.setText(o.getContent());
            tvIndicator.setText(String.valueOf(position+1));
            tvContent.scrollTo(0,0);
            // Zooms the page being left back to scale 1 with animation. The adapter can return
            // null, for example when that page's view is gone, and then nothing is reset.
            PhotoView p=pageAdapter.getImageView(previousIndex);
            if(p!=null){
                p.setScale(1,true);
            }
            previousIndex=position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void changeScreenMode() {
        ((NewsImageDetailActivity) ctx).changeScreenMode(isFull);
        if(isFull){
            AnimationUtil.showAnim(bottomLayout,700);
            if(!CommonAppUtil.isEmpty(relativeIntelligence)){
                AnimationUtil.showAnim(realtive_information_btn,700);
            }
            AnimationUtil.hideAnim(btnDownImg,500);
            AnimationUtil.showAnim(echelonView,700);
            AnimationUtil.showAnim(btnZan,500);
        }else{
            AnimationUtil.hideAnim(echelonView,700);
            AnimationUtil.hideAnim(bottomLayout,700);
            AnimationUtil.hideAnim(realtive_information_btn,700);
            AnimationUtil.showAnim(btnDownImg,500);
            AnimationUtil.hideAnim(btnZan,800);
        }
        isFull=(!isFull);
    }
    /**
     * Created lazily on the first download tap.
     */
    private FileDownLoad fileDownLoad;

    /**
     * Exposes the share button so the host can attach its own handler.
     */
    public ImageView getImage_share_btn() {
        return image_share_btn;
    }


    /**
     * Stays 0 until the post in initView measures the button, so expanding before then would
     * animate to width 0.
     */
    int blockChainWidth=0;
    /**
     * 延迟收起
     */
    WeakHandler mHandler = new WeakHandler();
    /**
     * Run by mHandler 2 seconds after an expand to shrink the button back.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            animIn();
        }
    };


    /**
     * 渐出
     */
    private void animOut() {
        // Despite the name, this expands the button from 28dp back to the saved full width over
        // 500 ms.
        final RelativeLayout.LayoutParams manLayoutParams = (RelativeLayout.LayoutParams) ll_block_chain.getLayoutParams();
        final ValueAnimator animatorWidth = ValueAnimator.ofInt(ScreenUtils.dip2px(28), blockChainWidth);
        animatorWidth.setDuration(500);
        animatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                manLayoutParams.width = Integer.parseInt(animation.getAnimatedValue().toString());
                manLayoutParams.height = ScreenUtils.dip2px(28);
                ll_block_chain.setLayoutParams(manLayoutParams);
            }
        });
        animatorWidth.start();
    }


    /**
     * 渐入
     */
    private void animIn() {
        // Shrinks the button from its full width back to 28dp over 500 ms, mirroring animOut.
        final RelativeLayout.LayoutParams manLayoutParams = (RelativeLayout.LayoutParams) ll_block_chain.getLayoutParams();
        final ValueAnimator animatorWidth = ValueAnimator.ofInt(blockChainWidth,ScreenUtils.dip2px(28));
        animatorWidth.setDuration(500);
        animatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                manLayoutParams.width = Integer.parseInt(animation.getAnimatedValue().toString());
                manLayoutParams.height = ScreenUtils.dip2px(28);
                ll_block_chain.setLayoutParams(manLayoutParams);
            }
        });
        animatorWidth.start();
    }
}

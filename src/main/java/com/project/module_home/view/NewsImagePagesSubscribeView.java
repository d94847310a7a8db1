/*
 * Shows one subscription source as a page: a collapsible header with logo, title, description and
 * subscribe button above a vertical list of that source's news. initView builds the views and
 * wires scroll-driven header animation, the loading layer, a one-time guide overlay and login
 * listening, and initData then calls reqHeaderTop. reqHeaderTop fills subObject and the header
 * and, when asked, calls requestNewsList, which needs subObject for its footer. The subscribe
 * button goes through disposeClick to orderCanel, which reads and updates subObject. A login
 * change reruns reqHeaderTop(false), and onDestory must be called to drop the login registration.
 */
package com.project.module_home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Credits;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.adapter.NewsImageSubscribeDetailAdapter;
import com.project.module_home.common.NewsImageDetailActivity;
import com.project.module_home.newsview.view.statusbutton.ProgressButton;
import com.project.module_home.subscribeview.obj.SubscribeHeaderObject;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a pageable view and as a login listener, so the header can be reloaded when the user
 * logs in.
 */
public class NewsImagePagesSubscribeView extends BasePage implements LoginListenManager.OnLoginChangeListener {

    RecyclerView recyclerView;
    RelativeLayout container;
    LoadingControl loadingControl;
    String newsId;
    NewsImageSubscribeDetailAdapter adapter;
    /**
     * Holds the latest page of news; it is cleared on every list response, so it never holds items
     * from two responses.
     */
    ArrayList<News>arrayList=new ArrayList<News>();
    FrameLayout mHeader;
    ImageView transImg;
    ProgressButton button;
    RelativeLayout guidSearchLayout;
    ImageView imageView;
    TextView name;
    /**
     * Null until the first header response parses; the list footer, the click handler and
     * orderCanel all read it.
     */
    SubscribeObject subObject;
    TextView content;

    /**
     * Negative header height, the furthest the header may move upward while the list scrolls.
     */
    private int mMinHeaderTranslation;
    private AccelerateDecelerateInterpolator mSmoothInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Both rectangles are allocated once and reused by moveAndScale, so scroll callbacks allocate
     * no objects.
     */
    private RectF mRect1 = new RectF();
    private RectF mRect2 = new RectF();

    Activity activity;

    public NewsImagePagesSubscribeView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    public NewsImagePagesSubscribeView(Context context, String id) {
        super(context);
        activity = (Activity) context;
        newsId = id;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.view_news_image_detail_subscribe, null);
        container = (RelativeLayout) mView.findViewById(R.id.container);
        mHeader = (FrameLayout) mView.findViewById(R.id.header);
        imageView = (ImageView) mView.findViewById(R.id.subscribe_logo);
        name = (TextView) mView.findViewById(R.id.subscribe_number);
        content=(TextView) mView.findViewById(R.id.subscribe_describe);

        button = (ProgressButton)mView.findViewById(R.id.subscribe_btn);

        transImg =(ImageView) mView.findViewById(R.id.iv_background);
        // The background starts transparent; setTitleAlpha raises its alpha as the header
        // collapses.
        transImg.setAlpha(0);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_subscribe);

        adapter = new NewsImageSubscribeDetailAdapter((MyApplication) ctx.getApplicationContext());
        recyclerView.setHasFixedSize(true);
        // Lets up to 100 holders of view type 0 stay in the pool instead of the default, so fast
        // scrolling re-inflates fewer rows.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 100);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        recyclerView.setAdapter(adapter);
        guidSearchLayout=(RelativeLayout) mView.findViewById(R.id.guid_photo_layout);
        // For example, a 200px header dimension gives -200, so the header can slide up by its full
        // height and no further.
        mMinHeaderTranslation = -ctx.getResources().getDimensionPixelSize(R.dimen.ydh_header_height_image_detail);
        adapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                News from =adapter.getItem(position);
                // A position with no item, such as the header or footer, opens nothing.
                if(from==null){

                    return;
                }
                // The content type must be numeric text, or parseInt throws NumberFormatException
                // inside the click.
                int type = Integer.parseInt(from.getConenttype());
                // An empty string is passed on when the item has no detail URL.
                String url="";
                if(!CommonAppUtil.isEmpty(from.getDetailurl())){
                    url=from.getDetailurl();
                }
                        CommonAppUtil.jumpActivityDetail(type, String.valueOf(from.getConentid()),
                                url, activity, true,4);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrollY 50 with a minimum of -200 gives translation -50 and ratio 0.25;
                // scrollY 300 is capped at -200 and gives ratio 1.
                final int scrollY = getScrollY();
                mHeader.setTranslationY(Math.max(-scrollY, mMinHeaderTranslation));
                float ratio = clamp(mHeader.getTranslationY() / mMinHeaderTranslation, 0.0f, 1.0f);
                try {
                    // The eased ratio drives the logo transform; an IllegalArgumentException from
                    // it is printed and scrolling carries on.
                    moveAndScale(imageView, mSmoothInterpolator.getInterpolation(ratio));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                setTitleAlpha(ratio);
            }
        });
        //加载动画控制层
        loadingControl = new LoadingControl(container, new LoadingReloadListener(){

            @Override
            public void onReload() {
                // Reload repeats the whole first load, header and then list.
                reqHeaderTop(true);
            }

        });
        // The loading layer stays until reqHeaderTop reports success or failure.
        loadingControl.show();

        button.setOnClickListener(this);

        //判断是否需要加载引导蒙版
        boolean isNeedGuidView =   SharePrefUtil.getBoolean(ctx, "GUID_PHOTO_V6",true);
        if(isNeedGuidView){
            guidSearchLayout.setVisibility(View.VISIBLE);
            guidSearchLayout.setOnTouchListener(new View.OnTouchListener(){

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    guidSearchLayout.setVisibility(View.GONE);
                    SharePrefUtil.saveBoolean(ctx, "GUID_PHOTO_V6",false);
                    // Returning true consumes the touch so it does not reach the views below the
                    // overlay.
                    return true;
                }
            });
        }else{
            guidSearchLayout.setVisibility(View.GONE);
        }

        // Registration holds this page in the login manager until onDestory unregisters it.
        LoginListenManager.registerItemState(NewsImagePagesSubscribeView.this);
        return mView;
    }

    @Override
    public void initData() {

        // Without a network the failure state is shown at once; its reload goes through onReload.
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            reqHeaderTop(true);
        } else {
            loadingControl.fail();
        }

    }

    /**
     * isNeedRefreshList is true on first load and on reload, and false after a login change, where
     * only the header and subscription state are refreshed.
     */
    private void reqHeaderTop(final boolean isNeedRefreshList){
        JSONObject data = new JSONObject();
        try {
            data.put("token", MyApplication.getUserToken());
            data.put("ownerid", newsId);
            new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject response, String enyp) {
                    subObject = SubscribeObject.parse(response);
                    // A null parse result leaves the page in the failure state and requests no
                    // list.
                    if(subObject!=null){
                        SubscribeHeaderObject header = new SubscribeHeaderObject(subObject.getPic(),
                                subObject.getFollow(),subObject.getContent());
                        adapter.setHeader(subObject);
                        // Position 0 of the adapter is the header row, so only it is redrawn.
                        adapter.notifyItemChanged(0);
                        // Glide is not started for an activity that is already finishing.
                        if(!activity.isFinishing()){
                            Glide.with(ctx).load(subObject.getPic()).into(imageView);
                        }

                        name.setText(subObject.getSubTitle());
                        content.setText(subObject.getContent());
                        // Both branches set the same background and color and differ only in the
                        // on or off animation.
                        if(subObject.getIsCollect()){
                            button.setBackgroundResource(R.drawable.yellow_stroke_line_bg);
                            button.setTextColor(ctx.getResources().getColor(R.color.yellow));
                            button.animOn();
                        }else{
                            button.setBackgroundResource(R.drawable.yellow_stroke_line_bg);
                            button.setTextColor(ctx.getResources().getColor(R.color.yellow));
                            button.animOff();
                            // After a login change, a source that is not yet subscribed is sent
                            // straight to orderCanel, which then asks with op "1".
                            if(!isNeedRefreshList){
                                orderCanel(subObject);
                            }
                        }
                        if(isNeedRefreshList){
                            requestNewsList();
                        }

                        // Success is shown as soon as the list request is started, not when it
                        // returns.
                        loadingControl.success();
                    }else{
                        loadingControl.fail();
                    }
                }

                @Override
                public void onError(Exception e, String enyp) {
                    loadingControl.fail();
                }
            }).create().excute(HttpManagerUtil.createService(NewsService.class).getSubDetailNewsList(HttpUtil.getRequestBody(data)));
        } catch (JSONException e) {
            e.printStackTrace();
            loadingControl.fail();
        }
    }

    /**
     * Loads the first page of the source's news, two items, into the adapter under the header.
     */
    private void requestNewsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", newsId);
            jsonObject.put("pageno", 1);
            jsonObject.put("pagesize", 2);
            jsonObject.put("version", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject data, String errorMsg) {
                // Clearing first means a repeated response replaces the list rather than appending
                // to it.
                arrayList.clear();
                String listContent = GsonTools.removeServerInfo(data, "contentlist");
                Logger.d("iv_search_plus_subscribe----------------------------:" + listContent);
                List<News> objects = null;
                try {

                    // An empty content string skips parsing and leaves objects null.
                    if (!CommonAppUtil.isEmpty(listContent)) {
                        objects = GsonTools.changeGsonToList(listContent, News.class);
                    }
                } catch (Error e) {

                }

                // A parse Error also leaves objects null, and that case is handled the same as an
                // empty list.
                if (objects != null) {
                    arrayList.addAll(objects);
                }
                if(arrayList.size() ==0 ){
                    // An empty result still gives the adapter one row: a placeholder item whose
                    // content type is "10".
                    adapter.setItems(emptyData());
                }else{
                    adapter.setItems(arrayList);
                }
                //添加footer
                adapter.setFooter(new CommonFooterData(subObject.getSubId()));
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Exception e, String erroMsg) {
                // A list failure only shows a toast; the loading layer has already reported
                // success.
                ToastTool.showToast(ctx.getString(R.string.network_fail_info));

            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getNewsList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Builds the single-item list used when the source has no news.
     */
    private ArrayList<News> emptyData() {
        ArrayList<News> newses = new ArrayList<News>();
        News news = new News();
        news.setConenttype("10");
        newses.add(news);
        return newses;
    }

    /**
     * 判断是否订阅
     */
    public void checkIsSubscribe() {

        JSONObject data = new JSONObject();
        try {
            data.put("token", MyApplication.getUserToken());
            data.put("ownerid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 订阅、取消订阅
     */
    private void orderCanel(final SubscribeObject tag) {
        // The button spins until a response or error calls animOn or animOff.
        button.startRotate();
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("token", MyApplication.getUserToken());
            // The op follows the current state: "2" when already collected, otherwise "1".
            data.put("op", tag.getIsCollect() ? "2" : "1");
            data.put("ownerid", tag.getSubId()); ;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {


            @Override
            public void onNext(JSONObject data, String type) {


                try {
                    // Only rc 0 changes local state; any other code leaves subObject as it was.
                    int rn = data.getInt("rc");
                    if (rn == 0) {


                        // Stores the same op code that was sent, so the local flag mirrors the
                        // request just accepted.
                        subObject.setIscollect(subObject.getIsCollect() ? "2" : "1");

                        if (subObject.getIsCollect()) {

                            button.animOn();
                            // The last statistics argument follows the new state, "2" when now
                            // collected and "1" otherwise.
                            CommonAppUtil.burialStatistics(ctx, subObject.getSubId(), "13", "", "7", "2");
                        } else {
                            button.animOff();
                            CommonAppUtil.burialStatistics(ctx, subObject.getSubId(), "13", "", "7", "1");
                        }
                        Credits credits = GsonTools.changeGsonToBean(
                                GsonTools.removeBeanInfo(data), Credits.class);

                        // With no credits in the response, only the credit info is skipped.
                        if (credits != null) {
                            CommonAppUtil.creditShowInfo(ctx, credits.getCredits(), null);
                        }

                        // Lets the shared subscription manager know that subscription state
                        // changed.
                        UserSubscribeManager.changeSubscribeState();
                    } else {
                        // A rejected request stops the spinner and restores the button to the
                        // state it had before.
                        if (subObject.getIsCollect()) {
                            button.animOn();
                        } else {
                            button.animOff();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, String enyp) {
                // A network error restores the button the same way as a rejected request.
                if (subObject.getIsCollect()) {
                    button.animOn();
                } else {
                    button.animOff();
                }
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).handleSubscribe(HttpUtil.getRequestBody(data)));

    }

    //退订监听
    public void onDestory() {
        // Must be called when the page goes away, since initView registered it with the login
        // manager.
        LoginListenManager.unRegisterItemState(NewsImagePagesSubscribeView.this);
    }

    @Override
    protected void disposeClick(View view) {

        int tag = view.getId();
        if (tag == R.id.subscribe_btn) {
                //订阅
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(ctx);
                } else {
                    // Unsubscribing asks for confirmation first, while subscribing is sent at
                    // once.
                    if (subObject.getIsCollect()) {
                        String lable = String.format(ctx.getString(R.string.cancel_subscribe), subObject.getSubTitle());
                        // The context must be a NewsImageDetailActivity for this cast to succeed.
                        CommonAppUtil.showAlertDialog((NewsImageDetailActivity) ctx, lable, new IAlertDialogListener() {

                            @Override
                            public void onSubmit() {
                                orderCanel(subObject);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        orderCanel(subObject);
                    }
                }
        }
    }

    /**
     * Estimates the list's scroll offset from the first attached child, taking every row to be as
     * tall as that child. Example: first visible position 2, child height 100, top -30 and header
     * height 200 give 30 + 200 + 200 = 430. At position 0 the header is that child, so its height
     * is not added again. With no children the offset is 0.
     */
    private int getScrollY() {
        View c = recyclerView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        LinearLayoutManager linear =(LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition =  linear.findFirstVisibleItemPosition();
        int top = c.getTop();

        int headerHeight = 0;
        if (firstVisiblePosition >= 1) {
            headerHeight = mHeader.getHeight();
        }
        return -top + firstVisiblePosition * c.getHeight() + headerHeight;
    }

    /**
     * Bounds value to the range [min, max]; for example 1.4 with range 0 to 1 gives 1.
     */
    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Moves the logo as the header collapses: scale 0 leaves scale at 1 and translation at 0, and
     * scale 1 gives a scale of target size over current size plus 0.5. The vertical offset is the
     * difference of top plus bottom sums, so twice the center shift, times 0.9. Subtracting the
     * header translation cancels the header's own upward move for this view.
     */
    private void moveAndScale(View view, float scale) {
        getOnScreenRect(mRect1, view);


        float widthScale = mRect2.width() / mRect1.width() - 0.5f;

        float heightScale = mRect2.height() / mRect1.height() - 0.5f;
        widthScale = scale * widthScale + 1f;
        heightScale = scale * heightScale + 1f;

        float translationX = 0.5f * (mRect2.left + mRect2.right - mRect1.left - mRect1.right) * scale;
        float translationY = (mRect2.top + mRect2.bottom - mRect1.top - mRect1.bottom) * scale;
        view.setTranslationY(translationY * 0.9f - mHeader.getTranslationY());
        view.setScaleX(widthScale);
        view.setScaleY(heightScale);
    }

    /**
     * Fills the rectangle from the view's layout bounds relative to its parent and returns the
     * same object.
     */
    private RectF getOnScreenRect(RectF rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Fades the header background in with the collapse ratio and switches the title color at 0.7,
     * so 0.8 gives dark text and 0.5 gives white.
     */
    private void setTitleAlpha(float alpha) {
        //背景
        transImg.setAlpha(alpha);
        transImg.setVisibility(View.VISIBLE);

        if (alpha > 0.7) {
            //名称
            name.setTextColor(0xFF000000);
            name.setTextColor(ctx.getResources().getColor(
                    R.color.lgt_black));
        } else {
            name.setVisibility(View.VISIBLE);
            name.setTextColor(ctx.getResources().getColor(
                    R.color.white));
        }
    }

    @Override
    public void onUserLoinChanged(String token) {

    }

    @Override
    public void onUserLoginChanged() {

        // A login change without a network does nothing, and the page keeps showing its old state.
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            reqHeaderTop(false);
        }

    }
}

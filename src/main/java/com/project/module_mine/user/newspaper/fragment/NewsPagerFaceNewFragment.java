/*
 * Displays one page of a digital newspaper for a paper type and a date, and lets the user tap its
 * articles or change pages. requestDate fetches a page, caches it in map by page number and passes
 * it to dealDate. dealDate scales the page image to the screen width and keeps its blocks, which
 * are regions given as fractions of the image size. The touch listener matches taps against those
 * blocks, highlights the hit through FaceSub and opens a detail screen. Vertical swipes and a
 * picker dialog move PAGENO, and requestFaceName supplies the page names that are reported through
 * PaperPageSelect.
 */
package com.project.module_mine.user.newspaper.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.config.Constants;
import com.project.common.glide.GlideUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.observer.ObserArray;
import com.project.common.observer.SubArray;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.activity.DitigalDetailActivity;
import com.project.module_mine.user.newspaper.base.NewsPagerBaseFragment;
import com.project.module_mine.user.newspaper.bean.BlockObj;
import com.project.module_mine.user.newspaper.bean.NewsPagerFaceNameObj;
import com.project.module_mine.user.newspaper.bean.NewsPagerFaceObj;
import com.project.module_mine.user.newspaper.bean.NewsPagerSubInfoObj;
import com.project.module_mine.user.newspaper.view.CustomImageView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数字报版面
 */

public class NewsPagerFaceNewFragment extends NewsPagerBaseFragment implements View.OnClickListener {

    /**
     * Read once in onCreateView; the width, minus 66 dp, becomes the displayed page width in
     * dealDate.
     */
    private float screenWidth;
    private float screenHeight;

    //版面号
    private int PAGENO = 1;

    /**
     * 返回的面的总数
     */
    private int subCount_int;

    /**
     * Shows "版面 <name>版" for the current page; tapping it opens the page picker dialog.
     */
    private TextView seleteFace;//当前版面的本数
    /**
     * Made visible when requestDate hits the attempt limit, and hidden again after any 200 reply.
     */
    private RelativeLayout noNewsPager;//当前无数据.

    /**
     * Stores the paper type under "rankNum". onCreateView reads it back through getArguments(), so
     * the fragment has to be built here; without arguments that read would fail.
     */
    public static NewsPagerFaceNewFragment newInstance(String rankNum) {
        NewsPagerFaceNewFragment fragment = new NewsPagerFaceNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rankNum", rankNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_pager_face, container, false);
        // Captured before initView because the first page load may finish and call dealDate, which
        // sizes the image from screenWidth.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        rankNum = getArguments().getString("rankNum");
        // mActivity and act must be set before initView, since initView starts requests that pass
        // act to the HTTP builder.
        mActivity = getActivity();
        act = (RxAppCompatActivity) getActivity();
        initView(view);
        return view;
    }

    private ImageView imageView;
    /**
     * Overlay drawn on top of the page image. It is the only observer registered with faceSub and
     * receives the "rest", "down" and "up" messages.
     */
    private CustomImageView customImageView;

    /**
     * Sends highlight messages to the overlay; the touch listener calls it with a block rectangle.
     */
    private FaceSub faceSub;

    /**
     * Wraps the frame layout. isShow() is also checked to block next-page swipes while a load is
     * pending.
     */
    private LoadingControl loadingControl;

    /**
     * Cache of parsed pages keyed by 1-based page number. Navigation reads it before requesting,
     * and a successful date change clears it.
     */
    private Map<Integer, NewsPagerFaceObj> map;

    private ArrayList<NewsPagerFaceObj> newsPagerFaceObjArrayList;

    private FrameLayout frameLayout;

    /**
     * The paper date sent with requests. It is refreshed from the "CALENDAR" preference (empty
     * string if unset) by requestDate, update and initView.
     */
    private String date;

    /**
     * Runs once per view creation. It reads the date, builds the loading overlay (whose reload
     * action repeats the page request), and starts the page and page-name requests in parallel
     * before attaching touch handling.
     */
    private void initView(View view) {
        date = SharePrefUtil.getString(getActivity(), "CALENDAR", "");
        newsPagerFaceObjArrayList = new ArrayList<>();

        map = new HashMap<>();
        imageView = view.findViewById(R.id.newspager_face_iv);

        seleteFace = view.findViewById(R.id.selete_face);
        seleteFace.setOnClickListener(this);

        noNewsPager = view.findViewById(R.id.no_newspager_rl);

        faceSub = new FaceSub();
        customImageView = view.findViewById(R.id.newspager_custom_iv);
        faceSub.addObsever(customImageView);

        frameLayout = (FrameLayout) view.findViewById(R.id.newspager_face_framelayout);
        arrowIv = (ImageView) view.findViewById(R.id.arrowIv);

        // Plays the animated arrow hint into arrowIv.
        Glide.with(getContext()).asGif().load(R.mipmap.pager_arrow).into(arrowIv);
        loadingControl = new LoadingControl(frameLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestDate(false, true, date);
            }
        }, false);
        requestDate(false, true, date);
        requestFaceName();
        dealGesture(customImageView);
    }

    /**
     * Subinfo of the page last passed to dealDate; exposed through getmNewsPagerSubInfoObj.
     */
    private NewsPagerSubInfoObj mNewsPagerSubInfoObj;

    private PaperDataResult mPaperDateResult;

    /**
     * Requests page PAGENO, or page 1 when isChangeDate is true. The body uses the date argument,
     * while this.date is reloaded from preferences for later callers that pass the field.
     * isFirstLoad only travels to requestPaperNoData on failure. The guards run in order: the
     * loading view is shown, then the network check fails fast, then a pending request makes this
     * a no-op. After that the attempt limit is checked.
     */
    public void requestDate(final boolean isChangeDate, boolean isFirstLoad, String date) {
        this.date = SharePrefUtil.getString(getActivity(), "CALENDAR", "");
        loadingControl.show();
        if (!CommonAppUtil.isNetAvailable(getActivity())) {
            loadingControl.fail();
            return;
        }

        // Only one page request may be in flight. Each listener path clears this flag; the
        // exception is the catch-free path where code != 200, which also falls to the else branch
        // after clearing it at the top.
        if (isRequestingData)
            return;

        // requestCount grows on every sent request and only resets on a 200 reply or here. Failed
        // or non-200 replies accumulate until the limit, and then the next call shows the no-data
        // panel instead of requesting.
        if (requestCount >= Constants.MAX_REQUEST_COUNT) {
            requestCount = 0;
            loadingControl.success();
            noNewsPager.setVisibility(View.VISIBLE);
            if (mPaperDateResult != null)
                mPaperDateResult.requestPaperNoData(false);
            return;
        }
        requestCount++;
        isRequestingData = true;
        Log.i("getPageNo", "" + PAGENO);
        // The page number is captured now because PAGENO may change through cached navigation
        // before the reply arrives.
        final int requestPageNo = isChangeDate ? 1 : PAGENO;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paperdate", date);
            if (isChangeDate)
                jsonObject.put("pageno", 1);
            else
                jsonObject.put("pageno", PAGENO);
            jsonObject.put("papertype", rankNum);
        } catch (JSONException e) {
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/newspaper/newspapersearch_start.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String s) {
                        Logger.d("数字报版面：" + jsonObject.toString());
                        // Cleared first so that a later exception in parsing still allows new
                        // requests.
                        isRequestingData = false;

                        try {
                            if (jsonObject.getInt("code") == 200) {
                                // A date change only takes effect on success: the old date's
                                // cached pages survive a failed reload.
                                if (isChangeDate) {
                                    PAGENO = 1;
                                    map.clear();
                                }
                                NewsPagerFaceObj newsPagerFaceObj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), NewsPagerFaceObj.class);
                                // Stored under the page number that was requested.
                                map.put(requestPageNo, newsPagerFaceObj);
                                // The attempt counter is reset after every successful reply.
                                requestCount = 0;
                                noNewsPager.setVisibility(View.GONE);
                                if (mPaperDateResult != null)
                                    mPaperDateResult.requestPaperSuccess();

                                // Renders only if the user is still on the requested page. For
                                // example, if page 3 is requested and the user swipes back to
                                // cached page 2, the reply is cached as 3 and only the loading
                                // view is hidden.
                                if (requestPageNo == PAGENO)
                                    dealDate(newsPagerFaceObj);
                                else
                                    loadingControl.success();
                            } else {
                                // A non-200 code counts as "no data", not as a network error.
                                loadingControl.success();
                                if (mPaperDateResult != null)
                                    mPaperDateResult.requestPaperNoData(isFirstLoad);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingControl.success();
                            if (mPaperDateResult != null)
                                mPaperDateResult.requestPaperNoData(isFirstLoad);
                        }

                    }

                    // Both error callbacks do the same thing: hide loading, report no data and
                    // release the in-flight flag.
                    @Override
                    public void onError(Exception e, String s) {
                        loadingControl.success();
                        if (mPaperDateResult != null)
                            mPaperDateResult.requestPaperNoData(isFirstLoad);
                        isRequestingData = false;
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String s) {
                        loadingControl.success();
                        if (mPaperDateResult != null)
                            mPaperDateResult.requestPaperNoData(isFirstLoad);
                        isRequestingData = false;
                    }
                })
                .create().excute(HttpManagerUtil.createMSService(UserService.class)
                .getNewsPager(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 版面名称
     */
    private List<NewsPagerFaceNameObj> newsPagerFaceNameObjs = new ArrayList<>();

    /**
     * Paper type sent as "papertype". The default "1" applies until onCreateView copies the
     * argument.
     */
    private String rankNum = "1";

    /**
     * 查询版面名字
     */
    private void requestFaceName() {
        // Uses the date field, so it asks for the names of whatever date was last loaded into the
        // field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paperdate", date);
            jsonObject.put("papertype", rankNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("/gateway/newspaper/getnewspaperpagenolist.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String s) {
                        try {
                            if (jsonObject.getInt("code") == 200) {
                                List<NewsPagerFaceNameObj> newsPagerFaceInfoList = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(jsonObject), NewsPagerFaceNameObj.class);
                                // An empty reply keeps the previously loaded names rather than
                                // clearing them.
                                if (newsPagerFaceInfoList.size() > 0) {
                                    newsPagerFaceNameObjs.clear();
                                    newsPagerFaceNameObjs.addAll(newsPagerFaceInfoList);
                                }

                                // The size check keeps PAGENO - 1 in range. For example, with 4
                                // names and PAGENO 5 it falls back to the default label instead of
                                // indexing.
                                if (newsPagerFaceNameObjs != null && newsPagerFaceNameObjs.size() > 0 && newsPagerFaceNameObjs.size() >= PAGENO) {
                                    seleteFace.setText("版面 " + newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版");
                                    if (mPaperPageSelect != null)
                                        mPaperPageSelect.onPaperPageSelected(newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版", PAGENO - 1);
                                } else {
                                    setDefaultPagerFace();
                                }
                            } else {
                                setDefaultPagerFace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setDefaultPagerFace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String s) {
                        setDefaultPagerFace();
                    }
                })
                .create().excute(HttpManagerUtil.createMSService(UserService.class)
                .getNewsPagerFaceName(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Reports a generic "版面" label at index 0 to the listener. The seleteFace text is left
     * unchanged.
     */
    private void setDefaultPagerFace() {
        if (mPaperPageSelect != null)
            mPaperPageSelect.onPaperPageSelected("版面", 0);
    }

    /**
     * Its application context is used for Glide in dealDate; loading is skipped while it is null.
     */
    private Activity mActivity;


    /**
     * arrowIv 数字报上下切换图标
     */
    private ImageView arrowIv;

    //指定图片的宽度,要等图片加载完成才拿到的到宽度。
    private int[] imagViewSize;

    /**
     * The latest bitmap request. It is cleared before each new load so a slow bitmap from a
     * previously shown page cannot resize or overwrite the current one.
     */
    private SimpleTarget<Bitmap> bitmapTarget;
    /**
     * 需要保存下来，手势用
     */
    private ArrayList<BlockObj> blocklist;
    /**
     * 处理数据.
     */
    private void dealDate(NewsPagerFaceObj newsPagerFaceObj) {

        // An empty subcount keeps the previous total. The initial 0 makes nextPage refuse every
        // move until a page with a count arrives.
        String subcount = newsPagerFaceObj.getSubcount();
        if (!CommonAppUtil.isEmpty(subcount)) {
            subCount_int = Integer.valueOf(subcount);
        }

        mNewsPagerSubInfoObj = newsPagerFaceObj.getSubinfo();
        blocklist = mNewsPagerSubInfoObj.getBlocklist();
        final String img_url = mNewsPagerSubInfoObj.getImg();
        // Loading is hidden as soon as data is at hand, before the image arrives.
        loadingControl.success();
        Log.i("ImageSize", "img_url " + img_url);

        if (!CommonAppUtil.isEmpty(img_url) && mActivity != null) {

            // The image is loaded twice: once with a cross-fade for display, and once as a bitmap
            // so its real size can drive layout.
            Glide.with(mActivity.getApplicationContext())
                    .load(img_url)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(imageView);
            if (bitmapTarget != null)
                Glide.with(mActivity.getApplicationContext()).clear(bitmapTarget);
            bitmapTarget = Glide.with(mActivity.getApplicationContext())
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int bitmapWidth = resource.getWidth();
                            int actualHeight = resource.getHeight();
                            //由图片的宽高，按比例缩放宽高（高度按比例放大）
                            int actualWidth = (int) screenWidth - ScreenUtils.dip2px(66);
                            actualHeight = actualHeight * actualWidth / bitmapWidth;
                            Log.i("PaperWidthHeight", "actual width: " + actualWidth + ", height: " + actualHeight);

                            // Image and overlay get identical size and gravity, so overlay touch
                            // coordinates line up with image pixels.
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            lp.width = actualWidth;
                            lp.height = actualHeight;
                            lp.gravity = Gravity.CENTER_VERTICAL;
                            imageView.setLayoutParams(lp);

                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) customImageView.getLayoutParams();
                            lp1.width = actualWidth;
                            lp1.height = actualHeight;
                            lp1.gravity = Gravity.CENTER_VERTICAL;
                            customImageView.setLayoutParams(lp1);
                            // Stores height first and width second; the touch code reads
                            // imagViewSize[0] as height and [1] as width.
                            int[] index = {actualHeight, actualWidth};
                            customImageView.invalidate();
                            int[] lef = {0, 0, index[1], index[0]};
                            // Sends the overlay a "rest" message with a 0,0 to width,height array
                            // after resizing it.
                            customImageView.update("rest", lef);

                            imagViewSize = index;
                            imageView.setImageBitmap(resource);
                        }
                    });
        }
    }

    private int requestCount = 0;

    private boolean isRequestingData = false;

    /**
     * 处理手势的监听.
     */
    private void dealGesture(CustomImageView customImageView) {

        // Each tap runs down, move, up. DOWN finds the hit block and highlights it. MOVE beyond 5
        // px in either axis cancels the highlight. UP opens the article for a near-still tap or
        // changes page for a long vertical drag.
        customImageView.setOnTouchListener(new View.OnTouchListener() {
            private float x_down;
            private float y_down;
            private float x_up;
            private float y_up;
            private int[] arr;
            // Block id chosen on DOWN. It is emptied when the finger moves, so a drag never opens
            // an article.
            private String id = "";

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x_down = event.getX();
                        y_down = event.getY();
                        // Block fields are numeric strings giving fractions of the image. For
                        // example, top 0.1 and height 0.25 on a 1323 px high image give top =
                        // (int)132.3 = 132 and bottom = (int)(132 + 330.75) = 462.
                        if (blocklist != null && blocklist.size() > 0) {

                            for (int i = 0; i < blocklist.size(); i++) {
                                double height_percent = Double.valueOf(blocklist.get(i).getHeight());
                                double width_percent = Double.valueOf(blocklist.get(i).getWidth());
                                double left_percent = Double.valueOf(blocklist.get(i).getLeft());
                                double top_percent = Double.valueOf(blocklist.get(i).getTop());

                                // Without a measured image size no block can be mapped, so every
                                // block is skipped.
                                if (imagViewSize == null || imagViewSize.length <= 0)
                                    continue;
                                int top = (int) (imagViewSize[0] * top_percent);
                                int bottom = (int) (top + imagViewSize[0] * height_percent);
                                int left = (int) (imagViewSize[1] * left_percent);
                                int right = (int) (left + imagViewSize[1] * width_percent);
                                // A new array is built for every block, so when the loop ends arr
                                // refers to the last block examined, whether or not it was hit.
                                arr = new int[4];
                                arr[0] = left;
                                arr[1] = right;
                                arr[2] = top;
                                arr[3] = bottom;
                                // Bounds are inclusive. With overlapping blocks each hit sends
                                // "down", and the last matching block in the list supplies id.
                                if (x_down >= left && x_down <= right) {
                                    if (y_down >= top && y_down <= bottom) {
                                        id = blocklist.get(i).getBlockid();
                                        faceSub.notifyChange("down", arr);
                                        if (customImageView != null)
                                            customImageView.invalidate();
                                        isOpen = true;
                                    }

                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x_move = event.getX();
                        float y_move = event.getY();
                        float down_y = y_move - y_down;
                        float down_x = x_move - x_down;
                        if (arr != null && arr.length > 0) {
                            // Vertical movement is checked first; the break inside leaves the
                            // switch, so the horizontal check runs only when vertical movement
                            // stays within 5 px.
                            if ((down_y > 5)
                                    || (down_y < (-5))) {
                                id = "";
                                faceSub.notifyChange("up", arr);
                                customImageView.invalidate();
                                break;
                            }
                            if (down_x <= 5 && down_x >= -5) {

                            } else {
                                id = "";
                                faceSub.notifyChange("up", arr);
                                customImageView.invalidate();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        x_up = event.getX();
                        y_up = event.getY();
                        float y = y_up - y_down;
                        float x = x_up - x_down;
                        // A tap counts as still only if both axes moved less than 5 px from the
                        // down point.
                        if (y < 5 && y > -5 && x < 5 && x > -5)
                            if (arr != null && arr.length > 0) {
                                faceSub.notifyChange("up", arr);
                                customImageView.invalidate();
                                // isOpen is set on a DOWN that hit a block. It is reset here after
                                // the still-tap check, so it persists across gestures that end in
                                // a drag.
                                if (isOpen) {
                                    if (!CommonAppUtil.isEmpty(id)) {
                                        Intent intent = new Intent(getActivity(), DitigalDetailActivity.class);
                                        intent.putExtra("contentid", id);
                                        id = "";
                                        getActivity().startActivity(intent);
                                    }
                                    isOpen = false;

                                }
                            }


                        // Dragging down more than 200 px goes to the previous page, and dragging
                        // up more than 200 px goes to the next. The next-page move is skipped
                        // while loading is visible.
                        if (y > 200) {
                            prePage();
                        }
                        if (y < -200) {
                            if (!loadingControl.isShow())
                                nextPage();
                            //向上
                        }

                        break;
                }
                // Consuming every event keeps MOVE and UP coming to this listener after DOWN.
                return true;

            }
        });
    }

    /**
     * 是否按下了某个版块
     */
    private boolean isOpen = false;

    /**
     * Advances within 1..subCount_int, rolling back with a notice at the end. A cached page is
     * drawn at once, otherwise it is requested. The label and listener are updated right away,
     * using "N" when no name exists for the page.
     */
    private void nextPage() {
        PAGENO++;
        if (PAGENO > subCount_int) {
            PAGENO--;
            CommonAppUtil.makeText(getActivity(), "当前已是最后一版");
            return;
        }
        if (map.get(PAGENO) != null) {
            NewsPagerFaceObj newsPagerFaceObj = map.get(PAGENO);
            dealDate(newsPagerFaceObj);
        } else {
            requestDate(false, false, date);
        }
        if (newsPagerFaceNameObjs != null && newsPagerFaceNameObjs.size() > 0) {
            String name = "N";
            if (PAGENO - 1 >= 0 && newsPagerFaceNameObjs.size() > PAGENO - 1) {
                name = newsPagerFaceNameObjs.get(PAGENO - 1).getPagename();
            }
            seleteFace.setText("版面 " + name + "版");
            if (mPaperPageSelect != null)
                mPaperPageSelect.onPaperPageSelected(name + "版", PAGENO - 1);
        }
    }

    /**
     * Steps back with a lower bound of 1. It uses the cache or a request like nextPage, and
     * ignores a missing page name via the caught index error.
     */
    private void prePage() {
        PAGENO--;
        if (PAGENO <= 0) {
            PAGENO++;
            CommonAppUtil.makeText(getActivity(), "当前已是第一版");
            return;
        }
        if (map.get(PAGENO) != null) {
            NewsPagerFaceObj newsPagerFaceObj = map.get(PAGENO);
            dealDate(newsPagerFaceObj);
        } else {
            requestDate(false, false, date);
        }
        if (newsPagerFaceNameObjs != null && newsPagerFaceNameObjs.size() > 0) {
            try {
                seleteFace.setText("版面 " + newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版");
                if (mPaperPageSelect != null)
                    mPaperPageSelect.onPaperPageSelected(newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版", PAGENO - 1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Defers the dialog's initial list selection until after the padded adapter has been
     * refreshed.
     */
    Handler handler = new Handler();

    /**
     * Passed to every HttpManagerUtil.Builder; set from getActivity() in onCreateView.
     */
    protected RxAppCompatActivity act;

    /**
     * 获取指定图片的宽度
     *
     * @param imageView
     * @return
     */
    private int[] getImagViewSize(final ImageView imageView) {

        // Returns at once with zeros. The values are filled in on the next layout pass, after
        // which the listener removes itself, so callers must read the array later.
        final int[] heightAndWidth = new int[2];

        ViewTreeObserver observer = imageView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int height = imageView.getMeasuredHeight();
                int width = imageView.getMeasuredWidth();
                heightAndWidth[0] = height;
                heightAndWidth[1] = width;
                Log.i("PaperWidthHeight", "width: " + width + ", height: " + height);
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return heightAndWidth;
    }

    /**
     * Keeps observers in registration order and forwards each message and rectangle to all of
     * them. Adding the same observer twice makes it receive every message twice.
     */
    public class FaceSub implements SubArray {
        ArrayList<ObserArray> arrayList = new ArrayList<>();

        @Override
        public void addObsever(ObserArray os) {
            arrayList.add(os);
        }

        @Override
        public void removeObsever(ObserArray os) {
            arrayList.remove(os);
        }

        @Override
        public void notifyChange(String message, int[] arr) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).update(message, arr);
                }
            }
        }
    }

    /**
     * Resets to page 1 for a new date. The label is set immediately from the old names, then the
     * page is requested with isChangeDate so the cache is cleared on success, and the names are
     * reloaded.
     */
    @Override
    public void update(String message) {

        date = SharePrefUtil.getString(getActivity(), "CALENDAR", "");
        loadingControl.show();
        PAGENO = 1;

        if (newsPagerFaceNameObjs != null && newsPagerFaceNameObjs.size() > 0 && newsPagerFaceNameObjs.size() >= PAGENO) {
            seleteFace.setText("版面 " + newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版");
            if (mPaperPageSelect != null)
                mPaperPageSelect.onPaperPageSelected(newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版", PAGENO - 1);
        }
        requestDate(true, false, date);
        requestFaceName();

    }

    @Override
    public void onClick(View v) {
        // Only the page label has this fragment as its click listener.
        if (v.getId() == R.id.selete_face) {
            showDialog();
        }
    }

    /**
     * 显示弹窗
     */
    private void showDialog() {
        // face holds the page being chosen and starts at the current page. PAGENO changes only
        // when OK is pressed; Cancel discards face.
        face = PAGENO;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());      //自定义窗口的界面
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.selete_face, null);
        builder.setView(view);                              //设置窗口的界面
        final AlertDialog dialog = builder.create();
        dialog.show();                                  //并在点击确定按钮的时候关闭弹窗

        View ok = view.findViewById(R.id.face_ok_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the choice the same way as swipe navigation: label first, then the
                // cached page or a request.
                PAGENO = face;
                if (newsPagerFaceNameObjs != null && newsPagerFaceNameObjs.size() > 0) {
                    try {
                        seleteFace.setText("版面 " + newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版");
                        if (mPaperPageSelect != null)
                            mPaperPageSelect.onPaperPageSelected(newsPagerFaceNameObjs.get(PAGENO - 1).getPagename() + "版", PAGENO - 1);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                if (map.get(PAGENO) != null) {
                    NewsPagerFaceObj newsPagerFaceObj = map.get(PAGENO);
                    dealDate(newsPagerFaceObj);
                } else {
                    requestDate(false, false, date);
                }
                dialog.dismiss();
            }
        });
        View cancel = view.findViewById(R.id.face_cancel_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tv_num = (TextView) view.findViewById(R.id.face_num);
        // One row per page name under the key "key", bound to R.id.tv_item. Blank rows are added
        // later for padding.
        final ArrayList mapArrayList = new ArrayList<HashMap<String, Object>>();
        if (newsPagerFaceNameObjs != null && newsPagerFaceNameObjs.size() > 0) {
            for (int i = 0; i < newsPagerFaceNameObjs.size(); i++) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                String key = newsPagerFaceNameObjs.get(i).getPagename();
                stringObjectHashMap.put("key", key);
                mapArrayList.add(stringObjectHashMap);
            }
        }
        final ListView listView = (ListView) view.findViewById(R.id.lv);
        final SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), mapArrayList, R.layout.item, new String[]{"key"}, new int[]{R.id.tv_item});
        listView.setAdapter(simpleAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int firstVisiblePosition = 0;
            int lastVisiblePosition = 0;
            boolean isInit = false;
            // Number of blank rows added at each end. It is half the visible row count.
            int c_p=0;

            // On touch scroll it records the first visible row. When scrolling stops it compares
            // again: c_p cancels out, so the selection becomes face + 2 after a downward scroll
            // and face + 1 after an upward one.
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                        firstVisiblePosition = listView.getFirstVisiblePosition();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 获取到可视的item条目中第一条的position   初始位置默认为0
                        int lastVisiblePosition = listView.getFirstVisiblePosition();
                        // 向下
                        if (firstVisiblePosition < lastVisiblePosition) {
                            listView.setSelection(face+c_p+2-c_p);
                            // 向上
                        } else if (firstVisiblePosition > lastVisiblePosition) {
                            listView.setSelection(face+c_p+1-c_p);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                // Runs once, on the first call with visible rows. It adds c_p blank rows at both
                // ends so the first and last names can reach the middle. For example, 5 visible
                // rows give c_p 2, and selecting position PAGENO - 1 then centers the current
                // page.
                if (!isInit&&i1>0) {
                    isInit = true;
                    c_p=i1/2;
                    for(int j=0;j<i1/2;j++){
                        Map<String, Object> stringObjectHashMap = new HashMap<>();
                        String key ="";
                        stringObjectHashMap.put("key", key);
                        mapArrayList.add(0,stringObjectHashMap);
                        mapArrayList.add(stringObjectHashMap);

                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelection(PAGENO-1);
                        }
                    });
                    simpleAdapter.notifyDataSetChanged();
                    Logger.e("************  "+PAGENO+",,"+i+","+i1+","+i2);

                }

                if(mapArrayList.size()<=0){
                    return;
                }
                  // The first visible position plus one is taken as the chosen page. With c_p
                  // blanks above the middle row, this is the page shown in the middle.
                  face = i + 1;
                try {
                    // Shows the chosen name. Positions that fall on trailing blank rows exceed the
                    // name list and are caught.
                    tv_num.setText(newsPagerFaceNameObjs.get(face - 1).getPagename());
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Page number picked in the dialog, updated as its list scrolls.
     */
    private int face;

    public NewsPagerSubInfoObj getmNewsPagerSubInfoObj() {
        return mNewsPagerSubInfoObj;
    }

    public List<NewsPagerFaceNameObj> getNewsPagerFaceNameObjs() {
        // Returns the live list, which requestFaceName clears and refills.
        return newsPagerFaceNameObjs;
    }

    private PaperPageSelect mPaperPageSelect;

    /**
     * pageNo is a label (page name plus "版"), not a number; index is the zero-based page.
     */
    public interface PaperPageSelect {
        public void onPaperPageSelected(String pageNo, int index);
    }

    public void setmPaperPageSelect(PaperPageSelect mPaperPageSelect) {
        this.mPaperPageSelect = mPaperPageSelect;
    }

    /**
     * Only sets the page. Nothing is loaded or relabelled until the next request or navigation.
     */
    public void setPAGENO(int pageno) {
        PAGENO = pageno;
    }

    public void setmPaperDateResult(PaperDataResult mPaperDateResult) {
        this.mPaperDateResult = mPaperDateResult;
    }

    /**
     * requestPaperNoData receives requestDate's isFirstLoad, except at the attempt limit, where
     * false is passed.
     */
    public interface PaperDataResult {
        //表示获取到数据
        void requestPaperSuccess();

        //表示没有获取到数据
        void requestPaperNoData(boolean isToast);
    }

    /**
     * Sets only the field. The next requestDate call sends the value it is given and then reloads
     * the field from the "CALENDAR" preference.
     */
    public void setDate(String date) {
        this.date = date;
    }
}

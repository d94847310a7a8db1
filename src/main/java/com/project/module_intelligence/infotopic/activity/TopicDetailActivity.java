/*
 * Shows one topic: a header with its detail and a paged list of its comments, where a long press
 * on a comment opens a popup that copies its text. onCreate requests the header, and a successful
 * response posts HEAD_RESPONSE to the handler, which resets pageNumber and requests comment page
 * 1. The page-1 reply posts ITEM_RESPONSE, which binds the header if needed and replaces the list.
 * Later pages are posted as ITEM_LOAD_MORE with their page number and are appended. pageNumber,
 * isCanLoad, headerDataLoaded and commentList are shared by the network callbacks, the handler and
 * the refresh delegate, so paging changes must keep all four consistent.
 */
package com.project.module_intelligence.infotopic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecycleOnItemLongClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Live;
import com.project.common.photos.PhotoPreviewActivity;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.base.BaseCommentItemViewHolder;
import com.project.module_intelligence.infotopic.holder.TopicCommentBigImageViewHolder;
import com.project.module_intelligence.infotopic.holder.TopicCommentMoreImageViewHolder;
import com.project.module_intelligence.infotopic.holder.TopicCommentNoImageViewHolder;
import com.project.module_intelligence.infotopic.holder.TopicDetailHeaderViewHolder;
import com.project.module_intelligence.infotopic.obj.TopicComment;
import com.project.module_intelligence.infotopic.obj.TopicDetail;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题详情页面。
 */
@Route(path = "/module_intelligence/TopicDetailActivity")
public class TopicDetailActivity extends RxAppCompatActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    //后台数据请求码
    private static final int HEAD_RESPONSE = 100;
    private static final int ITEM_RESPONSE = 101;
    private static final int ITEM_LOAD_MORE = 102;
    /**
     * Request code for the reply screen. onActivityResult reloads the header and page 1 on any
     * RESULT_OK, including the one that follows a posted comment.
     */
    public static final int POST_COMMENT = 2;

    /**
     * Pull-to-refresh container whose delegate callbacks drive page 1 and load-more;
     * LoadingControl also overlays its loading and failure states on it.
     */
    BGARefreshLayout bgarefreshLayout;
    /**
     * User token sent with every request. It is read once in onCreate and read again after a login
     * return.
     */
    private String token = "";
    private String flag, topicId = "";
    /**
     * Last page requested. Load-more pre-increments it, refresh resets it to 1, and a failed
     * request can roll it back.
     */
    private int pageNumber = 1;
    private TextView tvTitle;
    private RecyclerView recycleTopicDetails;
    private LinearLayoutManager manager;
    private ImageButton ibBack;
    private ImageView ivShare;
    private TextView tvComment;

    /**
     * 话题列表头布局数据：标题，日期，图片
     */
    private TopicDetail headDetail;
    /**
     * Set by the long-press listener and read by the copy action, so the copy button copies
     * whichever comment was pressed most recently.
     */
    TopicComment topicComment;//为了复制评论到剪切板获取评论内容

    private TopicDetailAdapter topicDetailAdapter;


    private LoadingControl loadingControl;
    /**
     * Created in saveDetailToDb.
     */
    private DbFunction dbFunction;

    private MyApplication application;

    private int lastVisibleItemPosition = -1;

    /**
     * True once the header has been handed to the adapter for the current head request.
     * requestTopicHead clears it so that the next page-1 reply binds the header again.
     */
    private boolean headerDataLoaded = false;
    /**
     * True while the last non-empty page held a full 10 comments. When false, pulling up stops
     * load-more instead of sending a request.
     */
    private boolean isCanLoad = true;
    /**
     * Null until the first comment request. This same list is handed to the adapter, so adding to
     * it changes what the adapter shows.
     */
    private List<TopicComment> commentList;
    private LinearLayout contentLayout;

    View view;
    private PopupWindow popupWindow;
    private TextView tvClip;
    private TextView tvCancle;
    private ClipboardManager clipboardManager;
    private TopicComment itemComment;

    /**
     * Created on the main thread as a field, so every network callback result runs here in order.
     * This keeps the header-then-comments sequence and the page bookkeeping on a single thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case HEAD_RESPONSE:
                    // A new header always starts the comments over from the first page.
                    pageNumber = 1;
                    requestCommentList(pageNumber);
                    break;
                case ITEM_RESPONSE:
                    // The header is bound only when the first page arrives, so the header and the
                    // first comments appear together rather than the header appearing alone.
                    if (!headerDataLoaded) {
                        loadHeaderData();
                    }
                    Logger.i("TopicDetail ------- ITEM_RESPONSE ---- pageNumber=" + pageNumber);
                    String item = (String) msg.obj;
                    loadListData(item, 1);
                    break;
                case ITEM_LOAD_MORE:
                    Logger.i("TopicDetail ------- ITEM_LOAD_MORE ---- pageNumber=" + pageNumber);
                    String datas = (String) msg.obj;
                    // arg1 carries the page the request was made for. A page that no longer
                    // matches pageNumber is dropped. Any page above 1 appends.
                    if (msg.arg1 == pageNumber) {
                        // Example: page 3 is in flight when the user pulls to refresh and
                        // pageNumber drops to 1. When page 3 then arrives with arg1 3, it is
                        // ignored.
                        loadListData(datas, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // Used by the popup's copy action.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        topicId = intent.getStringExtra("topicId");

        application = (MyApplication) getApplicationContext();
        View layoutTop = findViewById(R.id.layout_top_topic_details);
        ibBack = (ImageButton) layoutTop.findViewById(R.id.btn_back);
        tvTitle = (TextView) layoutTop.findViewById(R.id.txt_title);
        ivShare = (ImageView) findViewById(R.id.iv_share_topic_details);
        tvTitle.setText(getString(R.string.topic_details));

        contentLayout = (LinearLayout) findViewById(R.id.rl_content_layout);
        bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        // The refresh header and footer views are built with the application context.
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(application, true);
        bgarefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Makes this activity receive the begin-refreshing and begin-loading-more callbacks.
        bgarefreshLayout.setDelegate(this);

        // If loading fails and the user retries, the whole chain restarts from the header request.
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestTopicHead();
            }
        });

        loadingControl.show();//加载中

        recycleTopicDetails = (RecyclerView) findViewById(R.id.recycle_topic_details);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleTopicDetails.setLayoutManager(manager);
        recycleTopicDetails.setHasFixedSize(true);
        // -2 is the header view type returned by getItemViewType, so the pool holds at most one
        // spare header view.
        recycleTopicDetails.getRecycledViewPool().setMaxRecycledViews(-2, 1);
        recycleTopicDetails.setItemViewCacheSize(20);
        recycleTopicDetails.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#E5E5E5")).build());
        token = MyApplication.getUserToken();
        // Must come before the adapter's long-click listener is set, because that listener reads
        // popupWindow and the measured pop view.
        initPopView();

        topicDetailAdapter = new TopicDetailAdapter();
        topicDetailAdapter.onItemLongClick(new RecycleOnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position) {
                if (commentList == null) {
                    return;
                }
                // Subtracting one skips the header row that precedes the comments, mapping the row
                // to its index in commentList.
                topicComment = commentList.get(position - 1);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // 弹窗布局的尺寸
                int w = TopicDetailActivity.this.view.getMeasuredWidth();
                int h = TopicDetailActivity.this.view.getMeasuredHeight();
                int[] location = new int[2];
                // location still holds {0, 0}, so the offsets come only from sizes. Example: a
                // 1080-wide row and a 300×120 popup give xoff 540 − 150 = 390, which centres the
                // popup, and yoff −120, which lifts it by its own height.
                popupWindow.showAsDropDown(view, location[0] + (view.getWidth() / 2) - w / 2, location[1] - h);
            }
        });
        recycleTopicDetails.setAdapter(topicDetailAdapter);
        View layoutBottom = findViewById(R.id.layout_bottom_topic_details);
        tvComment = (TextView) layoutBottom.findViewById(R.id.add_comment);
        tvComment.setOnClickListener(this);
        //开始加载话题头数据，如图片、时间等,加载成功后再加载帖子列表数据
        requestTopicHead();
        ivShare.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        // Stores the topic id with an empty JSON object under type code 7, the same code the share
        // fallback passes.
        saveDetailToDb();//将详情页请求存入本地数据库
    }

    private void initPopView() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_view, null);
        // An UNSPECIFIED measure gives the popup its natural size for the offset arithmetic in the
        // long-press listener.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The last argument makes the popup focusable, so it takes key focus while shown.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        tvClip = (TextView) view.findViewById(R.id.tv_clip);
        tvClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards a tap that arrives before any comment has been long-pressed.
                if (topicComment == null) {
                    return;
                }
                ClipData cData = ClipData.newPlainText("clip", topicComment.content);
                clipboardManager.setPrimaryClip(cData);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 将详情页请求存入本地
     */
    private void saveDetailToDb() {
        DbUtils dbUtils = application.getDbUtils();
        dbFunction = new DbFunction(dbUtils);
        JSONObject jsonData = new JSONObject();
        dbFunction.saveNewsData(jsonData, topicId, 7);
    }

    /**
     * 请求话题头数据，如图片、时间等
     */
    private void requestTopicHead() {
        // Cleared before the request so the page-1 reply that follows will bind the fresh header.
        headerDataLoaded = false;
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("topicid", topicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(TopicDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseJson, String actTag) {
                Logger.i("Topic Detail response --------- " + responseJson.toString());
                String code = null;
                String data = null;
                try {
                    code = responseJson.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // rc "0" is the success code. Parsing and storing headDetail happen only on this
                // branch.
                if (code != null && code.equals("0")) {
                    try {
                        data = responseJson.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    headDetail = GsonTools.changeGsonToBean(data, TopicDetail.class);
                    Logger.i("TopicDetail-------------" + headDetail.topic_title);
                    // The header's id is overwritten with the id from the intent, and the share
                    // fallback uses this id.
                    headDetail.topic_id = topicId;
                    // Goes through the handler instead of calling requestCommentList directly, so
                    // the next step runs in the handler's order.
                    handler.obtainMessage(HEAD_RESPONSE).sendToTarget();
                } else if (code != null && code.equals("417")) {
                    int rc = Integer.valueOf(code);
                    loadingControl.fail(rc, 0);
                } else {
                    loadingControl.fail();
                }

            }

            @Override
            public void onError(Exception e, String actTag) {
                Logger.i("Topic Detail response error --------- " + e.toString());
                // A transport error on the header request shows the failure view, whose reload
                // starts over here.
                loadingControl.fail();
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getTopicDetail(HttpUtil.getRequestBody(json)));
    }

    /**
     * 请求评论数据
     */
    private void requestCommentList(final int pageNum) {
        if (commentList == null) {
            // The list is created on first use. Page 1 replaces it once its response arrives,
            // and later pages add to the existing one.
            commentList = new ArrayList<TopicComment>();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("topicid", topicId);
            // pageno and pagesize are sent as strings. The size 10 matches the full-page test in
            // loadListData and the page arithmetic in handleCommentListFailure.
            json.put("pageno", String.valueOf(pageNum));
            json.put("pagesize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(TopicDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseJson, String actTag) {
                Logger.i("requestCommentList Response json --------- " + responseJson.toString());
                String code = null;
                try {
                    code = responseJson.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code != null && code.equals("0")) {
                    // The loading view is dismissed only when rc is "0". Other codes fail it if
                    // the header has not been bound yet.
                    loadingControl.success();
                    JSONObject jsonObject = null;
                    String strList = null;
                    try {
                        jsonObject = responseJson.getJSONObject("data");
                        strList = jsonObject.getString("topiccommentlist");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Logger.i("requestCommentList topiccommentlist json=" + strList);
                    // Page 1 carries no page number, so it is never dropped as stale. Later pages
                    // carry pageNum in arg1 for the staleness check.
                    if (pageNum == 1) {
                        handler.obtainMessage(ITEM_RESPONSE, strList).sendToTarget();
                    } else {
                        handler.obtainMessage(ITEM_LOAD_MORE, pageNum, 0, strList).sendToTarget();
                    }
                } else {
                    handleCommentListFailure(pageNum);
                }
                // Both indicators are ended whichever one started the request, so a finished
                // request never leaves a spinner running.
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
            }

            @Override
            public void onError(Exception e, String actTag) {
                Logger.i("requestCommentList Response error --------- " + e.toString());
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String actTag) {
                handleCommentListFailure(pageNum);
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getTopicCommentList(HttpUtil.getRequestBody(json)));
    }

    /**
     * Undoes paging state after a failed or non-zero comment reply, so the next pull repeats or
     * continues from the right page.
     */
    private void handleCommentListFailure(int pageNum) {
        // Only a first load with no header bound yet replaces the screen with the failure view.
        // Later failures keep the shown content.
        if (pageNum == 1 && !headerDataLoaded) {
            loadingControl.fail();
        }
        // Example: load-more raised pageNumber to 3 and page 3 failed. pageNumber returns to 2,
        // and the next pull requests page 3 again. This is skipped if a refresh has moved
        // pageNumber in the meantime.
        if (pageNum > 1 && pageNumber == pageNum) {
            pageNumber = pageNum - 1;
        }
        // A failed refresh keeps the shown comments, so load-more goes on after their last page.
        if (pageNum == 1 && pageNumber == 1 && commentList != null && commentList.size() > 10) {
            // Rounds up to whole pages. Example: 30 shown comments give (30 + 9) / 10 = 3, so the
            // next load-more asks for page 4. With 10 or fewer comments pageNumber stays at 1.
            pageNumber = (commentList.size() + 9) / 10;
        }
    }

    /**
     * 加载RecyclerView头数据
     */
    private void loadHeaderData() {
        Logger.i("TopicDetailActivity---------loadHeaderData");
        // Hands the parsed header to the adapter. headDetail must be set first, which the head
        // request guarantees before it posts HEAD_RESPONSE.
        topicDetailAdapter.setHeader(headDetail);
        headerDataLoaded = true;
    }

    /**
     * 加载评论列表数据
     */
    private void loadListData(String itemData, int pageNum) {
        List<TopicComment> list;
        Logger.i("TopicDetailActivity---------loadListData pageNum=" + pageNum);
        // A null or "[]" page leaves commentList and isCanLoad as they were and only refreshes the
        // adapter.
        if (itemData != null && !itemData.equals("[]")) {
            list = GsonTools.changeGsonToList(itemData, TopicComment.class);
            // Example: a page of 7 comments sets isCanLoad to false, so the next pull-up forbids
            // load-more instead of requesting page n + 1.
            if (list.size() == 10) {
                isCanLoad = true;
            } else {
                isCanLoad = false;
            }
            if (pageNum > 1) {
                // Appends to the list the adapter already holds, then passes it again and redraws
                // everything.
                commentList.addAll(list);
                topicDetailAdapter.setItems(commentList);
                topicDetailAdapter.notifyDataSetChanged();
            } else {
                // Copies the parsed page into a new list, which replaces whatever was shown
                // before.
                commentList = new ArrayList<TopicComment>(list);
                topicDetailAdapter.setItems(commentList);
                topicDetailAdapter.notifyDataSetChanged();
            }
        } else {
            topicDetailAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 定义内部RecyclerView适配器
     */
    public class TopicDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Live, TopicDetail, TopicComment, CommonFooterData> {
      /**
       * Set through onItemLongClick in onCreate before the adapter is attached, and called from
       * every comment row's long press.
       */
      RecycleOnItemLongClickListener recycleOnItemLongClickListener = null;
        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
            LayoutInflater layoutInflater = getLayoutInflater(parent);
            View v = layoutInflater.inflate(R.layout.layout_header_topic_detail, parent, false);
            return new TopicDetailHeaderViewHolder(v);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int topType) {
            return null;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = getLayoutInflater(parent);
            BaseCommentItemViewHolder baseCommentItemViewHolder;
            // viewType 1 is a single image and 2 is several images, as chosen in getItemViewType.
            // Every other type gets the layout without images.
            if (viewType == 1) {
                View v = layoutInflater.inflate(R.layout.layout_item_topic_comment_big_img, parent, false);
                baseCommentItemViewHolder = new TopicCommentBigImageViewHolder(v);
            } else if (viewType == 2) {
                View v = layoutInflater.inflate(R.layout.layout_item_topic_comment_more_img, parent, false);
                baseCommentItemViewHolder = new TopicCommentMoreImageViewHolder(v);
            } else {
                View v = layoutInflater.inflate(R.layout.layout_item_topic_comment_no_img, parent, false);
                baseCommentItemViewHolder = new TopicCommentNoImageViewHolder(v);
            }
            return baseCommentItemViewHolder;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
            return null;
        }

        @Override
        protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicDetailHeaderViewHolder topicDetailHeaderViewHolder = (TopicDetailHeaderViewHolder) holder;
            TopicDetail header = getHeader();
            Logger.i("TopicDetail bindHeader ---------------" + header.topicimagelist.size());
            // Keeps this holder from being recycled, so the header view bound here stays in place.
            topicDetailHeaderViewHolder.setIsRecyclable(false);//设置是否回收
            topicDetailHeaderViewHolder.fillData(header);
        }

        @Override
        protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TopicComment commentData = getItem(position);
            if (holder instanceof TopicCommentBigImageViewHolder) {
                Logger.i("TopicDetail ----------- onBindItem --------- TopicCommentBigImageViewHolder");
                TopicCommentBigImageViewHolder commentBigImageViewHolder = (TopicCommentBigImageViewHolder) holder;
                commentBigImageViewHolder.fillData(commentData);
                // All of the comment's image paths are captured, so the preview opens on the first
                // image and can page through the rest.
                final ArrayList photoModels = commentData.getAllImagePathList();
                commentBigImageViewHolder.ivImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailActivity.this, PhotoPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("photos", photoModels);
                        bundle.putInt("position", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);// 打开图片浏览器
                    }
                });

            } else if (holder instanceof TopicCommentMoreImageViewHolder) {
                Logger.i("TopicDetail ----------- onBindItem --------- TopicCommentMoreImageViewHolder");
                TopicCommentMoreImageViewHolder commentMoreImageViewHolder = (TopicCommentMoreImageViewHolder) holder;
                commentMoreImageViewHolder.fillData(commentData);
            } else {
                Logger.i("TopicDetail ----------- onBindItem --------- TopicCommentNoImageViewHolder");
                TopicCommentNoImageViewHolder commentNoImageViewHolder = (TopicCommentNoImageViewHolder) holder;
                commentNoImageViewHolder.fillData(commentData);
            }


            // The listener is set again on every bind so it captures this row's current position.
            // Returning true consumes the press, so no click follows it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                   recycleOnItemLongClickListener.OnItemLongClick(view,position);
                    return true;
                }
            });
        }

        @Override
        protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        /**
         * 返回每个item的类型，有无图、单图和多图三种
         */
        @Override
        public int getItemViewType(int position) {
            // Example: a comment whose imglist holds 3 entries returns 2, one with a single entry
            // returns 1, and a null or empty imglist returns 0.
            if (isHeaderPosition(position)) {
                // -2 is also the type whose recycled pool onCreate limits to one view.
                return -2;//特殊的-2
            } else if (isFooterPosition(position)) {
                return -3;//特殊的-3
            } else {
                TopicComment commentData = getItem(position);
                if (commentData.imglist != null && commentData.imglist.size() == 1) {
                    return 1;
                } else if (commentData.imglist != null && commentData.imglist.size() > 1) {
                    return 2;
                }
            }
            return 0;
        }

        private LayoutInflater getLayoutInflater(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext());
        }
        public void onItemLongClick(RecycleOnItemLongClickListener recycleOnItemLongClickListener){
            this.recycleOnItemLongClickListener = recycleOnItemLongClickListener;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.iv_share_topic_details) {
            // Sharing is refused with a toast when there is no network connection.
            if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                ToastTool.showToast(getString(R.string.network_fail_info));
                return;
            }
            shareTopicDetail();
        } else if (id == R.id.add_comment) {
            //发表评论
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(this);
            } else {
                ARouter.getInstance().build("/module_intelligence/ReplyTopicActivity")
                        .withString("topicId", topicId)
                        .navigation(TopicDetailActivity.this, POST_COMMENT);
            }
        }
    }


    /**
     * 分享话题详情。
     */
    private void shareTopicDetail() {
        // headDetail stays null until the header request succeeds, so sharing before then does
        // nothing.
        if (headDetail == null) {
            return;
        }

        CustomShareBoardView customShareBoardView = new CustomShareBoardView(TopicDetailActivity.this);
        customShareBoardView.setFocusable(true);
        customShareBoardView.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The board is shown at the bottom of contentLayout first, and its content is set right
        // after.
        customShareBoardView.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        String imgUrl = "";
        // The first header image is used as the share thumbnail. Without images the thumbnail is
        // an empty string.
        if (headDetail.topicimagelist != null && headDetail.topicimagelist.size() > 0) {
            imgUrl = headDetail.topicimagelist.get(0).imgurl;
        }

        // A server-supplied share_url is passed as both link arguments. Without one, the share is
        // built from the topic id, type code 7, the title and the thumbnail.
        if (headDetail.share_url != null) {
            customShareBoardView.setShareContent(headDetail.topic_title, headDetail.share_url, headDetail.share_url, "");
        } else {
            customShareBoardView.setShareContent(headDetail.topic_id, 7, headDetail.topic_title, imgUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("TopicDetail --------- onActivityResult resultCode=" + resultCode);
        // Forwarded first so the sharing SDK can finish any share flow that returned to this
        // activity.
        UMShareAPI.get(TopicDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is handled as a login return. After a successful login the token is
            // refreshed and the reply screen opens right away.
            case 1://登录返回
                if (CommonAppUtil.isLogin()) {
                    token = MyApplication.getUserToken();
                    ARouter.getInstance().build("/module_intelligence/ReplyTopicActivity")
                            .withString("topicId", topicId)
                            .navigation(TopicDetailActivity.this, POST_COMMENT);
                }
                break;
        }
        // Any successful result, from the reply screen or elsewhere, reloads the header and then
        // comment page 1.
        if (resultCode == RESULT_OK) {
            requestTopicHead();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads only the comments. headerDataLoaded is already true, so the page-1 reply keeps
        // the current header.
        pageNumber = 1;
        requestCommentList(1);
        Logger.i("DetailsTopic------will load more");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isCanLoad) {
            // Pre-increment: the request uses the new page, and a failure rolls it back in
            // handleCommentListFailure.
            requestCommentList(++pageNumber);
        } else {
            // With no more pages, load-more is turned off and its indicator is closed after 300 ms
            // through a one-shot handler.
            bgarefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgarefreshLayout.endLoadingMore();
                }

            }.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_list, menu);
        // Returning false means the inflated menu is not displayed.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause for the analytics session of this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the back button's click handler, which finishes the
            // activity. The event is still passed to super afterwards.
            ibBack.performClick();
        }

        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows the paginated comment list for one news item, taken from the "id" intent extra, and lets
 * the user post top-level comments, reply, copy, praise, delete and report comments.
 * initView(Bundle) builds the views and adapter, then initData checks the network and calls
 * requireCommentList, whose response fills commentList and sets the adapter's header count and
 * footer. Pull-to-refresh resets currentPage to 1 and load-more raises it, with isCanload stopping
 * further pages once a short page arrives. Adapter callbacks set the shared commentObject field,
 * which the delete and praise paths then read. New comments and replies are added locally only
 * after the server answers with code 200.
 */
package com.project.module_home.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.adapter.CommentsAdapter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.base._IBase;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.CommonTopData;
import com.project.common.obj.UserInfo;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.ViewTurnHelp;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.view.ReportDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class CommentsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, LoginListenManager.OnLoginChangeListener {
    BGARefreshLayout bgaRefreshLayout;
    String newsId;
    CommentsAdapter commentAdapter;
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter: page 1 replaces its contents, later pages append, a new
     * comment goes in at index 0 and a delete removes its item.
     */
    ArrayList<CommentObjV7> commentList = new ArrayList();
    IPushCommentsDialog iPushCommentsDialog;
    /**
     * The comment the user last acted on; set by the adapter callbacks and by submitComment, and
     * read by showDeleteDialog and zanComment.
     */
    CommentObjV7 commentObject;
    /**
     * Local store of praised comment ids, used to flag fetched comments as praised and to record
     * new praises.
     */
    DbFunction dbFunction;
    RelativeLayout emptyLayout;
    ClipboardManager clipboardManager;
    /**
     * 1-based page number sent as pageno; onError lowers it again after a failed later page.
     */
    private int currentPage = 1;
    /**
     * Set to false once a page returns fewer than 15 comments, which makes load-more do nothing.
     */
    boolean isCanload = true;
    RelativeLayout containerLayout;//评论主布局layout
    /**
     * Sent to ReportResionActivity as news_type when the user chooses a custom report reason.
     */
    String newsType = "1";
    RelativeLayout rootView;
    /**
     * Total shown in the adapter header; read from the server's amount field, raised when a
     * comment is posted and lowered after a confirmed delete.
     */
    int count = 0;
    /**
     * Holds the new praise list when a praised comment had none; zanComment replaces it each time.
     */
    List<CommentObjV7.PraiseListBean> list = new ArrayList<>();

    /**
     * Loading and failure overlay on rootView; its reload action calls initData.
     */
    LoadingControl loadingControl;
    /**
     * Lifecycle entry from BaseActivity. The no-argument initView must run first because it
     * assigns rootView, which LoadingControl is built on, and the adapter and refresh layout that
     * the first request fills.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comments);
        initView();
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode(this);

        loadingControl  = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });
        // The overlay is shown before the first request; onNext calls success, and onError calls
        // fail only when page 1 is still empty.
        loadingControl.show();
        initData();
    }

    /**
     * Posts token, newsid, pageno and a fixed pagesize of 15 to the comment list endpoint; the
     * response handlers use currentPage to decide whether to replace or append.
     */
    public void requireCommentList() {
        JSONObject jsonRequest = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            jsonRequest.put("token", token);
            jsonRequest.put("newsid", newsId);
            jsonRequest.put("pageno", String.valueOf(currentPage));
            jsonRequest.put("pagesize", String.valueOf(15));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        new HttpManagerUtil.Builder(CommentsActivity.this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String message) {
                Logger.d("------------CommentView-----------------"+data.toString());
                loadingControl.success();
                try {
                    // amount is optional; when it is absent, count keeps its previous value.
                    if(data.getJSONObject("data").has("amount")){
                        count = Integer.parseInt(data.getJSONObject("data").getString("amount"));
                    }

                    // Extracts the commentlist array as a JSON string; an empty result or "[]" is
                    // treated as a page with no comments.
                    String data2 = GsonTools.removeServerInfoForMS(data, "commentlist");
                    if (CommonAppUtil.isEmpty(data2) || data2.equals("[]")) {
                        // An empty first page clears old rows so adjustEmpty shows the empty
                        // layout; an empty later page leaves the list unchanged.
                        if (currentPage == 1) {
                            commentList.clear();
                        }
                        onLoad();
                    } else {
                        List<CommentObjV7> list = GsonTools.changeGsonToList(data2, CommentObjV7.class);
                        for (CommentObjV7 commentObjV7 : list) {
                            // A missing or blank inner_id is looked up as 0, so Integer.valueOf
                            // never receives an empty string; a non-numeric id would throw and
                            // land in the catch below.
                            String inId = commentObjV7.getInner_id() == null || commentObjV7.getInner_id().equals("") ? "0" : commentObjV7.getInner_id();
                            // Comments whose id is stored locally as praised are flagged, so
                            // zanComment refuses a second praise on them.
                            if (dbFunction.newsCommentIsExist(Integer.valueOf(inId))) {
                                commentObjV7.setIsZan(true);
                            }
                        }
                        if (currentPage == 1) {
                            commentList.clear();
                        }
                        commentList.addAll(list);
                        // A short page marks the end. For example, 9 comments on page 3 set the
                        // footer and clear isCanload, while exactly 15 keep loading enabled and
                        // remove the footer.
                        if (list.size() < 15) {
                            commentAdapter.setFooter(new CommonFooterData());
                            isCanload = false;
                            onLoad();
                        } else {
                            isCanload = true;
                            commentAdapter.setFooter(null);
                            onLoad();
                        }
                        // The header is rebuilt from count on every non-empty page, then the
                        // adapter receives the same commentList instance.
                        commentAdapter.setTop(new CommonTopData(count));
                        commentAdapter.setItems(commentList);
                    }
                    adjustEmpty();
                } catch (Exception e) {
                    // A parse failure still ends the refresh and load-more animations so the
                    // layout does not stay stuck spinning.
                    e.printStackTrace();
                    onLoad();
                }
            }

            @Override
            public void onError(Exception e, String message) {
                // The failure overlay is used only when nothing is on screen yet; otherwise the
                // toast below is the only feedback.
                if(currentPage==1&&commentList.size()==0){
                    loadingControl.fail();
                }
                // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so the next
                // load-more asks for the same page again.
                if (currentPage > 1) {
                    currentPage--;
                }
                onLoad();
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getNewsCommentList(HttpUtil.getRequestBody(jsonRequest)));
    }

    //view上加载完成
    public void onLoad() {
        // Both animations are ended because the caller does not track whether a refresh or a
        // load-more started the request.
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    /**
     * Chooses between the list and the empty layout based only on the size of commentList; callers
     * run it after each change to that list.
     */
    private void adjustEmpty() {
        if (commentList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Also runs as the overlay's reload action, so it can be called more than once. Without a
     * network it shows the failure overlay and returns before requesting or registering.
     */
    public void initData() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        requireCommentList();
        // Registers this activity for login changes so onUserLoginChanged can close an open
        // comment dialog; onDestroy unregisters it.
        LoginListenManager.registerItemState(this);
    }

    /**
     * Binds views, reads the news id and wires the adapter callbacks. It assigns the view fields
     * that later methods use, so it must run before initData.
     */
    public void initView() {
        if(getSupportActionBar()!=null)getSupportActionBar().hide();
        setBack();
        setTitle("");
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        // Without an id extra, newsId stays null, and JSONObject.put with a null value leaves the
        // newsid key out of each request.
        if (intent.hasExtra("id")) {
            newsId = intent.getExtras().getString("id");
        }
        rootView=findViewById(R.id.rootView);
        bgaRefreshLayout = findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        recyclerView = (RecyclerView) findViewById(R.id.id_comment_list);
        // Keeps up to 10 recycled views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lvLayoutManager = new LinearLayoutManager(this);
        lvLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lvLayoutManager);
        DbUtils dbUtils = ((MyApplication) getApplication()).getDbUtils();
        // The same DbFunction instance is handed to the adapter and used here for praise lookups.
        dbFunction = new DbFunction(dbUtils);
        commentAdapter = new CommentsAdapter(this, dbFunction);
        recyclerView.setAdapter(commentAdapter);
        containerLayout = (RelativeLayout) findViewById(R.id.container);
        commentAdapter.setOnPushCommentBtnListener(new CommentsAdapter.OnPushCommentBtnListener() {
            @Override
            public void onPushCommentBtnClick(int position, int viewID) {
                if (commentList == null) {
                    return;
                }
                // commentObject is set before the switch, so showDeleteDialog and zanComment act
                // on this row.
                commentObject = commentList.get(position);
                // action codes sent by the adapter: 188 delete, 170 reply, 187 copy, 171 praise
                switch (viewID) {
                    case 188:
                        showDeleteDialog();
                        break;
                    case 170:
                        addComment(0, commentObject, 0);
                        break;
                    case 187:
                        ClipData clip = ClipData.newPlainText("clip", commentObject.getContent());
                        clipboardManager.setPrimaryClip(clip);
                        showToast("已复制到剪贴板");
                        break;
                    case 171:
                        // Praising requires login; otherwise a login dialog opens and nothing is
                        // recorded.
                        if(!CommonAppUtil.isLogin()){
                            CommonAppUtil.showLoginDialog(CommentsActivity.this);
                            return;
                        }
                        zanComment(commentObject.getInner_id());
                        break;
                }

            }
        });
        commentAdapter.setOnClickComment2ListViewItemListener(new CommentsAdapter.OnClickComment2ListViewItemListener() {
            @Override
            public void onClickComment2ListViewItem(int position, int childPostion) {
                if (commentList == null) {
                    return;
                }
                commentObject = commentList.get(position);
                // A tap on a nested reply opens the reply dialog with type 1, which targets the
                // child at childPostion.
                addComment(1, commentObject, childPostion);
            }
        });
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        // The comment bar and the emoji button both open the top-level comment dialog; they differ
        // only in the keyboard it starts with.
        findViewById(R.id.submit_comment_rl).setOnClickListener(this);
        findViewById(R.id.btn_emoji).setOnClickListener(this);
    }

    /**
     * Sends a second-level reply. Type 0 answers the top-level comment itself and type 1 answers
     * one of its children, so commentId is taken from the matching object. An empty message only
     * shows a toast and sends nothing.
     */
    private void replyComment(int commentType, String msg, CommentObjV7 commentObj, int childPostion) {
        String commentId = "";
        if (commentType == 0) {
            commentId = commentObj.getInner_id();
        } else {
            commentId = commentObj.getChildren().get(childPostion).getInner_id();
        }
        if (msg.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("newsid", newsId);
                String token = SharePrefUtil.getString(this, "TOKEN", "");
                jsonRequest.put("token", token);
                jsonRequest.put("content", msg);
                jsonRequest.put("comment_id", commentId);
                Observable<String> request = HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV2(HttpUtil.getRequestBody(jsonRequest));
                HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(CommentsActivity.this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {
                        Logger.d("添加评论-----：" + data.toString());
                        try {
                            int code = data.getInt("code");
                            // Only code 200 builds a local reply; other codes show an error toast
                            // and change nothing.
                            if (code == 200) {
                                UserInfo userInfo = CommonAppUtil.getUserInfo();
                                CommentObjV7.ChildrenBean bean = new CommentObjV7.ChildrenBean();
                                bean.setContent(msg);
                                // Marks a locally built item with the placeholder id -9999, the
                                // same value showDeleteDialog checks before calling the server.
                                bean.setInner_id("-9999");
                                bean.setLev1("-88");
                                bean.setUser_name(userInfo.getNickname());
                                bean.setUser_id(userInfo.getUserid());
                                // parent_id is always the top-level comment, even for type 1, so
                                // the reply is grouped under it; to_username and to_userid name
                                // the child being answered.
                                bean.setParent_id(commentObj.getInner_id());
                                if (commentType == 1)
                                {
                                    bean.setTo_username(commentObj.getChildren().get(childPostion).getUser_name());
                                    bean.setTo_userid(commentObj.getChildren().get(childPostion).getUser_id());
                                }
                                showToast("评论成功");
                                addCommentL2Success(commentObj, bean);
                            } else {
                                showToast(getString(R.string.favor_error));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String message) {
                        showToast(getString(R.string.volley_error));
                    }
                });
                builder.create().excute(request);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Adds a reply in place on its parent, which is an element of commentList. Because of that,
     * notifyDataSetChanged is enough and setItems is not called.
     */
    public void addCommentL2Success(CommentObjV7 parent, CommentObjV7.ChildrenBean bean)
    {
        bean.setSub_time("刚刚");
        // The reply is appended to the comment it answers. Replies do not change count.
        if (parent.getChildren() == null) {
            parent.setChildren(new ArrayList<>());
        }
        parent.getChildren().add(bean);
        if (null != commentAdapter)
        {
            // The header is rebuilt with the unchanged count and the true flag.
            commentAdapter.setTop(new CommonTopData(count,true));
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts a newly posted comment at the top and raises count, for example from 4 to 5. It then
     * runs adjustEmpty, so a first comment on an empty list makes the RecyclerView visible, and
     * scrolls to the new item.
     */
    public void addCommentSuccess(CommentObjV7 bean)
    {
        bean.setSub_time("刚刚");
        bean.setSource("");
        commentList.add(0, bean);
        count++;
        adjustEmpty();
        if (null != commentAdapter)
        {
            commentAdapter.setTop(new CommonTopData(count));
            commentAdapter.setItems(commentList);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Posts a top-level comment with reply_type 0 and an empty to_userid; the local item is added
     * only after a 200 response.
     */
    private void submitComment(String msg)
    {
        if (msg.isEmpty())
        {
            showToast(getString(R.string.comment_not_empty));
        }
        else
        {
            JSONObject jsonRequest = new JSONObject();
            try
            {
                jsonRequest.put("newsid", newsId);
                String token = SharePrefUtil.getString(this, "TOKEN", "");
                jsonRequest.put("token", token);
                jsonRequest.put("content", msg);
                jsonRequest.put("reply_type", "0");
                jsonRequest.put("to_userid", "");
            }
            catch (JSONException e1)
            {
                e1.printStackTrace();
            }
            HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(CommentsActivity.this).setOnNextListener(new HttpOnNextListener()
            {
                @Override
                public void onNext(JSONObject data, String message)
                {
                    try
                    {
                        // Codes other than 200 and 404 are ignored without feedback.
                        int code = data.getInt("code");
                        if (code == 200)
                        {
                            // The server's inner_id is used when present; otherwise -9999 makes a
                            // later delete of this item skip the server call.
                            String inner_id = GsonTools.removeServerInfoForMS(data, "inner_id");
                            String user_info = SharePrefUtil.getString(CommentsActivity.this, "user_info", "");
                            // Author fields come from the user_info JSON cached in shared
                            // preferences.
                            UserInfo userInfo = GsonTools.changeGsonToBean(user_info, UserInfo.class);

                            commentObject = new CommentObjV7();
                            commentObject.setContent(msg);
                            commentObject.setUser_name(userInfo.getNickname());
                            commentObject.setUser_img(userInfo.getHeadpic());
                            commentObject.setUser_id(userInfo.getUserid());
                            String comment_Id=CommonAppUtil.isEmpty(inner_id)? "-9999":inner_id;
                            commentObject.setInner_id(comment_Id);
                            addCommentSuccess(commentObject);


                            showToast("评论成功");
                        }
                        else if (code == 404)
                        {
                            showToast(getString(R.string.wrong_404));
                        }
                    }
                    catch (JSONException e1)
                    {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String message) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }
            });
            builder.create().excute(HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV1(HttpUtil.getRequestBody(jsonRequest)));
        }
    }

    /**
     * Opens the input dialog for a reply. Only type 0 with a non-blank author name pre-fills a
     * heading naming that author. The root view is zoomed while the dialog is open and restored
     * when it is dismissed.
     */
    public void addComment(int commentType, CommentObjV7 commentObject, int childPostion) {
        String title = "";
        if ((commentType == 0) && (commentObject != null) && (commentObject.getUser_name() != null) && (!commentObject.getUser_name().equals(""))) {
            title = "回复：" + commentObject.getUser_name();
        }
        ViewTurnHelp.turnZoom(rootView);
        iPushCommentsDialog = new IPushCommentsDialog.Builder(this).setTempInfoCacheId(newsId).setEditText(title).setOndismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ViewTurnHelp.turnDeploy(rootView);
            }
        }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {
            @Override
            public void onSubmit(String msg) {
                // The dialog's text goes to replyComment together with the captured type, comment
                // and child index.
                replyComment(commentType, msg, commentObject, childPostion);
            }
        }).create();
        iPushCommentsDialog.show();
    }

    /**
     * Opens ReportDialog for one comment. Codes 17 and 18 send a preset reason at once, and 19
     * opens ReportResionActivity with the comment id passed as news_id.
     */
    private void showPopWindow(RelativeLayout view, final String commentId) {
        new ReportDialog(this, new ReportDialog.IReportListener() {
            @Override
            public void onReport(int code) {
                // report types sent by ReportDialog: 17 spam, 18 plagiarism, 19 other reason
                switch(code){
                    case 17:
                        submitReport("广告或垃圾信息",commentId);
                        break;
                    case 18:
                        submitReport("抄袭或未授权转载",commentId);
                        break;
                    case 19:
                        Intent intent = new Intent(CommentsActivity.this, ReportResionActivity.class);
                        intent.putExtra("news_id",commentId);
                        intent.putExtra("news_type",newsType);
                        startActivity(intent);
                        break;
                }
            }
        }).show();
    }
    /**
     * The toast depends only on connectivity and appears before the request is sent. The request
     * goes through NewsService with news_type -1 and the comment id as news_id, and its success
     * response is not read.
     */
    private void submitReport(String reason,String commentId)
    {
        if (CommonAppUtil.isNetworkConnected(this))
        {
            showToast("举报成功");
        }


        JSONObject jsonRequest = new JSONObject();
        try
        {
            jsonRequest.put("token", MyApplication.getUserToken());
            jsonRequest.put("news_id", commentId);
            jsonRequest.put("news_type", "-1");
            jsonRequest.put("content", reason);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(CommentsActivity.this).setOnNextListener(new HttpOnNextListener()
        {
            @Override
            public void onNext(JSONObject data, String message)
            {
            }

            @Override
            public void onError(Exception e, String message)
            {
                showToast(getResources().getString(R.string.volley_error));
            }

        });

        NewsService service = HttpManagerUtil.createService(NewsService.class);
        builder.create().excute(service.doReportNews(HttpUtil.getRequestBody(jsonRequest)));

    }



    /**
     * Reloads from page 1, the same as a pull-to-refresh.
     */
    public void refreshData() {
        currentPage = 1;
        requireCommentList();
    }

    /**
     * Opens the dialog for a new top-level comment, starting with the emoji keyboard when isEmoji
     * is true; the submitted text goes to submitComment.
     */
    private void addComment(boolean isEmoji)
    {
        String title = "";
        ViewTurnHelp.turnZoom(rootView);
        iPushCommentsDialog = new IPushCommentsDialog.Builder(this).setTempInfoCacheId(newsId).
            setEditText(title).setEmojiKeyBord(isEmoji).
            setOndismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ViewTurnHelp.turnDeploy(rootView);
                }
            }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {
            @Override
            public void onSubmit(String msg) {
                submitComment(msg);
            }
        }).create();
        iPushCommentsDialog.show();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.submit_comment_rl) {
            addComment(false);
        } else if (id == R.id.btn_emoji) {
            addComment(true);
        }
    }

    /**
     * Confirming removes commentObject from the list at once. The server is called only for ids
     * that are neither null nor -9999, and count is lowered only when that call reports rc 0.
     */
    public void showDeleteDialog() {
        CommonAppUtil.showSystemInfoDialog(this, "确认删除该评论?", "", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (((commentObject.getInner_id() != null) && (!commentObject.getInner_id().equals("-9999")))) {
                    del(commentObject.getInner_id());
                }
                commentList.remove(commentObject);
                commentAdapter.notifyDataSetChanged();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * Deletes by comment_id. On rc 0 it refreshes the empty state and lowers count without going
     * below 0: 1 becomes 0, and 0 stays 0.
     */
    private void del(String commentId) {
    	HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(CommentsActivity.this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String message) {
                try {
                    int result = data.getInt("rc");
                    if (result == 0) {
                        adjustEmpty();
                        if(count>0){
                            count--;
                        }
                        commentAdapter.setTop(new CommonTopData(count));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String message) {
                showToast(getResources().getString(R.string.volley_error));
            }
        });

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("token", MyApplication.getUserToken());
            jsonRequest.put("comment_id", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class).doDelComment(HttpUtil.getRequestBody(jsonRequest)));
    }

    /**
     * Praises ahead of the server. It records the id in the local database, flags commentObject
     * and adds the user's avatar to the front of its praise list before sending the request, whose
     * result is not used. A comment already flagged only shows a toast.
     */
    private void zanComment(String newsid) {
        if (commentObject.getIsZan()) {
            CommonAppUtil.showCustomToast(this, getString(R.string.zan_already));
            return;
        }
        // Saving the id here lets requireCommentList restore the praised flag on later fetches.
        dbFunction.saveCommentData(newsid, "1");
        String user_info = SharePrefUtil.getString(this, "user_info", "");
        UserInfo userInfo = GsonTools.changeGsonToBean(user_info, UserInfo.class);
        commentObject.setIsZan(true);
        CommentObjV7.PraiseListBean praiseListBean = new CommentObjV7.PraiseListBean();
        // If no user info is cached, the praise entry is added without an avatar.
        if (null != userInfo) {
            praiseListBean.setHead_img(userInfo.getHeadpic());
        }
        // An existing list gets the new entry at index 0; a null list is replaced by a new one
        // kept in the list field.
        if (null != commentObject.getPraise_list()) {
            commentObject.getPraise_list().add(0, praiseListBean);
        }else {
            list = new ArrayList<>();
            list.add(praiseListBean);
            commentObject.setPraise_list(list);
        }
        commentAdapter.notifyDataSetChanged();

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(CommentsActivity.this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String message) {

            }

            @Override
            public void onError(Exception e, String message) {
            }
        });

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("token", MyApplication.getUserToken());
            jsonRequest.put("newscommentid", newsid);
            builder.create().excute(HttpManagerUtil.createMSService(News2Service.class).doPraiseComment(HttpUtil.getRequestBody(jsonRequest)));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        requireCommentList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the layout whether a load was started. The page number is raised
        // before the request and is lowered again in onError if it fails.
        if (isCanload) {
            currentPage++;
            requireCommentList();
            return isCanload;
        } else {
            return isCanload;
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // When the user is not logged in on return, any open comment dialog is closed.
        if (!CommonAppUtil.isLogin())
        {
            if (null != iPushCommentsDialog) {
                iPushCommentsDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the registerItemState call made in initData.
        LoginListenManager.unRegisterItemState(this);
    }

    @Override
    public _IBase.TransitionMode getOverridePendingTransitionMode()
    {
        // Selects the SLOWBOTTOM transition for opening and closing this screen.
        return _IBase.TransitionMode.SLOWBOTTOM;
    }

    @Override
    public void onUserLoginChanged() {
        // Uses the same check as onResume, run when LoginListenManager reports a change.
        if (!CommonAppUtil.isLogin())
        {
            if (null != iPushCommentsDialog) {
                iPushCommentsDialog.dismiss();
            }
        }
    }

    @Override
    public void onUserLoinChanged(String type) {

    }
}

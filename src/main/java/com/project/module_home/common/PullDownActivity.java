/*
 * Lets the user arrange their home-screen channels between two lists: the "my channels"
 * RecyclerView, which can be dragged to reorder, and a grid of channels they can still add. On
 * start it fills both lists, from MyChannelCache when logged out and the cache holds data,
 * otherwise from the server. Tapping a grid item moves it into my channels. In edit mode, tapping
 * one of my channels moves it back to the grid; outside edit mode, tapping one picks it and closes
 * the screen. Changes are compared against a baseline list, sent to the server, cached, and passed
 * to the home page as an EventBus UpdateMainObj; a placeholder entry with id "-1" keeps my
 * channels from being empty.
 */
package com.project.module_home.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.base._IBase;
import com.project.common.eventObj.UpdateMainObj;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.Channel;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.PhoneUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.adapter.MyChannelAdapter;
import com.project.module_home.adapter.UsableAdapter;
import com.project.module_home.bean.EditChannel;
import com.project.module_home.bean.MyChannelCache;
import com.project.module_home.bean.UserChannelListObj;
import com.project.module_home.column.activity.AllColumnsActivity;
import com.project.module_home.headlineview.bean.MyChannel;
import com.project.module_home.listener.OnStartDragListener;
import com.project.module_home.listener.SimpleItemTouchHelperCallback;
import com.project.module_home.view.manager.RecyclerViewGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under a router path so other modules can open this screen by path string instead of
 * by class.
 */
@Route(path = "/module_home/PullDownActivity")
public class PullDownActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout addChannelRl;
    private GridView gvUsableChannel;
    private RecyclerView recyclerMyChannel;
    private TextView tvPullEditChannel;
    private ImageButton back;
    private RelativeLayout container;
    private LinearLayout rl_view_all_column;
    private String imei;
    /**
     * Edit mode flag, changed only by changeState. While true, grid taps are ignored and tapping
     * one of my channels removes it instead of picking it.
     */
    private boolean isEditing = false;
    private UsableAdapter usableAdapter;
    private MyChannelAdapter myChannelAdapter;
    /**
     * Channels shown in the my-channels RecyclerView. It is the same object as the adapter's
     * dataList (see initData), so a change made through either is seen by both. It holds the "-1"
     * placeholder whenever it would otherwise be empty.
     */
    private ArrayList<Channel> currentList;
    /**
     * Channels not yet chosen, backing the grid through usableAdapter. A channel is removed here
     * when added to currentList, and added back when deleted from it.
     */
    private ArrayList<Channel> usableList;
    /**
     * Baseline that dataChange compares currentList against. It starts as the placeholder alone
     * and is replaced by the cached or server list once loading finishes.
     */
    private ArrayList<Channel> oldChannelList;
    private TextView drawChannel;
    private boolean isNetWorkBreak;
    /**
     * Optional channel id taken from the launching intent and handed to the adapter; it stays null
     * when the extra is absent.
     */
    private String channelId;
    /**
     * Result of the most recent dataChange call, forwarded to the home page in the selection
     * event.
     */
    private boolean isChanged = false;

    /**
     * Loading overlay over the root layout. It is shown in initView and resolved by
     * requestUserChannel through success or fail; its reload button runs the request again.
     */
    LoadingControl loadingControl;

    /**
     * Assigned at the end of initView, after the adapter exists. The drag listener reads it only
     * when a drag starts, by which point it has been set.
     */
    private ItemTouchHelper touchHelper;

    @Override
    public int setContentView() {
        // The layout is set by the explicit setContentView call in initView, not through this
        // return value.
        return super.setContentView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_pull_down);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        StatusBarUtil.StatusBarLightMode(this);
        hideSupportActionBar();
        // The id is read only when the extra is present; otherwise channelId stays null.
        if (getIntent().hasExtra("channelId")) {
            Bundle bundle = getIntent().getExtras();
            channelId = bundle.getString("channelId");
        }
        tvPullEditChannel = (TextView) findViewById(R.id.tv_pull_edit_channel);
        recyclerMyChannel = (RecyclerView) findViewById(R.id.recycler_pull_my_channel);
        drawChannel = (TextView) findViewById(R.id.tv_pull_down_draw_channel);
        addChannelRl = (RelativeLayout) findViewById(R.id.recommend_channels_rl);
        gvUsableChannel = (GridView) findViewById(R.id.gv_pull_usable_channel);
        container = (RelativeLayout) findViewById(R.id.containerLayout);
        rl_view_all_column = findViewById(R.id.rl_view_all_column);
        rl_view_all_column.setOnClickListener(this);
        RelativeLayout container = findViewById(R.id.container_root);
        // On reload the request runs again with the current token and the imei that initData
        // stored.
        loadingControl = new LoadingControl(container,
                new LoadingReloadListener() {
                    @Override
                    public void onReload() {
                        requestUserChannel(MyApplication.getUserToken(), imei);
                    }
                });
        // The overlay stays visible until one of the request paths calls success or fail.
        loadingControl.show();
        back = (ImageButton) findViewById(R.id.ib_pull_back);
        back.setOnClickListener(this);
        // This must run before the listeners below, because it creates myChannelAdapter and
        // usableAdapter, which those listeners and the drag helper use. It also starts the channel
        // request.
        initData();

        //初始化状态
        if (isEditing) {
            tvPullEditChannel.setText(R.string.finish);
            drawChannel.setVisibility(View.VISIBLE);
            addChannelRl.setVisibility(View.GONE);
            gvUsableChannel.setVisibility(View.GONE);

        } else {
            tvPullEditChannel.setText(R.string.edit);
            drawChannel.setVisibility(View.GONE);
            addChannelRl.setVisibility(View.VISIBLE);
            gvUsableChannel.setVisibility(View.VISIBLE);

        }

        gvUsableChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid taps do nothing in edit mode; there, channels can only be removed.
                if (!isEditing) {
                    Channel channel = usableList.get(i);
                    // The contains check stops a channel already in my channels from being added
                    // twice; it relies on Channel equality.
                    if (!currentList.contains(channel)) {
                        currentList.add(channel);
                    }

                    myChannelAdapter.setDataList(currentList);
                    recyclerMyChannel.setAdapter(myChannelAdapter);
                    // currentList is read back from the adapter so it follows whatever list the
                    // adapter holds, including any reordering from drags.
                    currentList = myChannelAdapter.getDataList();
                    // Each add is sent to the server at once. For example, a baseline of 2
                    // channels and a current list of 3 differ in size, so dataChange returns true
                    // and the post is made.
                    isChanged = dataChange();
                    if (isChanged)
                        postUserChannelToServer(MyApplication.getUserToken(), currentList);

                    //如果myChannelAdapter列表中存在“频道”标签，我们需要将其删除
                    if (myChannelAdapter.getDataList().size() > 0) {
                        if (myChannelAdapter.getDataList().get(0).channelname.equals("频道")) {
                            myChannelAdapter.getDataList().remove(0);
                        }
                    }

                    // The chosen channel leaves the grid, so it appears in only one of the two
                    // lists.
                    usableList.remove(channel);
                    myChannelAdapter.notifyDataSetChanged();
                    usableAdapter.notifyDataSetChanged();
                }
            }
        });

        tvPullEditChannel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching mode requires a network connection, because leaving edit mode
                        // may post the list to the server.
                        if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                            // Passes the current mode; changeState flips it.
                            changeState(isEditing);
                        } else {
                            ToastTool.showToast(getString(R.string.network_fail_info));
                        }
                    }
                });

        myChannelAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // The position indexes currentList, which is the same list the adapter shows.
                Channel channel = currentList.get(positon);
                if (isEditing) {
                    if (currentList.size() > 0) {
                        Logger.i("My Channel item " + channel.channelname + " has been deleted");
                        currentList.remove(channel);
                        myChannelAdapter.deleteItem(positon);
                        myChannelAdapter.notifyDataSetChanged();

                        // The removed channel goes back into the grid so it can be added again
                        // later.
                        usableList.add(channel);
                        usableAdapter.setDataList(usableList);
                        usableAdapter.notifyDataSetChanged();

                        //如果用户将频道全部删除了，放入“频道”占位项
                        if (currentList.size() == 0) {
                            Channel ch = new Channel();
                            ch.channelid = "-1";
                            ch.channelname = "频道";
                            currentList.add(ch);
                        }
                        myChannelAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Outside edit mode, a tap picks the channel. The list is synced, cached and
                    // sent to the home page, then the screen closes.
                    Logger.d("将用户选择的频道提交到服务器");
                    currentList = myChannelAdapter.getDataList();
                    for (int i = 0; i < currentList.size(); ++i) {
                        Logger.d(currentList.get(i).channelname);
                    }
                    // Sends the list only if it differs from the baseline.
                    isChanged = dataChange();
                    if (isChanged)
                        postUserChannelToServer(MyApplication.getUserToken(), currentList);
                    //如果myChannelAdapter列表中存在“频道”标签，我们需要将其删除
                    if (myChannelAdapter.getDataList().size() > 0) {
                        if (myChannelAdapter.getDataList().get(0).channelname.equals("频道")) {
                            myChannelAdapter.getDataList().remove(0);
                        }
                    }

                    // Caching both lists lets the next opening of this screen while logged out
                    // read them in requestUserChannel without a request.
                    MyChannelCache channelCache = MyChannelCache.getInstance();
                    channelCache.setHaschannellist(currentList);
                    channelCache.setNochannellist(usableList);
                    //传送数据到首页，更新频道列表数据
                    UpdateMainObj obj = new UpdateMainObj();
                    obj.setChannelList(myChannelAdapter.getDataList());
                    // When logged out, the event always reports a change, so the home page takes
                    // the list from the event.
                    if (CommonAppUtil.isLogin()) {
                        obj.setChanged(isChanged);
                    } else {
                        obj.setChanged(true);
                    }
                    // Carries the id of the tapped channel along with the list.
                    obj.setChannelid(channel.channelid);
                    obj.setType(10);
                    // Delivered to every EventBus subscriber of UpdateMainObj, which is how the
                    // home page receives the new list.
                    EventBus.getDefault().post(obj);

                    PullDownActivity.this.finish();
                }
            }
        });

        // Enables drag-to-reorder. The callback works on the adapter's list, which currentList
        // follows.
        SimpleItemTouchHelperCallback callback =
                new SimpleItemTouchHelperCallback(myChannelAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerMyChannel);

    }

    //判断数据是否发生了变化
    private boolean dataChange() {
        // The result starts as true, so it stays true when the sizes differ. For example, a
        // baseline of 3 entries and a current list of 4 skip the loop and return true.
        boolean isChanged = true;
        if (oldChannelList == null) {
            // No baseline yet means everything counts as changed.
            return true;
        }
        if (currentList != null && oldChannelList != null) {
            // Only lists of equal size are compared entry by entry; the first mismatched channelid
            // ends the loop.
            if (currentList.size() == oldChannelList.size()) {
                isChanged = false;
                for (int i = 0; i < currentList.size(); ++i) {
                    if (currentList.get(i).channelid != oldChannelList.get(i).channelid) {
                        isChanged = true;
                        break;
                    }
                }
            }
        } else {
            // Reached only when currentList is null; that case reports no change.
            isChanged = false;
        }
        Logger.e("数据发生变化：" + isChanged);
        return isChanged;
    }

    private void initData() {
        // The device imei is read once here and reused by reloads.
        imei = PhoneUtils.getImei(getApplicationContext());
        oldChannelList = new ArrayList<>();
        currentList = new ArrayList<>();
        usableList = new ArrayList<>();
        //先放入“频道”占位项
        Channel channel = new Channel();
        channel.channelid = "-1";
        channel.channelname = "频道";
        currentList.add(channel);
        oldChannelList.add(channel);

        // The grid adapter is built on usableList, so filling that list and calling
        // notifyDataSetChanged updates the grid.
        usableAdapter = new UsableAdapter(usableList, this);
        usableAdapter.setDataList(usableList);
        gvUsableChannel.setAdapter(usableAdapter);

        myChannelAdapter = new MyChannelAdapter(currentList, PullDownActivity.this,
                new OnStartDragListener() {
                    @Override
                    public void onStartDrag(RecyclerView.ViewHolder holder) {
                        // A drag handle on an item starts the drag through the ItemTouchHelper.
                        touchHelper.startDrag(holder);
                    }
                });

        // Assigning the field directly makes the adapter's list the same object as currentList.
        myChannelAdapter.dataList = currentList;
        RecyclerViewGridLayoutManager gridLayoutManager =
                new RecyclerViewGridLayoutManager(this, 4, myChannelAdapter);
        recyclerMyChannel.setLayoutManager(gridLayoutManager);
        recyclerMyChannel.setAdapter(myChannelAdapter);
        // The adapter gets the channel id before any data arrives.
        myChannelAdapter.setChannelId(channelId);
        // Starts loading; the overlay shown in initView waits for this request.
        requestUserChannel(MyApplication.getUserToken(), imei);

    }

    /**
     * The argument is the mode before the switch: true means leaving edit mode, which syncs and
     * may post; false means entering it.
     */
    public void changeState(boolean isEditing) {
        if (isEditing) {
            tvPullEditChannel.setText(R.string.edit);
            drawChannel.setVisibility(View.GONE);
            addChannelRl.setVisibility(View.VISIBLE);
            gvUsableChannel.setVisibility(View.VISIBLE);
            this.isEditing = false;
            // Reads the adapter's list first, because drags and deletions may have changed it.
            this.currentList = myChannelAdapter.getDataList();
            this.isChanged = dataChange();
            if (this.isChanged) postUserChannelToServer(MyApplication.getUserToken(), this.currentList);
        } else {
            tvPullEditChannel.setText(R.string.finish);
            drawChannel.setVisibility(View.VISIBLE);
            addChannelRl.setVisibility(View.GONE);
            gvUsableChannel.setVisibility(View.GONE);
            this.isEditing = true;

        }
        // Tells the adapter the new mode, then reattaches and refreshes it so every item redraws
        // for that mode.
        myChannelAdapter.setIsEditing(this.isEditing);
        recyclerMyChannel.setAdapter(myChannelAdapter);
        myChannelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Two views send clicks here: the back button and the view-all-columns row.
        int id = view.getId();
        if (id == R.id.ib_pull_back) {
            // If the list changed, both lists are cached, the placeholder is stripped, and an
            // event with changed=true is posted. Nothing is sent to the server on this path.
            if (dataChange()) {
                MyChannelCache channelCache = MyChannelCache.getInstance();
                channelCache.setHaschannellist(currentList);
                channelCache.setNochannellist(usableList);

                //如果频道列表中存在“频道”标签，我们需要将其删除
                if (myChannelAdapter.getDataList().size() > 0) {
                    if (myChannelAdapter.getDataList().get(0).channelname.equals("频道")) {
                        myChannelAdapter.getDataList().remove(0);
                    }
                }

                //传送数据到首页，更新频道列表数据
                UpdateMainObj obj = new UpdateMainObj();
                obj.setChannelList(myChannelAdapter.getDataList());
                obj.setChanged(true);
                obj.setType(10);
                EventBus.getDefault().post(obj);
            } else {
                // If the list is unchanged, both lists are still cached. An event with
                // changed=false is posted only when the user is logged out.
                MyChannelCache channelCache = MyChannelCache.getInstance();
                channelCache.setHaschannellist(currentList);
                channelCache.setNochannellist(usableList);
                if (!CommonAppUtil.isLogin()) {
                    //如果频道列表中存在“频道”标签，我们需要将其删除
                    if (myChannelAdapter.getDataList().size() > 0) {
                        if (myChannelAdapter.getDataList().get(0).channelname.equals("频道")) {
                            myChannelAdapter.getDataList().remove(0);
                        }
                    }

                    //传送数据到首页，更新频道列表数据
                    UpdateMainObj obj = new UpdateMainObj();
                    obj.setChannelList(myChannelAdapter.getDataList());
                    obj.setChanged(false);
                    obj.setType(10);
                    EventBus.getDefault().post(obj);
                }
            }

            // The screen closes in both branches.
            PullDownActivity.this.finish();
        } else if (id == R.id.rl_view_all_column) {
            // Opens the all-columns screen without closing this one.
            startActivity(new Intent(this, AllColumnsActivity.class));
        }
    }

    /**
     * 请求用户频道数据
     *
     * @param token      用户token
     * @param imei
     */
    private void requestUserChannel(String token, final String imei) {
        // 未登录时优先使用频道缓存
        MyChannelCache channelCache = MyChannelCache.getInstance();
        // Only when logged out, and only when the cache holds both lists, does the cache replace
        // the request. If both cached lists are empty, the code falls through to the network
        // request.
        if (!CommonAppUtil.isLogin()) {
            ArrayList<Channel> haschannellist = channelCache.getHaschannellist();
            ArrayList<Channel> nochannellist = channelCache.getNochannellist();
            if (haschannellist != null && nochannellist != null) {
                // With no network the overlay shows failure and no request is made.
                if (!CommonAppUtil.isNetworkConnected(this)) {
                    loadingControl.fail();
                    return;
                }
                if (haschannellist.size() != 0 || nochannellist.size() != 0) {
                    loadingControl.success();
                    currentList.clear();
                    oldChannelList.clear();
                    // The cached my-channel list becomes the baseline for dataChange.
                    oldChannelList = haschannellist;
                    currentList.addAll(haschannellist);
                    // Example: a cache with no chosen channels and two unchosen ones gives my
                    // channels [placeholder], and after the delay the grid gets both channels.
                    if (currentList.size() == 0) {
                        Channel ch = new Channel();
                        ch.channelid = "-1";
                        ch.channelname = "频道";
                        currentList.add(ch);
                        oldChannelList.add(ch);
                    }
                    // The adapters are updated 200 ms later, through a Handler on the calling
                    // thread's looper.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    recyclerMyChannel.setAdapter(myChannelAdapter);
                                    myChannelAdapter.setDataList(currentList);
                                    usableList.addAll(nochannellist);
                                    usableAdapter.notifyDataSetChanged();
                                }
                            },
                            200);
                    return;
                }
            }
        }
        // Set to true before the request is made.
        isChanged = true;
        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("imei", imei);
            // The app's city id is used when present; otherwise a fixed default value is sent.
            if (!CommonAppUtil.isEmpty(MyApplication.getInstance().getCityId())) {
                param.put("city", MyApplication.getInstance().getCityId());
            }else{
                param.put("city", "3");
            }
            param.put("version", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // org.json drops a key whose value is null, so if both token and imei are null, no request
        // is made and the overlay keeps showing.
        if (param.isNull("token") && param.isNull("imei")) {
            return;
        }

        HttpManagerUtil manager =
                new HttpManagerUtil.Builder(this)
                        .setOnNextListener(
                                new HttpOnNextListener() {
                                    @Override
                                    public void onNext(JSONObject json, String e) {
                                        // The overlay is cleared as soon as any response arrives,
                                        // before rc is checked.
                                        loadingControl.success();
                                        String rc = null;
                                        String des = null;

                                        Logger.i(
                                                "Pull down My Channel Response json---------"
                                                        + json.toString());
                                        try {
                                            rc = json.getString("rc");
                                            des = json.getString("des");
                                        } catch (JSONException exception) {
                                            exception.printStackTrace();
                                        }

                                        // Only rc "0" fills the lists; any other code is just
                                        // logged.
                                        if (rc.equals("0")) {
                                            try {
                                                JSONObject object = json.getJSONObject("data");
                                                MyChannel channel =
                                                        GsonTools.changeGsonToBean(
                                                                object.toString(), MyChannel.class);

                                                currentList.clear();
                                                // The server's list becomes the baseline, and
                                                // currentList gets a copy of its entries. The
                                                // placeholder is added to currentList only, so with
                                                // an empty server list, [placeholder] against []
                                                // differs in size and counts as changed.
                                                oldChannelList = channel.getHaschannellist();
                                                currentList.addAll(channel.getHaschannellist());
                                                if (currentList.size() == 0) {
                                                    Channel ch = new Channel();
                                                    ch.channelid = "-1";
                                                    ch.channelname = "频道";
                                                    currentList.add(ch);
                                                }
                                                gvUsableChannel.setVisibility(View.GONE);
                                                gvUsableChannel.setVisibility(View.VISIBLE);
                                                myChannelAdapter.setDataList(currentList);

                                                // The grid's contents are replaced with the server's
                                                // unchosen channels.
                                                usableList.clear();
                                                usableList.addAll(channel.getNochannellist());
                                                usableAdapter.notifyDataSetChanged();

                                                Logger.i(
                                                        "Pull Down Request ----- current list size: "
                                                                + currentList.size()
                                                                + " usableList size: "
                                                                + usableList.size());
                                            } catch (JSONException exception) {
                                                exception.printStackTrace();
                                            }
                                        } else {
                                            Logger.i(
                                                    "Channel Response Error----------des="
                                                            + des
                                                            + " rc="
                                                            + rc);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e, String msg) {
                                        // A failed request shows the failure overlay and a timeout
                                        // toast. The separate error listener below does the same.
                                        loadingControl.fail();
                                        ToastTool.showToast("连接超时，请重试");
                                    }
                                })
                        .setOnErrorListener(
                                new HttpOnErrorListener() {
                                    @Override
                                    public void onError(Exception e, String msg) {
                                        loadingControl.fail();
                                        ToastTool.showToast("连接超时，请重试");
                                    }
                                })
                        .create();

        // Sends the request with the parameters as the JSON body.
        manager.excute(
                HttpManagerUtil.createService(NewsService.class)
                        .getUserChannels(HttpUtil.getRequestBody(param)));
    }

    /**
     * 将当前的频道列表发送到服务器
     *
     * @param token
     */
    private void postUserChannelToServer(String token, List<Channel> channels) {
        // The payload holds the token, the imei and one EditChannel per channel, made of its id
        // and its index as a string. For example, [A, B] becomes (A, "0"), (B, "1").
        UserChannelListObj channelListObj = new UserChannelListObj();

        channelListObj.token = token;
        channelListObj.imei = PhoneUtils.getImei(this);
        channelListObj.haschannellist = new ArrayList<>();
        for (int i = 0; i < channels.size(); ++i) {
            channelListObj.haschannellist.add(
                    new EditChannel(channels.get(i).channelid, String.valueOf(i)));
        }
        // The object is turned into a Gson string and then parsed back into a JSONObject, because
        // HttpUtil.getRequestBody takes a JSONObject.
        String channelListJson = GsonTools.createGsonString(channelListObj);
        Logger.i(
                "postUserChannelToServer --------- channelListJson=" + channelListJson);

        try {
            JSONObject json = new JSONObject(channelListJson);

            HttpManagerUtil manager =
                    new HttpManagerUtil.Builder(this)
                            .setOnNextListener(
                                    new HttpOnNextListener() {
                                        @Override
                                        public void onNext(JSONObject json, String e) {
                                            try {
                                                String rc = json.getString("rc");

                                                // On any rc other than "0", the error code is shown
                                                // in a toast.
                                                switch (rc) {
                                                    case "0":
                                                        Logger.i(
                                                                "postUserChannelToServer---> sucess");
                                                        break;
                                                    default:
                                                        CommonAppUtil.showCustomToast(
                                                                PullDownActivity.this
                                                                        .getApplicationContext(),
                                                                "频道信息提交错误，错误码：" + rc);
                                                        break;
                                                }
                                            } catch (JSONException exception) {
                                                exception.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e, String msg) {}
                                    })
                            .create();

            manager.excute(
                    HttpManagerUtil.createService(NewsService.class)
                            .getUserEditChannels(HttpUtil.getRequestBody(json)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public _IBase.TransitionMode getOverridePendingTransitionMode() {
        // Sets the screen's open and close animation mode.
        return _IBase.TransitionMode.SLOWBOTTOM;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.i("PullDownActivity ------------- " + "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("PullDownActivity ------------- " + "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 定义按下返回键的动作，实际就是点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key clicks the back button, so it caches and notifies the home page
        // the same way before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows a vertical list of subscription accounts for one channel and lets the user follow or
 * unfollow them. initView builds the views and the loading control, and
 * initData(SubscribeListObject) must come after it because it uses the recycler view and creates
 * the adapter there. requestSubscribeList first renders any JSON cached in SharedPreferences for
 * the channel id, then fetches from the network and re-renders only if the response text differs.
 * handleData swaps between the list and the empty image, and the adapter posts tapped items
 * through the handler to orderCanel. The detail screen's follow state comes back through
 * onActivityResult.
 */
package com.project.module_home.subscribeview.channelview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.Credits;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.subscribeview.activity.SubscribeNumListActivity;
import com.project.module_home.subscribeview.adapter.SubscribeListAdapter;
import com.project.module_home.subscribeview.obj.SubscribeListObject;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：订阅
 */
public class SubscribesView extends BasePage {
    RecyclerView recyclerView;
    ImageView emptyImage;
    FrameLayout containerLayout;
    /**
     * List currently bound to the adapter. handleData replaces it whole, while notifyAdapter and
     * onActivityResult change its entries in place.
     */
    ArrayList<SubscribeObject> arrayList = new ArrayList<>();
    LoadingControl loadingControl;
    SubscribeListAdapter subscribeAdapter;
    /**
     * Supplies the channel id for both the cache key and the request body.
     */
    SubscribeListObject subscribeListObject;

    public SubscribesView(Context context, SubscribeListObject subscribeListObject) {
        super(context);
        this.subscribeListObject = subscribeListObject;
    }

    /**
     * Leaves subscribeListObject null, so initData(SubscribeListObject) has to run before any
     * load, since requestSubscribeList reads its channel id.
     */
    public SubscribesView(Context paramContext) {
        super(paramContext);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_subscribe_list, null);
        containerLayout = (FrameLayout) view.findViewById(R.id.container);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_subscribe);
        // Keeps up to 10 recycled holders for view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        emptyImage = (ImageView) view.findViewById(R.id.empty_img);
        // A reload retries only while connected; offline it stays in the failure state.
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(ctx)) {
                    requestSubscribeList();
                } else {
                    loadingControl.fail();
                }
            }
        });
        // The loading state stays up until a cached or network response calls success, or a
        // network error calls fail.
        loadingControl.show();
        return view;
    }

    /**
     * Does nothing; loading starts from the overload that takes the channel object.
     */
    @Override
    public void initData() {

    }

    public void initData(SubscribeListObject subscribeListObject) {
        this.subscribeListObject = subscribeListObject;
        // isLoadSucess becomes true only after a non-empty list is shown, so later calls skip the
        // reload. An empty or failed load leaves it false, so the next call creates a fresh
        // adapter and requests again.
        if (!isLoadSucess) {
            // The adapter gets the handler so each row's follow control can post its
            // SubscribeObject back here.
            subscribeAdapter = new SubscribeListAdapter(subscribeListObject.getSubList(), ctx, handler);
            recyclerView.setAdapter(subscribeAdapter);
            requestSubscribeList();
        }
    }

    public void handleData(JSONObject jsonObject) {

        arrayList = SubscribeObject.parseList(jsonObject);
        subscribeAdapter.setObj(arrayList);

        if (arrayList.size() > 0) {
            isLoadSucess = true;
            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every handleData. It reads arrayList at click time, so the
        // position matches the list bound most recently.
        subscribeAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent subIntent = new Intent(ctx, SubscribeDetailActivity.class);
                // The cast requires ctx to be a SubscribeNumListActivity. The detail screen's
                // answer is read in onActivityResult, which checks for result code 3.
                subIntent.putExtra("subId", arrayList.get(position).getSubId());
                subIntent.putExtra("source", "classify");
                ((SubscribeNumListActivity) ctx).startActivityForResult(subIntent, 3);
            }
        });
    }

    boolean isLoadSucess = false;
    /**
     * Runs on the thread that built this view. msg.obj must be a SubscribeObject, a null one is
     * ignored, and every message is consumed by returning true.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SubscribeObject obj = (SubscribeObject) msg.obj;
            if (obj != null) {
                orderCanel(obj);
            }
            return true;
        }
    });

    /**
     * 关注/取消订阅号
     *
     * @param subscribeObject
     */
    private void orderCanel(final SubscribeObject subscribeObject) {
        // op is "2" when the account is currently followed and "1" otherwise. A JSONException is
        // only logged, and the request is still sent.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("op", subscribeObject.getIsCollect() ? "2" : "1");
            jsonObject.put("ownerid", subscribeObject.getSubId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                try {
                    // An rc of 0 flips the local flag and syncs the list. Any other rc, or a
                    // network error, only redraws the rows so they show the unchanged state.
                    if (jsonObject.getInt("rc") == 0) {
                        subscribeObject.setIscollect(subscribeObject.getIsCollect() ? "0" : "1");
                        notifyAdapter(subscribeObject);

                        // 关注订阅号添加积分
                        Credits creditObj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), Credits.class);
                        // Without credit data only the credit toast is skipped.
                        if (null != creditObj) {
                            CommonAppUtil.creditShowInfo(ctx, creditObj.getCredits(), null);
                        }
                        UserSubscribeManager.changeSubscribeState();
                    } else {
                        subscribeAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String content) {
                subscribeAdapter.notifyDataSetChanged();
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).handleSubscribe(HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    protected void disposeClick(View paramView) {

    }

    public void notifyAdapter(SubscribeObject subscribeObject) {

        // Matches by subId, so every entry with that id is updated. An entry gets "1" when the
        // passed object reports followed, and "2" otherwise.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getSubId().equals(subscribeObject.getSubId())) {
                arrayList.get(i).setIscollect(subscribeObject.getIsCollect() ? "1" : "2");
            }
        }
        subscribeAdapter.setObj(arrayList);
    }

    /**
     * 获取订阅号列表
     */
    public void requestSubscribeList() {
        // The cache key is "subscribe_channel" plus the channel id, and an empty string means
        // nothing is cached.
        String cachedJson = SharePrefUtil.getString(ctx, "subscribe_channel" + subscribeListObject.getChannelid(), "");
        if (!CommonAppUtil.isEmpty(cachedJson)) {
            try {
                JSONObject cachedObject = new JSONObject(cachedJson);
                // A valid cached copy is shown at once and clears the loading state. A parse
                // failure is only logged, and the network request still goes out.
                loadingControl.success();
                handleData(cachedObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("parentid", subscribeListObject.getChannelid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                loadingControl.success();
                Logger.d("iv_search_plus_subscribe--------------：" + jsonObject.toString());
                // When the response text equals the cached string, saving and re-rendering are
                // skipped. With no cache the empty string never matches, so the first response is
                // always stored and shown.
                if (!jsonObject.toString().equals(cachedJson)) {
                    SharePrefUtil.saveString(ctx, "subscribe_channel" + subscribeListObject.getChannelid(), jsonObject.toString());
                    handleData(jsonObject);
                }
            }

            @Override
            public void onError(Exception e, String content) {
                // Failure shows the error state even when cached data is already on screen.
                loadingControl.fail();
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getSubscribeListByChannel(HttpUtil.getRequestBody(jsonObject)));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 3 is handled, and data is assumed to be non-null then.
        if (resultCode == 3) {
            String ownerId = data.getStringExtra("subid");//订阅号ID

            boolean isCollect = data.getBooleanExtra("issub", false);

            if (null == arrayList) {
                return;
            }

            for (int i = 0; i < arrayList.size(); i++) {
                SubscribeObject subObj = arrayList.get(i);
                if (subObj.getSubId().equals(ownerId)) {
                    // Sets "1" when the detail screen reports "issub" true and "2" otherwise, then
                    // redraws every row.
                    subObj.setIscollect(isCollect ? "1" : "2");
                }
            }
            subscribeAdapter.notifyDataSetChanged();
        }

    }

}

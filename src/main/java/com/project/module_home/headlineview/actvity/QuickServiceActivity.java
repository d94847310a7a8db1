/*
 * Shows a scrolling list of quick-service cards fetched from the server and keeps it refreshed.
 * onCreate builds the RecyclerView with one adapter delegate per card kind, then calls
 * requestServiceList, or marks the loading view failed when there is no network.
 * requestServiceList clears dataList, posts reqType "0", keeps only cards whose id matches a
 * CardType value, hands them to the adapter and recounts the shared SubscribeNum.SUBSCRIBE_NUM.
 * Login changes, topic-choice events and topic-choice callbacks all call requestServiceList again,
 * and several EventCenter codes close the screen.
 */
package com.project.module_home.headlineview.actvity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.DelegationAdapter;
import com.project.common.base.BaseActivity;
import com.project.common.control.TopicChooseManager;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.OnTopicChooseChangeListener;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.SpacesItemDecoration;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.event.TopicChooseEvent;
import com.project.module_home.headlineview.adapter.BlindDateAdapterDelegate;
import com.project.module_home.headlineview.adapter.BoardAdapterDelegate;
import com.project.module_home.headlineview.adapter.InfoHeadlineDateAdapterDelegate;
import com.project.module_home.headlineview.adapter.QuestionYdAdapterDelegate;
import com.project.module_home.headlineview.adapter.SearchReporterAdapterDelegate;
import com.project.module_home.headlineview.adapter.SubscribeAdapterDelegate;
import com.project.module_home.headlineview.adapter.TopicSquareAdapterDelegate;
import com.project.module_home.headlineview.adapter.VolunteerAdapterDelegate;
import com.project.module_home.headlineview.adapter.YdKnowAdapterDelegate;
import com.project.module_home.headlineview.adapter.YdVoiceAdapterDelegate;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.constant.SubscribeNum;
import com.project.module_home.headlineview.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickServiceActivity extends BaseActivity implements LoginListenManager.OnLoginChangeListener, OnTopicChooseChangeListener {
    private RelativeLayout containerLayout;
    private RelativeLayout root_view;
    private ImageButton left;
    private RecyclerView rv_quick_service;
    private DelegationAdapter delegationAdapter;
    /**
     * Holds the cards kept from the latest response; requestServiceList clears it before each
     * request, and the adapter is given this same list.
     */
    private List<QuickServiceBean> dataList = new ArrayList<QuickServiceBean>();
    private List<QuickServiceBean> subscribeList = new ArrayList<QuickServiceBean>();
    /**
     * Wraps root_view with loading, success and failure states; its reload callback rechecks the
     * network before requesting again, so a retry while offline goes straight back to the failed
     * state.
     */
    private LoadingControl loadingControl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_service);

        // The isRegistered guards stop a second register call on the same bus for this instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The older de.greenrobot bus finds onEventMainThread by its method name, while the
        // org.greenrobot bus needs the @Subscribe annotation on chooseTopic, so both registrations
        // are needed; onDestroy undoes each one.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
        // Registration makes onTopicChooseChanged fire, which reloads the list; onDestroy
        // unregisters it.
        TopicChooseManager.registerChooseState(this);

        containerLayout = (RelativeLayout) findViewById(R.id.containerLayout);
        root_view = findViewById(R.id.root_view);
        rv_quick_service = findViewById(R.id.rv_quick_service);

        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Vertical and not reversed, so cards appear top to bottom in the order the server sent
        // them, after filtering.
        WrapContentLinearLayoutManager mSearchHistoryLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_quick_service.setLayoutManager(mSearchHistoryLayoutManager);

        rv_quick_service.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(23),
                ScreenUtils.dip2px(20)));

        // Each delegate's isForViewType claims items by card id; for example,
        // BlindDateAdapterDelegate takes only items whose cardId equals CardType.BLIND_DATE_TYPE.
        delegationAdapter = new DelegationAdapter();
        delegationAdapter.addDelegate(new TopicSquareAdapterDelegate());
        delegationAdapter.addDelegate(new SearchReporterAdapterDelegate());
        delegationAdapter.addDelegate(new QuestionYdAdapterDelegate());
        delegationAdapter.addDelegate(new YdKnowAdapterDelegate());
        delegationAdapter.addDelegate(new InfoHeadlineDateAdapterDelegate());
        delegationAdapter.addDelegate(new SubscribeAdapterDelegate());
        delegationAdapter.addDelegate(new VolunteerAdapterDelegate());
        delegationAdapter.addDelegate(new YdVoiceAdapterDelegate());
        delegationAdapter.addDelegate(new BlindDateAdapterDelegate());
        delegationAdapter.addDelegate(new BoardAdapterDelegate());
        rv_quick_service.setAdapter(delegationAdapter);

        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if(!CommonAppUtil.isNetworkConnected(QuickServiceActivity.this)){
                    loadingControl.fail();
                } else {
                    requestServiceList();
                }
            }
        });
        // The loading state is shown before the first request, so success or fail always has a
        // visible state to replace.
        loadingControl.show();
        if(!CommonAppUtil.isNetworkConnected(QuickServiceActivity.this)){
            loadingControl.fail();
        } else {
            requestServiceList();
        }

        // Login registration pairs with onUserLoginChanged below and is undone in onDestroy.
        LoginListenManager.registerItemState(this);
    }

    /**
     * Each call clears dataList first, so repeated calls from login, topic or reload triggers
     * rebuild the list instead of appending to it.
     */
    private void requestServiceList() {
        if(dataList != null) {
            dataList.clear();
        }
        JSONObject bodyObj = new JSONObject();
        try {
            // The body sent here carries only reqType set to "0".
            bodyObj.put("reqType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(QuickServiceActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String message) {
                        Log.i("subscribeList", jsonObject.toString());
                        try {
                            // Both "code" and "message" must be present. If either is missing, the
                            // JSONException is caught below and the loading view is marked failed.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("message");
                            // The code is compared as a string, so a numeric 200 in the JSON still
                            // matches once getString converts it to "200".
                            if ("200".equals(code)) {
                                loadingControl.success();
                                // If the extracted string is empty or "[]", the loading view still
                                // shows success but dataList stays empty and the adapter is not
                                // handed new items.
                                String str = GsonTools.removeBeanInfo(jsonObject);
                                if (!TextUtils.isEmpty(str) && !str.equals("[]")) {
                                    List<QuickServiceBean> list = GsonTools.changeGsonToList(str,QuickServiceBean.class);

                                    // only keep cards whose type is known
                                    List<Integer> cardIds = new ArrayList<>();
                                    // The accepted ids are rebuilt from every CardType value on
                                    // each response; for example, a bean whose cardId matches none
                                    // of them is dropped, so the adapter only receives ids that
                                    // CardType defines.
                                    CardType[] cardTypeArr = CardType.values();
                                    for(CardType type : cardTypeArr) {
                                        cardIds.add(type.getIntValue());
                                    }

                                    for(QuickServiceBean bean : list) {
                                        if(cardIds.contains(bean.getCardId())) {
                                            dataList.add(bean);
                                        }
                                    }

                                    delegationAdapter.setDataItems(dataList);

                                    // SUBSCRIBE_NUM counts subscribed cards among those kept here.
                                    // It is set back to 0 before each count and in onDestroy.
                                    SubscribeNum.SUBSCRIBE_NUM = 0;
                                    for(QuickServiceBean bean : dataList) {
                                        if(bean.isSubscribe()) {
                                            SubscribeNum.SUBSCRIBE_NUM++;
                                        }
                                    }
                                }
                            } else {
                                // For any code other than "200", the loading view fails and the
                                // server's message is shown as a toast.
                                loadingControl.fail();
                                ToastTool.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingControl.fail();
                        }
                    }

                    // Both this callback and the separate error listener only mark the loading
                    // view failed; neither shows a toast.
                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class)
                        .getServiceCardList(HttpUtil.getRequestBody(bodyObj)));
    }

    @Override
    protected void onDestroy() {
        // Each registration made in onCreate is undone here, on the same bus or manager it was
        // made with.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        TopicChooseManager.unRegisterChooseState(this);
        LoginListenManager.unRegisterItemState(this);

        // Resetting the shared counter keeps a later screen from starting with this screen's
        // count.
        SubscribeNum.SUBSCRIBE_NUM = 0;
    }


    @Override
    public void onUserLoinChanged(String change) {

    }

    @Override
    public void onUserLoginChanged() {
        // The list is reloaded only when the user is now logged in, so each card's subscribe flag
        // is fetched for that user; a logout does not reload.
        if(CommonAppUtil.isLogin()) {
            requestServiceList();
        }
    }

    /**
     * Called on the main thread by the de.greenrobot bus; codes 6891 to 6895 each close this
     * screen and any other code is ignored. BlindDateAdapterDelegate posts 6891 when its card is
     * tapped and the matching channel is subscribed.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 6891) {
            finish();
        } else if (eventCenter.getEventCode() == 6892) {

            finish();
        } else if (eventCenter.getEventCode() == 6893) {

            finish();

        } else if (eventCenter.getEventCode() == 6894) {

            finish();

        } else if (eventCenter.getEventCode() == 6895) {

            finish();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseTopic(TopicChooseEvent event) {
        requestServiceList();
    }

    @Override
    public void onTopicChooseChanged() {
        requestServiceList();
    }
}

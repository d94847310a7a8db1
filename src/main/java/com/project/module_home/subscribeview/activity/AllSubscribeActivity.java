/*
 * Shows a two-pane picker for one owner type, which comes from the intent's "type" extra: a list
 * of channels on the left and a 3-column grid of subscriptions for the chosen channel on the
 * right. initView reads the type, sets the title, binds the views and adapters, and then calls
 * requestData. When the channel fetch succeeds, requestRightData is chained for the first channel,
 * and each later click on the left pane calls it again for the clicked channel. Both requests
 * drive one shared LoadingControl, and its reload button always restarts from the channel request.
 * The two backing lists belong to this activity; the adapters are handed them once, and each reply
 * clears and refills them in place.
 */
package com.project.module_home.subscribeview.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.ClearEditText;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.subscribeview.adapter.LeftSubscribeColumnAdapter;
import com.project.module_home.subscribeview.adapter.RightSubscribeColumnAdapter;
import com.project.module_home.subscribeview.obj.SubscribeChannelBean;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllSubscribeActivity extends BaseActivity{

    private ListView mLeftRvRecyclerView;
    private RecyclerView mRightRvRecyclerView;

    private LeftSubscribeColumnAdapter leftAdapter;
    private RightSubscribeColumnAdapter rightAdapter;

    private List<SubscribeChannelBean> channelBeanList;
    private List<SubscribeObject> arrayList;

    LoadingControl loadingControl;

    private RelativeLayout root_view;

    private ImageView ivEmpty;

    ClearEditText editText;

    /**
     * Raw intent value, null if the extra is absent. It is sent as "ownerType" and also picks the
     * screen title.
     */
    private String type;


    @Override
    public int setContentView() {
        return R.layout.activity_all_subscribe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getIntent()!= null){
            type = getIntent().getStringExtra("type");
        }
        // Each known code maps to a fixed title. Any other value, including null, skips setTitle
        // entirely.
        if ("5".equals(type)){
            setTitle("个人号");
        }else if ("6".equals(type)){
            setTitle("政务号");
        }else if ("4".equals(type)){
            setTitle("企业号");
        }else if ("7".equals(type)){
            setTitle("党建号");
        }else if ("9".equals(type)){
            setTitle("健康号");
        }else if ("10".equals(type)){
            setTitle("教育号");
        }
        setBack();
        // Order matters: initUI finds the views, initData then attaches adapters and listeners to
        // them, and LoadingControl needs root_view to be non-null.
        initUI();
        initData();
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestData();
            }
        });
        // The loading state is shown first so that fail() can replace it at once when offline; the
        // reload listener then retries requestData.
        loadingControl.show();
        if (CommonAppUtil.isNetworkConnected(this)) {
            requestData();
        } else {
            loadingControl.fail();
        }
    }

    private void initUI(){
        root_view = findViewById(R.id.root_view);
        mLeftRvRecyclerView = findViewById(R.id.left_rv_view);
        mRightRvRecyclerView = findViewById(R.id.right_rv_view);
        ivEmpty = findViewById(R.id.iv_empty);
        editText = findViewById(R.id.editText);
    }

    /**
     * Fetches the channel list for the current owner type and refreshes the left pane, then loads
     * the first channel's subscriptions.
     */
    private void requestData(){

        JSONObject jsonObject = new JSONObject();

        try {
            // Under org.json, putting a null value removes the key, so a missing type sends a body
            // without "ownerType".
            jsonObject.put("ownerType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {

                        // success() is called before rc is checked, so a non-zero rc turns the
                        // screen back to the failed state just after.
                        loadingControl.success();

                        String rc = null;
                        String des = null;
                        try {
                            rc = object.getString("rc");
                            des = object.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (rc.equals("0")) {
                            String removeBeanInfo = GsonTools.removeBeanInfo(object);
                            List<SubscribeChannelBean> mlist = GsonTools.changeGsonToList(removeBeanInfo, SubscribeChannelBean.class);
                            // Channels replace the contents of the list the left adapter holds in
                            // place, not swapped for a new list.
                            channelBeanList.clear();
                            channelBeanList.addAll(mlist);
                            leftAdapter.notifyDataSetChanged();
                            // Only channel 0 is loaded automatically. An empty channel list leaves
                            // the right pane untouched.
                            if (!channelBeanList.isEmpty()) {
                                requestRightData(channelBeanList.get(0).getInner_id()+"");
                            }
                        } else{
                            loadingControl.fail();
                            ToastTool.showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showToast("连接超时，请重试");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                        .getSubscribeChannel(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * Creates the two lists the adapters keep for their whole life; later replies mutate them
     * rather than replacing them.
     */
    private void initData() {
       channelBeanList = new ArrayList<>();
       arrayList = new ArrayList<>();
       leftAdapter = new LeftSubscribeColumnAdapter(this, channelBeanList);
        rightAdapter = new RightSubscribeColumnAdapter(this, arrayList);
        mLeftRvRecyclerView.setAdapter(leftAdapter);
        mRightRvRecyclerView.setAdapter(rightAdapter);

        // Three subscriptions per row in the right pane.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRightRvRecyclerView.setLayoutManager(manager);
        mLeftRvRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftAdapter.setSelectPos(position);
                // Invalidating redraws every row, so the old selection is cleared and the new
                // position is marked.
                leftAdapter.notifyDataSetInvalidated();

                // position indexes channelBeanList, the same list the left adapter draws, so row
                // and channel match.
                int inner_id = channelBeanList.get(position).getInner_id();
                requestRightData(inner_id+"");
            }
        });
    }

    /**
     * Loads the subscriptions under one channel. The inner id is sent as a string (12 becomes
     * "12") along with the user token as "parentid".
     */
    private void requestRightData(String id){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("parentid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {

                        loadingControl.success();

                        String rc = null;
                        String des = null;
                        try {
                            rc = object.getString("rc");
                            des = object.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (rc.equals("0")) {
                            // The grid list is cleared before parsing, so results from the
                            // previous channel never mix with the new ones.
                            arrayList.clear();
                            List<SubscribeObject> mList = SubscribeObject.parseList(object);
                            // An empty reply shows the empty image and hides the grid; any
                            // non-empty reply (for example 5 items) hides the image and shows the
                            // grid again.
                            if (mList != null && mList.size() <= 0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                                mRightRvRecyclerView.setVisibility(View.GONE);
                            } else {
                                ivEmpty.setVisibility(View.GONE);
                                mRightRvRecyclerView.setVisibility(View.VISIBLE);
                            }

                            arrayList.addAll(mList);
                            rightAdapter.notifyDataSetChanged();
                        } else {
                            // A failure here marks the whole screen failed, and reloading
                            // refetches the channels, not only this channel.
                            loadingControl.fail();
                            ToastTool.showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showToast("连接超时，请重试");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                        .getSubscribeListByChannel(HttpUtil.getRequestBody(jsonObject)));

    }
}

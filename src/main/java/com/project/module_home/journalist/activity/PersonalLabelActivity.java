/*
 * Lets the user choose up to three labels from a server-fetched list and hands the choice back to
 * the calling screen. initView builds the views and calls initData, which starts the label request
 * and seeds both the selected list and its snapshot with a placeholder label whose id is "-1". The
 * request's onNext fills usableList for the grid. Tapping a grid cell adds that label to
 * currentList and drops the placeholder, while tapping a selected label removes it; tv_add_count
 * shows how many slots remain. On back or finish, dataChange compares currentList with the
 * snapshot, and only if they differ are the label names and ids returned with result code 11.
 */
package com.project.module_home.journalist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base._IBase;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.AllLabelAdapter;
import com.project.module_home.volunteerview.adapter.MyLabelAdapter;
import com.project.module_home.volunteerview.bean.Label;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalLabelActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerMyChannel;
    private GridView gvUsableChannel;
    private ImageButton back;
    private TextView tv_add_count, tv_finish;
    private RelativeLayout container, addChannelRl;
    private MyLabelAdapter myChannelAdapter;
    private AllLabelAdapter usableAdapter;
    private LoadingControl loadingControl;
    //可添加频道，即不在我的频道里
    private ArrayList<Label> usableList;
    //我的频道列表
    private ArrayList<Label> currentList;
    //我的频道老数据列表
    private ArrayList<Label> oldChannelList;
    /**
     * Starts false, so the visibility check in initView always shows the recommended grid; only
     * the selected-list click handler sets it to true, and that runs after the check.
     */
    private boolean isEditing = false;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_personal_label2);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        StatusBarUtil.StatusBarLightMode(this);
        hideSupportActionBar();
        recyclerMyChannel = (RecyclerView) findViewById(R.id.recycler_pull_my_channel);
        tv_add_count = (TextView) findViewById(R.id.tv_add_count);
        addChannelRl = (RelativeLayout) findViewById(R.id.recommend_channels_rl);
        gvUsableChannel = (GridView) findViewById(R.id.gv_pull_usable_channel);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);
        container = (RelativeLayout) findViewById(R.id.containerLayout);
        // The reload callback does nothing, so the loading view is ended only by success or fail
        // in requestAllLabel.
        loadingControl = new LoadingControl(container, new LoadingReloadListener() {
            @Override
            public void onReload() {
            }
        });
        loadingControl.show();
        back = (ImageButton) findViewById(R.id.ib_pull_back);
        back.setOnClickListener(this);
        // initData has to run before the listener at the end of this method, because it is where
        // myChannelAdapter is created.
        initData();
        if (isEditing) {
            addChannelRl.setVisibility(View.GONE);
            gvUsableChannel.setVisibility(View.GONE);
        } else {
            addChannelRl.setVisibility(View.VISIBLE);
            gvUsableChannel.setVisibility(View.VISIBLE);
        }
        gvUsableChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cap counts the adapter's list, which still holds the placeholder before the
                // first pick; a list of just the placeholder has size 1, so the first tap gets
                // through.
                if (myChannelAdapter.dataList.size() >= 3) {
                    ToastTool.showToast("最多只能选择三个标签");
                    return;
                }
                Label lableItem = usableList.get(position);
                // Duplicates are found with contains, which relies on Label's equals; the adapter
                // refresh and count update below still run for a repeated tap.
                if (!currentList.contains(lableItem)) {
                    currentList.add(lableItem);
                }
                myChannelAdapter.setDataList(currentList);
                recyclerMyChannel.setAdapter(myChannelAdapter);
                // currentList is re-read from the adapter, so the placeholder check and the count
                // below work on the list the adapter shows.
                currentList = myChannelAdapter.getDataList();
                // Example: [placeholder] plus a tapped label A becomes [placeholder, A], then the
                // placeholder at index 0 is removed, leaving [A].
                if (myChannelAdapter.getDataList().size() > 0) {
                    if (myChannelAdapter.getDataList().get(0).lable.equals("标签")) {
                        myChannelAdapter.getDataList().remove(0);
                    }
                }
                myChannelAdapter.notifyDataSetChanged();
                // Remaining slots, for example 3 - 1 = "2" after the first pick.
                tv_add_count.setText(3 - currentList.size() + "");
            }
        });
        myChannelAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                isEditing = true;
                myChannelAdapter.setIsEditing(true);
                // The label is looked up by position before anything is removed; it is then taken
                // out of currentList by value and out of the adapter by position.
                Label channel = currentList.get(position);
                if (isEditing) {
                    if (currentList.size() > 0) {
                        Logger.i("My Channel item " + channel.lable + " has been deleted");
                        currentList.remove(channel);
                        myChannelAdapter.deleteItem(position);
                        myChannelAdapter.notifyDataSetChanged();
                    }
                    // Example: with [A, B] selected, tapping A leaves one label and shows "2".
                    // Removing the last label leaves an empty list, and no placeholder is added
                    // back.
                    tv_add_count.setText(3 - currentList.size() + "");
                }
            }
        });
    }

    /**
     * Reports whether the selection differs from oldChannelList. A size difference, or any
     * position whose id fields differ under !=, counts as a change. Because the snapshot only ever
     * holds the placeholder, an untouched selection returns false, while [A] or an empty list
     * returns true.
     */
    private boolean dataChange() {
        if (oldChannelList == null) {
            return true;
        }
        boolean flag = false;
        if (currentList != null && oldChannelList != null) {
            if (currentList.size() == oldChannelList.size()) {
                for (int i = 0; i < currentList.size(); i++) {
                    if (currentList.get(i).id != oldChannelList.get(i).id) {
                        flag = true;
                        break;
                    }
                }
            } else {
                flag = true;
            }
        }
        Logger.e("数据发生变化：" + flag);
        return flag;
    }

    private void initData() {
        // The request starts before the lists and adapters below are created; its onNext writes
        // into usableList and usableAdapter.
        requestAllLabel();
        oldChannelList = new ArrayList<>();
        currentList = new ArrayList<>();
        usableList = new ArrayList<>();
        // The same placeholder object goes into both lists, so dataChange sees no change when the
        // user never edits.
        Label myLabel = new Label();
        myLabel.id = "-1";
        myLabel.lable = "标签";
        currentList.add(myLabel);
        oldChannelList.add(myLabel);
        usableAdapter = new AllLabelAdapter(usableList, PersonalLabelActivity.this);
        usableAdapter.setDataList(usableList);
        gvUsableChannel.setAdapter(usableAdapter);
        myChannelAdapter = new MyLabelAdapter(currentList, PersonalLabelActivity.this);
        myChannelAdapter.dataList = currentList;
        // The adapter is put in editing mode from the start, independently of the activity's
        // isEditing flag.
        myChannelAdapter.setIsEditing(true);
        // Four columns; the custom manager sizes the list to its rows.
        RecyclerViewGridLayoutManagerForLabel manager = new RecyclerViewGridLayoutManagerForLabel(this, 4, myChannelAdapter);
        recyclerMyChannel.setLayoutManager(manager);
        recyclerMyChannel.setAdapter(myChannelAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_pull_back || id == R.id.tv_finish) {
            // When nothing changed, the activity finishes without calling setResult.
            if (dataChange()) {
                Intent intent = new Intent();
                Bundle data = new Bundle();
                ArrayList<String> lableName = new ArrayList<String>();
                ArrayList<String> lableId = new ArrayList<String>();
                // Names and ids are added in the same loop, so index i of both lists refers to the
                // same label.
                for (int i = 0; i < myChannelAdapter.getDataList().size(); i++) {
                    lableName.add(myChannelAdapter.dataList.get(i).getLable());
                    lableId.add(myChannelAdapter.dataList.get(i).getId());
                }
                data.putStringArrayList("MyLabel", lableName);
                data.putStringArrayList("MyLabelId", lableId);
                intent.putExtras(data);
                intent.putExtra("isChanged", true);
                setResult(11, intent);
            }
            finish();
        }
    }

    private void requestAllLabel() {
        // The label request is sent with an empty JSON body.
        JSONObject jsonObject = new JSONObject();
        HttpOnNextListener listener = new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject json, String apiName) {
                // The loading view is marked successful before rc is checked, so it is also
                // dismissed when rc is not "0".
                loadingControl.success();
                String rc = null;
                String des = null;
                // If either key is missing, rc stays null and the "0".equals check below fails, so
                // no labels are added.
                try {
                    rc = json.getString("rc");
                    des = json.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("0".equals(rc)) {
                    String allLabelList = GsonTools.removeBeanInfo(json);
                    List<Label> labelList = GsonTools.changeGsonToList(allLabelList, Label.class);
                    if (labelList != null) {
                        for (Label label : labelList) {
                            // Each label is copied into a new Label carrying only its id and label
                            // text.
                            usableList.add(new Label(label.getId(), label.getLable()));
                            usableAdapter.notifyDataSetChanged();
                        }
                    }
                    usableAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Exception e, String resultMsg) {
                loadingControl.fail();
                ToastTool.showToast("连接超时，请重试");
            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(listener);
        builder.create().excute(HttpManagerUtil.createService(NewsService.class).getJournalistLabel(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * GridLayoutManager whose measured height fits every row of the adapter, using the adapter's
     * item height.
     */
    public class RecyclerViewGridLayoutManagerForLabel extends GridLayoutManager {
        private MyLabelAdapter adapter;

        public RecyclerViewGridLayoutManagerForLabel(Context context, int spanCount, MyLabelAdapter adapter) {
            super(context, spanCount);
            this.adapter = adapter;
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            // super.onMeasure runs first so a measured size is set even when the custom height is
            // skipped.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            try {
                if (adapter != null && adapter.getItemHeight() > 0) {
                    final int width = View.MeasureSpec.getSize(widthSpec);
                    final int height = adapter.getItemHeight() + getPaddingTop() + getPaddingBottom();
                    // Row count is the item count divided by span, rounded up. Example: 5 items
                    // over 4 spans gives mod 1 with remainder 1, so 2 rows, and the height is
                    // (itemHeight + padding) × 2.
                    int mod = adapter.getItemCount() / getSpanCount();
                    setMeasuredDimension(width, height * (adapter.getItemCount() % getSpanCount() > 0 ? mod + 1 : mod));
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            } catch (Exception e) {
                // Any exception falls back to the default measurement.
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        }
    }

    /**
     * 监听键盘的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the same path as the back button, so a changed selection
            // is set as the result before super handles the key.
            back.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setContentView() {
        return super.setContentView();
    }

    @Override
    public _IBase.TransitionMode getOverridePendingTransitionMode() {
        // Selects the SLOWBOTTOM transition for this screen's enter and exit.
        return _IBase.TransitionMode.SLOWBOTTOM;
    }
}

/*
 * Shows the signed-in user's level screen: a header object and a flat list of task-type title
 * rows, each followed by its entries, in a RecyclerView inside a pull-to-refresh layout. initView
 * wires the views. Only when the user is logged in does initData create the LoadingControl and
 * send the first request; later pulls and reload taps call requestUserLevelInfo again. A response
 * fills the adapter's top object, item list and footer, and each response or error path calls
 * onLoaded, which ends the refresh 300 ms later. While the list scrolls, an estimated scroll
 * offset becomes a 0–1 ratio that fades in the title background and switches the header between
 * light and dark styling.
 */
package com.project.module_mine.mine.level;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的等级
public class LevelActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private LevelAdapter adapter;
    /**
     * Holds the flattened rows last shown; its size decides whether a failed load keeps showing
     * content (success) or shows the failure view.
     */
    private List<LevelObj> list = new ArrayList<>();
    private ImageButton back;
    private TextView title, moreInfo;
    /**
     * Created only in initData, so it stays null when the user was not logged in at start; the
     * refresh callback checks for that.
     */
    private LoadingControl loadingControl;
    private ImageView iv_title_bg;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_level);
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode(this);
        title = findViewById(R.id.txt_title);
        title.setText("我的等级");
        back = findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        moreInfo = findViewById(R.id.moreInfoBtn);
        moreInfo.setOnClickListener(this);
        bgaRefreshLayout = findViewById(R.id.bga_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);

        recyclerView = findViewById(R.id.reyclerview);
        // View type 0 is the adapter's TITLE row; the pool keeps up to 10 recycled title holders.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new LevelAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = getScrollY();
                // For example, an offset of 400 px gives 0.5, and 800 px or more clamps to 1, a
                // fully opaque title background.
                float ratio = clamp(scrollY / 800.f, 0.f, 1.f);
                setTitleAlpha(ratio);
            }
        });
        iv_title_bg = findViewById(R.id.iv_title_bg);

        // When not logged in, only the login dialog is shown: no request is made and
        // loadingControl remains null.
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
        } else {
            initData();
        }
    }

    private void initData() {
        loadingControl = new LoadingControl(bgaRefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // With a network connection a reload takes the same path as a pull; offline,
                // existing rows stay visible if there are any.
                if (CommonAppUtil.isNetworkConnected(LevelActivity.this)) {
                    onBGARefreshLayoutBeginRefreshing(bgaRefreshLayout);
                } else if (list.size() > 0) {
                    loadingControl.success();
                } else {
                    loadingControl.fail();
                }
            }
        });
        loadingControl.show();
        if (CommonAppUtil.isNetworkConnected(this)) {
            requestUserLevelInfo();
        } else {
            loadingControl.fail();
        }
    }

    public void requestUserLevelInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String msg) {
                // Success is signalled for any response, even a non-200 code, in which case the
                // list keeps its previous rows.
                loadingControl.success();
                String code = null;
                try {
                    // If "code" is missing, the caught exception leaves code null and the 200
                    // branch is skipped.
                    code = data.getString("code");
                    data.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("200".equals(code)) {
                    String experDetail = null;
                    try {
                        JSONObject jsonObject=data.getJSONObject("data");
                        experDetail = jsonObject.getString("experDetail");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<LevelObj2> entity = GsonTools.changeGsonToList(experDetail, LevelObj2.class);
                    // The header is parsed from the whole response after removeBeanInfo, not from
                    // the "data" object that experDetail came from.
                    LevelTopObj head = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(data), LevelTopObj.class);
                    adapter.setTop(head);
                    // Clearing before adding makes a refresh replace the rows rather than append
                    // to them.
                    list.clear();
                    list.addAll(dealData(entity));
                    adapter.setItems(list);
                    adapter.setFooter(new CommonFooterData());
                }
                // Runs for both 200 and non-200 codes, so the pull spinner always ends after a
                // response.
                onLoaded();
            }

            // Left empty; the error listener set below handles the failure UI.
            @Override
            public void onError(Exception e, String msg) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String msg) {
                // Same rule as a reload: keep old rows if there are any, otherwise show the
                // failure view.
                if (list.size() > 0) {
                    loadingControl.success();
                } else {
                    loadingControl.fail();
                }
                onLoaded();
            }
        }).create().excute(HttpManagerUtil.createMSService(UserService.class).getUserLevel(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Each group becomes a title row of type "0" carrying its task type, followed by the group's
     * own rows unchanged. For example, group A with 2 entries and group B with 1 give five rows:
     * titleA, a1, a2, titleB, b1.
     */
    private List<LevelObj> dealData(List<LevelObj2> entity) {
        // This local list shadows the field; the caller copies the result into the field.
        List<LevelObj> list = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            LevelObj obj = new LevelObj();
            obj.setType("0");
            obj.setTask_type(entity.get(i).getTask_type());
            list.add(obj);
            for (LevelObj obj1 : entity.get(i).getData()) {
                list.add(obj1);
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            this.finish();
        } else if (id == R.id.moreInfoBtn) {
            // Opens the level description screen on top of this one, which stays on the back
            // stack.
            startActivity(new Intent(this, LevelDescriptionActivity.class));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Not logged in, initData never ran: nothing to reload, the pull just ends.
        if (loadingControl == null) {
            onLoaded();
            return;
        }
        requestUserLevelInfo();
    }

    public void onLoaded() {
        // 延迟300毫秒执行
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                // All three end calls run, so both the refresh and the load-more states are reset
                // whichever one started.
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                bgaRefreshLayout.releaseLoadMore();
            }
        }, 300);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false so pulling up never starts a load-more; the whole list arrives in one
        // request.
        return false;
    }

    private float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(value, high));
    }

    /**
     * Estimates the offset by assuming each row after the header is as tall as the first visible
     * child and the header is 340 dp. For example, with first visible position 3, a child height
     * of 100 px, top -20 and 340 dp at density 2 (680 px), the result is 20 + 300 + 680 = 1000.
     */
    private int getScrollY() {
        View c = recyclerView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int top = c.getTop();

        int headerHeight = 0;
        // Position 0 is the top header itself, so while it is visible the offset is just -top.
        if (firstVisiblePosition >= 1) {
            headerHeight = CommonAppUtil.dip2px(this, 340);
        }

        return -top + firstVisiblePosition * c.getHeight() + headerHeight;
    }

    private void setTitleAlpha(float alpha) {
        iv_title_bg.setAlpha(alpha);
        // Visibility is set on every scroll callback, so the background shows from the first
        // scroll even at alpha 0.
        iv_title_bg.setVisibility(View.VISIBLE);
        // At or above 0.816 the dark style applies: title visible, dark back icon and text. Below
        // it, the title hides and the back icon and text turn white over the header image.
        if (alpha >= 0.816f) {
            title.setVisibility(View.VISIBLE);
            back.setImageResource(R.mipmap.btn_back);
            moreInfo.setTextColor(this.getResources().getColor(R.color.dark_text));
        } else {
            title.setVisibility(View.GONE);
            back.setImageResource(R.mipmap.btn_back_w);
            moreInfo.setTextColor(Color.WHITE);
        }
    }
}

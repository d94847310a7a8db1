/*
 * Newspaper menu screen with a back button, a digital-newspaper entry and a paper-subscription
 * entry. On start it requests the newspaper config, and a response with rc 0 may set the web
 * address and the flag. Tapping the digital entry opens that address in the routed web page
 * activity when the flag is 1 and the address is non-empty. Otherwise it falls back to
 * DigitalNewsPaperActivity, so the result depends on whether the config request finished before
 * the tap.
 */
package com.project.module_mine.user.newspaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.lib_bgarrefresh.BAG.util.Util;
import com.project.module_mine.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MineNewsPaperActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the config response supplies it.
     */
    private String newsPaperUrl;
    /**
     * Only the value 1 lets the digital entry open newsPaperUrl. It stays 0 when the request fails
     * or the field is absent, which keeps the local fallback.
     */
    private int hasNewsPaper = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_newspaper);
        StatusBarUtil.StatusBarLightMode(this);
        hideSupportActionBar();

        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setText("看报纸");

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.item_digital_newspaper).setOnClickListener(this);
        findViewById(R.id.item_paper_newspaper).setOnClickListener(this);

        getNewsPaperuUrl();
    }

    /**
     * 获取电子报网页地址
     */
    private void getNewsPaperuUrl() {
        // The config request carries an empty JSON body.
        JSONObject jb = new JSONObject();
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject baseResponse, String message) {
                try {
                    // Each field is read only when rc is 0 and that field is present; any other rc
                    // leaves the defaults in place.
                    if (baseResponse.getInt("rc") == 0) {
                        if (baseResponse.has("newsPaperUrl")) {
                            newsPaperUrl = baseResponse.getString("newsPaperUrl");
                        }
                        if (baseResponse.has("hasNewsPaper")) {
                            hasNewsPaper = baseResponse.getInt("hasNewsPaper");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String code) {
            }
        }).create().excute(HttpManagerUtil.createService(MineService.class).getNewsPaperConfig(HttpUtil.getRequestBody(jb)));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.item_digital_newspaper) {

            // Both conditions must hold. For example, a flag of 1 with an empty address still
            // opens DigitalNewsPaperActivity.
            if (hasNewsPaper == 1 && !Util.isEmpty(newsPaperUrl)) {
                ARouter.getInstance().build("/module_home/AdActivity")
                        .withString("url", newsPaperUrl)
                        .withString("title", "")
                        .withBoolean("backtomain", false)
                        .navigation(this);
            } else {
                startActivity(new Intent(this, DigitalNewsPaperActivity.class));
            }
        } else if (id == R.id.item_paper_newspaper) {

            // The subscription entry always opens the same fixed page, titled from the
            // book_news_paper string, with backtomain set to false.
            ARouter.getInstance().build("/module_home/AdActivity")
                    .withString("url", "http://zhuanti.paper.example/dingbaofangshi.htm")
                    .withString("title", getString(R.string.book_news_paper))
                    .withBoolean("backtomain", false)
                    .navigation(this);
        }
    }

}

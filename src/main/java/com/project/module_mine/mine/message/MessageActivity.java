/*
 * Lists three message entries and keeps an unread badge on the first one. Each row opens its own
 * screen. onResume asks for the unread count every time the screen comes back to the front, so the
 * badge reflects messages read on those screens. The badge view is the only state the request
 * callback touches.
 */
package com.project.module_mine.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.GsonTools;
import com.project.module_mine.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心 of the Mine tab: the unread messages (with their count, fetched each time the screen
 * shows), the notifications and the push messages the user was sent.
 */
@Route(path = "/module_mine/MessageActivity")
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private TextView unreadCount;

    @Override
    public int setContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("消息中心");
        setBack();
        unreadCount = findViewById(R.id.tv_unread_count);
        findViewById(R.id.rl_unread_message).setOnClickListener(this);
        findViewById(R.id.rl_notification).setOnClickListener(this);
        findViewById(R.id.rl_push_message).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // No extras are passed, so that screen's filter ends up empty and it lists all messages.
        if (id == R.id.rl_unread_message) {
            startActivity(new Intent(this, MessageInHeadLineActivity.class));
        } else if (id == R.id.rl_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (id == R.id.rl_push_message) {
            startActivity(new Intent(this, NewsNotificationListActivity.class));
        }
    }

    private void loadUnreadCount() {
        JSONObject param = new JSONObject();
        try {
            // The token tells the count request which user to count for.
            param.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String msg) {
                        // Any rc other than 0, or a missing rc read as -1, leaves the badge as it
                        // was.
                        if (json.optInt("rc", -1) != 0) {
                            return;
                        }
                        String count = GsonTools.removeServerInfo(json, "msgCount");
                        // "0" (or nothing) hides the badge; more than two digits show as "99+"
                        boolean none = count == null || count.isEmpty() || "0".equals(count);
                        // For example "7" shows as 7, "150" has three characters and shows as 99+,
                        // and "0" gets its text set but stays hidden.
                        unreadCount.setText(count != null && count.length() > 2 ? "99+" : count);
                        unreadCount.setVisibility(none ? View.GONE : View.VISIBLE);
                    }

                    // A failed request is ignored, and the badge keeps its last value.
                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).getUnreadMsgCount(HttpUtil.getRequestBody(param)));
    }
}

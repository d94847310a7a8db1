/*
 * Loads the user's unread message list when the screen is created and shows it through
 * MessageInHeadLineAdapter, with a loading control that covers the list area. initView settles the
 * ifIntel filter, builds the list and the loading control, then calls loadMessages. The reload
 * listener calls loadMessages again, so every retry sends the same filter. No network, a non-zero
 * rc, a missing rc and a request error all end in fail.
 */
package com.project.module_mine.mine.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.loading.LoadingControl;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.MsgInfoObjV7;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 未读消息: the user's unread messages (likes, comments, replies, reviews...), newest first; a tap
 * marks the message read and opens what it is about. "ifIntel" narrows the list to the tips and
 * questions area ("1", the default when opened from there: from = "info") or to the news ("0");
 * without either, all messages are listed.
 */
@Route(path = "/module_mine/MessageInHeadLineActivity")
public class MessageInHeadLineActivity extends BaseActivity {

    private RecyclerView rv;
    private ImageView noMessage;
    private MessageInHeadLineAdapter adapter;
    private LoadingControl loadingControl;
    /**
     * The filter sent with each request: "1", "0", or "" for all messages.
     */
    private String ifIntel;

    @Override
    public int setContentView() {
        return R.layout.activity_message_in_headline;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("消息");
        setBack();
        ifIntel = getIntent().getStringExtra("ifIntel");
        // An explicit extra wins; otherwise from = "info" gives "1", and anything else, including
        // no extra at all, gives "".
        if (ifIntel == null) {
            ifIntel = "info".equals(getIntent().getStringExtra("from")) ? "1" : "";
        }
        rv = findViewById(R.id.rv_message);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageInHeadLineAdapter(this);
        rv.setAdapter(adapter);
        noMessage = findViewById(R.id.no_message);
        loadingControl = new LoadingControl(findViewById(R.id.message_frame), new LoadingReloadListener() {
            @Override
            public void onReload() {
                loadMessages();
            }
        });
        // The loading state is shown before the first request, so the list area stays covered
        // until the request settles.
        loadingControl.show();
        loadMessages();
    }

    private void loadMessages() {
        // With no network the request is skipped and the failed state is shown.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("token", MyApplication.getUserToken());
            param.put("ifIntel", ifIntel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String msg) {
                        try {
                            // getInt throws when rc is missing, and the catch below turns that
                            // into a failed state too; a non-zero rc also shows the server's des
                            // text.
                            if (json.getInt("rc") != 0) {
                                loadingControl.fail();
                                CommonAppUtil.showCustomToast(MessageInHeadLineActivity.this, json.optString("des"));
                                return;
                            }
                            loadingControl.success();
                            // The msgList part of the response is parsed into MsgInfoObjV7 items.
                            List<MsgInfoObjV7> list = GsonTools.changeGsonToList(GsonTools.removeServerInfo(json, "msgList"), MsgInfoObjV7.class);
                            adapter.setList(list);
                            // An empty list still counts as a success, and the no-message image is
                            // shown in its place.
                            noMessage.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (JSONException e) {
                            loadingControl.fail();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loadingControl.fail();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).getUnreadMsgList(HttpUtil.getRequestBody(param)));
    }
}

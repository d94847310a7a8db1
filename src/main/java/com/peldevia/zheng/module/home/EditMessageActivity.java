/*
 * Lets a user edit the title and content of an existing message and shows where it was posted. The
 * message id and a MessageDetailBean arrive in the launching Intent. initView fills the two fields
 * from the bean, and initData asks OldPresenter for the message info, whose region names fill the
 * address line. Saving checks both fields and sends the id, title and content as JSON, after which
 * a success toast closes the screen. Every finish also sends a getEditUnlock request for the same
 * id, however the screen is closed.
 */
package com.peldevia.zheng.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class EditMessageActivity extends BaseActivity<OldPresenter> implements IOldView {


    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.address_tv)
    TextView addressTv;
    /**
     * Replaced from the "id" extra in initData; it becomes null if the caller passed no such
     * extra.
     */
    private String msgId = "";

    /**
     * The message passed in by the caller. initView reads its title and content, and the
     * strip-tags button reads its content again.
     */
    private MessageDetailBean bean;
    @BindView(R.id.btn_ping)
    Button btnPing;

    /**
     * Calls super.finish first, then posts the unlock request for msgId and sets the closing
     * animation, so every path that closes the screen sends the request.
     */
    @Override
    public void finish() {
        super.finish();
        Map<String, Object> map = new HashMap<>();
        map.put("msgId", msgId);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        presenter.getEditUnlock(body);
        // Android applies this transition only when it is called right after finish.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_message_activity;
    }

    @Override
    protected void initData() {
        msgId = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        // When the id is missing or empty, the msgId key is left out and the body is the empty
        // JSON object "{}".
        if (msgId != null && !"".equals(msgId))
            map.put("msgId", msgId);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        presenter.getMessageInfo(body);

    }

    @Override
    protected void initView() {
        defaultInit(this, "编辑留言", true);
        bean = (MessageDetailBean) getIntent().getSerializableExtra("bean");
        // The "bean" extra must be present; without it this line throws a NullPointerException.
        titleEt.setText(bean.getMsgTitle());
        contentEt.setText(bean.getMsgContent());
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String titleStr = titleEt.getText().toString();
                String contentStr = contentEt.getText().toString();
                // Only completely empty text is rejected; a title made only of spaces passes this
                // check.
                if ("".equals(titleStr)) {
                    ToastUtils.show(mContext, "留言标题不能为空");
                } else if ("".equals(contentStr)) {
                    ToastUtils.show(mContext, "留言内容不能为空");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // Example body: {"msgId":"12","msgContent":"text","msgTitle":"Hi"}. The key
                    // order may vary because HashMap has no fixed order.
                    map.put("msgId", msgId);
                    map.put("msgContent", contentStr);
                    map.put("msgTitle", titleStr);
                    Gson gson = new Gson();
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
                    presenter.editModifyMsgContent(body);
                }

            }
        });

        btnPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // strip HTML tags from the original content
                String html = bean.getMsgContent();
                Pattern p_html = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
                Matcher m_html = p_html.matcher(html);
                // Example: "<p>Hi<br/></p>" becomes "Hi". Entities such as &nbsp; stay as they
                // are.
                String content = m_html.replaceAll("");
                // This overwrites whatever the user has already typed, not only the starting text.
                contentEt.setText(content);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void showSuccess(MessageDetailBean bean) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }


    /**
     * Builds the same unlock body as finish, but does not close the screen.
     */
    public void unlock() {
        Map<String, Object> map = new HashMap<>();
        map.put("msgId", msgId);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        presenter.getEditUnlock(body);
    }

    @Override
    protected OldPresenter createPresenter() {
        return new OldPresenter(this);
    }

    /**
     * Reached after a successful save. It ignores msg and shows its own fixed text, and the finish
     * call then also sends the unlock request.
     */
    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.show(mContext, "操作成功");
        finish();
    }

    @Override
    public void setMessageDetail(MessageDetai bean) {
        System.out.println(">>> bean >>>" + bean);
        // Province, city and district names are joined with no separators, so "A","B","C" and
        // place "D" give "ABCD". A null place adds nothing, while a null region name would appear
        // as the text "null".
        addressTv.setText(bean.getProvinceName() + "" + bean.getCityName() + "" + bean.getCountryName() + (bean.getPlace() != null ? bean.getPlace() : ""));
    }

    @Override
    public void showEditUnlock() {
        finish();
    }
}

/*
 * Shows the user's profile page. It reads the department name and login flag from SpUtils
 * preferences, asks MinePresenter for user info and notice status, and gets results back through
 * IMineView callbacks such as doStatus. Logging out goes through a confirmation dialog that resets
 * the stored login keys, calls AppManager's finishAllActivity and opens LoginActivity. For the
 * avatar, onActivityResult takes the first path picked with Matisse, and uploadImage posts it with
 * OkHttp. The callback writes the returned address into the shared url field and signals handler,
 * which loads that address into profileImage with Glide.
 */
package com.peldevia.zheng.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.AppManager;
import com.peldevia.zheng.base.BaseImFragment;
import com.peldevia.zheng.bean.NoticeStatus;
import com.peldevia.zheng.bean.User;
import com.peldevia.zheng.http.cookie.CookiesManager;
import com.peldevia.zheng.module.login.ForgetPwdActivity2;
import com.peldevia.zheng.module.login.LoginActivity;
import com.peldevia.zheng.module.mine.IMineView;
import com.peldevia.zheng.module.mine.MineInfoActivity;
import com.peldevia.zheng.module.mine.MinePresenter;
import com.peldevia.zheng.module.mine.MyCertListActivity;
import com.peldevia.zheng.module.mine.MyScoreListActivity;
import com.peldevia.zheng.util.ToastUtils;
import com.draletec.yutils.SpUtils;
import com.draletec.yutils.YUtils;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseImFragment<MinePresenter> implements IMineView {

    @BindView(R2.id.mine_head_iv)
    ImageView mineHeadIv;
    @BindView(R2.id.mine_name_tv)
    TextView mineNameTv;
    @BindView(R2.id.mine_mobile_tv)
    TextView mineMobileTv;
    @BindView(R2.id.icon_1)
    ImageView icon1;
    @BindView(R2.id.mine_ren_rl)
    RelativeLayout mineRenRl;
    @BindView(R2.id.icon_2)
    ImageView icon2;
    @BindView(R2.id.mine_kao_rl)
    RelativeLayout mineKaoRl;
    @BindView(R2.id.icon_3)
    ImageView icon3;
    @BindView(R2.id.mine_zheng_rl)
    RelativeLayout mineZhengRl;
    @BindView(R2.id.icon_4)
    ImageView icon4;
    @BindView(R2.id.mine_set_rl)
    RelativeLayout mineSetRl;
    @BindView(R2.id.profile_image)
    CircleImageView profileImage;
    @BindView(R2.id.ll_homepagefragment_bar)
    LinearLayout llHomepagefragmentBar;
    @BindView(R2.id.ll_homepagefragment_barwhilt)
    LinearLayout llHomepagefragmentBarwhilt;
    @BindView(R2.id.message_stuts)
    View messageStuts;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.btn_login)
    TextView btnLogin;

    /**
     * Replaced by a newly built client on every uploadImage call, so it only ever holds the client
     * of the latest upload.
     */
    OkHttpClient okHttpClient = null;
    /**
     * onActivityResult compares against this value and ignores results from any other request
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 1002; //从相册中选择
    /**
     * The three timeouts are passed to the OkHttp builder in seconds.
     */
    private static final int CONNECT_TIMEOUT = 60; //连接超时时限（秒）
    private static final int READ_TIMEOUT = 100; //数据读取超时时限（秒）
    private static final int WRITE_TIMEOUT = 60;// 文件写入超时时限（秒）
    /**
     * Written on an OkHttp worker thread in onResponse and read by handler on the handler's
     * thread; it changes only when a response parses successfully.
     */
    private String url = "";

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // For any role, the department name replaces the layout's text only when the stored value
        // is non-empty.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            if (!"".equals(SpUtils.getString("deptname"))) {
                mineNameTv.setText(SpUtils.getString("deptname"));
            }
        } else {
            if (!"".equals(SpUtils.getString("deptname"))) {
                mineNameTv.setText(SpUtils.getString("deptname"));
            }
        }

        // Logout is not immediate: the button only opens the confirmation dialog, and nothing is
        // cleared unless the positive button is pressed.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        // 设置提示信息
        builder.setMessage("您确定要退出登录吗？");
        // 设置取消后的信息
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // 设置确定按钮后的信息
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting isLogin to false makes initData skip getMyNoticeStatus until a login
                // sets it again.
                SpUtils.putBoolean("isLogin", false); //标志位清空
                SpUtils.putString("deptid", "");
                SpUtils.putString("username", "");
                SpUtils.putString("loginname", "");
                //清除角色code
                SpUtils.putString("roleCode", "");
                AppManager.getAppManager().finishAllActivity();
                Intent intent1 = new Intent(mContext, LoginActivity.class);
                startActivity(intent1);
            }
        });

        builder.show();
    }

    @Override
    protected void initData() {
        // The notice-status request is sent only when the stored login flag is true, so a
        // logged-out start shows no notice dot update.
        if (SpUtils.getBoolean("isLogin")) {
            presenter.getMyNoticeStatus();
        }
    }

    @Override
    public void showLoginSuccess(String user) {

    }

    @Override
    public void showLoginFailed(String msg) {

    }

    @Override
    public void doSuccess(User user) {


    }

    @Override
    public void doStatus(NoticeStatus status) {

        // Only 0 and 1 change the dot: 0 hides it, 1 shows it, and any other value such as 2
        // leaves its current visibility.
        switch (status.getMyNoticeStatus()) {
            case 0:
                messageStuts.setVisibility(View.GONE);
                break;
            case 1:
                messageStuts.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from MineInfoActivity or another screen requests the
        // user info again.
        presenter.gerSysUserInfo();
    }

    @OnClick({R2.id.mine_ren_rl, R2.id.mine_kao_rl, R2.id.mine_zheng_rl, R2.id.mine_set_rl})
    public void onViewClicked(View view) {
        // Compared against R ids, not R2: the R2 constants are only for the ButterKnife
        // annotations, and the view ids seen at run time are the R values.
        int id = view.getId();
        if (id == com.cyvirex.module_sunny_manager.R.id.mine_ren_rl) {
            startActivity(new Intent(mContext, ForgetPwdActivity2.class));
        } else if (id == com.cyvirex.module_sunny_manager.R.id.mine_kao_rl) {
            startActivity(new Intent(mContext, MyScoreListActivity.class));
        } else if (id == com.cyvirex.module_sunny_manager.R.id.mine_zheng_rl) {
            startActivity(new Intent(mContext, MyCertListActivity.class));
        } else if (id == com.cyvirex.module_sunny_manager.R.id.mine_set_rl) {
            startActivity(new Intent(getActivity(), MineInfoActivity.class));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.out.println(">>>>>>> setUserVisibleHint aaaa >>>>>>" + isVisibleToUser);
        // isVisible() is false until the fragment is added and shown, so a hint that arrives
        // before the view exists sends no requests; each later switch to this page reloads info
        // for the stored userid and the notice status.
        if (isVisibleToUser && isVisible()) {
            System.out.println(">>>>>>> setUserVisibleHint >>>>>>sdfsadafdf");
            presenter.getMyInfo(SpUtils.getString("userid"));
            presenter.getMyNoticeStatus();
            //每次切换Fragment时调用的方法
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(">>>>>>> onActivityResult >>>>>>>>>" + data);
        // data is null when the picker is cancelled; if several images are returned, only the
        // first path is uploaded, and an empty list uploads nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                uploadImage(paths.get(0));
            }
        }
    }

    //图片上传
    public void uploadImage(String path) {
        // Paired with YUtils.hideLoading() in onFailure, after parsing in onResponse, and in the enqueue catch.
        YUtils.showLoading(getActivity(), "上传中，请稍后...");
        //1 设置拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        //2 生成 okHttpClient 对象
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                .cookieJar(new CookiesManager(YUtils.getContext()));
        // Each call builds its own client with a logging interceptor, cookies from CookiesManager,
        // and a pool that keeps up to 32 idle connections for 5 minutes.
        okHttpClient = okHttpBuilder.build();

        System.out.println(">>>>uploadImage>>>");

        //3 多类型请求
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        File file = new File(path);
        // The file goes in the form field "headImg" under its own name. It is read only when
        // OkHttp writes the request body on its worker thread, so an unreadable path ends in
        // onFailure rather than throwing here.
        multipartBuilder.addFormDataPart("headImg", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody multipartBody = multipartBuilder.build();
        //4 生成完整请求
        Request request = new Request.Builder()
                .url("https://api.example/api/system/user/updateHeadImg")
                .post(multipartBody)
                .addHeader("authorization", "YOUR_AUTHORIZATION")
                .addHeader("clientType", "android")
                .addHeader("userId", SpUtils.getString("userid"))
                .build();
        // Catches only exceptions thrown while enqueuing; those would otherwise leave the loading
        // dialog showing, since neither callback runs.
        try {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on an OkHttp worker thread for network, timeout or body-write errors;
                    // the HTTP status of a completed call never reaches here.
                    System.out.println(">>error >>>" + e.getMessage());
                    YUtils.hideLoading();
                    ToastUtils.show(mContext, "上传失败，请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The HTTP status is not checked. Any body shaped like
                        // {"data":{"headImg":...}} is accepted, a missing "data" object throws
                        // JSONException, and a missing headImg gives an empty url.
                        JSONObject jb = new JSONObject(response.body().string());
                        JSONObject jsonObject = jb.getJSONObject("data");
                        url = jsonObject.optString("headImg");
                        // The view update is posted to handler because this callback runs off the
                        // handler's thread.
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        // After a parse failure, url keeps its previous value and no reload
                        // message is sent.
                        e.printStackTrace();
                    } finally {
                        // Placed in finally so it runs after a successful parse, after a
                        // JSONException and after a failed body read.
                        YUtils.hideLoading();
                    }
                }
            });
        } catch (Exception e) {
            YUtils.hideLoading();
            System.out.println(">>e >>>" + e.toString());
        }

    }
    /**
     * Created with no Looper, so it runs on the looper of the thread that built the fragment. The
     * upload callback arrives on an OkHttp worker thread, so the Glide load into profileImage is
     * routed through here. The message value is never checked: any message reloads from url while
     * the fragment is attached and its views are bound.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Glide.with needs a live activity, so a reply that arrives after the fragment is
            // detached, or before its views are bound, is dropped.
            if (getActivity() == null || profileImage == null) {
                return;
            }
            // If the image cannot be loaded, ic_launcher is shown in its place.
            Glide.with(getActivity())
                    .load(url)
                    .error(com.cyvirex.module_sunny_manager.R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(profileImage);
        }
    };
}

/*
 * Lets the user compose and send a reply to the message whose id arrives in the "id" intent extra.
 * The reply text is written in a rich text editor. Images are picked with Matisse, each one is
 * uploaded with its own OkHttp multipart request, and the path the server returns is inserted back
 * into the editor on the main thread. On submit, the editor content is turned into a text string
 * with img tags and wrapped with mhId and isOpen into a JSON body for ReplyPresenter. The
 * presenter reports back through showSuccess, which returns RESULT_OK and closes the screen, or
 * through showArticleError.
 */
package com.peldevia.zheng.module.home;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.github.iielse.switchbutton.SwitchView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.sendtion.xrichtext.RichTextEditor;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.http.cookie.CookiesManager;
import com.peldevia.zheng.util.ImageUtils;
import com.peldevia.zheng.util.MyGlideEngine;
import com.peldevia.zheng.util.SDCardUtil;
import com.peldevia.zheng.util.StringUtils;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.GlideSimpleLoader;
import com.draletec.yutils.SpUtils;
import com.draletec.yutils.YUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

public class ReplyActivity extends BaseActivity<ReplyPresenter> implements IReplyView {

    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;

    @BindView(R2.id.open)
    SwitchView open;

    @BindView(R2.id.arrow)
    ImageView arrow;

    @BindView(R2.id.to_sel_rl)
    RelativeLayout toSelRl;

    @BindView(R2.id.taglist)
    FlexboxLayout taglist;

    @BindView(R2.id.content_tv)
    EditText contentTv;

    @BindView(R2.id.isopen_tv)
    TextView isopenTv;

    @BindView(R2.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R2.id.feng)
    View feng;
    @BindView(R2.id.show_rl)
    RelativeLayout showRl;
    @BindView(R2.id.add_img)
    Button addImg;
    @BindView(R2.id.bottom_rl)
    LinearLayout bottomRl;


    /**
     * Stays empty until initView reads the "id" extra. It is then sent unchanged as "mhId", so a
     * missing extra puts null into the reply JSON.
     */
    private String mhId = "";
    /**
     * Set to 1 for public and 0 for not public, by both the switch and the bottom dialog.
     * Whichever control was touched last wins. It is read only when the reply is submitted.
     */
    private int isOpen = 0;

    /**
     * Replaced by each picker result in upfile. It holds the local file paths of the images chosen
     * in that round.
     */
    List<String> imageSelected;
    /**
     * Collects the image paths the server returns. Adds happen inside OkHttp callbacks, which run
     * off the main thread, so they are synchronized on the list.
     */
    List<String> images = new ArrayList<>();
    /**
     * 屏幕宽度和高度
     */
    private int screenWidth, screenHeight;
    /**
     * Built in initView and used by the image click listener to open the full-screen viewer.
     */
    private ImageWatcherHelper iwHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.reply_activity;

    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. Only when that is missing does it request all three
     * permissions in PERMISSIONS_STORAGE, so the camera is never asked for on its own. The request
     * is asynchronous and this method returns at once.
     */
    public static void verifyStoragePermissions(Activity activity) {

        int permission = ContextCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE");

        if (permission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views in reply_activity.
        ButterKnife.bind(this);
    }

    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        defaultInit(this, "留言回复", true);
        mhId  = getIntent().getStringExtra("id");

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the switch into isOpen at each tap. It does not update isopenTv, so the
                // switch and the dialog text can show different choices.
                if (open.isOpened()) {
                    isOpen = 1;
                } else {
                    isOpen = 0;
                }
            }
        });

        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An example of the string being built: a text item "ok" followed by image
                // "/a.png" gives ok<img src="/a.png"/>. Only a completely empty result is
                // rejected, so a reply that is only whitespace still gets sent.
                String str = getEditData();
                if ("".equals(str)) {
                    ToastUtils.show(mContext, "回复内容不能为空");
                } else {
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mhId", mhId);
                    map.put("isOpen", isOpen);
                    map.put("replyContent", str);
                    // Kept in the body field before it is handed to the presenter, which sends the
                    // reply.
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
                    presenter.setMessageReply(body);
                }

            }
        });

        isopenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showshai();
            }
        });

        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());

        // Runs on every view init. When write access is already granted, nothing is requested.
        verifyStoragePermissions(this);

        //删除图片回调
        etNewContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                // Passes the path of the image that was removed from the editor to
                // SDCardUtil.deleteFile. Empty paths are skipped.
                if (!TextUtils.isEmpty(imagePath)) {
                    SDCardUtil.deleteFile(imagePath);
                }
            }
        });

        //图片点击回调
        etNewContent.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(View view, String imagePath) {
                try {
                    // Rebuilds the image list from the current editor content so that the viewer
                    // can page through every image. The clicked path is located in that list with
                    // indexOf, which gives -1 if the path is absent. Any exception is only
                    // printed, and then no viewer opens.
                    String contentStatus = getEditData();

                    if (!TextUtils.isEmpty(contentStatus)) {
                        List<String> paths = StringUtils.getTextFromHtml(contentStatus, true);
                        if (!TextUtils.isEmpty(imagePath)) {
                            int index = paths.indexOf(imagePath);
                            List<Uri> imageBeans = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                imageBeans.add(ImageUtils.getUriFromPath(paths.get(i)));
                            }
                            iwHelper.show(imageBeans, index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Hides the keyboard before the picker starts so the editor stops holding input focus.
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭软键盘
                closeSoftKeyInput();
                //开启图片选择
                callGallery();
            }
        });

    }
    private void callGallery() {
        // Lets the user pick up to three JPEG, PNG or GIF images, with numbered selection and a
        // camera capture option. The result comes back to onActivityResult under request code 23,
        // the same value as REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(3)
                .thumbnailScale(1.0f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.superviseoa.zheng.fileprovideroa"))
                .forResult(23);

    }

    /**
     * 关闭键盘事件
     */
    private void closeSoftKeyInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each check prevents a failure: without an input service, an active input method or a
        // focused view, there is no window token to hide. Calling
        // getCurrentFocus().getWindowToken() with no focus would throw.
        if (imm != null && imm.isActive() && ReplyActivity.this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(ReplyActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results that carry data are handled. A cancelled pick or a null intent
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {

                case REQUEST_CODE_CHOOSE:
                    upfile(data);
                    break;

            }

        }

    }
    /**
     * Holds the most recently submitted reply body.
     */
    RequestBody body  ;
    /**
     * The incoming string is ignored. The caller simply receives RESULT_OK with an empty intent.
     */
    @Override
    public void showSuccess(String s) {
        ToastUtils.show(mContext,"操作成功");
        // The screen that started this one sees success.
        setResult(RESULT_OK,  new Intent());
        finish();
    }

    @Override
    public void showArticleError(String s) {
        ToastUtils.show(mContext, s);
    }

    /**
     * 获取已编辑的内容
     *
     * @return
     */
    private String getEditData() {
        // Walks the editor items in display order. An item with text contributes its text, and
        // this takes precedence over an image path on the same item. An item with neither
        // contributes nothing, so an editor with no content gives "".
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return content.toString();
    }
    /**
     * Must match the value passed to forResult in callGallery, otherwise onActivityResult will not
     * route the picker result to upfile.
     */
    private static final int REQUEST_CODE_CHOOSE =23;


    /**
     * This is called from the OkHttp callback thread. Subscribing and observing on the main thread
     * moves both the measure call and insertImage onto the UI thread, which is where the editor's
     * views can be changed. Errors are only printed, so a failed insert leaves the editor
     * unchanged.
     */
    private void insertImagesSync(final String imagePath) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    etNewContent.measure(0, 0);
                    emitter.onNext(imagePath);
                    emitter.onComplete();
                    System.out.println(">>result >>>2222===" + imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String imagePath) {
                        etNewContent.insertImage(imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("图片插入成功");
                    }
                });
    }




    /**
     * Starts one asynchronous upload for each selected path without waiting between them. Images
     * are therefore inserted in the order the responses arrive, which can differ from the order
     * they were selected in. A NetworkErrorException stops only that one image, and the loop
     * continues.
     */
    public void upfile(Intent data) {
        imageSelected = Matisse.obtainPathResult(data);
        // 图片路径 可能有多个 所以是数组
        for (int i = 0; i < imageSelected.size(); i++) {
            System.out.println(">>>>>>>>>>" + imageSelected.get(i));
            try {
                uploadImage(imageSelected.get(i));
            } catch (NetworkErrorException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaced by a newly built client on every uploadImage call, so it always refers to the
     * latest one.
     */
    OkHttpClient okHttpClient = null;

    /**
     * Values are in seconds and are applied in the OkHttp builder below.
     */
    private static final int READ_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 60;
    private static final int CONNECT_TIMEOUT = 60;

    /**
     * 上传图片
     * @param file_path   path of image will be uploaded.
     */
    public void uploadImage(String file_path) throws NetworkErrorException {
        // The loading indicator stays up until onFailure, onResponse, or the catch block around
        // enqueue hides it.
        YUtils.showLoading(this, "上传中，请稍后...");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //---------okhttp3上传图片到服务器------------
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                //添加统一的cookie管理
                .cookieJar(new CookiesManager(YUtils.getContext()))
                .build();

        //创建MultipartBody.Builder对象
        //上传图片的请求头
        System.out.println(">>>>uploadImage>>>");
        // Builds a form with a single part named "image". Its filename is the local file's name
        // and its body is the raw file content.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        File file;
        System.out.println(">>>> file_path >>>>>" + file_path);
        file = new File(file_path);
        System.out.println(">>>> file_path >>>>>" + file.getName());
        //获得上传图片二进制文件
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBuilder.addFormDataPart("image", file.getName(), requestBody);
        MultipartBody requestBody2 = multipartBuilder.build();
        //创建Request对象
        Request request = new Request.Builder()
                .url("https://api.service.example/api/system/appWechat/publishPicture/")
                .post(requestBody2)
                .addHeader("authorization", "AUTHORIZATION_PLACEHOLDER")
                .addHeader("clientType", "android")
                .addHeader("depId", SpUtils.getString("deptid"))
                .addHeader("token", SpUtils.getString("token"))
                .build();
        //创建与服务器连接请求对象Call
        try {
            //异步调用，并设置回调函数
            okHttpClient.newCall(request).enqueue(new Callback() {
                // Runs on an OkHttp thread when the request fails before any response arrives, for
                // example on a timeout or a refused connection.
                @Override
                public void onFailure(Call call, final IOException e) {
                    System.out.println(">>error >>>" + e.getMessage());
                    YUtils.hideLoading();
                    ToastUtils.show(mContext, "上传失败，请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The server is expected to answer with an object whose "data" object
                        // holds "image". For example, {"data":{"image":"/up/a.png"}} adds
                        // "/up/a.png" to images and inserts it into the editor. A missing "image"
                        // key yields "" from optString, while a missing "data" object or invalid
                        // JSON throws and skips the insert.
                        String result = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(result);
                        JSONObject job = jsonObject1.getJSONObject("data");
                        System.out.println(">>result >>>" + job.optString("image"));
                        synchronized (images) { images.add(job.optString("image")); }
                        insertImagesSync(job.optString("image"));
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try so the indicator is hidden even when parsing fails.
                    YUtils.hideLoading();
                }
            });
        } catch (Exception e) {
            // Runs only if building or enqueuing the call throws synchronously. Network errors
            // arrive through onFailure instead.
            YUtils.hideLoading();
            System.out.println(">>e >>>" + e.toString());
        }

    }

    /**
     * 选择是否公开
     */
    private void showshai() {
        // Shows a bottom sheet with three actions. Yes sets isOpen to 1 and the label to 是, no
        // sets it to 0 and the label to 否, and exit closes the sheet without changing anything.
        final Dialog bottomDialog = new Dialog(ReplyActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_replay, null);
        bottomDialog.setContentView(contentView);

        ((TextView) contentView.findViewById(R.id.yes_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isopenTv.setText("是");
                isOpen = 1;

                bottomDialog.dismiss();
            }
        });
        ((TextView) contentView.findViewById(R.id.no_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isopenTv.setText("否");
                isOpen = 0;
                bottomDialog.dismiss();
            }
        });
        ((TextView) contentView.findViewById(R.id.exit_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        ViewGroup.LayoutParams params2 = contentView.getLayoutParams();
        // Both variables refer to the same layout params object, so this width reaches the content
        // view. Setting it to the screen width in pixels makes the sheet span the full width.
        params2.width = getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(params2);
        contentView.setLayoutParams(params);
        // The window is anchored to the bottom, and the BottomDialog animation style is applied
        // before the dialog is shown.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}

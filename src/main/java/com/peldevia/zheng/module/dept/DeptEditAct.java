/*
 * Lets a user edit an existing department reply as rich text with inline images, then submit the
 * change. initView reads the reply from the intent, splits its HTML at img tags on an IO thread,
 * and rebuilds the editor block by block on the main thread. The add-image button opens a picker
 * for up to three images. Each picked file is uploaded by a multipart POST, and the server path in
 * the response is inserted into the editor. Submitting turns the editor back into text with img
 * tags, wraps it as JSON with the reply id, and hands it to the presenter, whose success callback
 * closes the screen.
 */
package com.peldevia.zheng.module.dept;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.sendtion.xrichtext.RichTextEditor;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.http.cookie.CookiesManager;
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

public class DeptEditAct extends BaseActivity<DeptPresenter> implements IDeptView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.content_et)
    EditText contentEt;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.feng)
    View feng;
    @BindView(R2.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R2.id.add_img)
    Button addImg;
    @BindView(R2.id.bottom_rl)
    LinearLayout bottomRl;

    /**
     * The reply being edited, read from the "bean" intent extra in initView. Its replyId is sent
     * back on submit. initView dereferences it directly, so the extra must be present.
     */
    MessageDetailBean.DeptReplyListBean bean;

    /**
     * Upload timeouts in seconds: writes and connects may take up to 60 s, and reads up to 100 s.
     */
    private static final int WRITE_TIMEOUT = 60;
    private static final int CONNECT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 100;

    /**
     * All three are requested together, but only when the write-storage check in
     * verifyStoragePermissions fails.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};
    /**
     * Same value as the case 1 branch in onActivityResult, which does nothing.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Lets onActivityResult route picker results to upfile.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    private int screenHeight;
    private int screenWidth;

    /**
     * Local paths from the latest picker session, replaced on each upfile call.
     */
    List<String> imageSelected;
    /**
     * Rebuilt on every uploadImage call, so each upload gets its own client and connection pool.
     */
    OkHttpClient okHttpClient = null;
    /**
     * Collects every server image path returned by uploads. Appends are synchronized because
     * onResponse runs on an OkHttp background thread, not the UI thread.
     */
    List<String> images = new ArrayList<>();

    @Override
    protected DeptPresenter createPresenter() {
        return new DeptPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dept_edit_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        defaultInit(this, "修改回复", true);

        // The editor is cleared and refilled asynchronously, so existing content appears only
        // after initView returns.
        bean = (MessageDetailBean.DeptReplyListBean) getIntent().getSerializableExtra("bean");
        dealWithContent(bean.getReplyContent(), etNewContent);


        //提交
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getEditData();

                // Only a fully empty string is rejected; whitespace-only text passes. An editor
                // holding just one image yields "<img src=\"...\"/>", which is not empty and is
                // submitted.
                if ("".equals(content)) {
                    ToastUtils.show(mContext, "回复内容不能为空");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("replyId", bean.getReplyId());
                map.put("replyContent", content);
                // Produces a body such as {"replyId":...,"replyContent":"..."}; HashMap does not
                // fix the key order.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

                // The outcome comes back through showSuccessMsg or showError.
                presenter.updateMessageReplyContent(body);
            }
        });

        //添加图片
        iwHelper = ImageWatcherHelper.with(DeptEditAct.this, new GlideSimpleLoader());
        // Requested when the screen opens, so the picker can be used before the user has answered.
        verifyStoragePermissions(DeptEditAct.this);
        etNewContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String path) {
                // Removing an image block from the editor also deletes that file through
                // SDCardUtil; empty paths are skipped.
                if (!TextUtils.isEmpty(path)) {
                    SDCardUtil.deleteFile(path);
                }
            }
        });


        etNewContent.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(View view, String imagePath) {
            }
        });
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the picker opens.
                closeSoftKeyInput();
                callGallery();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every listener set in initView relies on these fields.
        ButterKnife.bind(this);
    }

    @Override
    public void showError(String msg) {

        ToastUtils.show(mContext, msg);
    }

    @Override
    public void setDetail(MessageDetailBean resumeBean) {

    }

    @Override
    public void showSuccessMsg(String msg) {
        // The server message is ignored and a fixed success toast is shown. finish then returns to
        // the previous screen.
        ToastUtils.show(mContext, "操作成功");
        finish();
    }


    /**
     * 获取编辑后的数据
     */
    private String getEditData() {
        // Walks the blocks in order; a block's text wins over its image. Text "Hi", image /a.jpg,
        // text "Bye" becomes "Hi<img src=\"/a.jpg\"/>Bye".
        List<RichTextEditor.EditData> dataList = etNewContent.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : dataList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }


        return content.toString();
    }

    /**
     * 处理要编辑的数据，插入到富文本编辑器中
     */
    private void dealWithContent(final String html, final RichTextEditor etNewContent) {
        // Clearing first stops blocks from being added on top of any existing ones.
        etNewContent.clearAllLayout();

        showDataSync(html, etNewContent);
    }

    /**
     * Created in initView with a Glide-based loader.
     */
    private ImageWatcherHelper iwHelper;//help to show the picture as big

    /**
     * 异步方式显示数据
     */
    private void showDataSync(final String html, final RichTextEditor tvNoteContent) {
        //使用RxJava做异步处理，
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Splitting the HTML runs on an IO thread; each chunk is delivered to onNext on
                // the main thread.
                showEditData(emitter, html);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String text) {
                        try {
                            if (tvNoteContent != null) {
                                // A chunk that has both "<img" and "src=" becomes an image block,
                                // using the path from StringUtils.getImgSrc. Any other chunk has
                                // all tags stripped, so "<p>Hello</p>" becomes "Hello".
                                if (text.contains("<img") && text.contains("src=")) {
                                    String imagePath = StringUtils.getImgSrc(text);
                                    // Adding at getLastIndex appends, so blocks keep the order of
                                    // the chunks.
                                    tvNoteContent.addImageViewAtIndex(tvNoteContent.getLastIndex(), imagePath);
                                } else {
                                    tvNoteContent.addEditTextAtIndex(tvNoteContent.getLastIndex(), text.replaceAll("<[^>]*>", ""));
                                }
                            }
                        } catch (Exception e) {
                            // A failure on one chunk is printed and skipped; later chunks are
                            // still added.
                            e.printStackTrace();
                        }
                    }

                    // A failure in splitting ends here silently, leaving whatever blocks were
                    // already added.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showEditData(ObservableEmitter<String> emitter, String html) {
        try {
            // Chunks from StringUtils.cutStringByImgTag are emitted one by one in list order.
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            // Completion is signalled only after every chunk has been emitted.
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Passes the failure to the subscriber's empty onError.
            emitter.onError(e);
        }
    }


    /**
     * 动态获取内存存储权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only write permission is checked, so read and camera are requested only when write is
        // missing.
        int permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives asynchronously with request code 1; no handler for it appears in
            // this class.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    private void callGallery() {
        // Allows up to three JPEG, PNG or GIF images with numbered selection, plus camera capture
        // stored through the given file-provider authority. The result returns to onActivityResult
        // under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(3)
                .thumbnailScale(1.0F)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.superviseoa.zheng.fileprovideroa"))
                .forResult(REQUEST_CODE_CHOOSE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    break;
                case REQUEST_CODE_CHOOSE:
                    upfile(data);
                    break;
            }
        }

    }

    public void upfile(Intent data) {
        // Gives local file paths, one per selected or captured image.
        imageSelected = Matisse.obtainPathResult(data);
        // Each upload is enqueued independently, so images are inserted in the order the responses
        // arrive, not the order they were selected.
        for (int i = 0; i < imageSelected.size(); i++) {
            System.out.println(">>>>>>>>>>" + imageSelected.get(i));
            try {
                uploadImage(imageSelected.get(i));
            } catch (NetworkErrorException e) {
                e.printStackTrace();
            }
        }

    }

    public void uploadImage(String paths) throws NetworkErrorException {
        // Every upload shows the loading dialog and every callback hides it, so with several
        // uploads the first callback to finish hides it.
        YUtils.showLoading(this, "上传中，请稍后...");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // The pool keeps up to 32 idle connections for 5 minutes; the timeouts come from the
        // constants above.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5L, TimeUnit.MINUTES))
                .cookieJar(new CookiesManager(YUtils.getContext())).build();


        System.out.println(">>>>uploadImage>>>");


        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

        multipartBuilder.setType(MultipartBody.FORM);

        System.out.println(">>>> file_path >>>>>" + paths);
        File file = new File(paths);

        System.out.println(">>>> file_path >>>>>" + file.getName());

        // One form part named "image" carries the file body under the file's own name.
        multipartBuilder.addFormDataPart(
                "image",
                file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
        );

        MultipartBody multipartBody = multipartBuilder.build();



        // The depId and token headers are read from stored preferences each time an upload is
        // built.
        Request request = new Request.Builder()
                .url("https://api.upload.example/api/system/appWechat/publishPicture/")
                .post(multipartBody)
                .addHeader("authorization", "AUTHORIZATION_PLACEHOLDER")
                .addHeader("clientType", "android")
                .addHeader("depId", SpUtils.getString("deptid"))
                .addHeader("token", SpUtils.getString("token"))
                .build();


        try {

            // enqueue returns at once; the callbacks below run later on an OkHttp background
            // thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure the dialog is hidden and a failure toast is shown; nothing is
                    // inserted.
                    System.out.println(">>error >>>" + e.getMessage());
                    YUtils.hideLoading();
                    ToastUtils.show(DeptEditAct.this.mContext, "上传失败，请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {

                        // Expects a JSON object whose "data" object holds an "image" string.
                        // optString yields an empty string when the field is absent, and that
                        // value is still stored and inserted.
                        JSONObject jsonObject = new JSONObject(response.body().string()).getJSONObject("data");

                        System.out.println(">>result >>>" + jsonObject.optString("image"));


                        synchronized (images) { images.add(jsonObject.optString("image")); }
                        // Hands the path to the main thread, because the editor cannot be changed
                        // from this background thread.
                        insertImagesSync(jsonObject.optString("image"));

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // Runs after both successful parsing and caught parse errors, so the dialog is
                    // hidden either way.
                    YUtils.hideLoading();
                }
            });

        } catch (Exception e) {

            // This catch only covers building and enqueueing the call, not the callbacks.
            YUtils.hideLoading();

            System.out.println(">>e >>>" + e.toString());
        }

    }

    private void insertImagesSync(final String imagePath) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // subscribeOn(mainThread) makes this measure and the insertion below run on
                    // the UI thread, even though the caller is on an OkHttp thread.
                    etNewContent.measure(0, 0);
                    emitter.onNext(imagePath);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // Adds the uploaded server path, not the local file, as an image block.
                        etNewContent.insertImage(value);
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
     * 关闭软键盘
     */
    private void closeSoftKeyInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view's window token; with no focus, nothing is done.
        if (imm != null && imm.isActive()) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}

/*
 * Lets a logged-in user add a supplementary clue to an existing intelligence item, made of text
 * plus either up to nine photos or one recorded video, and submits it to the server. Photos chosen
 * in the multi-image picker are kept as local paths in the shared IntellObj, compressed with Luban
 * on an IO thread when publishing, then uploaded with QinuUtil, and the returned keys are stored
 * as image URLs. A recorded video is uploaded with QinuUtil2 as soon as the recorder returns, and
 * its URL, cover, size and duration are stored on the same IntellObj. The publish button checks
 * the text, then upLoadInfopost chooses whether to compress, upload or submit straight away, and
 * addExposeClue sends the JSON request and closes the screen when the response code is 200.
 */
package com.project.module_intelligence.infopost.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.base.BaseActivity;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.IntellObj;
import com.project.common.obj.PhotoModel;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.image.QinuUtil2;
import com.project.common.view.MyGridView;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.loading.LoadingDialog;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.SelectPhotoImgAdapter;
import com.project.module_intelligence.infopost.obj.eventbus.AddThreadEvent;
import com.project.module_intelligence.shortvideo.activity.VideoRecordActivity;
import com.project.module_intelligence.view.TEditText;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 发布线索
 */

public class AddThreadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "intelligenceId" intent extra, 0 when absent, and sent unchanged as the
     * request's intelligenceId.
     */
    private int intelligenceId;
    private TextView tv_tip;

    private TEditText editTextSpeek;
    /**
     * Filled from the editor only when publish is pressed.
     */
    private String speck = "";
    private MyGridView gridView;
    private ImageButton btn_sel_img, btn_sel_video;
    private FrameLayout videoFrame;
    private SelectPhotoImgAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so removals here and in the adapter's
     * delete callback act on one list.
     */
    private List<PhotoModel> selectedPhotoList = new ArrayList<>();

    /**
     * Set only after a successful video upload; the video frame click opens the player only when
     * both of these are non-empty.
     */
    private String videourl = "";
    private String videoimg = "";

    /**
     * Whole seconds, copied into obj as a string when publishing.
     */
    private int videoDuration = 0;

    /**
     * Shared state for the whole submission: local image paths, uploaded image URLs, the
     * compressed flag, video content, text and duration.
     */
    private IntellObj obj = new IntellObj();

    private ImageView video_delete_img, videoImg;

    private boolean isVideo = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("补充线索");
        // The publish text starts gray; the text watcher recolours it as the content changes.
        setRightText("发布", getResources().getColor(R.color.news_gray_tv));
        getExtra();
        initUI();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_thread;
    }

    /**
     * Enforced by the text watcher; doRightButtonEvent checks the same 1000 limit again before
     * submitting.
     */
    final int MAX_TV_NUM = 1000;
    /**
     * The picker is only offered the remaining slots, e.g. with 4 photos already selected it may
     * return at most 9 - 4 = 5 more.
     */
    private int MAX_PIC_COUNT = 9;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Cancelled or failed results are ignored, leaving the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AC_REQUEST_CODE_MULTI_IMAGE:
                    if (data == null) {
                        return;
                    }

                    // New picks are appended to the photos already selected rather than replacing
                    // them.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    List<PhotoModel> list = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        PhotoModel photoModel = new PhotoModel(paths.get(i), true);
                        list.add(photoModel);
                    }
                    selectedPhotoList.addAll(list);
                    if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                        editTextSpeek.setMinLines(6);
                    }

                    // Picking photos drops any video: the video content is cleared and the delete
                    // icon's click runs the same branch that hides the video frame.
                    obj.setVideoContent(null);
                    adapter.setList(selectedPhotoList);
                    gridView.setVisibility(View.VISIBLE);
                    videoFrame.setVisibility(View.GONE);
                    video_delete_img.performClick();

                    // Rebuilding the local path list also resets the compressed flag, so the next
                    // publish compresses and uploads every selected photo again.
                    addImageListToObj(selectedPhotoList);

                    break;
                case SELECT_VIDEO_2:
                    if (data != null) {
                        // Choosing a video clears only the local path list in obj;
                        // selectedPhotoList and the grid adapter keep their entries.
                        obj.getLocalImageList().clear();
                        videoFile = data.getStringExtra("video_file_path"); // 这里得到视频文件路径
                        Log.i("videoFilePath", videoFile + "");
                        Log.i("videoFilePath", videoFile + "");
                        // A one-element array holding the cover image path; startUpload sends it
                        // second, after the video file.
                        thum = new String[]{data.getStringExtra("image_file_path")}; // 这里得到的是图片文件路径

                        gridView.setVisibility(View.GONE);
                        videoFrame.setVisibility(View.VISIBLE);

                        videoImg.setVisibility(View.VISIBLE);
                        editTextSpeek.setMinLines(6);

                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }

                        // The video is uploaded now, not at publish time, so its URL is ready
                        // before the user presses publish.
                        startUpload();
                    }
                    break;
            }
        }
    }

    private void getExtra() {
        intelligenceId = getIntent().getIntExtra("intelligenceId", 0);
    }

    private void initUI() {

        // Created first because onActivityResult and the upload callbacks show and dismiss it.
        loadingDialog = new LoadingDialog(this);

        editTextSpeek = findViewById(R.id.et_speck);
        tv_tip = findViewById(R.id.tv_tip);

        btn_sel_img = findViewById(R.id.btn_sel_img);
        btn_sel_video = findViewById(R.id.btn_sel_video);
        videoFrame = findViewById(R.id.video_frame);
        videoImg = findViewById(R.id.video_bg);
        video_delete_img = findViewById(R.id.video_delete_ic);

        gridView = findViewById(R.id.gv_upload_submit);
        adapter = new SelectPhotoImgAdapter(this, selectedPhotoList, new SelectPhotoImgAdapter.PhotoDelete() {
            @Override
            public void onPhotoDeleteClick(int index) {
                // The photo is removed from the selection and addImageListToObj rebuilds the
                // local list from the remaining selected photos.
                selectedPhotoList.remove(index);
                addImageListToObj(selectedPhotoList);
                adapter.setList(selectedPhotoList);

                if (selectedPhotoList.size() == 0) {
                    editTextSpeek.setMinLines(6);
                }
            }
        });
        gridView.setAdapter(adapter);

        btn_sel_img.setOnClickListener(this);
        btn_sel_video.setOnClickListener(this);
        videoFrame.setOnClickListener(this);
        video_delete_img.setOnClickListener(this);

        // Converts emoticon text in the newly typed range, holds the content to MAX_TV_NUM
        // characters, updates the counter and recolours the publish button.
        editTextSpeek.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            private int start = 0;
            private int count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.e(s.length() + "--beforeTextChanged--/" + start + "--count--" + count + "--after--" + after);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.e("--onTextChanged--/" + start + "--before--" + before + "--count--" + count);
                this.temp = s;
                // The start and count of the change are kept for afterTextChanged so only the
                // inserted span is scanned for emoticons.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.e("--afterTextChanged--/" + s.length());
                //解决textView的图文混排
                if (count > 0) {
                    // Skipped for pure deletions, where count is 0 and there is nothing new to
                    // convert.
                    MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), s, start, count);
                }
                //最多输入字符数
                selectionStart = MAX_TV_NUM >= s.length() ? s.length() : s.length();

                selectionStart = editTextSpeek.getSelectionStart();
                selectionEnd = editTextSpeek.getSelectionEnd();
                // Over the limit, the character just before the cursor (plus any selected range)
                // is removed; setText fires the watcher again, and that nested run sees the
                // shortened text and does not truncate.
                if (temp.length() > MAX_TV_NUM) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // The cursor end is captured before setText, which replaces the content and
                    // resets the cursor.
                    int tempSelection = selectionEnd;
                    editTextSpeek.setText(s);
                    editTextSpeek.setSelection(tempSelection);
                }
                // The counter shows the current length next to the limit, using HTML markup from
                // the publish_words string resource.
                tv_tip.setText(Html.fromHtml(getString(R.string.publish_words, String.valueOf(s.length()), MAX_TV_NUM + "字")));
                // Publish turns red only when the text is longer than the count returned by
                // checkAtReporterLength, otherwise it stays light.
                int i = CommonAppUtil.checkAtReporterLength(s.toString(), start);
                int temp = 0;
                if ((s.length() - i) > temp) {
                    setRightText("发布", getResources().getColor(R.color.red_v8));
                } else {
                    setRightText("发布", getResources().getColor(R.color.light_text_v8));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_sel_img) {
            // The image picker needs storage permission; the missing-permission dialog appears
            // only when a denial comes with shouldRationale false.
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(Permission permission) {
                    startMultiImagePicker();
                }

                @Override
                public void onPermissionDenied(Permission permission) {
                    if (!permission.shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(AddThreadActivity.this);
                    }
                }
            });

        } else if (id == R.id.btn_sel_video) {//视频
            // Recording needs camera, audio and storage together; refusing any of them shows the
            // missing-permission dialog.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            Intent intent = new Intent(AddThreadActivity.this, VideoRecordActivity.class);
                            startActivityForResult(intent, SELECT_VIDEO_2);
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            CommonAppUtil.showMissingPermissionDialog(AddThreadActivity.this);
                        }
                    });
        } else if (id == R.id.video_delete_ic) {//删除视频
            // Deleting the video clears obj's video content, so it is left out of the request,
            // while videourl and videoimg keep their values.
            obj.setVideoContent(null);

            isVideo = false;
            videoFrame.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

        } else if (id == R.id.video_frame) {//展示视频
            // Playback is possible only after startUpload's success callback has filled both URLs.
            if (!CommonAppUtil.isEmpty(videourl) && !CommonAppUtil.isEmpty(videoimg)) {
                Intent intent = new Intent(this, MediaPlayActivity.class);
                intent.putExtra("urlPlay", videourl);
                startActivity(intent);
            }
        }
    }

    /**
     * These request codes route results in onActivityResult; SELECT_VIDEO_2 is public and the
     * picker code is private.
     */
    private static final int AC_REQUEST_CODE_MULTI_IMAGE = 3;
    public static final int SELECT_VIDEO_2 = 10005;

    private void startMultiImagePicker() {
        Intent intent = new Intent(AddThreadActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        int maxCount = MAX_PIC_COUNT - (selectedPhotoList == null ? 0 : selectedPhotoList.size());
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, AC_REQUEST_CODE_MULTI_IMAGE);
    }

    /**
     * Rebuilds obj's local path list from the given photos and clears any uploaded image URLs, so
     * earlier upload results never mix with a changed selection.
     */
    public void addImageListToObj(List<PhotoModel> images) {
        obj.getLocalImageList().clear();
        obj.getImgContent().clear();
        obj.setCompressed(false);
        for (int i = 0; i < images.size(); i++) {
            obj.getLocalImageList().add(images.get(i).getOriginalPath());
        }
        Log.i("addImageListObjSize", "obj: " + obj.getLocalImageList().size() + ", selectImage: " + selectedPhotoList.size());
    }

    /**
     * No network shows a toast before the dialog appears; with no local images the clue is
     * submitted directly, uncompressed images go to compressImage, and compressed ones are
     * uploaded unless every stored URL already contains "http".
     */
    public void upLoadInfopost() {
        if (!CommonAppUtil.isNetworkConnected(this)) {
            ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            return;
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        if (obj.getLocalImageList().size() == 0) {
            addExposeClue();
        } else {
            if (obj.isCompressed()) {
                // After a failed upload imgContent is empty while compressed is true, so a retry
                // uploads again without compressing a second time.
                int pos = obj.getImgContent().size();
                if (pos <= 0) {
                    uploadImageToQiniu();
                } else {
                    for (int i = 0; i < pos; i++) {
                        if (!obj.getImgContent().get(i).getUrl().contains("http")) {
                            // One URL without "http" is enough to upload the whole image list
                            // again.
                            uploadImageToQiniu();
                            return;
                        }
                    }
                    addExposeClue();
                }
            } else {//local path
                compressImage(obj.getLocalImageList());
            }
        }
    }

    /**
     * Created once per activity instance by the initializer and reused for each video upload, with
     * its listener replaced on every startUpload.
     */
    private QinuUtil2 mQinu;

    {
        mQinu = new QinuUtil2();
    }

    /*
     * 上传图片 到七牛
     * */
    public void uploadImageToQiniu() {
        //防止传视频的图片只走这
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            addExposeClue();
            return;
        }
        if (obj.getLocalImageList().size() == 0) {
            addExposeClue();
            return;
        }

        // Paths whose files no longer exist on disk are removed before the upload array is built.
        Iterator<String> iterator = obj.getLocalImageList().iterator();
        while (iterator.hasNext()) {
            String filePath = iterator.next();
            File file = new File(filePath);
            if (!file.exists()) {
                iterator.remove();
            }
        }

        int len = obj.getLocalImageList().size();
        String[] imgUrl = new String[len];
        for (int i = 0; i < len; i++) {
            imgUrl[i] = obj.getLocalImageList().get(i);
        }
        // A new QinuUtil is used per upload; result "0" means success, and each returned key gets
        // the fixed base address prefixed and replaces imgContent in the order returned.
        QinuUtil tQinuUtil = new QinuUtil();
        tQinuUtil.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String result, String[] url) {
                if ("0".equals(result)) {
                    obj.getImgContent().clear();

                    for (int i = 0; i < url.length; i++) {
                        Logger.e("upLoadResult --" + result + ":  " + url[i]);
                        obj.getImgContent().add(new IntellObj.ImgContentBean("https://media.example/" + url[i]));
                    }
                    addExposeClue();
                } else {//上传失败
                    // Failure is passed to the handler as what 1, which shows a toast and
                    // dismisses the loading dialog.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        });
        tQinuUtil.uploadImg(imgUrl);

    }

    /**
     * upLoadInfopost passes obj's own local list as paths, so the missing-file removal below also
     * shortens the list that gets compressed.
     */
    public void compressImage(final List<String> paths) {
        //防止传视频的图片只走这
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            addExposeClue();
            return;
        }

        Iterator<String> iterator = obj.getLocalImageList().iterator();
        while (iterator.hasNext()) {
            String filePath = iterator.next();
            File file = new File(filePath);
            if (!file.exists()) {
                iterator.remove();
            }
        }

        // If every file has vanished the clue is submitted without images.
        if (obj.getLocalImageList().size() == 0) {
            addExposeClue();
            return;
        }

        // Each compressed path is written back into obj's list at picListIndex, so compressed
        // files replace the original paths slot by slot in emission order.
        picListIndex = 0;
        Observable.from(paths).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                try {
                    // Luban compresses synchronously here, which is fine on the IO scheduler; a
                    // failure or empty result yields an empty string that goes through the
                    // isImageExist filter.
                    List<File> files = Luban.with(AddThreadActivity.this).load(new File(s)).get();
                    return files.size() > 0 ? files.get(0).getAbsolutePath() : "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String imagePath) {
                return CommonAppUtil.isImageExist(imagePath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Marking the list compressed lets a later retry of publish go straight to
                // uploading.
                obj.setCompressed(true);
                uploadImageToQiniu();
            }

            @Override
            public void onError(Throwable e) {
                Logger.i("e -- " + e.toString());
                showToast("图片压缩失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(String s) {
                Logger.i("picListIndex -- " + picListIndex + " || s -- " + s);
                obj.getLocalImageList().set(picListIndex, s);
                picListIndex++;
            }
        });
    }

    private String[] arr;
    private String videoFile;
    String[] thum;

    private void startUpload() {
        // The video goes first and the cover second, matching url[0] and url[1] in the callback.
        arr = new String[]{videoFile, thum[0]};
        mQinu.setUploadImgListener(new QinuUtil2.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String result, String[] url) {
                if ("0".equals(result)) {//上传成功
                    videourl = "https://media.example/" + url[0];
                    videoimg = "https://media.example/" + url[1];
                    Logger.i("videoimg:" + videoimg + "," + "videourl:" + videourl);
                    // obtainMessage leaves what at 0, so the handler treats this as the
                    // cover-loading case rather than an upload failure.
                    Message msg = handler.obtainMessage();
                    handler.sendMessage(msg);

                    IntellObj.VideoContentBean videoContentBean = new IntellObj.VideoContentBean();
                    videoContentBean.setCover(videoimg);
                    videoContentBean.setUrl(videourl);
                    obj.setVideoContent(videoContentBean);

                    // Duration and size are read from the local recording, not from the uploaded
                    // copy.
                    if (!TextUtils.isEmpty(videoFile)) {
                        getLocalVideoDuration(videoFile);
                    }

                    // The dialog is closed here because submitting the clue is a separate step
                    // triggered by publish.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastTool.showToast("上传失败");
                }
            }
        });
        mQinu.uploadVideo(arr);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 1) {
                try {
                    Glide.with(AddThreadActivity.this)
                            .load(videoimg)
                            .placeholder(R.mipmap.kangkai_default_z)
                            .error(R.mipmap.kangkai_default_z).into(videoImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("图片上传失败");
                loadingDialog.dismiss();
            }
        }
    };

    private void getLocalVideoDuration(String mp4Path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mp4Path);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
            // The metadata is in milliseconds and integer division keeps whole seconds, e.g.
            // "65400" becomes 65; a null or non-numeric value throws, which is caught, and
            // videoDuration keeps its previous value.
            videoDuration = Integer.parseInt(duration) / 1000;

            // Width and height are stored as the raw metadata strings, and only when obj already
            // holds video content.
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 宽
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 高

            IntellObj.VideoContentBean videoContentBean = obj.getVideoContent();

            if (videoContentBean != null) {
                videoContentBean.setWidth(width);
                videoContentBean.setHeight(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally so it is freed whether or not the metadata
                // read succeeded.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int picListIndex;
    private LoadingDialog loadingDialog;

    @Override
    protected void doRightButtonEvent() {
        super.doRightButtonEvent();

        // Checks run in order: login, repeated-click guard, empty text, fewer than 5 characters,
        // more than 1000, and only then the upload starts.
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
            return;
        }

        if (ClickUtils.isFastClick2()) {
            return;//防止重复提交
        }

        speck = editTextSpeek.getText().toString();
        if (CommonAppUtil.isEmpty(speck)) {
            showToast("请输入内容");
            CommonAppUtil.startShakeAnim(this, editTextSpeek);
            editTextSpeek.requestFocus();
            return;
        }
        // For example three characters are rejected here, while exactly five pass.
        if (speck.length() > 0 && speck.length() < 5) {
            showToast("你的思想可不止几个字概括");
            return;
        }
        if (speck.length() > 1000) {
            showToast("最多1000字");
            return;
        }


        // The text is stored with a trailing space appended, and that is what the request sends as
        // content.
        obj.setWordContent(speck + " ");
        // Sent as "0" when no video duration has been read.
        obj.setDuration(videoDuration + "");
        upLoadInfopost();
    }

    /**
     * 添加补充线索
     */
    private void addExposeClue() {
        // The body holds intelligenceId, content, an imageUrl array of {url} objects (empty with
        // no images), videoUrl and videoImg as empty strings without video, and duration.
        JSONObject object = new JSONObject();
        try {
            object.put("intelligenceId", intelligenceId);
            object.put("content", obj.getWordContent());

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < obj.getImgContent().size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", obj.getImgContent().get(i).getUrl());
                jsonArray.put(jsonObject);
            }

            object.put("imageUrl", jsonArray);
            object.put("videoUrl", obj.getVideoContent() == null ? "" : obj.getVideoContent().getUrl());
            object.put("videoImg", obj.getVideoContent() == null ? "" : obj.getVideoContent().getCover());
            object.put("duration", obj.getDuration());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("addExposeClue", "json: " + object.toString());

        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String type) {
                Log.i("addExposeClue", "response: " + data.toString());
                loadingDialog.dismiss();
                try {
                    // Only code 200 counts as success: a toast, an AddThreadEvent posted on the
                    // default EventBus, then the activity finishes.
                    if (data.getInt("code") == 200) {
                        showToast("添加线索成功");
                        EventBus.getDefault().post(new AddThreadEvent());
                        finish();
                    } else {
                        showToast("添加线索失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("添加线索失败，请稍后再试");
                }
            }

            // Both error listeners do the same work: close the dialog and show the failure toast,
            // leaving the entered content in place for another try.
            @Override
            public void onError(Exception e, String type) {
                loadingDialog.dismiss();
                showToast("添加线索失败，请稍后再试");
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String type) {
                loadingDialog.dismiss();
                showToast("添加线索失败，请稍后再试");
            }
        }).create().excute(HttpManagerUtil.createMSService(Infomation2Service.class).addExposeClue(HttpUtil.getRequestBody(object)));

    }
}

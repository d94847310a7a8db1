/*
 * Lets the user title a recorded video and submit it to a column. On confirm, the title is
 * checked, and then the video file and its cover image are uploaded through QinuUtil2. When that
 * upload reports success, the file's width and height are read locally and a JSON request is
 * posted through News2Service. The loading dialog stops a second submit while one is running, and
 * it is dismissed on every result path. After the server accepts the submission, an UpdateLomoBean
 * event is posted and a success dialog closes the screen.
 */
package com.project.module_video.recommend.activity;

import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.UpdateLomoBean;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.QinuUtil2;
import com.project.common.view.dialog.TipDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_video.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through ARouter, and the caller must pass the "videoPath", "thumbPath" and "innerId"
 * string extras.
 */
@Route(path = "/module_video/SubmitLomoActivity")
public class SubmitLomoActivity extends BaseActivity implements View.OnClickListener{

    private TextView cancelTv;
    private TextView confirmlTv;
    private RoundedImageView videoCover;
    private EditText titleTv;

    private String innerId;//栏目inner_id

    private String videoPath;
    /**
     * A single uploader instance is kept so that its listener can be set just before each
     * uploadVideo call.
     */
    private QinuUtil2 mQinu = new QinuUtil2();
    /**
     * The upload inputs are in a fixed order: index 0 is the video and index 1 is the cover, and
     * the result array is read in the same order.
     */
    private String[] arr;
    private String[] thum;
    private String videourl;
    private String videoimg;

    private String thumbPath;
    private String titleStr;
    private LoadingDialog loadingDialog;

    /**
     * Set in seconds from the file metadata, but it is not put in the submit request.
     */
    private int videoDuration;
    /**
     * Kept as the raw metadata strings and sent as they are, and they stay null if metadata could
     * not be read.
     */
    private String width,height;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_lomo);
        StatusBarUtil.StatusBarLightMode(this);
        hideTitleBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        // Extras must be read before initData, because the cover load needs thumbPath.
        getExtra();
        intiFindView();
        initListener();
        initData();
    }

    private void initData() {
        // Shows the local thumbnail file as the cover, with a placeholder while it loads.
        Glide.with(this).load(new File(thumbPath))
                .placeholder(R.mipmap.default_small).dontAnimate()
                .into(new DrawableImageViewTarget(videoCover) {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        videoCover.setImageDrawable(resource);

                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
        // Created here, so onClick's null check only fails if a click comes before initData has
        // run.
        loadingDialog = new LoadingDialog(this);

    }

    private void getExtra() {
        videoPath = getIntent().getStringExtra("videoPath");
        thumbPath = getIntent().getStringExtra("thumbPath");
        innerId = getIntent().getStringExtra("innerId");

        // Wraps the thumbnail path so startUpload can build the upload array from it.
        thum=new String[1];
        thum[0]=thumbPath;
    }

    private void initListener() {
        cancelTv.setOnClickListener(this);
        confirmlTv.setOnClickListener(this);
        videoCover.setOnClickListener(this);
    }

    private void intiFindView() {
        cancelTv = findViewById(R.id.cancelTv);
        confirmlTv = findViewById(R.id.confirmlTv);
        videoCover = findViewById(R.id.videoCover);
        titleTv = findViewById(R.id.titleTv);
        titleTv.setFocusable(true);
        titleTv.setFocusableInTouchMode(true);
        titleTv.requestFocus();
        // Focuses the title box and keeps the soft keyboard open so the user can type straight
        // away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelTv) {
            cancel();
        } else if (id == R.id.confirmlTv) {
            // The trimmed title must be 5 to 100 characters inclusive, so "  abcd " trims to 4 and
            // is rejected.
            titleStr = titleTv.getText().toString().trim();
            if (TextUtils.isEmpty(titleStr)){
                ToastTool.showToast("请填写标题！");
                return;
            }else if (titleStr.length() < 5){
                ToastTool.showToast("标题最少5个字！");
                return;
            }else if (titleStr.length() > 100){
                ToastTool.showToast("标题最多100个字！");
                return;
            }
            // Because the upload only starts while the dialog is hidden, a second tap during a
            // running submit does nothing.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
                startUpload();
            }
        } else if (id == R.id.videoCover) {//跳转到本地视频进行播放
            ARouter.getInstance().build("/module_intelligence/MediaPlayActivity")
                    .withString("urlPlay", videoPath)
                    .navigation();
        }
    }

    /**
     * 上传七牛云1视频1图片
     */
    private void startUpload() {
        // The array is rebuilt on each submit, from the current video and thumbnail paths.
        arr = new String[]{videoPath, thum[0]};

        mQinu.setUploadImgListener(new QinuUtil2.QiniuUploadImgListener(){
            @Override
            public void upLoadResult(String s, String[] strings) {
                // A status of "0" is treated as success, and each returned key is prefixed with
                // the media host to form a URL.
                if ("0".equals(s)){
                    videourl = "https://media.example/" + strings[0];
                    videoimg = "https://media.example/" + strings[1];
                    //获取本地视频时长
                    if (!TextUtils.isEmpty(videoPath)) {
                        // Runs before resetRequest because it fills width and height, which the
                        // request reads.
                        getLocalVideoDuration(videoPath);
                    }
                    // The submit request is only sent after both files have uploaded successfully.
                    resetRequest();
                }else {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // The failure toast is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastTool.showToast("上传失败");
                        }
                    });
                }
            }
        });
        mQinu.uploadVideo(arr);

    }
    //提交投稿信息
    private void resetRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId",innerId);
            jsonObject.put("content", titleStr);
            jsonObject.put("videoUrl",videourl);
            jsonObject.put("videoCover",videoimg);
            jsonObject.put("createId",MyApplication.getUserId_2());
            jsonObject.put("creator",MyApplication.getInstance().getUserInfo().getNickname());
            // If metadata reading failed, these values are null. Android's JSONObject.put then
            // leaves the key out rather than sending a null.
            jsonObject.put("videoHeight",height);
            jsonObject.put("videoWidth",width);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Treats only a "code" of "200" as accepted. If the field is missing, code stays null and
        // the failure branch runs.
        HttpOnNextListener tNextListener = new HttpOnNextListener(){
            @Override
            public void onNext(JSONObject result,String s) {
                String code = null;
                try {
                    code = result.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code,"200")){
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // Tells subscribers that the list has changed, and then shows the success
                    // dialog, whose confirm button finishes the activity.
                    EventBus.getDefault().post(new UpdateLomoBean(1));
                    showSuccess();
                }else {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    ToastTool.showToast("上传失败");
                }
            }
            @Override
            public void onError(Exception e, String s) {
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        };

        // Handles the error callback that is registered on its own, giving the same
        // dismiss-and-toast result as onError above.
        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        };

        new HttpManagerUtil.Builder(this)//方法的结果回调到那个类中
                //回调
                .setOnNextListener(tNextListener)
                .setOnErrorListener(onErrorListener)
                //创建
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).albumDeliver(HttpUtil.getRequestBody(jsonObject)));
    }

    private void showSuccess() {
        new TipDialog.Builder(SubmitLomoActivity.this)
                .setMessage("投稿成功，审核通过后可见")//显示的文字
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击事件
                        finish();
                    }
                })
                .create().show();
    }

    /**
     * 获取视频相关信息
     */
    private void getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            // The duration comes in milliseconds. A missing value makes parseInt throw, and the
            // catch then skips width and height too.
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            width=mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height=mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // Converts to whole seconds, so 12345 ms becomes 12.
            videoDuration = duration / 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Always runs to free the retriever, and release failures are only logged.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancel() {
        TipDialog mBuilder = new TipDialog.Builder(this)
                .setMessage("放弃提交该视频")//显示的文字
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击事件
                        finish();
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击事件
                    }
                }).create();
        // The button labels and colours are set on the built dialog before it is shown. Cancel
        // only closes the dialog, and confirm finishes the activity.
        mBuilder.setCancelContent("继续提交");
        mBuilder.setConfirmContent("放弃");
        mBuilder.setConfirmColor("#DA4339");
        mBuilder.setCancelColor("#333333");
        mBuilder.show();

    }
}

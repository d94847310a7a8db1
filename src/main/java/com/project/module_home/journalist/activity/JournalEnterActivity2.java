/*
 * Second step of a three-step journalist application: it reloads a saved draft, lets the user
 * replace the head and cover images and the labels, and submits the merged data as an encrypted
 * request. An image goes from the crop callback to compressImage on a worker thread, then through
 * the handler to uploadImageToQinu, and back through the handler, where the remote URL is stored
 * in headImg or coverImg. A tap sets imgSelectType before the picker opens. compressImage copies
 * it into uploadImgType so that the finished upload is filed under the image that was actually
 * cropped. Labels return from PersonalLabelActivity through onActivityResult. On submit, the
 * draft's own images are used wherever no new upload has finished.
 */
package com.project.module_home.journalist.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.common.activity.FaceDetectActivity;
import com.project.common.activity.ProtocolWebBrowser;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.encryption.RSAUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ApplyJournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.common.view.CircleImageView;
import com.project.common.view.StepView;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.common.widget.dialog.ImgUploadDialog;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.JournalEnterTagAdapter;
import com.project.module_home.view.NonScrollGridView;
import com.qw.soul.permission.bean.Permission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记者入驻2
 **/
public class JournalEnterActivity2 extends BaseActivity implements View.OnClickListener {

    private CircleImageView ivHeadImg;
    private RoundedImageView riv_homepage_cover;
    private TextView tvSubmit;
    private EditText et_self_sign;
    private EditText et_self_introduction;
    private TextView tv_select_lable;
    private LinearLayout ll_personal_label;
    private NonScrollGridView tag_journal_lable;

    private JournalEnterTagAdapter adapter;

    /**
     * Runs the camera or gallery crop flow and reports the cropped Uri through the callback set up
     * in initView; it also needs onActivityResult forwarded to it.
     */
    private SysPhotoCropper sysPhotoCropper;
    /**
     * //头像本地的uri
     */
    private Uri localJournalPortaitImg;
    /**
     * //背景图本地的uri
     */
    private Uri localJournalIdentifyImg;
    /**
     * 头像
     */
    private String headImg = "";
    /**
     * 背景图
     */
    private String coverImg = "";

    /**
     * 当前选择的图片类型（头像或背景图）
     */
    private String imgSelectType = "";

    /**
     * Label texts sent as lableList on submit; submit is refused while this is null or empty.
     */
    private List<String> labelList;
    /**
     * Label ids that go with labelList. Starting as an empty list lets submit send an empty
     * lableIdList when no draft is found; it can become null after initData or a label result, and
     * then the key is left out.
     */
    private List<String> labelIdList = new ArrayList<>();

    private StepView stepView;
    /**
     * Captions for the three steps shown by stepView; this screen marks the second one.
     */
    private String[] texts = {"认证信息", "补充资料", "完成"};

    /**
     * Draft loaded from preferences in initData; submit copies mobile, name, type, city and model
     * from it and falls back to its images.
     */
    private ApplyJournalistObj applyJournalistObj;

    private LoadingDialog loadingDialog;
    private MessageDialog mErrorMsgDlg;
    /**
     * what codes for handler messages. Workers post them so that view and field updates happen in
     * handleMessage.
     */
    private static final int PIC_UPLOAD_FAILED = 7;
    private static final int PIC_UPLOAD_REVIEW = 8;
    private static final int PIC_UPLOAD_SUCCESS = 6;
    private static final int PIC_COMPRESS_SUCCESS = 3;
    private static final int PIC_UPLOAD_FAIL = 9;

    private ImgUploadDialog dialog_choose_img_way;
    /**
     * Created with no Looper argument while the activity is being built, so it handles messages on
     * the main thread; this is why worker threads and upload callbacks post here instead of
     * touching views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // The field that gets the URL is decided by the image type recorded when the
                // cropped photo was compressed, so a later tap on the other image does not
                // redirect it.
                case PIC_UPLOAD_SUCCESS:
                    String pictureUrl = (String) msg.obj;
                    String selectType = msg.getData().getString("imgSelectType", imgSelectType);
                    if (!isFinishing()){
                        if ("headImg".equals(selectType)){
                            ivHeadImg.setImageURI(localJournalPortaitImg);
                            headImg = pictureUrl;
                        }
                        else if ("coverImg".equals(selectType)){
                            riv_homepage_cover.setImageURI(localJournalIdentifyImg);
                            coverImg = pictureUrl;
                        }
                    }
                    break;
                // Posted by checkImage when the moderation suggestion is anything other than
                // "pass".
                case PIC_UPLOAD_REVIEW:
                    showErrorMsgDlg("上传图片违规请重新上传");
                    break;
                // Posted when caching the image throws, or when the moderation request fails or
                // its reply cannot be parsed.
                case PIC_UPLOAD_FAILED:
                    showErrorMsgDlg("上传失败请重新上传");
                    break;
                // Caching has finished and headImgUrl holds the cached file path, so the upload
                // starts on the main thread.
                case PIC_COMPRESS_SUCCESS:
                    uploadImageToQinu();
                    break;
                // Clears whichever view matches the current imgSelectType, not the snapshot taken
                // at compression.
                case PIC_UPLOAD_FAIL:
                    ToastTool.showToast("图片上传失败");
                    if ("headImg".equals(imgSelectType)){
                        ivHeadImg.setImageURI(null);
                    }
                    else if ("coverImg".equals(imgSelectType)){
                        riv_homepage_cover.setImageURI(null);
                    }
                    break;
            }
        }
    };
    private QinuUtil qinu = new QinuUtil();
    /**
     * Shared between compressImage and uploadImageToQinu: it first holds the cached file path for
     * the upload, and the upload callback then overwrites it with the remote address.
     */
    private String headImgUrl;
    private String suggestion = "";
    /**
     * File path of the most recent cropped image; compressImage reads it on the worker thread.
     */
    private String path = "";
    /**
     * Image type recorded when the cropped image was handed to compressImage.
     */
    private String uploadImgType = "";

    @Override
    public int setContentView() {
        return R.layout.activity_journal_enter2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setBack();
        setTitle("记者入驻");
        initView();
        initData();
    }

    /**
     * Looks up the views, sets the step indicator to step two of three, and routes taps on the
     * head image, cover, label entries and submit to onClick.
     */
    private void initView() {
        ivHeadImg = findViewById(R.id.logo_img);
        et_self_sign = findViewById(R.id.et_self_sign);
        et_self_introduction = findViewById(R.id.et_self_introduction);
        tag_journal_lable = findViewById(R.id.tag_journal_lable);
        ll_personal_label = findViewById(R.id.ll_personal_label);
        stepView = findViewById(R.id.step);
        stepView.setDescription(texts);
        stepView.setStep(StepView.Step.TWO);
        tv_select_lable = findViewById(R.id.tv_select_lable);
        riv_homepage_cover = findViewById(R.id.riv_homepage_cover);
        tvSubmit = findViewById(R.id.tv_submit);
        ivHeadImg.setOnClickListener(this);
        riv_homepage_cover.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tv_select_lable.setOnClickListener(this);
        ll_personal_label.setOnClickListener(this);

        loadingDialog = new LoadingDialog(this);

        // The callback stores the cropped Uri in the field for the image chosen at tap time, so
        // the handler can show that local file once the upload succeeds.
        sysPhotoCropper = new SysPhotoCropper(this, new PhotoCropCallBack() {
            @Override
            public void onPhotoCropped(Uri uri) {
if ("headImg".equals(imgSelectType)){
    localJournalPortaitImg = uri;
}
else if ("coverImg".equals(imgSelectType)){
    localJournalIdentifyImg = uri;
}

                // A null Uri is still recorded above, but it starts neither caching nor upload.
                if (uri != null){
                    path = uri.getPath();
                    compressImage();
                }
            }
            @Override
            public void onFailed(String msg) {
                ToastTool.showToast(msg);
            }
        });

    }

    /**
     * Restores the form from JSON saved under JOURNAL_OBJ_STRING. If nothing can be parsed, the
     * fields keep their layout defaults and applyJournalistObj is null.
     */
    private void initData() {
        String journalJson = SharePrefUtil.getString(this,"JOURNAL_OBJ_STRING","");
        ApplyJournalistObj applyJournalistObj = new Gson().fromJson(journalJson, ApplyJournalistObj.class);
        this.applyJournalistObj = applyJournalistObj;
        if (applyJournalistObj != null){

            et_self_sign.setText(applyJournalistObj.getSignature());
            et_self_introduction.setText(applyJournalistObj.getSelfIntrduction());
            // Glide loads the draft's remote images straight into the views; headImg and coverImg
            // stay empty, so submit still sends the draft URLs unless a new upload replaces them.
            Glide.with(this)
                    .load(applyJournalistObj.getHeadImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady( Drawable resource,  Transition<? super Drawable> transition) {
                            ivHeadImg.setImageDrawable(resource);
                        }
                    });

            Glide.with(this)
                    .load(applyJournalistObj.getBgImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady( Drawable resource,  Transition<? super Drawable> transition) {
                            riv_homepage_cover.setImageDrawable(resource);
                        }
                    });

            List<String> lableList = applyJournalistObj.getLableList();
            // The label grid is filled only when the draft has at least one label; otherwise
            // labelList stays null until the user picks some.
            if (lableList != null && lableList.size() > 0){
                this.labelList = lableList;
                JournalEnterTagAdapter adapter = new JournalEnterTagAdapter(JournalEnterActivity2.this,labelList);
                tag_journal_lable.setAdapter(adapter);
            }
            // Ids saved by onActivityResult are restored so that a later label edit and the submit
            // both use them; labelIdList can become null here.
            String labelIdsJson = SharePrefUtil.getString(this,"JOURNAL_LABEL_ID_STRING","");
            if (labelIdsJson != null){
                Log.i("labelIdsJson",""+labelIdsJson);
                List<String> labelIds = new Gson().fromJson(labelIdsJson, new TypeToken<List<String>>(){}.getType());
                this.labelIdList = labelIds;
                if (labelIdList != null && labelIdList.size() > 0){
                    Log.i("labelIdsJson",""+ labelIdList.get(0));
                }
            }


        }
    }


    @Override
    public void onClick(View view) {
        JSONObject jsonObject= new JSONObject();
        String token = MyApplication.getUserToken();
        int id = view.getId();
        if (id == R.id.logo_img) {
            imgSelectType = "headImg";
            showChooseImageDialog();
        } else if (id == R.id.riv_homepage_cover) {
            imgSelectType = "coverImg";
            showChooseImageDialog();
        } else if (id == R.id.tv_select_lable) {
            Intent intent = new Intent(this,PersonalLabelActivity.class);
            startActivityForResult(intent,2);
        } else if (id == R.id.ll_personal_label) {
            Intent intent1 = new Intent(this,PersonalLabelActivity.class);
            startActivityForResult(intent1,2);
        } else if (id == R.id.tv_submit) {
            // Checks run in this order: non-empty signature, then an introduction of at least 10
            // characters after trimming, then at least one label. The first failure shows a toast
            // and stops, e.g. a 9-character introduction is rejected before the labels are
            // checked.
            String signature = et_self_sign.getText().toString().trim();
            if (CommonAppUtil.isEmpty(signature)){
                ToastTool.showToast("请填写个性签名");
                return;
            }
            String introduction = et_self_introduction.getText().toString().trim();
            if (introduction.length() < 10){
                ToastTool.showToast("自我介绍不能少于10字");
                return;
            }
            if (labelList != null && labelList.size() > 0){
                try {
                    jsonObject.put("token",token);
                    jsonObject.put("mobile",applyJournalistObj.getMobile());
                    jsonObject.put("reporterName",applyJournalistObj.getReporterName());
                    jsonObject.put("reporterType",applyJournalistObj.getReporterType());
                    jsonObject.put("city",applyJournalistObj.getCity());
                    jsonObject.put("signature",signature);
                    jsonObject.put("selfIntrduction",introduction);
                    // A newly uploaded URL overrides the draft's image; with no new upload the
                    // draft value is sent unchanged.
                    if (!TextUtils.isEmpty(headImg)){
                        jsonObject.put("headImg",headImg);
                    }
                    else {
                        jsonObject.put("headImg",applyJournalistObj.getHeadImg());
                    }

                    if (!TextUtils.isEmpty(coverImg)){
                        jsonObject.put("bgImg",coverImg);
                    }
                    else {
                        jsonObject.put("bgImg",applyJournalistObj.getBgImg());
                    }
                    jsonObject.put("reporter_model",applyJournalistObj.getReporter_model());
                    ArrayList<String> labelContent = new ArrayList<>();
                    if (labelList != null && labelList.size() > 0) {
                        for (int i = 0; i < labelList.size(); i++) {
                            labelContent.add(labelList.get(i));
                        }
                    }
                    JSONArray lableContent = new JSONArray();
                    if (labelList != null && labelList.size() > 0) {
                        for (int i = 0; i < labelList.size(); i++) {
                            lableContent.put(labelList.get(i));
                        }
                    }
                    jsonObject.put("lableList",lableContent);
                    // lableIdList is sent only when the id list exists, and may be an empty array.
                    if (labelIdList != null){
                        JSONArray lableIdList = new JSONArray();
                        if (labelIdList != null && labelIdList.size() > 0) {
                            for (int i = 0; i < labelIdList.size(); i++) {
                                lableIdList.put(labelIdList.get(i));
                            }
                        }
                        jsonObject.put("lableIdList",lableIdList);
                    }
                    jsonObject.put("type","1");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON body is encrypted with the RSA public key before being passed to
                // applyTojournalist; the listener receives the decoded response object.
                new HttpManagerUtil.Builder(this)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject responseObject, String des) {
                                String message = "";
                                String rc = null;
                                try {
                                    // rc is read before des. If des is missing, an rc of "0"
                                    // still counts as success.
                                    rc = responseObject.getString("rc");
                                    message = responseObject.getString("des");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Success is rc equal to "0". Any other rc, or a missing rc (left
                                // null), shows the server's des text, which may be empty.
                                if(TextUtils.equals(rc,"0")){
                                    //提交后关闭上一级页面
                                    if(ProtocolWebBrowser.instance != null){
                                        ProtocolWebBrowser.instance.finish();
                                    }
                                    if(FaceDetectActivity.instance != null){
                                        FaceDetectActivity.instance.finish();
                                    }
                                    if(JournalEnterActivity.instance != null){
                                        JournalEnterActivity.instance.finish();
                                    }
                                    ToastTool.showToast("提交成功，等待审核");
                                    finish();
                                }else{
                                    ToastTool.showToast(message);
                                }
                            }

                            @Override
                            public void onError(Exception e, String errorMsg) {
                                ToastTool.showToast("网络错误，提交失败");
                            }
                        }).create()
                        .excute(HttpManagerUtil.createService(NewsService.class)
                                .applyTojournalist(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jsonObject))));
            }
            else {
                ToastTool.showToast("请选择记者标签");
            }
        }
    }

    /**
     * Writes a cached copy off the main thread and stores its path in headImgUrl, for both head
     * and cover images. If it throws, a failure message is posted and no upload starts.
     */
    public void compressImage(){
        // Snapshot taken on the main thread before the worker starts, so a later tap on the other
        // image cannot change where this upload's result goes.
        uploadImgType = imgSelectType;
        new Thread(){
            @Override
            public void run() {
                try {
                    String cacheDir = ImageUtil.fileSaveToCache(path,JournalEnterActivity2.this);
                    // Written on the worker thread and read by uploadImageToQinu after the handler
                    // message below is delivered.
                    headImgUrl = cacheDir;
                    Message message = handler.obtainMessage();
                    message.what = PIC_COMPRESS_SUCCESS;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(PIC_UPLOAD_FAILED);
                }
            }
        }.start();
    }

    /**
     * Uploads the cached file in headImgUrl and, on success, posts PIC_UPLOAD_SUCCESS with the
     * remote URL and the saved image type. It returns at once when no cached path is set.
     */
    public void uploadImageToQinu(){

        if(CommonAppUtil.isEmpty(headImgUrl)){
            return;
        }
        String[] images = {headImgUrl};
        // Captured as a final local so that the asynchronous callback tags its message with the
        // type current when the upload started.
        final String selectType = uploadImgType;
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String upLoadResult, String[] str) {
                // The loading dialog is dismissed whatever the result; only a result of "0" posts
                // a handler message, and other results change nothing.
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if ("0".equals(upLoadResult)){
                    String imgUrl = "";
                    // Each returned key becomes a full URL, and the last one wins; with a single
                    // image, as here, that is the only key.
                    for (int i = 0; i < str.length; i++) {
                        Logger.e("upLoadResult --" + upLoadResult + ":  " + str[i]);
                        headImgUrl = "https://cdn.example/" + str[i];
                        imgUrl = "https://cdn.example/" + str[i];
                    }
                    Message message = handler.obtainMessage();
                    message.what = PIC_UPLOAD_SUCCESS;
                    message.obj = imgUrl;
                    // The handler reads this bundle entry first and falls back to the current
                    // imgSelectType only when it is absent.
                    message.getData().putString("imgSelectType", selectType);
                    handler.sendMessage(message);
                }
            }
        });
        qinu.uploadImg(images);

    }

    /**
     * Sends a moderation request for an uploaded image and maps the reply to handler messages:
     * "pass" posts PIC_UPLOAD_SUCCESS with imageUrl, any other suggestion posts PIC_UPLOAD_REVIEW,
     * and a parse error or network error posts PIC_UPLOAD_FAILED.
     */
    private void checkImage(String checkUrl,String imageUrl){
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                suggestion = "";
                // A new request queue is created for each check; the queue delivers its callbacks
                // on the main thread, and the handler posting keeps the UI updates in one place.
                RequestQueue requestQueue = Volley.newRequestQueue(JournalEnterActivity2.this);
                JsonObjectRequest objectRequest = new JsonObjectRequest(checkUrl,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The reply's result field is itself a JSON string, so it is
                                    // parsed a second time to read suggestion.
                                    String result = response.getString("result");
                                    JSONObject jsonObject2 = new JSONObject(result);
                                    suggestion = jsonObject2.getString("suggestion");
                                    Log.i("checkImageTAG", "suggestion: " + suggestion);
                                    if (suggestion != null && suggestion.equals("pass")) {
                                        Message message = handler.obtainMessage();
                                        message.what = PIC_UPLOAD_SUCCESS;
                                        message.obj = imageUrl;
                                        // No imgSelectType is put in the bundle, so the handler
                                        // files this URL under whatever image type is current when
                                        // it runs.
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = handler.obtainMessage();
                                        message.what = PIC_UPLOAD_REVIEW;
                                        handler.sendMessage(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Message message = handler.obtainMessage();
                                    message.what = PIC_UPLOAD_FAILED;
                                    handler.sendMessage(message);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message message = handler.obtainMessage();
                        message.what = PIC_UPLOAD_FAILED;
                        handler.sendMessage(message);
                    }
                });
                requestQueue.add(objectRequest);
            }
        });
    }

    /**
     * Builds a single-button message dialog. Each call replaces mErrorMsgDlg, and the confirm
     * button dismisses whichever dialog that field holds at that moment.
     */
    private void showErrorMsgDlg(String message){
        mErrorMsgDlg = new MessageDialog.Builder(this)
                .setMessage(message)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorMsgDlg.dismiss();
                    }
                }).create();
        mErrorMsgDlg.setConfirmColor("#4A99FB");
        mErrorMsgDlg.setCancelBtnGone();
        mErrorMsgDlg.show();
    }

    /**
     * A new chooser is made on each tap. Camera and gallery both hand off to sysPhotoCropper,
     * whose crop result comes back through onActivityResult.
     */
    private void showChooseImageDialog(){
        dialog_choose_img_way = new ImgUploadDialog(this);
        dialog_choose_img_way.setCheckRequestPermissionsListener(new ImgUploadDialog.PermissionsBackListener() {
            @Override
            public void onToCamera(Permission[] permissions) {
                sysPhotoCropper.cropForCamera();
            }

            @Override
            public void onToPicList(Permission[] permissions) {
                sysPhotoCropper.cropForGallery();
            }

            @Override
            public void onDenied(Permission[] permissions) {

                // Stops at the first permission the user has permanently refused, so at most one
                // settings prompt is shown even when several were denied.
                for (int i = 0; i < permissions.length; i++) {
                    Permission permission = permissions[i];
                    if(!permission.shouldRationale()){ //如果已经设置禁止后不再询问，弹出提示框告诉用户需要这个权限的原因，并引导打开设置页面
                        CommonAppUtil.showMissingPermissionDialog(JournalEnterActivity2.this);
                        break;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11){
            if (data != null){
                this.labelList = data.getStringArrayListExtra("MyLabel");
                List<String> labelIds = data.getStringArrayListExtra("MyLabelId");
                this.labelIdList = labelIds;
                // Ids are saved only when the list is non-empty, so an empty result leaves the
                // previously saved ids in preferences for the next initData.
                if (labelIdList != null && labelIdList.size() > 0){//保存标签的id，再次修改标签时使用
                    SharePrefUtil.saveString(this,"JOURNAL_LABEL_ID_STRING",new Gson().toJson(labelIdList));
                }
                // A new adapter is built instead of updating the old one, because the grid's
                // current adapter may be the local one created in initData.
                adapter = new JournalEnterTagAdapter(JournalEnterActivity2.this,labelList);
                tag_journal_lable.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
        }

    }
}

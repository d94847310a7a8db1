/*
 * Collects the second step of an application flow: a signature, a self-introduction, a head image
 * and a cover image, on top of data saved by an earlier step. initData reads that earlier data
 * from shared preferences as JSON and uses it to prefill the fields and images. Tapping an image
 * records which slot is being chosen and opens a camera-or-gallery dialog. The cropped photo is
 * then compressed on a background thread, uploaded through QinuUtil, and passed back through the
 * handler, which stores the remote URL in headImg or coverImg. Submit checks the fields, merges
 * them with the stored object and sends the body encrypted with RSA.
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
import com.project.module_home.view.NonScrollGridView;
import com.qw.soul.permission.bean.Permission;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NorJournaEnterActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes shared by the background steps and the handler. Compression posts
     * PIC_COMPRESS_SUCCESS or PIC_UPLOAD_FAIL, and the upload listener posts PIC_UPLOAD_SUCCESS or
     * PIC_UPLOAD_FAIL.
     */
    private static final int PIC_UPLOAD_SUCCESS = 6;
    private static final int PIC_UPLOAD_FAILED = 7;
    private static final int PIC_UPLOAD_REVIEW = 8;
    private static final int PIC_UPLOAD_FAIL = 9;
    private static final int PIC_COMPRESS_SUCCESS = 3;
    private ImgUploadDialog dialog_choose_img_way;
    private SysPhotoCropper sysPhotoCropper;
    private NonScrollGridView tag_journal_lable;
    private TextView tv_select_lable;
    private RoundedImageView riv_homepage_cover;
    private TextView tv_submit;
    private CircleImageView ivHeadImg;
    /**
     * Remote URLs of images uploaded on this screen. Empty means no new upload for that slot, so
     * submit sends the URL from the stored application object instead.
     */
    private String headImg = "";
    private String coverImg = "";
    private EditText et_self_sign;
    private EditText et_self_introduction;
    /**
     * Both hold "headImg" or "coverImg" once set; any other value sends crop and upload results to
     * neither slot. imgSelectType changes on every tap, while uploadImgType is copied from it only
     * when a crop is handed to compression.
     */
    private String imgSelectType = "";
    private String uploadImgType = "";
    /**
     * Cropped local file for the head image; it is shown in the view only after its upload
     * succeeds.
     */
    private Uri localJournalPortaitImg;//记者头像
    /**
     * Cropped local file for the cover image; it is likewise shown only after its upload succeeds.
     */
    private Uri localJournalIdentifyImg;

    private LoadingDialog loadingDialog;
    private StepView stepView;
    /**
     * Labels for the three-step indicator; initView marks this screen as step TWO.
     */
    private String[] texts = {"认证信息", "补充资料", "完成"};
    /**
     * Parsed in initData; null when nothing was saved, and a null value blocks submit with a
     * prompt to go back.
     */
    private ApplyJournalistObj applyNorJournalistObj;
    private MessageDialog mErrorMsgDlg;


    /**
     * Built during field initialisation on the main thread, so this no-argument Handler uses the
     * main looper and each case runs on the UI thread. The compression thread therefore reaches
     * the views only by posting here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PIC_UPLOAD_SUCCESS://图片检测成功
                    String imgUrl = (String) msg.obj;
                    // A result that arrives after the activity starts finishing is dropped, so
                    // neither the views nor the stored URLs change.
                    if (!isFinishing()) {
                        // The result goes to the slot recorded when the cropped photo was handed
                        // to compression, so tapping the other image during an upload does not
                        // redirect it.
                        if ("headImg".equals(uploadImgType)) {
                            ivHeadImg.setImageURI(localJournalPortaitImg);
                            headImg = imgUrl;
                        } else if ("coverImg".equals(uploadImgType)) {
                            riv_homepage_cover.setImageURI(localJournalIdentifyImg);
                            coverImg = imgUrl;
                        }
                    }

                    break;
                case PIC_UPLOAD_REVIEW://图片检测失败
                    showErrorMsgDlg("上传图片违规请重新上传");
                    break;
                case PIC_UPLOAD_FAILED:
                    showErrorMsgDlg("上传失败请重新上传");
                    break;
                case PIC_COMPRESS_SUCCESS:
                    //压缩成功   开始上传
                    uploadImageToQinu();
                    break;
                case PIC_UPLOAD_FAIL:
                    ToastTool.showToast("图片上传失败");
                    // Clears whichever slot was tapped most recently, so a failed compression or
                    // upload leaves that image empty rather than showing a stale picture.
                    if ("headImg".equals(imgSelectType)) {
                        ivHeadImg.setImageURI(null);
                    } else if ("coverImg".equals(imgSelectType)) {
                        riv_homepage_cover.setImageURI(null);
                    }
                    break;
            }
        }
    };
    /**
     * One uploader is reused for every upload; uploadImageToQinu replaces its listener on each
     * call.
     */
    private QinuUtil qinu = new QinuUtil();
    private String suggestion = "";
    /**
     * path holds the filesystem path of the latest cropped photo, which the compression thread
     * reads.
     */
    private String path = "";
    /**
     * Holds the compressed cache copy's location after compression, then the remote URL once the
     * upload succeeds.
     */
    private String headImgUrl;

    @Override
    public int setContentView() {
        return R.layout.activity_nor_journal_enter2;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setBack();
        setTitle("专家入驻");
        // Views must be looked up before initData, because initData writes the stored values into
        // them.
        initView();
        initData();

    }

    private void initView() {
        ivHeadImg = findViewById(R.id.logo_img);
        et_self_sign = findViewById(R.id.et_self_sign);
        et_self_introduction = findViewById(R.id.et_self_intrduction);
        tag_journal_lable = findViewById(R.id.tag_journal_lable);
        tv_select_lable = findViewById(R.id.tv_select_lable);
        riv_homepage_cover = findViewById(R.id.riv_homepage_cover);
        tv_submit = findViewById(R.id.tv_submit);

        stepView = (StepView) findViewById(R.id.step);
        stepView.setDescription(texts);
        stepView.setStep(StepView.Step.TWO);


        ivHeadImg.setOnClickListener(this);
        riv_homepage_cover.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        loadingDialog = new LoadingDialog(NorJournaEnterActivity2.this);

        // The cropper reports either a failure message, shown as a toast, or the URI of the
        // cropped photo.
        sysPhotoCropper = new SysPhotoCropper(NorJournaEnterActivity2.this, new PhotoCropCallBack() {
            @Override
            public void onFailed(String msg) {
                ToastTool.showToast(msg);
            }

            @Override
            public void onPhotoCropped(Uri photoUri) {
                // The URI is stored under the slot from the last tap; the view itself is updated
                // only after the upload succeeds.
                if ("headImg".equals(imgSelectType)) {
                    localJournalPortaitImg = photoUri;
                } else if ("coverImg".equals(imgSelectType)) {
                    localJournalIdentifyImg = photoUri;
                }

                // With a null URI nothing is compressed or uploaded, though the slot's URI field
                // above has already been set to null.
                if (photoUri != null) {
                    path = photoUri.getPath();
                    // Snapshots the slot at this moment; the handler later uses this copy to route
                    // the upload result.
                    uploadImgType = imgSelectType;
                    compressImage();
                }
            }
        });


    }

    private void initData() {
        // Defaults to an empty string when nothing is saved; Gson returns null for empty input, so
        // the prefill below is skipped.
        String applyNorJournalistObjString = SharePrefUtil.getString(NorJournaEnterActivity2.this, "NOJOURNAL_OBJ_STRING", "");
        applyNorJournalistObj = new Gson().fromJson(applyNorJournalistObjString, ApplyJournalistObj.class);
        if (applyNorJournalistObj != null) {
            et_self_sign.setText(applyNorJournalistObj.getSignature());
            et_self_introduction.setText(applyNorJournalistObj.getSelfIntrduction());

            // Each image is set only when its drawable is ready; a failed load leaves the view as
            // it was.
            Glide.with(NorJournaEnterActivity2.this).load(applyNorJournalistObj.getHeadImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ivHeadImg.setImageDrawable(resource);
                        }
                    });
            Glide.with(NorJournaEnterActivity2.this).load(applyNorJournalistObj.getBgImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            riv_homepage_cover.setImageDrawable(resource);
                        }
                    });


        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each image tap records its slot before the dialog opens; the crop callback reads this
        // value later.
        if (viewId == R.id.logo_img) {
            imgSelectType = "headImg";
            showChooseImageDialog();
        } else if (viewId == R.id.riv_homepage_cover) {
            imgSelectType = "coverImg";
            showChooseImageDialog();
        } else if (viewId == R.id.tv_submit) {
            JSONObject obj = new JSONObject();

            String accesstoken = MyApplication.getUserToken();

            String signature = et_self_sign.getText().toString().trim();
            // Checks run in order (signature, then introduction, then the stored object). The
            // first failure shows a toast and returns before any request is built.
            if (CommonAppUtil.isEmpty(signature)) {
                ToastTool.showToast("请填写个性签名");
                return;
            }

            String selfIntrduction = et_self_introduction.getText().toString().trim();
            // Length is counted after trimming only the ends: for example, "  abcdefghi  " trims
            // to nine characters and is rejected.
            if (selfIntrduction.length() < 10) {
                ToastTool.showToast("自我介绍不能少于10字");
                return;
            }

            if (applyNorJournalistObj == null) {
                ToastTool.showToast("资料信息缺失，请返回上一步重新填写");
                return;
            }

            // Identity fields come from the stored earlier-step object; only the signature, the
            // introduction and possibly the images come from this screen. A JSONException only
            // prints its trace, and the request is still sent with the fields put so far.
            try {
                obj.put("token", accesstoken);
                obj.put("mobile", applyNorJournalistObj.getMobile());
                obj.put("reporterName", applyNorJournalistObj.getReporterName());
                obj.put("reporterType", applyNorJournalistObj.getReporterType());
                obj.put("city", applyNorJournalistObj.getCity());
                obj.put("signature", signature);
                obj.put("selfIntrduction", selfIntrduction);
                // An upload from this screen takes priority; otherwise the stored URL is sent, so
                // an untouched image keeps its earlier value.
                if (!TextUtils.isEmpty(headImg)) {
                    obj.put("headImg", headImg);
                } else {
                    obj.put("headImg", applyNorJournalistObj.getHeadImg());
                }
                if (!TextUtils.isEmpty(coverImg)) {
                    obj.put("bgImg", coverImg);
                } else {
                    obj.put("bgImg", applyNorJournalistObj.getBgImg());
                }
                obj.put("reporter_model", applyNorJournalistObj.getReporter_model());
                // The label list is always sent empty, and type is always "2".
                obj.put("lableList", new JSONArray());
                obj.put("type", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpOnNextListener applyTojournalist = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject jsonObject, String des) {
                    String rc = null;
                    String des1 = "";
                    try {
                        // If "rc" is missing, rc stays null and the failure branch shows whatever
                        // des1 holds.
                        rc = jsonObject.getString("rc");
                        des1 = jsonObject.getString("des");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only rc "0" counts as accepted: the earlier screens of the flow close with
                    // this one. Any other code shows the server's own message and keeps them open.
                    if (TextUtils.equals(rc, "0")) {
                        // Each earlier screen in the flow is reached through its static instance
                        // and finished only if that reference is non-null.
                        if (ProtocolWebBrowser.instance != null) {
                            ProtocolWebBrowser.instance.finish();
                        }
                        if (FaceDetectActivity.instance != null) {
                            FaceDetectActivity.instance.finish();
                        }
                        if (JournalEnterActivity.instance != null) {
                            JournalEnterActivity.instance.finish();
                        }
                        ToastTool.showToast("提交成功，等待审核");
                        finish();
                    } else {
                        ToastTool.showToast(des1);
                    }
                }

                @Override
                public void onError(Exception e, String des) {
                    ToastTool.showToast("网络错误，提交失败");
                }
            };
            // The builder wires the listener above, so the server reply arrives in onNext and
            // transport failures arrive in onError.
            HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                    .setOnNextListener(applyTojournalist);
            HttpManagerUtil managerUtil = builder.create();

            NewsService revisePwd = HttpManagerUtil.createService(NewsService.class);
            // The JSON becomes a request body, which is encrypted with the RSA public key, passed
            // to the service method, and executed by the manager.
            managerUtil.excute(revisePwd.applyTojournalist(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(obj))));
        }
    }


    /**
     * 压缩图片
     */
    public void compressImage() {
        // Starts a new plain thread on every call. fileSaveToCache writes a cached copy of path
        // and returns its location, which must be in headImgUrl before PIC_COMPRESS_SUCCESS
        // triggers the upload. Any exception posts PIC_UPLOAD_FAIL instead.
        new Thread() {
            @Override
            public void run() {
                try {
                    headImgUrl = ImageUtil.fileSaveToCache(path, NorJournaEnterActivity2.this);
                    Message message = handler.obtainMessage();
                    message.what = PIC_COMPRESS_SUCCESS;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(PIC_UPLOAD_FAIL);
                }
            }
        }.start();
    }

    private void showErrorMsgDlg(String msg) {
        // Builds a new single-button dialog on each call and overwrites the field, so the confirm
        // listener dismisses the dialog held at click time.
        mErrorMsgDlg = new MessageDialog.Builder(NorJournaEnterActivity2.this)
                .setMessage(msg)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorMsgDlg.dismiss();
                    }
                })
                .create();
        mErrorMsgDlg.setConfirmColor("#4A99FB");
        mErrorMsgDlg.setCancelBtnGone();
        mErrorMsgDlg.show();
    }

    public void uploadImageToQinu() {
        // With no compressed path there is nothing to send, so this returns and no handler message
        // follows.
        if (CommonAppUtil.isEmpty(headImgUrl)) {
            return;
        }

        // Exactly one file goes up per call, wrapped in an array because the uploader takes
        // several.
        String imgs[] = {headImgUrl};
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String state, String[] imgs) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only state "0" counts as success; any other state posts PIC_UPLOAD_FAIL.
                if ("0".equals(state)) {
                    String img = "";
                    for (int i = 0; i < imgs.length; i++) {
                        Logger.e("upLoadResult --" + state + ":  " + imgs[i]);
                        headImgUrl = "https://images.example/" + imgs[i];
                        img = "https://images.example/" + imgs[i];
                    }
                    Message message = handler.obtainMessage();
                    message.what = PIC_UPLOAD_SUCCESS;
                    message.obj = img;
                    handler.sendMessage(message);

                } else {
                    handler.sendEmptyMessage(PIC_UPLOAD_FAIL);
                }
            }
        });
        // 上传七牛
        qinu.uploadImg(imgs);
    }

    /**
     * 检测图片
     */
    private void checkImage(String url, String img) {
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                suggestion = "";

                RequestQueue requestQueue = Volley.newRequestQueue(NorJournaEnterActivity2.this);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    String result = response.getString("result");
                                    JSONObject resulJsonObject = new JSONObject(result);
                                    suggestion = resulJsonObject.getString("suggestion");
                                    Log.i("checkImageTAG", "suggestion: " + suggestion);
                                    if (suggestion != null && suggestion.equals("pass")) {
                                        Message message = handler.obtainMessage();
                                        message.what = PIC_UPLOAD_SUCCESS;
                                        message.obj = img;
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

                // Add the request to the Request queue
                requestQueue.add(jsonObjectRequest);
            }
        });

    }


    /**
     * 显示选择图片弹窗
     */
    private void showChooseImageDialog() {
        // A new dialog is created on each tap. The camera and gallery callbacks start the cropper,
        // whose result comes back through onActivityResult.
        dialog_choose_img_way = new ImgUploadDialog(NorJournaEnterActivity2.this);
        dialog_choose_img_way.setCheckRequestPermissionsListener(new ImgUploadDialog.PermissionsBackListener() {
            @Override
            public void onToCamera(Permission[] needPermissions) {
                sysPhotoCropper.cropForCamera();
            }

            @Override
            public void onToPicList(Permission[] needPermissions) {
                sysPhotoCropper.cropForGallery();
            }

            @Override
            public void onDenied(Permission[] deniedPermissions) {
                // 当用户选择了禁止后不再询问则此时应该提示用户 不能在提示了
                for (int i = 0; i < deniedPermissions.length; i++) {
                    // If any denied permission can no longer be asked for, the settings prompt is
                    // shown once, and the break stops it from repeating for the other denied
                    // permissions.
                    if (!deniedPermissions[i].shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(NorJournaEnterActivity2.this);
                        break;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands each activity result to the cropper so that picks started by cropForCamera or
        // cropForGallery can be processed.
        sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
    }
}

/*
 * Collects a feedback message or a reply to an existing feedback entry: the user picks a category,
 * types 4 to 500 characters and attaches up to nine photos from a picker screen or the camera.
 * Submitting runs a staged pipeline: photos are compressed on a worker thread, a main-thread
 * Handler starts the QinuUtil upload, and the returned file names become URLs that are sent with
 * the text as JSON. The request goes to the add endpoint or, when a "feedid" extra was passed in,
 * to the reply endpoint. selectedPhotoList, compressImgUrls and imgUrls are shared stage state,
 * and every change to the selection empties the last two so the next submit redoes both stages.
 */
package com.project.module_mine.user.setting.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivityForVersion6;
import com.project.common.base.MyApplication;
import com.project.common.constant.PermissionConstants;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.PhotoModel;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.Logger;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.view.MyGridView;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.dialog.ImageSelectDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.adapter.FBSelectPhotoImgAdapter;
import com.project.module_mine.user.setting.adapter.FeedBackTypeAdapter;
import com.project.module_mine.user.setting.bean.FeedBackImgObj;
import com.project.module_mine.user.setting.bean.FeedBackObj;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写反馈页面
 */

@Route(path = "/module_mine/FeedBack")
public class FeedBack extends BaseActivityForVersion6 implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Highlights the tapped category in the type grid; the grid position also sets feedback_type
     * in onItemClick.
     */
    FeedBackTypeAdapter adapter;
    EditText editText;
    TextView textView, tv_tip;
    LoadingDialog loadingDialog;
    ObservableScrollView scroll_feed_back;
    MyGridView gridView, imgGridView;
    /**
     * Category labels in grid order; a label's index plus one is the type code sent to the server.
     */
    List<String> types = new ArrayList<>();
    FBSelectPhotoImgAdapter imgAdapter;
    /**
     * Photos currently attached, in display order; the photo adapter and both picker screens read
     * this list.
     */
    List<PhotoModel> selectedPhotoList = new ArrayList<>();
    /**
     * Local paths of compressed copies, filled by compressImage; being empty tells
     * doRightButtonEvent that compression still has to run.
     */
    List<String> compressImgUrls = new ArrayList<>();
    /**
     * Full URLs of uploaded images, filled only on a successful upload; being empty tells
     * doRightButtonEvent that upload still has to run.
     */
    ArrayList<String> imgUrls = new ArrayList<>();
    int MAX_PHOTOS = 9;
    LinearLayout editLayout;
    /**
     * Absolute path of the last camera capture, set in onActivityResult and passed to the media
     * scanner.
     */
    String str_choosed_img = "";
    String feedback_type = "1";
    /**
     * Empty means a new feedback is being written; otherwise this is the entry being replied to,
     * and commitFeedBack calls reply instead of submit.
     */
    String feedId = "";
    RxAppCompatActivity act;
    /**
     * Payload returned to the caller after a successful reply; commitFeedBack fills its image list
     * and head picture before each request.
     */
    FeedBackObj obj = new FeedBackObj();
    public final static int SELECT_IMAGE_CODE = 0x3e9;
    final int MIN_TV_NUM = 4, MAX_TV_NUM = 500;
    /**
     * Negative pixel limit for how far the title may slide up.
     */
    int mMinHeaderTranslation;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        act = this;
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setBack();
        setTitle("提交反馈");
        setRightText("提交");

        // Negated so it can serve as a lower bound in Math.max while scrolling.
        mMinHeaderTranslation = -getResources().getDimensionPixelSize(R.dimen.min_header_tranlation);
        scroll_feed_back = findViewById(R.id.scroll_feed_back);
        //........滚动tilte
        scroll_feed_back.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The title follows the scroll offset but stops at the limit, e.g. with a limit of
                // -120, y=50 gives -50 and y=200 gives -120.
                moveTitle.setTranslationY(Math.max(-y, mMinHeaderTranslation));
            }
        });


        // Five categories are added, so grid positions 0 to 4 map to type codes "1" to "5".
        gridView = (MyGridView) findViewById(R.id.feedback_type);
        types.add(getString(R.string.feedback_type1));
        types.add(getString(R.string.feedback_type2));
        types.add(getString(R.string.feedback_type3));
        types.add(getString(R.string.feedback_type4));
        types.add(getString(R.string.feedback_type5));
        adapter = new FeedBackTypeAdapter(this, types);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        textView = (TextView) findViewById(R.id.tv1);
        //........照片列表
        imgGridView = findViewById(R.id.feedback_img);
        // Deleting a photo invalidates earlier compression and upload results, because their
        // indices no longer match the remaining photos.
        imgAdapter = new FBSelectPhotoImgAdapter(this, selectedPhotoList, new FBSelectPhotoImgAdapter.PhotoDelete() {
            @Override
            public void onPhotoDeleteClick(int position) {
                selectedPhotoList.remove(position);
                compressImgUrls.clear();
                imgUrls.clear();
                imgAdapter.setList(selectedPhotoList);
            }
        });
        imgGridView.setAdapter(imgAdapter);
        imgGridView.setOnItemClickListener(onItemClickListener);
        editText = (EditText) findViewById(R.id.editText);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        findViewById(R.id.qq_layout).setOnClickListener(this);

        // Reply mode hides the category grid and its label because reply sends "feedid" and no
        // feedback_type.
        if (getIntent().hasExtra("feedid")) {
            feedId = getIntent().getExtras().getString("feedid");
            gridView.setVisibility(View.GONE);
            findViewById(R.id.tv_type_tip).setVisibility(View.GONE);
            setTitle("回复反馈");
        }


        SpannableString mSpannableString = new SpannableString("QQ用户群：123456789");
        // Styles the first six characters (the label up to the full-width colon) in small black
        // text.
        mSpannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_black_small), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Styles characters 6 to 14, the nine-digit group number, in large yellow text; the end
        // index 15 must equal the string length.
        mSpannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_yellow_big), 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(mSpannableString, TextView.BufferType.SPANNABLE);

        loadingDialog = new LoadingDialog(this);

        editText.requestFocus();
        // Caps the input at MAX_TV_NUM characters by removing the character just before the cursor
        // whenever the text grows past the limit.
        editText.addTextChangedListener(
                new TextWatcher() {
                    private CharSequence temp;
                    private int selectionStart;
                    private int selectionEnd;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Keeps the updated text so afterTextChanged can measure its length.
                        temp = s;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Read after the edit so that the cursor marks the end of what was just
                        // typed.
                        selectionStart = editText.getSelectionStart();
                        selectionEnd = editText.getSelectionEnd();
                        // 超出最大字数时删掉刚输入的字符
                        if (temp.length() > MAX_TV_NUM) {
                            // With 501 characters and the cursor at 501, this removes index 500,
                            // the last typed character; the text is then set again and the cursor
                            // restored.
                            s.delete(selectionStart - 1, selectionEnd);
                            int tempSelection = selectionEnd;
                            editText.setText(s);
                            editText.setSelection(tempSelection);
                        }
                    }
                }
        );
        // Default type "1" matches the first grid entry when the user taps no category.
        obj.setFeedback_type(feedback_type);
    }

    @Override
    protected void doRightButtonEvent() {
        super.doRightButtonEvent();
        // Checks run in this order and each returns early: network, empty text (shake and
        // refocus), then fewer than MIN_TV_NUM characters.
        if (!CommonAppUtil.isNetworkConnected(FeedBack.this)) {
            showToast(getString(R.string.network_fail_check));
            return;
        }
        if (TextUtils.isEmpty(editText.getText().toString())) {
            CommonAppUtil.startShakeAnim(FeedBack.this, editText);
            editText.requestFocus();
            return;
        }
        // With MIN_TV_NUM 4, "abc" is rejected and "abcd" passes.
        if (editText.getText().toString().length() < MIN_TV_NUM) {
            showToast("你的思想可不止几个字概括");
            return;
        }
        obj.setContent(editText.getText().toString());
        loadingDialog.show();
        // Disabled here and re-enabled by every failure path and every server response, so a
        // second tap cannot start a parallel submission.
        findViewById(R.id.right2).setEnabled(false);
        // Resumes at the first unfinished stage: with no photos it posts at once; with no
        // compressed paths it compresses; with no uploaded URLs it uploads; otherwise the earlier
        // URLs are reused.
        if (selectedPhotoList.size() == 0) {
            commitFeedBack();
            return;
        }
        if (compressImgUrls.size() == 0) {
            compressImage();
            return;
        }
        if (imgUrls.size() == 0) {
            uploadImageToQiniu();
            return;
        }
        commitFeedBack();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_me_feedback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped cell; position 2, for example, selects type "3".
        adapter.setPos(position);
        String type = String.valueOf(position + 1);
        feedback_type = type;
    }

    /**
     * 压缩图片
     */
    public void compressImage() {
        // Started afresh each time, so a retry never appends to paths from an earlier run.
        compressImgUrls.clear();
        // Compression runs off the main thread; the result is handed back through handler rather
        // than by calling the upload here.
        new Thread() {
            @Override
            public void run() {
                try {
                    int len = selectedPhotoList.size();
                    for (int i = 0; i < len; i++) {
                        PhotoModel model = selectedPhotoList.get(i);
                        final String path = model.getOriginalPath();
                        // Photos whose path has no file name are skipped, and a failed compression
                        // is only logged, so fewer paths than photos may come out.
                        if (!CommonAppUtil.isEmpty(FileUtils.getFileName(path))) {
                            try {
                                String outPath = ImageUtil.fileSaveToCache(path, FeedBack.this);
                                compressImgUrls.add(outPath);
                            } catch (Exception e) {
                                Logger.d("eee " + e.toString());
                            }
                        }
                    }
                    Logger.d("压缩后图片" + compressImgUrls.size());

                    // what=0 is the only code the handler acts on; the list is also attached as
                    // obj.
                    Message msg = handler.obtainMessage(0, compressImgUrls);
                    msg.sendToTarget();
                } catch (Exception e) {
                    // Reached only if the loop itself throws, in which case no message is sent and
                    // the upload never starts.
                    findViewById(R.id.right2).setEnabled(true);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Created during field initialization on the activity's thread, so handleMessage and the
     * upload it starts run on the main thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                uploadImageToQiniu();
            }
            return true;
        }
    });

    public void commitFeedBack() {
        // Rebuilt from imgUrls on every commit, so a retried submission does not duplicate images
        // in the returned object.
        obj.getImglist().clear();
        for (int i = 0; i < imgUrls.size(); i++) {
            FeedBackImgObj obj1 = new FeedBackImgObj();
            obj1.setImgurl(imgUrls.get(i));
            obj.getImglist().add(obj1);
        }
        // The user's current head picture goes into obj so the caller receiving the reply result
        // can show it.
        String headpic = getUserInfo().getHeadpic();
        obj.setUserimg(headpic);
        // An empty feedId means no "feedid" extra was passed in, so a new entry is created.
        if (feedId.equals("")) {
            submit();
        } else {
            reply();
        }
    }

    /**
     * 上传图片
     */
    public void uploadImageToQiniu() {
        // Copied into an array because the uploader takes String[]; each photo that compressed
        // successfully is uploaded.
        int len = compressImgUrls.size();
        String[] imgPaths = new String[len];
        for (int i = 0; i < len; i++) {
            String path = compressImgUrls.get(i);
            imgPaths[i] = path;
        }

        QinuUtil qiNu = new QinuUtil();
        qiNu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String resultCode, String[] fileNames) {
                // Result code "0" means every file was stored; the names then arrive in fileNames.
                if ("0".equals(resultCode)) {
                    imgUrls.clear();
                    for (int i = 0; i < fileNames.length; i++) {
                        Logger.e("upLoadResult --" + resultCode + ":  " + fileNames[i]);
                        // Each stored name is prefixed with the fixed file host to form the URL
                        // sent to the server.
                        imgUrls.add("https://files.example/" + fileNames[i]);
                    }
                    commitFeedBack();
                } else {
                    // On failure imgUrls is left unchanged while compressed paths stay, so the
                    // next tap retries the upload without compressing again.
                    loadingDialog.dismiss();
                    showToast("提交失败，请重试!");
                    findViewById(R.id.right2).setEnabled(true);
                }
            }
        });
        qiNu.uploadImg(imgPaths);
    }

    public void submit() {
        // JSON building errors are only printed, so the request still goes out with whatever
        // fields were set before the failure.
        JSONObject jo = new JSONObject();
        try {
            jo.put("token", MyApplication.getUserToken());
            jo.put("feedback_type", feedback_type);
            jo.put("content", editText.getText().toString());
            JSONArray ja = new JSONArray();
            for (int i = 0; i < imgUrls.size(); i++) {
                JSONObject j = new JSONObject();
                // Each uploaded image URL is sent under the "imgbase64" key, one object per image
                // in "imglist".
                j.put("imgbase64", imgUrls.get(i));
                ja.put(j);
            }
            jo.put("imglist", ja);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("feedback_add.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jo, String msg) {
                        loadingDialog.dismiss();
                        findViewById(R.id.right2).setEnabled(true);
                        String des = null;
                        try {
                            // The server reports success as rc 0; any other rc shows the "des"
                            // text as a toast and keeps the screen open.
                            int rc = jo.getInt("rc");
                            des = jo.getString("des");
                            if (rc == 0) {
                                // Result code 15 tells the calling screen a new feedback was
                                // added; feedSuccessSign then closes this screen.
                                setResult(15);
                                feedSuccessSign();
                                showToast("感谢您的反馈！");
                            } else {
                                try {
                                    String strMessage = jo.getString("des");
                                    showToast(strMessage);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If "rc" or "des" is missing, des may still be null when this toast
                            // is shown.
                            showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loadingDialog.dismiss();
                        findViewById(R.id.right2).setEnabled(true);
                        try {
                            showToast(getString(R.string.volley_error));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }).create()
                .excute(HttpManagerUtil.createService(MineService.class).getFeedBackCommit(HttpUtil.getRequestBody(jo)));
    }

    public void reply() {
        // Same body as submit except that "feedid" replaces "feedback_type".
        JSONObject jo = new JSONObject();
        try {
            jo.put("token", MyApplication.getUserToken());
            jo.put("feedid", feedId);
            jo.put("content", editText.getText().toString());
            JSONArray ja = new JSONArray();
            for (int i = 0; i < imgUrls.size(); i++) {
                JSONObject j = new JSONObject();
                j.put("imgbase64", imgUrls.get(i));
                ja.put(j);
            }
            jo.put("imglist", ja);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("usereply_feedback.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jo, String msg) {
                        loadingDialog.dismiss();
                        findViewById(R.id.right2).setEnabled(true);
                        String des = null;
                        try {
                            int rc = jo.getInt("rc");
                            des = jo.getString("des");
                            if (rc == 0) {
                                // Result code 0xaa returns obj, carrying content, image list and
                                // head picture, so the caller can show the reply without
                                // reloading.
                                setResult(0xaa, new Intent().putExtra(FeedBackObj.class.getName(), obj));
                                finish();
                            } else {
                                try {
                                    String strMessage = jo.getString("des");
                                    showToast(strMessage);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loadingDialog.dismiss();
                        findViewById(R.id.right2).setEnabled(true);
                        try {
                            showToast(getString(R.string.volley_error));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }).create()
                .excute(HttpManagerUtil.createService(MineService.class).getUserReplyFeedBack(HttpUtil.getRequestBody(jo)));
    }

    public void selectFromLoc() {
        // Copied so that the picker gets the current selection to pre-check it and edits nothing
        // here until it returns.
        ArrayList<PhotoModel> list = new ArrayList<>();
        if (selectedPhotoList.size() > 0) {
            list.addAll(selectedPhotoList);
        }
        // The picker allows at most MAX_PHOTOS and answers through onActivityResult with request
        // code 1001.
        ARouter.getInstance().build("/common/PhotoSelectorActivity")
                .withInt("key_max", MAX_PHOTOS)
                .withParcelableArrayList("selected", list).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .navigation(this, 1001);
    }

    private void feedSuccessSign() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results fall through to the superclass without changing the selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The picker returns the complete new selection, which replaces the old one
                    // rather than being appended to it.
                    ArrayList<PhotoModel> list = data.getExtras().getParcelableArrayList("photos");
                    selectedPhotoList.clear();
                    compressImgUrls.clear();
                    imgUrls.clear();
                    selectedPhotoList.addAll(list);
                    imgAdapter.setList(list);
                    break;
                case 10002:
                    // Camera capture (request 10002) writes to the shared
                    // CommonAppUtil.cameraFile; a missing file counts as a failed capture.
                    File imageFile = CommonAppUtil.cameraFile;
                    if (null != imageFile && imageFile.exists()) {
                        str_choosed_img = CommonAppUtil.cameraFile.getAbsolutePath();
                        PhotoModel model = new PhotoModel();
                        model.setChecked(true);
                        model.setOriginalPath(str_choosed_img);
                        selectedPhotoList.add(model);
                        // Appending a photo makes earlier compression and upload results stale, so
                        // both caches are emptied.
                        compressImgUrls.clear();
                        imgUrls.clear();
                        imgAdapter.setList(selectedPhotoList);
                        MediaScannerConnection.scanFile(this, new String[]{str_choosed_img}, null, null);//刷新相册
                    } else {
                        showToast("获取照片失败，请重试");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter shows an add cell after the photos, so with three photos positions 0 to
            // 2 open the preview and position 3 opens the source dialog.
            if (position == selectedPhotoList.size()) {
                new ImageSelectDialog(FeedBack.this, new ImageSelectDialog.ISelImgListener() {
                    @Override
                    public void onResult(int type) {
                        switch (type) {
                            case 1:
                                // Option 1 (gallery) needs storage permission; the picker itself
                                // enforces the photo limit.
                                SoulPermission.getInstance().checkAndRequestPermissions(
                                        Permissions.build(PermissionConstants.GROUP_STORAGE),
                                        new CheckRequestPermissionsListener() {
                                            @Override
                                            public void onAllPermissionOk(Permission[] allPermissions) {
                                                selectFromLoc();
                                            }

                                            @Override
                                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                                // A dialog is shown at most once, and only if some
                                                // refused permission was set to not ask again; plain
                                                // refusals just return.
                                                for (int i = 0; i < refusedPermissions.length; i++) {
                                                    Permission p = refusedPermissions[i];
                                                    if (!p.shouldRationale()) {
                                                        //用户选择不在询问才弹框
                                                        CommonAppUtil.showMissingPermissionDialog(FeedBack.this);
                                                        break;
                                                    }
                                                }
                                            }
                                        });
                                break;
                            case 2:
                                // The camera adds one photo at a time, so the limit is checked
                                // before asking for camera and storage permission.
                                if (selectedPhotoList.size() >= MAX_PHOTOS) {
                                    showToast("最多上传" + MAX_PHOTOS + "张");
                                } else {
                                    SoulPermission.getInstance().checkAndRequestPermissions(
                                            Permissions.build(PermissionConstants.GROUP_CAMERA_STORAGE),
                                            new CheckRequestPermissionsListener() {
                                                @Override
                                                public void onAllPermissionOk(Permission[] allPermissions) {
                                                    CommonAppUtil.selectPicFromCamera(FeedBack.this);
                                                }

                                                @Override
                                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                                    for (int i = 0; i < refusedPermissions.length; i++) {
                                                        Permission p = refusedPermissions[i];
                                                        if (!p.shouldRationale()) {
                                                            //用户选择不在询问才弹框
                                                            CommonAppUtil.showMissingPermissionDialog(FeedBack.this);
                                                            break;
                                                        }
                                                    }
                                                }
                                            });
                                }
                                break;
                        }
                    }
                }, false).show();
            } else {
                // The preview receives a copy of the list and the tapped index; it returns no
                // result to this screen.
                ArrayList<PhotoModel> list = new ArrayList<>();
                list.addAll(selectedPhotoList);
                ARouter.getInstance().build("/common/PhotoPreviewActivity").
                        withInt("position", position).
                        withParcelableArrayList("photos", list).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .navigation();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qq_layout) {
            // The key is passed unchanged into the group-join link built by joinQQGroup.
            joinQQGroup("bFzNRomDp7rvAehiK3B6_n6GG-YRh8jm");
        }
    }

    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key goes at the end of an already URL-encoded parameter string, so it must not
        // contain characters that need encoding.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            // Returns true once the link is handed to the system; whether the group is actually
            // joined is not reported back.
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

}

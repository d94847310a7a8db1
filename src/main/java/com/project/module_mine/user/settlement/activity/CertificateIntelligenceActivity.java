/*
 * Collects a real name, phone number, birth date, city and a cover photo, then submits them as an
 * RSA-encrypted application through UserService.applyToAddV. The photo goes from the cropper
 * callback to a background compression thread, then to the Handler on the UI thread, then to the
 * Qiniu uploader, and back to the Handler, which stores the remote URL in coverImg. The shared
 * fields imgSelectType, path, headImgUrl and localJournalIdentifyImg carry state between those
 * steps, so each step relies on the one before it having set them. Submission checks the form in a
 * fixed order and, on a "200" code, posts EnterIntelligenceInfoEvent and closes the screen.
 */
package com.project.module_mine.user.settlement.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.encryption.RSAUtil;
import com.project.common.eventObj.EnterIntelligenceInfoEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ApplyJournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.common.view.StepView;
import com.project.common.view.datepicker.DatePicker;
import com.project.common.view.datepicker.JudgeDate;
import com.project.common.view.datepicker.basic.ConvertUtils;
import com.project.common.view.dialog.BottomWheelDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.common.widget.dialog.ImgUploadDialog;
import com.project.module_mine.R;
import com.qw.soul.permission.bean.Permission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ARouter path under which this screen is opened; callers must use exactly this string.
 */
@Route(path = "/module_mine/CertificateIntelligenceActivity")
public class CertificateIntelligenceActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_real_name;
    private EditText et_phone_number;

    private RelativeLayout rl_birthday;
    private TextView tv_birthday;

    private RelativeLayout rl_select_city;
    private TextView tv_city;

    private RoundedImageView riv_homepage_cover;
    private StepView step;
    /**
     * Labels for the two-step StepView; this screen always shows the first step.
     */
    private String[] texts = {"认证信息", "完成"};
    private TextView btn_submit;

    /**
     * Remote URL of the uploaded photo, sent as bgImg on submit; it stays empty until an upload
     * reports success.
     */
    private String coverImg = "";

    /**
     * Every branch in the Handler and the cropper callback acts only when this equals "coverImg",
     * and onClick is the only place that sets it.
     */
    private String imgSelectType = "";//coverImg--免冠照片
    private boolean canShowExitDlg = false;
    private ImgUploadDialog dialog_choose_img_way;

    private MessageDialog mExitDlg;
    private MessageDialog mErrorMsgDlg;

    private LoadingDialog loadingDialog;
    /**
     * First holds the local path of the compressed cache copy, then the remote URL once the upload
     * succeeds.
     */
    private String headImgUrl;
    /**
     * Local cropped image shown as the preview, but only after the upload succeeds.
     */
    private Uri localJournalIdentifyImg;

    private ArrayList<ApplyJournalistObj.ReporterTypesBean> mCityList = new ArrayList<>();
    private BottomWheelDialog mJournalCityDlg;

    /**
     * PIC_UPLOAD_REVIEW and PIC_UPLOAD_FAILED come only from checkImage; PIC_UPLOAD_FAIL comes
     * from compression or upload errors and also clears the preview.
     */
    private static final int PIC_UPLOAD_SUCCESS = 6;
    private static final int PIC_UPLOAD_FAILED = 7;
    private static final int PIC_UPLOAD_REVIEW = 8;
    private static final int PIC_UPLOAD_FAIL = 9;
    private static final int PIC_COMPRESS_SUCCESS = 3;
    /**
     * Created while the activity is built on the main thread, so the thread's looper binds to it
     * and handleMessage runs on the UI thread even when the compression thread or the upload
     * callback posts the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PIC_UPLOAD_SUCCESS:
                    String imageUrl = (String) msg.obj;
                    // Skips view and field updates when the upload finishes after the screen has
                    // started closing.
                    if (!isFinishing()) {
                        if ("coverImg".equals(imgSelectType)) {
                            riv_homepage_cover.setImageURI(localJournalIdentifyImg);
                            coverImg = imageUrl;
                        }
                    }
                    break;
                case PIC_UPLOAD_REVIEW:
                    showErrorMsgDlg("上传图片违规请重新上传");
                    break;
                case PIC_UPLOAD_FAILED:
                    showErrorMsgDlg("上传失败请重新上传");
                    break;
                // Compression has written headImgUrl, so the upload can start now; calling it any
                // earlier would find the field empty or stale.
                case PIC_COMPRESS_SUCCESS:
                    uploadImageToQinu();
                    break;
                case PIC_UPLOAD_FAIL:
                    ToastTool.showToast("图片上传失败");
                    // Clears the preview so no image appears that was never uploaded.
                    if ("coverImg".equals(imgSelectType)) {
                        riv_homepage_cover.setImageURI(null);
                    }
                    break;
            }
        }
    };
    private QinuUtil qinu = new QinuUtil();
    private String suggestion = "";

    private SysPhotoCropper sysPhotoCropper;
    /**
     * File path of the latest cropped image; compressImage reads it on its own thread.
     */
    private String path = "";

    /**
     * Index into mCityList of the chosen city; -1 means no choice yet, and submit then leaves
     * typeId empty.
     */
    private int journalCityPos = -1;

    @Override
    public int setContentView() {
        return R.layout.activity_certificate_intelligence;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("认证信息员");
        // Views must be found before initData, because the callbacks it installs write to them.
        initUI();
        initData();
    }

    private void initUI() {
        et_real_name = findViewById(R.id.et_real_name);
        et_phone_number = findViewById(R.id.et_phone_number);

        rl_birthday = findViewById(R.id.rl_birthday);
        tv_birthday = findViewById(R.id.tv_birthday);

        rl_select_city = findViewById(R.id.rl_select_city);
        tv_city = findViewById(R.id.tv_city);

        riv_homepage_cover = findViewById(R.id.riv_homepage_cover);

        step = findViewById(R.id.step);
        step.setDescription(texts);
        step.setStep(StepView.Step.ONE);

        btn_submit = findViewById(R.id.btn_submit);

        // The title bar's left button shares the back-key path, so both ask for confirmation
        // before leaving.
        ImageButton button = (ImageButton) findViewById(R.id.left);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CertificateIntelligenceActivity.this.doLeftButtonEvent();
            }
        });

        rl_birthday.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        riv_homepage_cover.setOnClickListener(this);
        rl_select_city.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            submit();
        } else if (id == R.id.rl_birthday) {
            showChooseAgeDialog();
        } else if (id == R.id.riv_homepage_cover) {
            // Set before the dialog opens, because the cropper and Handler callbacks that run
            // later check it to decide where the result goes.
            imgSelectType = "coverImg";
            showChooseImageDialog();
        } else if (id == R.id.rl_select_city) {
            showJournalCityDlg();
        }
    }

    private void initData() {
        initCitySpinner();

        loadingDialog = new LoadingDialog(this);
        //系统相机或图库中选择
        sysPhotoCropper = new SysPhotoCropper(this, new PhotoCropCallBack() {
            @Override
            public void onFailed(String message) {
                ToastTool.showToast(message);
            }

            @Override
            public void onPhotoCropped(Uri photoUri) {
                // The preview URI is recorded now but shown only on PIC_UPLOAD_SUCCESS.
                if ("coverImg".equals(imgSelectType)) {
                    localJournalIdentifyImg = photoUri;
                }

                // A null URI stops the chain here: nothing is compressed and no message is posted.
                if (photoUri != null) {
                    path = photoUri.getPath();
                    compressImage();
                }
            }
        });
    }

    public void compressImage() {
        // Compression runs on a plain thread to keep file I/O off the UI thread; any exception is
        // reported as PIC_UPLOAD_FAIL.
        new Thread() {
            @Override
            public void run() {
                try {
                    headImgUrl = ImageUtil.fileSaveToCache(path, CertificateIntelligenceActivity.this);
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

    /**
     * Builds a new confirm-only dialog on each call and replaces the field, so the confirm
     * listener dismisses the newest one.
     */
    private void showErrorMsgDlg(String msg) {
        mErrorMsgDlg = new MessageDialog.Builder(this).setMessage(msg).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorMsgDlg.dismiss();
            }
        }).create();
        mErrorMsgDlg.setConfirmColor("#4A99FB");
        mErrorMsgDlg.setCancelBtnGone();
        mErrorMsgDlg.show();
    }

    /**
     * Reached only from the Handler after compression; it uploads the single cached file and sends
     * the result back to the Handler.
     */
    public void uploadImageToQinu() {
        // Returns without posting anything, so the preview and coverImg stay as they are.
        if (CommonAppUtil.isEmpty(headImgUrl)) {
            return;
        }
        String[] fileList = new String[]{headImgUrl};
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String what, String[] key) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only "0" counts as success. Any other value posts PIC_UPLOAD_FAIL, and
                // coverImg keeps its previous value, which may be empty.
                if ("0".equals(what)) {//成功
                    String qnImageUrl = "";
                    // Each key overwrites both URLs, so the last key wins; with the single-file
                    // list there is one key, and a key "a.jpg" becomes the fixed host prefix
                    // followed by "a.jpg".
                    for (int index = 0; index < key.length; index++) {
                        headImgUrl = "https://img.example/" + key[index];
                        qnImageUrl = "https://img.example/" + key[index];
                    }
                    Message message = handler.obtainMessage();
                    message.what = PIC_UPLOAD_SUCCESS;
                    message.obj = qnImageUrl;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(PIC_UPLOAD_FAIL);
                }
            }
        });
        qinu.uploadImg(fileList);
    }

    //检查图片
    private void checkImage(final String checkUrl, final String url) {
        // Sends a Volley GET to checkUrl from the thread pool and maps the JSON verdict to
        // PIC_UPLOAD_SUCCESS carrying url, to PIC_UPLOAD_REVIEW, or to PIC_UPLOAD_FAILED.
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                // Reset so a verdict from an earlier check cannot carry over.
                suggestion = "";
                // Each check builds its own request queue bound to this activity.
                RequestQueue volley = Volley.newRequestQueue(CertificateIntelligenceActivity.this);
                final JsonObjectRequest request = new JsonObjectRequest(checkUrl, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The "result" field is itself a JSON string, so it is parsed a second
                            // time to read "suggestion".
                            String result = response.getString("result");
                            JSONObject json = new JSONObject(result);
                            suggestion = json.getString("suggestion");
                            // Only the exact value "pass" counts as approval; any other verdict is
                            // treated as a rule breach.
                            if (suggestion != null && suggestion.equals("pass")) {
                                Message message = handler.obtainMessage();
                                message.what = PIC_UPLOAD_SUCCESS;
                                message.obj = url;
                                handler.sendMessage(message);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = PIC_UPLOAD_REVIEW;
                                handler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                            // A missing or malformed field is reported as a failed upload, not as
                            // a rule breach.
                            e.printStackTrace();
                            Message message = handler.obtainMessage();
                            message.what = PIC_UPLOAD_FAILED;
                            handler.sendMessage(message);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors count as an upload failure too.
                        Message message = handler.obtainMessage();
                        message.what = PIC_UPLOAD_FAILED;
                        handler.sendMessage(message);
                    }
                });
                volley.add(request);
            }
        });
    }

    /**
     * 选择图片的方式
     */
    private void showChooseImageDialog() {
        // The dialog asks for permissions first and calls back into the cropper only once they are
        // granted.
        dialog_choose_img_way = new ImgUploadDialog(this);
        dialog_choose_img_way.setCheckRequestPermissionsListener(new ImgUploadDialog.PermissionsBackListener() {
            @Override
            public void onToCamera(Permission[] grantedPermissions) {
                sysPhotoCropper.cropForCamera();
            }

            @Override
            public void onToPicList(Permission[] grantedPermissions) {
                sysPhotoCropper.cropForGallery();
            }

            @Override
            public void onDenied(Permission[] deniedPermissions) {
                // Shows the missing-permission dialog at most once, for the first denied
                // permission whose rationale should not be shown.
                for (int i = 0; i < deniedPermissions.length; i++) {
                    if (!deniedPermissions[i].shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(CertificateIntelligenceActivity.this);
                        break;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the cropper, which ends in onPhotoCropped or onFailed.
        sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
    }

    /**
     * The order here fixes the wheel positions that journalCityPos indexes; the ids are sent as
     * city, and "-1" for the last entry is non-empty, so it passes the city check.
     */
    private void initCitySpinner() {
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("3", "石家庄市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("4", "唐山市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("5", "秦皇岛市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("6", "邯郸市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("7", "邢台市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("8", "保定市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("9", "张家口市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("10", "承德市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("11", "沧州市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("12", "廊坊市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("13", "衡水市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("345", "雄安新区"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("346", "辛集市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("347", "定州市"));
        mCityList.add(new ApplyJournalistObj.ReporterTypesBean("-1", "其他"));
    }

    /**
     * Rebuilds the wheel dialog on each open and reopens it on the previous choice, or on the
     * first city when none was chosen.
     */
    private void showJournalCityDlg() {
        if (isFinishing()) {
            return;
        }
        if (null == mCityList) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (ApplyJournalistObj.ReporterTypesBean bean : mCityList) {
            list.add(bean.getTypeDes());
        }
        mJournalCityDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                journalCityPos = position;
                // Bounds check before reading the list, since the position comes from the dialog.
                if (journalCityPos < mCityList.size()) {
                    tv_city.setText(mCityList.get(journalCityPos).getTypeDes());
                }
            }
        });
        mJournalCityDlg.setData(list);
        // Only sets where the wheel starts; tv_city and journalCityPos change only when onSelect
        // fires.
        if (journalCityPos >= 0) {
            mJournalCityDlg.setSelectedPosition(journalCityPos);
        } else {
            mJournalCityDlg.setSelectedPosition(0);
        }
        mJournalCityDlg.show();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same confirmation as the title bar button.
        doLeftButtonEvent();
    }

    @Override
    protected void doLeftButtonEvent() {
        canShowExitDlg = true;
        // Stops a second dialog from stacking when back is pressed again while one is open.
        if (null != mExitDlg && mExitDlg.isShowing()) {
            return;
        }
        mExitDlg = new MessageDialog.Builder(CertificateIntelligenceActivity.this).setMessage("是否确认退出？").setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing happens only on confirm; cancel just lets the dialog close.
                CertificateIntelligenceActivity.this.finish();
            }
        }).create();
        mExitDlg.show();
    }

    /**
     * Set only by the date picker; submit rejects the form while it is empty.
     */
    private String selectBirthDay = "";

    /**
     * Reads the form, checks it, builds the JSON payload and posts it; any failed check shows a
     * toast and returns before any request is made.
     */
    private void submit() {
        // 真实姓名  phone  城市  出生年月日  免冠照
        String truthName = et_real_name.getText().toString().trim();
        String phone = et_phone_number.getText().toString().trim();
        String typeId = "";
        // Maps the wheel index to a city id, leaving typeId empty when no valid city is chosen.
        if (journalCityPos >= 0 && journalCityPos < mCityList.size()) {
            ApplyJournalistObj.ReporterTypesBean typeBean = mCityList.get(journalCityPos);
            if (typeBean != null) {
                typeId = typeBean.getTypeId();
            }
        }
        // Checks run in this order, so only the first missing field is reported: phone, name,
        // birth date, city, then phone length and format.
        if (CommonAppUtil.isEmpty(phone)) {
            ToastTool.showToast("请填写手机号");
            return;
        }
        if (CommonAppUtil.isEmpty(truthName)) {
            ToastTool.showToast("请填写姓名");
            return;
        }

        if (CommonAppUtil.isEmpty(selectBirthDay)) {
            ToastTool.showToast("请填写出生年月");
            return;
        }
        if (CommonAppUtil.isEmpty(typeId)) {
            ToastTool.showToast("请选择城市");
            return;
        }

        // A phone shorter than 11 characters is rejected before CommonAppUtil.isMobile runs.
        if (phone.length() < 11) {
            ToastTool.showToast("请填写正确的手机号");
            return;
        }
        if (!CommonAppUtil.isMobile(phone)) {
            ToastTool.showToast("请填写正确的手机号");
            return;
        }
        // coverImg goes in unchanged, so it is empty unless an upload succeeded; there is no check
        // for a photo.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", MyApplication.getUserId_2());
            json.put("realName", truthName);
            json.put("tel", phone);
            json.put("birthDate", selectBirthDay);
            json.put("city", typeId);
            json.put("bgImg", coverImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is turned into a request body and encrypted with RSAUtil's public key before
        // being passed to applyToAddV.
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject root, String jsonStr) {
                try {
                    // Success is the string code "200"; any other code shows the server's message
                    // and keeps the form open.
                    if (TextUtils.equals(root.getString("code"), "200")) {
                        ToastTool.showToast("提交成功，等待审核");
                        // Tells other screens that an application was sent, before this one
                        // closes.
                        EventBus.getDefault().post(new EnterIntelligenceInfoEvent());
                        CertificateIntelligenceActivity.this.finish();
                    } else {
                        ToastTool.showToast(root.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String errorCode) {
            }

        }).create().excute(HttpManagerUtil.createMSService(UserService.class).applyToAddV(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(json))));
    }

    /**
     * Opens a wheel date picker limited to the last hundred years up to today, and saves the
     * picked value as the birth date.
     */
    private void showChooseAgeDialog() {
        // Used only when DateUtils.getCurrentYear() cannot be parsed as an integer.
        int endYear = 2019;
        try {
            endYear = Integer.parseInt(DateUtils.getCurrentYear());
        } catch (Exception e) {
        }
        Calendar calendarDate = Calendar.getInstance();
        // Calendar.MONTH starts at zero, hence the +1 below, so the range end is today's calendar
        // month.
        int year = calendarDate.get(Calendar.YEAR);
        int month = calendarDate.get(Calendar.MONTH) + 1;
        int day = calendarDate.get(Calendar.DATE);

        final DatePicker picker = new DatePicker(CertificateIntelligenceActivity.this);
        picker.setCycleDisable(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopPadding(ConvertUtils.toPx(CertificateIntelligenceActivity.this, 20));
        // The range starts on January 1 of the year one hundred years before the parsed current
        // year.
        endYear -= 100;
        picker.setRangeStart(endYear, 1, 1);//开始年月
        picker.setRangeEnd(year, month, day);//结束年月
        // The wheel opens on this default until a date has been picked, then on the saved birth
        // date.
        String firstValue = "1990-01-01";
        if (!TextUtils.isEmpty(selectBirthDay)) {
            firstValue = selectBirthDay;
        }
        // Split on '-' only after JudgeDate accepts the yyyy-MM-dd pattern, so indexes 0 to 2
        // exist before Integer.valueOf reads them.
        if (JudgeDate.isDate(firstValue, "yyyy-MM-dd")) {
            String yearFirst = firstValue.split("-")[0];
            String monthFirst = firstValue.split("-")[1];
            String dayFirst = firstValue.split("-")[2];
            Logger.i(Integer.valueOf(yearFirst) + "-" + Integer.valueOf(monthFirst) + "-" + Integer.valueOf(dayFirst));
            picker.setSelectedItem(Integer.valueOf(yearFirst), Integer.valueOf(monthFirst), Integer.valueOf(dayFirst));
        }
        picker.setTopLineVisible(false);
        picker.setTopPadding(16);
        picker.setPressedTextColor(getResources().getColor(R.color.light_black));
        picker.setDividerConfig(null);
        //顶部条的高度
        picker.setTopHeight(44);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        //监听选择器事件并在这里处理
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's year, month and day strings are joined with '-' and sent unchanged
                // as birthDate.
                String str = year + "-" + month + "-" + day;
                selectBirthDay = str;
                tv_birthday.setText(str);
            }
        });
        // While the wheels move, the title shows the date being formed; only onDatePicked saves
        // it.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.setAnimationStyle(R.style.pop_window_bottom_anim);
        picker.show();
    }
}

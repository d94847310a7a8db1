/*
 * Runs a two-mode application screen where the user fills in and submits, or edits, one of two
 * applicant profiles; enterType (1 or 2) picks which form is shown and which fields, picker
 * positions and image URLs are used. On start only the type 1 profile is fetched, and the type 2
 * profile is fetched the first time the user switches to it. An image goes through these steps: a
 * click sets imgSelectType, the cropper callback stores a local Uri and path, compressImage runs
 * on a worker thread, and the handler starts uploadImageToQinu. The upload result is then routed
 * back through the handler into the head or card URL of the active form. apply() checks the
 * visible form, then posts it, and the screen closes once the server returns rc "0".
 */
package com.project.module_home.journalist.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ApplyJournalistObj;
import com.project.common.obj.EnterReporterUnitObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.common.view.dialog.BottomWheelDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.widget.dialog.ImgUploadDialog;
import com.project.module_home.R;
import com.project.module_home.journalist.bean.QccupationDetailObj;
import com.qw.soul.permission.bean.Permission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻纵览
 */
@Route(path = "/module_home/JournalistEnterActivity")
public class JournalistEnterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views bound by ButterKnife in initView(Bundle); they are null until ButterKnife.bind runs,
     * so the private initView must come after it.
     */
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_self_introduction)
    EditText etSelfIntrduction;
    @BindView(R.id.et_self_sign)
    EditText etSelfSign;
    @BindView(R.id.iv_repoter_card)
    ImageView ivRepoterCard;
    @BindView(R.id.btn_apply)
    TextView btnApply;


    private ImgUploadDialog dialog_choose_img_way; //选择图片途径对话框
    private MessageDialog mErrorMsgDlg;  //图片违规提示类

    /**
     * Message codes for the handler below. PIC_UPLOAD_FAILED and PIC_UPLOAD_REVIEW open an error
     * dialog, PIC_UPLOAD_FAIL closes the loading dialog, shows a toast and clears the preview, and
     * PIC_COMPRESS_SUCCESS starts the upload.
     */
    private static final int PIC_UPLOAD_SUCCESS = 6;  //上传成功
    private static final int PIC_UPLOAD_FAILED = 7;  //上传失败
    private static final int PIC_UPLOAD_REVIEW = 8;  //审核失败
    private static final int PIC_UPLOAD_FAIL = 9;  //图片上传失败
    private static final int PIC_COMPRESS_SUCCESS = 3;  //压缩成功

    /**
     * Remote image URLs for the type 1 form. They are filled by a successful upload or by prefill
     * from the saved profile, and they are sent as-is by apply(), so an empty string goes out when
     * neither has happened.
     */
    private String headImg = "";
    private String cardImg = "";
    /**
     * Either "headImg" or "cardImg", set in onClick before the chooser opens. The cropper callback
     * and the handler read it later to decide which image slot a result belongs to.
     */
    private String imgSelectType = "";
    /**
     * Remote image URLs for the type 2 form, the counterparts of headImg and cardImg, selected
     * when enterType is not 1.
     */
    private String ydHeadImg = "";
    private String ydCardImg = "";
    /**
     * Local cropped-image Uris, one per form and slot. They are kept so the preview is set from
     * the local file only after the upload has succeeded.
     */
    private Uri localJournalPortaitImg; //记者头像
    private Uri localJournalIdentifyImg; //记者证照片
    private Uri localYidianPortaitImg; //纵览头像
    private Uri localYidianIdentifyImg; //纵览证照片
    private SysPhotoCropper sysPhotoCropper;
    private LoadingDialog loadingDialog;
    /**
     * Fixed city list built in initCitySpinner and shared by both forms; both city positions index
     * into it.
     */
    private ArrayList<ApplyJournalistObj.ReporterTypesBean> mCityList;
    private BottomWheelDialog mJournalUnitDlg; //记者单位选择器
    private BottomWheelDialog mJournalTypeDlg;    //记者类型选择器
    private BottomWheelDialog mJournalCityDlg;     //记者城市选择器
    private BottomWheelDialog mYdQuestionUnitDlg;    //纵览问政单位选择器
    private BottomWheelDialog mYdQuestionTypeDlg;   //纵览问政类型选择器
    private BottomWheelDialog mYdQuestionCityDlg;      //纵览问政城市选择器
    /**
     * Only 1 and any other value are told apart in most branches: 1 selects the type 1 fields, and
     * anything else selects the type 2 fields.
     */
    private int enterType = 1;    //申请类型1：记者 2：纵览问政
    private LinearLayout enter_journalist_lay;  //记者入驻布局
    private ImageView journalist_image; //记者入驻选择按钮
    private ImageView yidian_question_image; //纵览问政选择按钮
    private LinearLayout journalist_btn_lay;  //记者按钮
    private LinearLayout yidian_question_btn_lay;     //纵览按钮
    private LinearLayout enter_yidian_question_lay;   //纵览问政布局

    private RelativeLayout rl_select_newspaper_lay;  //记者单位选择布局
    private RelativeLayout rl_select_yidian_lay;     //纵览单位选择布局
    private TextView tv_newspaper;                   //记者单位显示
    private TextView tv_yidian;                       //纵览单位显示
    private EditText et_yd_question_name;     //纵览问政姓名输入框
    private EditText et_yd_question_phone;     //纵览问政手机输入框
    private EditText et_yd_question_unit;     //纵览问政所在单位/地区输入框
    private RelativeLayout rl_yd_question_select_type;    //纵览问政类型选择布局
    private RelativeLayout rl_yd_question_select_city;     //纵览问政城市选择布局
    private TextView tv_yd_question_type;                   //纵览问政类型显示
    private TextView tv_yd_question_city;                   //纵览问政城市显示
    private EditText et_yd_question_self_intrduction;    //纵览问政自我介绍输入框
    private EditText et_yd_question_self_sign;              //纵览问政个性签名输入框
    private RelativeLayout rl_yd_question_head_img;     //纵览问政头像选择布局
    private RelativeLayout rl_yd_question_repoter_card;     //纵览问政记者证选择布局
    private ImageView iv_yd_question_head_img;              //纵览问政头像显示
    private ImageView iv_yd_question_repoter_card;          //纵览问政记者证显示
    private RelativeLayout rl_select_city;           //城市选择布局
    private TextView tv_city;                        //城市显示
    /**
     * Stays null until the type 1 fetch succeeds; onClick uses null to decide whether to fetch
     * again when switching back to this mode.
     */
    private ApplyJournalistObj mJournalObj;         //申请记者返回对象
    private ApplyJournalistObj mYdQuestionObj;          //申请纵览问政返回对象
    /**
     * -1 means nothing chosen. apply() turns any index outside its list into an empty id, and that
     * fails validation with a toast.
     */
    private int journalUnitPos = -1, journalTypePos = -1, journalCityPos = -1; //记者单位，记者类型，记者城市选择器对应的位置
    private List<EnterReporterUnitObj> mJournalUnitList = new ArrayList(); //记者单位分类集合
    private List<ApplyJournalistObj.ReporterTypesBean> mJournalTypeList = new ArrayList(); //记者类型分类集合
    @BindView(R.id.rl_select_type)
    RelativeLayout rlSelectType; //记者类型选择布局
    private List<EnterReporterUnitObj> mYdQuestionUnitList = new ArrayList(); //纵览问政单位分类集合
    private List<ApplyJournalistObj.ReporterTypesBean> mYdQuestionTypeList = new ArrayList(); //纵览问政类型分类集合
    /**
     * Same meaning as the type 1 positions; ydQuestionTypePos is reset to -1 whenever a different
     * type 2 unit is picked.
     */
    private int ydQuestionTypePos = -1, ydQuestionUnitPos = -1, ydQuestionCityPos = -1; //纵览问政类型，单位，城市选择器对应的位置
    /**
     * Filesystem path of the last cropped image, written by the cropper callback and read by
     * compressImage.
     */
    private String path = "";
    /**
     * Holds the compressed cache path after compressImage, then the remote URL after a successful
     * upload; it is used for both head and card images.
     */
    private String headImgUrl;
    /**
     * One uploader instance is reused, and uploadImageToQinu replaces its listener on every call.
     */
    private QinuUtil qinu = new QinuUtil();
    /**
     * Created with the no-argument constructor during construction on the main thread, so it is
     * bound to the main looper and worker threads can post UI updates through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The URL arrives in msg.obj. The target view and field are chosen from
                // imgSelectType and enterType as they are when the message is handled, not as they
                // were when the upload began.
                case PIC_UPLOAD_SUCCESS:  //上传成功
                    String url = (String) msg.obj;
                    // Skips view updates once the activity is closing, so a late upload result is
                    // dropped instead of touching a finishing screen.
                    if (!isFinishing()) {
                        // Example: enterType 2 with imgSelectType "headImg" shows
                        // localYidianPortaitImg and stores the URL in ydHeadImg.
                        if ("headImg".equals(imgSelectType)) {
                            if (enterType == 1) {
                                ivHeadImg.setImageURI(localJournalPortaitImg);
                                headImg = url;
                            } else {
                                iv_yd_question_head_img.setImageURI(localYidianPortaitImg);
                                ydHeadImg = url;
                            }
                        } else if ("cardImg".equals(imgSelectType)) {
                            if (enterType == 1) {
                                ivRepoterCard.setImageURI(localJournalIdentifyImg);
                                cardImg = url;
                            } else {
                                iv_yd_question_repoter_card.setImageURI(localYidianIdentifyImg);
                                ydCardImg = url;
                            }
                        }
                    }
                    break;
                // Posted only by checkImage when the check's suggestion is not "pass".
                case PIC_UPLOAD_REVIEW: //审核失败
                    showErrorMsgDlg("上传图片违规请重新上传");
                    break;
                case PIC_UPLOAD_FAILED: //上传失败
                    showErrorMsgDlg("上传失败请重新上传");
                    break;
                // Compression has finished on the worker thread; the upload is started here so it
                // begins on the main thread.
                case PIC_COMPRESS_SUCCESS:  //压缩成功
                    uploadImageToQinu();
                    break;
                // Sent by compressImage on an exception or by the upload listener on a non-"0"
                // result; it clears only the preview of the slot currently selected.
                case PIC_UPLOAD_FAIL:  //上传图片失败
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastTool.showToast("图片上传失败");
                    if ("headImg".equals(imgSelectType)) {
                        if (enterType == 1) {
                            ivHeadImg.setImageURI(null);
                        } else {
                            iv_yd_question_head_img.setImageURI(null);
                        }
                    } else if ("cardImg".equals(imgSelectType)) {
                        if (enterType == 1) {
                            ivRepoterCard.setImageURI(null);
                        } else {
                            iv_yd_question_repoter_card.setImageURI(null);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_journalist_enter;
    }

    /**
     * ButterKnife.bind must run before the private initView, which sets click listeners on bound
     * views. mCityList must exist before initCitySpinner fills it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setBack();
        setTitle("入驻纵览");
        mCityList = new ArrayList<>();
        initView();
    }

    /**
     * 初始化页面控件
     */
    private void initView() {
        // Views that are not ButterKnife-bound are looked up by hand here; the two form layouts
        // and the two mode buttons are among them.
        enter_journalist_lay = (LinearLayout) findViewById(R.id.enter_journalist_lay);
        enter_yidian_question_lay = (LinearLayout) findViewById(R.id.enter_yidian_question_lay);
        journalist_btn_lay = (LinearLayout) findViewById(R.id.journalist_btn_lay);
        yidian_question_btn_lay = (LinearLayout) findViewById(R.id.yidian_question_btn_lay);
        journalist_image = (ImageView) findViewById(R.id.journalist_image);
        yidian_question_image = (ImageView) findViewById(R.id.yidian_question_image);
        rl_select_city = (RelativeLayout) findViewById(R.id.rl_select_city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        rl_select_newspaper_lay = (RelativeLayout) findViewById(R.id.rl_select_newspaper_lay);
        tv_newspaper = (TextView) findViewById(R.id.tv_newspaper);
        rl_select_yidian_lay = (RelativeLayout) findViewById(R.id.rl_select_yidian_lay);
        tv_yidian = (TextView) findViewById(R.id.tv_yidian);
        et_yd_question_name = (EditText) findViewById(R.id.et_yd_question_name);
        et_yd_question_phone = (EditText) findViewById(R.id.et_yd_question_phone);
        et_yd_question_unit = (EditText) findViewById(R.id.et_yd_question_unit);
        rl_yd_question_select_type = (RelativeLayout) findViewById(R.id.rl_yd_question_select_type);
        rl_yd_question_select_city = (RelativeLayout) findViewById(R.id.rl_yd_question_select_city);
        tv_yd_question_type = (TextView) findViewById(R.id.tv_yd_question_type);
        tv_yd_question_city = (TextView) findViewById(R.id.tv_yd_question_city);
        et_yd_question_self_sign = (EditText) findViewById(R.id.et_yd_question_self_sign);
        et_yd_question_self_intrduction = (EditText) findViewById(R.id.et_yd_question_self_intrduction);
        rl_yd_question_head_img = (RelativeLayout) findViewById(R.id.rl_yd_question_head_img);
        iv_yd_question_head_img = (ImageView) findViewById(R.id.iv_yd_question_head_img);
        rl_yd_question_repoter_card = (RelativeLayout) findViewById(R.id.rl_yd_question_repoter_card);
        iv_yd_question_repoter_card = (ImageView) findViewById(R.id.iv_yd_question_repoter_card);
        // Every clickable control routes to this activity's onClick, which dispatches on the view
        // id.
        rl_select_city.setOnClickListener(this);
        rl_select_newspaper_lay.setOnClickListener(this);
        rlSelectType.setOnClickListener(this);
        ivHeadImg.setOnClickListener(this);
        ivRepoterCard.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        iv_yd_question_head_img.setOnClickListener(this);
        iv_yd_question_repoter_card.setOnClickListener(this);
        journalist_btn_lay.setOnClickListener(this);
        yidian_question_btn_lay.setOnClickListener(this);
        rl_yd_question_select_type.setOnClickListener(this);
        rl_yd_question_select_city.setOnClickListener(this);
        rl_select_yidian_lay.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        // The cropper reports through this callback after onActivityResult forwards the result to
        // it.
        sysPhotoCropper = new SysPhotoCropper(this, new PhotoCropCallBack() {
            @Override
            public void onFailed(String message) {
                ToastTool.showToast(message);
            }

            @Override
            public void onPhotoCropped(Uri uri) {
                // Stores the Uri in one of four fields chosen by imgSelectType and enterType; the
                // handler shows that same field once the upload succeeds.
                if ("headImg".equals(imgSelectType)) {
                    if (enterType == 1) {
                        localJournalPortaitImg = uri;
                    } else {
                        localYidianPortaitImg = uri;
                    }
                } else if ("cardImg".equals(imgSelectType)) {
                    if (enterType == 1) {
                        localJournalIdentifyImg = uri;
                    } else {
                        localYidianIdentifyImg = uri;
                    }
                }
                // The loading dialog opens here and is closed by the upload listener or by the
                // PIC_UPLOAD_FAIL branch.
                loadingDialog.show();
                if (uri != null) {
                    path = uri.getPath();
                    compressImage();
                }
            }
        });

        // The city list has to be filled before the profile response arrives, because prefill
        // matches the saved city id against it.
        initCitySpinner();

        // Only the type 1 profile is requested at start; the type 2 profile is requested lazily
        // from onClick.
        getJounalData();
    }

    /**
     * 城市下拉框
     */
    private void initCitySpinner() {
        // Each entry is built as (id, label). The id is what apply() sends as "city" and what
        // prefill compares with the saved city; the label is what the pickers display.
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
    }

    /**
     * 获得纵览问政信息
     */
    private void getYdQuestionData() {
        // Request body carries the user token and type "2"; it hits the same info endpoint as
        // getJounalData, which sends type "1".
        final JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("token", token);
            object.put("type", "2"); //1：记者  2：纵览问政
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String des) {
                        // If "rc" is missing, returnCode stays null and TextUtils.equals(null,
                        // "0") is false, so the response is ignored.
                        String returnCode = null;
                        try {
                            returnCode = obj.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(returnCode, "0")) {
                            Log.i("getReportTypeList", "" + obj.toString());
                            // The string returned by GsonTools.removeBeanInfo is parsed into
                            // ApplyJournalistObj; an empty result leaves mYdQuestionObj unchanged.
                            String result = GsonTools.removeBeanInfo(obj);
                            if (!CommonAppUtil.isEmpty(result)) {
                                mYdQuestionObj = GsonTools.changeGsonToBean(result, ApplyJournalistObj.class);
                                if (mYdQuestionObj != null) {
                                    // Each list is replaced only when the response contains it, so
                                    // an absent list keeps whatever was loaded before.
                                    if (mYdQuestionObj.getReporterTypes() != null) {//类型
                                        mYdQuestionTypeList.clear();
                                        mYdQuestionTypeList.addAll(mYdQuestionObj.getReporterTypes());
                                    }
                                    if (mYdQuestionObj.getCategory() != null) {//单位
                                        mYdQuestionUnitList.clear();
                                        mYdQuestionUnitList.addAll(mYdQuestionObj.getCategory());
                                    }
                                    //姓名不为空说明已申请过，回显已有信息
                                    if (!CommonAppUtil.isEmpty(mYdQuestionObj.getReporterName())) {
                                        String unitId = mYdQuestionObj.getReporterUnitId();
                                        String editType = mYdQuestionObj.getReporterType();
                                        String editCity = mYdQuestionObj.getCity();
                                        et_yd_question_name.setText(mYdQuestionObj.getReporterName());//真实名字
                                        et_yd_question_phone.setText(mYdQuestionObj.getMobile());
                                        et_yd_question_unit.setText(mYdQuestionObj.getUnit());//单位
                                        et_yd_question_self_intrduction.setText(mYdQuestionObj.getSelfIntrduction());//自我介绍
                                        et_yd_question_self_sign.setText(mYdQuestionObj.getSignature());//签名
                                        // Setting ydHeadImg to the saved URL lets the user
                                        // resubmit without uploading again, since apply() sends
                                        // this field directly.
                                        if (!CommonAppUtil.isEmpty(mYdQuestionObj.getHeadImg())) {
                                            Glide.with(JournalistEnterActivity.this).load(mYdQuestionObj.getHeadImg()).into(iv_yd_question_head_img);
                                            ydHeadImg = mYdQuestionObj.getHeadImg();
                                        }
                                        if (!CommonAppUtil.isEmpty(mYdQuestionObj.getReporterCard())) {
                                            ydCardImg = mYdQuestionObj.getReporterCard();
                                            Glide.with(JournalistEnterActivity.this).load(mYdQuestionObj.getReporterCard()).into(iv_yd_question_repoter_card);
                                        }
                                        // A non-empty saved name switches the button label to the
                                        // edit wording; otherwise the apply wording is set.
                                        btnApply.setText("修改");
                                        // Maps the saved unit id to a picker index. If no unit
                                        // matches, ydQuestionUnitPos stays -1 and apply() asks the
                                        // user to choose one.
                                        for (int i = 0; i < mYdQuestionUnitList.size(); i++) {
                                            String unitId_s = mYdQuestionUnitList.get(i).getUnit_id();
                                            if (unitId_s != null && unitId_s.equals(unitId)) {
                                                ydQuestionUnitPos = i;
                                                tv_yidian.setTextColor(getResources().getColor(R.color.text_black_v7));
                                                tv_yidian.setText(mYdQuestionUnitList.get(i).getUnit());
                                                break;
                                            }

                                        }
                                        // Same matching for the saved type id; the first match
                                        // wins and the loop stops.
                                        for (int i = 0; i < mYdQuestionTypeList.size(); i++) {
                                            String typeId_s = mYdQuestionTypeList.get(i).getTypeId();
                                            if (typeId_s != null && typeId_s.equals(editType)) {
                                                ydQuestionTypePos = i;
                                                tv_yd_question_type.setText(mYdQuestionTypeList.get(i).getTypeDes());
                                                break;
                                            }

                                        }
                                        // The saved city id is matched against the local city
                                        // list, for example a saved "8" selects the entry built
                                        // with "8".
                                        for (int i = 0; i < mCityList.size(); i++) {
                                            String typeId_s = mCityList.get(i).getTypeId();
                                            if (typeId_s != null && typeId_s.equals(editCity)) {
                                                ydQuestionCityPos = i;
                                                tv_yd_question_city.setText(mCityList.get(i).getTypeDes());
                                                break;
                                            }
                                        }
                                    } else {
                                        btnApply.setText("申请认证");
                                    }
                                }
                            }
                        }
                    }

                    // Failures are ignored, so mYdQuestionObj stays null and the next switch into
                    // this mode fetches again.
                    @Override
                    public void onError(Exception e, String des) {

                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class).applyTojournalistInfo(HttpUtil.getRequestBody(object)));
    }

    /**
     * 获得记者信息
     */
    private void getJounalData() {
        // Type 1 counterpart of getYdQuestionData: the same request shape with type "1", and it
        // fills the type 1 fields, lists and positions.
        final JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("token", token);
            object.put("type", "1"); //1：记者  2：纵览问政
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String des) {
                        String returnCode = null;
                        try {
                            returnCode = obj.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only rc "0" is processed; any other code or a missing rc leaves the form
                        // as it is.
                        if (TextUtils.equals(returnCode, "0")) {
                            Log.i("getReportTypeList", "" + obj.toString());
                            String result = GsonTools.removeBeanInfo(obj);
                            if (!CommonAppUtil.isEmpty(result)) {
                                mJournalObj = GsonTools.changeGsonToBean(result, ApplyJournalistObj.class);
                                if (mJournalObj != null) {
                                    if (mJournalObj.getReporterTypes() != null) {//类型
                                        mJournalTypeList.clear();
                                        mJournalTypeList.addAll(mJournalObj.getReporterTypes());
                                    }
                                    if (mJournalObj.getCategory() != null) {//单位
                                        mJournalUnitList.clear();
                                        mJournalUnitList.addAll(mJournalObj.getCategory());
                                    }
                                    //姓名不为空说明已申请过，回显已有信息
                                    if (!CommonAppUtil.isEmpty(mJournalObj.getReporterName())) {
                                        String unitId = mJournalObj.getReporterUnitId();
                                        String editType = mJournalObj.getReporterType();
                                        String editCity = mJournalObj.getCity();
                                        etName.setText(mJournalObj.getReporterName());//真实名字
                                        etPhone.setText(mJournalObj.getMobile());
                                        etUnit.setText(mJournalObj.getUnit());//单位
                                        etSelfIntrduction.setText(mJournalObj.getSelfIntrduction());//自我介绍
                                        etSelfSign.setText(mJournalObj.getSignature());//签名
                                        // Saving the remote URLs here means an edit without new
                                        // images resends the existing ones.
                                        if (!CommonAppUtil.isEmpty(mJournalObj.getHeadImg())) {
                                            Glide.with(JournalistEnterActivity.this).load(mJournalObj.getHeadImg()).into(ivHeadImg);
                                            headImg = mJournalObj.getHeadImg();
                                        }
                                        if (!CommonAppUtil.isEmpty(mJournalObj.getReporterCard())) {
                                            cardImg = mJournalObj.getReporterCard();
                                            Glide.with(JournalistEnterActivity.this).load(mJournalObj.getReporterCard()).into(ivRepoterCard);
                                        }
                                        btnApply.setText("修改");
                                        // Unit, type and city ids are turned into picker positions
                                        // by linear search; an id with no match leaves the
                                        // position at -1.
                                        for (int i = 0; i < mJournalUnitList.size(); i++) {
                                            String unitId_s = mJournalUnitList.get(i).getUnit_id();
                                            if (unitId_s != null && unitId_s.equals(unitId)) {
                                                journalUnitPos = i;
                                                tv_newspaper.setTextColor(getResources().getColor(R.color.text_black_v7));
                                                tv_newspaper.setText(mJournalUnitList.get(i).getUnit());
                                                break;
                                            }

                                        }
                                        for (int i = 0; i < mJournalTypeList.size(); i++) {
                                            String typeId_s = mJournalTypeList.get(i).getTypeId();
                                            if (typeId_s != null && typeId_s.equals(editType)) {
                                                journalTypePos = i;
                                                tvType.setText(mJournalTypeList.get(i).getTypeDes());
                                                break;
                                            }

                                        }
                                        for (int i = 0; i < mCityList.size(); i++) {
                                            String typeId_s = mCityList.get(i).getTypeId();
                                            if (typeId_s != null && typeId_s.equals(editCity)) {
                                                journalCityPos = i;
                                                tv_city.setText(mCityList.get(i).getTypeDes());
                                                break;
                                            }
                                        }
                                    } else {
                                        btnApply.setText("申请认证");
                                    }
                                }
                            }
                        }
                    }


                    // Network errors leave mJournalObj null, so switching back to this mode
                    // triggers a new fetch.
                    @Override
                    public void onError(Exception e, String des) {

                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class).applyTojournalistInfo(HttpUtil.getRequestBody(object)));
    }

    /**
     * Reads the active form, turns picker positions into ids, validates, then posts. The first
     * failed check shows a toast and returns before any request is made; images are not validated.
     */
    private void apply() {
        final JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        //区分记者和纵览问政的申请
        if (enterType == 1) {//申请记者
            String phone = etPhone.getText().toString().trim();
            String name = etName.getText().toString().trim();
            String unit = etUnit.getText().toString().trim();
            String reporter_model = "";//单位id
            // The bounds check turns a -1 or stale index into "", which the first validation
            // reports as missing.
            if (journalUnitPos >= 0 && journalUnitPos < mJournalUnitList.size() && mJournalUnitList.get(journalUnitPos) != null) {
                reporter_model = mJournalUnitList.get(journalUnitPos).getUnit_id();
            }

            String reporterType = "";//记者类型id
            if (journalTypePos >= 0 && journalTypePos < mJournalTypeList.size()) {
                ApplyJournalistObj.ReporterTypesBean typeItem = mJournalTypeList.get(journalTypePos);
                if (typeItem != null) {
                    reporterType = typeItem.getTypeId();
                }
            }

            String city = "";//城市id
            if (journalCityPos >= 0 && journalCityPos < mCityList.size()) {
                ApplyJournalistObj.ReporterTypesBean cityItem = mCityList.get(journalCityPos);
                if (cityItem != null) {
                    city = cityItem.getTypeId();
                }
            }

            String selfIntroduction = etSelfIntrduction.getText().toString().trim();
            String selfSign = etSelfSign.getText().toString().trim();
            // Checks run in a fixed order: unit, phone, name, unit text, type, city, introduction,
            // signature, then introduction length. Only the first failure is shown.
            if (CommonAppUtil.isEmpty(reporter_model)) {
                ToastTool.showToast("请选择所属报纸");
                return;
            }
            if (CommonAppUtil.isEmpty(phone)) {
                ToastTool.showToast("请填写手机号");
                return;
            }
            if (CommonAppUtil.isEmpty(name)) {
                ToastTool.showToast("请填写姓名");
                return;
            }
            if (CommonAppUtil.isEmpty(unit)) {
                ToastTool.showToast("请填写所在单位");
                return;
            }
            if (CommonAppUtil.isEmpty(reporterType)) {
                ToastTool.showToast("请选择记者类型");
                return;
            }
            if (CommonAppUtil.isEmpty(city)) {
                ToastTool.showToast("请选择城市");
                return;
            }
            if (CommonAppUtil.isEmpty(selfIntroduction)) {
                ToastTool.showToast("请填写自我介绍");
                return;
            }
            if (CommonAppUtil.isEmpty(selfSign)) {
                ToastTool.showToast("请填写个性签名");
                return;
            }
            // Length is counted in UTF-16 units after trimming: 49 characters fails and 50 passes.
            if (selfIntroduction.length() < 50) {
                ToastTool.showToast("自我介绍不能少于50字");
                return;
            }
            try {
                object.put("token", token);
                object.put("mobile", phone);
                object.put("reporterName", name);
                object.put("unit", unit);
                object.put("reporterType", reporterType);
                object.put("city", city);
                object.put("signature", selfSign);
                object.put("selfIntrduction", selfIntroduction);
                // Sends the type 1 image URLs, which may be "" when nothing was uploaded or
                // prefilled.
                object.put("headImg", headImg);
                object.put("reporterCard", cardImg);
                // The selected unit id is sent under the key "reporter_model".
                object.put("reporter_model", reporter_model);
                object.put("type", "1"); //1：记者  2：纵览问政
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {//申请纵览问政
            // Type 2 branch: the same checks and keys as above, but it reads the type 2 views,
            // positions, lists and image URLs and sends type "2".
            String phone = et_yd_question_phone.getText().toString().trim();
            String name = et_yd_question_name.getText().toString().trim();
            String unit = et_yd_question_unit.getText().toString().trim();
            String reporter_model = "";//单位id
            if (ydQuestionUnitPos >= 0 && ydQuestionUnitPos < mYdQuestionUnitList.size() && mYdQuestionUnitList.get(ydQuestionUnitPos) != null) {
                reporter_model = mYdQuestionUnitList.get(ydQuestionUnitPos).getUnit_id();
            }

            String reporterType = "";//类型id
            if (ydQuestionTypePos >= 0 && ydQuestionTypePos < mYdQuestionTypeList.size()) {
                ApplyJournalistObj.ReporterTypesBean typeItem = mYdQuestionTypeList.get(ydQuestionTypePos);
                if (typeItem != null) {
                    reporterType = typeItem.getTypeId();
                }
            }

            String city = "";//城市id
            if (ydQuestionCityPos >= 0 && ydQuestionCityPos < mCityList.size()) {
                ApplyJournalistObj.ReporterTypesBean cityItem = mCityList.get(ydQuestionCityPos);
                if (cityItem != null) {
                    city = cityItem.getTypeId();
                }
            }

            String selfIntroduction = et_yd_question_self_intrduction.getText().toString().trim();
            String selfSign = et_yd_question_self_sign.getText().toString().trim();
            // The unit prompt differs from the type 1 wording, but the check itself is the same.
            if (CommonAppUtil.isEmpty(reporter_model)) {
                ToastTool.showToast("请选择所属活动");
                return;
            }
            if (CommonAppUtil.isEmpty(phone)) {
                ToastTool.showToast("请填写手机号");
                return;
            }
            if (CommonAppUtil.isEmpty(name)) {
                ToastTool.showToast("请填写姓名");
                return;
            }
            if (CommonAppUtil.isEmpty(unit)) {
                ToastTool.showToast("请填写所在单位");
                return;
            }
            if (CommonAppUtil.isEmpty(reporterType)) {
                ToastTool.showToast("请选择类型");
                return;
            }
            if (CommonAppUtil.isEmpty(city)) {
                ToastTool.showToast("请选择城市");
                return;
            }
            if (CommonAppUtil.isEmpty(selfIntroduction)) {
                ToastTool.showToast("请填写自我介绍");
                return;
            }
            if (CommonAppUtil.isEmpty(selfSign)) {
                ToastTool.showToast("请填写个性签名");
                return;
            }
            if (selfIntroduction.length() < 50) {
                ToastTool.showToast("自我介绍不能少于50字");
                return;
            }
            try {
                object.put("token", token);
                object.put("mobile", phone);
                object.put("reporterName", name);
                object.put("unit", unit);
                object.put("reporterType", reporterType);
                object.put("city", city);
                object.put("signature", selfSign);
                object.put("selfIntrduction", selfIntroduction);
                object.put("headImg", ydHeadImg);
                object.put("reporterCard", ydCardImg);
                object.put("reporter_model", reporter_model);
                object.put("type", "2"); //1：记者  2：纵览问政
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String des) {
                        // desc stays "" if "des" is missing, since getString throws after rc has
                        // already been read.
                        String rc = null;
                        String desc = "";
                        try {
                            rc = obj.getString("rc");
                            desc = obj.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On rc "0" the screen closes; any other code shows the server's message.
                        if (TextUtils.equals(rc, "0")) {
                            ToastTool.showToast("提交成功，等待审核");
                            finish();
                        } else {
                            ToastTool.showToast(desc);
                        }
                    }

                    @Override
                    public void onError(Exception e, String des) {
                        // Transport failures show a fixed toast and keep the form open so the user
                        // can retry.
                        ToastTool.showToast("网络错误，提交失败");
                    }
                })
                .create();
        // Submission uses applyTojournalist, while loading uses applyTojournalistInfo.
        httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class).applyTojournalist(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two head-image views set the same imgSelectType, and so do the two card views; the
        // form is told apart later by enterType.
        if (id == R.id.iv_head_img) {
            imgSelectType = "headImg";
            showChooseImageDialog();
        } else if (id == R.id.iv_repoter_card) {
            imgSelectType = "cardImg";
            showChooseImageDialog();
        } else if (id == R.id.iv_yd_question_head_img) {  //纵览头像
            imgSelectType = "headImg";
            showChooseImageDialog();
        } else if (id == R.id.iv_yd_question_repoter_card) {   //纵览问政记者证
            imgSelectType = "cardImg";
            showChooseImageDialog();
        } else if (id == R.id.btn_apply) {  //申请
            apply();
        } else if (id == R.id.rl_select_newspaper_lay) {   //记者单位选择器
            showJournalUnitDlg();
        } else if (id == R.id.rl_select_type) { //记者类型选择器
            showJournalTypeDlg();
        } else if (id == R.id.rl_select_city) {  //记者城市选择器
            showJournalCityDlg();
        } else if (id == R.id.rl_select_yidian_lay) { //纵览问政单位选择器
            showYdQuestionUnitDlg();
        } else if (id == R.id.rl_yd_question_select_type) { //纵览问政类型选择器
            showYdQuestionTypeDlg();
        } else if (id == R.id.rl_yd_question_select_city) { //纵览问政城市选择器
            showYdQuestionCityDlg();
        } else if (id == R.id.journalist_btn_lay) {   //记者按钮
            // Acts only on a real mode change. Both form layouts stay alive, so typed input
            // survives switching, and the profile is fetched only if it has not loaded yet.
            if (enterType != 1) {
                enterType = 1;
                journalist_image.setImageResource(R.mipmap.icon_selected);
                yidian_question_image.setImageResource(R.mipmap.icon_unselect);
                enter_journalist_lay.setVisibility(View.VISIBLE);
                enter_yidian_question_lay.setVisibility(View.GONE);
                if (mJournalObj == null) {
                    getJounalData();
                }
            }
        } else if (id == R.id.yidian_question_btn_lay) {   //纵览问政按钮
            // Mirror of the branch above for mode 2, including the lazy first fetch of the type 2
            // profile.
            if (enterType != 2) {
                enterType = 2;
                journalist_image.setImageResource(R.mipmap.icon_unselect);
                yidian_question_image.setImageResource(R.mipmap.icon_selected);
                enter_journalist_lay.setVisibility(View.GONE);
                enter_yidian_question_lay.setVisibility(View.VISIBLE);
                if (mYdQuestionObj == null) {
                    getYdQuestionData();
                }
            }
        }
    }

    /**
     * 纵览问政城市选择器
     */
    private void showYdQuestionCityDlg() {
        // Builds a fresh picker on each open from the city labels and preselects the last choice,
        // or the first row when nothing is chosen.
        if (isFinishing()) {
            return;
        }
        if (mCityList == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (ApplyJournalistObj.ReporterTypesBean item : mCityList) {
            mList.add(item.getTypeDes());
        }
        mYdQuestionCityDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The position is stored without a change check, so picking the same city again is
                // harmless and simply redraws the label.
                ydQuestionCityPos = position;
                if (ydQuestionCityPos < mCityList.size()) {
                    tv_yd_question_city.setTextColor(getResources().getColor(R.color.text_black_v7));
                    tv_yd_question_city.setText(mCityList.get(ydQuestionCityPos).getTypeDes());
                }
            }
        });
        mYdQuestionCityDlg.setData(mList);
        if (ydQuestionCityPos >= 0) {
            mYdQuestionCityDlg.setSelectedPosition(ydQuestionCityPos);
        } else {
            mYdQuestionCityDlg.setSelectedPosition(0);
        }
        mYdQuestionCityDlg.show();
    }

    /**
     * 纵览问政类型选择器
     */
    private void showYdQuestionTypeDlg() {
        // The picker is built from mYdQuestionTypeList as it is at the moment of opening, which
        // getQccupationDetail may have replaced after a unit was picked.
        if (isFinishing()) {
            return;
        }
        if (mYdQuestionTypeList == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (ApplyJournalistObj.ReporterTypesBean item : mYdQuestionTypeList) {
            mList.add(item.getTypeDes());
        }
        mYdQuestionTypeDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Only a different position updates the label, so picking the same row again
                // changes nothing.
                if (ydQuestionTypePos != position) {
                    ydQuestionTypePos = position;
                    if (ydQuestionTypePos < mYdQuestionTypeList.size()) {
                        String type = mYdQuestionTypeList.get(position).getTypeDes();
                        tv_yd_question_type.setTextColor(getResources().getColor(R.color.text_black_v7));
                        tv_yd_question_type.setText(type);
                    }
                }
            }
        });
        mYdQuestionTypeDlg.setData(mList);
        if (ydQuestionTypePos >= 0) {
            mYdQuestionTypeDlg.setSelectedPosition(ydQuestionTypePos);
        } else {
            mYdQuestionTypeDlg.setSelectedPosition(0);
        }
        mYdQuestionTypeDlg.show();
    }

    /**
     * 纵览问政单位选择器
     */
    private void showYdQuestionUnitDlg() {
        if (isFinishing()) {
            return;
        }
        if (mYdQuestionUnitList == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (EnterReporterUnitObj item : mYdQuestionUnitList) {
            mList.add(item.getUnit());
        }
        // Picking a new unit clears the type choice: the type label turns into a light placeholder
        // built from the unit name, and the unit's types are requested. Until that reply arrives,
        // the type list still holds the previous entries.
        mYdQuestionUnitDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (ydQuestionUnitPos != position) {
                    ydQuestionUnitPos = position;
                    if (ydQuestionUnitPos < mYdQuestionUnitList.size()) {
                        String unit = mYdQuestionUnitList.get(position).getUnit();
                        tv_yidian.setTextColor(getResources().getColor(R.color.text_black_v7));
                        tv_yidian.setText(unit);
                        tv_yd_question_type.setTextColor(getResources().getColor(R.color.light_text));
                        tv_yd_question_type.setText(unit + "类型");
                        ydQuestionTypePos = -1;
                        // The reply to this request replaces mYdQuestionTypeList, so the next time
                        // the type picker opens it lists the new unit's types.
                        getQccupationDetail(mYdQuestionUnitList.get(position).getUnit_id());
                    }
                }
            }
        });
        mYdQuestionUnitDlg.setData(mList);
        if (ydQuestionUnitPos >= 0) {
            mYdQuestionUnitDlg.setSelectedPosition(ydQuestionUnitPos);
        } else {
            mYdQuestionUnitDlg.setSelectedPosition(0);
        }
        mYdQuestionUnitDlg.show();
    }


    /**
     * 记者单位选择器
     */
    private void showJournalUnitDlg() {
        if (isFinishing()) {
            return;
        }
        if (mJournalUnitList == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (EnterReporterUnitObj item : mJournalUnitList) {
            mList.add(item.getUnit());
        }
        // Unlike the type 2 unit picker, choosing a type 1 unit does not reset the type or reload
        // the type list.
        mJournalUnitDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (journalUnitPos != position) {
                    journalUnitPos = position;
                    Log.i("ReporterTypeSelection", "" + position);
                    if (journalUnitPos < mJournalUnitList.size()) {
                        String unit = mJournalUnitList.get(position).getUnit();
                        tv_newspaper.setTextColor(getResources().getColor(R.color.text_black_v7));
                        tv_newspaper.setText(unit);
                    }
                }
            }
        });
        mJournalUnitDlg.setData(mList);
        if (journalUnitPos >= 0) {
            mJournalUnitDlg.setSelectedPosition(journalUnitPos);
        } else {
            mJournalUnitDlg.setSelectedPosition(0);
        }
        mJournalUnitDlg.show();
    }

    /**
     * 记者类型选择器
     */
    private void showJournalTypeDlg() {
        if (isFinishing()) {
            return;
        }
        if (mJournalTypeList == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (ApplyJournalistObj.ReporterTypesBean item : mJournalTypeList) {
            mList.add(item.getTypeDes());
        }
        // The type list comes only from the type 1 profile response; it is empty if that fetch has
        // not succeeded.
        mJournalTypeDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                journalTypePos = position;
                if (journalTypePos < mJournalTypeList.size()) {
                    tvType.setTextColor(getResources().getColor(R.color.text_black_v7));
                    tvType.setText(mJournalTypeList.get(journalTypePos).getTypeDes());
                }
            }
        });
        mJournalTypeDlg.setData(mList);
        if (journalTypePos >= 0) {
            mJournalTypeDlg.setSelectedPosition(journalTypePos);
        } else {
            mJournalTypeDlg.setSelectedPosition(0);
        }
        mJournalTypeDlg.show();
    }

    /**
     * 记者城市选择器
     */
    private void showJournalCityDlg() {
        if (isFinishing()) {
            return;
        }
        if (mCityList == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (ApplyJournalistObj.ReporterTypesBean item : mCityList) {
            mList.add(item.getTypeDes());
        }
        // Same pattern as the type 2 city picker, but it writes journalCityPos and tv_city.
        mJournalCityDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                journalCityPos = position;
                if (journalCityPos < mCityList.size()) {
                    tv_city.setTextColor(getResources().getColor(R.color.text_black_v7));
                    tv_city.setText(mCityList.get(journalCityPos).getTypeDes());
                }
            }
        });
        mJournalCityDlg.setData(mList);
        if (journalCityPos >= 0) {
            mJournalCityDlg.setSelectedPosition(journalCityPos);
        } else {
            mJournalCityDlg.setSelectedPosition(0);
        }
        mJournalCityDlg.show();
    }

    /**
     * 显示选择照片对话框
     */
    private void showChooseImageDialog() {
        // A new chooser is made on each call. The camera and gallery paths both go through
        // sysPhotoCropper, whose result returns through onActivityResult to the onPhotoCropped
        // callback.
        dialog_choose_img_way = new ImgUploadDialog(this);
        dialog_choose_img_way.setCheckRequestPermissionsListener(new ImgUploadDialog.PermissionsBackListener() {
            @Override
            public void onToCamera(Permission[] mTestList) {
                sysPhotoCropper.cropForCamera();//拍照
            }

            @Override
            public void onToPicList(Permission[] mTestList) {
                sysPhotoCropper.cropForGallery();
            }

            @Override
            public void onDenied(Permission[] mTestList) {
                //权限没有完全通过回调
                for (int j = 0; j < mTestList.length; j++) {
                    // The first denied permission whose shouldRationale() is false opens the
                    // missing-permission dialog once, then the loop stops.
                    if (!mTestList[j].shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(JournalistEnterActivity.this);
                        break;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }

    /***
     * 压缩图片
     */
    public void compressImage() {
        // Compression runs off the main thread. Only a successful save posts PIC_COMPRESS_SUCCESS,
        // which starts the upload on the main thread. If an exception is thrown, PIC_UPLOAD_FAIL
        // is posted.
        new Thread() {
            @Override
            public void run() {
                try {
                    // headImgUrl is written on this worker thread and read by uploadImageToQinu on
                    // the main thread after the handler message arrives.
                    headImgUrl = ImageUtil.fileSaveToCache(path, JournalistEnterActivity.this);
                    android.os.Message message = handler.obtainMessage();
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
     * 图片违规提示
     */
    private void showErrorMsgDlg(String str) {
        // The dialog is kept in a field so its own confirm listener can dismiss it; the cancel
        // button is hidden, leaving one button.
        mErrorMsgDlg = new MessageDialog.Builder(this)
                .setMessage(str)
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


    /**
     * 上传图片到七牛
     */
    public void uploadImageToQinu() {
        // Returns without uploading when no compressed path is present.
        if (CommonAppUtil.isEmpty(headImgUrl)) {
            return;
        }
        // Uploads exactly one file, the compressed cache path.
        String[] urls = {headImgUrl};
        // The listener is replaced on every call, so only the latest registration receives
        // results.
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String result, String[] urls) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only a result of "0" posts PIC_UPLOAD_SUCCESS. Any other result closes the
                // loading dialog and posts PIC_UPLOAD_FAIL.
                if ("0".equals(result)) {
                    String url = "";
                    // Each returned key is prefixed to form the public URL, and the last one wins;
                    // with one file, url is that file's address.
                    for (int i = 0; i < urls.length; i++) {
                        Logger.e("upLoadResult --" + result + ":  " + urls[i] + "");
                        headImgUrl = "https://img.news.example/" + urls[i];
                        url = "https://img.news.example/" + urls[i];
                    }
                    android.os.Message message = handler.obtainMessage();
                    message.what = PIC_UPLOAD_SUCCESS;
                    message.obj = url;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(PIC_UPLOAD_FAIL);
                }
            }
        });
        qinu.uploadImg(urls);
    }

    /**
     * 检测图片是否违规
     */
    private String suggestion = "";

    /**
     * Fetches a check result for checkUrl and posts the outcome to the handler: "pass" posts
     * PIC_UPLOAD_SUCCESS with url, another suggestion posts PIC_UPLOAD_REVIEW, and a parse or
     * network error posts PIC_UPLOAD_FAILED.
     */
    private void checkImage(String checkUrl, final String url) {
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                suggestion = "";
                // A new RequestQueue is created for each check on a pool thread; Volley delivers
                // the listener calls on the main thread by default.
                RequestQueue mQueue = Volley.newRequestQueue(JournalistEnterActivity.this);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(checkUrl,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The "result" field is itself a JSON string and is parsed a
                                    // second time to read "suggestion".
                                    String result = response.getString("result");
                                    JSONObject object = new JSONObject(result);
                                    suggestion = object.getString("suggestion");
                                    Log.i("checkImageTAG", "suggestion: " + suggestion);
                                    if (suggestion != null && suggestion.equals("pass")) {
                                        android.os.Message message = handler.obtainMessage();
                                        message.what = PIC_UPLOAD_SUCCESS;
                                        message.obj = url;
                                        handler.sendMessage(message);
                                    } else {
                                        android.os.Message message = handler.obtainMessage();
                                        message.what = PIC_UPLOAD_REVIEW;
                                        handler.sendMessage(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    android.os.Message message = handler.obtainMessage();
                                    message.what = PIC_UPLOAD_FAILED;
                                    handler.sendMessage(message);
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        android.os.Message message = handler.obtainMessage();
                        message.what = PIC_UPLOAD_FAILED;
                        handler.sendMessage(message);
                    }
                });
                mQueue.add(jsonObjectRequest);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the cropper, which is how camera and gallery picks
        // reach onPhotoCropped.
        sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
    }

    /**
     * 获得所选单位对应的纵览问政类型
     */
    private void getQccupationDetail(String unitId) {
        // The request carries the chosen unit id and type "2"; its reply replaces the type 2 type
        // list.
        final JSONObject object = new JSONObject();
        try {
            object.put("reporter_model", unitId);
            object.put("type", "2");//1：记者  2：纵览问政
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String des) {
                        String returnCode = null;
                        try {
                            returnCode = obj.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(returnCode, "0")) {
                            String result = GsonTools.removeBeanInfo(obj);
                            if (!CommonAppUtil.isEmpty(result)) {
                                Log.i("QccupationDetail", "" + result);
                                List<QccupationDetailObj> mList = GsonTools.changeGsonToList(result, QccupationDetailObj.class);
                                // A null parse result leaves the previous type list in place; a
                                // non-null list, even an empty one, clears it first.
                                if (mList != null) {
                                    mYdQuestionTypeList.clear();
                                    for (QccupationDetailObj item : mList) {
                                        // dic_value is passed first and dic_key second, the same
                                        // (id, label) order the city entries use, so dic_value
                                        // becomes the id sent on apply and dic_key the shown
                                        // label.
                                        mYdQuestionTypeList.add(new ApplyJournalistObj.ReporterTypesBean(item.getDic_value(), item.getDic_key()));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String des) {

                    }
                });
        HttpManagerUtil httpManagerUtil = builder.create();
        httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class).getQccupationDetail(HttpUtil.getRequestBody(object)));
    }

    /**
     * BaseAdapter for a Spinner over ReporterTypesBean items. Each row shows the label and is
     * drawn dark when it matches the spinner's current selection and light otherwise.
     */
    class CustomSpinnerAdaper extends BaseAdapter {
        private ArrayList<ApplyJournalistObj.ReporterTypesBean> arrayList;
        private Spinner spinner;

        /**
         * Holds references to the given list and spinner, so later changes to either show up on
         * the next redraw.
         */
        public CustomSpinnerAdaper(ArrayList<ApplyJournalistObj.ReporterTypesBean> arrayList, Spinner spinner) {
            this.arrayList = arrayList;
            this.spinner = spinner;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and does not reuse convertView.
            View view = View.inflate(JournalistEnterActivity.this, R.layout.spinner_item_layout, null);
            TextView tvName = (TextView) view.findViewById(R.id.spinner_item_label);
            tvName.setText(arrayList.get(position).getTypeDes());
            if (spinner.getSelectedItemPosition() == position) {
                tvName.setTextColor(getResources().getColor(R.color.text_black_v7));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.light_text));
            }
            // The row divider is hidden for every item.
            view.findViewById(R.id.spinner_item_line).setVisibility(View.GONE);
            return view;
        }
    }
}

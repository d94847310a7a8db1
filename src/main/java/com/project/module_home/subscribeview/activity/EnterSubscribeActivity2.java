/*
 * Runs a one-screen application form for a subscription account of one of six kinds, chosen by the
 * "enter_type" intent extra, which also picks the form section, header image and title that are
 * shown. On start it requests that kind's category list and builds six ListPopupWindows over one
 * shared list; the inner id of the picked item is later sent as "type". Each image slot follows a
 * fixed chain: a click stores the slot key in imgSelectType, the cropper returns a URI,
 * compressImage writes a cached copy to headImgUrl on a worker thread, the handler starts the
 * upload, and on success the handler stores the remote URL and shows the local preview for that
 * slot. apply() validates the visible section field by field and stops at the first failure, then
 * posts an RSA-encrypted JSON body; on rc "0" it posts OpenSubscribeInfoEvent and finishes.
 * imgSelectType, path and headImgUrl are shared by these steps, so one image's chain must finish
 * before another slot is picked.
 */
package com.project.module_home.subscribeview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.encryption.RSAUtil;
import com.project.common.eventObj.OpenSubscribeInfoEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.FileDownloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileDownLoad;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.widget.dialog.ImgUploadDialog;
import com.project.module_home.R;
import com.project.module_home.subscribeview.adapter.SubscribeEnterTypeAdapter;
import com.project.module_home.subscribeview.obj.SubscribeTypeBean;
import com.project.module_home.subscribeview.util.CustomToastTool;
import com.project.module_home.subscribeview.util.IDCardValidate;
import com.project.module_home.subscribeview.view.MySpinner;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the activity with ARouter under this path so other modules can open it by route. The
 * caller is expected to put the "enter_type" string extra that initView reads, because that code
 * decides which form section is shown and which branch apply() runs.
 */
@Route(path = "/module_home/EnterSubscribeActivity2")
public class EnterSubscribeActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Each of these keys names one image slot and is stored in imgSelectType. Two places match on
     * them: onPhotoCropped, to choose the local URI field, and the handler's PIC_UPLOAD_SUCCESS
     * switch, to choose the preview view and the remote URL field. Each key must stay a distinct
     * compile-time constant, because the switch uses them as case labels. A new slot needs a
     * branch in both places.
     */
    private static final String PRIVATE_LOGO_IMG = "private_logo_image";
    private static final String PRIVATE_IDENTIFY_IMG = "private_identify_image";
    private static final String COMPANY_LOGO_IMG = "company_logo_image";
    private static final String COMPANY_LICENSE_IMG = "company_license_image";
    private static final String GOVERNMENT_LOGO_IMG = "government_logo_image";
    private static final String GOVERNMENT_STAMP_IMG = "government_stamp_image";
    private static final String PARTY_LOGO_IMG = "party_logo_image";
    private static final String PARTY_STAMP_IMG = "party_stamp_image";
    private static final String HEALTH_LOGO_IMG = "health_logo_image";
    private static final String HEALTH_IDENTIFY_IMG = "health_identify_image";
    private static final String EDUCATION_LOGO_IMG = "education_logo_img";
    private static final String EDUCATION_IDENTIFY_IMG = "education_identify_image";
    private static final String AD_IMG = "ad_img";
    private static final String AD_IMG_HEALTH = "ad_img_health";

    /**
     * Holds the agreement check state. Each tap on protocol_select_lay flips it and swaps which of
     * the two check images is visible, so the flag and the images always change together.
     */
    private boolean protocolMode = false;
    /**
     * Mode for the four tab buttons: 0 is personal, 1 company, 2 government, 3 party. It starts at
     * 0, so the first tap on personal_btn_lay changes nothing. Each button handler only redraws
     * when the mode actually changes.
     */
    private int enterMode = 0;

    /**
     * Remote URLs for the party, health and education slots. They start as "" instead of null, and
     * apply() treats null and "" alike as "not uploaded yet". Only the handler fills them, after
     * an upload succeeds.
     */
    private String partyLogoImgUrl = "";
    private String partyStampImgUrl = "";
    private String healthLogoImgUrl = "";
    private String healthIdentifyImgUrl = "";
    private String educationLogoImgUrl = "";
    private String educationIdentifyImgUrl = "";

    /**
     * Filled once from the category response in initSpinnerScribeType. All six popup adapters wrap
     * this same list, so item-click handlers can index it directly with the popup's position.
     */
    private ArrayList<SubscribeTypeBean> mTypeList;
    /**
     * Shared progress dialog for the image pipeline and for apply(). onPhotoCropped and apply()
     * show it. The upload result, PIC_UPLOAD_FAIL, and apply()'s response or error callbacks
     * dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Crop helper built in initView. showChooseImageDialog starts a camera or gallery crop through
     * it, and onActivityResult hands every result back to it, which then calls onPhotoCropped or
     * onFailed.
     */
    private SysPhotoCropper sysPhotoCropper;
    /**
     * Local URIs of the cropped images, one per slot. onPhotoCropped sets them as soon as a crop
     * returns. The handler reads them only after that slot's upload succeeds, to show the preview.
     */
    private Uri localPersonlogoImg;
    private Uri localPersonIdentifyImg;
    private Uri localCompanyLogoImg;
    private Uri localCompanyLicenseImg;
    private Uri localGovernmentLogoImg;
    private Uri localGovernmentStampImg;
    private Uri localAdImg;
    private Uri localPartyLogoImg;
    private Uri localPartyStampImg;
    private Uri localHealthLogoImg;
    private Uri localHealthIdentifyImg;
    private Uri localEducationLogoImg;
    private Uri localEducationIdentifyImg;
    private Uri localAdImgHealth;

    private String imgSelectType = ""; // 正在选取哪张图
    /**
     * Remote URLs of uploaded images for the personal, company and government slots, plus both
     * ad-approval images. Each stays null until the handler's PIC_UPLOAD_SUCCESS case assigns it,
     * and apply() refuses to submit while a required one is null or empty.
     */
    private String personalLogoImgUrl;
    private String personalIdentifyImgUrl;
    private String companyLogoImgUrl; // 企业号logo
    private String companyLicenseImgUrl; // 企业号营业执照
    private String adImgUrl; // 广告图
    private String adImgUrlHealth;
    private String governmentLogoImgUrl; // 政务号logo
    private String governmentStampImgUrl; // 政务号盖章
    /**
     * Carries two different values in turn. compressImage first stores the cached local file path
     * here, which uploadImageToQinu uploads. A successful upload result then overwrites it with
     * the remote URL.
     */
    private String headImgUrl;
    /**
     * Image source chooser. showChooseImageDialog replaces it on every call, so only the latest
     * dialog is referenced.
     */
    private ImgUploadDialog dialog_choose_img_way;

    private TextView btn_call;

    /**
     * Storage permissions requested through SoulPermission before either template download runs.
     * Both download buttons use this same array.
     */
    private String[] downPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Created lazily on the first download click. onStop and onDestroy remove its listener and
     * null it, so the next click after the screen returns builds a fresh one.
     */
    private FileDownLoad fileDownLoad;
    /**
     * Progress dialog kept only for template downloads, separate from loadingDialog. It is created
     * before the first download starts, and both download listener callbacks dismiss it.
     */
    private LoadingDialog dialog;
    /**
     * Account kind code from the intent. By the branch comments, "5" is personal, "4" company, "6"
     * government, "7" party, "9" health and "10" education. It is also sent as ownerType when the
     * category list is requested.
     */
    private String enterType;
    private ImageView enter_top_image;
    private ImageView btn_back;
    private LinearLayout ll_download_template;
    private LinearLayout ll_download_party_template;
    private LinearLayout personal_btn_lay;
    /**
     * Tab-style buttons handled by onClick. They switch enterMode and show one of the personal,
     * company, government or party sections.
     */
    private LinearLayout company_btn_lay;
    private LinearLayout government_btn_lay;
    private LinearLayout party_btn_lay;
    private ImageView personal_image;
    private ImageView company_image;
    private ImageView government_image;
    private ImageView party_image;
    // 个人号
    private LinearLayout personal_subscribe_lay;
    private EditText personal_title_edit;
    private EditText personal_name_edit;
    private EditText personal_phone_edit;
    private EditText personal_identify_num_eidt;
    private EditText personal_psd_edit;
    private EditText personal_confirm_psd_edit;
    private EditText personal_subscribe_intro;
    private RelativeLayout upload_private_logo_lay;
    private RelativeLayout upload_private_identify_lay;
    private ImageView personal_logo_img;
    private ImageView personal_identify_card;
    private MySpinner personal_spinner_type;
    /**
     * Null until the category response arrives. onClick checks for null before calling show(), so
     * a tap on the selector before the list loads does nothing.
     */
    private ListPopupWindow personalListPopupWindow;
    /**
     * Inner id of the personal category the user picked. It is sent as "type" in apply(). The
     * popup click handler sets it from mTypeList at the tapped position.
     */
    private long prId;
    private SubscribeTypeBean prSubscribeEntity;
    private TextView personal_subscribe_type_text;
    // 企业号
    private LinearLayout company_subscribe_lay;
    private EditText company_title_edit;
    private EditText company_name_edit;
    private EditText company_phone_edit;
    private EditText company_identify_num_eidt;
    private EditText company_psd_edit;
    private EditText company_confirm_psd_edit;
    private EditText company_subscribe_intro;
    private RelativeLayout upload_company_logo_lay;
    private RelativeLayout upload_company_license_lay;
    private ImageView company_logo_img;
    private ImageView company_license_img;
    private MySpinner company_spinner_type;
    private ListPopupWindow companyListPopupWindow;
    private long comId;
    private SubscribeTypeBean comSubscribeEntity;
    private TextView company_subscribe_type_text;
    private RelativeLayout upload_ad_lay;
    /**
     * One flag is shared by the company and health popups. Whichever popup was used last decides
     * it, and apply() reads it both to require and to send the ad-approval image.
     */
    private boolean isHealthType; // 是否是健康类型
    private RelativeLayout upload_ad_lay_health;
    private ImageView ad_stamp_img;
    private ImageView ad_stamp_img_health;
    // 政务号
    private LinearLayout government_subscribe_lay;
    private EditText government_title_edit;
    private EditText government_name_edit;
    private EditText government_phone_edit;
    private EditText government_identify_num_eidt;
    private EditText government_psd_edit;
    private EditText government_confirm_psd_edit;
    private EditText government_subscribe_intro;
    private RelativeLayout upload_government_logo_lay;
    private RelativeLayout upload_government_stamp_lay;
    private ImageView government_logo_img;
    private ImageView government_stamp_img;
    private MySpinner government_spinner_type;
    private ListPopupWindow governmentListPopupWindow;
    private long govId;
    private SubscribeTypeBean govSubscribeEntity;
    private TextView government_subscribe_type_text;
    // 党建号
    private LinearLayout party_subscribe_lay;
    private EditText party_title_edit;
    private EditText party_name_edit;
    private EditText party_phone_edit;
    private EditText party_identify_num_eidt;
    private EditText party_psd_edit;
    private EditText party_confirm_psd_edit;
    private EditText party_subscribe_intro;
    private RelativeLayout upload_party_logo_lay;
    private RelativeLayout upload_party_stamp_lay;
    private ImageView party_logo_img;
    private ImageView party_stamp_img;
    private MySpinner party_spinner_type;
    private ListPopupWindow partyListPopupWindow;
    private long partyId;
    private SubscribeTypeBean partySubscribeEntity;
    private TextView party_subscribe_type_text;
    // 健康号
    private LinearLayout health_subscribe_lay;
    private EditText health_title_edit;
    private EditText health_name_edit;
    private EditText health_phone_edit;
    private EditText health_identify_num_eidt;
    private EditText health_psd_edit;
    private EditText health_confirm_psd_edit;
    private EditText health_subscribe_intro;
    private RelativeLayout upload_health_logo_lay;
    private RelativeLayout upload_health_identify_lay;
    private ImageView health_logo_img;
    private ImageView health_identify_card;
    private MySpinner health_spinner_type;
    private long healthId;
    private ListPopupWindow healthListPopupWindow;
    private SubscribeTypeBean healthSubscribeEntity;
    private TextView health_subscribe_type_text;
    // 教育号
    private LinearLayout education_subscribe_lay;
    private EditText education_title_edit;
    private EditText education_name_edit;
    private EditText education_phone_edit;
    private EditText education_identify_num_eidt;
    private EditText education_psd_edit;
    private EditText education_confirm_psd_edit;
    private EditText education_subscribe_intro;
    private RelativeLayout upload_education_logo_lay;
    private RelativeLayout upload_education_identify_lay;
    private ImageView education_logo_img;
    private ImageView education_identify_card;
    private MySpinner education_spinner_type;
    private long educationId;
    private ListPopupWindow educationListPopupWindow;
    private TextView education_subscribe_type_text;
    // 协议
    private RelativeLayout protocol_select_lay;
    private LinearLayout protocol_content_title;
    private ImageView protocol_check_image_select;
    private ImageView protocol_check_image_unselect;
    private TextView btn_apply;

    /**
     * The bar's vertical scroll offset drives the title bar's background alpha through
     * alphaTitleBar.
     */
    private AppBarLayout appBarLayout;
    private TextView tvTitle;
    private RelativeLayout rl_title_bar;
    private RelativeLayout rl_select_personal_type;
    private RelativeLayout rl_select_company_type;
    private RelativeLayout rl_select_government_type;
    private RelativeLayout rl_select_party_type;
    private RelativeLayout rl_select_health_type;
    private RelativeLayout rl_select_education_type;

    /**
     * Anchor views for the category popups that also show the picked category name. apply() reads
     * their text as "agency", and empty text blocks submission.
     */
    private TextView tv_lppw_personal;
    private TextView tv_lppw_company;
    private TextView tv_lppw_government;
    private TextView tv_lppw_party;
    private TextView tv_lppw_health;
    private TextView tv_lppw_education;
    /**
     * Arrow icons beside each category label. A click on either the icon or the label opens the
     * same popup.
     */
    private ImageView iv_select_personal;
    private ImageView iv_select_company;
    private ImageView iv_select_government;
    private ImageView iv_select_party;
    private ImageView iv_select_health;
    private ImageView iv_select_education;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enter_subscribe2);
        StatusBarUtil.StatusBarLightMode1(this);
        hideTitleBar();
        hideSupportActionBar();
        if (getIntent() != null) {
            // If the extra is absent, enterType stays null. Then none of the string comparisons in
            // initUI or apply() match, and no section branch runs.
            enterType = getIntent().getStringExtra("enter_type");
        }
        mTypeList = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);

        // 回调方法的使用
        sysPhotoCropper = new SysPhotoCropper(this, new PhotoCropCallBack() {
            @Override
            public void onPhotoCropped(Uri uri) {
                // Puts the cropped URI in the local field named by imgSelectType, which onClick
                // set just before the chooser opened. The handler shows this URI as the preview
                // once the upload for the same key succeeds.
                if (PRIVATE_LOGO_IMG.equals(imgSelectType)) {
                    localPersonlogoImg = uri;
                } else if (PRIVATE_IDENTIFY_IMG.equals(imgSelectType)) {
                    localPersonIdentifyImg = uri;
                } else if (COMPANY_LOGO_IMG.equals(imgSelectType)) {
                    localCompanyLogoImg = uri;
                } else if (COMPANY_LICENSE_IMG.equals(imgSelectType)) {
                    localCompanyLicenseImg = uri;
                } else if (GOVERNMENT_LOGO_IMG.equals(imgSelectType)) {
                    localGovernmentLogoImg = uri;
                } else if (GOVERNMENT_STAMP_IMG.equals(imgSelectType)) {
                    localGovernmentStampImg = uri;
                } else if (PARTY_LOGO_IMG.equals(imgSelectType)) {
                    localPartyLogoImg = uri;
                } else if (PARTY_STAMP_IMG.equals(imgSelectType)) {
                    localPartyStampImg = uri;
                } else if (HEALTH_LOGO_IMG.equals(imgSelectType)) {
                    localHealthLogoImg = uri;
                } else if (HEALTH_IDENTIFY_IMG.equals(imgSelectType)) {
                    localHealthIdentifyImg = uri;
                } else if (EDUCATION_LOGO_IMG.equals(imgSelectType)) {
                    localEducationLogoImg = uri;
                } else if (EDUCATION_IDENTIFY_IMG.equals(imgSelectType)) {
                    localEducationIdentifyImg = uri;
                } else if (AD_IMG.equals(imgSelectType)) {
                    localAdImg = uri;
                } else if (AD_IMG_HEALTH.equals(imgSelectType)) {
                    localAdImgHealth = uri;
                } else if (EDUCATION_LOGO_IMG.equals(imgSelectType)) {
                    localEducationLogoImg = uri;
                } else if (EDUCATION_IDENTIFY_IMG.equals(imgSelectType)) {
                    localEducationIdentifyImg = uri;
                }
                // The progress dialog goes up as soon as a crop returns. It covers both
                // compression and upload, and stays until the upload result or PIC_UPLOAD_FAIL
                // dismisses it.
                loadingDialog.show();
                // path is a field because compressImage reads it from its worker thread. A null
                // URI starts no compression, so nothing further happens for that pick.
                if (uri != null) {
                    path = uri.getPath();
                    compressImage();
                }
            }

            @Override
            public void onFailed(String message) {
                // Crop failures only show the helper's message. imgSelectType and the stored URLs
                // stay as they were.
                CustomToastTool.showToast(message);
            }
        });

        initUI();
        initSpinnerScribeType();
        initListPopupWindow();
    }

    private void initListPopupWindow() {

    }

    /**
     * Binds every view and registers this activity as the click listener for all tappable views.
     * It hooks the scroll listener that fades the title bar, then shows exactly one of the six
     * form sections based on enterType.
     */
    private void initUI() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        enter_top_image = findViewById(R.id.enter_top_image);
        btn_back = findViewById(R.id.btn_back);
        ll_download_template = findViewById(R.id.ll_download_template);
        ll_download_party_template = findViewById(R.id.ll_download_party_template);
        personal_btn_lay = findViewById(R.id.personal_btn_lay);
        company_btn_lay = findViewById(R.id.company_btn_lay);
        government_btn_lay = findViewById(R.id.government_btn_lay);
        party_btn_lay = findViewById(R.id.party_btn_lay);
        personal_image = findViewById(R.id.personal_image);
        company_image = findViewById(R.id.company_image);
        government_image = findViewById(R.id.government_image);
        party_image = findViewById(R.id.party_image);
        appBarLayout = findViewById(R.id.appBarLayout);
        ad_stamp_img = findViewById(R.id.ad_stamp_img);
        ad_stamp_img_health = findViewById(R.id.ad_stamp_img_health);

        personal_subscribe_lay = findViewById(R.id.personal_subscribe_lay);
        personal_title_edit = findViewById(R.id.personal_title_edit);
        personal_name_edit = findViewById(R.id.personal_name_edit);
        personal_phone_edit = findViewById(R.id.personal_phone_edit);
        personal_identify_num_eidt = findViewById(R.id.personal_identify_num_eidt);
        personal_psd_edit = findViewById(R.id.personal_psd_edit);
        personal_confirm_psd_edit = findViewById(R.id.personal_confirm_psd_edit);
        personal_subscribe_intro = findViewById(R.id.personal_subscribe_intro);
        upload_private_logo_lay = findViewById(R.id.upload_private_logo_lay);
        upload_private_identify_lay = findViewById(R.id.upload_private_identify_lay);
        personal_logo_img = findViewById(R.id.personal_logo_img);
        personal_identify_card = findViewById(R.id.personal_identify_card);
        personal_spinner_type = findViewById(R.id.personal_spinner_type);
        personal_subscribe_type_text = findViewById(R.id.personal_subscribe_type_text);


        company_subscribe_lay = findViewById(R.id.company_subscribe_lay);
        company_title_edit = findViewById(R.id.company_title_edit);
        company_name_edit = findViewById(R.id.company_name_edit);
        company_phone_edit = findViewById(R.id.company_phone_edit);
        company_identify_num_eidt = findViewById(R.id.company_identify_num_eidt);
        company_psd_edit = findViewById(R.id.company_psd_edit);
        company_confirm_psd_edit = findViewById(R.id.company_confirm_psd_edit);
        company_subscribe_intro = findViewById(R.id.company_subscribe_intro);
        upload_company_logo_lay = findViewById(R.id.upload_company_logo_lay);
        upload_company_license_lay = findViewById(R.id.upload_company_license_lay);
        company_logo_img = findViewById(R.id.company_logo_img);
        company_license_img = findViewById(R.id.company_license_img);
        company_spinner_type = findViewById(R.id.company_spinner_type);
        company_subscribe_type_text = findViewById(R.id.company_subscribe_type_text);


        government_subscribe_lay = findViewById(R.id.government_subscribe_lay);
        government_title_edit = findViewById(R.id.government_title_edit);
        government_name_edit = findViewById(R.id.government_name_edit);
        government_phone_edit = findViewById(R.id.government_phone_edit);
        government_identify_num_eidt = findViewById(R.id.government_identify_num_eidt);
        government_psd_edit = findViewById(R.id.government_psd_edit);
        government_confirm_psd_edit = findViewById(R.id.government_confirm_psd_edit);
        government_subscribe_intro = findViewById(R.id.government_subscribe_intro);
        upload_government_logo_lay = findViewById(R.id.upload_government_logo_lay);
        upload_government_stamp_lay = findViewById(R.id.upload_government_stamp_lay);
        upload_ad_lay = findViewById(R.id.upload_ad_lay);
        upload_ad_lay_health = findViewById(R.id.upload_ad_lay_health);
        government_logo_img = findViewById(R.id.government_logo_img);
        government_stamp_img = findViewById(R.id.government_stamp_img);
        government_spinner_type = findViewById(R.id.government_spinner_type);
        government_subscribe_type_text = findViewById(R.id.government_subscribe_type_text);


        party_subscribe_lay = findViewById(R.id.party_subscribe_lay);
        party_title_edit = findViewById(R.id.party_title_edit);
        party_name_edit = findViewById(R.id.party_name_edit);
        party_phone_edit = findViewById(R.id.party_phone_edit);
        party_identify_num_eidt = findViewById(R.id.party_identify_num_eidt);
        party_psd_edit = findViewById(R.id.party_psd_edit);
        party_confirm_psd_edit = findViewById(R.id.party_confirm_psd_edit);
        party_subscribe_intro = findViewById(R.id.party_subscribe_intro);
        upload_party_logo_lay = findViewById(R.id.upload_party_logo_lay);
        upload_party_stamp_lay = findViewById(R.id.upload_party_stamp_lay);
        party_logo_img = findViewById(R.id.party_logo_img);
        party_stamp_img = findViewById(R.id.party_stamp_img);
        party_spinner_type = findViewById(R.id.party_spinner_type);
        party_subscribe_type_text = findViewById(R.id.party_subscribe_type_text);


        health_subscribe_lay = findViewById(R.id.health_subscribe_lay);
        health_title_edit = findViewById(R.id.health_title_edit);
        health_name_edit = findViewById(R.id.health_name_edit);
        health_phone_edit = findViewById(R.id.health_phone_edit);
        health_identify_num_eidt = findViewById(R.id.health_identify_num_eidt);
        health_psd_edit = findViewById(R.id.health_psd_edit);
        health_confirm_psd_edit = findViewById(R.id.health_confirm_psd_edit);
        health_subscribe_intro = findViewById(R.id.health_subscribe_intro);
        upload_health_logo_lay = findViewById(R.id.upload_health_logo_lay);
        upload_health_identify_lay = findViewById(R.id.upload_health_identify_lay);
        health_logo_img = findViewById(R.id.health_logo_img);
        health_identify_card = findViewById(R.id.health_identify_card);
        health_spinner_type = findViewById(R.id.health_spinner_type);
        health_subscribe_type_text = findViewById(R.id.health_subscribe_type_text);

        education_subscribe_lay = findViewById(R.id.education_subscribe_lay);
        education_title_edit = findViewById(R.id.education_title_edit);
        education_name_edit = findViewById(R.id.education_name_edit);
        education_phone_edit = findViewById(R.id.education_phone_edit);
        education_identify_num_eidt = findViewById(R.id.education_identify_num_eidt);
        education_psd_edit = findViewById(R.id.education_psd_edit);
        education_confirm_psd_edit = findViewById(R.id.education_confirm_psd_edit);
        education_subscribe_intro = findViewById(R.id.education_subscribe_intro);
        upload_education_logo_lay = findViewById(R.id.upload_education_logo_lay);
        upload_education_identify_lay = findViewById(R.id.upload_education_identify_lay);
        education_logo_img = findViewById(R.id.education_logo_img);
        education_identify_card = findViewById(R.id.education_identify_card);
        education_spinner_type = findViewById(R.id.education_spinner_type);
        education_subscribe_type_text = findViewById(R.id.education_subscribe_type_text);

        protocol_select_lay = findViewById(R.id.protocol_select_lay);
        protocol_content_title = findViewById(R.id.protocol_content_title);
        protocol_check_image_select = findViewById(R.id.protocol_check_image_select);
        protocol_check_image_unselect = findViewById(R.id.protocol_check_image_unselect);
        btn_apply = findViewById(R.id.btn_apply);
        tvTitle = findViewById(R.id.tv_title);
        btn_call = findViewById(R.id.btn_call);

        rl_select_personal_type = findViewById(R.id.rl_select_personal_type);
        rl_select_company_type = findViewById(R.id.rl_select_company_type);
        rl_select_government_type = findViewById(R.id.rl_select_government_type);
        rl_select_party_type = findViewById(R.id.rl_select_party_type);
        rl_select_health_type = findViewById(R.id.rl_select_health_type);
        rl_select_education_type = findViewById(R.id.rl_select_education_type);

        tv_lppw_personal = findViewById(R.id.tv_lppw_personal);
        tv_lppw_company = findViewById(R.id.tv_lppw_company);
        tv_lppw_government = findViewById(R.id.tv_lppw_government);
        tv_lppw_party = findViewById(R.id.tv_lppw_party);
        tv_lppw_health = findViewById(R.id.tv_lppw_health);
        tv_lppw_education = findViewById(R.id.tv_lppw_education);

        iv_select_personal = findViewById(R.id.iv_select_personal);
        iv_select_company = findViewById(R.id.iv_select_company);
        iv_select_government = findViewById(R.id.iv_select_government);
        iv_select_party = findViewById(R.id.iv_select_party);
        iv_select_health = findViewById(R.id.iv_select_health);
        iv_select_education = findViewById(R.id.iv_select_education);

        iv_select_personal.setOnClickListener(this);
        tv_lppw_personal.setOnClickListener(this);
        iv_select_government.setOnClickListener(this);
        tv_lppw_government.setOnClickListener(this);
        iv_select_company.setOnClickListener(this);
        tv_lppw_company.setOnClickListener(this);
        iv_select_party.setOnClickListener(this);
        tv_lppw_party.setOnClickListener(this);
        iv_select_health.setOnClickListener(this);
        tv_lppw_health.setOnClickListener(this);
        iv_select_education.setOnClickListener(this);
        tv_lppw_education.setOnClickListener(this);

        upload_ad_lay.setOnClickListener(this);
        upload_ad_lay_health.setOnClickListener(this);
        // The listener receives the bar's vertical offset each time it scrolls. It maps that
        // offset to a background alpha so the title bar fades in as the header collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is negative while scrolling up, so its absolute value is scaled by
                // 255/500 with integer math. For example, an offset of -250 gives 250*255/500 =
                // 127, and an offset of -500 or beyond gives 255 or more, which alphaTitleBar
                // clamps to 255.
                alphaTitleBar(Math.abs(verticalOffset) * 255 / 500);
            }
        });
        // Each branch sets the header image and title, makes only its own section visible and
        // hides the other five, then moves focus into that section. For the party kind, focus goes
        // to the section layout rather than its title field. The education branch reuses the
        // personal header image.
        if ("5".equals(enterType)) { // 个人号
            enter_top_image.setImageResource(R.mipmap.bg_head_personal_num);
            personal_subscribe_lay.setVisibility(View.VISIBLE);
            company_subscribe_lay.setVisibility(View.GONE);
            government_subscribe_lay.setVisibility(View.GONE);
            party_subscribe_lay.setVisibility(View.GONE);
            health_subscribe_lay.setVisibility(View.GONE);
            education_subscribe_lay.setVisibility(View.GONE);
            personal_title_edit.requestFocus();
            personal_title_edit.setFocusableInTouchMode(true);
            tvTitle.setText("个人号");
        } else if ("4".equals(enterType)) { // 企业号
            enter_top_image.setImageResource(R.mipmap.bg_head_enterprise_num);
            personal_subscribe_lay.setVisibility(View.GONE);
            government_subscribe_lay.setVisibility(View.GONE);
            party_subscribe_lay.setVisibility(View.GONE);
            health_subscribe_lay.setVisibility(View.GONE);
            education_subscribe_lay.setVisibility(View.GONE);
            company_subscribe_lay.setVisibility(View.VISIBLE);
            company_title_edit.requestFocus();
            company_title_edit.setFocusableInTouchMode(true);
            tvTitle.setText("企业号");
        } else if ("6".equals(enterType)) { // 政务号
            enter_top_image.setImageResource(R.mipmap.bg_head_government_num);
            personal_subscribe_lay.setVisibility(View.GONE);
            company_subscribe_lay.setVisibility(View.GONE);
            party_subscribe_lay.setVisibility(View.GONE);
            health_subscribe_lay.setVisibility(View.GONE);
            education_subscribe_lay.setVisibility(View.GONE);
            government_subscribe_lay.setVisibility(View.VISIBLE);
            government_title_edit.requestFocus();
            government_title_edit.setFocusableInTouchMode(true);
            tvTitle.setText("政务号");
        } else if ("7".equals(enterType)) { // 党建号
            enter_top_image.setImageResource(R.mipmap.bg_head_part_num);
            personal_subscribe_lay.setVisibility(View.GONE);
            company_subscribe_lay.setVisibility(View.GONE);
            government_subscribe_lay.setVisibility(View.GONE);
            health_subscribe_lay.setVisibility(View.GONE);
            education_subscribe_lay.setVisibility(View.GONE);
            party_subscribe_lay.setVisibility(View.VISIBLE);
            party_subscribe_lay.requestFocus();
            party_subscribe_lay.setFocusableInTouchMode(true);
            tvTitle.setText("党建号");
        } else if ("9".equals(enterType)) {
            enter_top_image.setImageResource(R.mipmap.bg_head_health_num); // 健康号
            personal_subscribe_lay.setVisibility(View.GONE);
            company_subscribe_lay.setVisibility(View.GONE);
            government_subscribe_lay.setVisibility(View.GONE);
            party_subscribe_lay.setVisibility(View.GONE);
            education_subscribe_lay.setVisibility(View.GONE);
            health_subscribe_lay.setVisibility(View.VISIBLE);
            health_title_edit.requestFocus();
            health_title_edit.setFocusableInTouchMode(true);
            tvTitle.setText("健康号");
        } else if ("10".equals(enterType)) {
            enter_top_image.setImageResource(R.mipmap.bg_head_personal_num); // 教育号
            personal_subscribe_lay.setVisibility(View.GONE);
            company_subscribe_lay.setVisibility(View.GONE);
            government_subscribe_lay.setVisibility(View.GONE);
            party_subscribe_lay.setVisibility(View.GONE);
            health_subscribe_lay.setVisibility(View.GONE);
            education_subscribe_lay.setVisibility(View.VISIBLE);
            education_title_edit.requestFocus();
            education_title_edit.setFocusableInTouchMode(true);
            tvTitle.setText("教育号");
        }

        // Listeners are registered on the views of every section, whichever one is visible. Hidden
        // sections simply receive no taps.
        btn_back.setOnClickListener(this);
        ll_download_template.setOnClickListener(this);
        ll_download_party_template.setOnClickListener(this);
        personal_btn_lay.setOnClickListener(this);
        company_btn_lay.setOnClickListener(this);
        government_btn_lay.setOnClickListener(this);
        party_btn_lay.setOnClickListener(this);
        upload_private_logo_lay.setOnClickListener(this);
        upload_private_identify_lay.setOnClickListener(this);
        upload_company_logo_lay.setOnClickListener(this);
        upload_company_license_lay.setOnClickListener(this);
        upload_government_logo_lay.setOnClickListener(this);
        upload_government_stamp_lay.setOnClickListener(this);
        upload_party_logo_lay.setOnClickListener(this);
        upload_party_stamp_lay.setOnClickListener(this);
        upload_health_logo_lay.setOnClickListener(this);
        upload_health_identify_lay.setOnClickListener(this);
        upload_education_logo_lay.setOnClickListener(this);
        upload_education_identify_lay.setOnClickListener(this);
        protocol_select_lay.setOnClickListener(this);
        protocol_content_title.setOnClickListener(this);
        btn_apply.setOnClickListener(this);
        btn_call.setOnClickListener(this);

    }

    /**
     * Sends ownerType = enterType to getSubscribeChannel. On rc "0" it turns the payload into
     * SubscribeTypeBean items, appends them to mTypeList, and builds one modal ListPopupWindow per
     * kind, each with its own adapter over that shared list. onError does nothing, so the popups
     * stay null and the selectors stay inert.
     */
    private void initSpinnerScribeType() {
        JSONObject json = new JSONObject();
        try {
            // put only throws JSONException for a null name or a non-finite number, so the catch
            // cannot trigger here. A null enterType just leaves ownerType out of the body.
            json.put("ownerType", enterType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject body, String apiName) {
                        // rc stays null when the key is missing. TextUtils.equals(null, "0") is
                        // false, so such a response builds no popups.
                        String rc = null;
                        try {
                            rc = body.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.equals(rc, "0")) {
                            // GsonTools.removeBeanInfo extracts the list payload as a string from
                            // the response. An empty result skips all popup construction.
                            String jsonStr = GsonTools.removeBeanInfo(body);
                            if (!CommonAppUtil.isEmpty(jsonStr)) {
                                List<SubscribeTypeBean> list = GsonTools.changeGsonToList(jsonStr, SubscribeTypeBean.class);
                                // addAll appends rather than replaces. Because the request runs
                                // once from initView, the list holds exactly one copy of the
                                // response.
                                mTypeList.addAll(list);

                                SubscribeEnterTypeAdapter mAdapter = new SubscribeEnterTypeAdapter(EnterSubscribeActivity2.this, mTypeList);
                                personalListPopupWindow = new ListPopupWindow(EnterSubscribeActivity2.this);
                                // ListPopupWindow 适配器 自定义或者系统
                                personalListPopupWindow.setAdapter(mAdapter);
                                // ListPopupWindow 的锚点，即从哪个 View 的位置开始显示
                                personalListPopupWindow.setAnchorView(tv_lppw_personal);
                                // 在anchorView 基础上的偏移
                                personalListPopupWindow.setHorizontalOffset(ScreenUtils.dip2px(-40));
                                // 设置宽度
                                personalListPopupWindow.setWidth(300);
                                // 设置高度
                                personalListPopupWindow.setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
                                // 设置为模态
                                personalListPopupWindow.setModal(true);
                                // popupwindow里面的item点击事件
                                personalListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (mTypeList != null) {
                                            // position indexes mTypeList directly, which is valid
                                            // because the adapter was built on that same list. The
                                            // inner id goes into prId, which apply() sends as
                                            // "type". The name goes into the anchor text, which
                                            // apply() checks as "agency".
                                            prId = mTypeList.get(position).getInner_id();
                                            tv_lppw_personal.setText(mTypeList.get(position).getType_name());
                                        }
                                        personalListPopupWindow.dismiss();
                                    }
                                });

                                SubscribeEnterTypeAdapter mAdapter2 = new SubscribeEnterTypeAdapter(EnterSubscribeActivity2.this, mTypeList);
                                companyListPopupWindow = new ListPopupWindow(EnterSubscribeActivity2.this);
                                companyListPopupWindow.setAdapter(mAdapter2);
                                companyListPopupWindow.setAnchorView(tv_lppw_company);
                                companyListPopupWindow.setHorizontalOffset(ScreenUtils.dip2px(-40));
                                companyListPopupWindow.setWidth(300);
                                companyListPopupWindow.setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
                                companyListPopupWindow.setModal(true);
                                companyListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Along with the id and name, the company handler decides
                                        // whether the ad-approval upload row is needed.
                                        comSubscribeEntity = (SubscribeTypeBean) companyListPopupWindow.getSelectedItem();
                                        if (mTypeList != null) {
                                            comId = mTypeList.get(position).getInner_id();
                                            String type_name = mTypeList.get(position).getType_name();
                                            tv_lppw_company.setText(type_name);
                                            // Only a category named exactly "健康" turns on the
                                            // ad-approval row and sets isHealthType. apply() then
                                            // also requires adImgUrl. For example, picking "健康"
                                            // and then another name hides the row again and clears
                                            // the requirement.
                                            if ("健康".equals(type_name)) {
                                                isHealthType = true;
                                                upload_ad_lay.setVisibility(View.VISIBLE);
                                            } else {
                                                isHealthType = false;
                                                upload_ad_lay.setVisibility(View.GONE);
                                            }
                                        }
                                        companyListPopupWindow.dismiss();
                                    }
                                });

                                SubscribeEnterTypeAdapter mAdapter3 = new SubscribeEnterTypeAdapter(EnterSubscribeActivity2.this, mTypeList);
                                governmentListPopupWindow = new ListPopupWindow(EnterSubscribeActivity2.this);
                                governmentListPopupWindow.setAdapter(mAdapter3);
                                governmentListPopupWindow.setAnchorView(tv_lppw_government);
                                governmentListPopupWindow.setHorizontalOffset(ScreenUtils.dip2px(-40));
                                governmentListPopupWindow.setWidth(300);
                                governmentListPopupWindow.setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
                                governmentListPopupWindow.setModal(true);
                                governmentListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Records the government category id in govId for
                                        // apply()'s "type" field, and shows the name in
                                        // tv_lppw_government.
                                        govSubscribeEntity = (SubscribeTypeBean) governmentListPopupWindow.getSelectedItem();
                                        if (mTypeList != null) {
                                            govId = mTypeList.get(position).getInner_id();
                                            tv_lppw_government.setText(mTypeList.get(position).getType_name());
                                        }
                                        governmentListPopupWindow.dismiss();
                                    }
                                });

                                SubscribeEnterTypeAdapter mAdapter4 = new SubscribeEnterTypeAdapter(EnterSubscribeActivity2.this, mTypeList);
                                partyListPopupWindow = new ListPopupWindow(EnterSubscribeActivity2.this);
                                partyListPopupWindow.setAdapter(mAdapter4);
                                partyListPopupWindow.setAnchorView(tv_lppw_party);
                                partyListPopupWindow.setHorizontalOffset(ScreenUtils.dip2px(-40));
                                partyListPopupWindow.setWidth(300);
                                partyListPopupWindow.setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
                                partyListPopupWindow.setModal(true);
                                partyListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Records the party category id in partyId, and shows the
                                        // name that apply() later reads from tv_lppw_party.
                                        partySubscribeEntity = (SubscribeTypeBean) partyListPopupWindow.getSelectedItem();
                                        if (mTypeList != null) {
                                            partyId = mTypeList.get(position).getInner_id();
                                            String type_name = mTypeList.get(position).getType_name();
                                            tv_lppw_party.setText(type_name);
                                        }
                                        partyListPopupWindow.dismiss();
                                    }
                                });

                                SubscribeEnterTypeAdapter mAdapter5 = new SubscribeEnterTypeAdapter(EnterSubscribeActivity2.this, mTypeList);
                                healthListPopupWindow = new ListPopupWindow(EnterSubscribeActivity2.this);
                                healthListPopupWindow.setAdapter(mAdapter5);
                                healthListPopupWindow.setAnchorView(tv_lppw_health);
                                healthListPopupWindow.setHorizontalOffset(ScreenUtils.dip2px(-40));
                                healthListPopupWindow.setWidth(300);
                                healthListPopupWindow.setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
                                healthListPopupWindow.setModal(true);
                                healthListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Health works like the company handler but toggles
                                        // upload_ad_lay_health. apply() then requires
                                        // adImgUrlHealth instead of adImgUrl.
                                        healthSubscribeEntity = (SubscribeTypeBean) healthListPopupWindow.getSelectedItem();
                                        if (mTypeList != null) {
                                            healthId = mTypeList.get(position).getInner_id();
                                            String type_name = mTypeList.get(position).getType_name();
                                            tv_lppw_health.setText(type_name);
                                            if ("健康".equals(type_name)) {
                                                isHealthType = true;
                                                upload_ad_lay_health.setVisibility(View.VISIBLE);
                                            } else {
                                                isHealthType = false;
                                                upload_ad_lay_health.setVisibility(View.GONE);
                                            }
                                        }
                                        healthListPopupWindow.dismiss();
                                    }
                                });

                                SubscribeEnterTypeAdapter mAdapter6 = new SubscribeEnterTypeAdapter(EnterSubscribeActivity2.this, mTypeList);
                                educationListPopupWindow = new ListPopupWindow(EnterSubscribeActivity2.this);
                                educationListPopupWindow.setAdapter(mAdapter6);
                                educationListPopupWindow.setAnchorView(tv_lppw_education);
                                educationListPopupWindow.setHorizontalOffset(ScreenUtils.dip2px(-40));
                                educationListPopupWindow.setWidth(300);
                                educationListPopupWindow.setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
                                educationListPopupWindow.setModal(true);
                                educationListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (mTypeList != null) {
                                            // Sets educationId, which apply() sends as "type" for
                                            // the education kind.
                                            educationId = mTypeList.get(position).getInner_id();
                                            tv_lppw_education.setText(mTypeList.get(position).getType_name());
                                        }
                                        educationListPopupWindow.dismiss();
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(Exception e, String code) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getSubscribeChannel(HttpUtil.getRequestBody(json)));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) { // 返回
            finish();
        } else if (id == R.id.ll_download_template) { // 下载模板
            // isNetworkAvailable returning 0 is treated as "no connection". The download is
            // abandoned before any permission prompt appears.
            if (CommonAppUtil.isNetworkAvailable(EnterSubscribeActivity2.this) == 0) { // 判断网络状态
                CustomToastTool.showToast(getString(R.string.network_fail_info));
                return;
            }
            // Asks for both storage permissions together. The download runs only in
            // onAllPermissionOk, so it needs every permission in the array.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(downPermissions),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // Reuses the downloader until onStop or onDestroy nulls it.
                            if (fileDownLoad == null) {
                                fileDownLoad = new FileDownLoad(getApplicationContext());
                            }

                            // The listener is replaced on every click, so only the latest
                            // download's outcome is reported. Both outcomes dismiss the shared
                            // download dialog.
                            fileDownLoad.setFileListener(new FileDownloadListener() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(EnterSubscribeActivity2.this.getApplicationContext(), "图片已保存(手机相册->zonglan)", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFail() {
                                    Toast.makeText(EnterSubscribeActivity2.this, "保存失败，请重试!", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            });

                            // The dialog is created before the download is started, so by the time
                            // a listener callback calls dismiss(), the field is non-null. It can
                            // be cancelled by the back key but not by touching outside.
                            if (dialog == null) {
                                dialog = new LoadingDialog(EnterSubscribeActivity2.this);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(true);
                            }
                            dialog.show();
                            fileDownLoad.downFileAndInsertImage("");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // The missing-permission dialog appears only when at least one
                            // permission was refused with "don't ask again", that is, when
                            // shouldRationale is false. The break makes sure it is shown at most
                            // once per refusal.
                            for (int i = 0; i < refusedPermissions.length; i++) {
                                if (!refusedPermissions[i].shouldRationale()) {
                                    // 用户选择了"不再询问"的情况下处理
                                    CommonAppUtil.showMissingPermissionDialog(EnterSubscribeActivity2.this);
                                    break;
                                }
                            }
                        }
                    });
        } else if (id == R.id.ll_download_party_template) { // 下载党建号模板
            // Same network check, permission request and download flow as the general template,
            // with the same shared downloader and dialog.
            if (CommonAppUtil.isNetworkAvailable(EnterSubscribeActivity2.this) == 0) { // 判断网络状态
                CustomToastTool.showToast(getString(R.string.network_fail_info));
                return;
            }
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(downPermissions),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            if (fileDownLoad == null) {
                                fileDownLoad = new FileDownLoad(getApplicationContext());
                            }
                            fileDownLoad.setFileListener(new FileDownloadListener() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(EnterSubscribeActivity2.this.getApplicationContext(), "图片已保存(手机相册->zonglan)", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                                @Override public void onFail() {
                                    Toast.makeText(EnterSubscribeActivity2.this, "保存失败，请重试!", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            });
                            if (dialog == null) {
                                dialog = new LoadingDialog(EnterSubscribeActivity2.this);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(true);
                            }
                            dialog.show();
                            fileDownLoad.downFileAndInsertImage("");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            for (int i = 0; i < refusedPermissions.length; i++) {
                                if (!refusedPermissions[i].shouldRationale()) {
                                    CommonAppUtil.showMissingPermissionDialog(EnterSubscribeActivity2.this);
                                    break;
                                }
                            }
                        }
                    });
        } else if (id == R.id.personal_btn_lay) {
            // Each tab branch updates the four selection icons and the four section layouts
            // together, and only if enterMode changes. The health and education sections are not
            // touched by these tabs.
            if (enterMode != 0) {
                enterMode = 0;
                personal_image.setImageResource(R.mipmap.icon_selected);
                company_image.setImageResource(R.mipmap.icon_unselect);
                government_image.setImageResource(R.mipmap.icon_unselect);
                party_image.setImageResource(R.mipmap.icon_unselect);

                personal_subscribe_lay.setVisibility(View.VISIBLE);
                company_subscribe_lay.setVisibility(View.GONE);
                government_subscribe_lay.setVisibility(View.GONE);
                party_subscribe_lay.setVisibility(View.GONE);
            }
        } else if (id == R.id.company_btn_lay) {
            if (enterMode != 1) {
                enterMode = 1;
                personal_image.setImageResource(R.mipmap.icon_unselect);
                company_image.setImageResource(R.mipmap.icon_selected);
                government_image.setImageResource(R.mipmap.icon_unselect);
                party_image.setImageResource(R.mipmap.icon_unselect);

                personal_subscribe_lay.setVisibility(View.GONE);
                government_subscribe_lay.setVisibility(View.GONE);
                company_subscribe_lay.setVisibility(View.VISIBLE);
                party_subscribe_lay.setVisibility(View.GONE);
            }
        } else if (id == R.id.government_btn_lay) {
            if (enterMode != 2) {
                enterMode = 2;
                personal_image.setImageResource(R.mipmap.icon_unselect);
                company_image.setImageResource(R.mipmap.icon_unselect);
                government_image.setImageResource(R.mipmap.icon_selected);
                party_image.setImageResource(R.mipmap.icon_unselect);

                personal_subscribe_lay.setVisibility(View.GONE);
                company_subscribe_lay.setVisibility(View.GONE);
                government_subscribe_lay.setVisibility(View.VISIBLE);
                party_subscribe_lay.setVisibility(View.GONE);
            }
        } else if (id == R.id.party_btn_lay) {
            if (enterMode != 3) {
                enterMode = 3;
                personal_image.setImageResource(R.mipmap.icon_unselect);
                company_image.setImageResource(R.mipmap.icon_unselect);
                government_image.setImageResource(R.mipmap.icon_unselect);
                party_image.setImageResource(R.mipmap.icon_selected);

                personal_subscribe_lay.setVisibility(View.GONE);
                company_subscribe_lay.setVisibility(View.GONE);
                government_subscribe_lay.setVisibility(View.GONE);
                party_subscribe_lay.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.upload_private_logo_lay) { // 个人号上传logo
            // The slot key is stored before the chooser opens, because the crop callback and the
            // upload handler both read imgSelectType later to know which slot the image belongs
            // to.
            imgSelectType = PRIVATE_LOGO_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_private_identify_lay) { // 个人号上传身份证
            imgSelectType = PRIVATE_IDENTIFY_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_company_logo_lay) { // 企业号上传logo
            imgSelectType = COMPANY_LOGO_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_company_license_lay) { // 企业号上传营业执照
            imgSelectType = COMPANY_LICENSE_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_government_logo_lay) { // 政务号上传logo
            imgSelectType = GOVERNMENT_LOGO_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_government_stamp_lay) { // 政务号上传盖章
            imgSelectType = GOVERNMENT_STAMP_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_ad_lay) { // 上传广告图
            imgSelectType = AD_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_ad_lay_health) { // 健康号上传广告图
            imgSelectType = AD_IMG_HEALTH;
            showChooseImageDialog();
        } else if (id == R.id.upload_party_logo_lay) { // 党建号上传logo
            imgSelectType = PARTY_LOGO_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_party_stamp_lay) { // 党建号上传盖章
            imgSelectType = PARTY_STAMP_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_health_logo_lay) { // 健康号上传logo
            imgSelectType = HEALTH_LOGO_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_health_identify_lay) { // 健康号上传证件
            imgSelectType = HEALTH_IDENTIFY_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_education_logo_lay) { // 教育号上传logo
            imgSelectType = EDUCATION_LOGO_IMG;
            showChooseImageDialog();
        } else if (id == R.id.upload_education_identify_lay) { // 教育号上传证件
            imgSelectType = EDUCATION_IDENTIFY_IMG;
            showChooseImageDialog();
        } else if (id == R.id.protocol_select_lay) {
            // Toggles the flag and shows exactly one of the two check images, so the visible mark
            // always matches protocolMode.
            if (protocolMode) {
                protocolMode = false;
                protocol_check_image_select.setVisibility(View.GONE);
                protocol_check_image_unselect.setVisibility(View.VISIBLE);
            } else {
                protocolMode = true;
                protocol_check_image_unselect.setVisibility(View.GONE);
                protocol_check_image_select.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.protocol_content_title) {
            // Opens the agreement page through ARouter, passing its address and title as string
            // extras. The page slides in from the bottom.
            ARouter.getInstance().build("/common/ProtocolWebBrowser")
                    .withString("url", "http://static.example/protocol/regulation.html")
                    .withString("title", "纵览“纵览号”服务条例)")
                    .withTransition(R.anim.slide_bottom_in, 0)
                    .navigation();
        } else if (id == R.id.btn_apply) { // 申请
            apply();
        } else if (id == R.id.btn_call) { // 咨询热线
            // Starts a call to the consultation hotline through CommonAppUtil.tel.
            CommonAppUtil.tel(EnterSubscribeActivity2.this, "0000-00000000");
        } else if (id == R.id.iv_select_personal || id == R.id.tv_lppw_personal) { // 个人号
            // Each selector pair opens its popup only once the category response has built it.
            // Before that, the click has no effect.
            if(personalListPopupWindow != null) {
                personalListPopupWindow.show();
            }
        } else if (id == R.id.iv_select_company || id == R.id.tv_lppw_company) { // 企业号
            if(companyListPopupWindow != null) {
                companyListPopupWindow.show();
            }
        } else if (id == R.id.iv_select_government || id == R.id.tv_lppw_government) { // 政务号
            if(governmentListPopupWindow != null) {
                governmentListPopupWindow.show();
            }
        } else if (id == R.id.iv_select_party || id == R.id.tv_lppw_party) { // 党建号
            if(partyListPopupWindow != null) {
                partyListPopupWindow.show();
            }
        } else if (id == R.id.iv_select_health || id == R.id.tv_lppw_health) { // 健康号
            if(healthListPopupWindow != null) {
                healthListPopupWindow.show();
            }
        } else if (id == R.id.iv_select_education || id == R.id.tv_lppw_education) { // 教育号
            if(educationListPopupWindow != null) {
                educationListPopupWindow.show();
            }
        }
    }

    /**
     * Reads the section that matches enterType and checks its fields in a fixed order, showing one
     * toast and returning at the first failure. It then fills a JSONObject with the token, the
     * kind code as "channeltype", the contact details, intro, logo and proof image URLs, and the
     * picked category id. The body is encrypted with RSAUtil.encryptByPublicKey and posted to
     * applyEnterSubscribe under its own base URL.
     */
    private void apply() {
        JSONObject jsonObject = new JSONObject();
        if(("5").equals(enterType)) { // 个人号
            // Every field is trimmed before checks, so surrounding spaces neither count toward
            // length limits nor reach the server.
            String title = personal_title_edit.getText().toString().trim();
            String name = personal_name_edit.getText().toString().trim();
            String phone = personal_phone_edit.getText().toString().trim();
            String identify = personal_identify_num_eidt.getText().toString().trim();
            String psd = personal_psd_edit.getText().toString().trim();
            String confirmPsd = personal_confirm_psd_edit.getText().toString().trim();
            String intro = personal_subscribe_intro.getText().toString().trim();
            String agency = tv_lppw_personal.getText().toString().trim();
            // Name length is counted in UTF-16 units with String.length, which is one per common
            // Chinese character. For example, a 2-character name passes and an 11-character one
            // fails with the 2-10 message.
            if (CommonAppUtil.isEmpty(title)) {
                CustomToastTool.showToast("请填写个人号名称");
                return;
            } else if (title.length() < 2 || title.length() > 10) {
                CustomToastTool.showToast("个人号名称请限制在2-10个字");
                return;
            } else if (CommonAppUtil.isEmpty(name)) {
                CustomToastTool.showToast("请填写联系人姓名");
                return;
            } else if(!CommonAppUtil.isMobile(phone)) {
                CustomToastTool.showToast("请填写正确的手机号");
                return;
            } else if (CommonAppUtil.isEmpty(phone)) {
                CustomToastTool.showToast("请填写联系人手机号");
                return;
            } else if (CommonAppUtil.isEmpty(identify)) {
                CustomToastTool.showToast("请填写联系人身份证号");
                return;
            }else if (!(IDCardValidate.idCardValidate(identify)==null||IDCardValidate.idCardValidate(identify).equals(""))) {
                CustomToastTool.showToast(IDCardValidate.idCardValidate(identify));
                return;
            }else if (TextUtils.isEmpty(agency)) {
                ToastTool.showToast("请选择所属类型");
                return;
            } else if (CommonAppUtil.isEmpty(intro)) {
                CustomToastTool.showToast("请填写个人号简介");
                return;
            } else if (intro.length() < 10 || intro.length() > 30) {
                CustomToastTool.showToast("个人号简介请限制在10-30个字");
                return;
            } else if (personalLogoImgUrl == null || "".equals(personalLogoImgUrl)) {
                CustomToastTool.showToast("请上传个人号logo");
                return;
            } else if (personalIdentifyImgUrl == null || "".equals(personalIdentifyImgUrl)) {
                CustomToastTool.showToast("请上传身份证扫描件");
                return;
            }
            try {
                // The user token comes from MyApplication at submission time and is included with
                // every kind's request.
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("channeltype", "5");
                jsonObject.put("channelname", title);
                jsonObject.put("name", name); // 联系人姓名
                jsonObject.put("phone", phone); // 联系人电话
                jsonObject.put("info", intro); // 简介
                jsonObject.put("logo", personalLogoImgUrl);
                jsonObject.put("cardid", identify); // 身份证
                // Region ids and the email are fixed constants, the same in every branch, and not
                // taken from the form.
                jsonObject.put("provinceid", "3"); // 省
                jsonObject.put("cityid", "3"); // 市
                jsonObject.put("districtid", "1272"); // 区县
                jsonObject.put("email", "apply@mail.example"); // 邮箱
                // prId is the inner id recorded by the personal popup's item click.
                jsonObject.put("type", prId); // 所属类型id
                jsonObject.put("proimg", personalIdentifyImgUrl); // 身份证扫描件
                // Every branch sends "pwd" as an empty string, whatever is typed in the password
                // fields.
                jsonObject.put("pwd", ""); // 密码
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("4").equals(enterType)) { // 企业号
            // The company branch checks the same fields as the personal one. It additionally
            // requires the ad-approval image whenever the "健康" category is picked.
            String title = company_title_edit.getText().toString().trim();
            String name = company_name_edit.getText().toString().trim();
            String phone = company_phone_edit.getText().toString().trim();
            String identify = company_identify_num_eidt.getText().toString().trim();
            String psd = company_psd_edit.getText().toString().trim();
            String confirmPsd = company_confirm_psd_edit.getText().toString().trim();
            String intro = company_subscribe_intro.getText().toString().trim();
            String agency = tv_lppw_company.getText().toString().trim();

            if (CommonAppUtil.isEmpty(title)) {
                CustomToastTool.showToast("请填写企业号名称");
                return;
            } else if (title.length() < 2 || title.length() > 10) {
                CustomToastTool.showToast("企业号名称请限制在2-10个字");
                return;
            } else if (CommonAppUtil.isEmpty(name)) {
                CustomToastTool.showToast("请填写联系人姓名");
                return;
            } else if (CommonAppUtil.isEmpty(phone)) {
                CustomToastTool.showToast("请填写联系人手机号");
                return;
            }else if(!CommonAppUtil.isMobile(phone)) {
                CustomToastTool.showToast("请填写正确的手机号");
                return;
            } else if (CommonAppUtil.isEmpty(identify)) {
                CustomToastTool.showToast("请填写联系人身份证号");
                return;
            } else if (!(IDCardValidate.idCardValidate(identify)==null||IDCardValidate.idCardValidate(identify).equals(""))) {
                CustomToastTool.showToast(IDCardValidate.idCardValidate(identify));
                return;
            } else if (TextUtils.isEmpty(agency)) {
                CustomToastTool.showToast("请选择所属类型");
                return;
            } else if (CommonAppUtil.isEmpty(intro)) {
                CustomToastTool.showToast("请填写企业号简介");
                return;
            } else if (intro.length() < 10 || intro.length() > 30) {
                CustomToastTool.showToast("企业号简介请限制在10-30个字");
                return;
            } else if (companyLogoImgUrl == null || "".equals(companyLogoImgUrl)) {
                CustomToastTool.showToast("请上传企业号logo");
                return;
            } else if (companyLicenseImgUrl == null || "".equals(companyLicenseImgUrl)) {
                CustomToastTool.showToast("请上传营业执照");
                return;
            } else if(isHealthType && TextUtils.isEmpty(adImgUrl)){
                CustomToastTool.showToast("请上传广告批文");
                return;
            }
            try {
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("channeltype", "4");
                jsonObject.put("channelname", title);
                jsonObject.put("name", name); // 联系人姓名
                jsonObject.put("phone", phone); // 联系人电话
                jsonObject.put("info", intro); // 简介
                jsonObject.put("logo", companyLogoImgUrl);
                jsonObject.put("cardid", identify); // 身份证
                jsonObject.put("provinceid", "3"); // 省
                jsonObject.put("cityid", "3"); // 市
                jsonObject.put("districtid", "1272"); // 区县
                jsonObject.put("email", "apply@mail.example"); // 邮箱
                jsonObject.put("type", comId); // 所属类型id
                // The company, government, party and health branches fill ownername, address,
                // legalrep and org_code with the same fixed text. The personal and education
                // branches leave these keys out.
                jsonObject.put("ownername", "系统默认值（来自APP申请）");
                jsonObject.put("address", "系统默认值（来自APP申请）");
                jsonObject.put("legalrep", "系统默认值（来自APP申请）");
                jsonObject.put("org_code", "系统默认值（来自APP申请）");
                jsonObject.put("proimg", companyLicenseImgUrl); // 营业执照图片
                // advertApproveImg is added only for the health category, so other company
                // categories send no such key.
                if (isHealthType) {
                    jsonObject.put("advertApproveImg", adImgUrl); // 广告批文图（健康类专有）
                }
                jsonObject.put("pwd", ""); // 密码
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("6").equals(enterType)) { // 政务号
            // The government branch requires a logo and a stamped application image, which are
            // sent as "logo" and "proimg".
            String title = government_title_edit.getText().toString().trim();
            String name = government_name_edit.getText().toString().trim();
            String phone = government_phone_edit.getText().toString().trim();
            String identify = government_identify_num_eidt.getText().toString().trim();
            String psd = government_psd_edit.getText().toString().trim();
            String confirmPsd = government_confirm_psd_edit.getText().toString().trim();
            String intro = government_subscribe_intro.getText().toString().trim();
            String agency = tv_lppw_government.getText().toString().trim();
            if (CommonAppUtil.isEmpty(title)) {
                CustomToastTool.showToast("请填写政务号名称");
                return;
            } else if (title.length() < 2 || title.length() > 10) {
                CustomToastTool.showToast("政务号名称请限制在2-10个字");
                return;
            } else if (CommonAppUtil.isEmpty(name)) {
                CustomToastTool.showToast("请填写联系人姓名");
                return;
            } else if(!CommonAppUtil.isMobile(phone)) {
                CustomToastTool.showToast("请填写正确的手机号");
                return;
            } else if (CommonAppUtil.isEmpty(phone)) {
                CustomToastTool.showToast("请填写联系人手机号");
                return;
            } else if (CommonAppUtil.isEmpty(identify)) {
                CustomToastTool.showToast("请填写联系人身份证号");
                return;
            }else if (!(IDCardValidate.idCardValidate(identify)==null||IDCardValidate.idCardValidate(identify).equals(""))) {
                CustomToastTool.showToast(IDCardValidate.idCardValidate(identify));
                return;
            } else if (TextUtils.isEmpty(agency)) {
                ToastTool.showToast("请选择所属类型");
                return;
            } else if (CommonAppUtil.isEmpty(intro)) {
                CustomToastTool.showToast("请填写政务号简介");
                return;
            } else if (intro.length() < 10 || intro.length() > 30) {
                CustomToastTool.showToast("政务号简介请限制在10-30个字");
                return;
            } else if (government_logo_img == null || governmentLogoImgUrl == null || "".equals(governmentLogoImgUrl)) {
                CustomToastTool.showToast("请上传政务号logo");
                return;
            } else if (government_stamp_img == null || governmentStampImgUrl == null || "".equals(governmentStampImgUrl)) {
                CustomToastTool.showToast("请上传盖章申请证明");
                return;
            }

            try {
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("channeltype", "6");
                jsonObject.put("channelname", title);
                jsonObject.put("name", name); // 联系人姓名
                jsonObject.put("phone", phone); // 联系人电话
                jsonObject.put("info", intro); // 简介
                jsonObject.put("logo", governmentLogoImgUrl); // 图像
                jsonObject.put("cardid", identify); // 身份证
                jsonObject.put("provinceid", "3"); // 省
                jsonObject.put("cityid", "3"); // 市
                jsonObject.put("districtid", "1272"); // 区县
                jsonObject.put("email", "apply@mail.example"); // 邮箱
                jsonObject.put("type", govId); // 所属类型id
                jsonObject.put("ownername", "系统默认值（来自APP申请）");
                jsonObject.put("address", "系统默认值（来自APP申请）");
                jsonObject.put("legalrep", "系统默认值（来自APP申请）");
                jsonObject.put("org_code", "系统默认值（来自APP申请）");
                jsonObject.put("proimg", governmentStampImgUrl); // 盖章图片
                jsonObject.put("pwd", ""); // 密码
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("7").equals(enterType)) { // 党建号
            // The party branch mirrors the government checks, using the party fields, partyId and
            // the two party image URLs.
            String title = party_title_edit.getText().toString().trim();
            String name = party_name_edit.getText().toString().trim();
            String phone = party_phone_edit.getText().toString().trim();
            String identify = party_identify_num_eidt.getText().toString().trim();
            String psd = party_psd_edit.getText().toString().trim();
            String confirmPsd = party_confirm_psd_edit.getText().toString().trim();
            String intro = party_subscribe_intro.getText().toString().trim();
            String agency = tv_lppw_party.getText().toString().trim();
            if (CommonAppUtil.isEmpty(title)) {
                CustomToastTool.showToast("请填写党建号名称");
                return;
            } else if (title.length() < 2 || title.length() > 10) {
                CustomToastTool.showToast("党建号名称请限制在2-10个字");
                return;
            } else if (CommonAppUtil.isEmpty(name)) {
                CustomToastTool.showToast("请填写联系人姓名");
                return;
            } else if(!CommonAppUtil.isMobile(phone)) {
                CustomToastTool.showToast("请填写正确的手机号");
                return;
            } else if (CommonAppUtil.isEmpty(phone)) {
                CustomToastTool.showToast("请填写联系人手机号");
                return;
            } else if (CommonAppUtil.isEmpty(identify)) {
                CustomToastTool.showToast("请填写联系人身份证号");
                return;
            }else if (!(IDCardValidate.idCardValidate(identify)==null||IDCardValidate.idCardValidate(identify).equals(""))) {
                CustomToastTool.showToast(IDCardValidate.idCardValidate(identify));
                return;
            }else if (TextUtils.isEmpty(agency)) {
                ToastTool.showToast("请选择所属类型");
                return;
            }
            else if (CommonAppUtil.isEmpty(intro)) {
                CustomToastTool.showToast("请填写党建号简介");
                return;
            } else if (intro.length() < 10 || intro.length() > 30) {
                CustomToastTool.showToast("党建号简介请限制在10-30个字");
                return;
            } else if (party_logo_img == null || partyLogoImgUrl == null || "".equals(partyLogoImgUrl)) {
                CustomToastTool.showToast("请上传党建号logo");
                return;
            } else if (party_stamp_img == null || partyStampImgUrl == null || "".equals(partyStampImgUrl)) {
                CustomToastTool.showToast("请上传盖章申请证明");
                return;
            }
            try {
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("channeltype", "7");
                jsonObject.put("channelname", title);
                jsonObject.put("name", name); // 联系人姓名
                jsonObject.put("phone", phone); // 联系人电话
                jsonObject.put("info", intro); // 简介
                jsonObject.put("logo", partyLogoImgUrl); // 图像
                jsonObject.put("cardid", identify); // 身份证
                jsonObject.put("provinceid", "3"); // 省
                jsonObject.put("cityid", "3"); // 市
                jsonObject.put("districtid", "1272"); // 区县
                jsonObject.put("email", "apply@mail.example"); // 邮箱
                jsonObject.put("type", partyId); // 所属类型id
                jsonObject.put("ownername", "系统默认值（来自APP申请）");
                jsonObject.put("address", "系统默认值（来自APP申请）");
                jsonObject.put("legalrep", "系统默认值（来自APP申请）");
                jsonObject.put("org_code", "系统默认值（来自APP申请）");
                jsonObject.put("proimg", partyStampImgUrl); // 盖章图片
                jsonObject.put("pwd", ""); // 密码
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("9").equals(enterType)) { // 健康号
            // The health branch follows the company layout. Its proof image is
            // healthIdentifyImgUrl, and its optional ad image is adImgUrlHealth.
            String title = health_title_edit.getText().toString().trim();
            String name = health_name_edit.getText().toString().trim();
            String phone = health_phone_edit.getText().toString().trim();
            String identify = health_identify_num_eidt.getText().toString().trim();
            String psd = health_psd_edit.getText().toString().trim();
            String confirmPsd = health_confirm_psd_edit.getText().toString().trim();
            String intro = health_subscribe_intro.getText().toString().trim();
            String agency = tv_lppw_health.getText().toString().trim();
            if (CommonAppUtil.isEmpty(title)) {
                CustomToastTool.showToast("请填写健康号名称");
                return;
            } else if (title.length() < 2 || title.length() > 10) {
                CustomToastTool.showToast("健康号名称请限制在2-10个字");
                return;
            } else if (CommonAppUtil.isEmpty(name)) {
                CustomToastTool.showToast("请填写联系人姓名");
                return;
            } else if (CommonAppUtil.isEmpty(phone)) {
                CustomToastTool.showToast("请填写联系人手机号");
                return;
            } else if(!CommonAppUtil.isMobile(phone)) {
                CustomToastTool.showToast("请填写正确的手机号");
                return;
            }else if (CommonAppUtil.isEmpty(identify)) {
                CustomToastTool.showToast("请填写联系人身份证号");
                return;
            }else if (!(IDCardValidate.idCardValidate(identify)==null||IDCardValidate.idCardValidate(identify).equals(""))) {
                CustomToastTool.showToast(IDCardValidate.idCardValidate(identify));
                return;
            } else if (TextUtils.isEmpty(agency)) {
                CustomToastTool.showToast("请选择所属类型");
                return;
            }else if (CommonAppUtil.isEmpty(intro)) {
                CustomToastTool.showToast("请填写健康号简介");
                return;
            } else if (intro.length() < 10 || intro.length() > 30) {
                CustomToastTool.showToast("健康号简介请限制在10-30个字");
                return;
            } else if (healthLogoImgUrl == null || "".equals(healthLogoImgUrl)) {
                CustomToastTool.showToast("请上传健康号logo");
                return;
            } else if (healthIdentifyImgUrl == null || "".equals(healthIdentifyImgUrl)) {
                CustomToastTool.showToast("请上传健康号扫描件");
                return;
            } else if(isHealthType && TextUtils.isEmpty(adImgUrlHealth)){
                CustomToastTool.showToast("请上传广告批文");
                return;
            }
            try {
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("channeltype", "9");
                jsonObject.put("channelname", title);
                jsonObject.put("name", name); // 联系人姓名
                jsonObject.put("phone", phone); // 联系人电话
                jsonObject.put("info", intro); // 简介
                jsonObject.put("logo", healthLogoImgUrl);
                jsonObject.put("cardid", identify); // 身份证
                jsonObject.put("provinceid", "3"); // 省
                jsonObject.put("cityid", "3"); // 市
                jsonObject.put("districtid", "1272"); // 区县
                jsonObject.put("email", "apply@mail.example"); // 邮箱
                jsonObject.put("type", healthId); // 所属类型id
                jsonObject.put("ownername", "系统默认值（来自APP申请）");
                jsonObject.put("address", "系统默认值（来自APP申请）");
                jsonObject.put("legalrep", "系统默认值（来自APP申请）");
                jsonObject.put("org_code", "系统默认值（来自APP申请）");
                jsonObject.put("proimg", healthIdentifyImgUrl);
                if (isHealthType) {
                    jsonObject.put("advertApproveImg", adImgUrlHealth); // 广告批文图（健康类专有）
                }
                jsonObject.put("pwd", ""); // 密码
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("10").equals(enterType)) { // 教育号
            // The education branch sends the same keys as the personal one, with educationId as
            // the category and educationIdentifyImgUrl as the proof image.
            String title = education_title_edit.getText().toString().trim();
            String name = education_name_edit.getText().toString().trim();
            String phone = education_phone_edit.getText().toString().trim();
            String identify = education_identify_num_eidt.getText().toString().trim();
            String psd = education_psd_edit.getText().toString().trim();
            String confirmPsd = education_confirm_psd_edit.getText().toString().trim();
            String intro = education_subscribe_intro.getText().toString().trim();
            String agency = tv_lppw_education.getText().toString().trim();

            if (CommonAppUtil.isEmpty(title)) {
                CustomToastTool.showToast("请填写教育号名称");
                return;
            } else if (title.length() < 2 || title.length() > 10) {
                CustomToastTool.showToast("教育号名称请限制在2-10个字");
                return;
            } else if (CommonAppUtil.isEmpty(name)) {
                CustomToastTool.showToast("请填写联系人姓名");
                return;
            } else if(!CommonAppUtil.isMobile(phone)) {
                CustomToastTool.showToast("请填写正确的手机号");
                return;
            } else if (CommonAppUtil.isEmpty(phone)) {
                CustomToastTool.showToast("请填写联系人手机号");
                return;
            } else if (CommonAppUtil.isEmpty(identify)) {
                CustomToastTool.showToast("请填写联系人身份证号");
                return;
            } else if (!(IDCardValidate.idCardValidate(identify) == null
                    || IDCardValidate.idCardValidate(identify).equals(""))) {
                CustomToastTool.showToast(IDCardValidate.idCardValidate(identify));
                return;
            } else if(TextUtils.isEmpty(agency)){
                ToastTool.showToast("请选择所属类型");
                return;
            } else if (CommonAppUtil.isEmpty(intro)) {
                CustomToastTool.showToast("请填写教育号简介");
                return;
            } else if (intro.length() < 10 || intro.length() > 30) {
                CustomToastTool.showToast("教育号简介请限制在10-30个字");
                return;
            } else if (educationLogoImgUrl == null || "".equals(educationLogoImgUrl)) {
                CustomToastTool.showToast("请上传教育号logo");
                return;
            } else if (educationIdentifyImgUrl == null || "".equals(educationIdentifyImgUrl)) {
                CustomToastTool.showToast("请上传身份证扫描件");
                return;
            }
            try {
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("channeltype", "10");
                jsonObject.put("channelname", title);
                jsonObject.put("name", name); // 联系人姓名
                jsonObject.put("phone", phone); // 联系人电话
                jsonObject.put("info", intro); // 简介
                jsonObject.put("logo", educationLogoImgUrl); // 图像
                jsonObject.put("cardid", identify); // 身份证
                jsonObject.put("provinceid", "3"); // 省
                jsonObject.put("cityid", "3"); // 市
                jsonObject.put("districtid", "1272"); // 区县
                jsonObject.put("email", "apply@mail.example"); // 邮箱
                jsonObject.put("type", educationId); // 所属类型id
                jsonObject.put("proimg", educationIdentifyImgUrl);
                jsonObject.put("pwd", ""); // 密码
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The dialog may still be showing from the image pipeline, so it is shown only when
        // hidden. This avoids calling show() twice.
        if(loadingDialog!=null&&!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        // This request overrides the base URL. The JSON body is first wrapped by
        // HttpUtil.getRequestBody and then passed through RSAUtil.encryptByPublicKey before the
        // service call.
        new HttpManagerUtil.Builder(EnterSubscribeActivity2.this)
                .baseUrl("https://deploy.example/subchannel/")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject body, String apiName) {
                        // The dialog is dismissed before the body is parsed, so every outcome,
                        // including a parse failure, clears it.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // rc and des are read in sequence. If "des" is missing, rc has already
                        // been read and des stays "", so a non-zero rc then shows an empty toast.
                        String rc = null;
                        String des = "";
                        try {
                            rc = body.getString("rc");
                            des = body.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success posts OpenSubscribeInfoEvent on the default EventBus so
                        // subscribers elsewhere can react, then closes the form.
                        if (TextUtils.equals(rc, "0")) {
                            CustomToastTool.showToast("提交成功，等待审核");
                            EventBus.getDefault().post(new OpenSubscribeInfoEvent());
                            EnterSubscribeActivity2.this.finish();
                        } else {
                            CustomToastTool.showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String code) {
                        // Transport errors only log the code and hide the dialog. The form stays
                        // filled in so the user can tap apply again.
                        Log.i("----", code);
                        loadingDialog.dismiss();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).applyEnterSubscribe(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jsonObject))));
    }

    /**
     * Kept as a field so the confirm listener can dismiss the dialog it belongs to. Each call to
     * showErrorMsgDlg replaces it.
     */
    private MessageDialog mErrorMsgDlg;

    /**
     * Shows a single-button message dialog with the cancel button hidden. Tapping confirm only
     * dismisses it.
     */
    private void showErrorMsgDlg(String msg) {
        mErrorMsgDlg = new MessageDialog.Builder(this)
                .setMessage(msg)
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
     * Builds a new chooser each time. ImgUploadDialog handles the permission request and then
     * calls onToCamera or onToPicList, which start the matching crop flow. The crop result returns
     * through onActivityResult.
     */
    private void showChooseImageDialog() {
        // 选图片获取权限回调方法
        dialog_choose_img_way = new ImgUploadDialog(EnterSubscribeActivity2.this);
        dialog_choose_img_way.setCheckRequestPermissionsListener(new ImgUploadDialog.PermissionsBackListener() {  // 选择相机
            public void onToCamera(Permission[] granted) {
                sysPhotoCropper.cropForCamera();
            }

            // 选择相册
            public void onToPicList(Permission[] granted) {
                sysPhotoCropper.cropForGallery();
            }

            @Override
            public void onDenied(Permission[] refusedPermissions) {
                // Same "don't ask again" handling as the download permission: the settings dialog
                // is shown at most once per refusal.
                for (int i = 0; i < refusedPermissions.length; i++) {
                    if (!refusedPermissions[i].shouldRationale()) {
                        // 用户选择了"不再询问"的情况下处理
                        CommonAppUtil.showMissingPermissionDialog(EnterSubscribeActivity2.this);
                        break;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the crop helper, which finishes a pending crop and calls
        // onPhotoCropped or onFailed.
        sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
    }

    /**
     * Local path of the latest cropped image. onPhotoCropped sets it and compressImage reads it on
     * its worker thread.
     */
    private String path = "";
    /**
     * Created during activity construction on the main thread, so its messages run on the main
     * looper. It drives the image pipeline: PIC_COMPRESS_SUCCESS starts the upload,
     * PIC_UPLOAD_SUCCESS fills the slot, PIC_UPLOAD_FAIL hides the dialog and toasts, and
     * PIC_UPLOAD_REVIEW or PIC_UPLOAD_FAILED show an error dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PIC_UPLOAD_SUCCESS) {
                final String imgUrl = (String) msg.obj;
                // Skips view updates and URL assignment once the activity is finishing, so a late
                // upload result does not touch a closing screen.
                if(!isFinishing()) {
                    // imgSelectType is read when the result arrives, not when the image was
                    // picked. It must not change between the pick and the upload result, or the
                    // URL lands in the wrong slot.
                    switch (imgSelectType) {
                        case PRIVATE_LOGO_IMG:
                            // Clearing first forces the ImageView to reload, because setImageURI
                            // ignores a URI equal to the one already set. A re-crop that produced
                            // the same URI would otherwise keep showing the old bitmap.
                            personal_logo_img.setImageURI(null);
                            personal_logo_img.setImageURI(localPersonlogoImg);
                            personalLogoImgUrl = imgUrl;
                            break;
                        case PRIVATE_IDENTIFY_IMG:
                            personal_identify_card.setImageURI(null);
                            personal_identify_card.setImageURI(localPersonIdentifyImg);
                            personalIdentifyImgUrl = imgUrl;
                            break;
                        case COMPANY_LOGO_IMG:
                            company_logo_img.setImageURI(null);
                            company_logo_img.setImageURI(localCompanyLogoImg);
                            companyLogoImgUrl = imgUrl;
                            break;
                        case COMPANY_LICENSE_IMG:
                            company_license_img.setImageURI(null);
                            company_license_img.setImageURI(localCompanyLicenseImg);
                            companyLicenseImgUrl = imgUrl;
                            break;
                        case GOVERNMENT_LOGO_IMG:
                            government_logo_img.setImageURI(null);
                            government_logo_img.setImageURI(localGovernmentLogoImg);
                            governmentLogoImgUrl = imgUrl;
                            break;
                        case GOVERNMENT_STAMP_IMG:
                            government_stamp_img.setImageURI(null);
                            government_stamp_img.setImageURI(localGovernmentStampImg);
                            governmentStampImgUrl = imgUrl;
                            break;
                        case PARTY_LOGO_IMG:
                            party_logo_img.setImageURI(null);
                            party_logo_img.setImageURI(localPartyLogoImg);
                            partyLogoImgUrl = imgUrl;
                            break;
                        case PARTY_STAMP_IMG:
                            party_stamp_img.setImageURI(null);
                            party_stamp_img.setImageURI(localPartyStampImg);
                            partyStampImgUrl = imgUrl;
                            break;
                        case HEALTH_LOGO_IMG:
                            health_logo_img.setImageURI(null);
                            health_logo_img.setImageURI(localHealthLogoImg);
                            healthLogoImgUrl = imgUrl;
                            break;
                        case HEALTH_IDENTIFY_IMG:
                            health_identify_card.setImageURI(null);
                            health_identify_card.setImageURI(localHealthIdentifyImg);
                            healthIdentifyImgUrl = imgUrl;
                            break;
                        case EDUCATION_LOGO_IMG:
                            education_logo_img.setImageURI(null);
                            education_logo_img.setImageURI(localEducationLogoImg);
                            educationLogoImgUrl = imgUrl;
                            break;
                        case EDUCATION_IDENTIFY_IMG:
                            education_identify_card.setImageURI(null);
                            education_identify_card.setImageURI(localEducationIdentifyImg);
                            educationIdentifyImgUrl = imgUrl;
                            break;
                        case AD_IMG:
                            ad_stamp_img.setImageURI(null);
                            ad_stamp_img.setImageURI(localAdImg);
                            adImgUrl = imgUrl;
                            break;
                        case AD_IMG_HEALTH:
                            ad_stamp_img_health.setImageURI(null);
                            ad_stamp_img_health.setImageURI(localAdImgHealth);
                            adImgUrlHealth = imgUrl;
                            break;
                    }
                }
            } else if (msg.what == PIC_UPLOAD_REVIEW) {
                // An image whose content check did not return "pass" gets this dialog. The slot's
                // URL stays unset, so apply() keeps asking for it.
                showErrorMsgDlg("上传图片违规请重新上传");
            } else if (msg.what == PIC_UPLOAD_FAILED) {
                showErrorMsgDlg("上传失败请重新上传");
            } else if (msg.what == PIC_COMPRESS_SUCCESS) {
                // Compression has finished and headImgUrl now holds the cached file path, so the
                // upload can start.
                uploadImageToQinu();
            } else if (msg.what == PIC_UPLOAD_FAIL) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                CustomToastTool.showToast("图片上传失败");
            }
        }
    };

    /**
     * Message codes for the handler. They only need to be distinct from one another.
     */
    private static final int PIC_COMPRESS_SUCCESS = 3;
    private static final int PIC_UPLOAD_SUCCESS = 6;
    private static final int PIC_UPLOAD_FAILED = 7;
    private static final int PIC_UPLOAD_REVIEW = 8;
    private static final int PIC_UPLOAD_FAIL = 9;

    /**
     * 将图片上传到七牛
     */
    private QinuUtil qinu = new QinuUtil();

    /**
     * Uploads the single cached file held in headImgUrl. When info is "0", it builds the remote
     * URL by joining the file host base with the returned key and sends PIC_UPLOAD_SUCCESS
     * carrying that URL. An empty headImgUrl returns before anything is uploaded.
     */
    public void uploadImageToQinu() {
        if (CommonAppUtil.isEmpty(headImgUrl)) {
            return;
        }
        String[] imgUrls = {headImgUrl};
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String info, String[] key) {
                // The progress dialog is dismissed for any result, success or not. Only info "0"
                // leads to a message for the handler.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if ("0".equals(info)) {
                    String imgUrl = "";
                    // If several keys come back, each overwrites the previous one, so only the
                    // last key's URL reaches the slot. With the single path uploaded here, key
                    // normally holds one entry.
                    for (int i = 0; i < key.length; i++) {
                        Logger.e("upLoadResult --" + info + ":  " + key[i]);
                        // headImgUrl switches from the local cache path to the remote URL at this
                        // point, so it no longer points to the file that was uploaded.
                        headImgUrl = "https://files.example/" + key[i];
                        imgUrl = "https://files.example/" + key[i];
                    }
                    // The result goes through the handler so the preview and field updates run on
                    // the main thread, whatever thread the upload callback runs on.
                    Message msg = handler.obtainMessage();
                    msg.what = PIC_UPLOAD_SUCCESS;
                    msg.obj = imgUrl;
                    handler.sendMessage(msg);
                }
            }
        });
        qinu.uploadImg(imgUrls);
    }

    private String suggestion = "";

    private void checkImage(final String checkUrl, final String url) {
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                suggestion = "";
                RequestQueue queue = Volley.newRequestQueue(EnterSubscribeActivity2.this);
                JsonObjectRequest request = new JsonObjectRequest(checkUrl, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            JSONObject jsonObject = new JSONObject(result);
                            suggestion = jsonObject.getString("suggestion");
                            if (suggestion != null && suggestion.equals("pass")) {
                                Message msg = handler.obtainMessage();
                                msg.what = PIC_UPLOAD_SUCCESS;
                                msg.obj = url;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = handler.obtainMessage();
                                msg.what = PIC_UPLOAD_REVIEW;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Message msg = handler.obtainMessage();
                            msg.what = PIC_UPLOAD_FAILED;
                            handler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message msg = handler.obtainMessage();
                        msg.what = PIC_UPLOAD_FAILED;
                        handler.sendMessage(msg);
                    }
                });
                queue.add(request);
            }
        });
    }

    /**
     * 压缩图片
     */
    public void compressImage() {
        // Compression runs on a new thread because it does file I/O. headImgUrl is assigned before
        // the message is sent, so the handler's upload step sees the new path.
        new Thread() {
            @Override
            public void run() {
                try {
                    // ImageUtil.fileSaveToCache writes a cached copy of the image at path and
                    // returns its location. That location is what the uploader sends.
                    headImgUrl = ImageUtil.fileSaveToCache(path, EnterSubscribeActivity2.this);
                    Message msg = handler.obtainMessage();
                    msg.what = PIC_COMPRESS_SUCCESS;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // On failure PIC_UPLOAD_FAIL is posted, so no upload starts for this image.
                    e.printStackTrace();
                    handler.sendEmptyMessage(PIC_UPLOAD_FAIL);
                }
            }
        }.start();
    }

    /**
     * 停止时移除下载监听
     */
    @Override
    protected void onStop() {
        // Removes the download listener and drops the downloader when the screen stops. A download
        // still running then reports to nobody, and the next template click builds a new
        // downloader.
        super.onStop();
        if (fileDownLoad != null) {
            fileDownLoad.removeListener();
            fileDownLoad = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Repeats the release for the case where onStop did not clear the downloader. After onStop
        // it is already null, so the check makes this a no-op.
        super.onDestroy();
        if (fileDownLoad != null) {
            fileDownLoad.removeListener();
            fileDownLoad = null;
        }
    }

    /**
     * Clamps the requested alpha: 255 and above become 255, and 5 and below become 0. For example,
     * 127 stays 127 and 3 becomes 0. mutate() gives this view its own drawable state, so the alpha
     * change does not reach other views sharing the same background resource.
     */
    public void alphaTitleBar(int alpha) {
        int alpha_tmp = alpha;
        if (alpha_tmp >= 255) {
            alpha_tmp = 255;
        } else if (alpha_tmp <= 5) {
            alpha_tmp = 0;
        }
        rl_title_bar.getBackground().mutate().setAlpha(alpha_tmp);
        // The title and the dark back icon appear only when the bar is fully opaque. At any lower
        // alpha the title is hidden and the white back icon is used.
        if (alpha_tmp < 255) {
            tvTitle.setVisibility(View.GONE);
            btn_back.setImageResource(R.mipmap.btn_back_w);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            btn_back.setImageResource(R.mipmap.btn_back);
        }
    }

    class CustomSpinnerAdaper extends BaseAdapter {

        private ArrayList<SubscribeTypeBean> arrayList;
        private Spinner spinner;

        public CustomSpinnerAdaper(ArrayList<SubscribeTypeBean> arrayList, Spinner spinner) {
            this.arrayList = arrayList;
            this.spinner = spinner;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arrayList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            View convertView = View.inflate(EnterSubscribeActivity2.this, R.layout.spinner_item_layout, null);
            TextView item_label = (TextView) convertView.findViewById(R.id.spinner_item_label);
            item_label.setText(arrayList.get(arg0).getType_name());
            if (spinner.getSelectedItemPosition() == arg0) {
                item_label.setTextColor(getResources().getColor(R.color.text_black_v7));
            } else {
                item_label.setTextColor(getResources().getColor(R.color.light_text));
            }
            convertView.findViewById(R.id.spinner_item_line).setVisibility(View.GONE);
            return convertView;
        }
    }
}

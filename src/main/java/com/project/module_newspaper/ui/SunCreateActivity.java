/*
 * Collects a message (title, content, a two-level region, a picked place, a message type, an
 * agreement tick and up to five image or video attachments) and submits it through
 * SunPoliticsCreateP. The presenter answers through the view callbacks. Region lists feed the city
 * picker level by level, the type list feeds a wheel dialog, upload results grow the attachment
 * list, and createBack closes the screen on success. Grid taps arrive in showBigImg as event-bus
 * events; the add tile opens a system chooser after a storage permission check, and the chosen
 * file is size-checked or compressed and posted to mHandler, which starts the upload. onClick
 * reads the shared state in cityCode, countyCode, mTypeId and imgBeanList to build the
 * YglzCreateBean, and the bus registration made in initView is undone in onDestroy.
 */
package com.project.module_newspaper.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.constant.PermissionConstants;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.permission.PermissionsDialogTip;
import com.project.common.provider.GetImagePath;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.JDCityConfig;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.JDCityPicker;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.CityBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.DistrictBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.ProvinceBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnCityItemClickListener;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnListSelectListener;
import com.project.common.view.dialog.BottomWheelDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunCreateImgAdapter;
import com.project.module_newspaper.api.contract.SunPoliticsCreateContract;
import com.project.module_newspaper.api.presenter.SunPoliticsCreateP;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunTypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCreateBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;
import com.core.lib_common.ui.widget.gridrecyclerview.GridRecyclerView;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我要留言
 */
@Route(path = "/module_sun/SunCreateActivity")
public class SunCreateActivity extends BaseActivity implements SunPoliticsCreateContract.View, View.OnClickListener, TextWatcher {

    TextView txt_title;

    //编辑区域
    ImageButton btn_back;
    TextView btn_add;
    EditText sun_create_title_et, sun_create_content_et;

    TextView sun_create_addr_tv, sun_create_position_tv, sun_create_type_tv;
    RelativeLayout sun_create_addr_lay, sun_create_position_lay, sun_create_type_lay;

    GridRecyclerView sun_img_gv;
    SunCreateImgAdapter adapter;

    RelativeLayout sun_search_top_lay;

    /**
     * Two-level region picker. setCityData fills its first level, and setCountyData fills the
     * second level of one first-level entry at a time.
     */
    JDCityPicker cityPicker;
    SunPoliticsCreateP mPresenter;

    /**
     * Cap on attachments; insertImgOrVideo and removeImgOrVideo keep a trailing add tile only
     * while there is room for more.
     */
    int MAX_PIC_COUNT = 5;

    String keyWords = "";

    ArrayList<ProvinceBean> provinceBeans;
    List<SunTypeBean> mTypeList;

    /**
     * Attachments in grid order, followed by an add tile (a bean built from a drawable id, so
     * getResId() > 0) while below the cap. The adapter is handed this list after every change.
     */
    List<YglzImgBean> imgBeanList = new ArrayList<>();

    /**
     * cityCode holds the id picked on the picker's first level and countyCode the id from the
     * second. Both start empty and submit is refused until both are set; mTypeId stays null until
     * a type is picked.
     */
    String cityCode = "", countyCode = "", mTypeId;


    /**
     * Index of the chosen type in mTypeList, -1 while none is chosen; the wheel dialog reopens at
     * this index.
     */
    int journalUnitPos = -1;
    BottomWheelDialog mJournalUnitDlg;

    TextView sun_pri_read;
    RadioButton sun_pri_rb;
    RelativeLayout root_view;
    LoadingControl loadingControl;
    RadioGroup sun_phone_open_rg;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sun_politics_create);
        StatusBarUtil.StatusBarLightMode(this);
        hideTitleBar();
        hideSupportActionBar();

        txt_title = findViewById(com.project.module_newspaper.R.id.txt_title);

        //编辑区域
        btn_back = findViewById(com.project.module_newspaper.R.id.btn_back);  //返回
        sun_create_title_et = findViewById(com.project.module_newspaper.R.id.sun_create_title_et);
        sun_create_content_et = findViewById(com.project.module_newspaper.R.id.sun_create_content_et);
        btn_add = findViewById(R.id.btn_add);  //提交
        sun_search_top_lay = findViewById(com.project.module_newspaper.R.id.sun_search_top_lay);  //搜索区域

        sun_create_addr_lay = findViewById(com.project.module_newspaper.R.id.sun_create_addr_lay);
        sun_create_position_lay = findViewById(com.project.module_newspaper.R.id.sun_create_position_lay);
        sun_create_type_lay = findViewById(com.project.module_newspaper.R.id.sun_create_type_lay);
        sun_create_addr_tv = findViewById(com.project.module_newspaper.R.id.sun_create_addr_tv);
        sun_create_position_tv = findViewById(com.project.module_newspaper.R.id.sun_create_position_tv);
        sun_create_type_tv = findViewById(com.project.module_newspaper.R.id.sun_create_type_tv);

        sun_pri_read = findViewById(com.project.module_newspaper.R.id.sun_pri_read);
        sun_pri_rb = findViewById(com.project.module_newspaper.R.id.sun_pri_rb);
        root_view = findViewById(com.project.module_newspaper.R.id.root_view);
        sun_phone_open_rg = findViewById(com.project.module_newspaper.R.id.sun_phone_open_rg);

        btn_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        sun_create_addr_lay.setOnClickListener(this);
        sun_create_position_lay.setOnClickListener(this);
        sun_create_type_lay.setOnClickListener(this);
        sun_pri_read.setOnClickListener(this);

        sun_img_gv = findViewById(R.id.sun_img_gv);
        // Three columns, so five cells fill two rows.
        GridLayoutManager manager3 = new GridLayoutManager(this, 3);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        sun_img_gv.setLayoutManager(manager3);
        txt_title.setText("我要留言");
        adapter = new SunCreateImgAdapter(this);
        sun_img_gv.setAdapter(adapter);
        // Created before the picker listeners below, which call it when a first-level region is
        // chosen.
        mPresenter = new SunPoliticsCreateP(this, this);

        //配置数据
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // PRO_CITY shows two levels, and the district argument in the listeners below is ignored.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY);
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        //添加监听
        cityPicker.setOnListSelectListener(new OnListSelectListener() {
            @Override
            public void onSelect(int provincePosition, int cityPosition, int districtPosition) {

                // Sends the chosen first-level id to the presenter so setCountyData can fill that
                // entry's second level. The null check covers selections made before setCityData
                // has run.
                if (provinceBeans != null && provincePosition > -1) {
                    ProvinceBean provinceBean = provinceBeans.get(provincePosition);
                    mPresenter.getCountyListByCity(provinceBean.getId());
                }
            }
        });

        //添加监听
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Builds the label as "first  second" with two spaces, e.g. A and B show "A  B". A
                // null city leaves countyCode at its old value, so on a first pick it stays empty
                // and submit is refused.
                String address = "";
                if (province != null) {
                    address += province.getName();
                    cityCode = province.getId();
                }

                if (city != null) {
                    address += "  " + city.getName();
                    countyCode = city.getId();
                }

                sun_create_addr_tv.setText(address);

            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

        // Overlay spinner on root_view shown during uploads and submit. Reload does nothing here,
        // and the upload and submit callbacks hide it with success(false).
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
            }
        }, 0, R.color.bg_alp_50, false, false);
        //加载数据
        mPresenter.loadData();

        //添加订阅事件
        EventBus.getDefault().register(this);

        // Seeds the list: pos -1 inserts nothing, and the empty list gets only the add tile.
        insertImgOrVideo(-1, "", 1, "");
    }

    /**
     * Inserts one uploaded item at pos, then restores the add-tile rule. Type 1 stores url as the
     * image URL and any other type stores it as the video URL; netId is kept for the submit
     * payload. A negative pos only reapplies the rule.
     */
    private void insertImgOrVideo(int pos, String url, int type, String netId) {
        Log.e("SunCreateActivity", "position" + pos + " url:" + url);

        if (pos >= 0) {
            if (type == 1)  //图片
                imgBeanList.add(pos, new YglzImgBean(url, "", type).setNetId(netId));
            else imgBeanList.add(pos, new YglzImgBean("", url, type).setNetId(netId));
        }

        // With four attachments plus the tile, inserting at 4 gives [a, b, c, d, new, tile].
        // Removing index MAX_PIC_COUNT drops the tile, so no add tile shows once five are
        // attached.
        if (imgBeanList.size() > MAX_PIC_COUNT) {

            imgBeanList.remove(MAX_PIC_COUNT);
        } else {
            // A tile is appended only when the last element is not already one, so repeated calls
            // never stack two tiles.
            if (imgBeanList.size() == 0 || imgBeanList.get(imgBeanList.size() - 1).getResId() < 1)
                imgBeanList.add(new YglzImgBean(R.mipmap.sun_create_img));
        }
        adapter.setItems(imgBeanList);
    }

    /**
     * Removes the item at pos, then puts the add tile back when there is room. Five attachments
     * minus one leaves four and no tile, so a tile is appended.
     */
    private void removeImgOrVideo(int pos) {

        // An out-of-range pos removes nothing instead of throwing.
        if (imgBeanList.size() > pos) imgBeanList.remove(pos);

        // Strictly below the cap; [3 attachments, tile] already ends in a tile and is left as is.
        if (imgBeanList.size() < MAX_PIC_COUNT) {

            if (imgBeanList.size() == 0 || imgBeanList.get(imgBeanList.size() - 1).getResId() < 1)
                imgBeanList.add(new YglzImgBean(R.mipmap.sun_create_img));
        }
        adapter.setItems(imgBeanList);

    }

    /**
     * Result of createMsg. Code 200 toasts and closes the screen; any other code keeps the form
     * filled and shows the server message.
     */
    @Override
    public void createBack(int code, String msg) {
        loadingControl.success(false);
        if (code == 200) {
            showToast("提交成功");
            finish();
        } else showToast("" + msg);
    }

    /**
     * Turns region beans into first-level picker entries, with regionCode as id and regionName as
     * name; these ids later become cityCode. Each call replaces the earlier list, and no second
     * level is set here.
     */
    @Override
    public void setCityData(List<SunCityBean> beans) {

        provinceBeans = new ArrayList<>();
        for (SunCityBean bean : beans) {
            ProvinceBean pb = new ProvinceBean();
            pb.setId(bean.getRegionCode());
            pb.setName(bean.getRegionName());
            provinceBeans.add(pb);
        }
        cityPicker.getParseHelper().setProvinceBeanArrayList(provinceBeans);
    }

    /**
     * Attaches the second level to the first-level entry the picker reports as selected; each
     * regionCode here becomes countyCode when picked.
     */
    @Override
    public void setCountyData(List<SunCityBean> beans) {

        ArrayList<CityBean> cityBeans = new ArrayList<>();
        for (SunCityBean bean : beans) {
            CityBean cb = new CityBean();
            cb.setId(bean.getRegionCode());
            cb.setName(bean.getRegionName());
            cityBeans.add(cb);
        }
        int pos = cityPicker.getProvincePosition();

        // A negative position is treated as the first entry.
        if (pos < 0) pos = 0;
        ProvinceBean provinceBean = cityPicker.getParseHelper().getProvinceBeanArrayList().get(pos);
        provinceBean.setCityList(cityBeans);

        // Redraws the picker so the new second level appears.
        cityPicker.updateData();
    }

    /**
     * Only stores the list without opening the dialog, so the next tap on the type row shows it.
     */
    @Override
    public void setTypeData(List<SunTypeBean> data) {
        this.mTypeList = data;
    }

    /**
     * Inserts the uploaded image just before the trailing add tile at index size - 1, so [A, tile]
     * becomes [A, new, tile]. A failure only shows the message.
     */
    @Override
    public void uploadImgBack(int code, String msg, String url, String netId) {
        loadingControl.success(false);
        if (code == 200) {
            insertImgOrVideo(imgBeanList.size() - 1, url, 1, netId);
        } else showToast(msg);
    }

    /**
     * Same as uploadImgBack, but type 2 stores the URL as a video.
     */
    @Override
    public void uploadVideoBack(int code, String msg, String url, String netId) {
        loadingControl.success(false);
        if (code == 200) {
            insertImgOrVideo(imgBeanList.size() - 1, url, 2, netId);
        } else showToast(msg);
    }


    /**
     * Shows the message types in a wheel dialog; while mTypeList is still null, it only asks the
     * presenter for the list.
     */
    private void showJournalUnitDlg() {
        if (isFinishing()) {
            return;
        }

        if (mTypeList != null) {
            List<String> stringList = new ArrayList<>();
            for (SunTypeBean unit : mTypeList) {
                stringList.add(unit.getShowName());
            }
            mJournalUnitDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int index) {
                    // Picking the index already chosen changes nothing. Because journalUnitPos
                    // starts at -1, a first pick of index 0 still sets the type.
                    if (journalUnitPos != index) {
                        journalUnitPos = index;
                        // 改变控件上的数据
                        Log.i("ReporterTypeSelection", "" + index);
                        if (journalUnitPos < mTypeList.size()) {
                            String id = mTypeList.get(index).getShowName();
                            // The row shows the show name, while submit sends the dic code as the
                            // message type.
                            mTypeId = mTypeList.get(index).getDicCode();
                            sun_create_type_tv.setText(id);
                        }
                    }
                }
            });
            mJournalUnitDlg.setData(stringList);
            // Reopens on the previous choice, or on the first entry if none was made.
            if (journalUnitPos >= 0) {
                mJournalUnitDlg.setSelectedPosition(journalUnitPos);
            } else {
                mJournalUnitDlg.setSelectedPosition(0);
            }

            mJournalUnitDlg.show();
        } else {
            mPresenter.getMessageTypeList();
        }
    }


    @Override
    public void onClick(View v) {
        // Returns early for every button below whenever ClickUtils.isFastClick() is true.
        if (ClickUtils.isFastClick()) return;

        if (v.getId() == R.id.btn_back) finish();

        else if (v.getId() == R.id.btn_add) {  //提交留言

            String title = sun_create_title_et.getText().toString().trim();
            // Checks run in order and stop at the first failure with its toast. Title length is
            // counted after trim and must be 10 to 25 inclusive, so 9 or 26 is refused.
            if (TextUtils.isEmpty(title) || title.length() < 10 || title.length() > 25) {
                showToast("留言标题字数在10-25之间");
                return;
            }

            String content = sun_create_content_et.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请填写留言内容");
                return;
            }
            // Content must be 1 to 500 characters after trim.
            if (content.length() > 500) {
                showToast("留言内容字数在500以内");
                return;
            }

            // Both picker levels must have been chosen through the OnCityItemClickListener above.
            if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(countyCode)) {
                showToast("请选择事发地点");
                return;
            }

            String address = sun_create_position_tv.getText().toString();
            // The place text counts as unset when it is empty or equals the "请选择" prompt; the
            // 18630 result in onActivityResult fills it.
            if (TextUtils.isEmpty(address) || "请选择".equals(address)) {
                showToast("请选择位置");
                return;
            }

            if (TextUtils.isEmpty(mTypeId)) {
                showToast("请选择投诉类型");
                return;
            }
            if (!sun_pri_rb.isChecked()) {
                showToast("请阅读并勾选协议");
                return;
            }

            // Joins the non-empty net ids of the attachments with commas and no leading comma: ids
            // 11 and 12 give "11,12", and none give an empty string.
            StringBuilder fileIds = new StringBuilder();

            for (YglzImgBean bean : imgBeanList) {
                if (!TextUtils.isEmpty(bean.getNetId())) {
                    if (fileIds.length() < 1) {
                        fileIds.append(bean.getNetId());
                    } else {
                        fileIds.append(",").append(bean.getNetId());
                    }
                }
            }


            loadingControl.show();
            YglzCreateBean bean = new YglzCreateBean();
            // The message is always marked open; only phone visibility follows the user's choice.
            bean.setIsOpen(true);
            // True only when sun_phone_open_rb is the checked button; any other state, including
            // none checked, sends false.
            bean.setPhoneIsOpen(sun_phone_open_rg.getCheckedRadioButtonId() == R.id.sun_phone_open_rb);
            bean.setCityCode(cityCode);
            bean.setCountyCode(countyCode);
            bean.setPlace(address);
            bean.setMsgType(mTypeId);
            bean.setMsgTitle(title);
            bean.setMsgContent(content);
            bean.setFileIdStr(fileIds.toString());
            mPresenter.createMsg(bean);
        } else if (v.getId() == R.id.sun_create_addr_lay) {
            cityPicker.showCityPicker();
        } else if (v.getId() == R.id.sun_create_position_lay) {
            // Opens the place search for a result; onActivityResult matches request code 18630 and
            // reads the "location" extra.
            ARouter.getInstance().build("/module_mine/SearchPoiActivity")
                    .withString("title", "选择位置")
                    .withString("hint", "搜索地理位置").navigation(this, 18630);
        } else if (v.getId() == R.id.sun_create_type_lay) {
            showJournalUnitDlg();
        } else if (v.getId() == com.project.module_newspaper.R.id.sun_pri_read) {
            ARouter.getInstance().build("/module_sun/SunPoliticsWebActivity").withString("url", "https://portal.example/zonglan/#/complaint-info").navigation(SunCreateActivity.this);
        }
    }

    /**
     * Runs on the main thread. Type 3 is a tap on a grid cell and type 4 a delete request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImg(SunPoliticsEvent event) {
        if (event.getType() == 3 && imgBeanList != null) {  //打开大图
            Log.e("showBigImg", "---------------------------->");
            if (event.getParam() instanceof YglzImgBean) {
                YglzImgBean bean = (YglzImgBean) event.getParam();

                // A cell with a drawable id is the add tile, so tapping it starts picking a file
                // instead of previewing.
                if (bean.getResId() > 0) {
                    openImageChooserActivity();
                    return;
                }

                if (bean.getType() == 1) { //图片
                    ArrayList<String> images = new ArrayList<>();

                    // The preview holds only images with a URL, in grid order, and opens at the
                    // tapped one's index: for [A, video, B], tapping B opens index 1 of [A, B]. A
                    // duplicate URL opens at its first occurrence.
                    for (YglzImgBean nb : imgBeanList) //遍历图片
                    {
                        if (nb.getType() == 1 && !TextUtils.isEmpty(nb.getImgUrl())) {
                            images.add(nb.getImgUrl());
                        }
                    }
                    int pos = images.indexOf(bean.getImgUrl());
                    ARouter.getInstance().build("/module_home/NewsBigActivity").withInt("index", pos).withStringArrayList("list", images).navigation(SunCreateActivity.this);

                } else { //视频
                    // Any non-image cell is played from its video URL.
                    ARouter.getInstance().build("/module_intelligence/InfoVideoPlayActivity")
                            .withString("video_path", bean.getVideoUrl())
                            .withTransition(com.project.common.R.anim.zoom_enter, 0)
                            .navigation();
                }
            }
        } else if (event.getType() == 4) { //删除图片
            // The bean carries its own grid position, which removeImgOrVideo uses as the list
            // index.
            removeImgOrVideo(((YglzImgBean) event.getParam()).getPosition());
        }
    }

    /**
     * Requests the storage permission group through a tip dialog; the file picker opens only when
     * all permissions are granted.
     */
    private void openImageChooserActivity() {
        //验证权限，需要上传图片和视频
        PermissionsDialogTip permissionsDialogTip = new PermissionsDialogTip();
        permissionsDialogTip.showPermissionsImgTip(this, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                //权限符合，弹出框
                Log.e("~~~~~~~~~~~~~~~~~~", "openImageChooserActivity: ");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 33);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                // Shows the settings dialog once if any refused permission no longer allows a
                // rationale. Otherwise it just returns, and a later tap asks again.
                for (int i = 0; i < refusedPermissions.length; i++) {
                    Permission refusedPermission = refusedPermissions[i];
                    if (!refusedPermission.shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(SunCreateActivity.this);
                        break;
                    }
                }
            }
        }, PermissionConstants.GROUP_STORAGE);
    }

    /**
     * 开启图片选择器
     */
    private void startMultiImagePicker() {

        // 打开图片选择器
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MAX_PIC_COUNT - (imgBeanList == null ? 0 : imgBeanList.size() - 1));
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 是否打开前置摄像头
        intent.putExtra("open_camera_front", false);
        // 开启图片选择器
        startActivityForResult(intent, 33);
    }

    /**
     * Only successful results are handled; a cancelled pick or search leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            ArrayList<String> list;
            switch (requestCode) {
                // The "location" extra becomes the place text that submit checks.
                case 18630:  //位置选择回调
                    String location = data.getStringExtra("location");
                    sun_create_position_tv.setText(location);
                    break;
                // Code 33 is shared with the multi-image selector; here the single URI from
                // getData() is processed.
                case 33:  //获取图片
                    list = new ArrayList<>();
                    compressImage(data.getData());
                    break;
            }
        }
    }

    /**
     * Resolves the URI to a path and branches on file type. Videos are size-checked and uploaded
     * as is, pictures are compressed first, and anything else gets a toast.
     */
    private void compressImage(Uri uri) {
        String path = GetImagePath.getPath(this, uri);
        if (ImageUtil.isVideoFile(path)) {
            long size = 0;
            try {
                File file = new File(path);
                // Bytes are divided by 1024 and then by 1000 with integer division, a rough
                // megabyte count: 104,857,600 bytes gives 102 and is refused, 100,000,000 gives 97
                // and passes. If reading the file throws, size stays 0 and the video goes on.
                size = file.length() / 1024 / 1000;
            } catch (Exception e) {
            }

            // Accepts counts up to 99.
            if (size > 99) {
                showToast("视频最大100M");
            } else {
                Message message = mHandler.obtainMessage(2);
                message.obj = path;
                mHandler.sendMessage(message);
            }
        } else if (ImageUtil.isPicture(path)) {
            //压缩图片
            Luban.with(this).load(path).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Sends the compressed file's path to mHandler as what 1, so the overlay and
                    // upload start on the handler's thread.
                    Message message = mHandler.obtainMessage(1);
                    message.obj = file.getAbsolutePath();
                    mHandler.sendMessage(message);
                }

                @Override
                public void onError(Throwable e) {
                    showToast("获取图片异常，请换张图片");
                }
            }).launch();
        } else {
            ToastTool.showLongToast("只支持jpg、png、mp4文件");
        }
    }

    /**
     * Built during activity construction, so it uses the main thread's looper. what 1 uploads an
     * image path and what 2 a video path; only String payloads start an upload.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    // A List payload is skipped; only a single String path is uploaded.
                    if (!(msg.obj instanceof List)) { //上传压缩后的图片
                        if (msg.obj instanceof String) {
                            loadingControl.show();
                            mPresenter.uploadImg((String) msg.obj);
                        }
                    }
                    break;
                case 2:
                    if (msg.obj instanceof String) {
                        loadingControl.show();
                        mPresenter.uploadVideo((String) msg.obj);
                    }
                    break;

            }
            // Returning false lets Handler.handleMessage run as well after this callback.
            return false;
        }
    });


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the latest text in keyWords.
     */
    @Override
    public void afterTextChanged(Editable s) {
        keyWords = s.toString();
    }

    /**
     * Unregisters the subscriber added in initView, so the bus stops delivering showBigImg to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //注销订阅者
    }

}

/*
 * Runs the screen for writing and submitting a complaint message: the user picks a message type, a
 * region through a three-level picker, a position, a title and body, and attaches up to five
 * images or videos. Region levels load lazily: initData asks the presenter for the top list, and
 * each pick in the picker asks for the next level, whose result arrives in setCountyData or
 * setTownData and is attached to the picker's data. Media picked through the system chooser is
 * size-checked or compressed, then posted through mHandler to the presenter for upload. Each
 * upload callback inserts the returned URL and id into imgBeanList, which backs the grid. On
 * submit the fields are validated in order, and uploadImage gathers the uploaded ids and the form
 * into one create request whose outcome comes back in createBack.
 */
package com.peldevia.zheng.module.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.ui.widget.dialog.PermissionsDialogTip;
import com.core.lib_common.ui.widget.gridrecyclerview.GridRecyclerView;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.SPHelper;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunNetImgBackBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCreateBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunPoliticsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.SunPoliticsView;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.JDCityConfig;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.JDCityPicker;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.CityBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.DistrictBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.ProvinceBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnCityItemClickListener;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnListSelectListener;
import com.peldevia.zheng.adapter.SunCreateImgAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.bean.PicBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.peldevia.zheng.module.home.BigBannerActivity;
import com.peldevia.zheng.module.home.VideoBigActivity;
import com.peldevia.zheng.util.GetImagePath;
import com.project.common.utils.image.ImageUtil;
import com.peldevia.zheng.util.ToastUtils;
import com.draletec.yutils.ActivityTracker;
import com.draletec.yutils.YUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.bean.Permission;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view for PublishPresenter, receiving region lists, upload results and the create
 * result through the IPublishView callbacks, while the grid's preview and delete taps arrive as
 * EventBus events.
 */
public class PublishActivity extends BaseActivity<PublishPresenter> implements IPublishView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R2.id.contentTv)
    EditText contentTv;
    @BindView(R2.id.nameTv)
    EditText nameTv;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.typeTv)
    TextView typeTv;
    private int isOpen = 0;
    private int phoneIsOpen = 0;

    @BindView(R2.id.arrow2)
    ImageView arrow2;
    @BindView(R2.id.addressTv)
    TextView addressTv;

    @Override
    protected int getLayoutId() {
        return R.layout.publish_acitvity;
    }

    @Override
    protected void initView() {
    }

    JDCityPicker cityPicker;

    SunPoliticsViewModel mPresenter;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on these together with
     * the literal codes 1 (message type) and 2 (region).
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 1103;
    private static final int FILE_CHOOSER_RESULT_CODE = 1105;
    private static final int REQUEST_CODE_CHOOSE = 1002;
    private static final int REQUEST_CODE_POSITION = 1104;

    /**
     * Ends the submit flow started in onViewClicked: the loading shown there is hidden either way,
     * a 200 status closes the screen after a success toast, and any other status shows the
     * server's message, where msg + "" turns a null message into the text "null".
     */
    @Override
    public void createBack(int statusCode, String msg) {
        YUtils.hideLoading();
        if (statusCode == 200) {
            ToastUtils.show(this, "提交成功");
            finish();
        } else {
            ToastUtils.show(this, msg + "");
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Sets up state in a fixed order: login checks, region preset from the intent, EventBus
     * registration, the region picker and its listeners, the media grid with its first add tile,
     * and last the request for the top-level region list, which has to come after the picker
     * exists because setCityData writes into it.
     */
    @Override
    protected void initData() {

        if (!UserBiz.get().isLoginUser()) {
            Nav.with(this).toPath("/login/LoginActivity");
            finish();
        }
        // mPresenter, built in createPresenter, is asked to log in with the user's account id and
        // session id; nothing here waits for that call.
        if (TextUtils.isEmpty(SPHelper.getString("key_yglz_token", ""))) {
            mPresenter.doLogin(UserBiz.get().getAccountID(), UserBiz.get().getSessionId());
        }
        // A region chosen before opening (the departments' county list) comes under the keys of
        // the region pick's result.
        if (getIntent().hasExtra("cityCode")) {
            cityCode = getIntent().getStringExtra("cityCode");
            countyCode = getIntent().getStringExtra("countyCode");
            addressTv.setText(getIntent().getStringExtra("name"));
        }
        // Registration lets showBigImg receive grid events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);//这一步尽量放在监听器设置前
        // A pick inside the picker fetches the next level: once county data exists, a valid
        // second-level position loads its towns; otherwise a valid top-level position loads that
        // region's counties. Results land in setTownData or setCountyData.
        cityPicker.setOnListSelectListener(new OnListSelectListener() {
            @Override
            public void onSelect(int provincePosition, int cityPosition, int countyPosition) {
                //回调选择的项
                if (cityBeans != null && cityPosition > -1) {
                    CityBean cityBean = cityBeans.get(cityPosition);
                    presenter.getTownListByCountry(cityBean.getId());
                } else if (provinceBeans != null && provincePosition > -1) {
                    ProvinceBean provinceBean = provinceBeans.get(provincePosition);
                    presenter.getCountyListByCity(provinceBean.getId());
                }
            }
        });

        // Final confirmation resets all three codes first, so a shorter pick clears deeper codes
        // left from an earlier one; each level present adds its id and name, joined by two spaces,
        // so names A, B and C give "A  B  C" with cityCode, countyCode and townCode set from the
        // three ids.
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
                String s = "";
                cityCode = "";
                countyCode = "";
                townCode = "";
                if (province != null) {
                    s = province.getName();
                    cityCode = province.getId();
                }
                if (city != null) {
                    s = s + "  " + city.getName();
                    countyCode = city.getId();
                }
                if (county != null) {
                    s = s + "  " + county.getName();
                    townCode = county.getId();
                }
                addressTv.setText(s);
            }
            @Override
            //监听取消按钮
            public void onCancel() {
                super.onCancel();
            }
        });
        // GridLayoutManager extends LinearLayoutManager, so the declared type still yields a
        // three-column vertical grid.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        sun_img_gv.setLayoutManager(layoutManager);
        adapter = new SunCreateImgAdapter(this);
        sun_img_gv.setAdapter(adapter);
        // With position -1 nothing is inserted; on the empty list this only appends the add tile,
        // so the grid opens with a single add cell.
        insertImgOrVideo(-1, "", 1,"");
        // The top-level regions arrive in setCityData.
        presenter.getAllCityList();
    }

    @OnClick({R2.id.mine_zheng_rl, R2.id.mine_address_rl, R2.id.btn_login, R2.id.sun_create_position_tv, R2.id.sun_pri_read, R2.id.back})
    public void onViewClicked(View view) {
        // ClickTracker's double-click check guards every button here, so a tap it flags cannot
        // start a second submit.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.mine_zheng_rl) {
            Intent intent = new Intent(mContext, SelTypeActivity.class);
            // Request code 1: the chosen type's code and name come back in onActivityResult and
            // fill msgType and typeTv.
            startActivityForResult(intent, 1);
        } else if (id == R.id.mine_address_rl) {
            cityPicker.showCityPicker();
        } else if (id == R.id.sun_create_position_tv) {
            // The position page returns its text under "location", which fills positionTv.
            Nav.with(this).toPath("/position/poi", REQUEST_CODE_POSITION);

        } else if (id == R.id.sun_pri_read) {//阅读隐私协议
            Nav.with(this).to("https://portal.example/zonglan/#/complaint-info?app_control=1001");
        } else if (id == R.id.btn_login) {//发布
            // Checks run in a fixed order and stop at the first failure with its own toast: type,
            // title, body, agreement, region, position. msgType starts as an empty string, so this
            // catches the case where no type was chosen.
            if ("".equals(msgType)) {
                ToastUtils.show(mContext, "请选择诉求类型");
                return;
            }
            String name = nameTv.getText().toString();

            // The title is measured untrimmed: 10 to 25 characters inclusive pass, so a
            // 9-character or a 26-character title is rejected, and spaces count.
            if (!TextUtils.isEmpty(name) && name.length() >= 10 && name.length() <= 25) {

            } else {
                ToastUtils.show(mContext, "留言标题字数在10-25之间");
                return;
            }

            // The body is trimmed both for the empty check and for the 500-character limit, so 500
            // characters plus trailing spaces pass, while 501 characters plus spaces fail.
            if (TextUtils.isEmpty(contentTv.getText().toString().trim())) {
                ToastUtils.show(mContext, "请填写留言内容");
                return;
            }
          if (  contentTv.getText().toString().trim().length()>500) {
              ToastUtils.show(mContext, "留言内容字数在500以内");
              return;
          }
            if (!sun_pri_rb.isChecked()) {
                ToastUtils.show(mContext, "请阅读并勾选协议");
                return;
            }
            // cityCode is set only by the region picker, by result code 2 or by the opening
            // intent, so an empty value means no region was picked.
            if ("".equals(cityCode)) {
                ToastUtils.show(mContext, "请选择事发地点");
                return;
            }
            // In this code positionTv is set only from the position page's result, so empty text
            // means no position was picked.
            if ("".equals(positionTv.getText().toString())) {
                ToastUtils.show(mContext, "请选择位置");
                return;
            }
            // Despite its name, uploadImage sends the create request; media were already uploaded
            // one by one as they were picked. The loading shown here is hidden in createBack.
            try {
                YUtils.showLoading(ActivityTracker.getTopActivity(), "上传中");

                uploadImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Top-level and second-level region entries as last loaded; the select listener indexes into
     * them by picker position, and each is replaced whole on every load.
     */
    ArrayList<ProvinceBean> provinceBeans;
    ArrayList<CityBean> cityBeans;

    /**
     * Maps each region to a top-level picker entry, with id from regionCode and name from
     * regionName, and hands the whole list to the picker's parse helper; counties load only after
     * a top-level entry is picked.
     */
    @Override
    public void setCityData(List<SunCityBean> zlCityBeans) {
        provinceBeans = new ArrayList<>();
        for (SunCityBean zlCityBean : zlCityBeans) {
            ProvinceBean prov = new ProvinceBean();
            prov.setId(zlCityBean.getRegionCode());
            prov.setName(zlCityBean.getRegionName());
            provinceBeans.add(prov);
        }
        cityPicker.getParseHelper().setProvinceBeanArrayList(provinceBeans);
    }

    /**
     * Hangs the new county list under the picker's current top-level position, falling back to the
     * first entry when the picker reports -1, then refreshes the picker. Example: with the picker
     * at top-level 2, the counties become the city list of entry 2.
     */
    @Override
    public void setCountyData(List<SunCityBean> zlCityBeans) {
        cityBeans = new ArrayList<>();
        for (SunCityBean zlCityBean : zlCityBeans) {
            CityBean prov = new CityBean();
            prov.setId(zlCityBean.getRegionCode());
            prov.setName(zlCityBean.getRegionName());
            cityBeans.add(prov);
        }
        int proIndex = cityPicker.getProvincePosition();
        if (proIndex < 0) {
            proIndex = 0;
        }
        ArrayList<ProvinceBean> provinceBeanArrayList = cityPicker.getParseHelper().getProvinceBeanArrayList();
        // The list is set on the picker's own province object, which updateData redraws from;
        // cityBeans keeps the same list for the select listener.
        provinceBeanArrayList.get(proIndex).setCityList(cityBeans);
        cityPicker.updateData();
    }

    @Override
    public void setTownData(List<SunCityBean> zlCityBeans) {
        // A null or empty town list tells the picker there is no third level for this county, and
        // nothing is attached.
        if (zlCityBeans == null || zlCityBeans.size() < 1) {
            cityPicker.noDistrict();
            return;
        }
        ArrayList<DistrictBean> list = new ArrayList<>();
        for (SunCityBean zlCityBean : zlCityBeans) {
            DistrictBean prov = new DistrictBean();
            prov.setId(zlCityBean.getRegionCode());
            prov.setName(zlCityBean.getRegionName());
            list.add(prov);
        }
        // Both positions are clamped to 0 when the picker reports none, so the towns go under the
        // current county of the current top-level entry, or else under the first ones.
        int proIndex = cityPicker.getProvincePosition();
        if (proIndex < 0) {
            proIndex = 0;
        }
        int cityPosition = cityPicker.getCityPosition();
        if (cityPosition < 0) {
            cityPosition = 0;
        }
        ArrayList<ProvinceBean> provinceBeanArrayList = cityPicker.getParseHelper().getProvinceBeanArrayList();


        // Any exception from this lookup, such as a position beyond the stored lists, is caught
        // and the towns are dropped; the picker is refreshed either way.
        try {
            ArrayList<CityBean> cityBeanArrayList = provinceBeanArrayList.get(proIndex).getCityList();
            cityBeanArrayList.get(cityPosition).setCityList(list);
        } catch (Exception e) {
        }

        cityPicker.updateData();

    }

    /**
     * List adapter for a grid of PicBean cells: a non-empty pic_url is loaded into the cell, an
     * empty one shows the add icon, and flag 1 marks a picked file, which shows the play_iv button
     * whose tap removes the entry from the activity's images list.
     */
    class PublishFileAdapter extends BaseAdapter {

        private Context context;

        private List<PicBean> data;

        public PublishFileAdapter(Context context, List<PicBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public PicBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // A new cell is inflated only when no recycled view is passed; its views are
                // cached in a ViewHolder tag so that reused cells skip the lookups.
                convertView = LayoutInflater.from(context).inflate(R.layout.publish_gridview_item, null);
                holder = new ViewHolder();
                holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
                holder.showpic = (ImageView) convertView.findViewById(R.id.pic);
                holder.play_iv = (ImageView) convertView.findViewById(R.id.play_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (!"".equals(data.get(position).getPic_url())) {
                // The drawable is set by hand in a CustomTarget; onLoadCleared does nothing, so
                // the last drawable stays in place when the load is cleared.
                Glide.with(context)
                        .load(data.get(position).getPic_url())
                        .centerCrop()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable
                                                                resource, @Nullable Transition<? super Drawable> transition) {
                                if (holder != null) {
                                    holder.showpic.setImageDrawable(resource);
                                }
                            }


                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                Glide.with(context)
                        .load(R.mipmap.publish_add_icon)
                        .centerCrop()
                        .into(holder.showpic);
            }
            if (data.get(position).getFlag() == 1) {
                holder.play_iv.setVisibility(View.VISIBLE);
            } else {
                holder.play_iv.setVisibility(View.GONE);
            }


            // The listener captures this cell's position. After removal, a blank flag-0 entry is
            // appended when 2 to 4 entries remain, e.g. 5 entries become 4 and then 5 again with
            // the blank one last; with 1 or 0 left nothing is added.
            holder.play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    images.remove(position);
                    if (images.size() < 5 && images.size() > 1) {
                        PicBean picBean = new PicBean();
                        picBean.setFlag(0);
                        picBean.setPic_url("");
                        images.add(picBean);
                    }
                    iamgesAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView showpic;
            ImageView play_iv;
            RelativeLayout relativeLayout;
        }

    }

    /**
     * Binds cells the same way as PublishFileAdapter, but its remove tap edits videos and
     * refreshes videoAdapter.
     */
    class PublishFileVedioAdapter extends BaseAdapter {

        private Context context;

        private List<PicBean> data;

        public PublishFileVedioAdapter(Context context, List<PicBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public PicBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.publish_gridview_item, null);
                holder = new ViewHolder();
                holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
                holder.showpic = (ImageView) convertView.findViewById(R.id.pic);
                holder.play_iv = (ImageView) convertView.findViewById(R.id.play_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (!"".equals(data.get(position).getPic_url())) {
                Glide.with(context)
                        .load(data.get(position).getPic_url())
                        .centerCrop()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable
                                                                resource, @Nullable Transition<? super Drawable> transition) {
                                if (holder != null) {
                                    holder.showpic.setImageDrawable(resource);
                                }
                            }


                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                Glide.with(context)
                        .load(R.mipmap.publish_add_icon)
                        .centerCrop()
                        .into(holder.showpic);
            }
            if (data.get(position).getFlag() == 1) {
                holder.play_iv.setVisibility(View.VISIBLE);
            } else {
                holder.play_iv.setVisibility(View.GONE);
            }


            holder.play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videos.remove(position);

                    // The same refill rule as for images: a blank entry comes back only when 2 to
                    // 4 remain.
                    if (videos.size() < 5 && videos.size() > 1) {
                        PicBean picBean = new PicBean();
                        picBean.setFlag(0);
                        picBean.setPic_url("");
                        videos.add(picBean);
                    }
                    videoAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView showpic;
            ImageView play_iv;
            RelativeLayout relativeLayout;
        }

    }

    /**
     * Code of the message type chosen on the type page; empty until one is picked, which blocks
     * submit.
     */
    private String msgType = "";


    /**
     * Paths returned by Matisse for REQUEST_CODE_CHOOSE_IMAGE and REQUEST_CODE_CHOOSE;
     * onActivityResult rebuilds images and videos from them.
     */
    List<String> imageSelected;

    List<String> vedioSelected;

    private List<PicBean> videos;
    private List<PicBean> images;
    private PublishFileVedioAdapter videoAdapter;
    private PublishFileAdapter iamgesAdapter;

    /**
     * Handles grid events on the main thread. Type 3 with a positive resId is the add tile and
     * opens the chooser; otherwise an image opens the gallery and a video opens the player. Type 4
     * removes the entry at the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImg(SunPoliticsEvent sunPoliticsEvent) {
        if (sunPoliticsEvent.getType() == 3) {
            if (imgBeanList != null) {
                Object param1 = sunPoliticsEvent.getParam();
                if (param1 instanceof YglzImgBean) {
                    YglzImgBean param = (YglzImgBean) param1;
                    if (param.getResId() > 0) {//增加图片
                        openImageChooserActivity();
                    } else {
                        if (param.getType() == 1) {
                            ArrayList<PicBean> data = new ArrayList<>();
                            int index = 0;
                            // Builds the gallery from image entries that have a URL, counting how
                            // many of them sit before the tapped entry to get its gallery index.
                            // Example: for [image A, video, image B, add tile] and a tap on B at
                            // position 2, only A lies before it, so data is [A, B] and index is 1.
                            for (int i = 0; i < imgBeanList.size(); i++) {
                                YglzImgBean yglzImgBean = imgBeanList.get(i);
                                if (yglzImgBean.getType() == 1) {
                                    if (!TextUtils.isEmpty(yglzImgBean.getImgUrl())) {
                                        if (i < param.getPosition()) {
                                            index++;
                                        }
                                        PicBean picBean = new PicBean();
                                        picBean.setPic_url(yglzImgBean.getImgUrl());
                                        picBean.setType(2);
                                        data.add(picBean);
                                    }
                                }
                            }
                            Intent intent = new Intent(this, BigBannerActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("id", 1);
                            intent.putExtra("index", index);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VideoBigActivity.class);
                            intent.putExtra("url", param.getVideoUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        } else if (sunPoliticsEvent.getType() == 4) {
            // The param is cast without an instanceof check, so a type 4 event must carry a
            // YglzImgBean.
            YglzImgBean param1 = (YglzImgBean) sunPoliticsEvent.getParam();
            removeImgOrVideo(param1.getPosition());
        }
    }

    /**
     * Shows the permission tip first and only on grant opens a single-selection picker limited to
     * images and videos, wrapped in a chooser; the result comes back under
     * FILE_CHOOSER_RESULT_CODE and goes to compressImage. A denial does nothing.
     */
    private void openImageChooserActivity() {
        PermissionsDialogTip dialogTip = new PermissionsDialogTip();
        dialogTip.showPermissionsImgTip(this, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onPermissionDenied(Permission[] deniedPermissions) {

            }
        });


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled, so a cancelled pick leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FILE_CHOOSER_RESULT_CODE:
                    // The picked file's URI goes to compressImage, which turns it into a path and
                    // decides between video upload and image compression.
                    Uri uri = intent.getData();
                    compressImage(uri);
                    break;
                case REQUEST_CODE_POSITION:
                    String address = intent.getStringExtra("location");
                    positionTv.setText(address);
                    break;
                case 1:
                    if (intent != null) {
                        msgType = intent.getStringExtra("code");
                        typeTv.setText(intent.getStringExtra("name"));
                    }
                    break;
                // Request code 2 sets the same region codes and label as the opening intent does
                // in initData; townCode keeps its earlier value.
                case 2:
                    if (intent != null) {
                        cityCode = intent.getStringExtra("cityCode");
                        countyCode = intent.getStringExtra("countyCode");
                        addressTv.setText(intent.getStringExtra("name"));
                    }
                    break;
                // Matisse results replace the list instead of adding to it, and a blank flag-0
                // entry is appended when fewer than 5 paths came back, e.g. 3 paths give 3 file
                // entries and one blank.
                case REQUEST_CODE_CHOOSE:
                    // 获取视频地址
                    vedioSelected = Matisse.obtainPathResult(intent);
                    videos.clear();
                    for (int i = 0; i < vedioSelected.size(); i++) {
                        PicBean picBean = new PicBean();
                        picBean.setFlag(1);
                        picBean.setPic_url(vedioSelected.get(i));
                        videos.add(picBean);
                    }
                    if (videos.size() < 5) {
                        PicBean picBean = new PicBean();
                        picBean.setFlag(0);
                        picBean.setPic_url("");
                        videos.add(picBean);
                    }
                    videoAdapter.notifyDataSetChanged();
                    break;
                // The same rebuild as for videos, into images and iamgesAdapter.
                case REQUEST_CODE_CHOOSE_IMAGE:
                    // 获取图片地址
                    imageSelected = Matisse.obtainPathResult(intent);
                    images.clear();
                    for (int i = 0; i < imageSelected.size(); i++) {
                        PicBean picBean = new PicBean();
                        picBean.setFlag(1);
                        picBean.setPic_url(imageSelected.get(i));
                        images.add(picBean);
                    }
                    if (images.size() < 5) {
                        PicBean picBean = new PicBean();
                        picBean.setFlag(0);
                        picBean.setPic_url("");
                        images.add(picBean);
                    }
                    iamgesAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //    图片压缩
    private void compressImage(Uri dataUri) {
        // Resolves the URI to a file path, then branches on file kind: videos are size-checked and
        // posted as what 2, pictures are compressed by Luban and posted as what 1, and anything
        // else is refused with a toast.
        String path = GetImagePath.getPath(this, dataUri);


        if (ImageUtil.isVideoFile(path)) {

            long videoSize = 0;
            try {
                File file = new File(path);
                videoSize = file.length();
                // Size is divided by 1024 and then by 1000 with integer division, and anything
                // above 99 is refused. Example: 104,857,600 bytes gives 102400 then 102, refused;
                // 100,000,000 bytes gives 97656 then 97, accepted. If reading the file throws, the
                // size stays 0 and the video passes.
                videoSize = videoSize / 1024;//kb
                videoSize = videoSize / 1000;//mb
            } catch (Exception e) {
            }

            if (videoSize > 99) {
                ToastUtils.show(this, "视频最大100M");
            } else {
                Message message = mHandler.obtainMessage(2);
                message.obj = path;
                mHandler.sendMessage(message);
            }

        } else if (ImageUtil.isPicture(path)) {
            // Luban compresses the picture and calls back with the compressed file; its path goes
            // through mHandler as what 1, while a failure shows a toast and uploads nothing.
            Luban.with(this)
                    .load(path)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            Message message = mHandler.obtainMessage(1);
                            message.obj = file.getAbsolutePath();
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show(PublishActivity.this, "获取图片异常，请换张图片");

                        }
                    })
                    .launch();
        } else {
            ToastUtils.show(this, "只支持jpg、png、mp4文件");
        }
    }

    /**
     * Both the compression and the size check end here: what 1 uploads an image and what 2 a
     * video, each behind a loading dialog that uploadImgBack or uploadVideoBack hides. A
     * non-String obj is ignored, and returning false lets the Handler's own handleMessage run as
     * well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj instanceof String) {
                        YUtils.showLoading(PublishActivity.this, "上传中...");
                        presenter.uploadImg((String) msg.obj);
                    }
                    break;
                case 2: {
                    if (msg.obj instanceof String) {
                        YUtils.showLoading(PublishActivity.this, "上传中...");
                        presenter.uploadVideo((String) msg.obj);
                    }
                }
                break;
            }
            return false;
        }
    });

    /**
     * Builds two presenters: mPresenter, with every view callback left empty, serves only the
     * token login in initData, while the returned PublishPresenter reports back through this
     * activity's IPublishView methods.
     */
    @Override
    protected PublishPresenter createPresenter() {
        mPresenter = new SunPoliticsViewModel(new SunPoliticsView() {
            @Override
            public void setNewestData(List<YGLZMsgData> data, int pageNums) {
            }

            @Override
            public void setNewestData(YglzCollectBean collectBean, List<YGLZMsgData> data) {

            }

            @Override
            public void setAllReplyData(List<YGLZMsgData> data, int pageNums) {

            }

            @Override
            public void onErrorCode(BaseBean msgBean) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

        });
        return new PublishPresenter(this);
    }


    /**
     * Removes the entry when the position is in range, then restores the add tile at the end if
     * the list has room and its last entry has a resId below 1. Example: with 5 media and no tile,
     * removing one leaves 4 media plus a tile. The adapter gets the same list.
     */
    private void removeImgOrVideo(int position) {
        if (imgBeanList.size() > position) {
            imgBeanList.remove(position);
        }
        if (imgBeanList.size() < MAX_PIC_COUNT) {
            if (imgBeanList.size() == 0 || imgBeanList.get(imgBeanList.size() - 1).getResId() < 1) {
                imgBeanList.add(new YglzImgBean(R.mipmap.sun_create_img));
            }
        }
        adapter.setItems(imgBeanList);
    }

    /**
     * Inserts an uploaded file at position, as image URL for type 1 and as video URL otherwise,
     * with its server id as netId; a negative position only runs the tail check. Above 5 entries
     * index 5 is dropped: 4 media plus tile plus one upload gives 6, and removing index 5 leaves 5
     * media. At 5 or fewer, a tile is appended if the last entry is media.
     */
    private void insertImgOrVideo(int position, String url, int type,String netId) {
        if (position >= 0) {
            if (type == 1) {
                imgBeanList.add(position, new YglzImgBean(url, "", type).setNetId(netId));
            } else {
                imgBeanList.add(position, new YglzImgBean("", url, type).setNetId(netId));
            }
        }
        if (imgBeanList.size() > MAX_PIC_COUNT) {
            imgBeanList.remove(MAX_PIC_COUNT);
        } else {
            if (imgBeanList.size() == 0 || imgBeanList.get(imgBeanList.size() - 1).getResId() < 1) {
                imgBeanList.add(new YglzImgBean(R.mipmap.sun_create_img));
            }
        }
        adapter.setItems(imgBeanList);
    }

    /**
     * Backs the media grid: uploaded media in upload order, followed by one add tile while there
     * is room. Insert and remove keep the tile last, and the upload callbacks insert at size minus
     * 1 to stay in front of it.
     */
    List<YglzImgBean> imgBeanList = new ArrayList<>();

    @BindView(R2.id.sun_img_gv)
    GridRecyclerView sun_img_gv;
    @BindView(R2.id.sun_phone_open_rg)
    RadioGroup sun_phone_open_rg;
    @BindView(R2.id.sun_pri_rb)
    RadioButton sun_pri_rb;
    /**
     * Cap on grid entries, the add tile included, so five media leave no room for it.
     */
    int MAX_PIC_COUNT = 5;
    SunCreateImgAdapter adapter;
    @BindView(R2.id.mine_address_rl)
    RelativeLayout mineAddressRl;
    @BindView(R2.id.mine_zheng_rl)
    RelativeLayout mineZhengRl;
    @BindView(R2.id.sun_create_position_tv)
    TextView positionTv;
    /**
     * Region codes from the last region pick; empty means nothing was picked, and the picker
     * clears all three before setting the levels it received.
     */
    private String cityCode = "";
    private String countyCode = "";
    private String townCode = "";

    /**
     * Joins with commas the netId of every grid entry, skipping entries whose netId is empty; ids
     * 11 and 12 give "11,12", and no uploads give an empty string.
     */
    public void uploadImage() {
        StringBuilder sb = new StringBuilder();
        for (YglzImgBean yglzImgBean : imgBeanList) {
            if (!TextUtils.isEmpty(yglzImgBean.getNetId())) {
                if (sb.length() < 1) {
                    sb.append(yglzImgBean.getNetId());
                } else {
                    sb.append(",");
                    sb.append(yglzImgBean.getNetId());
                }
            }
        }
        boolean phoneIsOpen;
        // Phone visibility comes from which radio button is checked, while isOpen is always sent
        // as true.
        phoneIsOpen = sun_phone_open_rg.getCheckedRadioButtonId() == R.id.sun_phone_open_rb;

        YglzCreateBean yglzCreateBean = new YglzCreateBean();
        yglzCreateBean.setIsOpen(true);
        yglzCreateBean.setPhoneIsOpen(phoneIsOpen);
        yglzCreateBean.setCityCode(cityCode);
        yglzCreateBean.setCountyCode(countyCode);
        yglzCreateBean.setTownCode(townCode);
        yglzCreateBean.setPlace(positionTv.getText().toString());
        yglzCreateBean.setMsgType(msgType);
        yglzCreateBean.setMsgTitle(nameTv.getText().toString());
        yglzCreateBean.setMsgContent(contentTv.getText().toString());
        yglzCreateBean.setFileIdStr(sb.toString());
        presenter.createMsg(yglzCreateBean);
    }


    /**
     * On status 200 with data, the returned image URL and id are inserted at size minus 1, just
     * before the add tile; otherwise the server message is shown, or a generic server error toast
     * when the body is null. Either way the loading shown by mHandler is hidden first.
     */
    @Override
    public void uploadImgBack(BaseBean<SunNetImgBackBean> baseBean) {
        YUtils.hideLoading();
        if (baseBean != null && baseBean.data != null && baseBean.statusCode == 200) {
            insertImgOrVideo(imgBeanList.size() - 1, baseBean.data.getImage(), 1, baseBean.data.getImageId());
        } else {
            ToastUtils.show(this, baseBean == null ? "服务器错误" : "" + baseBean.message);
        }
    }

    /**
     * Works like uploadImgBack but inserts as type 2 with the video URL and the video id.
     */
    @Override
    public void uploadVideoBack(BaseBean<SunNetImgBackBean> baseBean) {
        YUtils.hideLoading();
        if (baseBean != null && baseBean.data != null && baseBean.statusCode == 200) {
            insertImgOrVideo(imgBeanList.size() - 1, baseBean.data.getVideo(), 2, baseBean.data.getVideoId());
        } else {
            ToastUtils.show(this, baseBean == null ? "服务器错误" : "" + baseBean.message);
        }
    }

}

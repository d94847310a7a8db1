/*
 * Shows a user's profile page with a collapsing header and a pager of tab fragments, and picks the
 * tabs and header from the page owner's identity type. onCreate reads the target id and flags from
 * the Intent and then takes one of three paths. The group-volunteer path runs
 * initGroupVolunteerList, requestVolunteerData and initGroupHeader. The identity path runs
 * requestIdentity, which switches on the returned type to a tab builder and a header filler. With
 * no id, a fixed header is filled from the passed name and image. Each tab builder replaces
 * CHANNELS and mDataList, appends pages to the shared fragments list in the same order, installs
 * the pager adapter and then calls initMagicIndicator. The header fillers, onRestart and onClick
 * all read dataObj, which only the network callbacks set.
 */
package com.project.module_intelligence.journalist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;
import com.project.module_intelligence.journalist.dialog.VolunteerImageDialog;
import com.project.module_intelligence.journalist.fragment.AtMeFragment;
import com.project.module_intelligence.journalist.fragment.JCenterAtFragment;
import com.project.module_intelligence.journalist.fragment.JCenterDesFragment;
import com.project.module_intelligence.journalist.fragment.JCenterPostFragment;
import com.project.module_intelligence.journalist.fragment.JCenterRecordFragment;
import com.project.module_intelligence.journalist.fragment.JCenterVolunteerFragment;
import com.project.module_intelligence.journalist.fragment.ShareFragment;
import com.project.module_intelligence.journalist.fragment.SubmitQuestionFragment;
import com.project.module_intelligence.journalist.fragment.SunPoliticsFragment;
import com.project.module_intelligence.journalist.fragment.TipsterFragment;
import com.project.module_intelligence.journalist.obj.IdentityObj;
import com.project.module_intelligence.journalist.obj.JournalistCenterObj;
import com.project.module_intelligence.journalist.obj.VolRecordHeaderData;
import com.project.module_intelligence.journalist.obj.VolunteerListObj;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.ScaleTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 记者中心
 */
@Route(path = "/module_intelligence/JournalistCenterActivity")
public class JournalistCenterActivity extends BottomAnimBaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields in onCreate's ButterKnife.bind call, so no builder or
     * header method may run before it.
     */
    @BindView(2830)
    ImageView ivBackgroundPic;
    @BindView(2657)
    CircleImageView headImg;
    @BindView(2873)
    ImageView ivUsettypeFlag;
    @BindView(3438)
    TextView tvJournalistName;
    @BindView(2853)
    ImageView ivJSex;
    @BindView(2837)
    ImageView ivEdit;
    @BindView(3437)
    TextView tvJournalistDes;
    @BindView(2409)
    ImageButton btnPrivateChat;
    @BindView(2333)
    AppBarLayout appBarLayout;
    @BindView(2693)
    MagicIndicator indicator;
    @BindView(3534)
    ViewPager viewPager;
    @BindView(2696)
    LinearLayout infoLl;
    @BindView(3160)
    RelativeLayout rlTitleBar;
    @BindView(2385)
    ImageView btnBack;
    @BindView(3161)
    RelativeLayout rlTitleImg;
    @BindView(2473)
    CircleImageView circleImageView;
    @BindView(3474)
    TextView tvTitleName;
    @BindView(2876)
    ImageView jcenterUserTypeImg;
    @BindView(3483)
    TextView tvVolunteerNumber;
    @BindView(3461)
    TextView tvReplyRatio;
    @BindView(3183)
    TextView scoreTv;
    @BindView(2910)
    TextView levelTv;
    @BindView(3113)
    TextView rankTv;
    @BindView(2407)
    TextView btnPostToTa;
    @BindView(3553)
    TextView volunteerDesTv;

    @BindView(3462)
    TextView tvRewardNum;
    /**
     * LoadingControl wraps this view to show the loading, failure and reload states.
     */
    @BindView(3169)
    RelativeLayout rootView;

    /**
     * Created only when a user id is present, together with the reload listener given in onCreate;
     * on the no-id path it stays null.
     */
    private LoadingControl loadingControl;
    private LoadingDialog loadingDialog;

    /**
     * Tab titles. The indicator shows title i above pager page i, so every builder that replaces
     * this array appends fragments in exactly the same order.
     */
    private String[] CHANNELS = new String[]{"简介", "志愿记录", "@我", "公益秀"};
    /**
     * Arrays.asList wraps the array that is current at this moment, so each new CHANNELS array
     * must be followed by rebuilding this list, as every builder does; initMagicIndicator reads
     * only this list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Pager adapter over a fragment list; page i is element i of the list, so page order is the
     * order in which the builders append.
     */
    class JcenterFragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragmentArrayList;

        /**
         * Leaves the list null, so getCount reports zero pages.
         */
        public JcenterFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stores the given list itself, so this adapter and the activity's fragments field share
         * one list object.
         */
        public JcenterFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
            super(fm);
            this.fragmentArrayList = fragmentArrayList;
        }

        @Override
        public Fragment getItem(int i) {
            // The index comes from the pager and is always below getCount, i.e. within the list.
            return fragmentArrayList.get(i);
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages; otherwise the list size, e.g. four for the
            // group volunteer tabs.
            if (fragmentArrayList != null && fragmentArrayList.size() > 0) {
                return fragmentArrayList.size();
            } else {
                return 0;
            }
        }

    }

    /**
     * The builders that create these fragments keep them here; which of them are set depends on
     * the path taken.
     */
    private SunPoliticsFragment sunPoliticsFragment;
    private ShareFragment shareFragment;
    private TipsterFragment tipsterFragment;
    private SubmitQuestionFragment submitQuestionFragment;
    private JCenterDesFragment jCenterDesFragment;
    private AtMeFragment atMeFragment;
    /**
     * Pages in tab order. The builders only append, and the reload listener checks whether the
     * list is empty to tell whether the group volunteer tabs already exist.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Page model. It is null until requestIdentity (through convertData) or requestVolunteerData
     * succeeds; the header fillers need it set before they run.
     */
    private JournalistCenterObj dataObj;
    /**
     * Id of the profile owner. It is sent in every request and compared with the current user's id
     * to detect the user's own page.
     */
    private String userId = "";
    /**
     * Optional identity filter from the Intent; it is sent with the identity request only when
     * non-empty.
     */
    private String userType;
    /**
     * Starts from the Intent and becomes true when the identity type is 8; onClick uses it to send
     * the edit button to the volunteer editor.
     */
    private boolean isVolunteerFlag = false; //是否志愿者
    private JCenterVolunteerFragment jCenterVolunteerFragment; //志愿者UI
    /**
     * A value of 1 together with isVolunteerFlag selects the group volunteer path. The value is
     * also sent as "1" or "0" by requestVolunteerData, passed to the record fragments, and makes
     * onRestart hide the post button.
     */
    private int volType;
    private JCenterRecordFragment jCenterRecordFragment;
    private JCenterAtFragment jCenterAtFragment;
    private JCenterPostFragment jCenterPostFragment;
    /**
     * Used only when no user id arrives; the header then shows this image and name.
     */
    private String specailImg;
    private String specailName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode1(this);
        setContentView(R.layout.activity_journalist_center_v8);
        // Must run before any view field is touched, because everything below uses the bound
        // views.
        ButterKnife.bind(this);

        // Falls back to the expert id extra. If both extras are missing, userId is null here; the
        // else branch below then resets it to an empty string, so later equals calls have a
        // receiver.
        userId = getIntent().getStringExtra("clientUserId");
        if (userId == null) {
            userId = getIntent().getStringExtra("expert_id"); // an expert's page (/module_home/ExpertDetailActivity)
        }
        userType = getIntent().getStringExtra("userType");
        isVolunteerFlag = getIntent().getBooleanExtra("isVolunteer", false);
        volType = getIntent().getIntExtra("volType", 0);
        specailName = getIntent().getStringExtra("specailName");
        specailImg = getIntent().getStringExtra("specailImg");
        // Reports a statistics event for this page and user id with fixed codes.
        CommonAppUtil.burialStatistics(this, userId, "11", "", "5", "");
        // A non-empty id loads remote data; an empty or missing id skips the network entirely and
        // shows a fixed header.
        if (!TextUtils.isEmpty(userId)) {
            loadingDialog = new LoadingDialog(this);
            // The reload action repeats the choice made for the first load below. On the group
            // volunteer path it rebuilds the tabs only if none exist yet and otherwise just
            // re-requests the data. In every other case it shows the info block again and re-runs
            // the identity request.
            loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
                @Override
                public void onReload() {
                    if (isVolunteerFlag && volType == 1) {
                        infoLl.setVisibility(View.GONE);
                        if (fragments.isEmpty()) {
                            initGroupVolunteerList();
                        } else {
                            requestVolunteerData();
                        }
                    } else {
                        infoLl.setVisibility(View.VISIBLE);
                        requestIdentity();
                    }
                }
            }, true, true);
            // The loading screen stays up until a callback reports success or failure.
            loadingControl.show();
            if (CommonAppUtil.isNetworkConnected(this)) {
                if (isVolunteerFlag && volType == 1) {
                    infoLl.setVisibility(View.GONE);
                    initGroupVolunteerList();
                } else {
                    requestIdentity();
                }
            } else {
                // Without a connection no request is made, and the failure view with its reload
                // action shows at once.
                loadingControl.fail();
            }
        } else {
            // Normalises a null id to an empty string, so the comparisons with the current user's
            // id inside initNormal have a non-null receiver.
            userId = "";
            // Builds the plain tab set without the routed extra page. The header below is then
            // filled only from constants and the passed name and image: score 90, level 1, not
            // ranked.
            initNormal(false);
            tvJournalistDes.setVisibility(View.GONE);
            scoreTv.setText("90");
            levelTv.setText("1");
            rankTv.setText("未上榜");
            // Glide delivers the drawable to a SimpleTarget so that one image fills both the large
            // avatar and the small avatar in the collapsed title bar. The placeholder and error
            // image are both the default avatar.
            Glide.with(this).load(specailImg).placeholder(R.mipmap.un_login1).error(R.mipmap.un_login1).centerCrop().into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    circleImageView.setImageDrawable(resource);
                }
            });
            tvJournalistName.setText(specailName);
            tvTitleName.setText(specailName);
            // Volunteer number, chat, post and reply-rate views are hidden because there is no
            // loaded identity to act on; the sex icon is forced to the male image.
            tvVolunteerNumber.setVisibility(View.GONE);
            btnPrivateChat.setVisibility(View.GONE);
            ivJSex.setVisibility(View.VISIBLE);
            ivJSex.setImageResource(R.mipmap.sex_man_v8);
            btnPostToTa.setVisibility(View.GONE);
            tvReplyRatio.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the four group volunteer tabs, with titles and fragments added in the same order:
     * index 1 is the volunteer list and index 2 the record page, which initVolunteerUI selects. It
     * then installs the tabs and requests the volunteer main info, which fills dataObj and the
     * header.
     */
    private void initGroupVolunteerList() {
        CHANNELS = new String[]{"简介", "志愿者", "志愿记录", "公益秀"};
        mDataList = Arrays.asList(CHANNELS);
        jCenterDesFragment = new JCenterDesFragment();
        jCenterVolunteerFragment = new JCenterVolunteerFragment(userId);
        jCenterRecordFragment = new JCenterRecordFragment(userId, volType);
        jCenterPostFragment = new JCenterPostFragment(userId);
        fragments.add(jCenterDesFragment);
        fragments.add(jCenterVolunteerFragment);
        fragments.add(jCenterRecordFragment);
        fragments.add(jCenterPostFragment);
        initVolunteerUI();
        requestVolunteerData();
    }

    /**
     * Posts the user id, plus the type when one was passed, to the identity service, where a code
     * of "200" means success. The reply becomes dataObj, and its userType chooses the tab builder
     * and header filler. Afterwards the chat and post buttons are set according to whether the
     * page is the current user's.
     */
    private void requestIdentity() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            if (!TextUtils.isEmpty(userType)) {
                jsonObject.put("userType", userType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String info) {
                        // code stays null when the key is missing; TextUtils.equals then returns
                        // false, so the failure branch runs.
                        String code = null;
                        try {
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            // Success is signalled before parsing, so an empty data string leaves
                            // a loaded page with no tabs and an unfilled header.
                            loadingControl.success();
                            // removeBeanInfo extracts the data part of the reply as a string for
                            // Gson.
                            String dataStr = GsonTools.removeBeanInfo(result);
                            if (!CommonAppUtil.isEmpty(dataStr)) {
                                IdentityObj identityObj = GsonTools.changeGsonToBean(dataStr, IdentityObj.class);
                                dataObj = convertData(identityObj);
                                int identityType = identityObj.getUserType();
                                // Types 0 and 1 get the plain tabs, and type 0 also hides the
                                // description line. Type 2 gets the journalist tabs with an
                                // article page, type 4 the Q&A tabs, and type 8 the default
                                // volunteer tabs with the record header. Type 16 gets the plain
                                // tabs plus a routed page. Any other value builds no tabs. Each
                                // builder runs before setTvDes because the builder creates
                                // jCenterDesFragment.
                                switch (identityType) {
                                    case 0:
                                        initNormal(false);
                                        tvJournalistDes.setVisibility(View.GONE);
                                        initJornalHeader();
                                        break;
                                    case 1:
                                        initNormal(false);
                                        initJornalHeader();
                                        break;
                                    case 2:
                                        initJournal();
                                        jCenterDesFragment.setTvDes(dataObj.getSelfIntroduction(), dataObj.getSignature(), dataObj.getLableList());
                                        initJornalHeader();
                                        break;
                                    case 4:
                                        initAskOne();
                                        jCenterDesFragment.setTvDes(dataObj.getSelfIntroduction(), dataObj.getSignature(), dataObj.getLableList());
                                        initJornalHeader();
                                        break;
                                    case 8:
                                        // Marks the page as a volunteer's, so the edit button
                                        // opens the volunteer editor.
                                        isVolunteerFlag = true;
                                        initDefVolunteerUI();
                                        jCenterDesFragment.setTvDes(dataObj.getSelfIntroduction(), dataObj.getSignature(), dataObj.getLableList());
                                        // convertData copies activity time, amount and rank only
                                        // when the reply carries a volunteer block; the record
                                        // fragment receives them through this header object.
                                        VolRecordHeaderData headerData = new VolRecordHeaderData(dataObj.getActivityTime(), dataObj.getAmount(), dataObj.getRankNo());
                                        jCenterRecordFragment.setHeaderData(headerData);
                                        // This type uses the volunteer header filler instead of
                                        // initJornalHeader.
                                        initVolunteerHeader();
                                        break;
                                    case 16:
                                        initNormal(true);
                                        // Set after initNormal and before initJornalHeader, so the
                                        // header filler hides the sex icon.
                                        dataObj.setSex("0");
                                        initJornalHeader();
                                        break;
                                }
                                // Runs after the switch, so it overrides the post button
                                // visibility that the header filler set. On the user's own page
                                // both buttons are hidden; otherwise the post button shows only
                                // for types 2, 4 and 8. Every branch hides the chat button.
                                String reportid = dataObj.getUserId();
                                if (!TextUtils.isEmpty(reportid)) {
                                    if (reportid.equals(MyApplication.getUserId_2())) {
                                        btnPrivateChat.setVisibility(View.GONE);
                                        btnPostToTa.setVisibility(View.GONE);
                                    } else {
                                        btnPrivateChat.setVisibility(View.GONE);
                                        if (identityType == 2 || identityType == 8 || identityType == 4) {
                                            btnPostToTa.setVisibility(View.VISIBLE);
                                        } else {
                                            btnPostToTa.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    btnPrivateChat.setVisibility(View.GONE);
                                    btnPostToTa.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            // A non-200 code shows a load-failed toast and the failure view with
                            // its reload action.
                            ToastTool.showToast("加载失败");
                            loadingControl.fail();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String error) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(final Exception e, final String message) {
                        // Transport errors also end in the failure view, with a longer
                        // network-failure toast.
                        loadingControl.fail();
                        ToastTool.showLongToast(getString(R.string.network_fail_info));
                    }
                })
                .create();
        // Uses the service made by createMSService, while the volunteer requests use
        // createService.
        httpManagerUtil.excute(HttpManagerUtil.createMSService(News2Service.class)
                .identity(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * Copies the identity reply into the page model. The name fills both reportName and name, and
     * the cover fills both bgImg and homepageCover, because different header fillers read
     * different fields. Volunteer time, amount, rank, code and type are copied only when the reply
     * includes a volunteer block.
     */
    private JournalistCenterObj convertData(IdentityObj obj) {
        JournalistCenterObj data = new JournalistCenterObj();
        data.setReporterId(obj.getInnerId());
        data.setClientUserId(obj.getUserId());
        data.setReportName(obj.getName());
        data.setUnit(obj.getUserUnit());
        data.setSex(obj.getSex());
        data.setReplyRatio(obj.getReplyRatio());
        data.setHeadImg(obj.getHeadImg());
        data.setSignature(obj.getSignature());
        data.setUserDes(obj.getUserDes());
        data.setSelfIntroduction(obj.getSelfIntrduction());
        data.setUserType(obj.getUserType());
        data.setBgImg(obj.getHomepageCover());
        data.setLableList(obj.getLableList());
        data.setName(obj.getName());
        data.setHomepageCover(obj.getHomepageCover());
        data.setScore(obj.getScore());
        data.setLevel(obj.getLevel());
        data.setActiveRank(obj.getActiveRank());
        IdentityObj.VolunteerInfoVoBean volunteerInfoVoBean = obj.getVolunteerInfoVo();
        if (volunteerInfoVoBean != null) {
            data.setActivityTime(volunteerInfoVoBean.getActivityTime());
            data.setAmount(volunteerInfoVoBean.getAmount());
            data.setRankNo(volunteerInfoVoBean.getRankNo());
            data.setVolCode(volunteerInfoVoBean.getVolcode());
            data.setVolType(volunteerInfoVoBean.getVolType());
        }
        return data;
    }

    /**
     * Builds the tabs for users without an introduction page. SunPoliticsFragment comes first only
     * on the current user's own page, then ShareFragment, TipsterFragment and
     * SubmitQuestionFragment. With isAtMe, a last title is added for the page that the router
     * provides for the reporter id. Only the avatar, back and chat buttons get click handling on
     * this path.
     */
    private void initNormal(boolean isAtMe) {
        if (isAtMe) {
            if (userId.equals(MyApplication.getUserId_2())) {
                CHANNELS = new String[]{"理政", "生活圈", "报料", "问答", "文章"};
            } else {
                CHANNELS = new String[]{"生活圈", "报料", "问答", "文章"};
            }
        } else {
            if (userId.equals(MyApplication.getUserId_2())) {
                CHANNELS = new String[]{"理政", "生活圈", "报料", "问答"};
            } else {
                CHANNELS = new String[]{"生活圈", "报料", "问答"};
            }
        }

        mDataList = Arrays.asList(CHANNELS);
        if (userId.equals(MyApplication.getUserId_2())) {
            fragments.add(new SunPoliticsFragment(userId));
        }
        fragments.add(new ShareFragment(userId));
        fragments.add(new TipsterFragment(userId));
        fragments.add(new SubmitQuestionFragment(userId));
        // The routed page is added only when dataObj exists; on the no-id path dataObj is null and
        // isAtMe is false.
        if (isAtMe && dataObj != null) {
            Fragment subInfoFragment = (Fragment) ARouter.getInstance().build("/module_home/SubribeFragment")
                    .withString("reportId", dataObj.getReporterId())
                    .navigation(this);
            fragments.add(subInfoFragment);
        }
        // The first page is selected before the adapter is installed.
        viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        JcenterFragmentAdapter f = new JcenterFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(f);
        initMagicIndicator();
        // Maps each scroll offset to a title-bar alpha of abs(offset) * 255 / 500 with integer
        // division. For example, -300 gives 153 and -400 gives 204, which alphaTitleBar then
        // raises to 255.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                alphaTitleBar(Math.abs(i) * 255 / 500);
            }
        });
        headImg.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPrivateChat.setOnClickListener(this);
    }

    /**
     * Builds the Q&A-type tabs: JCenterDesFragment, AtMeFragment, SunPoliticsFragment only on the
     * own page, then ShareFragment, TipsterFragment and SubmitQuestionFragment, matching the five
     * or six titles. The politics fragment is always created but is appended only for the own
     * page.
     */
    private void initAskOne() {
        if (userId.equals(MyApplication.getUserId_2())) {
            CHANNELS = new String[]{"简介", "@我", "理政", "生活圈", "报料", "问答"};
        } else {
            CHANNELS = new String[]{"简介", "@我", "生活圈", "报料", "问答"};
        }

        mDataList = Arrays.asList(CHANNELS);
        jCenterDesFragment = new JCenterDesFragment();
        atMeFragment = new AtMeFragment(userId);
        sunPoliticsFragment = new SunPoliticsFragment(userId);
        shareFragment = new ShareFragment(userId);
        tipsterFragment = new TipsterFragment(userId);
        submitQuestionFragment = new SubmitQuestionFragment(userId);
        fragments.add(jCenterDesFragment);
        fragments.add(atMeFragment);
        if (userId.equals(MyApplication.getUserId_2())) {
            fragments.add(sunPoliticsFragment);
        }
        fragments.add(shareFragment);
        fragments.add(tipsterFragment);
        fragments.add(submitQuestionFragment);
        viewPager.setCurrentItem(0);
        // Keeps up to four neighbouring pages alive on each side.
        viewPager.setOffscreenPageLimit(4);
        JcenterFragmentAdapter f = new JcenterFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(f);
        initMagicIndicator();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                alphaTitleBar(Math.abs(i) * 255 / 500);
            }
        });
        // Unlike initNormal, this path also wires the post and edit buttons.
        btnBack.setOnClickListener(this);
        btnPrivateChat.setOnClickListener(this);
        btnPostToTa.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        headImg.setOnClickListener(this);
    }

    /**
     * Fills the header from dataObj, so dataObj must already be set. Score and level are shown as
     * received.
     */
    private void initJornalHeader() {
        //积分
        scoreTv.setText(dataObj.getScore());
        levelTv.setText(dataObj.getLevel());
        // An empty rank or "-1" shows the not-ranked text; any other value is shown as is.
        if (TextUtils.isEmpty(dataObj.getActiveRank())) {
            rankTv.setText("未上榜");
        } else if ("-1".equals(dataObj.getActiveRank())) {
            rankTv.setText("未上榜");
        } else {
            rankTv.setText(dataObj.getActiveRank());
        }

        Glide.with(this).load(dataObj.getHeadImg()).placeholder(R.mipmap.un_login1).error(R.mipmap.un_login1).centerCrop().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                headImg.setImageDrawable(resource);
                circleImageView.setImageDrawable(resource);
            }
        });
        tvJournalistName.setText(dataObj.getReportName());
        tvTitleName.setText(dataObj.getReportName());
        tvVolunteerNumber.setVisibility(View.GONE);
        // Sex "0" hides the icon, "1" shows the male icon, and any other value shows the female
        // icon.
        if ("0".equals(dataObj.getSex())) {
            ivJSex.setVisibility(View.GONE);
        } else {
            ivJSex.setVisibility(View.VISIBLE);
            ivJSex.setImageResource("1".equals(dataObj.getSex()) ? R.mipmap.sex_man_v8 : R.mipmap.sex_woman_v8);
        }
        // The reply rate is hidden when it formats to "0%", but its text is still set. The type
        // checks below hide it again for types 1 and 16 and for any type other than 2 and 4.
        tvReplyRatio.setVisibility(View.VISIBLE);
        if ("0%".equals(CommonAppUtil.formatRatio(dataObj.getReplyRatio()))) {
            tvReplyRatio.setVisibility(View.GONE);
        } else {
            tvReplyRatio.setVisibility(View.VISIBLE);
        }
        tvReplyRatio.setText("回复率" + CommonAppUtil.formatRatio(dataObj.getReplyRatio()));
        // Badge and post button by type. Type 4 labels the button for asking a question and type 2
        // for sending a tip-off, both shown. Types 1 and 16 hide the button and the rate and use
        // the yellow badge. Any other type hides the button, the rate and both badge images.
        if (dataObj.getUserType() == 4) {
            jcenterUserTypeImg.setImageResource(R.mipmap.info_blue_big_v9);
            ivUsettypeFlag.setImageResource(R.mipmap.info_q_v_v9);
            btnPostToTa.setText("向TA提问");
            btnPostToTa.setVisibility(View.VISIBLE);
        } else if (dataObj.getUserType() == 2) {
            jcenterUserTypeImg.setImageResource(R.mipmap.info_red_big_v9);
            ivUsettypeFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            btnPostToTa.setText("向TA报料");
            btnPostToTa.setVisibility(View.VISIBLE);
        } else if (dataObj.getUserType() == 1) {
            btnPostToTa.setVisibility(View.GONE);
            tvReplyRatio.setVisibility(View.GONE);
            jcenterUserTypeImg.setImageResource(R.mipmap.info_yellow_big_v9);
            ivUsettypeFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
        }else if (dataObj.getUserType() == 16) {
            btnPostToTa.setVisibility(View.GONE);
            tvReplyRatio.setVisibility(View.GONE);
            jcenterUserTypeImg.setImageResource(R.mipmap.info_yellow_big_v9);
            ivUsettypeFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
        } else {
            tvReplyRatio.setVisibility(View.GONE);
            btnPostToTa.setVisibility(View.GONE);
            jcenterUserTypeImg.setVisibility(View.GONE);
            ivUsettypeFlag.setVisibility(View.GONE);

        }
        // The cover image falls back to the default background while loading or on error.
        Glide.with(this).load(dataObj.getHomepageCover()).placeholder(R.mipmap.bg_default_v8).error(R.mipmap.bg_default_v8).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivBackgroundPic.setImageDrawable(resource);
            }
        });
        tvJournalistDes.setText(dataObj.getUserDes());

        // The edit icon shows only when the page belongs to the current user and the type is 2, 4
        // or 8.
        if (!TextUtils.isEmpty(dataObj.getUserId())) {
            if (dataObj.getUserId().equals(MyApplication.getUserId_2())) {
                int type = dataObj.getUserType();
                if (type == 2 || type == 4 || type == 8) {
                    ivEdit.setVisibility(View.VISIBLE);
                } else {
                    ivEdit.setVisibility(View.GONE);
                }
            } else {
                ivEdit.setVisibility(View.GONE);
            }
        } else {
            ivEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the journalist tabs: the same pages as initAskOne plus a last article page that the
     * router provides for the user id, giving six or seven pages to match the titles.
     */
    private void initJournal() {
        if (userId.equals(MyApplication.getUserId_2())) {
            CHANNELS = new String[]{"简介", "@我", "理政", "生活圈", "报料", "问答", "文章"};
        } else {
            CHANNELS = new String[]{"简介", "@我", "生活圈", "报料", "问答", "文章"};
        }
        mDataList = Arrays.asList(CHANNELS);
        jCenterDesFragment = new JCenterDesFragment();
        atMeFragment = new AtMeFragment(userId);
        tipsterFragment = new TipsterFragment(userId);
        submitQuestionFragment = new SubmitQuestionFragment(userId);
        sunPoliticsFragment = new SunPoliticsFragment(userId);
        shareFragment = new ShareFragment(userId);
        fragments.add(jCenterDesFragment);
        fragments.add(atMeFragment);
        if (userId.equals(MyApplication.getUserId_2())) {
            fragments.add(sunPoliticsFragment);
        }
        fragments.add(shareFragment);
        fragments.add(tipsterFragment);
        fragments.add(submitQuestionFragment);
        // The router returns the fragment instance, which is cast and appended as the last page.
        Fragment jCenterArticleFragment = (Fragment) ARouter.getInstance().build("/module_home/JCenterArticleFragment")
                .withString("userId", userId)
                .navigation(this);
        fragments.add(jCenterArticleFragment);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(4);
        JcenterFragmentAdapter f = new JcenterFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(f);
        initMagicIndicator();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                alphaTitleBar(Math.abs(i) * 255 / 500);
            }
        });
        headImg.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPrivateChat.setOnClickListener(this);
        btnPostToTa.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
    }

    /**
     * Volunteer variant of initJornalHeader with the same score, rank, avatar, sex and reply-rate
     * handling. It also shows the volunteer description and code, labels the post button for
     * asking help, always uses the yellow badge, and shows the edit icon on the user's own page
     * without checking the type.
     */
    private void initVolunteerHeader() {
        //积分
        scoreTv.setText(dataObj.getScore());
        levelTv.setText(dataObj.getLevel());
        if (TextUtils.isEmpty(dataObj.getActiveRank())) {
            rankTv.setText("未上榜");
        } else if ("-1".equals(dataObj.getActiveRank())) {
            rankTv.setText("未上榜");
        } else {
            rankTv.setText(dataObj.getActiveRank());
        }

        Glide.with(this).load(dataObj.getHeadImg()).placeholder(R.mipmap.un_login1).error(R.mipmap.un_login1).centerCrop().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                headImg.setImageDrawable(resource);
                circleImageView.setImageDrawable(resource);
            }
        });
        tvJournalistName.setText(dataObj.getReportName());
        tvTitleName.setText(dataObj.getReportName());
        volunteerDesTv.setVisibility(View.VISIBLE);
        volunteerDesTv.setText(dataObj.getUserDes());
        tvVolunteerNumber.setVisibility(View.VISIBLE);
        tvVolunteerNumber.setText(dataObj.getVolCode());
        btnPostToTa.setText("向TA求助");
        jcenterUserTypeImg.setImageResource(R.mipmap.info_yellow_big_v9);
        ivUsettypeFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
        if ("0".equals(dataObj.getSex())) {
            ivJSex.setVisibility(View.GONE);
        } else {
            ivJSex.setVisibility(View.VISIBLE);
            ivJSex.setImageResource("1".equals(dataObj.getSex()) ? R.mipmap.sex_man_v8 : R.mipmap.sex_woman_v8);
        }
        tvReplyRatio.setVisibility(View.VISIBLE);
        if ("0%".equals(CommonAppUtil.formatRatio(dataObj.getReplyRatio()))) {
            tvReplyRatio.setVisibility(View.GONE);
        } else {
            tvReplyRatio.setVisibility(View.VISIBLE);
        }
        tvReplyRatio.setText("回复率" + CommonAppUtil.formatRatio(dataObj.getReplyRatio()));
        Glide.with(this).load(dataObj.getHomepageCover()).placeholder(R.mipmap.bg_default_v8).error(R.mipmap.bg_default_v8).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivBackgroundPic.setImageDrawable(resource);
            }
        });
        if (!TextUtils.isEmpty(dataObj.getUserId())) {
            if (dataObj.getUserId().equals(MyApplication.getUserId_2())) {
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                ivEdit.setVisibility(View.GONE);
            }
        } else {
            ivEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the first page of up to five volunteers for this group, where rc "0" means success.
     * A non-empty list adds a volunteer tab, giving five titles and five pages; an empty or null
     * list gives four of each. Either way the tabs are installed and the main info is requested.
     * Any other rc or an error falls back to the default volunteer tabs through
     * initVolunteerError.
     */
    public void getVolunteerList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", userId);
            jsonObject.put("currentPage", 1);
            jsonObject.put("pageSize", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String info) {
                        // rc starts as an empty string, so a missing key fails the "0" check and
                        // takes the fallback.
                        String rc = "";
                        try {
                            rc = result.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("0".equals(rc)) {
                            // The list is read from the reply's records array.
                            String dataStr = GsonTools.removeServerInfo(result, "records");
                            List<VolunteerListObj> volDataList = GsonTools.changeGsonToList(dataStr, VolunteerListObj.class);
                            if (volDataList != null && volDataList.size() > 0) {
                                CHANNELS = new String[]{"简介", "志愿者", "志愿记录", "@我", "公益秀"};
                                mDataList = Arrays.asList(CHANNELS);
                                jCenterDesFragment = new JCenterDesFragment();
                                jCenterVolunteerFragment = new JCenterVolunteerFragment(userId);
                                jCenterRecordFragment = new JCenterRecordFragment(userId, volType);
                                jCenterAtFragment = new JCenterAtFragment(userId);
                                jCenterPostFragment = new JCenterPostFragment(userId);
                                fragments.add(jCenterDesFragment);
                                fragments.add(jCenterVolunteerFragment);
                                fragments.add(jCenterRecordFragment);
                                fragments.add(jCenterAtFragment);
                                fragments.add(jCenterPostFragment);
                            } else {
                                CHANNELS = new String[]{"简介", "志愿记录", "@我", "公益秀"};
                                mDataList = Arrays.asList(CHANNELS);
                                jCenterDesFragment = new JCenterDesFragment();
                                jCenterRecordFragment = new JCenterRecordFragment(userId, volType);
                                jCenterAtFragment = new JCenterAtFragment(userId);
                                jCenterPostFragment = new JCenterPostFragment(userId);
                                fragments.add(jCenterDesFragment);
                                fragments.add(jCenterRecordFragment);
                                fragments.add(jCenterAtFragment);
                                fragments.add(jCenterPostFragment);
                            }
                            initVolunteerUI();
                            requestVolunteerData();
                        } else {
                            initVolunteerError();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String error) {
                        initVolunteerError();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(final Exception e, final String message) {
                        initVolunteerError();
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class)
                .getGroupVolunteerList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Installs the current fragments and titles starting at page 0 and wires the header buttons.
     * It builds no tabs itself, so callers must fill fragments and mDataList first.
     */
    public void initJournalUI() {
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(4);
        JcenterFragmentAdapter f = new JcenterFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(f);
        initMagicIndicator();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                alphaTitleBar(Math.abs(i) * 255 / 500);
            }
        });
        headImg.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPrivateChat.setOnClickListener(this);
        btnPostToTa.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
    }

    /**
     * Selects page 2 after the adapter and indicator are set, so the indicator follows the
     * selection. After initGroupVolunteerList, or with a non-empty volunteer list, that page is
     * the record tab; with an empty volunteer list it is the JCenterAtFragment page.
     */
    public void initVolunteerUI() {
        viewPager.setOffscreenPageLimit(4);
        JcenterFragmentAdapter f = new JcenterFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(f);
        initMagicIndicator();
        viewPager.setCurrentItem(2);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                alphaTitleBar(Math.abs(i) * 255 / 500);
            }
        });
        headImg.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPrivateChat.setOnClickListener(this);
        btnPostToTa.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
    }

    /**
     * Recomputes the chat and post buttons from the stored dataObj when the activity comes back.
     * Both are hidden on the user's own page. Otherwise the post button shows for types 2, 4 and 8
     * unless volType is 1. Nothing changes before the first successful load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (dataObj != null) {
            String reportid = dataObj.getUserId();
            int identityType = dataObj.getUserType();
            if (!TextUtils.isEmpty(reportid)) {
                if (reportid.equals(MyApplication.getUserId_2())) {
                    btnPrivateChat.setVisibility(View.GONE);
                    btnPostToTa.setVisibility(View.GONE);
                } else {
                    btnPrivateChat.setVisibility(View.GONE);
                    if (identityType == 2 || identityType == 8 || identityType == 4) {
                        btnPostToTa.setVisibility(View.VISIBLE);
                        if (volType == 1) {
                            btnPostToTa.setVisibility(View.GONE);
                        }
                    } else {
                        btnPostToTa.setVisibility(View.GONE);
                    }
                }
            } else {
                btnPrivateChat.setVisibility(View.GONE);
                btnPostToTa.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the tabs for an individual volunteer: description, record, at-me, politics only on
     * the own page, then share, tip-off and question pages, matching the six or seven titles. Page
     * 1, the record tab, is selected after the indicator is bound.
     */
    public void initDefVolunteerUI() {
        if (userId.equals(MyApplication.getUserId_2())) {
            CHANNELS = new String[]{"简介", "志愿记录", "@我", "理政", "生活圈", "报料", "问答"};
        } else {
            CHANNELS = new String[]{"简介", "志愿记录", "@我", "生活圈", "报料", "问答"};
        }
        mDataList = Arrays.asList(CHANNELS);
        jCenterDesFragment = new JCenterDesFragment();
        jCenterRecordFragment = new JCenterRecordFragment(userId, volType);
        atMeFragment = new AtMeFragment(userId);
        tipsterFragment = new TipsterFragment(userId);
        submitQuestionFragment = new SubmitQuestionFragment(userId);
        sunPoliticsFragment = new SunPoliticsFragment(userId);
        shareFragment = new ShareFragment(userId);
        fragments.add(jCenterDesFragment);
        fragments.add(jCenterRecordFragment);
        fragments.add(atMeFragment);
        if (userId.equals(MyApplication.getUserId_2())) {
            fragments.add(sunPoliticsFragment);
        }
        fragments.add(shareFragment);
        fragments.add(tipsterFragment);
        fragments.add(submitQuestionFragment);
        viewPager.setOffscreenPageLimit(4);
        JcenterFragmentAdapter f = new JcenterFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(f);
        initMagicIndicator();
        viewPager.setCurrentItem(1);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                alphaTitleBar(Math.abs(i) * 255 / 500);
            }
        });
        headImg.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPrivateChat.setOnClickListener(this);
        btnPostToTa.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
    }

    /**
     * Header for the group volunteer path. It shows the avatar, the name from getName, the
     * volunteer code and the yellow badge, and hides the sex icon and reply rate. The edit icon
     * appears only on the current user's own page, and the chat and post buttons are hidden in
     * every case.
     */
    private void initGroupHeader() {
        //初始化志愿者积分不展示

        Glide.with(this).load(dataObj.getHeadImg()).placeholder(R.mipmap.un_login1).error(R.mipmap.un_login1).centerCrop().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                headImg.setImageDrawable(resource);
                circleImageView.setImageDrawable(resource);
            }
        });
        tvJournalistName.setText(dataObj.getName());
        tvTitleName.setText(dataObj.getName());
        ivJSex.setVisibility(View.GONE);
        tvReplyRatio.setVisibility(View.GONE);
        tvVolunteerNumber.setVisibility(View.VISIBLE);
        tvVolunteerNumber.setText(dataObj.getVolCode());
        jcenterUserTypeImg.setImageResource(R.mipmap.info_yellow_big_v9);
        ivUsettypeFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
        Glide.with(this).load(dataObj.getHomepageCover()).placeholder(R.mipmap.bg_default_v8).error(R.mipmap.bg_default_v8).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivBackgroundPic.setImageDrawable(resource);
            }
        });
        if (!TextUtils.isEmpty(dataObj.getUserId())) {
            if (dataObj.getUserId().equals(MyApplication.getUserId_2())) {
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                ivEdit.setVisibility(View.GONE);
            }
        } else {
            ivEdit.setVisibility(View.GONE);
        }
        String reportid = dataObj.getUserId();
        if (!TextUtils.isEmpty(reportid)) {
            if (reportid.equals(MyApplication.getUserId_2())) {
                btnPrivateChat.setVisibility(View.GONE);
            } else {
                btnPrivateChat.setVisibility(View.GONE);
            }
        } else {
            btnPrivateChat.setVisibility(View.GONE);
        }
        btnPostToTa.setVisibility(View.GONE);
    }

    /**
     * Requests the volunteer main info by inner id and type. On rc "0" with data that is neither
     * empty nor "[]", it parses dataObj directly and fills the description, the record header and
     * then the group header. jCenterDesFragment and jCenterRecordFragment must already exist;
     * every caller builds the tabs before calling this.
     */
    public void requestVolunteerData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("innerId", userId);
            // Any volType other than 1, including the default 0, is sent as "0".
            if (volType == 1) {
                jsonObject.put("volType", "1");
            } else {
                jsonObject.put("volType", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String info) {
                        Log.i("volunteerCenterData", result + "");
                        String rc = null;
                        try {
                            rc = result.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            loadingControl.success();
                            String dataStr = GsonTools.removeBeanInfo(result);
                            // A reply with an empty array as data counts as success but leaves the
                            // header as it is.
                            if (!CommonAppUtil.isEmpty(dataStr) && !dataStr.equals("[]")) {
                                dataObj = GsonTools.changeGsonToBean(dataStr, JournalistCenterObj.class);
                                // Forcing type 8 makes onClick and onRestart treat this page as a
                                // volunteer's.
                                dataObj.setUserType(8);
                                jCenterDesFragment.setTvDes(dataObj.getSelfIntroduction(), dataObj.getSignature(), dataObj.getLableList());
                                VolRecordHeaderData headerData = new VolRecordHeaderData(dataObj.getActivityTime(), dataObj.getAmount(), dataObj.getRankNo());
                                jCenterRecordFragment.setHeaderData(headerData);
                                initGroupHeader();
                            }
                        } else {
                            loadingControl.fail();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String error) {
                        loadingControl.fail();
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class)
                .getVolunteerMainInfo(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Values of 200 or more become fully opaque and values of 5 or less fully transparent; for
     * example 204 becomes 255 and 4 becomes 0. With the 500-pixel scale used by the offset
     * listeners, the switch to opaque happens at an offset of 393 pixels, since 393 * 255 / 500 =
     * 200.
     */
    public void alphaTitleBar(int alpha) {
        if (alpha >= 200) {
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }
        // mutate gives this view its own copy of the drawable state, so changing the alpha does
        // not affect other views that use the same background resource.
        rlTitleBar.getBackground().mutate().setAlpha(alpha);
        // Below 200 the bar shows the white back icon with the small avatar and name hidden; from
        // 200 upward it shows the dark icon, the avatar and the name.
        if (alpha < 200) {
            btnBack.setImageResource(R.mipmap.btn_back_w);
            rlTitleImg.setVisibility(View.GONE);
            tvTitleName.setVisibility(View.GONE);
        } else {
            btnBack.setImageResource(R.mipmap.btn_back);
            rlTitleImg.setVisibility(View.VISIBLE);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new tab strip from the current mDataList and binds it to the pager, so every
     * builder calls it after replacing the titles. Clicking title i selects page i.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no titles.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The index here is the title position, and the same position is used as the pager
                // page.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#BDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#212121"));
                simplePagerTitleView.setTextSize(16.0f);
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setPadding(CommonAppUtil.dip2px(JournalistCenterActivity.this, 14), 0, CommonAppUtil.dip2px(JournalistCenterActivity.this, 14), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed width, 14dp wide and 2dp high with rounded
                // ends, under the selected title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                indicator.setColors(Color.parseColor("#ED2728"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        titleContainer.setDividerPadding(CommonAppUtil.dip2px(this, 8));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.line_vertical));
        // Links the pager's scrolling and selection to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_private_chat) {
            // Checks login first: a logged-out user gets the login dialog. Messaging one's own
            // page is refused with a toast.
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(JournalistCenterActivity.this);
                return;
            }
            if (TextUtils.isEmpty(dataObj.getUserId())) {
                return;
            }
            if (dataObj.getUserId().equals(MyApplication.getUserId_2())) {
                ToastTool.showToast("不可向自己私信！");
                return;
            }
            if (CommonAppUtil.isLogin()) {
                MyApplication.getUserId_2();
                MyApplication.getInstance().getUserInfo().getNickname();
                MyApplication.getInstance().getUserInfo().getHeadpic();
            }
        } else if (id == R.id.btn_post_to_ta) {
            // The current user cannot post to their own page. The toast wording depends on type 4,
            // 2 or 8; any other type returns without a toast.
            if (dataObj != null) {
                if (TextUtils.isEmpty(dataObj.getUserId())) {
                    return;
                }
                if (dataObj.getUserId().equals(MyApplication.getUserId_2())) {
                    if (dataObj.getUserType() == 4) {
                        ToastTool.showToast("不可向自己提问！");
                    } else if (dataObj.getUserType() == 2) {
                        ToastTool.showToast("不可向自己报料！");
                    } else if (dataObj.getUserType() == 8) {
                        ToastTool.showToast("不可向自己求助！");
                    }

                    return;
                }
            }
            // Opens the submit screen with the target's id and name. Type 4 sends a question with
            // type 1, and type 2 a tip-off with type 0. Type 8 sends a help request flagged as
            // volunteer, using getName instead of getReportName. Other types do nothing.
            if (dataObj != null) {
                if (dataObj.getUserType() == 4) {
                    startActivity(new Intent(JournalistCenterActivity.this, InformationSubmitActivity.class)
                            .putExtra("isFromJournalistCenter", true)
                            .putExtra("postInformation_at", "true")
                            .putExtra("isFromReportToTa", true)
                            .putExtra("type", 1)
                            .putExtra("isVolunteerFlag", false)
                            .putExtra("journalist_id", dataObj.getUserId())
                            .putExtra("journalist_name", dataObj.getReportName())
                    );
                } else if (dataObj.getUserType() == 2) {
                    startActivity(new Intent(JournalistCenterActivity.this, InformationSubmitActivity.class)
                            .putExtra("isFromJournalistCenter", true)
                            .putExtra("postInformation_at", "true")
                            .putExtra("isFromReportToTa", true)
                            .putExtra("type", 0)
                            .putExtra("isVolunteerFlag", false)
                            .putExtra("journalist_id", dataObj.getUserId())
                            .putExtra("journalist_name", dataObj.getReportName())
                    );
                } else if (dataObj.getUserType() == 8) {
                    startActivity(new Intent(JournalistCenterActivity.this, InformationSubmitActivity.class)
                            .putExtra("isFromJournalistCenter", true)
                            .putExtra("postInformation_at", "true")
                            .putExtra("isFromReportToHelp", true)
                            .putExtra("isVolunteerFlag", true)
                            .putExtra("type", 1)
                            .putExtra("journalist_id", dataObj.getUserId())
                            .putExtra("journalist_name", dataObj.getName())
                    );
                }
            }
        } else if (id == R.id.iv_edit) {
            // Volunteers open the volunteer editor with type "2" for volType "1" and type "1" for
            // volType "0"; any other or missing volType does nothing. Everyone else opens the
            // journalist editor with type "4" for user type 4 and "3" otherwise.
            if (isVolunteerFlag) {
                if (dataObj != null && "1".equals(dataObj.getVolType())) {
                    ARouter.getInstance().build("/module_home/VolunteerEnterActivity2")
                            .withString("type", "2")
                            .withBoolean("isFromEdit", true)
                            .navigation(JournalistCenterActivity.this);
                } else if (dataObj != null && "0".equals(dataObj.getVolType())) {
                    ARouter.getInstance().build("/module_home/VolunteerEnterActivity2")
                            .withString("type", "1")
                            .withBoolean("isFromEdit", true)
                            .navigation(JournalistCenterActivity.this);
                }
            } else {
                if (dataObj != null && dataObj.getUserType() == 4) {
                    ARouter.getInstance().build("/module_home/JournalEnterActivity")
                            .withString("type", "4")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/module_home/JournalEnterActivity")
                            .withString("type", "3")
                            .navigation();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 switches to page 2. One second later, through a
        // Handler on the current thread's looper, it asks jCenterAtFragment, which
        // getVolunteerList creates, to load its data again.
        if (requestCode == 1 && resultCode == 1) {
            viewPager.setCurrentItem(2);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jCenterAtFragment.initData();
                }
            }, 1000);
        }
    }

    /**
     * Opens the image pager route with the given urls and the index of the image to show first.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        ARouter.getInstance().build("/module_intelligence/ImagePagerActivity")
                .withStringArrayList("image_urls", urls2)
                .withInt("image_index", position)
                .withString("from", "MineEdit")
                .navigation(JournalistCenterActivity.this);
    }

    /**
     * Share callbacks only write log messages for start, success, error and cancel.
     */
    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.i("分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Logger.i("分享成功 -- " + share_media.toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Logger.i("分享错误");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Logger.i("分享取消");
        }
    };

    /**
     * Shows the volunteer image dialog built from the current dataObj.
     */
    private void shareCardToWechat() {
        VolunteerImageDialog volunteerParticipatedDialog = new VolunteerImageDialog(this);
        volunteerParticipatedDialog.setVolunteerObject(dataObj);
        volunteerParticipatedDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key finishes the activity directly and consumes the event; all other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Fallback when the group volunteer list cannot be loaded: it builds the default volunteer
     * tabs with the record tab selected and still requests the main info.
     */
    private void initVolunteerError() {
        initDefVolunteerUI();
        requestVolunteerData();
    }
}

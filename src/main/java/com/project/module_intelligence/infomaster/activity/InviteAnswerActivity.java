/*
 * Runs the screen for inviting BigShot experts to answer, for the intelligence item whose id,
 * share URL and share title come in as intent extras. onCreate reads those extras, binds the
 * views, then starts two separate requests. The tab request fills mTabList and then always calls
 * initTab, which builds one BigShotFragment per tab in a ViewPager and binds a MagicIndicator
 * title strip to it. The invite-count request writes only master_count_text. Clicks either finish
 * the screen, open the search screen for a result that can also close this one, or share a web
 * link through the Umeng ShareAction API.
 */
package com.project.module_intelligence.infomaster.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infomaster.adapter.BigShotAdapter;
import com.project.module_intelligence.infomaster.fragment.BigShotFragment;
import com.project.module_intelligence.infomaster.obj.BigShotTabObj;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：邀请大咖答题
 */
@Route(path = "/module_intelligence/InviteAnswerActivity")
public class InviteAnswerActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private LinearLayout search_master_lay;
    private ImageView master_back_btn;
    /**
     * Filled only by the tab response. The navigator adapter reads its size and titles and initTab
     * reads it to make fragments, so index i here always matches page i.
     */
    private List<BigShotTabObj> mTabList = new ArrayList<>();
    private BigShotAdapter mPageAdapter;
    private MagicIndicator activeMagicIndicator;
    private ViewPager activeJournalistViewpager;
    /**
     * Appended by initTab in mTabList order, one fragment per tab, and handed to BigShotAdapter as
     * the page source.
     */
    private ArrayList<BigShotFragment> fragments = new ArrayList<BigShotFragment>();

    private String intelligenceId = "";
    private ImageView invite_wechat_btn,invite_wecircle_btn,invite_qq_btn;

    /**
     * Shows the invite count as "（n）", or nothing when the count is zero, missing or could not be
     * fetched.
     */
    private TextView master_count_text;
    /**
     * Held for the QQ install check in performShare.
     */
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_answer);
        mContext = this;
        //初始化友盟分享的类
        mShareAPI = UMShareAPI.get(this);

        // Field initializers have already run, so these extras replace the "" defaults;
        // getStringExtra gives null when an extra is absent, and that null is what later requests
        // and shares use.
        intelligenceId = getIntent().getStringExtra("intelligenceId");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");

        // Views must be bound before the requests start, because both response callbacks write
        // into them.
        initUI();
        initData();
        getInviteNum();//获取邀请人数
    }

    private void initUI() {
        search_master_lay = findViewById(R.id.search_master_lay);
        master_back_btn = findViewById(R.id.master_back_btn);
        activeMagicIndicator = (MagicIndicator) findViewById(R.id.active_magic_indicator);
        activeJournalistViewpager = (ViewPager) findViewById(R.id.active_journalist_viewpager);
        invite_wechat_btn = (ImageView) findViewById(R.id.invite_wechat_btn);
        invite_wecircle_btn = (ImageView) findViewById(R.id.invite_wecircle_btn);
        invite_qq_btn = (ImageView) findViewById(R.id.invite_qq_btn);
        master_count_text = (TextView) findViewById(R.id.master_count_text);

        master_back_btn.setOnClickListener(this);
        search_master_lay.setOnClickListener(this);
        invite_wechat_btn.setOnClickListener(this);
        invite_wecircle_btn.setOnClickListener(this);
        invite_qq_btn.setOnClickListener(this);
    }

    //获取大咖分类tab
    private void initData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("showType","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String action) {
                        // If "code" is missing, code stays null, TextUtils.equals(null, "200") is
                        // false and no tabs are added, but initTab still runs below.
                        String code = null;
                        try {
                            code = object.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(TextUtils.equals(code,"200")){
                            String data = GsonTools.removeBeanInfo(object);
                            // An empty result or a literal "[]" skips parsing, so mTabList stays
                            // as it was.
                            if (!CommonAppUtil.isEmpty(data) && !data.equals("[]")) {
                                List<BigShotTabObj> list = GsonTools.changeGsonToList(data,BigShotTabObj.class);
                                if(list!=null){
                                    mTabList.addAll(list);
                                }
                            }
                        }
                        // Called for every response, including non-200 codes, so the pager and
                        // indicator are always set up, with zero pages if no tabs arrived.
                        initTab();
                    }

                    @Override
                    public void onError(Exception e, String action) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String action) {
                        ToastTool.showToast("网络异常，请稍后重试");
                        // The error path also builds the pager from whatever mTabList holds, which
                        // on first load is empty.
                        initTab();
                    }
                });
        // Same wiring for both requests: create the service, build the manager from the listeners,
        // serialize the JSON body and pass the call to excute.
        News2Service retrofit_rc = HttpManagerUtil.createMSService(News2Service.class);
        HttpManagerUtil manager = builder.create();
        String json = HttpUtil.getRequestBody(obj);
        manager.excute(retrofit_rc.getBigShotTab(json));
    }


    /**
     * 获取邀请人数
     */
    private void getInviteNum() {
        JSONObject obj = new JSONObject();
        try {
            // With org.json a null intelligenceId removes the key, so the body is then sent
            // without an id.
            obj.put("intelligenceId",intelligenceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String action) {
                        Log.i("getInviteNum",object+"");
                        try {
                            // getString throws when "code", "data" or "inviteNum" is absent; the
                            // catch below then clears the count. A numeric inviteNum of 3 is read
                            // as "3" and shown as "（3）".
                            String code = object.getString("code");
                            if(TextUtils.equals(code,"200")){
                                String data = object.getString("data");
                                JSONObject dObj = new JSONObject(data);
                                String inviteNum = dObj.getString("inviteNum");//邀请答题人数
                                if(TextUtils.isEmpty(inviteNum) || "0".equals(inviteNum)){
                                    master_count_text.setText("");
                                }else {
                                    master_count_text.setText("（" + inviteNum + "）");
                                }
                            }else {
                                master_count_text.setText("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            master_count_text.setText("");
                        }
                    }
                    @Override
                    public void onError(Exception e, String action) {
                        // Every failure path blanks the text, so the label never shows a count
                        // from an earlier response.
                        master_count_text.setText("");
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String action) {
                        master_count_text.setText("");
                    }
                });
        Infomation2Service retrofit_rc = HttpManagerUtil.createMSService(Infomation2Service.class);
        HttpManagerUtil manager = builder.create();
        String json = HttpUtil.getRequestBody(obj);
        manager.excute(retrofit_rc.questionInviteNum(json));
    }


    private void initTab() {
        // Each tab gets a fragment made with the same literal 2 that the search screen receives as
        // "type", plus the intelligence id. fragments is never cleared here.
        for(int i=0;i<mTabList.size();i++){
            BigShotTabObj bigShotTabObj = mTabList.get(i);
            fragments.add(BigShotFragment.newInstance(bigShotTabObj,2,intelligenceId));
        }
        mPageAdapter = new BigShotAdapter(getSupportFragmentManager(), fragments);
        activeJournalistViewpager.setAdapter(mPageAdapter);
        // The indicator is built after the adapter is set, so ViewPagerHelper binds to a pager
        // that already has its pages.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        activeMagicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSetIndicatorPadding(true);
        // Adds 15dp of padding around the indicator strip; setSetIndicatorPadding(true) switches
        // that padding on.
        int dp0 = ScreenUtils.dip2px(15);
        commonNavigator.setIndicatorPadding(dp0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the same list as the fragments, so title count and page count agree.
                return mTabList == null?0:mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                int dp = CommonAppUtil.dip2px(context, 15);
                // Only left padding, so titles sit 15dp apart with none on the right.
                simplePagerTitleView.setPadding(dp, 0, 0, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap jumps straight to its page, then tells the adapter to
                        // refresh its pages.
                        activeJournalistViewpager.setCurrentItem(index);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });
                simplePagerTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中
                        simplePagerTitleView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //默认未选中
                        simplePagerTitleView.setTextSize(16);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        //选中到未选中的恢复
                        int eval = ArgbEvaluatorHolder.eval(leavePercent, simplePagerTitleView.getSelectedColor(), simplePagerTitleView.getNormalColor());
                        simplePagerTitleView.setTextColor(eval);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        //原来不选中到选中的文字颜色渐变
                        int eval = ArgbEvaluatorHolder.eval(enterPercent, simplePagerTitleView.getNormalColor(), simplePagerTitleView.getSelectedColor());
                        simplePagerTitleView.setTextColor(eval);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14dp width set below, whatever the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                linePagerIndicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                // The two interpolators move the line's start and end at different rates, so it
                // stretches and then catches up during a swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(4));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(4));
                linePagerIndicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                linePagerIndicator.setColors(Color.parseColor("#EC191A"));
                return linePagerIndicator;
            }
        });

        activeMagicIndicator.setNavigator(commonNavigator);
        // Links pager scroll events to the navigator, which drives the onEnter and onLeave color
        // blends and the line movement.
        ViewPagerHelper.bind(activeMagicIndicator, activeJournalistViewpager);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, because one listener serves all five clickable views bound in
        // initUI.
        int id = view.getId();
        if (id == R.id.master_back_btn) {
            finish();
        } else if (id == R.id.search_master_lay) {
            //搜索大咖
            Intent searchIntent = new Intent(InviteAnswerActivity.this, SearchBigShotActivity.class);
            searchIntent.putExtra("type",2);
            searchIntent.putExtra("intelligenceId",intelligenceId);
            // Request code 1 is the one onActivityResult checks before closing this screen.
            startActivityForResult(searchIntent,1);
        } else if (id == R.id.invite_wechat_btn) {
            performShare(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.invite_wecircle_btn) {
            performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.invite_qq_btn) {
            performShare(SHARE_MEDIA.QQ);
        }
    }

    /**
     * Only a successful share shows a toast to the user; start, error and cancel are just logged.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("InviteShare","分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("InviteShare","分享成功");
            ToastTool.showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("InviteShare","分享失败:"+throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("InviteShare","分享取消");
        }
    };

    /**
     * Fallback thumbnail, used only when the app-wide show flag is not "1".
     */
    private String shareImgUrl = "http://vod.example/1631931427815.jpg";
    private String shareUrl = "";
    private String shareTitle = "";

    //分享到指定渠道
    private void performShare(SHARE_MEDIA shareMedia) {
        if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE
                || shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.QZONE || shareMedia == SHARE_MEDIA.SINA) {
        }
        // Install checks run before any share data is built. Each failing check shows a toast and
        // returns, so nothing is sent for that platform.
        if ((shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) && !CommonAppUtil.isInstallApplication(this, "com.tencent.mm")) {
            CommonAppUtil.showCustomToast(this, getString(R.string.share_no_weixin_compont));
            return;
        }
        if (shareMedia == SHARE_MEDIA.SINA && !CommonAppUtil.isInstallApplication(this, "com.sina.weibo")) {
            CommonAppUtil.showCustomToast(this, getString(R.string.share_no_sina_compont));
            return;
        }
        if ((shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) && !mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            CommonAppUtil.showCustomToast(this, getString(R.string.share_no_qq));
            return;
        }


        // Picks the thumbnail. When the app-wide flag is "1", it uses the app's share image, or
        // the launcher logo if that is empty. Otherwise it uses shareImgUrl, or the logo if that
        // is empty.
        String showFlag = MyApplication.getInstance().getShowFlag();
        UMImage umImage= null;
        if(!TextUtils.isEmpty(showFlag)  && "1".equals(showFlag)){
            if(!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())){
                umImage = new UMImage(this, MyApplication.getInstance().getShareImageUrl());
            }else {
                umImage = new UMImage(this, R.mipmap.ic_launcher_share);//LOGO
            }
        }else {
            if(!TextUtils.isEmpty(shareImgUrl)){
                umImage = new UMImage(this, shareImgUrl);
            }else {
                umImage = new UMImage(this, R.mipmap.ic_launcher_share);//LOGO
            }
        }

        // Link and title come from the intent extras read in onCreate, so either may be null if
        // the caller left it out.
        UMWeb web = new UMWeb(shareUrl);//要分享的url
        web.setTitle(shareTitle); //标题
        web.setThumb(umImage);  //缩略图
        // Default caption, replaced by the application's share description when that is set and
        // non-empty.
        String shareDescription = "来自示例媒体客户端";
        if (MyApplication.getInstance() != null && !TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())) {
            shareDescription = MyApplication.getInstance().getShareDescription();
        }
        web.setDescription(shareDescription);//描述
        // Both branches build a ShareAction on this activity with the chosen platform, the shared
        // listener and the web media, then share.
        if (shareMedia == SHARE_MEDIA.SINA) {
            new ShareAction(this).setPlatform(shareMedia)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        } else {
            new ShareAction(InviteAnswerActivity.this).setPlatform(shareMedia)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A RESULT_OK from the search screen started with request code 1 closes this screen too;
        // any other result leaves it open.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            finish();
        }
    }
}

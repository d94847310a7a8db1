/*
 * Shows a daily check-in board: a strip of seven day tiles, the running streak, the credits total
 * and links to credit pages and an optional lottery. On creation the views are bound, a loading
 * overlay is shown and requestInfo asks the user service for the sign-in detail. A successful
 * reply replaces the shared SignDetailObj, and initData then fills the tiles, lottery entry and
 * texts and may offer a reward dialog. Confirming that dialog posts a credit claim whose reply
 * updates the total text. Separately, scrolling fades in the title bar through onScrollChanged and
 * translateTitleBar.
 */
package com.project.module_mine.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.activity.WebBrowser;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.Credits;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.dialog.IAlertDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.module_mine.R;
import com.project.module_mine.mine.credits.CreditsNoteActivity;
import com.project.module_mine.mine.credits.CreditsTaskActivity;
import com.project.module_mine.mine.obj.SignDetailObj;
import com.project.module_mine.mine.obj.UserCreditsObj;
import com.project.module_mine.user.shop.CreditShopActivity;
import com.project.module_mine.user.youzan.activity.YouzanActivity;
import com.project.module_mine.view.DrawableCenterTextView;
import com.project.module_mine.view.dialog.IAlertDialog2;

import net.lucode.hackware.magicindicator.commonnavigator.titleview.ArgbEvaluatorHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到
 */
@Route(path = "/module_mine/SignBoardActivity2")
public class SignBoardActivity2 extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * Starts as an empty object so it is never null. requestInfo replaces it with the parsed
     * reply, and initData and both credit-claim callbacks read it afterwards.
     */
    SignDetailObj obj = new SignDetailObj();
    /**
     * Written only by the requestInfoCredits callback. Nothing in this class reads it.
     */
    UserCreditsObj creditObj = new UserCreditsObj();
    private LinearLayout ll_integral_detail, ll_integral_task;
    private RelativeLayout rl_integral_mall, rl_lottery_draw;
    ImageView rightBtn;
    RelativeLayout titleBar;
    TextView title;
    ImageButton backBtn;
    LinearLayout tranLayout, statusBarLayout, containerLayout;
    ObservableScrollView scrollView;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque. It is
     * computed once in initUI and is the divisor in onScrollChanged, so it must stay positive.
     */
    int scrollHeight = 0;
    /**
     * Overlay covering root_view while the sign-in detail loads. Its reload callback calls
     * requestInfo again after a failure.
     */
    LoadingControl loadingControl;
    TextView tv_total_credits;
    private MessageDialog mMessageDialog;
    private FrameLayout root_view;
    /**
     * Set only when the reply's lottery flag is "1". It stays null until then and is passed to the
     * web page when the lottery tile is tapped.
     */
    private String lotteryUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order matters: initUI must bind every view and create loadingControl before
        // requestInfo runs, because the request callbacks call loadingControl and initData writes
        // into those views.
        setContentView(R.layout.activity_me_myintegra_v8);
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode1(this);

        setBack();
        initUI();
        requestInfo();

    }


    public void initUI() {
        containerLayout = findViewById(R.id.container_layout);

        root_view = findViewById(R.id.root_view);
        // The last argument is passed as false. Tapping reload after a failed load sends the same
        // sign-in detail request again.
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestInfo();

            }
        }, false);
        // The overlay stays until a requestInfo callback calls success or fail.
        loadingControl.show();

        scrollView = findViewById(R.id.scrollView);
        scrollView.setScrollViewListener(this);
        titleBar = findViewById(R.id.title_bar);
        tranLayout = findViewById(R.id.trans_layout);
        statusBarLayout = findViewById(R.id.view_status_bar);
        // mutate() gives this view its own drawable state, so setting alpha 0 here and in
        // translateTitleBar does not change other views that share the same background resource.
        // All three bar layers start fully transparent.
        tranLayout.getBackground().mutate().setAlpha(0);
        tranLayout.setVisibility(View.VISIBLE);
        statusBarLayout.getBackground().mutate().setAlpha(0);
        backBtn = findViewById(R.id.left);

        rightBtn = findViewById(R.id.right2);
        title = findViewById(R.id.title);
        tv_total_credits = findViewById(R.id.tv_total_credits);
        ll_integral_task = findViewById(R.id.ll_integral_task);
        ll_integral_detail = findViewById(R.id.ll_integral_detail);
        rl_lottery_draw = findViewById(R.id.rl_lottery_draw);
        rl_integral_mall = findViewById(R.id.rl_integral_mall);
        ll_integral_detail.setOnClickListener(this);
        ll_integral_task.setOnClickListener(this);
        rl_integral_mall.setOnClickListener(this);
        rl_lottery_draw.setOnClickListener(this);
        titleBar.getBackground().mutate().setAlpha(0);


        // Fade distance is 255dp minus the title bar and status bar heights. For example, if 255dp
        // is 765 px and the two bars total 216 px, the bar is fully opaque after 549 px of scroll.
        scrollHeight = CommonAppUtil.dip2px(SignBoardActivity2.this, 255.0F)
                - getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                - getResources().getDimensionPixelSize(R.dimen.status_bar_height);

        findViewById(R.id.right2).setOnClickListener(this);

        // Shows the credits value cached in preferences ("0" if none) until initData overwrites it
        // with the server total.
        String total_credits = SharePrefUtil.getString(SignBoardActivity2.this, "user_credits", "0");
        tv_total_credits.setText(total_credits);
    }

    /**
     * Posts the user token and reads a reply shaped as rc/data/des. This differs from the
     * code/message shape used by the other requests here. A reply with rc "0" is parsed into
     * creditObj; anything else shows des as a toast.
     */
    public void requestInfoCredits() {

        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager2 = new HttpManagerUtil.Builder(this)
                .setUrl("gateway/user/v1/scoreDetail")
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject result, String tag) {
                        // The overlay is dismissed on any reply, including ones with a non-zero
                        // rc.
                        loadingControl.success();
                        String code = null;
                        try {
                            code = result.getString("rc");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // TextUtils.equals tolerates a null code, so if "rc" is missing the reply
                        // falls to the else branch instead of throwing.
                        if (TextUtils.equals(code, "0")) {
                            String dataJson = null;
                            try {
                                dataJson = result.getString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // If "data" is absent, dataJson stays null and whatever GsonTools
                            // returns for null becomes creditObj.
                            creditObj = GsonTools.changeGsonToBean(dataJson, UserCreditsObj.class);
                        } else {
                            try {
                                ToastTool.showToast(result.getString("des"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        loadingControl.fail();
                    }
                })
                .create();
        manager2.excute(HttpManagerUtil.createService(MineService.class).getCreditsInfo(HttpUtil.getRequestBody(jsonObject2)));

    }

    /**
     * Renders everything derived from obj and must run after requestInfo has stored a parsed
     * reply. It sets the lottery tile, the total, the seven-tile strip, the streak and gift-day
     * texts, and possibly a reward dialog.
     */
    public void initData() {

        // The streak count must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for null or non-numeric text, which would abort initData.
        int total_days = Integer.parseInt(obj.getSignin_continue_days());
        // Position inside the current seven-day cycle. For example, 10 gives 3, 14 gives 0 and 0
        // gives 0. A zero is therefore either no streak or a just-completed week, and total_days
        // tells the two apart.
        int indexDown = total_days % 7;

        // Only "1" and "0" change anything. Any other value leaves both the tile visibility and
        // lotteryUrl as they already were.
        String lotteryFlag = obj.getLotteryFlag();  //抽奖标志位
        if ("1".equals(lotteryFlag)) {
            rl_lottery_draw.setVisibility(View.VISIBLE);
            lotteryUrl = obj.getLotteryUrl();
        } else if ("0".equals(lotteryFlag)) {
            rl_lottery_draw.setVisibility(View.GONE);
        }

        // Replaces the cached preference value shown by initUI with the server's total.
        tv_total_credits.setText(obj.getTotalCredits());
        // Number shown on the first tile of the strip; it stays 1 when there is no streak.
        int days = 1;

        // Finds the streak day that opens the current seven-day cycle. For indexDown 1 to 6 this
        // is total_days minus (indexDown - 1); for example, 10 gives indexDown 3 and days 8, so
        // the tiles read 8, 9, -, 11, 12, 13. A finished week keeps showing that week: 14 gives 14
        // - 6 = 8.
        switch (indexDown) {
            case 0:
                // With no streak at all, the strip starts at day 1 and initDays leaves every tile
                // in its unsigned look.
                if (total_days == 0) {
                    days = 1;

                } else {
                    days = total_days - 6;

                }
                break;
            case 1:
                days = total_days;
                break;
            case 2:
                days = total_days - 1;
                break;
            case 3:
                days = total_days - 2;
                break;
            case 4:
                days = total_days - 3;
                break;
            case 5:
                days = total_days - 4;
                break;
            case 6:
                days = total_days - 5;
                break;

        }

        // initDays needs both indexDown and total_days, because indexDown 0 means different things
        // when total_days is 0 and when it is not.
        initDays(days, indexDown, total_days);

        //签到天数
        TextView tv_continue_sign_day = (TextView) findViewById(R.id.tv_continue_sign_day);
        tv_continue_sign_day.setText(String.valueOf(total_days));

        //领奖所需天数
        TextView tv_get_gift_day = (TextView) findViewById(R.id.tv_get_gift_day);
        // Formats the sign_des string resource with the gift-day value from the reply.
        tv_get_gift_day.setText(getString(R.string.sign_des, obj.getGift_days()));

        //提醒赠送7或3天积分，当天已取消过则不再提醒
        boolean isCopy = SharePrefUtil.getBoolean(this, "gift" + CommonAppUtil.getCurrentTime("yyyyMMdd"), false);


        // Offers the reward on day 7, 14, 21 and so on, only when today_flag is "0", giftFlag is
        // "1" and the user has not dismissed a reward dialog today. The check reads the
        // "gift"+yyyyMMdd preference. The day-3 block below reads the same key, so dismissing
        // either dialog silences both until the date changes.
        if ((indexDown == 0) && (total_days != 0) && "0".equals(obj.getToday_flag())) {   //连续签到第7/14/21.....天时
            if ("1".equals(obj.getGiftFlag())) {
                if (!isCopy) {
                    new IAlertDialog2.Builder(this)
                            .setImgResId(R.mipmap.bg_copy)
                            .setContent1("恭喜获得奖励")
                            .setContent2("")
                            .setPositive("去领奖")
                            .setNagation("取消")
                            .setIAlertDialogListener(new IAlertDialog.IAlertDialogListener() {
                                @Override
                                public void onCancle() {
                                    // Stores today's date key as true, so reopening the screen
                                    // later the same day skips the dialog. A new date produces a
                                    // new key, so the dialog can show again tomorrow.
                                    SharePrefUtil.saveBoolean(SignBoardActivity2.this, "gift" + CommonAppUtil.getCurrentTime("yyyyMMdd"), true);
                                }

                                @Override
                                public void onConfirm() {
                                    // Confirming sends the type "19" claim. The date key is not
                                    // written on this path.
                                    receiveCreditsForSevenDays();
                                }
                            }).create().show();
                }
            }
        }

        // Same rules as the day-7 block but on cycle position 3 (days 3, 10, 17 and so on), and
        // confirming sends the type "20" claim instead.
        if ((indexDown == 3) && (total_days != 0) && "0".equals(obj.getToday_flag())) {   //连续签到第3/10/17.....天时增加3天积分
            if ("1".equals(obj.getGiftFlag())) {
                if (!isCopy) {
                    new IAlertDialog2.Builder(this)
                            .setImgResId(R.mipmap.bg_copy)
                            .setContent1("恭喜获得奖励")
                            .setContent2("")
                            .setPositive("去领奖")
                            .setNagation("取消")
                            .setIAlertDialogListener(new IAlertDialog.IAlertDialogListener() {
                                @Override
                                public void onCancle() {
                                    SharePrefUtil.saveBoolean(SignBoardActivity2.this, "gift" + CommonAppUtil.getCurrentTime("yyyyMMdd"), true);
                                }

                                @Override
                                public void onConfirm() {
                                    receiveCreditsForThreeDays();
                                }
                            }).create().show();
                }
            }
        }

        HandlerUtil.getInstance(SignBoardActivity2.this).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 300);

    }

    /**
     * Lays out the seven-tile strip. start is the first day number, index is the position within
     * the cycle and total_days is the raw streak. Each call resets only the texts of tiles 1, 2
     * and 4 to 6 and the icons of tiles 3 and 7; background and text colors set by an earlier call
     * are not reverted.
     */
    public void initDays(int start, int index, int total_days) {

        ((DrawableCenterTextView) findViewById(R.id.tv_day01)).setText(String.valueOf(start));
        ((DrawableCenterTextView) findViewById(R.id.tv_day02)).setText(String.valueOf(start + 1));
        ((DrawableCenterTextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_yet), null, null);
        ((DrawableCenterTextView) findViewById(R.id.tv_day04)).setText(String.valueOf(start + 3));
        ((DrawableCenterTextView) findViewById(R.id.tv_day05)).setText(String.valueOf(start + 4));
        ((DrawableCenterTextView) findViewById(R.id.tv_day06)).setText(String.valueOf(start + 5));
        ((DrawableCenterTextView) findViewById(R.id.tv_day07)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_yet), null, null);

        // Tiles before the current position get the rect_white_cicle_tran_bg dot, a white_tran
        // connector line and white_tran text. The current tile loses its number and gets the
        // bounds icon, except tile 3, which gets ic_reward_no. No case applies when index is 0
        // with no streak.
        switch (index) {
            // A completed week (total_days 7, 14 and so on): tiles 1 to 6 all take the earlier-day
            // styling, and both reward tiles, 3 and 7, switch to ic_reward_no.
            case 0:   //最后一天签到。
                if (total_days != 0) {
                    ((TextView) findViewById(R.id.tv_day07)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_no), null, null);
                    ((ImageView) findViewById(R.id.iv_day01)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                    ((ImageView) findViewById(R.id.iv_day02)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                    ((ImageView) findViewById(R.id.iv_day03)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                    ((ImageView) findViewById(R.id.iv_day04)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                    ((ImageView) findViewById(R.id.iv_day05)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                    ((ImageView) findViewById(R.id.iv_day06)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                    ((ImageView) findViewById(R.id.iv_line_day01)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                    ((ImageView) findViewById(R.id.iv_line_day02)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                    ((ImageView) findViewById(R.id.iv_line_day03)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                    ((ImageView) findViewById(R.id.iv_line_day04)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                    ((ImageView) findViewById(R.id.iv_line_day05)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                    ((ImageView) findViewById(R.id.iv_line_day06)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                    ((TextView) findViewById(R.id.tv_day01)).setTextColor(getResources().getColor(R.color.white_tran));
                    ((TextView) findViewById(R.id.tv_day02)).setTextColor(getResources().getColor(R.color.white_tran));
                    ((TextView) findViewById(R.id.tv_day03)).setTextColor(getResources().getColor(R.color.white_tran));
                    ((TextView) findViewById(R.id.tv_day04)).setTextColor(getResources().getColor(R.color.white_tran));
                    ((TextView) findViewById(R.id.tv_day05)).setTextColor(getResources().getColor(R.color.white_tran));
                    ((TextView) findViewById(R.id.tv_day06)).setTextColor(getResources().getColor(R.color.white_tran));

                    ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_no), null, null);
                }

                break;
            // First day of a cycle, such as streak 1 or 8: only tile 1 is marked. No earlier tiles
            // exist to restyle, and tile 3 keeps ic_reward_yet.
            case 1:
                ((TextView) findViewById(R.id.tv_day01)).setText("");
                ((TextView) findViewById(R.id.tv_day01)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.bounds), null, null);

                ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_yet), null, null);
                break;
            // Second day: tile 2 is marked current and tile 1 takes the earlier-day styling. Tile
            // 3 is still ic_reward_yet.
            case 2:
                ((TextView) findViewById(R.id.tv_day02)).setText("");
                ((TextView) findViewById(R.id.tv_day02)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.bounds), null, null);

                ((ImageView) findViewById(R.id.iv_day01)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_line_day01)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day01)).setTextColor(getResources().getColor(R.color.white_tran));

                ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_yet), null, null);
                break;
            // Third day: tile 3 is the current tile but shows ic_reward_no instead of bounds, and
            // tiles 1 and 2 take the earlier-day styling.
            case 3:
                ((TextView) findViewById(R.id.tv_day03)).setText("");
                ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_no), null, null);

                ((ImageView) findViewById(R.id.iv_day01)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day02)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_line_day01)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day02)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day01)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day02)).setTextColor(getResources().getColor(R.color.white_tran));

                break;
            // Cases 4 to 6 follow one pattern: tile k is current and tiles 1 to k-1 take the
            // earlier-day styling. Because day 3 has passed, tile 3 is also switched to
            // ic_reward_no.
            case 4:
                ((TextView) findViewById(R.id.tv_day04)).setText("");
                ((TextView) findViewById(R.id.tv_day04)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.bounds), null, null);

                ((ImageView) findViewById(R.id.iv_day01)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day02)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day03)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_line_day01)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day02)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day03)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day01)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day02)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day03)).setTextColor(getResources().getColor(R.color.white_tran));

                ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_no), null, null);

                break;
            case 5:
                ((TextView) findViewById(R.id.tv_day05)).setText("");
                ((TextView) findViewById(R.id.tv_day05)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.bounds), null, null);

                ((ImageView) findViewById(R.id.iv_day01)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day02)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day03)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day04)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_line_day01)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day02)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day03)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day04)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day01)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day02)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day03)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day04)).setTextColor(getResources().getColor(R.color.white_tran));

                ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_no), null, null);


                break;
            case 6:
                ((TextView) findViewById(R.id.tv_day06)).setText("");
                ((TextView) findViewById(R.id.tv_day06)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.bounds), null, null);

                ((ImageView) findViewById(R.id.iv_day01)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day02)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day03)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day04)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_day05)).setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_cicle_tran_bg));
                ((ImageView) findViewById(R.id.iv_line_day01)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day02)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day03)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day04)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((ImageView) findViewById(R.id.iv_line_day05)).setBackgroundColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day01)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day02)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day03)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day04)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day05)).setTextColor(getResources().getColor(R.color.white_tran));
                ((TextView) findViewById(R.id.tv_day03)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_reward_no), null, null);

                break;
        }
    }

    /**
     * Posts the user token to the revert-sign-info call. Any parsed reply shows the "cleared"
     * toast without checking its content, and errors are dropped without feedback.
     */
    public void revertSignInfo() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setUrl("revertSiginInfo.do")
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject result, String tag) {
                        ToastTool.showToast("已清除，可继续签到");
                    }

                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .create();
        manager.excute(HttpManagerUtil.createService(MineService.class).getRevertSignInfo(HttpUtil.getRequestBody(jsonObject)));
    }

    //领取7天赠送的积分
    public void receiveCreditsForSevenDays() {

        // Claims the seven-day streak bonus with the reply shape code/message. The type value
        // selects the bonus kind on the server.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getUserId_2());
            jsonObject.put("type", "19");   //19代表连续签到7天赠送积分
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setUrl("gateway/user/v1/scoreDetail")
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject result, String tag) {
                        String code = null;
                        try {
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only "200" counts as success. A missing code stays null, so
                        // TextUtils.equals returns false and the message branch runs.
                        if (TextUtils.equals(code, "200")) {
                            try {
                                // The Credits object is parsed from the JSON string that
                                // GsonTools.removeBeanInfo returns. Any exception from parsing, a
                                // null result or a non-numeric score is caught below, so the total
                                // text simply stays unchanged.
                                String json = GsonTools.removeBeanInfo(result);
                                Credits credits = GsonTools.changeGsonToBean(json, Credits.class);
                                String score = credits.getTaskUserScore();
                                if (!CommonAppUtil.isEmpty(score)) {
                                    // The new total is computed from obj rather than from the text
                                    // view. For example, a total of 120 and a score of 10 shows
                                    // 130. obj's total is not updated, so a second claim in the
                                    // same session would again start from 120.
                                    int userScore = Integer.parseInt(obj.getTotalCredits()) + Integer.parseInt(score);
                                    tv_total_credits.setText(String.valueOf(userScore));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                ToastTool.showToast(result.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .create();
        // createMSService selects the user service, and userAddScore carries the JSON body.
        // requestInfo uses the same service, while requestInfoCredits and revertSignInfo use
        // createService.
        manager.excute(HttpManagerUtil.createMSService(UserService.class).userAddScore(HttpUtil.getRequestBody(jsonObject)));
    }

    //领取3天赠送的积分
    public void receiveCreditsForThreeDays() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getUserId_2());
            jsonObject.put("type", "20");  //20代表连续签到3天赠送积分
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setUrl("gateway/user/v1/scoreDetail")
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject result, String tag) {
                        String code = null;
                        try {
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            try {
                                String json = GsonTools.removeBeanInfo(result);
                                Credits credits = GsonTools.changeGsonToBean(json, Credits.class);
                                String score = credits.getTaskUserScore();
                                if (!CommonAppUtil.isEmpty(score)) {
                                    int userScore = Integer.parseInt(obj.getTotalCredits()) + Integer.parseInt(score);
                                    tv_total_credits.setText(String.valueOf(userScore));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                ToastTool.showToast(result.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .create();
        manager.excute(HttpManagerUtil.createMSService(UserService.class).userAddScore(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Loads the sign-in detail for the current user id. On code "200" the reply is parsed into obj
     * and initData renders it. Any other code shows the server message and leaves the board with
     * its initial values.
     */
    public void requestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setUrl("gateway/user/v1/scoreDetail")
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject result, String tag) {
                        // The overlay is dismissed on every reply, even a non-200 one, so only
                        // transport errors reach fail() and offer a reload.
                        loadingControl.success();
                        String code = null;
                        try {
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            String dataJson = GsonTools.removeBeanInfo(result);
                            // Replaces obj before initData runs, because initData and later credit
                            // claims read only this field.
                            obj = GsonTools.changeGsonToBean(dataJson, SignDetailObj.class);
                            initData();
                        } else {
                            try {
                                ToastTool.showToast(result.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        // A failed request leaves obj at its previous value and shows the
                        // overlay's failure state, from which onReload calls requestInfo again.
                        loadingControl.fail();

                    }
                })
                .create();
        manager.excute(HttpManagerUtil.createMSService(UserService.class).getSignDetail(HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    public void onClick(View view) {

        // Dispatches on view id. Each branch opens a separate screen and keeps this one on the
        // back stack.
        int id = view.getId();
        if (id == R.id.right2) {//签到说明
            startActivity(new Intent(this, WebBrowser.class)
                    .putExtra("url", URLUtil.SIGN_HELP)
                    .putExtra("title", "签到说明"));
        } else if (id == R.id.ll_integral_detail) {//积分明细
            startActivity(new Intent(this, CreditsNoteActivity.class));
        } else if (id == R.id.ll_integral_task) {//积分任务
            startActivity(new Intent(this, CreditsTaskActivity.class));
        } else if (id == R.id.rl_integral_mall) {//积分商城
            Intent intent = new Intent(this, CreditShopActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_lottery_draw) {//抽奖
            // lotteryUrl is non-null only after initData has seen lottery flag "1". The lottery
            // tile is made visible in that same branch.
            startActivity(new Intent(this, WebBrowser.class)
                    .putExtra("url", lotteryUrl)
                    .putExtra("title", "抽奖"));
        }
    }

    /**
     * Shows a consent dialog before opening the Youzan page. Agreeing stores allow_youzan as true
     * in preferences, starts YouzanActivity and dismisses the dialog.
     */
    private void showYouzanMsgDlg() {
        // Stops a second dialog from stacking while one is already on screen.
        if (null != mMessageDialog && mMessageDialog.isShowing()) {
            return;
        }
        mMessageDialog = new MessageDialog.Builder(this)
                .setMessage("即将跳转第三方页面，需要获取您的头像、昵称等个人信息。")
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setConfirmListener(new View.OnClickListener() {//同意授权后进入有赞页面
                    @Override
                    public void onClick(View v) {
                        SharePrefUtil.saveBoolean(SignBoardActivity2.this, "allow_youzan", true);
                        Intent intent = new Intent(SignBoardActivity2.this, YouzanActivity.class);
                        startActivity(intent);
                        mMessageDialog.dismiss();
                    }
                })
                .create();
        mMessageDialog.setConfirmContent("允许");
        mMessageDialog.setCancelContent("取消");
        mMessageDialog.show();
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Maps vertical scroll to a bar opacity from 0 to 255. Overscroll can report negative y,
        // so y is clamped to 0 first, and any y beyond scrollHeight gives full opacity.
        if (y <= scrollHeight) {
            if (y < 0) {
                y = 0;
            }
            // Integer math multiplies before dividing so the result does not truncate to 0. For
            // example, with scrollHeight 549 and y 200, alpha is 51000 / 549 = 92.
            int alpha = 255 * y / scrollHeight;
            translateTitleBar(alpha);
        } else {
            translateTitleBar(255);
        }
    }

    /**
     * Applies one opacity value to the whole title area. The translucent layer follows alpha
     * directly, while the solid title bar and status bar backgrounds switch on only at full
     * opacity.
     */
    public void translateTitleBar(int alpha) {
        int BLACK = Color.parseColor("#464c56"); //灰色

        // Snaps values near the ends, so small scroll jitter at the top or bottom gives exactly 0
        // or 255. Only then can the equality test below match.
        if (alpha >= 250) {
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }
        tranLayout.getBackground().mutate().setAlpha(alpha);
        if (alpha == 255) {
            // At full opacity the title bar background is set to 250, just under opaque, and the
            // status bar to 255. At any lower opacity both are cleared to 0.
            titleBar.getBackground().mutate().setAlpha(250);
            statusBarLayout.getBackground().mutate().setAlpha(alpha);

        } else {
            titleBar.getBackground().mutate().setAlpha(0);
            statusBarLayout.getBackground().mutate().setAlpha(0);
        }
        float fraction;
        // The title color finishes its change by alpha 170. For example, alpha 85 gives fraction
        // 0.5, halfway between white and the gray.
        if (alpha >= 170) {
            fraction = 1.0f;
        } else {
            fraction = alpha / 170f;    // 标题颜色从白色过渡到灰色的比例
        }

        // ArgbEvaluatorHolder blends each ARGB channel by fraction, from white at 0 to #464c56 at
        // 1.
        int moveColor = ArgbEvaluatorHolder.eval(fraction, Color.parseColor("#ffffff"), BLACK);
        title.setTextColor(moveColor);
        title.setText("每日签到");
        // Above 170 the title has reached the gray color, and the back icon swaps from btn_back_w
        // to btn_back.
        if (alpha > 170) {

            backBtn.setImageResource(R.mipmap.btn_back);
        } else {

            backBtn.setImageResource(R.mipmap.btn_back_w);
        }

        // The title only becomes visible above 210, after its color change has finished at 170, so
        // it is never shown as white on a light bar.
        if (alpha > 210) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.INVISIBLE);
        }
    }

}

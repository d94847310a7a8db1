/*
 * Shows one message's detail screen and drives the actions that can be taken on it. Each onResume
 * calls getData, which posts a JSON request through MessagePresenter. The loaded MessageDetailBean
 * arrives in setArticleData, which stores it in bean and fills the text, media grids, tags,
 * contact users and department replies. The role read from SpUtils ("Admin" or not) and the
 * intent's "flag", copied into int_flag by initView, decide which rows, buttons and action-sheet
 * entries appear. Handlers open bottom-sheet dialogs, CocoaDialog confirmations or child screens;
 * children started with request code 1010 can close this screen, and any other return goes back
 * through onResume and reloads. Most handlers read bean, so they assume a detail response has
 * already been stored.
 */
package com.peldevia.zheng.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.adapter.DeptReplyAdapter;
import com.peldevia.zheng.adapter.MessageLogAdapter;
import com.peldevia.zheng.adapter.MsgUserAdapter;
import com.peldevia.zheng.adapter.TypeAdapter;
import com.peldevia.zheng.adapter.WorkGridviewAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.bean.PicBean;
import com.peldevia.zheng.bean.TagDataBean;
import com.peldevia.zheng.bean.TypeBean;
import com.peldevia.zheng.module.dept.DeptEditAct;
import com.peldevia.zheng.module.dept.DeptShenAct;
import com.peldevia.zheng.util.StatusBarUtils;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.MyGridView;
import com.peldevia.zheng.view.MyListView;
import com.draletec.yutils.SpUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the IMessageView for its MessagePresenter. The presenter hands results back through the
 * overridden callbacks: setArticleData for the detail, setMessageDetail for the info sheet,
 * setTpyeData for the type list, getEditLock before editing, and isOpen and the two
 * showMessageAcceptance variants after an action.
 */
public class MessageDetailActivity extends BaseActivity<MessagePresenter> implements IMessageView {
    MessageDetai msg;
    /**
     * Detail from the last setArticleData call and null before it. Action handlers, dialogs and
     * child intents read ids, status, tags and replies from here, so they act on whatever detail
     * was loaded most recently.
     */
    MessageDetailBean bean;
    /**
     * Handed to CommentActivity under the "data" extra, next to the loaded message's msgId and
     * mhId.
     */
    ArrayList<MessageDetailBean.DeptReplyListBean> commentListdata;
    /**
     * Copied from the intent's "id" extra on every getData call. It is sent as "mhId" in the
     * detail and revoke requests and passed as a bare string to messageAcceptance.
     */
    private String mhI = "";
    private String msgId = "";
    /**
     * When non-empty, getData switches to the my-message detail request, and the "延期审核" action
     * forwards this value to ExtensionStateActivity.
     */
    private String aadid = "";
    /**
     * Copied from the intent's "flag" extra in initView, defaulting to 0. It selects which rows
     * show() hides and how tall it makes the sheet. In initView it hides buttons and blocks, and
     * for admins the value 7 replaces the whole action list in showshai with one entry.
     */
    private int int_flag = 0;
    @BindView(R2.id.newPic)
    ImageView newPic;
    @BindView(R2.id.tu_show_tv)
    TextView tuShowTv;
    @BindView(R2.id.gridViewImage)
    GridView gridViewImage;
    @BindView(R2.id.shi_show_tv)
    TextView shiShowTv;
    @BindView(R2.id.gridViewVedio)
    GridView gridViewVedio;
    @BindView(R2.id.newsTitle)
    TextView newsTitle;
    @BindView(R2.id.hintcount)
    TextView hintcount;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.content)
    TextView content;
    /**
     * Shown only for admins; initView turns it visible in the admin branch.
     */
    @BindView(R2.id.flag2)
    ImageView flag22;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.backRl)
    RelativeLayout backRl;
    /**
     * Container of the "操作" button; a tap opens the action sheet built in showshai, and initView
     * hides it for some flags.
     */
    @BindView(R2.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R2.id.rightTv)
    TextView rightTv;
    @BindView(R2.id.flag)
    TextView flag;
    @BindView(R2.id.logList)
    MyListView logList;
    @BindView(R2.id.taglist)
    FlexboxLayout taglist;
    @BindView(R2.id.toSetTag)
    TextView toSetTag;
    @BindView(R2.id.tag_feng)
    View tagFeng;
    @BindView(R2.id.tag_ll)
    LinearLayout tagLl;

    @BindView(R2.id.noStar)
    RelativeLayout noStar;
    @BindView(R2.id.hasStar)
    RelativeLayout hasStar;
    @BindView(R2.id.articleTou)
    TextView articleTou;
    @BindView(R2.id.articleZhi)
    TextView articleZhi;
    @BindView(R2.id.bian_feng)
    View bianFeng;
    @BindView(R2.id.bian_ll)
    LinearLayout bianLl;
    @BindView(R2.id.mdidTv)
    TextView mdidTv;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.countBannerTv)
    TextView countBannerTv;
    /**
     * A tap requests the info sheet for the loaded message; the result comes back through
     * setMessageDetail into show().
     */
    @BindView(R2.id.articleCai)
    RelativeLayout articleCai;
    @BindView(R2.id.countTv)
    TextView countTv;
    @BindView(R2.id.countTv2)
    TextView countTv2;
    @BindView(R2.id.countTvOne)
    TextView countTvOne;
    @BindView(R2.id.bottomBar)
    View bottomBar;
    @BindView(R2.id.showRl)
    RelativeLayout showRl;
    @BindView(R2.id.btnPing)
    Button btnPing;
    @BindView(R2.id.pingLl)
    LinearLayout pingLl;
    @BindView(R2.id.noPingTv)
    TextView noPingTv;
    @BindView(R2.id.toPing)
    RelativeLayout toPing;
    @BindView(R2.id.liuyanLl)
    LinearLayout liuyanLl;
    @BindView(R2.id.setTagRl)
    RelativeLayout setTagRl;
    @BindView(R2.id.speclTv)
    TextView speclTv;
    @BindView(R2.id.ratingTv)
    TextView ratingTv;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.edit_ll)
    LinearLayout editLl;
    @BindView(R2.id.huo_ll)
    LinearLayout huoLl;
    @BindView(R2.id.user_list)
    MyListView userList;
    /**
     * Admin-only switch for phone visibility. setArticleData sets its state with the listener
     * detached, so only user taps send a request.
     */
    @BindView(R2.id.sw)
    Switch sw;
    @BindView(R2.id.show_ll)
    LinearLayout showLl;
    @BindView(R2.id.showInfo_tv)
    TextView showInfoTv;
    @BindView(R2.id.dept_list)
    MyListView deptList;
    @BindView(R2.id.dept_ll)
    LinearLayout deptLl;
    @BindView(R2.id.dept_show_tv)
    TextView deptShowTv;
    @BindView(R2.id.status_tv)
    TextView statusTv;
    @BindView(R2.id.open_info_ll)
    LinearLayout openInfoLl;
    @BindView(R2.id.comment_list)
    MyListView commentList;
    @BindView(R2.id.liu_ll)
    LinearLayout liuLl;
    @BindView(R2.id.liu_feng)
    View liuFeng;
    @BindView(R2.id.liu_feng_view)
    View liuFengView;
    @BindView(R2.id.tu_rl)
    RelativeLayout tuLl;
    @BindView(R2.id.liuyan_show_tv)
    TextView liuyanShowTv;
    /**
     * Parallel lists for the action grid: entry i of texts pairs with entry i of image. The click
     * handler dispatches on texts.get(i), so a label added here must match one of the string
     * checks in the handler exactly.
     */
    private List<String> texts;
    private List<Integer> image;
    /**
     * Message-type code to send in updateMessageType. setTpyeData presets it to the first type,
     * and taps in the type picker overwrite it.
     */
    String dicCode = "";

    /**
     * Rebuilt on every setArticleData call and also handed whole to BigBannerActivity, so a tapped
     * position indexes the same filtered list the grid shows.
     */
    private ArrayList<PicBean> images;
    private ArrayList<PicBean> videos;
    private PublishFileAdapter iamgesAdapter;
    private PublishFileVedioAdapter videoAdapter;

    /**
     * Mirrors bean.isOpen() after each load. It picks the toggle label ("内参" when true, "公开" when
     * false) and its icon, and the confirmed toggle sends the opposite value.
     */
    private boolean isOpen = true;
    /**
     * Last value chosen on the admin phone switch. The isOpen callback reads it to set the "是"/"否"
     * label and to rewrite every user's phoneIsOpen.
     */
    private boolean liuopen = true;

    /**
     * Builds and shows the information sheet from a MessageDetai. Fields are filled first, with
     * null dates and texts shown as empty strings. Rows are then hidden or shown by role and
     * int_flag, and the sheet height is set to three quarters of the screen in most cases before
     * the params are applied.
     */
    private void show(MessageDetai messageDetai) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog); //1 Dialog 2布局 3 dismiss
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);//4 MarginParams
        bottomDialog.setContentView(contentView);
        TextView bian_tv = contentView.findViewById(R.id.bian_tv);
        // A null id becomes an empty string; otherwise the "" prefix turns the value into text
        // before setText.
        bian_tv.setText((messageDetai.getMsgId() != null) ? ("" + messageDetai.getMsgId()) : "");
        TextView liuyan_tv = contentView.findViewById(R.id.liuyan_tv);
        liuyan_tv.setText("" + messageDetai.getDicName());

        RelativeLayout lai_rl = contentView.findViewById(R.id.lai_rl);
        View lai_feng = contentView.findViewById(R.id.lai_feng);
        TextView lai_tv = contentView.findViewById(R.id.lai_tv);
        lai_tv.setText((messageDetai.getSource() != null) ? messageDetai.getSource() + "" : "");

        TextView liu_time_tv = contentView.findViewById(R.id.liu_time_tv);
        liu_time_tv.setText("" + messageDetai.getInDate());

        TextView pos_tv = contentView.findViewById(R.id.pos_tv);
        // Joins the province, city and country names with two spaces between each.
        pos_tv.setText(messageDetai.getProvinceName() + "  " + messageDetai.getCityName() + "  " + messageDetai.getCountryName());

        TextView address_tv = contentView.findViewById(R.id.address_tv);
        address_tv.setText("" + ((messageDetai.getPlace() != null) ? messageDetai.getPlace() : ""));

        TextView type_tv = contentView.findViewById(R.id.type_tv);
        type_tv.setText("" + messageDetai.getProcessamento());

        TextView dept_tv = contentView.findViewById(R.id.dept_tv);
        dept_tv.setText("" + messageDetai.getDepName());
        LinearLayout huolv_ll = contentView.findViewById(R.id.huolv_ll);


        View shouli_feng = contentView.findViewById(R.id.shouli_feng);
        RelativeLayout shouli_rl = contentView.findViewById(R.id.shouli_rl);
        TextView time_tv = contentView.findViewById(R.id.time_tv);
        time_tv.setText((messageDetai.getReplyDate() != null) ? messageDetai.getReplyDate() : "");

        View he_feng = contentView.findViewById(R.id.he_feng);
        RelativeLayout he_rl = contentView.findViewById(R.id.he_rl);
        TextView he_time_tv = contentView.findViewById(R.id.he_time_tv);
        he_time_tv.setText((messageDetai.getAuditDate() != null) ? messageDetai.getAuditDate() : "");

        View banli_feng = contentView.findViewById(R.id.banli_feng);
        RelativeLayout banli_rl = contentView.findViewById(R.id.banli_rl);
        TextView do_time_tv = contentView.findViewById(R.id.do_time_tv);
        do_time_tv.setText((messageDetai.getLimitDate() != null) ? messageDetai.getLimitDate() : "");

        View over_feng = contentView.findViewById(R.id.over_feng);
        RelativeLayout over_rl = contentView.findViewById(R.id.over_rl);
        //res 办理结束时间
        TextView over_time_tv = contentView.findViewById(R.id.over_time_tv);
        over_time_tv.setText((messageDetai.getOverDate() != null) ? messageDetai.getOverDate() : "");

        View bo_reason_view = contentView.findViewById(R.id.bo_reason_view);
        RelativeLayout bo_reason_rl = contentView.findViewById(R.id.bo_reason_rl);
        //res 驳回原因
        TextView bo_reason_tv = contentView.findViewById(R.id.bo_reason_tv);
        //res 原因
        TextView showReason_tv = contentView.findViewById(R.id.show_reason_tv);

        LinearLayout yan_ll = contentView.findViewById(R.id.yan_ll);

        TextView status_tv = contentView.findViewById(R.id.status_tv);
        // The constant is on the left, so a null state does not throw and falls to the second
        // label, as does any value other than "0".
        status_tv.setText(("0".equals(messageDetai.getApproveState())) ? "未审核" : "已审核");

        TextView reason_tv = contentView.findViewById(R.id.reason_tv);
        reason_tv.setText((messageDetai.getReason() != null) ? messageDetai.getReason() : "");

        TextView day_tv = contentView.findViewById(R.id.day_tv);
        day_tv.setText((messageDetai.getAddDate() != null) ? messageDetai.getAddDate() : "");

        TextView remake_tv = contentView.findViewById(R.id.remark_tv);
        remake_tv.setText((messageDetai.getApproveRemark() != null) ? messageDetai.getApproveRemark() : "");

        //res 申请时间
        TextView shenTime_tv = contentView.findViewById(R.id.shen_time_tv);
        shenTime_tv.setText((messageDetai.getApplyDate() != null) ? messageDetai.getApplyDate() : "");

        //res 审批时间
        TextView do_shenTime_tv = contentView.findViewById(R.id.do_shen_time_tv);
        do_shenTime_tv.setText((messageDetai.getApproveDate() != null) ? messageDetai.getApproveDate() : "");

        View zhuan_view = contentView.findViewById(R.id.zhuan_view);
        RelativeLayout zhuan_rl = contentView.findViewById(R.id.zhuan_rl);

        View dan_view = contentView.findViewById(R.id.dan_view);
        RelativeLayout dan_rl = contentView.findViewById(R.id.dan_rl);

        RelativeLayout exit_rl = contentView.findViewById(R.id.exit_rl);
        exit_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // set width
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams(); // LayoutParams | MarginLayoutParams
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Full screen width in pixels, so the sheet spans edge to edge.
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Admins see the source row, and only in some flags is the height forced; for flags 0, 9,
        // 99 and any value not listed, the sheet keeps the height it got when it was attached.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            // Cases 1 and 8 share the next block by fall-through, as do 2 and 3; each block ends
            // with break, so no other case leaks into the next.
            switch (int_flag) {
                case 0:
                    //未读留言
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);

                    zhuan_view.setVisibility(View.GONE);
                    zhuan_rl.setVisibility(View.GONE);

                    dan_rl.setVisibility(View.GONE);
                    dan_view.setVisibility(View.GONE);
                    break;
                case 1:
                    //待受理
                case 8:
                    //驳回
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    // Multiplication happens before the integer division, so a 2400-pixel screen
                    // gives 2400 * 3 / 4 = 1800 pixels.
                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 2:
                    //待核转
                case 3:
                    //待核查
                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 4:
                    //待审核
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 5:
                    //待签收
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    // Only this admin case turns the end-of-handling time row on.
                    over_rl.setVisibility(View.VISIBLE);
                    over_feng.setVisibility(View.VISIBLE);

                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 6:
                    //已驳回
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);

                    // The reason row appears for admin flags 6 and 9; flag 6 fills it with the
                    // reject reason, and flag 9 relabels the caption and fills it with the ignore
                    // reason instead.
                    bo_reason_view.setVisibility(View.VISIBLE);
                    bo_reason_rl.setVisibility(View.VISIBLE);

                    bo_reason_tv.setText((messageDetai.getRejectReason() != null) ? messageDetai.getRejectReason() + "" : "");
                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 7:
                    //待延期
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);

                    yan_ll.setVisibility(View.VISIBLE);
                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 9:
                    //忽略
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);

                    //办理意见
                    huolv_ll.setVisibility(View.GONE);

                    bo_reason_view.setVisibility(View.VISIBLE);
                    bo_reason_rl.setVisibility(View.VISIBLE);

                    //忽略
                    showReason_tv.setText("忽略原因");

                    bo_reason_tv.setText((messageDetai.getIgnoreReason() != null) ? messageDetai.getIgnoreReason() : "");
                    break;
                case 10:
                    //已核转
                    shouli_rl.setVisibility(View.GONE);
                    shouli_feng.setVisibility(View.GONE);

                    params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 99:
                    //已办结

                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);

                    zhuan_view.setVisibility(View.GONE);
                    zhuan_rl.setVisibility(View.GONE);

                    dan_rl.setVisibility(View.GONE);
                    dan_view.setVisibility(View.GONE);
                    break;
            }
        } else {
            // For non-admins the three-quarter height is set before the switch, so it applies to
            // every flag, and the source row is hidden whatever the flag.
            params.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
            lai_feng.setVisibility(View.GONE);
            lai_rl.setVisibility(View.GONE);
            switch (int_flag) {
                case 0:
                    //未读留言
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    break;
                // Flags 1 to 5 and 7 fall through to one block that hides only the audit rows;
                // flags not listed here, such as 8, 9, 10 or 99, keep every row as inflated apart
                // from the source row.
                case 1:
                    //待受理
                case 2:
                    //待核转
                case 3:
                    //待核查
                case 4:
                    //待审核
                case 5:
                    //待签收
                case 7:
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    break;
                // Hides the accept, audit and handling groups and reveals the extension block.
                case 6:
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);

                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);

                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);

                    yan_ll.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Applies the adjusted params; the second call passes the same object again, so width and
        // height both take effect.
        contentView.setLayoutParams(params);
        contentView.setLayoutParams(layoutParams);

        // Anchors the dialog window to the bottom of the screen and gives it the slide animation
        // style before it is shown.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Offers edit and review for the department reply at position posi of bean's reply list. Both
     * children receive that reply as the "bean" extra. They are started without a request code, so
     * returning from them goes through onResume and reloads the detail.
     */
    private void showEdit(int posi) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog); //1 Dialog 2布局 3 dismiss
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_edit, null);//4 MarginParams
        bottomDialog.setContentView(contentView);
        TextView shen_tv = contentView.findViewById(R.id.shen_tv);
        TextView edit_tv = contentView.findViewById(R.id.edit_tv);
        edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeptEditAct.class);
                // The reply is looked up when the user taps, not when the sheet opens, so it comes
                // from the bean loaded at tap time.
                intent.putExtra("bean", bean.getDeptReplyList().get(posi));
                startActivity(intent);
                bottomDialog.dismiss();
            }
        });

        shen_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeptShenAct.class);
                intent.putExtra("bean", bean.getDeptReplyList().get(posi));
                startActivity(intent);
                bottomDialog.dismiss();
            }
        });
        TextView exit_tv = contentView.findViewById(R.id.exit_tv);
        exit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // set width
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams(); // LayoutParams | MarginLayoutParams
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Shows the message-type picker built from typeBeanList, which setTpyeData fills just before
     * calling here. A tap marks the selection and records its code in dicCode. btnClose dismisses
     * and sends the update, while exit_rl only dismisses and leaves dicCode as last tapped.
     */
    private void showType() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog); //1 Dialog 2布局 3 dismiss
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_shai_2, null);//4 MarginParams
        bottomDialog.setContentView(contentView);

        MyGridView typeGrid = contentView.findViewById(R.id.type_grid);
        // The adapter gets its own list, filled from the current typeBeanList, and the click
        // handler reads codes from this same list, so positions line up.
        List<TypeBean> beans = new ArrayList<>();
        beans.addAll(typeBeanList);

        typeAdapter = new TypeAdapter(mContext, beans);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                typeAdapter.setSeclection(i);
                // Reads the code at the tapped position from beans, the same list the adapter
                // draws.
                dicCode = beans.get(i).getDicCode();
                typeAdapter.notifyDataSetChanged();
            }
        });
        RelativeLayout exit_rl = contentView.findViewById(R.id.exit_rl);
        exit_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        TextView btnClose = contentView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Runs after dismiss, so the request uses the dicCode chosen before Close was
                // pressed.
                updateMessageType();

            }
        });
        // set width
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams(); // LayoutParams | MarginLayoutParams
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * Rebuilds the detail request from the launching intent on each call. A non-empty aadid sends
     * {"aadid": …} to getMyMessageDetail and ignores the other ids. Otherwise mhId and msgId are
     * each added only when non-empty, so extras id="12" and msgId="" send {"mhId":"12"} to
     * getMessageDetail; with both empty the body is {}.
     */
    public void getData() {
        mhI = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msgId");
        aadid = getIntent().getStringExtra("aadid");

        Map<String, Object> map = new HashMap<String, Object>();

        if (aadid != null && !"".equals(aadid)) {
            map.put("aadid", aadid);
            // Gson serialises the map to JSON, and OkHttp wraps it as a UTF-8 JSON request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            presenter.getMyMessageDetail(requestBody);
        } else {
            //mhId
            if (mhI != null && !"".equals(mhI)) {
                map.put("mhId", mhI);
            }
            //msgId
            if (msgId != null && !"".equals(msgId)) {
                map.put("msgId", msgId);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            presenter.getMessageDetail(requestBody);
        }


    }

    @Override
    protected MessagePresenter createPresenter() {
        // The presenter is given this activity as its view, which is how the IMessageView
        // callbacks reach it.
        return new MessagePresenter(this);
    }

    /**
     * Builds the action sheet for the loaded message. Labels and icons are chosen first by role,
     * then by int_flag for admins, then by bean.getStatus(). A status with no case, for example 4,
     * leaves both lists empty and the grid shows nothing. Taps dismiss the sheet and dispatch on
     * the tapped label.
     */
    private void showshai() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog); //1 Dialog 2布局 3 dismiss
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_cz, null);//4 MarginParams
        bottomDialog.setContentView(contentView);
        GridView gridView = contentView.findViewById(R.id.grid_view);
        texts = new ArrayList<>();
        image = new ArrayList<>();
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            //接诉即办数据管理员
            if (int_flag == 7) {
                texts.add("延期审核");
                image.add(R.mipmap.home_admin_hou);
            } else {
                switch (bean.getStatus()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        //管理员
                        texts.add("核转留言");
                        texts.add("忽略留言");
                        // With isOpen true this entry reads "内参" with the close icon; with false
                        // it reads "公开" with the open icon, so the entry always offers the
                        // opposite state.
                        texts.add(isOpen ? "内参" : "公开");

                        image.add(R.mipmap.home_admin_daishenhe);
                        image.add(R.mipmap.home_admin_yihuolue);
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case 5:
                        //待签收
                        texts.add("撤销留言");
                        texts.add(isOpen ? "内参" : "公开");

                        image.add(R.mipmap.home_admin_yichexiao);
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case -1:
                        //待拟办
                        texts.add("核转留言");
                        texts.add(isOpen ? "内参" : "公开");
                        image.add(R.mipmap.home_admin_daishenhe);
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case -9:
                        //已忽略
                        texts.add("核转留言");
                        texts.add("撤销忽略");

                        texts.add(isOpen ? "内参" : "公开");
                        image.add(R.mipmap.home_admin_daishenhe);
                        image.add(R.mipmap.home_admin_yichexiao);
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case 9:
                        texts.add(isOpen ? "内参" : "公开");
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case 30:
                        //待审核
                        texts.add("审结留言");
                        image.add(R.mipmap.home_admin_hou);

                        texts.add(isOpen ? "内参" : "公开");
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case 70:
                        //驳回
                        texts.add(isOpen ? "内参" : "公开");
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case 80:
                        //待结单
                        texts.add("审结留言");
                        image.add(R.mipmap.home_admin_hou);

                        texts.add("驳回留言");
                        image.add(R.mipmap.home_admin_yichexiao);

                        texts.add(isOpen ? "内参" : "公开");
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                    case 99:
                        //已办结
                        texts.add("续办留言");
                        image.add(R.mipmap.home_admin_daishenhe);
                        texts.add("审改结果");
                        image.add(R.mipmap.home_admin_shengai);
                        texts.add(isOpen ? "内参" : "公开");
                        image.add(isOpen ? R.mipmap.close_icon : R.mipmap.open_icon);
                        break;
                }
            }
        } else {
            // Non-admins get entries only for statuses 5, 9, 30 and 70; any other status yields an
            // empty sheet.
            switch (bean.getStatus()) {
                case 5:
                    //待签收
                    texts.add("受理留言");
                    image.add(R.mipmap.home_dept_yishouli);
                    texts.add("留言转发");
                    image.add(R.mipmap.home_admin_daishenhe);
                    break;
                case 9:
                    texts.add("回复留言");
                    image.add(R.mipmap.home_dept_yihuifu);
                    texts.add("申请延期");
                    image.add(R.mipmap.home_dept_yanqi);
                    break;
                case 30:
                case 70:
                    //待审核-审核信息
                    //驳回信息
                    texts.add("回复留言");
                    image.add(R.mipmap.home_dept_yihuifu);
                    texts.add("申请办结");
                    image.add(R.mipmap.home_dept_yishouli);
                    break;
            }

        }
        WorkGridviewAdapter workGridviewAdapter = new WorkGridviewAdapter(mContext, texts, image);
        gridView.setAdapter(workGridviewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The sheet is dismissed before dispatching, so any confirmation dialog or child
                // screen opens over the detail itself.
                bottomDialog.dismiss();
                //管理员操作
                if ("Admin".equals(SpUtils.getString("roleCode"))) {
                    if ("核转留言".equals(texts.get(i))) {
                        // Forwarding needs at least one tag on the loaded message; with none it
                        // shows a toast and starts nothing.
                        if (bean.getTagList().size() > 0) {
                            Intent intent = new Intent(mContext, HeForwardActivity.class);
                            intent.putExtra("id", bean.getMsgId());
                            // The mhid extra is added only for status -1; other statuses send just
                            // the message id.
                            if(bean.getStatus() == -1){
                                intent.putExtra("mhid", bean.getMhId());
                            }
                            // Request code 1010 ties this child to onActivityResult, which closes
                            // the detail on RESULT_OK.
                            startActivityForResult(intent, 1010);
                        } else {
                            ToastUtils.show(mContext, "请先设置留言标签后再核转留言");
                        }
                    } else if ("忽略留言".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, IgnoreActivity.class);
                        intent.putExtra("id", bean.getMsgId());
                        startActivityForResult(intent, 1010);
                    } else if ("撤销留言".equals(texts.get(i))) {
                        CocoaDialog.Builder builder = new CocoaDialog.Builder(mContext, CocoaDialogStyle.alert);
                        builder.setMessage("确定要撤销核转该信息？");
                        builder.addAction(new CocoaDialogAction("取消", CocoaDialogActionStyle.cancel, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                dialog.dismiss();
                            }
                        }));
                        builder.addAction(new CocoaDialogAction("确定", CocoaDialogActionStyle.normal, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                //mhId
                                Map<String, Object> map = new HashMap<String, Object>();
                                if (mhI != null && !"".equals(mhI)) {
                                    map.put("mhId", mhI);
                                }
                                if (msgId != null && !"".equals(msgId)) {
                                    map.put("msgId", msgId);
                                }
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                                presenter.AuditReject(requestBody);
                                dialog.dismiss();
                            }
                        }));
                        builder.build().show();
                    } else if ("审结留言".equals(texts.get(i))) {
                        // A replyStatus of 0 blocks the action with a toast; any other value opens
                        // ShenDoActivity.
                        if (bean.getReplyStatus() == 0) {
                            ToastUtils.show(mContext, "存在未审核的部门回复信息，请审核后再审结留言");
                        } else {
                            Intent intent = new Intent(mContext, ShenDoActivity.class);
                            intent.putExtra("id", bean.getMhId());
                            startActivityForResult(intent, 1010);
                        }
                    } else if ("驳回留言".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, TurnActivity.class);
                        intent.putExtra("id", bean.getMhId());
                        intent.putExtra("msgid", bean.getMsgId());
                        startActivityForResult(intent, 1010);
                    } else if ("审改结果".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, ShenDoActivity.class);
                        intent.putExtra("id", bean.getMhId());
                        intent.putExtra("msgid", bean.getMsgId());
                        startActivityForResult(intent, 1010);
                    } else if ("续办留言".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, HeForwardActivity.class);
                        intent.putExtra("id", bean.getMsgId());
                        intent.putExtra("mhid", bean.getMhId());
                        startActivityForResult(intent, 1010);
                    } else if (("延期审核").equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, ExtensionStateActivity.class);
                        // Passes the intent's aadid, which is the only id this branch uses.
                        intent.putExtra("id", aadid);
                        startActivityForResult(intent, 1010);
                    } else if ("撤销忽略".equals(texts.get(i))) {
                        CocoaDialog.Builder builder = new CocoaDialog.Builder(mContext, CocoaDialogStyle.alert);
                        builder.setMessage("确定要恢复该信息？");
                        builder.addAction(new CocoaDialogAction("取消", CocoaDialogActionStyle.cancel, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                dialog.dismiss();
                            }
                        }));
                        builder.addAction(new CocoaDialogAction("确定", CocoaDialogActionStyle.normal, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                if (msgId != null && !"".equals(msgId)) {
                                    map.put("msgId", msgId);
                                }
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                                presenter.setRevokeIgnore(requestBody);
                                dialog.dismiss();
                            }
                        }));
                        builder.build().show();
                    } else if ("内参".equals(texts.get(i)) || "公开".equals(texts.get(i))) { //设置是否为内参
                        CocoaDialog.Builder builder = new CocoaDialog.Builder(mContext, CocoaDialogStyle.alert);
                        builder.setMessage("确定要操作该信息？");
                        builder.addAction(new CocoaDialogAction("取消", CocoaDialogActionStyle.cancel, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                dialog.dismiss();
                            }
                        }));
                        builder.addAction(new CocoaDialogAction("确定", CocoaDialogActionStyle.normal, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                if (msgId != null && !"".equals(msgId)) {
                                    map.put("msgId", msgId);
                                }
                                // With isOpen true, the body carries "isOpen": false, alongside
                                // msgId when the intent supplied one.
                                map.put("isOpen", !isOpen);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                                presenter.setMessageIsOpen(requestBody);
                                dialog.dismiss();
                            }
                        }));
                        builder.build().show();
                    }
                }
                //用户操作
                else {
                    // Non-admin actions. Only acceptance goes through a confirmation; the rest
                    // open child screens with request code 1010.
                    if ("受理留言".equals(texts.get(i))) {
                        CocoaDialog.Builder builder = new CocoaDialog.Builder(mContext, CocoaDialogStyle.alert);
                        builder.setMessage("确定受理该留言？请不要泄露投诉人姓名、电话等个人信息。");
                        builder.addAction(new CocoaDialogAction("取消", CocoaDialogActionStyle.cancel, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                dialog.dismiss();
                            }
                        }));
                        builder.addAction(new CocoaDialogAction("确定", CocoaDialogActionStyle.normal, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                // Sends the raw mhId string rather than a JSON body;
                                // showMessageAcceptance, when called, marks the list for refresh
                                // and closes this screen.
                                presenter.messageAcceptance(mhI);
                                dialog.dismiss();
                            }
                        }));
                        builder.build().show();

                    } else if ("留言转发".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, ForwardActivity.class);
                        intent.putExtra("id", bean.getMhId());
                        startActivityForResult(intent, 1010);

                    } else if ("回复留言".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, ReplyActivity.class);
                        intent.putExtra("id", bean.getMhId());
                        startActivityForResult(intent, 1010);

                    } else if ("申请延期".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, ExtensionActivity.class);
                        intent.putExtra("id", bean.getMhId());

                        startActivityForResult(intent, 1010);
                    } else if ("申请办结".equals(texts.get(i))) {
                        Intent intent = new Intent(mContext, ShenDoActivity.class);
                        intent.putExtra("id", bean.getMhId());
                        startActivityForResult(intent, 1010);
                    }
                }


            }
        });
        TextView exit_tv = contentView.findViewById(R.id.exit_tv);
        exit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // set width
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams(); // LayoutParams | MarginLayoutParams
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void initView() {
        defaultInit(this, "留言详情", true);
        StatusBarUtils.setTextDark(mContext, true);
        int_flag = getIntent().getIntExtra("flag", 0);

        rightTv.setText("操作");
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            if (int_flag == 10) {
                rightRl.setVisibility(View.GONE);
            }

            if (int_flag == 99) {
                rightRl.setVisibility(View.GONE);
            }
        } else {
            if (int_flag == 0) {
                deptLl.setVisibility(View.GONE);
            }

            if (int_flag == 1) {
                deptLl.setVisibility(View.GONE);
            }

            if (int_flag == 3) {
                rightRl.setVisibility(View.GONE);
            }
            deptShowTv.setText("回复内容");
        }
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showshai();
            }
        });
        articleCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids come from the loaded bean, each added only when non-empty; a non-empty aadid
                // also selects the extension-info request instead of the ordinary one.
                Map<String, Object> map = new HashMap<String, Object>();
                if (bean.getMhId() != null && !"".equals(bean.getMhId())) {
                    map.put("mhId", bean.getMhId());
                }
                if (bean.getMsgId() != null && !"".equals(bean.getMsgId())) {
                    map.put("msgId", bean.getMsgId());
                }
                if (bean.getAadid() != null && !"".equals(bean.getAadid())) {
                    map.put("aadid", bean.getAadid());
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                //延期
                if (bean.getAadid() != null && !"".equals(bean.getAadid())) {
                    presenter.getApplyMessageInfo(requestBody);
                } else {
                    presenter.getMessageInfo(requestBody);
                }
            }
        });

        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            //管理员
            bianFeng.setVisibility(View.VISIBLE);
            bianLl.setVisibility(View.VISIBLE);
            toSetTag.setVisibility(View.VISIBLE);
            flag22.setVisibility(View.VISIBLE);

            // Admins cannot start an edit from flags 7, 8 or 10, because the edit entry is hidden.
            if (int_flag == 7 || int_flag == 8 || int_flag == 10) {
                editLl.setVisibility(View.GONE);
            }
            //设置标签
            tagFeng.setVisibility(View.VISIBLE);
            tagLl.setVisibility(View.VISIBLE);
        } else {
            //普通用户
            tagFeng.setVisibility(View.GONE);
            tagLl.setVisibility(View.GONE);
        }

        editLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for the edit lock; the editor opens only when the getEditLock
                // callback runs.
                getEdit_Lock();
            }
        });

        showLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens OldActivity for the loaded message's id.
                Intent intent = new Intent(mContext, OldActivity.class);
                intent.putExtra("id", bean.getMsgId());
                startActivity(intent);
            }
        });

        toSetTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetTagActivity.class);
                // Converts each tag of the loaded message into a TagDataBean.TagBean carrying its
                // id and name, in the same order. SetTagActivity is started without a request
                // code, so returning reloads the detail, tags included, through onResume.
                ArrayList<TagDataBean.TagBean> datas = new ArrayList<>();
                for (int i = 0; i < bean.getTagList().size(); i++) {
                    TagDataBean.TagBean b = new TagDataBean.TagBean();
                    b.setTagID(bean.getTagList().get(i).getTagId());
                    b.setTagName(bean.getTagList().get(i).getTagName());
                    datas.add(b);
                }
                intent.putExtra("datas", datas);

                intent.putExtra("id", bean.getMsgId());
                startActivity(intent);
            }
        });

        articleTou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the type list; setTpyeData then opens the picker.
                presenter.getMessageTypeList();
            }
        });

        // Flag 99 hides the status label and the processing line for every role.
        if (int_flag == 99) {
            statusTv.setVisibility(View.GONE);
            articleZhi.setVisibility(View.GONE);
        }
    }


    /**
     * Bound by ButterKnife, so this handler is wired only after ButterKnife.bind runs in onCreate.
     */
    @OnClick(R2.id.btnPing)
    public void onViewClicked() {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("data", commentListdata);
        intent.putExtra("msgId",bean.getMsgId());
        intent.putExtra("mhId",bean.getMhId());
        startActivity(intent);
    }

    @Override
    public void setMessageDetail(MessageDetai messageDetai) {
        // Opens the information sheet for the detail the presenter returned.
        show(messageDetai);
    }

    @Override
    public void showArticleError(String message) {
        ToastUtils.show(mContext, message);
    }

    @Override
    public void getEditLock(String bean) {
        Intent intent = new Intent(mContext, EditMessageActivity.class);
        intent.putExtra("id", this.bean.getMsgId());
        intent.putExtra("bean", this.bean);
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    public void getEdit_Lock() {
        // Uses msgId from the launching intent, not the loaded bean.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msgId", msgId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        presenter.getEditLock(requestBody);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every action screen is started with request code 1010. Only RESULT_OK closes this
        // screen and marks the message list for refresh; a cancelled screen leaves this one open.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            MsgActivity.isfresh = true;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from a
        // child screen that did not close this one.
        getData();
    }

    @Override
    public void setArticleData(BaseBean<MessageDetailBean> bean) {
        this.bean = bean.data;
        this.isOpen = bean.data.isOpen();

        newsTitle.setText(bean.data.getMsgTitle());
        hintcount.setText(bean.data.getHitCount() + "");
        // The message body is rendered from HTML markup rather than shown as plain text.
        content.setText(Html.fromHtml(bean.data.getMsgContent()));
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            bottomBar.setVisibility(View.GONE);
        }
        mdidTv.setText(bean.data.getMsgId());
        statusTv.setText(bean.data.getStatusName());
        timeTv.setText(bean.data.getInDate());
        articleTou.setText(bean.data.getDicName());
        // Prefers the processing text; when it is null the hit count is shown with "浏览" appended,
        // for example 37 gives "37浏览".
        articleZhi.setText((bean.data.getProcessamento() != null) ? bean.data.getProcessamento() : (bean.data.getHitCount() + "浏览"));

        images = new ArrayList<>();


        // This checks the server list, not the filtered one, so for a non-admin whose pictures are
        // all hidden the header stays while the grid is empty.
        if (bean.data.getPictureList().size() == 0) {
            tuShowTv.setVisibility(View.GONE);
            gridViewImage.setVisibility(View.GONE);
        }

        for (int i = 0; i < bean.data.getPictureList().size(); i++) {
            if ("Admin".equals(SpUtils.getString("roleCode")) || bean.data.getPictureList().get(i).isVisible()) {  //是否是管理员身份
                PicBean bean1 = new PicBean();
                // Flag 2 keeps the play badge hidden in PublishFileAdapter; videos use flag 1 to
                // show it.
                bean1.setFlag(2);
                bean1.setVisable(bean.data.getPictureList().get(i).isVisible());
                bean1.setPic_url(bean.data.getPictureList().get(i).getAvatarUrl());
                images.add(bean1);
            }
        }
        // A new adapter is made on each load because images is a fresh list each time.
        iamgesAdapter = new PublishFileAdapter(mContext, images);
        gridViewImage.setAdapter(iamgesAdapter);

        gridViewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BigBannerActivity.class);
                intent.putExtra("data", images);
                // The click handler reads the activity's bean field, not the method's parameter,
                // which has the same name.
                intent.putExtra("id", MessageDetailActivity.this.bean.getMsgId());
                intent.putExtra("index", position);
                startActivity(intent);

            }
        });

        videos = new ArrayList<>();


        if (bean.data.getVideoList().size() == 0) {
            shiShowTv.setVisibility(View.GONE);
            gridViewVedio.setVisibility(View.GONE);
        }

        for (int i = 0; i < bean.data.getVideoList().size(); i++) {
            if ("Admin".equals(SpUtils.getString("roleCode")) || bean.data.getVideoList().get(i).isVisible()) {  //是否是管理员身份
                PicBean bean1 = new PicBean();
                bean1.setFlag(1);
                bean1.setType(1);
                bean1.setVisable(bean.data.getVideoList().get(i).isVisible());
                bean1.setPic_url(bean.data.getVideoList().get(i).getAvatarUrl());
                // Videos use the same URL for both the thumbnail and the playback address.
                bean1.setVedio_url(bean.data.getVideoList().get(i).getAvatarUrl());
                videos.add(bean1);
            }
        }

        videoAdapter = new PublishFileVedioAdapter(mContext, videos);
        gridViewVedio.setAdapter(videoAdapter);

        gridViewVedio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BigBannerActivity.class);
                intent.putExtra("data", videos);
                intent.putExtra("index", position);
                intent.putExtra("id", MessageDetailActivity.this.bean.getMsgId());
                startActivity(intent);

            }
        });

        // The whole media block hides only when both server lists are empty.
        if (bean.data.getPictureList().size() == 0 && bean.data.getVideoList().size() == 0) {
            liuFeng.setVisibility(View.GONE);
            liuLl.setVisibility(View.GONE);
        }


        logList.setAdapter(new MessageLogAdapter(bean.data.getMessageLogList(), this));

        if (bean.data.getMessageLogList().size() == 0) {
            logList.setVisibility(View.GONE);
        }

        // Clears the tags from the previous load so repeated reloads do not stack duplicates.
        taglist.removeAllViews();

        for (int i = 0; i < bean.data.getTagList().size(); i++) {
            TextView tagView = new TextView(this);
            tagView.setTextColor(getResources().getColor(R.color.app_red));
            tagView.setBackground(getResources().getDrawable(R.drawable.alivc_rr_bg_red));
            tagView.setText(bean.data.getTagList().get(i).getTagName());


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 10 on every side.
            params.setMargins(10, 10, 10, 10);


            // Names of four characters or fewer get a fixed width of a quarter of the display
            // width minus 160 pixels. For a 1080-pixel display that is (1080 - 160) / 4 = 230
            // pixels. Longer names wrap their text, with 15 pixels of horizontal padding.
            if (bean.data.getTagList().get(i).getTagName().length() <= 4) {
                tagView.setPadding(0, 8, 0, 8);

                int px = (getWindowManager().getDefaultDisplay().getWidth() - 160) / 4;
                params.width = px;
            } else {
                tagView.setPadding(15, 8, 15, 8);
            }

            tagView.setGravity(Gravity.CENTER);
            tagView.setLayoutParams(params);


            taglist.addView(tagView);
        }

        // Visibility is set both ways here, so a message that regains tags shows the row again.
        if (bean.data.getTagList().size() == 0) {
            taglist.setVisibility(View.GONE);
        } else {
            taglist.setVisibility(View.VISIBLE);
        }

        users = bean.data.getUserInfo();

        //是否普通用户
        if (!"Admin".equals(SpUtils.getString("roleCode"))) {
            // iterate backwards so removals do not skip the following entry
            for (int i = users.size() - 1; i >= 0; i--) {
                // Users whose phoneIsOpen is 0 are removed, so non-admins see only contacts marked
                // open.
                if (users.get(i).getPhoneIsOpen() == 0) {
                    users.remove(i);
                }
            }
        }

        userAdapter = new MsgUserAdapter(users, mContext);
        userList.setAdapter(userAdapter);

        // The listener is detached before setChecked and attached after it, so setting the state
        // sends no request.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            //管理员
            sw.setOnCheckedChangeListener(null);
            if (this.bean.isPhoneIsOpen()) {
                //是
                showInfoTv.setText("是");
                sw.setChecked(true);
            } else {
                showInfoTv.setText("否");
                sw.setChecked(false);
            }
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Saved for the isOpen callback, which uses it to relabel and to update every
                    // user's flag.
                    liuopen = b;
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Example body: {"phoneIsOpen":true,"msgId":"…"}, with msgId left out when the
                    // loaded id is empty.
                    map.put("phoneIsOpen", b);
                    if (MessageDetailActivity.this.bean.getMsgId() != null && !"".equals(MessageDetailActivity.this.bean.getMsgId())) {
                        map.put("msgId", MessageDetailActivity.this.bean.getMsgId());
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    presenter.setMessagePhoneIsOpen(requestBody);
                }
            });
        } else {
            // Non-admins never see the phone-visibility row.
            showRl.setVisibility(View.GONE);
        }

        deptReplyListBeans = bean.data.getDeptReplyList();
        deptadapter = new DeptReplyAdapter(deptReplyListBeans, mContext);
        deptList.setAdapter(deptadapter);

        // Only hides; nothing in setArticleData shows the block again once a later load has
        // replies.
        if (bean.data.getDeptReplyList().size() == 0) {
            deptLl.setVisibility(View.GONE);
        }

        // Only admins can open the edit and review sheet for a reply.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            deptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showEdit(position);
                }
            });
        }
    }

    @Override
    public void showMessageAcceptance() {
        // Sets the static refresh flag on MsgActivity before closing, the same flag
        // onActivityResult sets.
        MsgActivity.isfresh = true;
        ToastUtils.show(mContext, "操作成功");
        finish();
    }

    @Override
    public void showMessageAcceptance2() {
        // Unlike showMessageAcceptance, this keeps the screen open and reloads the detail.
        ToastUtils.show(mContext, "操作成功");
        getData();
    }

    /**
     * Grid adapter for the picture items. As an inner class it reaches the activity's getResources
     * for the visibility badge, and it reads the role to decide whether that badge shows.
     */
    class PublishFileAdapter extends BaseAdapter {
        private Context context;
        private List<PicBean> data;

        public PublishFileAdapter(Context context, List<PicBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public PicBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled cell reuses the ViewHolder stored in its tag, so the findViewById lookups
            // happen once per inflated cell.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.publish_gridview_item, null);
                holder = new ViewHolder();
                holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
                holder.showpic = (ImageView) convertView.findViewById(R.id.pic);
                holder.play_iv = (ImageView) convertView.findViewById(R.id.play_iv);
                holder.see = convertView.findViewById(R.id.see);
                convertView.setTag(holder);  //绑定ViewHolder对象
            } else {
                holder = (ViewHolder) convertView.getTag();  //取出ViewHolder对象
            }

            // Glide delivers the image into the holder's view when it is ready, not when getView
            // returns. A load still pending for the cell's earlier position is cleared first.
            if (holder.target != null) {
                Glide.with(context).clear(holder.target);
                holder.target = null;
            }
            // An empty URL loads the add icon straight into the view. Because "".equals(null) is
            // false, a null URL takes the remote-load path.
            if (!"".equals(data.get(position).getPic_url())) {

                // The anonymous target needs an effectively final reference, so the holder is
                // copied into one first.
                ViewHolder finalHolder = holder;
                holder.target = Glide.with(context)
                        .load(data.get(position).getPic_url())
                        .centerCrop()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (finalHolder != null) {
                                    finalHolder.showpic.setImageDrawable(resource);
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

            // Flag 1 shows the play badge; the picture items built in setArticleData use flag 2,
            // so it stays hidden for them.
            if (data.get(position).getFlag() == 1)
                holder.play_iv.setVisibility(View.VISIBLE);
            else
                holder.play_iv.setVisibility(View.GONE);

            // Picks the seen or not-seen badge from the item's visibility; the badge itself is
            // shown only to admins.
            if (data.get(position).isVisable()) {
                holder.see.setBackground(getResources().getDrawable(R.mipmap.msg_detail_see));
            } else {
                holder.see.setBackground(getResources().getDrawable(R.mipmap.msg_detail_nosee));
            }

            if ("Admin".equals(SpUtils.getString("roleCode"))) {
                holder.see.setVisibility(View.VISIBLE);
            } else {
                holder.see.setVisibility(View.GONE);
            }


            holder.play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }

        /**
         * target remembers the cell's pending Glide load so the next getView for this cell can
         * clear it.
         */
        class ViewHolder {
            RelativeLayout relativeLayout;
            ImageView showpic;
            ImageView play_iv;
            ImageView see;
            CustomTarget<Drawable> target;
        }
    }

    /**
     * Grid adapter for the video items, with the same binding as the picture adapter. It also
     * prints each bound item's URL and visibility to standard output.
     */
    class PublishFileVedioAdapter extends BaseAdapter {
        private Context context;
        private List<PicBean> data;

        public PublishFileVedioAdapter(Context context, List<PicBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public PicBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.publish_gridview_item, null);
                holder = new ViewHolder();
                holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
                holder.showpic = (ImageView) convertView.findViewById(R.id.pic);
                holder.play_iv = (ImageView) convertView.findViewById(R.id.play_iv);
                holder.see = convertView.findViewById(R.id.see);
                convertView.setTag(holder);  //绑定ViewHolder对象
            } else {
                holder = (ViewHolder) convertView.getTag();  //取出ViewHolder对象
            }

            System.out.println(">>> url >>>" + data.get(position).getPic_url() + ">>> isvisible >>>" + data.get(position).isVisable());

            // Clears any load still pending for this cell's previous position before a new one
            // starts.
            if (holder.target != null) {
                Glide.with(context).clear(holder.target);
                holder.target = null;
            }
            if (!"".equals(data.get(position).getPic_url())) {

                ViewHolder finalHolder = holder;
                holder.target = Glide.with(context)
                        .load(data.get(position).getPic_url())
                        .centerCrop()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (finalHolder != null) {
                                    finalHolder.showpic.setImageDrawable(resource);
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

            // The video items built in setArticleData use flag 1, so every video cell shows the
            // play badge.
            if (data.get(position).getFlag() == 1)
                holder.play_iv.setVisibility(View.VISIBLE);
            else
                holder.play_iv.setVisibility(View.GONE);

            if (data.get(position).isVisable()) {
                holder.see.setBackground(getResources().getDrawable(R.mipmap.msg_detail_see));
            } else {
                holder.see.setBackground(getResources().getDrawable(R.mipmap.msg_detail_nosee));
            }

            holder.play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            if ("Admin".equals(SpUtils.getString("roleCode"))) {
                holder.see.setVisibility(View.VISIBLE);
            } else {
                holder.see.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            RelativeLayout relativeLayout;
            ImageView showpic;
            ImageView play_iv;
            ImageView see;
            CustomTarget<Drawable> target;
        }
    }

    @Override
    public void setTpyeData(BaseListBean<TypeBean> data) {
        this.typeBeanList = data.data;
        if (typeBeanList.size() > 0) {
            dicCode = typeBeanList.get(0).getDicCode();
        }
        showType();
    }

    @Override
    public void isOpen() {
        ToastUtils.show(mContext, "操作成功");
        // Shows "是" or "否" from liuopen, the last value chosen on the switch, then pushes that
        // value into the user list.
        if (liuopen) {
            showInfoTv.setText("是");
        } else {
            showInfoTv.setText("否");
        }
        upDeptReList();
    }

    public void upDeptReList() {
        // Sets every shown user's phoneIsOpen to 1 when liuopen is true and to 0 otherwise, then
        // redraws the list.
        for (int i = 0; i < users.size(); i++) {
            users.get(i).setPhoneIsOpen(liuopen ? 1 : 0);
        }
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Filled by setTpyeData and copied into the picker's own list each time showType runs.
     */
    private List<TypeBean> typeBeanList;
    private List<MessageDetailBean.DeptReplyListBean> deptReplyListBeans;
    TypeAdapter typeAdapter;
    private MsgUserAdapter userAdapter;
    private DeptReplyAdapter deptadapter;

    /**
     * Contact users from the last load, pruned for non-admins; both the adapter and upDeptReList
     * work on this list.
     */
    private List<MessageDetailBean.UserInfoBean> users;

    /**
     * Uses msgId from the launching intent, or the loaded bean's id when the intent has none,
     * together with the dicCode last chosen in the picker.
     */
    public void updateMessageType() {
        Map<String, Object> map = new HashMap<String, Object>();
        // With msgId "" in the intent and a loaded id "M1", the body becomes
        // {"msgId":"M1","msgTypeId":<dicCode>}.
        map.put("msgId", (msgId != null && !"".equals(msgId)) ? msgId : bean.getMsgId());
        map.put("msgTypeId", dicCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        presenter.updateMessageType(requestBody);
    }
}

/*
 * Shows journalist search results as rows of the big_shot_item layout and opens a journalist's
 * page when a row is tapped. The base adapter calls onBindDataToView for each row with that row's
 * object, which is cast to JournalistObj. The row's views are looked up first, then filled in
 * order: badge, avatar, tag flow layout, name, description, reply ratio and sex icon. onItemClick
 * reads the same list by position and routes through ARouter. setKeyWord stores a string and
 * rebinds every row.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.baseAdapter.RecyclerViewBaseAdapter;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.JournalistObj;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.common.view.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.project.module_home.R;

import java.util.List;

/*
 *  搜索-记者
 */
public class SearchJournalistAdapter extends RecyclerViewBaseAdapter {
    String keyWord = "";
    /**
     * These view fields are overwritten on every bind with the views of the row being bound, so
     * between calls they refer to the last bound row.
     */
    private MyTextView tvJournalistName;
    private CheckBox ckSelect;
    private CircleImageView journalistImg;
    private RelativeLayout rlImg, rlContent;
    private ImageView ivJournalistFlag, ivJournalistSex;
    private TextView tv_reply, tv_reply_ratio, tvReplyRatio, tvReply;
    private MyTextView tvJournalistDes;
    private LinearLayout journalInfoLay;
    private LinearLayout llReplyRatio;
    private FlowLayout journalTagGrid;
    private FlowLayoutAdapter<String> flowLayoutAdapter;

    public SearchJournalistAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the stored keyword, then notifies the adapter so that every visible row is bound
     * again.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }


    @Override
    protected void onBindDataToView(BaseViewHolder holder, Object object, int position) {
        // These lookups must run before any later step, because every step below writes through
        // these fields.
        rlContent = (RelativeLayout) holder.getViewById(R.id.rl_content);
        rlImg = (RelativeLayout) holder.getViewById(R.id.rl_img);
        journalistImg = (CircleImageView) holder.getViewById(R.id.journalist_img);
        ivJournalistFlag = (ImageView) holder.getViewById(R.id.iv_journalist_flag);
        journalInfoLay = (LinearLayout) holder.getViewById(R.id.journal_info_lay);
        tvJournalistName = (MyTextView) holder.getViewById(R.id.tv_journalist_name);
        ivJournalistSex = (ImageView) holder.getViewById(R.id.iv_journalist_sex);
        tvJournalistDes = (MyTextView) holder.getViewById(R.id.tv_journalist_des);
        llReplyRatio = (LinearLayout) holder.getViewById(R.id.ll_reply_ratio);
        tvReplyRatio = (TextView) holder.getViewById(R.id.tv_reply_ratio);
        tvReply = (TextView) holder.getViewById(R.id.tv_reply);
        ckSelect = (CheckBox) holder.getViewById(R.id.ck_select);
        journalTagGrid = (FlowLayout) holder.getViewById(R.id.journal_tag_grid);


        // Each list item must be a JournalistObj, or this cast throws a ClassCastException.
        JournalistObj page = (JournalistObj) object;

        //添加用户类型 对应界面显示不同标识
        String userType = page.getUserType();
        // 32 and 4 share one badge, 2 has the red one, and 1, 8 and 16 have the yellow one.
        // Unknown types hide the flag. An empty or null type hides the flag too.
        if (!TextUtils.isEmpty(userType)) {
            ivJournalistFlag.setVisibility(View.VISIBLE);
            switch (userType) {
                case "32":
                    ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
                    break;
                case "2":
                    ivJournalistFlag.setImageResource(R.mipmap.info_g_v_red_v9);
                    break;
                case "16":
                    ivJournalistFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    break;
                case "4":
                    ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
                    break;
                case "1":
                case "8":
                    ivJournalistFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    break;
                default:
                    ivJournalistFlag.setVisibility(View.GONE);
                    break;
            }
        } else {
            ivJournalistFlag.setVisibility(View.GONE);
        }
        // The image only loads when a URL is present, otherwise the default avatar is shown. The
        // default avatar is also used as the fallback in the options.
        if (!TextUtils.isEmpty(page.getImg())) {
            // Both arguments go to the options factory; the default avatar resource is passed as
            // the first one.
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default, 200);
            ImageLoader.getInstance().displayImage(page.getImg(), journalistImg, options);
        } else {
            // Cancels any load still pending for this recycled view, so an image requested for an
            // earlier row cannot replace the default avatar set next.
            ImageLoader.getInstance().cancelDisplayTask(journalistImg);
            journalistImg.setImageResource(R.mipmap.user_mine_default);
        }

        // A null or empty label list hides the grid. Otherwise a new adapter is built for this
        // row's labels on every bind.
        if (page.getLableList() != null && page.getLableList().size() > 0){
            journalTagGrid.setVisibility(View.VISIBLE);

            List<String> lableList = page.getLableList();
            flowLayoutAdapter=new FlowLayoutAdapter<String>(lableList) {
                @Override
                public void bindDataToView(ViewHolder holder, int position, String s) {
                    // Each label is written into the view with id tv of the item_tv layout.
                    holder.setText(R.id.tv, s);
                }

                @Override
                public int getItemLayoutID(int position, String o) {
                    return R.layout.item_tv;
                }

                @Override
                public void onItemClick(int position, String o) {
                }
            };

            journalTagGrid.setAdapter(flowLayoutAdapter);
        }else {
            journalTagGrid.setVisibility(View.GONE);
        }

        tvJournalistName.setText(page.getName());
        // Type 32 shows the unit in place of the user description.
        if ("32".equals(page.getUserType())) {
            tvJournalistDes.setText(page.getUnit());
        } else {
            tvJournalistDes.setText(page.getUserDes());
        }
        // A ratio of 0 becomes "0%", which hides the block with INVISIBLE, so it keeps its space.
        // A ratio of 45 becomes "45%" and stays visible.
        tvReplyRatio.setText(page.getReplyRatio() + "%");
        if ("0%".equals(tvReplyRatio.getText().toString().trim())) {
            llReplyRatio.setVisibility(View.INVISIBLE);
        } else {
            llReplyRatio.setVisibility(View.VISIBLE);
        }
        // This runs after the ratio check and overrides it, so types 32, 16 and 1 always hide the
        // ratio, whatever its value.
        if ("32".equals(page.getUserType()) || "16".equals(page.getUserType()) || "1".equals(page.getUserType())) {
            llReplyRatio.setVisibility(View.INVISIBLE);
        }

        // Only "1" gets the male icon. Any other value, null included, gets the female icon.
        if ("1".equals(page.getSex())) {
            ivJournalistSex.setImageResource(R.mipmap.sex_man);
        } else {
            ivJournalistSex.setImageResource(R.mipmap.sex_woman);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.big_shot_item;
    }

    @Override
    protected void onItemClick(int position) {
        // The position indexes the same list that was bound, so it points to the tapped row's
        // object.
        JournalistObj page = (JournalistObj)getList().get(position);
        // Taps on type 32 rows do nothing. Other rows also stop here when clientUserId is null or
        // empty.
        if(!"32".equals(page.getUserType())){
            if(TextUtils.isEmpty(page.getClientUserId())){
                return;
            }
            // Opens the journalist centre route, passing clientUserId and userType as string
            // extras.
            ARouter.getInstance()
                .build("/module_intelligence/JournalistCenterActivity")
                .withString("clientUserId", page.getClientUserId())
                .withString("userType", page.getUserType()).navigation();
        }

    }
}

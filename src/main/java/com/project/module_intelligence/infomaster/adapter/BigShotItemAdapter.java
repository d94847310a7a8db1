/*
 * Shows a list of journalist profiles as RecyclerView rows, each with an avatar, a type flag, a
 * name, a description, tag chips, a reply ratio and a sex icon. onCreateViewHolder inflates the
 * row and the ViewHolder looks up its child views once; onBindViewHolder then hands each row to
 * initData, which fills it from the JournalistObj at that position. The list passed to the
 * constructor is read directly at bind and click time rather than copied. An optional listener
 * receives the tapped journalist.
 */
package com.project.module_intelligence.infomaster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.constant.WCSParams;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.JournalistObj;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.common.view.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.project.intelligence.R;

import java.util.ArrayList;
import java.util.List;

public class BigShotItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    private ArrayList<JournalistObj> bigShotList;
    private String plusDes = WCSParams.getInstance().NEWS_LIST_HEADIMAGE_704;
    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still takes
     * effect; when null, taps do nothing.
     */
    private BigShotItemAdapter.OnItemClickListener onItemClickListener;

    public BigShotItemAdapter(Context context, ArrayList<JournalistObj> bigShotList) {
        this.context = context;
        this.bigShotList = bigShotList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.big_shot_item,
                parent, false);
        return new BigShotItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        BigShotItemAdapter.ViewHolder viewholder = (BigShotItemAdapter.ViewHolder) holder;
        this.initData(position, viewholder);
    }

    private void initData(int position, BigShotItemAdapter.ViewHolder viewHolder) {
        // The listener is attached before the empty-list check and captures the bind-time
        // position, then looks up the item from bigShotList when clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(bigShotList.get(position));
                }
            }
        });
        if (bigShotList == null || bigShotList.size() < 1) {
            return;
        }
        final JournalistObj item = bigShotList.get(position);
        if (item == null) return;
        String userType = item.getUserType();
        // Only a non-empty userType changes the flag view; any value outside the listed cases
        // hides it.
        if (!TextUtils.isEmpty(userType)) {

            viewHolder.ivJournalistFlag.setVisibility(View.VISIBLE);
            // "1", "8" and "16" share the yellow flag, "4" and "32" share one icon, and "2" has
            // its own.
            switch (userType) {
                case "1":
                    viewHolder.ivJournalistFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    break;
                case "2":
                    viewHolder.ivJournalistFlag.setImageResource(R.mipmap.info_g_v_red_v9);
                    break;
                case "4":
                    viewHolder.ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
                    break;
                case "8":
                    viewHolder.ivJournalistFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    break;
                case "16":
                    viewHolder.ivJournalistFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    break;
                case "32":
                    viewHolder.ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
                    break;
                default:
                    viewHolder.ivJournalistFlag.setVisibility(View.GONE);
                    break;
            }
        }

        // With no image URL no load is started, and the avatar shows the default image.
        if(!TextUtils.isEmpty(item.getImg())) {
            // The default avatar doubles as the placeholder while the remote image loads.
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default, 200);
            ImageLoader.getInstance().displayImage(item.getImg(), viewHolder.journalistImg, options);
        } else {
            // Cancelling first keeps an earlier load started for this recycled ImageView from
            // later replacing the default avatar.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.journalistImg);
            viewHolder.journalistImg.setImageResource(R.mipmap.user_mine_default);
        }
        if (item.getLableList() != null && item.getLableList().size() > 0) {
            viewHolder.journalTagGrid.setVisibility(View.VISIBLE);
            List<String> strings = item.getLableList();
            // A new FlowLayoutAdapter is built on every bind, so the field only ever refers to the
            // adapter of the most recent bind.
            flowLayoutAdapter = new FlowLayoutAdapter<String>(strings) {

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String item) {
                    holder.setText(R.id.tv, item);
                }

                @Override
                public int getItemLayoutID(int position, String item) {
                    return R.layout.item_tv;
                }

                @Override
                public void onItemClick(int position, String item) {

                }
            };
            viewHolder.journalTagGrid.setAdapter(flowLayoutAdapter);

        } else {

            // Hidden with GONE, so a row without labels takes no space for the tag area.
            viewHolder.journalTagGrid.setVisibility(View.GONE);
        }


        viewHolder.tvJournalistName.setText(item.getName());

        // Type "32" shows the unit in the description line; every other type, including an empty
        // one, shows the user description.
        if ("32".equals(userType)) {
            viewHolder.tvJournalistDes.setText(item.getUnit());

        } else {
            viewHolder.tvJournalistDes.setText(item.getUserDes());


        }
        // The ratio is shown with a percent sign appended, so 85 becomes "85%"; a null ratio would
        // show as "null%".
        viewHolder.tvReplyRatio.setText(item.getReplyRatio() + "%");
        // Only an exact "0%" hides the ratio block. INVISIBLE rather than GONE keeps its space, so
        // rows stay aligned.
        if ("0%".equals(viewHolder.tvReplyRatio.getText().toString().trim()))
            viewHolder.llReplyRatio.setVisibility(View.INVISIBLE);
        else viewHolder.llReplyRatio.setVisibility(View.VISIBLE);
        // 这些用户类型不显示回复率
        if ("32".equals(userType) || "16".equals(userType) || "1".equals(userType))
            viewHolder.llReplyRatio.setVisibility(View.INVISIBLE);

        // Only "1" gets the male icon; any other value, including null, gets the female icon.
        if ("1".equals(item.getSex()))
            viewHolder.ivJournalistSex.setImageResource(R.mipmap.sex_man);
        else viewHolder.ivJournalistSex.setImageResource(R.mipmap.sex_woman);

    }
    /**
     * Passing null removes the listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Invoked with the JournalistObj at the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(JournalistObj journalist);

    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return bigShotList != null ? bigShotList.size() : 0;
    }

    /**
     * Holds the row's child views so each bind reuses references instead of searching the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlContent;
        private RelativeLayout rlImg;
        private CircleImageView journalistImg;
        private ImageView ivJournalistFlag;
        private LinearLayout journalInfoLay;
        private MyTextView tvJournalistName;
        private ImageView ivJournalistSex;
        private MyTextView tvJournalistDes;
        private LinearLayout llReplyRatio;

        private TextView tvReplyRatio;
        private TextView tvReply;
        private CheckBox ckSelect;
        private FlowLayout journalTagGrid;

        /**
         * Every lookup relies on the ids in big_shot_item; an id missing from that layout leaves
         * its field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.rlContent = itemView.findViewById(R.id.rl_content);
            this.rlImg = itemView.findViewById(R.id.rl_img);
            this.journalistImg = itemView.findViewById(R.id.journalist_img);
            this.ivJournalistFlag = itemView.findViewById(R.id.iv_journalist_flag);
            this.journalInfoLay = itemView.findViewById(R.id.journal_info_lay);
            this.tvJournalistName = itemView.findViewById(R.id.tv_journalist_name);
            this.ivJournalistSex = itemView.findViewById(R.id.iv_journalist_sex);
            this.tvJournalistDes = itemView.findViewById(R.id.tv_journalist_des);
            this.llReplyRatio = itemView.findViewById(R.id.ll_reply_ratio);
            this.tvReplyRatio = itemView.findViewById(R.id.tv_reply_ratio);
            this.tvReply = itemView.findViewById(R.id.tv_reply);
            this.ckSelect = itemView.findViewById(R.id.ck_select);
            this.journalTagGrid = itemView.findViewById(R.id.journal_tag_grid);
        }
    }
}

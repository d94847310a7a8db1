/*
 * Turns a list of ReporterObj rows into a RecyclerView of reporter cards, city rows and a footer
 * with an apply button. getItemViewType reads each row's type string to pick a view type.
 * onCreateItemViewHolder inflates the layout for that view type, and for cards picks one of two
 * layouts using the type field fixed at construction. onBindItemViewHolder fills the card and sets
 * a click that opens the journalist center page through ARouter. The caller-set hasMore flag
 * decides whether the last standard card shows its loadTv text, and HeaderRecyclerViewAdapter
 * supplies the top, header and footer positions.
 */
package com.project.module_home.journalist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.constant.WCSParams;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.view.CircleImageView;
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.common.view.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.project.module_home.R;
import com.project.module_home.R2;
import com.project.module_home.journalist.bean.ReporterObj;

public class JournalistChannelAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, ReporterObj, String> {


    /**
     * View types for data rows. They share the int space with -4, -2 and -3, which getItemViewType
     * returns for top, header and footer slots, so new row types must stay distinct from those.
     */
    public static final int JOURNALIST_ITEM = 1;
    public static final int CITY_TITLE = 0;
    public static final int JOURNALIST_ITEM_NO_REPORTER = 3;

    private IClickChangeCityListener listener;
    private String plusDes;

    public interface IClickChangeCityListener {
        void onClick();
    }

    /**
     * Kept for the footer, which passes it to the login dialog.
     */
    private Context context;

    /**
     * There is no setter, so the card layout chosen here stays fixed for the adapter's lifetime.
     */
    private String type = "1"; // "1" 使用普通记者布局，其他使用活跃记者布局

    private boolean hasMore = true; // 是否有更多数据

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Only the row at the last position reads this, and only when that row is bound. A change made
     * after the list is shown appears only once that row is bound again.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * type is compared with "1" when card holders are created; a null type gives the active
     * layout, because "1".equals(null) is false.
     */
    public JournalistChannelAdapter(Context context, String type) {
        plusDes = WCSParams.getInstance().NEWS_LIST_HEADIMAGE_704;
        this.context = context;
        this.type = type;
    }

    /**
     * Leaves type at its default "1", so cards use the standard layout with tags and loadTv.
     */
    public JournalistChannelAdapter(Context context) {
        plusDes = WCSParams.getInstance().NEWS_LIST_HEADIMAGE_704;
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = getLayoutInflater(parent);
        View view = null;
        switch (viewType) {
            case -1:
                Logger.v("Holder ----- types ----- -1 ");
                break;
            // CITY_TITLE and JOURNALIST_ITEM_NO_REPORTER inflate different layouts but both use
            // ReporterChannelCityViewHolder, which only looks up tv_city_name and
            // layout_change_city.
            case CITY_TITLE: {
                view = layoutInflater.inflate(R.layout.item_reporter_channel_city, parent, false);
                return new ReporterChannelCityViewHolder(view);
            }
            case JOURNALIST_ITEM: {
                // "1" gives the holder with the tag flow and loadTv; any other value gives the
                // holder that colors the reply ratio.
                if ("1".equals(type)) {
                    view = layoutInflater.inflate(R.layout.item_journalist_view, parent, false);
                    return new ReporterChannelItemViewHolder(view);
                } else {
                    view = layoutInflater.inflate(R.layout.item_active_journalist_view, parent, false);
                    return new ReporterChannelItem2ViewHolder(view);
                }
            }
            case JOURNALIST_ITEM_NO_REPORTER: {
                view = layoutInflater.inflate(R.layout.item_reporter_channel_city_no_reporter, parent, false);
                return new ReporterChannelCityViewHolder(view);
            }
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // FooterViewHolder wires the apply button found in this layout.
        View view = getLayoutInflater(parent).inflate(R.layout.journalist_channel_footer, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReporterObj itemData = getItem(position);
        if (holder instanceof ReporterChannelCityViewHolder) {
            ReporterChannelCityViewHolder viewHolder = (ReporterChannelCityViewHolder) holder;
        } else if (holder instanceof ReporterChannelItemViewHolder) {
            ReporterChannelItemViewHolder reporterChannelItemViewHolder = (ReporterChannelItemViewHolder) holder;
            reporterChannelItemViewHolder.fillData(itemData);
            // Only the row at getItemCount() - 1 can show loadTv, and only when hasMore is false.
            // For example, with getItemCount() 10, position 9 and hasMore false, loadTv becomes
            // visible. Every other row hides it so that a recycled holder never keeps a visible
            // state from an earlier bind.
            if (getItemCount() - 1 == position){
                reporterChannelItemViewHolder.loadTv.setVisibility(hasMore ? View.GONE : View.VISIBLE);
            }else {
                reporterChannelItemViewHolder.loadTv.setVisibility(View.GONE);
            }
            // The listener is set again on each bind and captures the final itemData, so a click
            // always uses the row bound most recently.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No navigation happens when the client user id equals this fixed value. Any
                    // other id, null included, opens the journalist center with that id, isJournal
                    // true and isVolunteer false.
                    if (!"839801".equals(itemData.getClientUserId())) {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", itemData.getClientUserId())
                                .withBoolean("isJournal", true)
                                .withBoolean("isVolunteer", false)
                                .navigation();
                    }
                }
            });

        } else if (holder instanceof ReporterChannelItem2ViewHolder) {
            ReporterChannelItem2ViewHolder viewHolder = (ReporterChannelItem2ViewHolder) holder;
            viewHolder.fillData(itemData);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the standard card, this branch navigates for every client user id.
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", itemData.getClientUserId())
                            .withBoolean("isJournal", true)
                            .withBoolean("isVolunteer", false)
                            .navigation();
                }
            });
        } else if (holder instanceof ReporterChannelCityNoReporterViewHolder) {
            ReporterChannelCityNoReporterViewHolder viewHolder = (ReporterChannelCityNoReporterViewHolder) holder;
        }
    }


    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Top, header and footer are checked first, so getItem is only reached for data positions.
        if (isTopPosition(position)) {
            return -4;
        } else if (isHeaderPosition(position)) {
            return -2;
        } else if (isFooterPosition(position)) {
            return -3;
        } else {
            ReporterObj item = getItem(position);
            // "0" maps to CITY_TITLE and "3" to JOURNALIST_ITEM_NO_REPORTER. Any other value, null
            // included, falls through to JOURNALIST_ITEM.
            if ("0".equals(item.getType())) {
                return CITY_TITLE;
            } else if ("3".equals(item.getType())) {
                return JOURNALIST_ITEM_NO_REPORTER;
            }
        }
        return JOURNALIST_ITEM;
    }

    /**
     * Uses the parent's context rather than the stored one, so inflated views follow the parent's
     * theme.
     */
    private LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public void setListener(IClickChangeCityListener listener) {
        this.listener = listener;
    }

    /**
     * Standard card holder. ButterKnife binds its fields from R2 ids, since annotation values in a
     * library module must be constants.
     */
    public class ReporterChannelItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.journalist_img)
        CircleImageView journalistImg;
        @BindView(R2.id.iv_journalist_flag)
        ImageView ivJournalistFlag;
        @BindView(R2.id.tv_journalist_name)
        TextView tvJournalistName;
        @BindView(R2.id.iv_journalist_sex)
        ImageView ivJournalistSex;
        @BindView(R2.id.tv_journalist_des)
        TextView tvJournalistDes;
        @BindView(R2.id.tv_reply_ratio)
        TextView tvReplyRatio;
        @BindView(R2.id.ll_reply_ratio)
        LinearLayout llReplyRatio;
        @BindView(R2.id.journal_tag_grid)
        FlowLayout journalTagGrid;
        @BindView(R2.id.loadTv)
        public TextView loadTv;

        /**
         * Replaced with a new adapter on every fillData call.
         */
        private FlowLayoutAdapter<String> flowLayoutAdapter;

        public ReporterChannelItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void fillData(ReporterObj reporterObj) {
            // Tags show only for a non-null, non-empty label list. Otherwise the grid is hidden so
            // that tags from an earlier row in a recycled holder do not show.
            if (reporterObj.getLableList() != null && reporterObj.getLableList().size() > 0) {
                journalTagGrid.setVisibility(View.VISIBLE);
                // Each label is set on tv inside item_tv; tag clicks do nothing.
                flowLayoutAdapter = new FlowLayoutAdapter<String>(reporterObj.getLableList()) {
                    @Override
                    public void bindDataToView(ViewHolder holder, int pos, String dataItem) {
                        holder.setText(R.id.tv, dataItem);
                    }

                    @Override
                    public int getItemLayoutID(int viewType, String dataItem) {
                        return R.layout.item_tv;
                    }

                    @Override
                    public void onItemClick(int pos, String dataItem) {

                    }
                };
                journalTagGrid.setAdapter(flowLayoutAdapter);
            } else {
                journalTagGrid.setVisibility(View.GONE);
            }
            tvJournalistName.setText(reporterObj.getReportName());
            tvJournalistDes.setText(reporterObj.getUserDes());
            tvReplyRatio.setText(CommonAppUtil.formatRatio(reporterObj.getReplyRatio()));
            // Tests the formatted text rather than the raw ratio, so any ratio that formatRatio
            // renders as "0%" hides the block. INVISIBLE keeps the block's space in the layout.
            if ("0%".equals(tvReplyRatio.getText().toString().trim())) {
                llReplyRatio.setVisibility(View.INVISIBLE);
            } else {
                llReplyRatio.setVisibility(View.VISIBLE);
            }
            // "1" gets the man icon; any other value, null included, gets the woman icon.
            if ("1".equals(reporterObj.getSex())) {
                ivJournalistSex.setImageResource(R.mipmap.sex_man);
            } else {
                ivJournalistSex.setImageResource(R.mipmap.sex_woman);
            }
            // "2" and any unrecognized value give info_q_v_v9, while a value that
            // CommonAppUtil.isEmpty accepts or "1" gives info_g_v_red_v9. For example, "5" falls
            // to the last branch and gets info_q_v_v9.
            if ("2".equals(reporterObj.getReporterDisFlag())) {
                ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
            } else if (CommonAppUtil.isEmpty(reporterObj.getReporterDisFlag()) || "1".equals(reporterObj.getReporterDisFlag())) {
                ivJournalistFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            } else {
                ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
            }

            DisplayImageOptions imgOptions = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default, 200);
            // Universal Image Loader loads the head image into journalistImg using options built
            // around the default avatar resource.
            ImageLoader.getInstance().displayImage(reporterObj.getHeadImg(), journalistImg, imgOptions);
        }
    }

    /**
     * Active-reporter card. It has the same name, sex, flag and avatar fields as the standard card
     * but no tags or loadTv. Its description joins unit and reporter type, and its reply ratio is
     * colored by value.
     */
    class ReporterChannelItem2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.journalist_img)
        CircleImageView journalistImg;
        @BindView(R2.id.iv_journalist_flag)
        ImageView ivJournalistFlag;
        @BindView(R2.id.tv_journalist_name)
        TextView tvJournalistName;
        @BindView(R2.id.iv_journalist_sex)
        ImageView ivJournalistSex;
        @BindView(R2.id.tv_journalist_des)
        TextView tvJournalistDes;
        @BindView(R2.id.tv_reply_ratio)
        TextView tvReplyRatio;
        @BindView(R2.id.ll_reply_ratio)
        LinearLayout llReplyRatio;

        public ReporterChannelItem2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void fillData(ReporterObj reporterObj) {
            tvJournalistName.setText(reporterObj.getReportName());
            // Plain string concatenation, with a null part shown as empty. For example, unit "A"
            // with a null reporter type gives "A".
            tvJournalistDes.setText("" + (reporterObj.getUnit() == null ? "" : reporterObj.getUnit())
                    + (reporterObj.getReporterType() == null ? "" : reporterObj.getReporterType()));
            if ("1".equals(reporterObj.getSex())) {
                ivJournalistSex.setImageResource(R.mipmap.sex_man);
            } else {
                ivJournalistSex.setImageResource(R.mipmap.sex_woman);
            }
            if ("2".equals(reporterObj.getReporterDisFlag())) {
                ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
            } else if (CommonAppUtil.isEmpty(reporterObj.getReporterDisFlag()) || "1".equals(reporterObj.getReporterDisFlag())) {
                ivJournalistFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            } else {
                ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
            }

            DisplayImageOptions imgOptions = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default, 200);
            ImageLoader.getInstance().displayImage(reporterObj.getHeadImg(), journalistImg, imgOptions);

            tvReplyRatio.setText(CommonAppUtil.formatRatio(reporterObj.getReplyRatio()));
            // Exactly "100%" after trimming gets one text color and every other value gets
            // another. Both branches set a color because a recycled holder keeps the last color it
            // was given.
            if ("100%".equals(tvReplyRatio.getText().toString().trim())) {
                tvReplyRatio.setTextColor(Color.parseColor("#FE6D34"));
            } else {
                tvReplyRatio.setTextColor(Color.parseColor("#282828"));
            }
            // Same zero rule as the standard card: a ratio shown as "0%" hides the block but keeps
            // its space.
            if ("0%".equals(tvReplyRatio.getText().toString().trim())) {
                llReplyRatio.setVisibility(View.INVISIBLE);
            } else {
                llReplyRatio.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder built with plain findViewById. onBindItemViewHolder does not touch its views, so they
     * show whatever their layout defines.
     */
    class ReporterChannelCityViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        LinearLayout layoutChangeCity;

        public ReporterChannelCityViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city_name);
            layoutChangeCity = (LinearLayout) itemView.findViewById(R.id.layout_change_city);
        }
    }

    class ReporterChannelCityNoReporterViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        LinearLayout layoutChangeCity;

        public ReporterChannelCityNoReporterViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city_name);
            layoutChangeCity = (LinearLayout) itemView.findViewById(R.id.layout_change_city);
        }
    }

    /**
     * Footer holder that listens for clicks on btn_apply.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_apply).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_apply) {
                // A user who is not logged in gets the login dialog, shown with the adapter's
                // context, and the method returns there. Only a logged-in user reaches the route,
                // which carries no extras, unlike the card clicks.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }

                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").navigation();
            }
        }
    }
}

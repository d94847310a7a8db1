/*
 * Feeds a RecyclerView of reporters, turning each ReporterObj's type into a row kind and picking
 * one of two journalist layouts by the type string fixed when the adapter is built.
 * getItemViewType returns negative codes for top, header and footer positions and 0, 1 or 3 for
 * items. onCreateItemViewHolder turns those codes into holders, and onBindItemViewHolder fills
 * each holder according to its class. Journalist rows open the journalist center route with the
 * reporter's client user id, and the footer's apply area opens the local journalist screen. The
 * hasMore flag, set by callers between loads, decides whether the last row of the second layout
 * shows its load text.
 */
package com.project.module_home.journalist.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.constant.WCSParams;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.view.CircleImageView;
import com.project.module_home.R;
import com.project.module_home.R2;
import com.project.module_home.journalist.activity.NewLocalJournalistActivity;
import com.project.module_home.journalist.bean.ReporterObj;

/**
 * 全员记者自定义adapter
 */

public class ActiveJournalistChannelAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, ReporterObj, String> {


    /**
     * Item codes are zero or positive, so they never clash with the negative codes that
     * getItemViewType gives to top (-4), header (-2) and footer (-3) positions.
     */
    public static final int CITY_TITLE = 0;
    public static final int JOURNALIST_ITEM = 1;
    public static final int JOURNALIST_ITEM_NO_REPORTER = 3;



    private IClickChangeCityListener listener;

    private String type = "1";
    private Context context;
    /**
     * Starts true, so the end-of-list text stays hidden until a caller sets it to false; it is
     * read only at bind time, so a change shows on rows bound after it.
     */
    private boolean hasMore = true;
    private String plusDes = WCSParams.getInstance().NEWS_LIST_HEADIMAGE_704;

    /**
     * Leaves type at "1", so every journalist row uses the item_journalist_view layout.
     */
    public ActiveJournalistChannelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Any type other than "1" sends journalist rows to the item_active_journalist_view layout and
     * its holder with reply ratio and load text.
     */
    public ActiveJournalistChannelAdapter(Context context , String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        View v;
        switch (viewType) {
            case CITY_TITLE:
                v = inflater.inflate(R.layout.item_reporter_channel_city, parent, false);
                return new ReporterChannelCityViewHolder(v);
            case JOURNALIST_ITEM:
                // The layout is chosen by the adapter-wide type, not by the item, so all
                // journalist rows in one adapter share a holder class.
                if ("1".equals(type)){
                    v = inflater.inflate(R.layout.item_journalist_view, parent, false);
                    return new ReporterChannelItemViewHolder(v);
                }else {
                    v = inflater.inflate(R.layout.item_active_journalist_view, parent, false);
                    return new ReporterChannelItem2ViewHolder(v);
                }

            // The no-reporter layout is wrapped in the city holder class, so on bind it takes the
            // same branch as city titles, which sets nothing.
            case JOURNALIST_ITEM_NO_REPORTER:
                v = inflater.inflate(R.layout.item_reporter_channel_city_no_reporter, parent, false);
                return new ReporterChannelCityViewHolder(v);
                // Any other view type returns null; only -1 is logged first.
                default:
                    if (viewType == -1) {
                        Logger.v("Holder ----- types ----- -1 ");
                    }
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater(parent).inflate(R.layout.journalist_channel_footer_active, parent, false);
            return new FooterViewHolder(v);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The item is fetched before the holder class is checked, so it is looked up even for city
        // rows that do not use it.
        final ReporterObj itemData= getItem(position);
        if (holder instanceof ReporterChannelCityViewHolder) {

        } else if (holder instanceof ReporterChannelItemViewHolder) {
            ((ReporterChannelItemViewHolder) holder).fillData(itemData);

            // itemData is captured when the row is bound, so a click opens the reporter last bound
            // to that row; both route flags are always false.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId",itemData.getClientUserId())
                            .withBoolean("isJournal",false)
                            .withBoolean("isVolunteer",false)
                            .navigation();
                }
            });

        }else if (holder instanceof ReporterChannelItem2ViewHolder) {
            ((ReporterChannelItem2ViewHolder) holder).fillData(itemData);
            // Holders are reused, so loadTv is set on both branches; with getItemCount() of 10,
            // only position 9 can show it, and only when hasMore is false.
            if (getItemCount() - 1 == position) {
                ((ReporterChannelItem2ViewHolder) holder).loadTv.setVisibility(!hasMore ? View.VISIBLE : View.GONE);
            }else {
                ((ReporterChannelItem2ViewHolder) holder).loadTv.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId",itemData.getClientUserId())
                            .withBoolean("isJournal",false)
                            .withBoolean("isVolunteer",false)
                            .navigation();
                }
            });
        }
        else if (holder instanceof ReporterChannelCityNoReporterViewHolder) {

        }
    }

    /**
     * The listener is set again on every bind and starts the screen with the context given to the
     * constructor.
     */
    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FooterViewHolder) holder).ll_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewLocalJournalistActivity.class));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Top is checked before header and header before footer, and only positions outside all
        // three read an item.
        if (isTopPosition(position)) {
            return -4;
        } else if (isHeaderPosition(position)) {
            return -2;
        } else if (isFooterPosition(position)) {
            return -3;
        } else {
            ReporterObj item = getItem(position);


            // The constant is the receiver of equals, so a null item type falls through to
            // JOURNALIST_ITEM; "0" gives CITY_TITLE and "3" gives JOURNALIST_ITEM_NO_REPORTER.
            if ("0".equals(item.getType())) {
                return CITY_TITLE;
            } else if ("3".equals(item.getType())) {
                return JOURNALIST_ITEM_NO_REPORTER;
            } else {
                return JOURNALIST_ITEM;
            }
        }
    }

    private LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public void setListener(IClickChangeCityListener listener) {
        this.listener = listener;
    }



    /**
     * Looks up the city name and change-city views by id; the adapter does not fill them when
     * binding.
     */
    class ReporterChannelCityViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        LinearLayout layoutChangeCity;


        public ReporterChannelCityViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city_name);
            layoutChangeCity = itemView.findViewById(R.id.layout_change_city);
        }


    }
    /**
     * ButterKnife fills these R2-bound fields in the constructor, so they are ready before
     * fillData runs.
     */
    class ReporterChannelItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_journalist_sex)
        ImageView ivJournalistSex;
        @BindView(R2.id.tv_journalist_des)
        TextView tvJournalistDes;
        @BindView(R2.id.tv_journalist_name)
        TextView tvJournalistName;
        @BindView(R2.id.iv_journalist_flag)
        ImageView ivJournalistFlag;
        @BindView(R2.id.journalist_img)
        CircleImageView journalistImg;

        public ReporterChannelItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void fillData(ReporterObj obj) {
            tvJournalistName.setText(obj.getReportName());
            // If formatRatio returns "50%" and the description is "A", the text is "A | 回复率50%";
            // Java string joining shows a null description as the word null.
            tvJournalistDes.setText(obj.getUserDes() + " | "+"回复率"+CommonAppUtil.formatRatio(obj.getReplyRatio()));
            // Only "1" gives the male icon; any other value, null included, gives the female icon.
            if ("1".equals(obj.getSex())) {
                ivJournalistSex.setImageResource(R.mipmap.sex_man);
            } else {
                ivJournalistSex.setImageResource(R.mipmap.sex_woman);
            }
            // The image goes straight into the view, so a newer load for the same view replaces
            // an older one.
            Glide.with(context)
                    .load(obj.getHeadImg())
                    .placeholder(R.mipmap.user_mine_default).into(journalistImg);

        }
    }

    class ReporterChannelItem2ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_journalist_sex)
        ImageView ivJournalistSex;

        @BindView(R2.id.ll_reply_ratio)
        LinearLayout llReplyRatio;
        @BindView(R2.id.tv_reply_ratio)
        TextView tvReplyRatio;

        @BindView(R2.id.tv_journalist_des)
        TextView tvJournalistDes;
        @BindView(R2.id.tv_journalist_name)
        TextView tvJournalistName;
        @BindView(R2.id.iv_journalist_flag)
        ImageView ivJournalistFlag;
        @BindView(R2.id.journalist_img)
        CircleImageView journalistImg;



        public ReporterChannelItem2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void fillData(ReporterObj obj) {
            tvJournalistName.setText(obj.getReportName());

            // Unit and reporter type are joined with no separator; a missing one shows as empty.
            tvJournalistDes.setText((obj.getUnit() == null ? "" : obj.getUnit())
                    + (obj.getReporterType() == null ? "" : obj.getReporterType()));

            if ("1".equals(obj.getSex())) {
                ivJournalistSex.setImageResource(R.mipmap.sex_man);
            } else {
                ivJournalistSex.setImageResource(R.mipmap.sex_woman);
            }

            Glide.with(context)
                    .load(obj.getHeadImg())
                    .placeholder(R.mipmap.user_mine_default).into(journalistImg);

            // INVISIBLE keeps the ratio's space in the row, and both branches set visibility
            // because a reused holder may still carry the last row's state.
            if ("0%".equals(CommonAppUtil.formatRatio(obj.getReplyRatio()))) {
                llReplyRatio.setVisibility(View.INVISIBLE);
            } else {
                llReplyRatio.setVisibility(View.VISIBLE);
            }
            tvReplyRatio.setText(CommonAppUtil.formatRatio(obj.getReplyRatio()));
            // The ratio colour is fixed on every bind and does not depend on the value.
            tvReplyRatio.setTextColor(Color.parseColor("#EC191A"));

            // Every row of this layout gets the same flag icon.
            ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
        }

        /**
         * Bound with the other fields in the constructor even though it is declared last; it is
         * public so the adapter can toggle it on the last row.
         */
        @BindView(R2.id.loadTv)
        public TextView loadTv;
    }

    /**
     * ll_apply gets its click handler in onBindFooterViewHolder; the footer's views are found by
     * plain id lookup, not ButterKnife.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public LinearLayout ll_apply;

        public FooterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.btn_all_reporters);
            ll_apply = itemView.findViewById(R.id.ll_apply);
        }
    }

    class ReporterChannelCityNoReporterViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        LinearLayout layoutChangeCity;

        public ReporterChannelCityNoReporterViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city_name);
            layoutChangeCity = itemView.findViewById(R.id.layout_change_city);

        }
    }

    /**
     * A callback with no arguments, stored by setListener.
     */
    public interface IClickChangeCityListener {
        void onClick();
    }


}

/*
 * Header row of the home list: a search entry, shortcut tiles, two tab-like buttons and three
 * counters that animate to totals from a YglzCollectBean. Taps either open ARouter routes or go to
 * the SunTypeChangeListener supplied by the owner, which decides what changeType, toMyList and
 * toAdd do. fillData starts the counter animations only on a refresh, and no sooner than aniTime
 * after the previous batch started. aniTime also sets each animation's duration. The constructor
 * binds the indicator to the header scroll view once.
 */
package com.project.module_newspaper.adapter.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.utils.ClickUtils;
import com.project.module_newspaper.R;
import com.project.module_newspaper.data.YglzCollectBean;
import com.project.module_newspaper.ui.view.ObservableScrollView;
import com.core.lib_common.ui.widget.gridrecyclerview.RecyclerIndicator;
import com.project.module_newspaper.utils.DoubleEval;

import java.text.DecimalFormat;

//首页头部
public class SunHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Callbacks to the owner of the list; every call site in onClick checks for a null listener
     * first.
     */
    public interface SunTypeChangeListener{
        void changeType(int type);
        void toMyList();
        void toAdd();
    }

    TextView sun_top_search_tv;
    TextView sun_newest_btn;
    TextView sun_all_btn;
    View sun_header_zjz;
    View sun_header_ygbb;
    View sun_header_jzdc;
    View sun_header_wdly;
    View sun_header_wyly;
    ImageView sun_top_my;
    TextView sun_top_add_one;
    TextView sun_top_add_two;
    TextView sun_top_add_three;

    TextView tv_question_num;
    TextView tv_question_num_two;
    TextView tv_question_num_three;

    View sun_newest_ring_selected;
    View sun_all_ring_selected;

    View sun_newest_lay;
    View sun_all_lay;

    ObservableScrollView sun_header_sv;
    RecyclerIndicator sun_header_indicator;

    SunTypeChangeListener listener;

    Context mContext;
    /**
     * Duration of each counter animation and also the minimum gap between two animation batches.
     */
    private int aniTime = 2000; // 毫秒
    /**
     * Start time of the last batch; it is 0 until the first run, so the first refresh is never
     * throttled.
     */
    private long aniRunTime = 0;
    public SunHeaderViewHolder(@NonNull View itemView, SunTypeChangeListener listener) {
        super(itemView);
        mContext = itemView.getContext();
        sun_top_search_tv = itemView.findViewById(R.id.sun_top_search_tv);
        sun_newest_btn = itemView.findViewById(R.id.sun_newest_btn);
        sun_all_btn = itemView.findViewById(R.id.sun_all_btn);
        sun_header_zjz = itemView.findViewById(R.id.sun_header_zjz);
        sun_header_ygbb = itemView.findViewById(R.id.sun_header_ygbb);
        sun_header_jzdc = itemView.findViewById(R.id.sun_header_jzdc);
        sun_header_wdly = itemView.findViewById(R.id.sun_header_wdly);
        sun_top_my = itemView.findViewById(R.id.sun_top_my);
        sun_top_add_one = itemView.findViewById(R.id.sun_top_add_one);
        sun_top_add_two = itemView.findViewById(R.id.sun_top_add_two);
        sun_top_add_three = itemView.findViewById(R.id.sun_top_add_three);
        tv_question_num = itemView.findViewById(R.id.tv_question_num);
        tv_question_num_two = itemView.findViewById(R.id.tv_question_num_two);
        tv_question_num_three = itemView.findViewById(R.id.tv_question_num_three);
        sun_newest_ring_selected = itemView.findViewById(R.id.sun_newest_ring_selected);
        sun_all_ring_selected = itemView.findViewById(R.id.sun_all_ring_selected);

        sun_newest_lay = itemView.findViewById(R.id.sun_newest_lay);
        sun_all_lay = itemView.findViewById(R.id.sun_all_lay);

        sun_header_sv = itemView.findViewById(R.id.sun_header_sv);
        sun_header_indicator = itemView.findViewById(R.id.sun_header_indicator);
        sun_header_wyly = itemView.findViewById(R.id.sun_header_wyly);

        // Initial styling puts the newest button in black and the all button in grey, the same
        // colors a tap on the newest tab sets.
        sun_all_btn.setTextColor(itemView.getResources().getColor(R.color.color_9CA4AD));

        sun_newest_lay.setOnClickListener(this);
        sun_all_lay.setOnClickListener(this);
        sun_header_zjz.setOnClickListener(this);
        sun_header_ygbb.setOnClickListener(this);
        sun_header_jzdc.setOnClickListener(this);
        sun_header_wdly.setOnClickListener(this);
        sun_top_search_tv.setOnClickListener(this);
        sun_top_my.setOnClickListener(this);
        sun_top_add_one.setOnClickListener(this);
        sun_top_add_two.setOnClickListener(this);
        sun_top_add_three.setOnClickListener(this);
        sun_header_wyly.setOnClickListener(this);

        this.listener = listener;
        sun_newest_btn.setTextColor(itemView.getResources().getColor(R.color.black));

        sun_header_indicator.bindScrollView(sun_header_sv);
        //轮播指示器

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        // Only this branch restyles the tabs; a tap on the all tab calls toMyList and leaves the
        // colors and ring backgrounds unchanged.
        if(v.getId() == R.id.sun_newest_lay){
            // Without a listener this tap does nothing, not even the restyle.
            if(listener==null){return;}
            listener.changeType(1);
            sun_newest_btn.setTextColor(itemView.getResources().getColor(R.color.black));
            sun_all_btn.setTextColor(itemView.getResources().getColor(R.color.color_9CA4AD));
            sun_newest_ring_selected.setBackground(mContext.getResources().getDrawable(R.drawable.background_sun_type_selected));
            sun_all_ring_selected.setBackground(null);
        }else if(v.getId() == R.id.sun_all_lay){
            if(listener!=null){
                listener.toMyList();
            }
        }else if(v.getId() == R.id.sun_header_zjz){
            ARouter.getInstance()
                    .build("/module_intelligence/InformationPostPageActivity")
                    .navigation();
        }else if(v.getId() == R.id.sun_header_ygbb){
            // These two shortcut tiles open the same column detail route and differ only in
            // columnId.
            ARouter.getInstance()
                    .build("/module_home/ColumnDetailActivity")
                    .withString("columnId","17")
                    .withString("channelId","1460")
                    .navigation();
        }else if(v.getId() == R.id.sun_header_jzdc){
            ARouter.getInstance()
                    .build("/module_home/ColumnDetailActivity")
                    .withString("columnId","16")
                    .withString("channelId","1460")
                    .navigation();
        }else if(v.getId() == R.id.sun_header_wdly){
            if(listener!=null){
                listener.toMyList();
            }
        }else if(v.getId() == R.id.sun_top_search_tv){
            ARouter.getInstance()
                    .build("/module_sun/SunSearchActivity")
                    .navigation();
        }else if(v.getId() == R.id.sun_top_my){
            if(listener!=null){
                listener.toMyList();
            }
        }else if(v.getId() == R.id.sun_header_wyly){
            // The shortcut with id sun_header_wyly is the only control that calls toAdd.
            if(listener!=null){
                listener.toAdd();
            }
        }
    }

    public void fillData(YglzCollectBean collectBean, boolean isRefresh){
        Log.e("SunHeaderViewHolder","---------->isRefresh "+isRefresh);
        // Runs only on a refresh with a non-empty problem total, and returns if the last batch
        // started less than aniTime ago, e.g. a call 1500 ms after that start returns while one at
        // 2100 ms goes ahead.
        if(!TextUtils.isEmpty(collectBean.getTotalProblem()) && isRefresh){
            if((System.currentTimeMillis()-aniRunTime)<aniTime){return;}
            // The start is delayed by 200 ms, and the throttle timestamp is set inside the
            // runnable rather than when fillData is called.
            tv_question_num.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If one of the three strings fails to parse, the counters already started
                    // keep running and the rest are skipped.
                    try{
                    aniRunTime = System.currentTimeMillis();
                    // The problem count climbs from 100000, the fund total from 1.0 and the
                    // department count from 1.
                    startAni(100000, Integer.parseInt(collectBean.getTotalProblem()), tv_question_num);
                    startAni(1f, Double.parseDouble(collectBean.getTotalFund()), tv_question_num_two);
                    startAni(1, Integer.parseInt(collectBean.getDepNumber()), tv_question_num_three);
                }catch (Exception e){

                    }
                }
            },200);

        }

    }

    /**
     * Animates a decimal value through DoubleEval and shows at most three fraction digits,
     * dropping trailing zeros, e.g. 12.5 shows as 12.5 and 3.14159 as 3.142.
     */
    private void startAni(float from, double to, TextView tv) {
        DecimalFormat decimalFormat = new DecimalFormat("#.###");//格式化小数
        ValueAnimator animator = ValueAnimator.ofObject(new DoubleEval(), from, to);
        animator.setDuration(aniTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(decimalFormat.format(animation.getAnimatedValue()));
            }
        });
        animator.start();

    }

    /**
     * Whole-number variant: ofInt interpolates integers, and each frame shows the current value as
     * plain digits with no grouping separators.
     */
    private void startAni(int from, int to, TextView tv) {
        ValueAnimator animator = ValueAnimator.ofInt(from,to);
        animator.setDuration(aniTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }
}

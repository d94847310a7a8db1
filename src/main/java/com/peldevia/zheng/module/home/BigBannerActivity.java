/*
 * Shows a swipeable full-screen gallery of the pictures and videos attached to one message, passed
 * in through the intent with a start index and message id. As pages scroll, the listener records
 * the shown item in select and refreshes the counter and the visibility icon. Admins get a toggle
 * that posts the opposite of the item's visibility to the presenter. The presenter then calls
 * showSuccess or showError, and showSuccess flips the local flag for the item at select. Tapping a
 * video item opens VideoBigActivity with its URL.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.adapter.MessageBannerAutoAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.PicBean;
import com.peldevia.zheng.util.StatusBarUtils;
import com.peldevia.zheng.util.ToastUtils;
import com.draletec.yutils.SpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class BigBannerActivity extends BaseActivity<BigBannerPresenter> implements IBigBannerView{
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.show_see)
    ImageView showSee;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    /**
     * Items received from the intent extra "data"; each item's visible flag is flipped in place
     * after a successful toggle.
     */
    ArrayList<PicBean> datas;
    private int index = 0;
    /**
     * Position of the item currently on screen, set from scroll callbacks; both the toggle request
     * and showSuccess read it, so the success handler acts on whatever page is shown when the
     * response arrives.
     */
    private int select = 0;
    /**
     * Message id taken from the "id" extra and sent as msgId in every toggle request.
     */
    private String msgId = "";

    @Override
    protected BigBannerPresenter createPresenter() {
        return new BigBannerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.big_image_activity;
    }

    @Override
    protected void initView() {
        msgId = getIntent().getStringExtra("id");
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtils.setColor(BigBannerActivity.this, getResources().getColor(R.color.home_top_big));
        datas = (ArrayList<PicBean>) getIntent().getSerializableExtra("data");
        index =getIntent().getIntExtra("index",0);
        // Until the user scrolls, the toggle acts on the item the gallery was opened at.
        select = index;
        System.out.println(">>> index >>>>"+index);
        MessageBannerAutoAdapter adapter = new MessageBannerAutoAdapter(datas,mContext);
        banner.setAdapter(adapter);
        banner.isAutoLoop(false);
        banner.setCurrentItem(index+1);
        countTv.setText("1/"+datas.size());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                finish();
            }
        });
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,Object> map = new HashMap<>();
                map.put("msgId",msgId);
                // The request asks for the opposite of the current state, so a visible item sends
                // IsVisible false and a hidden one sends true.
                if(datas.get(select).isVisable()){
                    map.put("IsVisible",false);
                }else{
                    map.put("IsVisible",true);
                }
                // Items of type 1 are videos and are identified by their video URL; every other
                // type is identified by its picture URL, both sent under the avatarUrl key.
                if(datas.get(select).getType()==1){
                    map.put("avatarUrl", datas.get(select).getVedio_url());
                }else {
                    map.put("avatarUrl", datas.get(select).getPic_url());
                }
                // The map is serialized to JSON and sent as the raw request body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                presenter.setHidePictureAndVideo(body);
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                System.out.println(">>>> position >>>>"+i);
                // The scroll position indexes datas directly, so page 2 of 5 items gives select 2
                // and the counter "3/5"; the icon is then set from that item's visible flag.
                select = i;
                countTv.setText((i+1)+"/"+datas.size());
                if(datas.get(i).isVisable()){
                    showSee.setBackground(getResources().getDrawable(R.mipmap.admin_do_see));
                }else {
                    showSee.setBackground(getResources().getDrawable(R.mipmap.admin_do_nosee));
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Only video items react to a tap; tapping a picture does nothing here.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if(datas.get(position).getType()==1) {
                    Intent intent = new Intent(mContext, VideoBigActivity.class);
                    intent.putExtra("url", datas.get(position).getVedio_url());
                    startActivity(intent);
                }
            }
        });
        // The hide/show control appears only when the stored role code is exactly "Admin".
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            rightRl.setVisibility(View.VISIBLE);
        } else {
            rightRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showSuccess() {
        // The local flag is flipped only after the server confirms, so the icon keeps showing the
        // previous state if the request fails.
        ToastUtils.show(mContext,"操作成功");
        if(datas.get(select).isVisable()){
            datas.get(select).setVisable(false);
            showSee.setBackground(getResources().getDrawable(R.mipmap.admin_do_nosee));
        }else {
            datas.get(select).setVisable(true);
            showSee.setBackground(getResources().getDrawable(R.mipmap.admin_do_see));
        }
    }

    @Override
    public void showError(String desc) {
        ToastUtils.show(mContext,desc);
    }
}

/*
 * Binds each lecturer entry to a list row: name, sex and intro text, an avatar loaded by Glide,
 * and the certificate and honor lists, each flattened into one string. A label and value pair is
 * hidden when its list is null or empty. The context given to the constructor is the one Glide
 * loads with.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.CurriDetail;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<CurriDetail.LecturerListBean, BaseViewHolder> {
    private boolean mTypeIsCollect = false;
    Context mContext;
    /**
     * The raw data list must hold LecturerListBean elements, since the base adapter hands each one
     * to convert.
     */
    public TeacherAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, CurriDetail.LecturerListBean item) {
        helper.setText(R.id.teacher_name_tv, item.getLecturerName());
        helper.setText(R.id.style_sex, item.getSex());
        helper.setText(R.id.article_desc, item.getIntro());
        // Glide loads the image asynchronously into the row's avatar view, using the stored
        // context.
        Glide
                .with(mContext)
                .load(item.getImg())
                .into((ImageView) helper.getView(R.id.teacher_head_iv));
        // A null list and an empty list are treated the same, and both hide the pair.
        if (item.getCertList() != null && item.getCertList().size() > 0) {
            String certstr = "";
            for (int i = 0; i < item.getCertList().size(); i++) {
                // Names are joined with no separator, so a certificate list of "A" and "B" shows
                // "AB".
                certstr = certstr + item.getCertList().get(i).getName();
            }
            helper.setText(R.id.article_le, ""+certstr);
            // Rows are recycled, so both branches set both views' visibility explicitly. Otherwise
            // a row could keep a pair that an earlier lecturer showed or hid.
            helper.getView(R.id.cert_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.article_le).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cert_tv).setVisibility(View.GONE);
            helper.getView(R.id.article_le).setVisibility(View.GONE);
        }
        if (item.getHonorList() != null && item.getHonorList().size() > 0) {
            String hrstr = "";
            for (int i = 0; i < item.getHonorList().size(); i++) {
                hrstr = hrstr + item.getHonorList().get(i).getName();
            }
            helper.setText(R.id.article_honer, ""+hrstr);
            helper.getView(R.id.honner_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.article_honer).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.honner_tv).setVisibility(View.GONE);
            helper.getView(R.id.article_honer).setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag in mTypeIsCollect.
     */
    public void setType(boolean typeIsCollect){
        mTypeIsCollect=typeIsCollect;
    }
}

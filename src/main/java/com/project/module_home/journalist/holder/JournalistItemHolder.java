/*
 * Binds one journalist record to a list row. The RecyclerView holder gets most of its views
 * through ButterKnife and two through direct lookups, and fillData then copies the record's fields
 * into them. fillData sets the checkbox image from isCheck and hides the checkbox for records
 * already chosen. It then fills the name and signature, picks the sex and flag icons from string
 * codes, and loads the avatar through the shared ImageLoader. When the record has labels, it
 * builds a fresh tag adapter for the flow layout.
 */
package com.project.module_home.journalist.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.CircleImageView;
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.common.view.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.project.module_home.R;
import com.project.module_home.R2;

import java.util.List;

public class JournalistItemHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.rl_content)
    RelativeLayout rlConten;
    @BindView(R2.id.rl_img)
    RelativeLayout rl_img;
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
    /**
     * Not annotated, so the ButterKnife binding leaves it alone; the constructor fills it with
     * findViewById instead.
     */
    TextView tvJournalistSign;
    @BindView(R2.id.ck_select_img)
    public ImageView ckSelect;

    /**
     * Holds one tag view per label; shown only when the record has at least one label.
     */
    private FlowLayout journal_tag_grid;

    private FlowLayoutAdapter<String> flowLayoutAdapter;

    public JournalistItemHolder(View itemView, Activity activity) {
        super(itemView);
        tvJournalistSign = (TextView) itemView.findViewById(R.id.tv_journalist_sign);
        journal_tag_grid = (FlowLayout) itemView.findViewById(R.id.journal_tag_grid);
        // Fills every @BindView field from itemView; the two fields looked up just above are
        // outside this binding.
        ButterKnife.bind(this, itemView);
    }

    public void fillData(JournalistObj journalist, boolean multiselect) {

        if (journalist.isCheck()) {
            ckSelect.setImageResource(R.mipmap.ck_journalist_select_v8);
        } else {
            ckSelect.setImageResource(R.mipmap.ck_journalist_normal_v8);
        }
        if (journalist.isSelect()) {// 如果是已经选择过的，就不显示多选框
            ckSelect.setVisibility(View.GONE);
        } else {
            ckSelect.setVisibility(View.VISIBLE);
        }
        tvJournalistName.setText(journalist.getName());

        // Clearing to an empty string matters because rows are recycled: without it a row would
        // keep the signature of the record it showed before.
        if (!CommonAppUtil.isEmpty(journalist.getSignature())) {
            tvJournalistSign.setText(journalist.getSignature());
        }else {
            tvJournalistSign.setText("");
        }

        // Only the code "1" selects the male icon; any other value, including null, falls to the
        // female icon.
        if ("1".equals(journalist.getSex())) {
            ivJournalistSex.setImageResource(R.mipmap.sex_man);
        } else
            ivJournalistSex.setImageResource(R.mipmap.sex_woman);

        // The first two branches set the same icon, so only null, empty or "1" reach the red icon;
        // e.g. "2" or "3" give info_q_v_v9, while "1" gives info_g_v_red_v9.
        if ("2".equals(journalist.getReporterDisFlag())) {
            ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
        } else if (!CommonAppUtil.isEmpty(journalist.getReporterDisFlag()) && !"1".equals(journalist.getReporterDisFlag())) {
            ivJournalistFlag.setImageResource(R.mipmap.info_q_v_v9);
        } else {
            ivJournalistFlag.setImageResource(R.mipmap.info_g_v_red_v9);
        }

        DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default, 200);
        ImageLoader.getInstance().displayImage(journalist.getImg(), journalistImg, options);

        if (journalist.getLableList() != null && journalist.getLableList().size() > 0) {
            journal_tag_grid.setVisibility(View.VISIBLE);
            List<String> linkList = journalist.getLableList();
            // A new adapter is made on every bind, so the field refers to the latest record's
            // labels; each label is shown as text in an item_tv view, and tapping a tag does
            // nothing.
            flowLayoutAdapter = new FlowLayoutAdapter<String>(linkList) {
                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int pos, String item) {
                    holder.setText(R.id.tv, item);
                }

                @Override
                public int getItemLayoutID(int pos, String item) {
                    return R.layout.item_tv;
                }

                @Override
                public void onItemClick(int pos, String item) {
                }
            };
            journal_tag_grid.setAdapter(flowLayoutAdapter);
        } else {
            journal_tag_grid.setVisibility(View.GONE);
        }
    }

}

/*
 * Row holder on BaseAshItemHolder that finds one image view and, when bound to a non-null News
 * item, sets a click listener on it.
 */
package com.project.module_home.holder;

import android.view.View;
import android.widget.ImageView;

import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.module_home.R;

/**
 * UserSubject: 引用专题新闻的ViewHolder
 */
public class FoodSpecNewsViewHolder extends BaseAshItemHolder {
    // 图片容器
    private ImageView img;

    /**
     * Passes a null DbFunction to the base holder; the image lookup matches the two-argument
     * constructor.
     */
    public FoodSpecNewsViewHolder(View view) {
        super(view, null);
        img = (ImageView) view.findViewById(R.id.rec_txt_2);
    }

    public FoodSpecNewsViewHolder(View view, DbFunction dbFunction) {
        super(view, dbFunction);
        img = (ImageView) view.findViewById(R.id.rec_txt_2);
    }

    /**
     * A null item sets no listener, so a recycled row keeps the one set before.
     */
    @Override
    public void fillData(News data) {
        if (data != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }
}

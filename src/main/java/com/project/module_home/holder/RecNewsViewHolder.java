/*
 * Row holder that only hands the view and optional DbFunction to BaseAshItemHolder.
 */
package com.project.module_home.holder;

import android.view.View;

import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;

public class RecNewsViewHolder extends BaseAshItemHolder {



    public RecNewsViewHolder(View itemView, DbFunction dbFunction) {
        super(itemView, dbFunction);
    }

    public RecNewsViewHolder(View itemView) {
        super(itemView, null);
    }

    /**
     * Binds nothing, so the row keeps whatever its layout shows.
     */
    @Override
    public void fillData(News data) {

    }
}

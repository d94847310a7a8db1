/*
 * Holds a title view and an optional DbFunction for subclasses and colours the title by read
 * state. changeInfoTitleStyle uses only the News click flag, while changeTitleStyle greys clicked
 * items and otherwise asks the database whether the item was viewed. Subclasses must assign mTitle
 * before calling either method.
 */
package com.project.module_home.holder;

import android.view.View;

import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.view.MyTextView;
import com.project.module_home.R;

public abstract class BaseAshItemHolder extends BaseNewsItemHolder {

    public MyTextView mTitle;
    public DbFunction dbFunction;

    public BaseAshItemHolder(View view, DbFunction dbFunction) {
        super(view);
        this.dbFunction = dbFunction;
    }


    public void changeInfoTitleStyle(News news) {
        if (news == null) {
            return;
        }
        if (news.isClick()) {
            mTitle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));

        } else {
            mTitle.setTextColor(context.getResources().getColor(R.color.lgt_black));
        }

    }

    public void changeTitleStyle(News news) {
        if (news == null) {
            return;
        }

        if (news.isClick()) {
            mTitle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            searchNewsFromDb(news);
        }
    }

    /**
     * With no DbFunction the title keeps its current colour; a record matching the content id and
     * type turns it grey, and otherwise it is set to list_item_title_black1.
     */
    private void searchNewsFromDb(News news) {
        if (dbFunction == null) {
            return;
        }
        boolean isViewed = dbFunction.newsIsExist(news.getConentid(), news.getConenttype());
        if (isViewed) {
            mTitle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            if (mTitle != null) {
                mTitle.setTextColor(context.getResources().getColor(R.color.list_item_title_black1));
            }
        }
    }




}

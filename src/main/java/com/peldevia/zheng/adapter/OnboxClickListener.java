package com.peldevia.zheng.adapter;

import com.peldevia.zheng.bean.ToDeptBean;

/** A department tapped in the department lists: isSelect is true when it was selected before the tap. */
public interface OnboxClickListener {

    void onItemClick(ToDeptBean.DepmentListBean dept, boolean isSelect);
}

package com.peldevia.zheng.adapter;

import com.peldevia.zheng.bean.TagDataBean;

/** A tag tapped in the tag lists: isCheck is true when it was selected before the tap. */
public interface OnGridClickListener {

    void onItemClick(TagDataBean.TagBean tag, boolean isCheck);
}

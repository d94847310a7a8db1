package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.TagDataBean;

import java.util.List;

/** The tag screen: the tag groups, the tags set, an error. */
public interface ISetTagView extends BaseView {

    void setTags(List<TagDataBean> tags);

    void showSuccess(String msg);

    void showError(String msg);
}

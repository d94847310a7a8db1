package com.project.module_mine.mine.bean;

/**
 * The workspace buttons whose alias (WorkSpaceBean.buttonAlias) the app treats apart from plain web
 * pages.
 */
public enum WorkSpaceEnum {
    /** 智能编辑: the page saves a draft before it is closed */
    INTELLIGENT_EDIT("intelligentEdit"),
    /** 录视频: opens the recorder instead of a page */
    LIVE_RECORD("liveRecord"),
    /** 齐鲁智云: checks the network before the page opens */
    QI_LU_ZHIYUN("qiluZhiyun");

    private final String code;

    WorkSpaceEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

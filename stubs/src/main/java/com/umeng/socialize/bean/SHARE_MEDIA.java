// Stand-in for Umeng Share (com.umeng.socialize, not served): the share targets the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, COPY_LINK, FAVORITE, HELP_FEEDBACK, TEXT_SIZE
}

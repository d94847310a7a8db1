package com.core.lib_common.share;

/** The entries of the share panel: the platforms and the app's own actions. */
public enum CUSTOM_SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, COPY_LINK, FAVORITE, TEXT_SIZE, HELP_FEEDBACK
}

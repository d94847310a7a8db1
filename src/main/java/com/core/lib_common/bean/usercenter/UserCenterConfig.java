/*
 * Holds the user centre configuration, which here is only invite_repacket: a title, a picture URL
 * and a link URL for an invite item.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * The user centre's configuration.
 */
public class UserCenterConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public InviteRepacket invite_repacket;

    public InviteRepacket getInvite_repacket() {
        return invite_repacket;
    }

    public void setInvite_repacket(InviteRepacket invite_repacket) {
        this.invite_repacket = invite_repacket;
    }

    /**
     * Nested static, so it can be built and serialized on its own. Its three strings are
     * independent, and each may be null.
     */
    public static class InviteRepacket implements Serializable {
        public String title;
        public String pic_url;
        public String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

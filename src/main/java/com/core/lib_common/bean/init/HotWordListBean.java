/*
 * Pairs one hot search word with the URL it leads to. HeaderResource keeps a list of these in
 * hot_word_list.
 */
package com.core.lib_common.bean.init;

import java.io.Serializable;

/**
 * A hot search word.
 */
public class HotWordListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String hot_word;
    public String url;

    public String getHot_word() {
        return hot_word;
    }

    public void setHot_word(String hot_word) {
        this.hot_word = hot_word;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

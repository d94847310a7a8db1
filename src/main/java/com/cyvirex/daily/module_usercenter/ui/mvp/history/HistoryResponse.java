/*
 * Holds a browsing-history answer as data.local_list, entries with only a title; every level is
 * Serializable, so it can travel in an Intent or Bundle.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.history;

import java.io.Serializable;
import java.util.List;

/**
 * 浏览历史: the entries HistoryAdapter lists by their titles.
 */
public class HistoryResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {
        public List<LocalListBean> local_list;

        public static class LocalListBean implements Serializable {
            public String title;
        }
    }
}

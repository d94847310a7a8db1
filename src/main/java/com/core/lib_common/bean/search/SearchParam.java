/*
 * Bundles a search request: the key word plus three int settings for the search type, the sort
 * order and the data size.
 */
package com.core.lib_common.bean.search;

import java.io.Serializable;

/**
 * A search: the words, what to search and the order.
 */
public class SearchParam implements Serializable {

    private static final long serialVersionUID = 1L;

    public String keyWord;
    /**
     * searchType and sortBy are bare int codes with no checked range, and both are 0 by default.
     */
    public int searchType;
    public int sortBy;
    /**
     * Is 0 if never set; nothing here enforces a minimum.
     */
    public int dataSize;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }
}

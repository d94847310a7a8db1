// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): a keyword to complete.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;
    String city;
    Boolean cityLimit = Boolean.FALSE;

    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }
    public SuggestionSearchOption city(String city) { this.city = city; return this; }
    public SuggestionSearchOption citylimit(Boolean cityLimit) { this.cityLimit = cityLimit; return this; }
}

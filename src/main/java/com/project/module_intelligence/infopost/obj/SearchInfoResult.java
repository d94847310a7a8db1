package com.project.module_intelligence.infopost.obj;

import com.project.common.obj.IntellObj;

import java.util.List;

/**
 * One section of the post search results: type 1 tips, 2 questions, 3 shares.
 */
public class SearchInfoResult {
    private int type;
    private List<IntellObj> postList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<IntellObj> getPostList() {
        return postList;
    }

    public void setPostList(List<IntellObj> postList) {
        this.postList = postList;
    }
}

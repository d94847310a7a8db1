/*
 * Collects the four values of a ranking request: channel id, rank type, page size and start, each
 * public with a plain getter and setter. size is an int and start a long, both 0 unless set, and
 * nothing here checks any of them.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * The parameters of a ranking request.
 */
public class RankParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public String channel_id;
    public String rank_type;
    public int size;
    public long start;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getRank_type() {
        return rank_type;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }
}

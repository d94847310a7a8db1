/*
 * App-wide cache of the subscribed and unsubscribed channel lists, reached through a lazily
 * created singleton. getInstance creates the object on its first call and returns that same object
 * afterwards. Both lists start as null, and clearChannelCache returns them to null, so readers
 * must check for null before use.
 */
package com.project.module_home.bean;

import com.project.common.obj.Channel;

import java.util.ArrayList;

/**
 * Description  : IDEA.  定义app缓存中的数据，管理，便于统一维护。
 */

public class MyChannelCache {
    /**
     * This field is public, so other code can replace it or set it to null. If it is null, the
     * next getInstance call creates a fresh cache with empty state.
     */
    public static MyChannelCache instance;

    public static MyChannelCache getInstance() {
        if (instance == null) {
            instance = new MyChannelCache();
        }
        return instance;
    }

    /**
     * 已经订阅的栏目列表
     */
    private ArrayList<Channel> haschannellist;
    /** 未订阅的栏目列表 */
    private ArrayList<Channel> nochannellist;
    /**
     * 本次首次加载的标记
     */
    private boolean isFirstLoadThisTurn;

    public ArrayList<Channel> getHaschannellist() {
        return haschannellist;
    }

    public void setHaschannellist(ArrayList<Channel> haschannellist) {
        this.haschannellist = haschannellist;
    }

    public ArrayList<Channel> getNochannellist() {
        return nochannellist;
    }

    public void setNochannellist(ArrayList<Channel> nochannellist) {
        this.nochannellist = nochannellist;
    }


    /**
     * 清空缓存的栏目信息
     */
    public void clearChannelCache() {
        // After this call, both getters return null until the lists are set again.
        setHaschannellist(null);
        setNochannellist(null);
    }

    /**
     * The constructor is public, so any object made with new is separate from the one getInstance
     * returns.
     */
    public MyChannelCache() {
        setHaschannellist(null);
        setNochannellist(null);
        isFirstLoadThisTurn = true;
    }
}

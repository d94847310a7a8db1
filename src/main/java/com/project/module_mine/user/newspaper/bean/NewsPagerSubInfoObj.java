package com.project.module_mine.user.newspaper.bean;

import java.util.ArrayList;

/**
 * One page of a newspaper: its image and the article areas on it.
 */
public class NewsPagerSubInfoObj {

    private String img;
    private ArrayList<BlockObj> blocklist;

    public String getImg() {
        return img;
    }

    public ArrayList<BlockObj> getBlocklist() {
        return blocklist;
    }

    @Override
    public String toString() {
        return "NewsPagerSubInfoObj{img='" + img + "', blocklist=" + (blocklist == null ? 0 : blocklist.size()) + "}";
    }
}

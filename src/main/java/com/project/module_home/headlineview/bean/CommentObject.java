/*
 * Holds one comment taken from a JSON comment list: author, text, publish time, counts, and flags
 * for like and check state. parseArray reads a response object and, only when its "rc" field is 0,
 * walks data.commentlist and hands each element to parse. parse maps an element onto the fields
 * through GsonTools, then splits the raw chat_content at its first newline into chatName and
 * chatContent. The two multi-argument constructors fill the same display fields directly and leave
 * chat_content unset.
 */
package com.project.module_home.headlineview.bean;

import com.project.common.utils.GsonTools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentObject extends ObjBaseState {

    /**
     * Raw text as delivered in the JSON; parse derives chatName and chatContent from it and never
     * changes it.
     */
    private String chat_content;
    private String commentid;
    private String headimg;
    private String username;
    private String content;
    private String publishtime;
    private int commentcount;
    private String praisecount;
    /**
     * Starts false and changes only through setIsZan.
     */
    private boolean isZan = false;
    private boolean isCheck;

    /**
     * These two fields are filled by parse only when chat_content holds a newline with text after
     * it; otherwise they stay null unless a constructor or setter sets them.
     */
    private String chatName;
    private String chatContent;

    private String timestr;

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public CommentObject() {

    }

    public CommentObject(String headimg, String username, String content, String publishtime,
                         int commentcount, String praisecount) {
        this.headimg = headimg;
        this.username = username;
        this.content = content;
        this.publishtime = publishtime;
        this.commentcount = commentcount;
        this.praisecount = praisecount;
    }

    public CommentObject(String headimg, String username, String content, String publishtime,
                         int commentcount, String praisecount, String chatName, String chatContent) {
        this.headimg = headimg;
        this.username = username;
        this.content = content;
        this.publishtime = publishtime;
        this.commentcount = commentcount;
        this.praisecount = praisecount;
        this.chatName = chatName;
        this.chatContent = chatContent;
    }

    /**
     * Returns null when json is null; otherwise returns the Gson-built object, split or not.
     */
    public static CommentObject parse(JSONObject json) {
        CommentObject obj = null;
        if (json != null) {
            obj = GsonTools.changeGsonToBean(json.toString(), CommentObject.class);

            String chatContent = obj.getChat_content();
            // The literal text "null" is treated like an empty value, so no split is attempted.
            if (chatContent != null && !chatContent.equals("") && !chatContent.equals("null")) {
                String[] aa = chatContent.split("\n");
                // split drops trailing empty strings, so "Tom\n" gives one element and is skipped,
                // while "\nhi" gives two and sets an empty chatName.
                if (aa != null && aa.length >= 2) {
                    obj.setChatName(aa[0]);
                    // Takes everything after the first newline rather than aa[1], so
                    // "Tom\nhello\nworld" gives chatName "Tom" and chatContent "hello\nworld",
                    // keeping the later line breaks.
                    obj.setChatContent(chatContent.substring(chatContent.indexOf("\n") + 1, chatContent.length()));
                }
            }
        }
        return obj;
    }

    /**
     * Returns an empty list for any rc other than 0.
     */
    public static ArrayList<CommentObject> parseArray(JSONObject json) {
        ArrayList<CommentObject> list = new ArrayList<CommentObject>();
        JSONArray arraySub = null;
        try {

            if (json.getInt("rc") == 0) {
                // A missing "data" or "commentlist" key throws JSONException, which is caught
                // below.
                arraySub = json.getJSONObject("data").getJSONArray("commentlist");
                if (arraySub != null) {
                    list = new ArrayList<CommentObject>();
                    for (int i = 0; i < arraySub.length(); i++) {
                        // If an element fails mid-loop, the elements added before it are still
                        // returned.
                        list.add(CommentObject.parse(arraySub.getJSONObject(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;

    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setIsZan(boolean isZan) {
        this.isZan = isZan;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getChat_content() {
        return chat_content;
    }

    public void setChat_content(String chat_content) {
        this.chat_content = chat_content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    private String is_opt;

    public String getIs_opt() {
        return is_opt;
    }

    public void setIs_opt(String is_opt) {
        this.is_opt = is_opt;
    }
}

/*
 * Holds one user's profile as the back office returns it: a numeric id, name, post, two phone
 * fields, email and address. It has only getters and setters.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A back office user.
 */
public class User implements Serializable {

    /**
     * An int id, unlike the String ids of other beans. It reads 0 when the answer leaves it out.
     */
    private int id;
    private String userName;
    private String post;
    /**
     * A separate field from `mobilePhone`, so a user can have both numbers or just one.
     */
    private String contactNO;
    private String mobilePhone;
    private String email;
    /**
     * All text fields stay null when missing, so views must tolerate null.
     */
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getContactNO() {
        return contactNO;
    }

    public void setContactNO(String contactNO) {
        this.contactNO = contactNO;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

/*
 * Holds a user shown with a comment: id, name, picture address and account id. Constructors set
 * all four, and setters can change them later.
 */
package com.project.common.obj;

/**
 * A user as a comment line shows one: id, name, picture and account id.
 */
public class User {

    private String id;
    private String name;
    private String headUrl;
    private String userId;

    /**
     * Delegates with an empty userId, so getUserId returns "" rather than null for users built
     * this way.
     */
    public User(String id, String name, String headUrl) {
        this(id, name, headUrl, "");
    }

    public User(String id, String name, String headUrl, String userId) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

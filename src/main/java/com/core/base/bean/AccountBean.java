/*
 * Serializable value object for one user account, with string fields for identity, contact,
 * referral, education, work and privilege details and int fields for coded attributes and counts.
 * Every field is private and reached only through a plain getter and setter pair, with no
 * validation, copying or derived values, so an instance holds exactly what was last set.
 */
package com.core.base.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written by Java object serialization; every field is
 * a String or int, so each one can be serialized.
 */
public class AccountBean implements Serializable {

    /**
     * Java serialization compares this id when reading, so keeping it lets data written before a
     * compatible field change still load, while changing it makes older serialized accounts fail
     * to deserialize.
     */
    private static final long serialVersionUID = 6954140566018572261L;

    /**
     * The identifier is a String, not a number, so any id text is stored unchanged; field names
     * keep their underscored spelling, which a reflection-based mapper with default naming would
     * use as keys.
     */
    private String id;
    /**
     * 昵称
     */
    private String nick_name;

    /**
     * 用户名
     */
    private String account_name;
    /**
     * 头像图片
     */
    private String image_url;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 邀请码
     */
    private String ref_code;

    /**
     * 被邀请人邀请码
     */
    private String ref_user_code;

    /**
     * 邀请人用户ID
     */
    private String ref_user_uid;

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 座机号码
     */
    private String phone_number;
    /**
     * 性别
     */
    private int sex;

    /**
     * 政治面貌
     */
    private int political_outlook;

    /**
     * 学历
     */
    private int school_record;

    /**
     * 毕业院校
     */
    private String university;

    /**
     * 工作公司
     */
    private String company;

    /**
     * 工作行业
     */
    private int industry;

    /**
     * 收货地址
     */
    private String delivery_address;

    /**
     * 邀请人数
     */
    private int invitation_number;
    /**
     * 总分数
     */

    private int total_score;

    /**
     * 特权id
     */

    private String privilege_ids;
    /**
     * 特权名称
     */

    private String privilege_names;


    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRef_code() {
        return ref_code;
    }

    public String getRef_user_code() {
        return ref_user_code;
    }

    public String getRef_user_uid() {
        return ref_user_uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone_number() {
        return phone_number;
    }

    /**
     * Int fields such as this one start at 0, so a fresh or partly filled account reports 0 here
     * rather than a missing value.
     */
    public int getSex() {
        return sex;
    }

    public int getPolitical_outlook() {
        return political_outlook;
    }

    public int getSchool_record() {
        return school_record;
    }

    public String getUniversity() {
        return university;
    }

    public String getCompany() {
        return company;
    }

    public int getIndustry() {
        return industry;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public int getInvitation_number() {
        return invitation_number;
    }

    /**
     * Stored as given; nothing here recomputes it from other counts such as invitation_number.
     */
    public int getTotal_score() {
        return total_score;
    }

    /**
     * Both privilege fields are single strings, not lists, and this class does no splitting of
     * them into separate ids or names.
     */
    public String getPrivilege_ids() {
        return privilege_ids;
    }

    public String getPrivilege_names() {
        return privilege_names;
    }

    /**
     * Setters store the reference as passed, so null is accepted and later returned by the
     * matching getter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public void setRef_user_code(String ref_user_code) {
        this.ref_user_code = ref_user_code;
    }

    public void setRef_user_uid(String ref_user_uid) {
        this.ref_user_uid = ref_user_uid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPolitical_outlook(int political_outlook) {
        this.political_outlook = political_outlook;
    }

    public void setSchool_record(int school_record) {
        this.school_record = school_record;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setInvitation_number(int invitation_number) {
        this.invitation_number = invitation_number;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public void setPrivilege_ids(String privilege_ids) {
        this.privilege_ids = privilege_ids;
    }

    /**
     * Nothing here checks that privilege_names and privilege_ids correspond to each other.
     */
    public void setPrivilege_names(String privilege_names) {
        this.privilege_names = privilege_names;
    }
}

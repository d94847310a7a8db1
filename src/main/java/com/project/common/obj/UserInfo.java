package com.project.common.obj;

import com.project.common.utils.CommonAppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	private String token;
	private String headpic;
	private String nickname;
	private String mobile;
	/**
	 * userid and passCode start as empty strings and userKinds as "0". These values remain when
	 * a parser does not reach their keys.
	 */
	private String userid = "";
	private String passCode = "";
	private String loginFlag;//是否询问完善
	private String userKinds = "0";//用户类型 1 市民 2 志愿者 3 记者


	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassCode() {
		return passCode;
	}

	public void setPassCode(String passCode) {
		this.passCode = passCode;
	}

	public String getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}


	public String getUserKinds() {
		return userKinds;
	}

	public void setUserKinds(String userKinds) {
		this.userKinds = userKinds;
	}


	/**
	 * Fills a UserInfo from the "data" object. A missing "data" or a missing required key is
	 * caught and printed, and null is returned.
	 */
	public static UserInfo parse(JSONObject obj) {
		UserInfo info = new UserInfo();
		try {

			JSONObject object = obj.getJSONObject("data");
			// The token is the only value passed through CommonAppUtil.desDecodeBody; every other
			// field is stored as received.
			info.setToken(CommonAppUtil.desDecodeBody(object.getString("token")));

			info.setHeadpic(object.getString("headpic"));
			info.setNickname(object.getString("nickname"));

			// Only mobile, passCode and loginFlag are optional here. Any other absent key throws,
			// and parse then returns null.
			info.setMobile(object.has("mobile") ? object.getString("mobile") : "");
			info.setUserid(object.getString("userid"));
			info.setPassCode(object.has("passCode") ? object.getString("passCode") : "");
			info.setUserKinds(object.getString("userKinds"));
			// An absent loginFlag becomes "1".
			info.setLoginFlag(object.has("loginFlag") ? object.getString("loginFlag") : "1");

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return info;
	}

	/**
	 * The fields below are filled only by parse1.
	 */
	private String name;
	private String headImg;
	private String backImg;
	private String sex;
	private String community;
	private String company;
	private String regCode;
	private String userType;
	private String volunteerFlag;
	private String vipStatus;
	private String reporterFlag;
	private String address;
	private String wxNickName;
	private String wxFlag;//是否绑定微信



	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getRegCode() {
		return regCode;
	}

	public void setRegCode(String regCode) {
		this.regCode = regCode;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getVolunteerFlag() {
		return volunteerFlag;
	}

	public void setVolunteerFlag(String volunteerFlag) {
		this.volunteerFlag = volunteerFlag;
	}

	public String getBackImg() {
		return backImg;
	}

	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}


	/**
	 * Reads the profile shape of the "data" object. Some keys are also copied into the fields
	 * parse fills (name into nickname, headImg into headpic, userType into userKinds), so those
	 * getters work for either parser. token is never set here. Errors are caught and printed,
	 * and the partly filled object is still returned.
	 */
	public static UserInfo parse1(JSONObject obj) {
		UserInfo info = new UserInfo();
		try {

			JSONObject object = obj.getJSONObject("data");
			info.setName(object.getString("name"));
			info.setNickname(object.getString("name"));
			// Only mobile, community, company, regCode and backImg fall back to "" when absent;
			// the first other missing key ends parsing.
			info.setMobile(object.has("mobile") ? object.getString("mobile") : "");
			info.setHeadImg(object.getString("headImg"));
			info.setHeadpic(object.getString("headImg"));

			info.setSex(object.getString("sex"));
			info.setCommunity(object.has("community") ? object.getString("community") : "");
			info.setCompany(object.has("company") ? object.getString("company") : "");
			info.setRegCode(object.has("regCode") ? object.getString("regCode") : "");
			info.setUserType(object.getString("userType"));
			info.setUserKinds(object.getString("userType"));

			info.setVolunteerFlag(object.getString("volunteerFlag"));
			info.setBackImg(object.has("backImg") ? object.getString("backImg") : "");

			info.setVipStatus(object.getString("vipStatus"));
			info.setReporterFlag(object.getString("reporterFlag"));

			info.setAddress(object.getString("address"));
			info.setWxNickName(object.getString("wxNickName"));
			info.setWxFlag(object.getString("wxFlag"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	public String getVipStatus() {
		return vipStatus;
	}
	public void setVipStatus(String vipStatus) {
		this.vipStatus = vipStatus;
	}

	public String getReporterFlag() {
		return reporterFlag;
	}

	public void setReporterFlag(String reporterFlag) {
		this.reporterFlag = reporterFlag;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWxNickName() {
		return wxNickName;
	}

	public void setWxNickName(String wxNickName) {
		this.wxNickName = wxNickName;
	}

	public String getWxFlag() {
		return wxFlag;
	}

	public void setWxFlag(String wxFlag) {
		this.wxFlag = wxFlag;
	}

}

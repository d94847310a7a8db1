/*
 * Holds a user's sign-in state as strings: flags, day counts, score, total credits, a goods list
 * and a lottery link. Every string field except lotteryUrl starts empty rather than null, and
 * goodsList starts as an empty list. Getters therefore return non-null values until a setter
 * stores null. Accessor names use underscores while the fields use camelCase.
 */
package com.project.module_mine.mine.obj;

import com.project.common.obj.GoodsObj;
import com.project.common.utils.CommonAppUtil;

import java.util.ArrayList;
import java.util.List;

public class SignDetailObj {

	String giftFlag = "";
	String giftDays = "";
	String todayFlag = "";
	String signinContinueDays = "";
	String signinDays = "";
	String signinFlag = "";
	String signinScore = "";
	String lotteryFlag = "";
	List<GoodsObj> goodsList = new ArrayList<>();
	String totalCredits = "";
	/**
	 * Unlike the other strings this has no default, so getLotteryUrl returns null until it is set.
	 */
	String lotteryUrl ;

	public String getLotteryUrl() {
		return lotteryUrl;
	}

	public void setLotteryUrl(String lotteryUrl) {
		this.lotteryUrl = lotteryUrl;
	}

	public String getTotalCredits() {
		return totalCredits;
	}

	public void setTotalCredits(String totalCredits) {
		this.totalCredits = totalCredits;
	}



	public String getLotteryFlag() {
		return lotteryFlag;
	}

	public void setLotteryFlag(String lotteryFlag) {
		this.lotteryFlag = lotteryFlag;
	}

	public String getSignin_score() {
		return signinScore;
	}

	public void setSignin_score(String signinScore) {
		this.signinScore = signinScore;
	}

	public String getSignin_flag() {
		return signinFlag;
	}

	public void setSignin_flag(String signinFlag) {
		this.signinFlag = signinFlag;
	}

	public String getGift_days() {
		return giftDays;
	}

	public void setGift_days(String giftDays) {
		this.giftDays = giftDays;
	}

	public String getSignin_days() {
		return signinDays;
	}

	public void setSignin_days(String signinDays) {
		this.signinDays = signinDays;
	}

	/**
	 * Returns "0" when the stored value is empty or fails the numeric check, so callers can parse
	 * the result as a number; for example an empty string gives "0". Only this getter normalises
	 * its value; the other day counts come back as stored.
	 */
	public String getSignin_continue_days() {
		if (CommonAppUtil.isEmpty(signinContinueDays))
			return "0";
		if (!CommonAppUtil.isNumeric(signinContinueDays))
			return "0";
		return signinContinueDays;
	}

	public void setSignin_continue_days(String signinContinueDays) {
		this.signinContinueDays = signinContinueDays;
	}

	public List<GoodsObj> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsObj> goodsList) {
		this.goodsList = goodsList;
	}

	public String getToday_flag() {
		return todayFlag;
	}

	public void setToday_flag(String todayFlag) {
		this.todayFlag = todayFlag;
	}

	public String getGiftFlag() {
		return giftFlag;
	}

	public void setGiftFlag(String giftFlag) {
		this.giftFlag = giftFlag;
	}
}

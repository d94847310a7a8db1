/*
 * Holds a user's credit totals as strings, split by task category, plus a goods list. Every field
 * starts as an empty string or an empty list, so getters return non-null values until a setter
 * stores null.
 */
package com.project.module_mine.mine.obj;

import com.project.common.obj.GoodsObj;

import java.util.ArrayList;
import java.util.List;

public class UserCreditsObj {

	String user_credits = "";
	String novice_task_credits = "";
	String daily_task_credits = "";
	String special_task_credit = "";
	String level_task_credit = "";
	List<GoodsObj> goodsList = new ArrayList<>();

	public String getUser_credits() {
		return user_credits;
	}

	public void setUser_credits(String user_credits) {
		this.user_credits = user_credits;
	}

	/**
	 * The accessor pair is named New_task_credits but reads and writes novice_task_credits, so
	 * code using these names gets that field.
	 */
	public String getNew_task_credits() {
		return novice_task_credits;
	}

	public void setNew_task_credits(String new_task_credits) {
		this.novice_task_credits = new_task_credits;
	}

	public String getDaily_task_credits() {
		return daily_task_credits;
	}

	public void setDaily_task_credits(String daily_task_credits) {
		this.daily_task_credits = daily_task_credits;
	}

	public String getSpecial_task_credit() {
		return special_task_credit;
	}

	public void setSpecial_task_credit(String special_task_credit) {
		this.special_task_credit = special_task_credit;
	}

	public String getLevel_task_credit() {
		return level_task_credit;
	}

	public void setLevel_task_credit(String level_task_credit) {
		this.level_task_credit = level_task_credit;
	}

	public List<GoodsObj> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsObj> goodsList) {
		this.goodsList = goodsList;
	}
}

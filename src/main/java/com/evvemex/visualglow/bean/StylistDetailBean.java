/*
 * Holds a stylist's detail data as plain fields with getters and setters and no logic of its own.
 * As the class comment says, it is filled from JSON, so the field names keep the snake_case keys
 * of that data. Two lists travel with their own counters: hair sits beside hair_page,
 * hair_total_page and hair_total_num, and active sits beside active_page, active_total_page and
 * active_total_num. The type keeps no rule between a list and its counters.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * 名称：美发师详情的模型类<br>
 * 描述：用来解析美发师详情的json<br>
 */

public class StylistDetailBean extends BaseBean {

	private int claim_num;
	private int focus_num;
	private int hair_total_page;
	private int hair_total_num;
	private int active_total_page;
	private int active_total_num;
	/**
	 * is_focus is an int rather than a boolean, and nothing in this class gives meaning to its
	 * values, so callers must compare numbers.
	 */
	private int is_focus;
	private int active_page;
	private int hair_page;
	/**
	 * The stylist's own profile reuses UserBean, the same type DatabaseManager stores for the
	 * logged-in user.
	 */
	private UserBean userinfo;
	private int wear_num;
	private int praise_num;
	/**
	 * Both lists stay null until a setter runs or parsing fills them, and nothing here swaps in an
	 * empty list, so callers must check for null.
	 */
	private List<HairInfoBean> hair;
	private List<DynamicBean> active;

	public int getClaim_num() {
		return claim_num;
	}

	public void setClaim_num(int claim_num) {
		this.claim_num = claim_num;
	}

	public int getWear_num() {
		return wear_num;
	}

	public void setWear_num(int wear_num) {
		this.wear_num = wear_num;
	}

	public UserBean getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserBean userinfo) {
		this.userinfo = userinfo;
	}

	public int getPraise_num() {
		return praise_num;
	}

	public void setPraise_num(int praise_num) {
		this.praise_num = praise_num;
	}

	public int getFocus_num() {
		return focus_num;
	}

	public void setFocus_num(int focus_num) {
		this.focus_num = focus_num;
	}

	public int getIs_focus() {
		return is_focus;
	}

	public void setIs_focus(int is_focus) {
		this.is_focus = is_focus;
	}

	public List<DynamicBean> getActive() {
		return active;
	}

	public void setActive(List<DynamicBean> active) {
		this.active = active;
	}

	public int getActive_total_num() {
		return active_total_num;
	}

	public void setActive_total_num(int active_total_num) {
		this.active_total_num = active_total_num;
	}

	public int getActive_total_page() {
		return active_total_page;
	}

	public void setActive_total_page(int active_total_page) {
		this.active_total_page = active_total_page;
	}

	public int getActive_page() {
		return active_page;
	}

	public void setActive_page(int active_page) {
		this.active_page = active_page;
	}

	public List<HairInfoBean> getHair() {
		return hair;
	}

	public void setHair(List<HairInfoBean> hair) {
		this.hair = hair;
	}

	public int getHair_total_num() {
		return hair_total_num;
	}

	public void setHair_total_num(int hair_total_num) {
		this.hair_total_num = hair_total_num;
	}

	public int getHair_total_page() {
		return hair_total_page;
	}

	public void setHair_total_page(int hair_total_page) {
		this.hair_total_page = hair_total_page;
	}

	public int getHair_page() {
		return hair_page;
	}

	public void setHair_page(int hair_page) {
		this.hair_page = hair_page;
	}
}

/*
 * Holds the personal home page data as plain fields: a UserBean, a list of UShowBean entries and
 * three int flags. Each field has a getter and a setter with no checks.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * 名称：个人中心的模型<br>
 */

public class UserHomeBean extends BaseBean{

	/**
	 * is_card, is_focus and is_show are ints rather than booleans, and ushow_list stays null until
	 * it is set.
	 */
	private int is_card;
	private int is_focus;
	private UserBean userinfo;
	private int is_show;
	private List<UShowBean> ushow_list;

	public int getIs_card() {
		return is_card;
	}

	public void setIs_card(int is_card) {
		this.is_card = is_card;
	}

	public int getIs_focus() {
		return is_focus;
	}

	public void setIs_focus(int is_focus) {
		this.is_focus = is_focus;
	}

	public UserBean getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserBean userinfo) {
		this.userinfo = userinfo;
	}

	public List<UShowBean> getUshow_list() {
		return ushow_list;
	}

	public void setUshow_list(List<UShowBean> ushow_list) {
		this.ushow_list = ushow_list;
	}

	public int getIs_show() {
		return is_show;
	}

	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
}

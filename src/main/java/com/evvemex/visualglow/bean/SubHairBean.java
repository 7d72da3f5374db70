/*
 * Carries one picture entry as six String fields with plain getters and setters, named in the same
 * snake_case style as the other beans.
 */
package com.evvemex.visualglow.bean;

/**
 * 名称：配图模型类<br>
 */

public class SubHairBean extends BaseBean{
	private String position;
	/**
	 * is_selfie is stored as text rather than a boolean, so any check must compare strings, and
	 * this class fixes no accepted values.
	 */
	private String is_selfie;//是否为自拍
	/**
	 * hb_pic, fz_pic and real_pic are three separate picture fields, each set and read on its own,
	 * and nothing here links them.
	 */
	private String hb_pic;
	private String fz_pic;
	private String real_pic;
	private String real_name;

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getIs_selfie() {
		return is_selfie;
	}

	public void setIs_selfie(String is_selfie) {
		this.is_selfie = is_selfie;
	}

	public String getHb_pic() {
		return hb_pic;
	}

	public void setHb_pic(String hb_pic) {
		this.hb_pic = hb_pic;
	}

	public String getFz_pic() {
		return fz_pic;
	}

	public void setFz_pic(String fz_pic) {
		this.fz_pic = fz_pic;
	}

	public String getReal_pic() {
		return real_pic;
	}

	public void setReal_pic(String real_pic) {
		this.real_pic = real_pic;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
}

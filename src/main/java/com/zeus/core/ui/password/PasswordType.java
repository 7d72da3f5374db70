package com.zeus.core.ui.password;

/**
 * This selects the input mode passed to setPasswordType.
 */
public enum PasswordType {
	/**
	 * 数字
	 */
	NUMBER,
	/**
	 * 文本
	 */
	TEXT,
	/**
	 * 文本可见
	 */
	TEXTVISIBLE,
	/**
	 * Web文本
	 */
	TEXTWEB

}

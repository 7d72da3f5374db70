/*
 * Package-private contract for password input views: input type, reading, setting and clearing
 * text, visibility toggling, and change listening.
 */
package com.zeus.core.ui.password;

interface PasswordLisener {
    void setPasswordType(PasswordType type);

    //获取密码,调用此方法,判断是否输入密码
    String getPassWord();

    //设置密码
    void setPassword(String password);

    //监听密码变化,可选
    void setOnPasswordChangedListener(PasswordView.OnPasswordChangedListener listener);

    //切换显示或者隐藏
    void togglePasswordVisibility();

    //设置输入密码显示或者隐藏
    void setPasswordVisibility(boolean visibility);

    //清除输入
    void clearPassword();
}

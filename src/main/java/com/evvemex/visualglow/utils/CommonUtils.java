/*
 * Static checks and conversions for user input: phone numbers, login credentials, verification
 * codes and passwords are validated by pattern or length, and gender values are mapped between
 * display text, Weibo letters and numeric codes. No state is kept; checkLogin is built from
 * checkPhoneNum and the one-argument checkPwd.
 */
package com.evvemex.visualglow.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
       /**
     * 校验手机号码
     *
     * @param cellphone
     * @return
     */
    public static boolean checkPhoneNum(String cellphone) {
        // Null and "" both fail here, so the matcher never receives null.
        if (TextUtils.isEmpty(cellphone)) {
            return false;
        } else {
            // Exactly 11 digits starting with 1: "13800000000" passes, while a 10-digit string or
            // one with a "+86" prefix fails.
            Pattern p = Pattern.compile("^1[0-9]{10}$");
            Matcher m = p.matcher(cellphone);
            return m.matches();
        }
    }

    /**
     * 校验登录
     *
     * @param mobile
     * @param pwd
     * @return
     */
    public static boolean checkLogin(String mobile, String pwd) {
        // Short-circuit: checkPwd is not called when the phone number is rejected.
        return checkPhoneNum(mobile) && checkPwd(pwd) ? true : false;
    }

    /**
     * 校验验证码
     */
    public static boolean checkVerifyCode(String verifyCode) {
        // Only the length is checked, so "ab12" passes just like "1234".
        return !TextUtils.isEmpty(verifyCode) && (verifyCode.length() == 4||verifyCode.length()==6) ? true : false;
    }

    /**
     * 校验密码(短密码)
     */
    public static boolean checkPwd(String pwd) {
        // Length above 5 means at least six characters: "12345" fails, "123456" passes.
        return !TextUtils.isEmpty(pwd) && pwd.length() > 5 ? true : false;
    }

    /**
     * 校验密码(注意短密码)
     */
    public static boolean checkPwd(String pwd, String pwdAgin) {
        // Since both strings must be equal, checking the length of pwd alone covers pwdAgin too.
        return !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdAgin) && TextUtils.equals(pwd, pwdAgin) && pwd.length() > 5 ? true : false;
    }

    /**
     * Any value other than "男" or "女", including "1" or null, comes back unchanged; toGender maps
     * the codes back.
     */
    public static String parseGender(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            if ("男".equals(gender)) {
                gender = "1";
            } else if ("女".equals(gender)) {
                gender = "2";
            }
        }
        return gender;
    }

    public static String toGender(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            if ("1".equals(gender)) {
                gender = "男";
            } else if ("2".equals(gender)) {
                gender = "女";
            }
        }
        return gender;
    }

    /**
     * weibo性别数据,中立性别为"0"
     * @param gender
     * @return
     */
    public static String parseWbGender(String gender) {
        // Unlike parseGender, any other non-empty value becomes "0"; null and "" are returned as
        // given.
        if (!TextUtils.isEmpty(gender)) {
            if ("m".equals(gender)) {
                gender =  "1";
            } else if ("f".equals(gender)) {
                gender =  "2";
            } else
                gender = "0";
        }
        return gender;
    }

    /**
     * 毫秒转为分钟
     */
    public static int millis2Minute(long period) {
        // Integer division truncates: 119999 ms gives 1 minute.
        return (int) (period / 1000 / 60);
    }
}

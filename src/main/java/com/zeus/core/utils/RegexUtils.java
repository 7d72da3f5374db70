/*
 * Checks only the shape of a phone number: 1 followed by ten more digits and nothing else. Null
 * never matches.
 */
package com.zeus.core.utils;

import java.util.regex.Pattern;

/**
 * Description:正则校验
 */
public class RegexUtils {

    /**
     * 简单手机号：1开头的11位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}

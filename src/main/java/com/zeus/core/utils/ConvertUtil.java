/*
 * Formats numbers for display: dp to pixels, counts in units of 万, money with ¥, two-decimal and
 * rounded values, comma-separated lists and weekday names. trim is shared by the count and money
 * formats to drop trailing zeros.
 */
package com.zeus.core.utils;

import android.text.TextUtils;

import com.zeus.core.Zeus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Description:数值、金额、日期的显示转换
 */
public class ConvertUtil {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static int dp2px(float dp) {
        return (int) (dp * Zeus.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 计数显示：一万以上显示为x.x万
     */
    public static String getNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // 12345 gives 1.2345, printed as "1.2", so the result is "1.2万". 20000 prints as "2.0",
        // which trim turns into "2万".
        return trim(String.format(Locale.CHINA, "%.1f", number / 10000f)) + "万";
    }

    /**
     * 金额，去掉多余的0，如¥120、¥12.5
     */
    public static String getMoney(float money) {
        return "¥" + trim(get2digits(money));
    }

    /**
     * 保留两位小数的金额，如¥12.50
     */
    public static String get2digitsMoney(float money) {
        return "¥" + get2digits(money);
    }

    public static String get2digits(float value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    public static String getInteger(float value) {
        return String.valueOf(Math.round(value));
    }

    /**
     * 逗号分隔的字符串转列表
     */
    public static List<String> getList(String value) {
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        // split drops trailing empty strings, so "a,b," gives [a, b]. The copy makes the list
        // growable.
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /**
     * Calendar.DAY_OF_WEEK（1为周日）转中文
     */
    public static String getWeek(int week) {
        // Adding 7 keeps the index in range for 0: 1 maps to 周日, 7 to 周六 and 0 to 周六.
        return WEEKS[(week - 1 + 7) % 7];
    }

    private static String trim(String number) {
        if (number.contains(".")) {
            // "12.50" becomes "12.5" and "120.00" becomes "120". A number without a point keeps
            // its zeros, as in "100".
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}

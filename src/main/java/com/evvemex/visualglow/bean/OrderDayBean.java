/*
 * Holds one day's order data: a Date, int week, month and day, and a list of OrderHourBean. Three
 * getters return formatted strings instead of the stored int or Date, so those getter and setter
 * pairs have different types.
 */
package com.evvemex.visualglow.bean;

import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.DateHelper;

import java.util.Date;
import java.util.List;

public class OrderDayBean extends BaseBean {

    private int week;
    private Date date;
    private int month;
    private int day;
    private List<OrderHourBean> hours;

    /**
     * Treats month as zero-based, adds one and appends "月 " with a trailing space: month 0 gives
     * "1月 " and month 11 gives "12月 ".
     */
    public String getMonth() {
        StringBuilder sb=new StringBuilder();
        sb.append(month + 1).append("月 ");
        return sb.toString();
    }

    public String getDate() {
        return DateHelper.toDateString(date);
    }

    public String getChineseDate(){
        return DateHelper.toChineseDate(date);
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getWeek() {
        return ConvertUtil.getWeek(week);
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public List<OrderHourBean> getHours() {
        return hours;
    }

    public void setHours(List<OrderHourBean> hours) {
        this.hours = hours;
    }

}

/*
 * Shows a seven-day strip and twelve hourly slots, 9 to 20, for booking a time at a shop, and
 * reports the chosen day and hour to a listener. bindData fetches the shop's reservation counts,
 * and on success showShopOrderTime builds one OrderDayBean per day from the server's date, each
 * with an enabled flag per hour, then selects the first day. chooseDay restyles the day buttons
 * and passes that day's hours to updateHour, which enables or disables the hour buttons and clears
 * any check. Checking an hour in one of three radio groups clears the other two and forwards the
 * hour. initWidget must run before data arrives, because it builds the lookup arrays the later
 * steps index.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.OrderDayBean;
import com.evvemex.visualglow.bean.OrderHourBean;
import com.evvemex.visualglow.bean.ReserveBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.logger.Logger;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.utils.DateHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderTimeWidget extends BaseWidget implements RadioGroup.OnCheckedChangeListener {

    /**
     * Matches the length of days and weeks; every day loop indexes both arrays up to this count.
     */
    private static final int DAY_COUNT = 7;
    @Bind(R.id.rg_am)
    protected RadioGroup mRgAm;
    @Bind(R.id.rg_pm_frist)
    protected RadioGroup mRgPmFrist;
    @Bind(R.id.rg_pm_second)
    protected RadioGroup mRgPmSecond;
    @Bind(R.id.btn_day1)
    protected Button mBtnDay1;
    @Bind(R.id.btn_day2)
    protected Button mBtnDay2;
    @Bind(R.id.btn_day3)
    protected Button mBtnDay3;
    @Bind(R.id.btn_day4)
    protected Button mBtnDay4;
    @Bind(R.id.btn_day5)
    protected Button mBtnDay5;
    @Bind(R.id.btn_day6)
    protected Button mBtnDay6;
    @Bind(R.id.btn_day7)
    protected Button mBtnDay7;
    @Bind(R.id.tv_day1)
    protected TextView mTvWeek1;
    @Bind(R.id.tv_day2)
    protected TextView mTvWeek2;
    @Bind(R.id.tv_day3)
    protected TextView mTvWeek3;
    @Bind(R.id.tv_day4)
    protected TextView mTvWeek4;
    @Bind(R.id.tv_day5)
    protected TextView mTvWeek5;
    @Bind(R.id.tv_day6)
    protected TextView mTvWeek6;
    @Bind(R.id.tv_day7)
    protected TextView mTvWeek7;
    @Bind(R.id.tv_month)
    protected TextView mTvMonth;
    @Bind(R.id.rb_9)
    protected RadioButton rb9;
    @Bind(R.id.rb_10)
    protected RadioButton rb10;
    @Bind(R.id.rb_11)
    protected RadioButton rb11;
    @Bind(R.id.rb_12)
    protected RadioButton rb12;
    @Bind(R.id.rb_13)
    protected RadioButton rb13;
    @Bind(R.id.rb_14)
    protected RadioButton rb14;
    @Bind(R.id.rb_15)
    protected RadioButton rb15;
    @Bind(R.id.rb_16)
    protected RadioButton rb16;
    @Bind(R.id.rb_17)
    protected RadioButton rb17;
    @Bind(R.id.rb_18)
    protected RadioButton rb18;
    @Bind(R.id.rb_19)
    protected RadioButton rb19;
    @Bind(R.id.rb_20)
    protected RadioButton rb20;
    /**
     * The range is inclusive, so 9 to 20 yields twelve hour entries, one per button in hours.
     * updateHour indexes hours by position, so the range must not produce more entries than there
     * are buttons.
     */
    private int startHour = 9;
    private int endHour = 20;
    private boolean isNextDay = false;
    /**
     * Hour of day taken from the server date in showShopOrderTime; checkEnable compares against it
     * for the first day.
     */
    private int currentHour;

    private OnOrderTimeListener onOrderTimeListener;
    private Button[] days;
    private TextView[] weeks;
    private RadioButton[] hours;
    /**
     * Reservation list and per-hour limit are stored before the days are built, because
     * checkEnable reads them while handleDate runs.
     */
    private List<ReserveBean> reserveBeans;
    private List<OrderDayBean> dayBeans;
    private int maxCount;
    /**
     * The day last chosen; it is passed to the listener with every hour change.
     */
    private OrderDayBean selectDay;

    public OrderTimeWidget(@NonNull Context context) {
        super(context);
    }

    public OrderTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // All three groups report to this widget. The clearCheck calls in updateHour and
        // onCheckedChanged also arrive here, with id -1.
        mRgAm.setOnCheckedChangeListener(this);
        mRgPmFrist.setOnCheckedChangeListener(this);
        mRgPmSecond.setOnCheckedChangeListener(this);
        mBtnDay1.setOnClickListener(this);
        mBtnDay2.setOnClickListener(this);
        mBtnDay3.setOnClickListener(this);
        mBtnDay4.setOnClickListener(this);
        mBtnDay5.setOnClickListener(this);
        mBtnDay6.setOnClickListener(this);
        mBtnDay7.setOnClickListener(this);
        // Array order defines the index mapping: days[x] and weeks[x] show dayBeans.get(x).
        days = new Button[]{mBtnDay1, mBtnDay2, mBtnDay3, mBtnDay4, mBtnDay5, mBtnDay6, mBtnDay7};
        weeks = new TextView[]{mTvWeek1, mTvWeek2, mTvWeek3, mTvWeek4, mTvWeek5, mTvWeek6, mTvWeek7};
        // hours[x] stands for hour startHour + x, so hours[3] is rb12.
        hours = new RadioButton[]{rb9, rb10, rb11, rb12, rb13, rb14, rb15, rb16, rb17, rb18, rb19, rb20};
    }

    @Override
    public int getLayoutId() {
        // Orientation is set as a side effect of supplying the layout id.
        setOrientation(VERTICAL);
        return R.layout.widget_order_time;
    }

    @Override
    public void onEffectiveClick(View v) {
        // Maps each day button to its zero-based index. A click before data has loaded does
        // nothing, because chooseDay skips when dayBeans is null.
        switch (v.getId()) {
            case R.id.btn_day1:
                chooseDay(0);
                break;
            case R.id.btn_day2:
                chooseDay(1);
                break;
            case R.id.btn_day3:
                chooseDay(2);
                break;
            case R.id.btn_day4:
                chooseDay(3);
                break;
            case R.id.btn_day5:
                chooseDay(4);
                break;
            case R.id.btn_day6:
                chooseDay(5);
                break;
            case R.id.btn_day7:
                chooseDay(6);
                break;
        }
    }

    /**
     * A null shop sends no request. The TypeToken tells the client to parse the response into a
     * DataResultBean holding a list of ReserveBean.
     */
    public void bindData(final ShopBean shopBean) {
        if(shopBean!=null){
            Type type = new TypeToken<DataResultBean<List<ReserveBean>>>() {
            }.getType();
            RequestParams params = new RequestParams();
            params.put("shopid", shopBean.getId());
            HttpClient.getCurrent().postData(getContext(), "/pay/getShopReserveStatics", params, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object bean) {
                    // The cast holds because the same type was passed to postData above.
                    DataResultBean<List<ReserveBean>> resultBean = (DataResultBean<List<ReserveBean>>) bean;
                    if (resultBean.getData() != null) {
                        // The date comes from the response rather than the device clock, and the
                        // shop's per-hour appointment limit becomes maxCount. Null data leaves the
                        // widget unchanged.
                        showShopOrderTime(DateHelper.toDate(resultBean.getDate()), resultBean.getData(), shopBean.getAppointment_limit_per_hour());
                    }
                }
            });
        }

    }

    /**
     * A null date stores the new list and limit but keeps the previously built days on screen.
     */
    private void showShopOrderTime(Date date, List<ReserveBean> reserveBeans, int maxCount) {
        this.reserveBeans = reserveBeans;
        this.maxCount = maxCount;
        if (date != null) {
            dayBeans = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Read before any day shift, so it stays the hour of the server's current day.
            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // No bookable hour left today: start the week from tomorrow
            if (endHour - currentHour < 1) {
                // Worked example: at server hour 20, 20 - 20 = 0 is below 1, so the week starts
                // tomorrow. At hour 19 the week starts today, and only hour 20 is enabled on that
                // day.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                isNextDay = true;
            } else {
                isNextDay = false;
            }

            // The first pass uses the start date unchanged; each later pass advances one day,
            // giving seven consecutive dates.
            for (int x = 0; x < DAY_COUNT; x++) {
                if (x != 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                // Only the first day of a week that starts today is judged by the clock; every
                // other day is judged by reservation counts.
                if (isNextDay) {
                    handleDate(dayBeans, calendar, false);
                } else if (x == 0) {
                    handleDate(dayBeans, calendar, true);
                } else {
                    handleDate(dayBeans, calendar, false);
                }
            }
            for (int x = 0; x < DAY_COUNT; x++) {
                days[x].setText("" + dayBeans.get(x).getDay());
                weeks[x].setText(dayBeans.get(x).getWeek());
            }
            // Selecting the first day applies its hour states and notifies the listener.
            chooseDay(0);
        }

    }

    private void chooseDay(int index) {
        if (dayBeans != null) {
            // index must be 0 to 6; dayBeans always holds DAY_COUNT entries once built.
            selectDay = dayBeans.get(index);
            mTvMonth.setText(selectDay.getMonth());
            for (int x = 0; x < DAY_COUNT; x++) {
                // Days are matched by day of month. Seven consecutive dates never repeat a day of
                // month, so exactly one column gets the selected style.
                if (dayBeans.get(x).getDay() == selectDay.getDay()) {
                    days[x].setBackgroundResource(R.drawable.bg_date_select);
                    days[x].setTextColor(0xffffffff);
                    weeks[x].setTextColor(0xff0060ff);
                } else {
                    days[x].setBackgroundResource(R.drawable.bg_date_unselect);
                    days[x].setTextColor(0xff1a1a1a);
                    weeks[x].setTextColor(0xff1a1a1a);
                }
            }
            updateHour(selectDay.getHours());
        }
    }

    private void updateHour(List<OrderHourBean> hourBeans) {

        // hourBeans.get(x) drives hours[x]; with the 9 to 20 range both hold twelve entries.
        for (int x = 0; x < hourBeans.size(); x++) {
            Logger.log(hourBeans.get(x).getHour() + " isEnable=" + hourBeans.get(x).isEnable());
            hours[x].setEnabled(hourBeans.get(x).isEnable());
        }
        // Changing day drops any picked hour. The clear callbacks carry -1 and are ignored, and
        // the listener then receives hour 0, meaning no hour chosen yet.
        mRgPmSecond.clearCheck();
        mRgAm.clearCheck();
        mRgPmFrist.clearCheck();
        if(onOrderTimeListener != null){
            onOrderTimeListener.onDayChanged(selectDay,0);
        }
    }

    private void handleDate(List<OrderDayBean> dayBeans, Calendar calendar, boolean isCheckHour) {
        // Calendar.MONTH is zero-based (January is 0), and DAY_OF_WEEK runs from 1 for Sunday to 7
        // for Saturday. Both are stored unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Logger.log("month:" + month + " day:" + day + "    week:" + week + "  hour:" + hour);
        OrderDayBean dayBean = new OrderDayBean();
        dayBean.setDate(calendar.getTime());
        dayBean.setMonth(month);
        dayBean.setDay(day);
        dayBean.setWeek(week);
        List<OrderHourBean> hourBeans = new ArrayList<>();
        // Runs x = 9 through 20, adding twelve hour beans in ascending order.
        for (int x = startHour; x < endHour + 1; x++) {
            OrderHourBean hourBean = new OrderHourBean(x, checkEnable(dayBean, x, isCheckHour));
            hourBeans.add(hourBean);
        }
        dayBean.setHours(hourBeans);
        dayBeans.add(dayBean);
    }

    // Today only allows later hours; other days are disabled once an hour is fully booked
    private boolean checkEnable(OrderDayBean bean, int hour, boolean isCheckHour) {
        // For today, only later hours are enabled and reservations are not consulted. With
        // currentHour 14, hours 9 to 14 are off and 15 to 20 are on.
        if (isCheckHour) {
            return hour > currentHour;
        } else if (reserveBeans != null && reserveBeans.size() > 0) {
            for (ReserveBean reserveBean : reserveBeans) {
                if (TextUtils.equals(reserveBean.getReserve_day(), bean.getDate()) && reserveBean.getReserve_time() == hour) {
                    // A matching entry at or over the limit disables the hour. With maxCount 3, an
                    // entry with num 3 turns the hour off, while num 2 leaves it on. A null or
                    // empty list enables every hour.
                    if (reserveBean.getNum() >= maxCount) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 is reported after a clearCheck. Skipping it keeps the clears below from sending
        // another notification.
        if (checkedId != -1) {
            // An id outside the twelve hour buttons leaves hour at 0.
            int hour = 0;
            switch (checkedId) {
                case R.id.rb_9:
                    hour = 9;
                    break;
                case R.id.rb_10:
                    hour = 10;
                    break;
                case R.id.rb_11:
                    hour = 11;
                    break;
                case R.id.rb_12:
                    hour = 12;
                    break;
                case R.id.rb_13:
                    hour = 13;
                    break;
                case R.id.rb_14:
                    hour = 14;
                    break;
                case R.id.rb_15:
                    hour = 15;
                    break;
                case R.id.rb_16:
                    hour = 16;
                    break;
                case R.id.rb_17:
                    hour = 17;
                    break;
                case R.id.rb_18:
                    hour = 18;
                    break;
                case R.id.rb_19:
                    hour = 19;
                    break;
                case R.id.rb_20:
                    hour = 20;
                    break;
            }
            // The listener hears the hour before the other groups are cleared.
            if(onOrderTimeListener != null){
                onOrderTimeListener.onDayChanged(selectDay,hour);
            }
            // Keep a single hour checked across the three radio groups
            if (group.getId() == R.id.rg_pm_frist) {
                // Clearing the other groups fires this method again with -1, which returns at
                // once.
                mRgPmSecond.clearCheck();
                mRgAm.clearCheck();
                mRgPmFrist.check(checkedId);
            } else if (group.getId() == R.id.rg_pm_second) {
                mRgPmFrist.clearCheck();
                mRgAm.clearCheck();
                mRgPmSecond.check(checkedId);
            } else if (group.getId() == R.id.rg_am) {
                mRgPmFrist.clearCheck();
                mRgPmSecond.clearCheck();
                mRgAm.check(checkedId);
            }
        }
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops notifications.
     */
    public void setOnOrderTimeListener(OnOrderTimeListener onOrderTimeListener) {
        this.onOrderTimeListener = onOrderTimeListener;
    }

    public interface OnOrderTimeListener {
        /**
         * hour 0 means a day was chosen with no hour yet; otherwise it is 9 to 20.
         */
        void onDayChanged(OrderDayBean day, int hour);

    }
}

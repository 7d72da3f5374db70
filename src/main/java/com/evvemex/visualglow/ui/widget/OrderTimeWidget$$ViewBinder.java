/*
 * Connects the order-time widget's fields to the views in its inflated layout. bind looks up each
 * required view by resource id in the source, casts it to the field's declared type and stores it
 * on the target. unbind then sets the same thirty fields back to null. Both methods cover the same
 * fields, so a field added to one needs the same entry in the other.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;

/**
 * The type parameter lets this binder fill any OrderTimeWidget or subclass, since it only writes
 * fields declared on OrderTimeWidget.
 */
public class OrderTimeWidget$$ViewBinder<T extends com.evvemex.visualglow.ui.widget.OrderTimeWidget> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines finds a view, then casts
    // and stores it.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that error. The layout must therefore contain every id listed here.
    view = finder.findRequiredView(source, R.id.rg_am, "field 'mRgAm'");
    // castView converts the found view to the field's type, here RadioGroup. A view of another
    // type fails with the same field description.
    target.mRgAm = finder.castView(view, R.id.rg_am, "field 'mRgAm'");
    view = finder.findRequiredView(source, R.id.rg_pm_frist, "field 'mRgPmFrist'");
    target.mRgPmFrist = finder.castView(view, R.id.rg_pm_frist, "field 'mRgPmFrist'");
    view = finder.findRequiredView(source, R.id.rg_pm_second, "field 'mRgPmSecond'");
    target.mRgPmSecond = finder.castView(view, R.id.rg_pm_second, "field 'mRgPmSecond'");
    // The seven day buttons use the Button type from the alpha UI package imported above, not the
    // platform Button.
    view = finder.findRequiredView(source, R.id.btn_day1, "field 'mBtnDay1'");
    target.mBtnDay1 = finder.castView(view, R.id.btn_day1, "field 'mBtnDay1'");
    view = finder.findRequiredView(source, R.id.btn_day2, "field 'mBtnDay2'");
    target.mBtnDay2 = finder.castView(view, R.id.btn_day2, "field 'mBtnDay2'");
    view = finder.findRequiredView(source, R.id.btn_day3, "field 'mBtnDay3'");
    target.mBtnDay3 = finder.castView(view, R.id.btn_day3, "field 'mBtnDay3'");
    view = finder.findRequiredView(source, R.id.btn_day4, "field 'mBtnDay4'");
    target.mBtnDay4 = finder.castView(view, R.id.btn_day4, "field 'mBtnDay4'");
    view = finder.findRequiredView(source, R.id.btn_day5, "field 'mBtnDay5'");
    target.mBtnDay5 = finder.castView(view, R.id.btn_day5, "field 'mBtnDay5'");
    view = finder.findRequiredView(source, R.id.btn_day6, "field 'mBtnDay6'");
    target.mBtnDay6 = finder.castView(view, R.id.btn_day6, "field 'mBtnDay6'");
    view = finder.findRequiredView(source, R.id.btn_day7, "field 'mBtnDay7'");
    target.mBtnDay7 = finder.castView(view, R.id.btn_day7, "field 'mBtnDay7'");
    // The tv_day ids fill the fields named mTvWeek; tv_day1 is the label under btn_day1, and so on
    // for each of the seven.
    view = finder.findRequiredView(source, R.id.tv_day1, "field 'mTvWeek1'");
    target.mTvWeek1 = finder.castView(view, R.id.tv_day1, "field 'mTvWeek1'");
    view = finder.findRequiredView(source, R.id.tv_day2, "field 'mTvWeek2'");
    target.mTvWeek2 = finder.castView(view, R.id.tv_day2, "field 'mTvWeek2'");
    view = finder.findRequiredView(source, R.id.tv_day3, "field 'mTvWeek3'");
    target.mTvWeek3 = finder.castView(view, R.id.tv_day3, "field 'mTvWeek3'");
    view = finder.findRequiredView(source, R.id.tv_day4, "field 'mTvWeek4'");
    target.mTvWeek4 = finder.castView(view, R.id.tv_day4, "field 'mTvWeek4'");
    view = finder.findRequiredView(source, R.id.tv_day5, "field 'mTvWeek5'");
    target.mTvWeek5 = finder.castView(view, R.id.tv_day5, "field 'mTvWeek5'");
    view = finder.findRequiredView(source, R.id.tv_day6, "field 'mTvWeek6'");
    target.mTvWeek6 = finder.castView(view, R.id.tv_day6, "field 'mTvWeek6'");
    view = finder.findRequiredView(source, R.id.tv_day7, "field 'mTvWeek7'");
    target.mTvWeek7 = finder.castView(view, R.id.tv_day7, "field 'mTvWeek7'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    // Twelve hour buttons, rb_9 to rb_20, are bound one field per id.
    view = finder.findRequiredView(source, R.id.rb_9, "field 'rb9'");
    target.rb9 = finder.castView(view, R.id.rb_9, "field 'rb9'");
    view = finder.findRequiredView(source, R.id.rb_10, "field 'rb10'");
    target.rb10 = finder.castView(view, R.id.rb_10, "field 'rb10'");
    view = finder.findRequiredView(source, R.id.rb_11, "field 'rb11'");
    target.rb11 = finder.castView(view, R.id.rb_11, "field 'rb11'");
    view = finder.findRequiredView(source, R.id.rb_12, "field 'rb12'");
    target.rb12 = finder.castView(view, R.id.rb_12, "field 'rb12'");
    view = finder.findRequiredView(source, R.id.rb_13, "field 'rb13'");
    target.rb13 = finder.castView(view, R.id.rb_13, "field 'rb13'");
    view = finder.findRequiredView(source, R.id.rb_14, "field 'rb14'");
    target.rb14 = finder.castView(view, R.id.rb_14, "field 'rb14'");
    view = finder.findRequiredView(source, R.id.rb_15, "field 'rb15'");
    target.rb15 = finder.castView(view, R.id.rb_15, "field 'rb15'");
    view = finder.findRequiredView(source, R.id.rb_16, "field 'rb16'");
    target.rb16 = finder.castView(view, R.id.rb_16, "field 'rb16'");
    view = finder.findRequiredView(source, R.id.rb_17, "field 'rb17'");
    target.rb17 = finder.castView(view, R.id.rb_17, "field 'rb17'");
    view = finder.findRequiredView(source, R.id.rb_18, "field 'rb18'");
    target.rb18 = finder.castView(view, R.id.rb_18, "field 'rb18'");
    view = finder.findRequiredView(source, R.id.rb_19, "field 'rb19'");
    target.rb19 = finder.castView(view, R.id.rb_19, "field 'rb19'");
    view = finder.findRequiredView(source, R.id.rb_20, "field 'rb20'");
    target.rb20 = finder.castView(view, R.id.rb_20, "field 'rb20'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the widget's references to its views. Any later use of
    // these fields finds null until bind runs again.
    target.mRgAm = null;
    target.mRgPmFrist = null;
    target.mRgPmSecond = null;
    target.mBtnDay1 = null;
    target.mBtnDay2 = null;
    target.mBtnDay3 = null;
    target.mBtnDay4 = null;
    target.mBtnDay5 = null;
    target.mBtnDay6 = null;
    target.mBtnDay7 = null;
    target.mTvWeek1 = null;
    target.mTvWeek2 = null;
    target.mTvWeek3 = null;
    target.mTvWeek4 = null;
    target.mTvWeek5 = null;
    target.mTvWeek6 = null;
    target.mTvWeek7 = null;
    target.mTvMonth = null;
    target.rb9 = null;
    target.rb10 = null;
    target.rb11 = null;
    target.rb12 = null;
    target.rb13 = null;
    target.rb14 = null;
    target.rb15 = null;
    target.rb16 = null;
    target.rb17 = null;
    target.rb18 = null;
    target.rb19 = null;
    target.rb20 = null;
  }
}

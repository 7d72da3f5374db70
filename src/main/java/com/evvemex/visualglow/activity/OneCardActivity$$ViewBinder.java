/*
 * Copies each view reference for OneCardActivity out of an inflated hierarchy into the activity's
 * fields, and clears them again when the activity is torn down. bind looks up each id through the
 * ButterKnife Finder and casts the view to the field's declared type. unbind sets the same twelve
 * fields back to null, so a field added to one method must also be added to the other.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.MeasureListView;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.FixedRatioLayout;
import com.zeus.core.ui.widget.GlideImageView;

/**
 * The type parameter lets the binder fill the protected fields declared on OneCardActivity for
 * that class or any subclass of it.
 */
public class OneCardActivity$$ViewBinder<T extends OneCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. A missing view therefore fails at bind time rather than as a later null
    // dereference.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitle'");
    target.mTbwTitle = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitle'");
    view = finder.findRequiredView(source, R.id.giv_header, "field 'mGivHeader'");
    target.mGivHeader = finder.castView(view, R.id.giv_header, "field 'mGivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'mTvJifen'");
    target.mTvJifen = finder.castView(view, R.id.tv_jifen, "field 'mTvJifen'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'mTvRemain'");
    target.mTvRemain = finder.castView(view, R.id.tv_remain, "field 'mTvRemain'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.mlv_charge_list, "field 'mChargeList'");
    target.mChargeList = finder.castView(view, R.id.mlv_charge_list, "field 'mChargeList'");
    view = finder.findRequiredView(source, R.id.frl_one_card, "field 'mFrlOneCard'");
    target.mFrlOneCard = finder.castView(view, R.id.frl_one_card, "field 'mFrlOneCard'");
    // The iv_no_open id is bound to the TextView field mTvNoOpen. castView fails with the field
    // name in its message if the view at that id is not a TextView.
    view = finder.findRequiredView(source, R.id.iv_no_open, "field 'mTvNoOpen'");
    target.mTvNoOpen = finder.castView(view, R.id.iv_no_open, "field 'mTvNoOpen'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be garbage-collected along with the layout. After
    // this, any access to these fields from OneCardActivity hits null.
    target.mTbwTitle = null;
    target.mGivHeader = null;
    target.mTvName = null;
    target.mTvAccount = null;
    target.mTvPoint = null;
    target.mTvJifen = null;
    target.mTvRemain = null;
    target.mTvMoney = null;
    target.mBtnCancel = null;
    target.mChargeList = null;
    target.mFrlOneCard = null;
    target.mTvNoOpen = null;
  }
}

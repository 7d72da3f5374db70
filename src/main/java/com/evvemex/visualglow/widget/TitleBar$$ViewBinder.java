/*
 * Connects each child of a TitleBar's inflated layout to its field: bind looks up every id in the
 * source view and assigns it, and unbind clears the same ten fields back to null. ButterKnife.bind
 * in the TitleBar constructor runs bind right after inflation, so every id looked up here must
 * exist in that layout. The quoted field string in each call only appears in the error raised when
 * a view is missing or has the wrong type.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class TitleBar$$ViewBinder<T extends TitleBar> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the id to be present, failing with the quoted field name if
   * it is not. It then casts the view to the field's declared type, so a layout whose view type
   * differs from the field fails here at binding time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.ib_title_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.title_right_text, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.ll_righit_action, "field 'mLlRightAction'");
    target.mLlRightAction = finder.castView(view, R.id.ll_righit_action, "field 'mLlRightAction'");
    // There is no cast step here, because mLine is declared as a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view = finder.findRequiredView(source, R.id.iv_information, "field 'mIvInformation'");
    target.mIvInformation = finder.castView(view, R.id.iv_information, "field 'mIvInformation'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mRlTitleBar'");
    target.mRlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'mRlTitleBar'");
    view = finder.findRequiredView(source, R.id.ib_title_right_btn, "field 'mIbRightBtn'");
    target.mIbRightBtn = finder.castView(view, R.id.ib_title_right_btn, "field 'mIbRightBtn'");
    view = finder.findRequiredView(source, R.id.giv_title_header_icon, "field 'mGivHeaderIcon'");
    target.mGivHeaderIcon = finder.castView(view, R.id.giv_title_header_icon, "field 'mGivHeaderIcon'");
  }

  /**
   * After this call every bound field is null, so TitleBar methods that touch them can no longer
   * be used.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTvRight = null;
    target.mLlRightAction = null;
    target.mLine = null;
    target.mIvSetting = null;
    target.mIvInformation = null;
    target.mRlTitleBar = null;
    target.mIbRightBtn = null;
    target.mGivHeaderIcon = null;
  }
}

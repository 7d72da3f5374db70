/*
 * Wires the four view fields of UShowPublishActivity from the inflated layout and clears them
 * again. Each lookup uses findRequiredView, so a missing id fails at bind time rather than later
 * as a null field. castView checks the type before assignment.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.AlphaFrameLayout;

public class UShowPublishActivity$$ViewBinder<T extends UShowPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name in quotes only labels the error that is raised when the view is absent or of
    // another type.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.aet_content, "field 'mAetContent'");
    target.mAetContent = (AdvanceEditText) finder.castView(view, R.id.aet_content, "field 'mAetContent'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = (ImageView) finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.afl_publish, "field 'mAflPublish'");
    target.mAflPublish = (AlphaFrameLayout) finder.castView(view, R.id.afl_publish, "field 'mAflPublish'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind sets; the two lists must stay in step.
    target.mTbwTitleBar = null;
    target.mAetContent = null;
    target.mIvPicture = null;
    target.mAflPublish = null;
  }
}

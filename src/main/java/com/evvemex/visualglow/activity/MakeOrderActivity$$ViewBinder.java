/*
 * Binder for MakeOrderActivity. bind looks up each annotated view in the source by its resource id
 * and casts it to the type of the matching field on the target, covering all ten fields. unbind
 * clears the same ten fields. The ids and field names here must stay in step with the @Bind
 * annotations on the activity. The quoted strings only label the field in the error raised when a
 * lookup or cast fails.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.FloatLayout;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.widget.RefreshLayout;

public class MakeOrderActivity$$ViewBinder<T extends MakeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fl_tag, "field 'mFloatLayout'");
    target.mFloatLayout = finder.castView(view, R.id.fl_tag, "field 'mFloatLayout'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'mLlSort'");
    target.mLlSort = finder.castView(view, R.id.ll_sort, "field 'mLlSort'");
    view = finder.findRequiredView(source, R.id.giv_pic, "field 'mGivPic'");
    target.mGivPic = finder.castView(view, R.id.giv_pic, "field 'mGivPic'");
    view = finder.findRequiredView(source, R.id.tv_hair_name, "field 'mTvHairName'");
    target.mTvHairName = finder.castView(view, R.id.tv_hair_name, "field 'mTvHairName'");
    view = finder.findRequiredView(source, R.id.tv_hair_cate, "field 'mTvHairCate'");
    target.mTvHairCate = finder.castView(view, R.id.tv_hair_cate, "field 'mTvHairCate'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.tv_stylist_name, "field 'mTvStylistName'");
    target.mTvStylistName = finder.castView(view, R.id.tv_stylist_name, "field 'mTvStylistName'");
    view = finder.findRequiredView(source, R.id.btn_sort, "field 'mBtnSort'");
    target.mBtnSort = finder.castView(view, R.id.btn_sort, "field 'mBtnSort'");
  }

  @Override public void unbind(T target) {
    // Clearing these drops the activity's view references. Code that runs later, such as the
    // network callbacks in MakeOrderActivity, checks mRefreshLayout for null because of this.
    target.mTbwTitleBar = null;
    target.mRefreshLayout = null;
    target.mFloatLayout = null;
    target.mLlSort = null;
    target.mGivPic = null;
    target.mTvHairName = null;
    target.mTvHairCate = null;
    target.mTvIntro = null;
    target.mTvStylistName = null;
    target.mBtnSort = null;
  }
}

/*
 * Connects the views of AuthorizeActivity's layout to its fields and later releases them. bind
 * looks up each required view by resource id in the given source, casts it to the field's declared
 * type and assigns it, covering sixteen fields in turn. unbind sets the same sixteen fields back
 * to null. bind has to run after the layout is inflated, and unbind once the activity no longer
 * needs its views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

// Generated code from Butter Knife. Do not modify!
public class AuthorizeActivity$$ViewBinder<T extends AuthorizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description of the target field, so a missing id fails with a message
   * naming that field. castView then converts the found View to the field's type, so a layout
   * element of the wrong kind fails here at binding rather than on first use in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup. Each pair of lines finds and then casts a
    // single id before moving to the next, so the first missing or mistyped view stops binding at
    // that point.
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    view = finder.findRequiredView(source, R.id.ll_degree, "field 'mLlDegree'");
    target.mLlDegree = finder.castView(view, R.id.ll_degree, "field 'mLlDegree'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'mTvDegree'");
    target.mTvDegree = finder.castView(view, R.id.tv_degree, "field 'mTvDegree'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mEtDetailAddress'");
    target.mEtDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mEtDetailAddress'");
    view = finder.findRequiredView(source, R.id.iv_photo_1, "field 'mIvPhoto1'");
    target.mIvPhoto1 = finder.castView(view, R.id.iv_photo_1, "field 'mIvPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_photo_2, "field 'mIvPhoto2'");
    target.mIvPhoto2 = finder.castView(view, R.id.iv_photo_2, "field 'mIvPhoto2'");
    view = finder.findRequiredView(source, R.id.iv_photo_3, "field 'mIvPhoto3'");
    target.mIvPhoto3 = finder.castView(view, R.id.iv_photo_3, "field 'mIvPhoto3'");
    view = finder.findRequiredView(source, R.id.iv_photo_4, "field 'mIvPhoto4'");
    target.mIvPhoto4 = finder.castView(view, R.id.iv_photo_4, "field 'mIvPhoto4'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.btn_commit, "field 'mTvCommit'");
    view = finder.findRequiredView(source, R.id.tv_pic1, "field 'mTvPic1'");
    target.mTvPic1 = finder.castView(view, R.id.tv_pic1, "field 'mTvPic1'");
    view = finder.findRequiredView(source, R.id.tv_pic2, "field 'mTvPic2'");
    target.mTvPic2 = finder.castView(view, R.id.tv_pic2, "field 'mTvPic2'");
    view = finder.findRequiredView(source, R.id.tv_pic3, "field 'mTvPic3'");
    target.mTvPic3 = finder.castView(view, R.id.tv_pic3, "field 'mTvPic3'");
    view = finder.findRequiredView(source, R.id.tv_pic4, "field 'mTvPic4'");
    target.mTvPic4 = finder.castView(view, R.id.tv_pic4, "field 'mTvPic4'");
  }

  /**
   * Clearing every bound field drops the activity's references to the old view hierarchy. After
   * this call, any use of these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mEtNickName = null;
    target.mEtShopName = null;
    target.mLlDegree = null;
    target.mTvDegree = null;
    target.mLlAddress = null;
    target.mTvAddress = null;
    target.mEtDetailAddress = null;
    target.mIvPhoto1 = null;
    target.mIvPhoto2 = null;
    target.mIvPhoto3 = null;
    target.mIvPhoto4 = null;
    target.mTvCommit = null;
    target.mTvPic1 = null;
    target.mTvPic2 = null;
    target.mTvPic3 = null;
    target.mTvPic4 = null;
  }
}

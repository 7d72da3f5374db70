/*
 * Looks up each child view that HeaderShopView needs by resource id under the given source, casts
 * it to the type of the matching field, and stores it on the target. unbind clears the same
 * fields. bind has to run after the header layout has been inflated, and HeaderShopView's
 * constructor calls it through ButterKnife.bind with the inflated root. The quoted text in each
 * call only names the field, so that a lookup failure reports which view it could not find.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class HeaderShopView$$ViewBinder<T extends HeaderShopView> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, a required lookup is followed by a cast, so a missing id or a view of the
   * wrong class stops binding at that field. Any fields after it stay unset. The target's fields
   * are protected rather than private so that this class, in the same package, can assign them
   * directly.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. The order of the pairs below does not matter,
    // because each pair only reads its own id and writes its own field.
    View view;
    view = finder.findRequiredView(source, R.id.giv_header_icon, "field 'mHeaderIcon'");
    target.mHeaderIcon = finder.castView(view, R.id.giv_header_icon, "field 'mHeaderIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_sub_content, "field 'mTvSubContent'");
    target.mTvSubContent = finder.castView(view, R.id.tv_sub_content, "field 'mTvSubContent'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
    view = finder.findRequiredView(source, R.id.works, "field 'mWorks'");
    target.mWorks = finder.castView(view, R.id.works, "field 'mWorks'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'");
    target.mTagGroup = finder.castView(view, R.id.tag_group, "field 'mTagGroup'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
    target.mTvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'");
    view = finder.findRequiredView(source, R.id.ib_telephone, "field 'mIbTelephone'");
    target.mIbTelephone = finder.castView(view, R.id.ib_telephone, "field 'mIbTelephone'");
    view = finder.findRequiredView(source, R.id.tv_watch_more, "field 'mTvWatchMore'");
    target.mTvWatchMore = finder.castView(view, R.id.tv_watch_more, "field 'mTvWatchMore'");
    // The field names here do not follow the ids, for example rv_shop_pic1 goes into givShopPic1.
    // When renaming, go by the id in R.id and not by the field name.
    view = finder.findRequiredView(source, R.id.rv_shop_pic1, "field 'givShopPic1'");
    target.givShopPic1 = finder.castView(view, R.id.rv_shop_pic1, "field 'givShopPic1'");
    view = finder.findRequiredView(source, R.id.rv_shop_pic2, "field 'givShopPic2'");
    target.givShopPic2 = finder.castView(view, R.id.rv_shop_pic2, "field 'givShopPic2'");
    view = finder.findRequiredView(source, R.id.tv_go_author, "field 'mTvGoAuthor'");
    target.mTvGoAuthor = finder.castView(view, R.id.tv_go_author, "field 'mTvGoAuthor'");
    view = finder.findRequiredView(source, R.id.tv_other_enviorm, "field 'mTvOtherEnviorm'");
    target.mTvOtherEnviorm = finder.castView(view, R.id.tv_other_enviorm, "field 'mTvOtherEnviorm'");
    view = finder.findRequiredView(source, R.id.ll_mine_enviorm, "field 'mLlMineEnviorm'");
    target.mLlMineEnviorm = finder.castView(view, R.id.ll_mine_enviorm, "field 'mLlMineEnviorm'");
    view = finder.findRequiredView(source, R.id.tv_commit_pics, "field 'mTvCommitPics'");
    target.mTvCommitPics = finder.castView(view, R.id.tv_commit_pics, "field 'mTvCommitPics'");
    // The id is spelled ll_shop_enviorm but the field is mLlShopEnvorm, so the two spellings have
    // to be kept apart.
    view = finder.findRequiredView(source, R.id.ll_shop_enviorm, "field 'mLlShopEnvorm'");
    target.mLlShopEnvorm = finder.castView(view, R.id.ll_shop_enviorm, "field 'mLlShopEnvorm'");
    view = finder.findRequiredView(source, R.id.tv_author_state, "field 'mTvAuthorState'");
    target.mTvAuthorState = finder.castView(view, R.id.tv_author_state, "field 'mTvAuthorState'");
    // More fields take ids with different names: iv_verify_state goes to mIvAuthorState,
    // ll_header_info to mLlShopInfo, tv_shop_edit to mTvShopInfoEdit and rl_shop_info to
    // mRlShopInfo.
    view = finder.findRequiredView(source, R.id.iv_verify_state, "field 'mIvAuthorState'");
    target.mIvAuthorState = finder.castView(view, R.id.iv_verify_state, "field 'mIvAuthorState'");
    view = finder.findRequiredView(source, R.id.ll_header_info, "field 'mLlShopInfo'");
    target.mLlShopInfo = finder.castView(view, R.id.ll_header_info, "field 'mLlShopInfo'");
    view = finder.findRequiredView(source, R.id.tv_shop_edit, "field 'mTvShopInfoEdit'");
    target.mTvShopInfoEdit = finder.castView(view, R.id.tv_shop_edit, "field 'mTvShopInfoEdit'");
    view = finder.findRequiredView(source, R.id.rl_shop_info, "field 'mRlShopInfo'");
    target.mRlShopInfo = finder.castView(view, R.id.rl_shop_info, "field 'mRlShopInfo'");
  }

  /**
   * Drops the target's references to each bound view by setting the fields back to null. After
   * this, any HeaderShopView method that touches these fields would meet null.
   */
  @Override
  public void unbind(T target) {
    target.mHeaderIcon = null;
    target.mTvShopName = null;
    target.mTvSubContent = null;
    target.mLlAttention = null;
    target.mIvAttention = null;
    target.mTvAttention = null;
    target.mWorks = null;
    target.mTagGroup = null;
    target.mTvShopAddress = null;
    target.mIbTelephone = null;
    target.mTvWatchMore = null;
    target.givShopPic1 = null;
    target.givShopPic2 = null;
    target.mTvGoAuthor = null;
    target.mTvOtherEnviorm = null;
    target.mLlMineEnviorm = null;
    target.mTvCommitPics = null;
    target.mLlShopEnvorm = null;
    target.mTvAuthorState = null;
    target.mIvAuthorState = null;
    target.mLlShopInfo = null;
    target.mTvShopInfoEdit = null;
    target.mRlShopInfo = null;
  }
}

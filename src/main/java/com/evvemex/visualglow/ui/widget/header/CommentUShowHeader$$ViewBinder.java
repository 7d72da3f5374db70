/*
 * Binds eleven views of a CommentUShowHeader to its fields and releases them again. bind finds
 * each id in source with findRequiredView, which fails with the quoted field label if the layout
 * lacks it, and castView turns the view into the field's type, such as LikeButton, GlideImageView
 * or ImageLayout. unbind sets the same eleven fields to null. The field list here has to match the
 * fields marked with @Bind in CommentUShowHeader, because both methods write those fields
 * directly, by name.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.UserInfoLargeLayout;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;

public class CommentUShowHeader$$ViewBinder<T extends CommentUShowHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field is filled in two steps, a required lookup by id and then a cast to the
        // field's type, reusing this one local.
        View view;
        view = (View) finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
        target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
        view = (View) finder.findRequiredView(source, R.id.user_info, "field 'userInfo'");
        target.userInfo = finder.castView(view, R.id.user_info, "field 'userInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.ib_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.ib_comment, "field 'comment'");
        view = (View) finder.findRequiredView(source, R.id.ll_shop_info, "field 'shopInfo'");
        target.shopInfo = finder.castView(view, R.id.ll_shop_info, "field 'shopInfo'");
        view = (View) finder.findRequiredView(source, R.id.giv_shop_header, "field 'header'");
        target.header = finder.castView(view, R.id.giv_shop_header, "field 'header'");
        view = (View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_shop_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.lb_praise, "field 'praise'");
        target.praise = finder.castView(view, R.id.lb_praise, "field 'praise'");
        view = (View) finder.findRequiredView(source, R.id.tv_praise_count, "field 'praiseCount'");
        target.praiseCount = finder.castView(view, R.id.tv_praise_count, "field 'praiseCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'commentCount'");
        target.commentCount = finder.castView(view, R.id.tv_comment_count, "field 'commentCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_total, "field 'mTvCommentTotal'");
        target.mTvCommentTotal = finder.castView(view, R.id.tv_comment_total, "field 'mTvCommentTotal'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; after this the header holds no views, and setData would
        // fail until bind runs again.
        target.imageLayout = null;
        target.userInfo = null;
        target.title = null;
        target.comment = null;
        target.shopInfo = null;
        target.header = null;
        target.name = null;
        target.praise = null;
        target.praiseCount = null;
        target.commentCount = null;
        target.mTvCommentTotal = null;
    }
}

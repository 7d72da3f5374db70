/*
 * Binds the seven child views of a DynamicHeaderView from its inflated layout into the view's
 * fields, and clears them again on unbind. The header's constructor runs this through
 * ButterKnife.bind right after inflating, so every id must be present in widget_header_dynamic.
 */
package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class DynamicHeaderView$$ViewBinder<T extends DynamicHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes a findRequiredView then a castView to the field's declared type. The
        // quoted name appears in the error ButterKnife raises if the id is missing or the type
        // does not match.
        view = finder.findRequiredView(source, R.id.iv_user_info, "field 'userInfoView'");
        target.userInfoView = finder.castView(view, R.id.iv_user_info, "field 'userInfoView'");
        view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'pulishTime'");
        target.pulishTime = finder.castView(view, R.id.tv_publish_time, "field 'pulishTime'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.niv_images, "field 'nineImageView'");
        target.nineImageView = finder.castView(view, R.id.niv_images, "field 'nineImageView'");
        view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
        target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
        view = finder.findRequiredView(source, R.id.video, "field 'video'");
        target.video = finder.castView(view, R.id.video, "field 'video'");
        view = finder.findRequiredView(source, R.id.il_interaction, "field 'interactionLayout'");
        target.interactionLayout = finder.castView(view, R.id.il_interaction, "field 'interactionLayout'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind filled. Calling bindData after this would hit
        // null views.
        target.userInfoView = null;
        target.pulishTime = null;
        target.content = null;
        target.nineImageView = null;
        target.flVideo = null;
        target.video = null;
        target.interactionLayout = null;
    }
}

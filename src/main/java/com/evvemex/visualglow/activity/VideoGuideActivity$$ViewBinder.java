/*
 * Implements the view binder contract for the video guide screen. bind looks up the video view,
 * cover image, play button, close button and progress bar by id and assigns each to the matching
 * field on the target. unbind clears those same five fields to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class VideoGuideActivity$$ViewBinder<T extends VideoGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout. The quoted field
    // name is the label used in that failure message.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view = finder.findRequiredView(source, R.id.ib_play_video, "field 'mIbPlayVideo'");
    target.mIbPlayVideo = finder.castView(view, R.id.ib_play_video, "field 'mIbPlayVideo'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'mIbClose'");
    target.mIbClose = finder.castView(view, R.id.ib_close, "field 'mIbClose'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  /**
   * Dropping the references lets the views be released once the screen is torn down.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mIvVideo = null;
    target.mIbPlayVideo = null;
    target.mIbClose = null;
    target.mProgressBar = null;
  }
}

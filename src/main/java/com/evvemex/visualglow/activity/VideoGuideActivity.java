/*
 * Plays a bundled raw video as a guide screen with a play overlay, a close button and a progress
 * bar. onBindView wires the video source and click listeners and creates the handler. A play click
 * hides the overlay, starts playback and sends message 0. onHandleMessage then updates the
 * progress bar and reposts itself every 500 ms until completion or destroy removes the message.
 * onPause and onResume save and restore the position across interruptions, using the play button's
 * visibility as the "playing has started" flag.
 */
package com.evvemex.visualglow.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.handler.HandleMessageListener;
import com.zeus.core.handler.ZeusHandler;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;

public class VideoGuideActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, HandleMessageListener {
    @Bind(R.id.video_view)
    protected VideoView mVideoView;
    @Bind(R.id.iv_video)
    protected ImageView mIvVideo;
    @Bind(R.id.ib_play_video)
    protected ImageButton mIbPlayVideo;
    @Bind(R.id.ib_close)
    protected ImageButton mIbClose;
    @Bind(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    /**
     * Refreshed on every progress tick from the video view. These are read only inside
     * onHandleMessage.
     */
    private int currentPosition;
    private int duration;
    private ZeusHandler zeusHandler;
    private Uri mUri;

    /**
     * -1 means no saved position. onPause stores the playback position here while started playback
     * is showing, and onResume consumes
     * it and resets it to -1.
     */
    private int mPositionWhenPaused = -1;

    @Override
    public Object getLayout() {
        return R.layout.activity_video_guide;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        // Builds an android.resource URI, so the clip is streamed from the app's own raw resources
        // rather than a file path.
        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.zeus_video);
        mVideoView.setVideoURI(mUri);

        mIbClose.setOnClickListener(this);
        mIbPlayVideo.setOnClickListener(this);

        // The handler calls back into onHandleMessage on this activity, which drives the progress
        // loop.
        zeusHandler = new ZeusHandler(this);

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finishDialog();
                break;
            case R.id.ib_play_video:
                // Hiding the play button here is also what onPause later checks to decide whether
                // a position is worth saving.
                mIbPlayVideo.setVisibility(View.GONE);
                mIvVideo.setVisibility(View.GONE);
                mVideoView.start();
                // Starts the progress loop. Each tick reschedules itself, so a single message is
                // enough.
                zeusHandler.sendEmptyMessage(0);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending tick so onHandleMessage does not keep running after the activity is
        // gone.
        zeusHandler.removeMessages(0);
        mVideoView=null;
    }

    @Override
    public void onPause() {
        // The play button is hidden only between a play click and completion, so a position is
        // stored only while playback is under way.
        if (mIbPlayVideo.getVisibility() != View.VISIBLE) {
            mPositionWhenPaused = mVideoView.getCurrentPosition();
        }
        // stopPlayback releases the player. That is why onResume must call start before it seeks.
        mVideoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {

        // Skipped on a first launch, when nothing was saved, so the video waits for the play
        // click.
        if (mPositionWhenPaused >= 0) {
            mVideoView.start();
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }

        super.onResume();
    }

    private void finishDialog() {
        this.finish();
        // Must follow finish so the fade animations replace the default closing transition.
        overridePendingTransition(R.anim.zeus_fade_in, R.anim.zeus_fade_out);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mIbPlayVideo.setVisibility(View.VISIBLE);
        mIvVideo.setVisibility(View.VISIBLE);
        // Ends the tick loop and forces the bar to full, since the last periodic tick may have
        // read slightly less than the duration.
        zeusHandler.removeMessages(0);
        mProgressBar.setProgress(100);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onHandleMessage(Message msg) {
        if (mVideoView != null) {
            this.currentPosition = mVideoView.getCurrentPosition();
            this.duration = mVideoView.getDuration();
            // This is an integer percentage. For example, a position of 15000 ms in a 60000 ms
            // clip gives 1500000 / 60000 = 25.
            int time = (currentPosition * 100) / duration;

            mProgressBar.setProgress(time);
            zeusHandler.sendEmptyMessageDelayed(0, 500);
        }
    }


}

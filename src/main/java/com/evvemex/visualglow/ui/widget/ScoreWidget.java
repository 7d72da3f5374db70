/*
 * Draws a read-only rating of zero to five stars, in half-star steps, from a float, with an
 * optional text such as "3.5分". setScore picks a small or big drawable set, then chooses one
 * pattern of full, half and empty stars by range. Nothing is stored, so each call repaints all six
 * views.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.BaseWidget;

public class ScoreWidget extends BaseWidget {

    /**
     * star1 is filled first and star5 last by setScore.
     */
    @Bind(R.id.iv_star1)
    protected ImageView star1;

    @Bind(R.id.iv_star2)
    protected ImageView star2;

    @Bind(R.id.iv_star3)
    protected ImageView star3;

    @Bind(R.id.iv_star4)
    protected ImageView star4;

    @Bind(R.id.iv_star5)
    protected ImageView star5;

    /**
     * Shows the score followed by 分. It can be hidden, but it is always updated.
     */
    @Bind(R.id.tv_widget_score)
    protected TextView mTvScore;

    public ScoreWidget(@NonNull Context context) {
        super(context);
    }

    public ScoreWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_score;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public void setScore(float score, boolean isSmall, boolean isShowScore) {
        // Drawable resource ids for a full, half and empty star in the requested size.
        int oneScore, halfScore, zeroScore;
        if (isSmall) {
            oneScore = R.drawable.icon_score_red_small;
            halfScore = R.drawable.icon_score_half_small;
            zeroScore = R.drawable.icon_score_gray_small;
        } else {
            oneScore = R.drawable.icon_score_red_big;
            halfScore = R.drawable.icon_score_half_big;
            zeroScore = R.drawable.icon_score_gray_big;
        }

        // Only visibility changes here. The text below is set either way.
        if (isShowScore) {
            mTvScore.setVisibility(View.VISIBLE);
        } else {
            mTvScore.setVisibility(View.GONE);
        }

        // Whole scores get fixed text without decimals, since concatenating 1f would give "1.0分".
        if (score == 1f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(zeroScore);
            star3.setImageResource(zeroScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText("1分");
        } else if (score > 1f && score < 2f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(halfScore);
            star3.setImageResource(zeroScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText(score + "分");
        } else if (score == 2f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(zeroScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText("2分");
        } else if (score > 2f && score < 3f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(halfScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText(score + "分");
        } else if (score == 3f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(oneScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText("3分");
        } else if (score > 3f && score < 4f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(oneScore);
            star4.setImageResource(halfScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText(score + "分");
        } else if (score == 4f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(oneScore);
            star4.setImageResource(oneScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText("4分");
        } else if (score > 4f && score < 5f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(oneScore);
            star4.setImageResource(oneScore);
            star5.setImageResource(halfScore);
            mTvScore.setText(score + "分");
        } else if (score >= 5f) {
            star1.setImageResource(oneScore);
            star2.setImageResource(oneScore);
            star3.setImageResource(oneScore);
            star4.setImageResource(oneScore);
            star5.setImageResource(oneScore);
            mTvScore.setText("5分");
        } else if (score > 0f && score < 1f) {
            star1.setImageResource(halfScore);
            star2.setImageResource(zeroScore);
            star3.setImageResource(zeroScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText(score + "分");
        } else {
            star1.setImageResource(zeroScore);
            star2.setImageResource(zeroScore);
            star3.setImageResource(zeroScore);
            star4.setImageResource(zeroScore);
            star5.setImageResource(zeroScore);
            mTvScore.setText("0分");
        }
    }
}

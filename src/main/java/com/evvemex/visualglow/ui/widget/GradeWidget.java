/*
 * Shows a five-star rating row with a caption. Tapping star n calls setScore(n), which paints
 * stars 1 through n with their red images and the rest with gray ones, and sets the caption to the
 * matching star string. setScore can also be called directly to show a given score. The star and
 * caption fields must be bound before initWidget registers the clicks.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.ImageButton;

/**
 * Keeps no score field of its own; the grade shown exists only as the images and caption that
 * setScore last set.
 */
public class GradeWidget extends BaseWidget {
    @Bind(R.id.ib_star1)
    protected ImageButton star1;
    @Bind(R.id.ib_star2)
    protected ImageButton star2;
    @Bind(R.id.ib_star3)
    protected ImageButton star3;
    @Bind(R.id.ib_star4)
    protected ImageButton star4;
    @Bind(R.id.ib_star5)
    protected ImageButton star5;
    @Bind(R.id.star_content)
    protected TextView mTvStarContent;

    public GradeWidget(@NonNull Context context) {
        super(context);
    }

    public GradeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // All five stars report to this widget, and onEffectiveClick maps each star's id to its
        // score.
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // Lays the stars out side by side.
        setOrientation(HORIZONTAL);
        return R.layout.widget_grade;
    }

    @Override
    public void onEffectiveClick(View v) {
        // Ids other than the five stars fall to the empty default, which leaves the display
        // unchanged.
        switch (v.getId()) {
            case R.id.ib_star1:
                setScore(1);
                break;
            case R.id.ib_star2:
                setScore(2);
                break;
            case R.id.ib_star3:
                setScore(3);
                break;
            case R.id.ib_star4:
                setScore(4);
                break;
            case R.id.ib_star5:
                setScore(5);
                break;
            default:
        }
    }

    /**
     * Each case sets all five images, not just the one that changed, so moving from a higher score
     * to a lower one turns the extra stars gray. For example, 3 gives red stars 1 to 3, gray stars
     * 4 and 5, and the star3 caption. Counts outside 1 to 5, including 0, reach the default and
     * leave the previous images and caption in place.
     */
    public void setScore(int count) {
        switch (count) {
            case 1:
                star1.setImageResource(R.drawable.icon_dianping_1_red);
                star2.setImageResource(R.drawable.icon_dianping_2_gray);
                star3.setImageResource(R.drawable.icon_dianping_3_gray);
                star4.setImageResource(R.drawable.icon_dianping_4_gray);
                star5.setImageResource(R.drawable.icon_dianping_5_gray);
                mTvStarContent.setText(R.string.star1);
                break;
            case 2:
                star1.setImageResource(R.drawable.icon_dianping_1_red);
                star2.setImageResource(R.drawable.icon_dianping_2_red);
                star3.setImageResource(R.drawable.icon_dianping_3_gray);
                star4.setImageResource(R.drawable.icon_dianping_4_gray);
                star5.setImageResource(R.drawable.icon_dianping_5_gray);
                mTvStarContent.setText(R.string.star2);
                break;
            case 3:
                star1.setImageResource(R.drawable.icon_dianping_1_red);
                star2.setImageResource(R.drawable.icon_dianping_2_red);
                star3.setImageResource(R.drawable.icon_dianping_3_red);
                star4.setImageResource(R.drawable.icon_dianping_4_gray);
                star5.setImageResource(R.drawable.icon_dianping_5_gray);
                mTvStarContent.setText(R.string.star3);
                break;
            case 4:
                star1.setImageResource(R.drawable.icon_dianping_1_red);
                star2.setImageResource(R.drawable.icon_dianping_2_red);
                star3.setImageResource(R.drawable.icon_dianping_3_red);
                star4.setImageResource(R.drawable.icon_dianping_4_red);
                star5.setImageResource(R.drawable.icon_dianping_5_gray);
                mTvStarContent.setText(R.string.star4);
                break;
            case 5:
                star1.setImageResource(R.drawable.icon_dianping_1_red);
                star2.setImageResource(R.drawable.icon_dianping_2_red);
                star3.setImageResource(R.drawable.icon_dianping_3_red);
                star4.setImageResource(R.drawable.icon_dianping_4_red);
                star5.setImageResource(R.drawable.icon_dianping_5_red);
                mTvStarContent.setText(R.string.star5);
                break;
            default:
                break;
        }

    }
}

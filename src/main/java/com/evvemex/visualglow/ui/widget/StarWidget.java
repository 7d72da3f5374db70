/*
 * Lets the user pick a whole rating from 1 to 5 by tapping the star that many places in. The
 * widget listens to its own buttons, turns each tap into setScore(n), and keeps the value for
 * getCurrentScore. Callers can also set the rating directly with setScore.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.ImageButton;

/**
 * 有默认点击事件
 */
public class StarWidget extends BaseWidget {

    /**
     * Starts at 5 without any star being redrawn, so until the first setScore the images come from
     * the layout itself.
     */
    private int currentScore = 5;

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

    public StarWidget(@NonNull Context context) {
        super(context);
    }

    public StarWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // The widget receives all five taps itself in onEffectiveClick.
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // Places the five stars in one horizontal row.
        setOrientation(HORIZONTAL);
        return R.layout.widget_star;
    }

    @Override
    public void onEffectiveClick(View v) {
        // Each button's position gives the score, e.g. a tap on ib_star3 calls setScore(3).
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
        }
    }

    /**
     * The value is stored before any drawing. A score outside 1 to 5 is still kept and returned by
     * getCurrentScore, while the star images stay as they were because no case matches.
     */
    public void setScore(int score) {
        currentScore = score;
        // Score n marks the first n stars selected and the rest unselected. For example, 3 selects
        // star1 to star3 and rests star4 and star5.
        switch (score) {
            case 1:
                star1.setImageResource(R.drawable.icon_star_selected);
                star2.setImageResource(R.drawable.icon_star_rest);
                star3.setImageResource(R.drawable.icon_star_rest);
                star4.setImageResource(R.drawable.icon_star_rest);
                star5.setImageResource(R.drawable.icon_star_rest);
                break;
            case 2:
                star1.setImageResource(R.drawable.icon_star_selected);
                star2.setImageResource(R.drawable.icon_star_selected);
                star3.setImageResource(R.drawable.icon_star_rest);
                star4.setImageResource(R.drawable.icon_star_rest);
                star5.setImageResource(R.drawable.icon_star_rest);
                break;
            case 3:
                star1.setImageResource(R.drawable.icon_star_selected);
                star2.setImageResource(R.drawable.icon_star_selected);
                star3.setImageResource(R.drawable.icon_star_selected);
                star4.setImageResource(R.drawable.icon_star_rest);
                star5.setImageResource(R.drawable.icon_star_rest);
                break;
            case 4:
                star1.setImageResource(R.drawable.icon_star_selected);
                star2.setImageResource(R.drawable.icon_star_selected);
                star3.setImageResource(R.drawable.icon_star_selected);
                star4.setImageResource(R.drawable.icon_star_selected);
                star5.setImageResource(R.drawable.icon_star_rest);
                break;
            case 5:
                star1.setImageResource(R.drawable.icon_star_selected);
                star2.setImageResource(R.drawable.icon_star_selected);
                star3.setImageResource(R.drawable.icon_star_selected);
                star4.setImageResource(R.drawable.icon_star_selected);
                star5.setImageResource(R.drawable.icon_star_selected);
                break;
        }
    }

    /**
     * Returns the last value passed to setScore, or 5 if it was never called.
     */
    public int getCurrentScore() {
        return currentScore;
    }
}

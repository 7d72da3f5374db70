package com.evvemex.visualglow.adapter2;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Card carousel effect: the card in the middle is full size and raised, its neighbours are
 * smaller and flat. The scale follows each page's offset from the centre; the lift follows the
 * scroll between the current card and the next one, which the CardAdapter hands out by position.
 */
public class ShadowTransformer implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

    /** A card one page away from the centre is drawn at 1 - SHRINK of its size. */
    private static final float SHRINK = 0.1f;
    /** Extra elevation of the centred card, in dp. */
    private static final float LIFT_DP = 8f;

    private final CardAdapter mAdapter;
    private final float mLiftPx;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.mAdapter = adapter;
        this.mLiftPx = LIFT_DP * viewPager.getResources().getDisplayMetrics().density;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and -1 / 1 for its neighbours.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - SHRINK * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The current card sinks while the next one rises; all other cards lie flat.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View card = mAdapter.getCardViewAt(i);
            if (card == null) {
                continue;
            }
            float lift = 0f;
            if (i == position) {
                lift = 1f - positionOffset;
            } else if (i == position + 1) {
                lift = positionOffset;
            }
            ViewCompat.setTranslationZ(card, lift * mLiftPx);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

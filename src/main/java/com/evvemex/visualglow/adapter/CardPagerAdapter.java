/*
 * Feeds a ViewPager with text cards and, through CardAdapter, exposes the card views the pager
 * currently holds, indexed by position. addCardItem appends an item and a null slot together, so
 * mItems and mViews always have the same length. instantiateItem fills a slot with the inflated
 * card and destroyItem empties it again.
 */
package com.evvemex.visualglow.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.CardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per CardItem, its title over its text. Live cards are kept by position for the
 * ShadowTransformer.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private Context mContext;
    private List<CardItem> mItems = new ArrayList<>();
    /**
     * Parallel to mItems. An entry is null whenever the pager has no live view for that position.
     */
    private List<View> mViews = new ArrayList<>();

    public CardPagerAdapter(Context context) {
        mContext = context;
    }

    public void addCardItem(CardItem item) {
        mItems.add(item);
        // Reserves the slot that instantiateItem later writes with set(position, view), which
        // needs an existing index.
        mViews.add(null);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getCardViewAt(int position) {
        // Returns null for pages that are not instantiated, so callers must handle null.
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a reference comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_pager, container, false);
        ((TextView) view.findViewById(R.id.tv_card_title)).setText(mItems.get(position).getTitleRes());
        ((TextView) view.findViewById(R.id.tv_card_text)).setText(mItems.get(position).getTextRes());
        container.addView(view);
        // Records the live card so getCardViewAt can find it.
        mViews.set(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot so a destroyed view is not handed out by getCardViewAt.
        mViews.set(position, null);
    }
}

/*
 * Base for grid adapters whose rows are one third of the screen width tall. Subclasses supply the
 * layout and data through either constructor. onCreateViewHolder inflates that layout without a
 * parent, then gives it wrap-content width and the fixed height before wrapping it in a holder.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvemex.visualglow.adapter.CommonRecyclerViewAdapter;
import com.evvemex.visualglow.app.BaseConstants;

import java.util.List;

public abstract class PhotoRecyclerViewAdapter<T> extends CommonRecyclerViewAdapter<T> {
    private int height;

    public PhotoRecyclerViewAdapter(Context context, int mLayoutId, List<T> mDatas) {
        super(context, mLayoutId, mDatas);
        // A screen width of 1080 gives a height of 360. Integer division drops any remainder, so
        // 1000 gives 333.
        this.height = BaseConstants.sScreenWidth / 3;
    }

    public PhotoRecyclerViewAdapter(Context context, int mLayoutId, List<T> mDatas, boolean mSupportLast) {
        super(context, mLayoutId, mDatas, mSupportLast);
        this.height = BaseConstants.sScreenWidth / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutId, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        view.setLayoutParams(lp);
        RecyclerViewViewHolder viewHolder = new RecyclerViewViewHolder(view);
        return viewHolder;
    }
}

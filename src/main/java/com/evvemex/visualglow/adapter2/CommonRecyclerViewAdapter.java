/*
 * A generic RecyclerView adapter that inflates one layout per item and hands binding to a
 * subclass's convert. It can optionally show one extra trailing "last" item after the data. That
 * item is counted only when supportLast is enabled, mKeepLastVisible is true and mLastItem is
 * non-null. It is then bound by convertLastItem and reported through onLastItemClick. The nested
 * view holder caches child views by id and forwards clicks and long clicks to the registered
 * listener.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    private OnRecyclerViewListener onRecyclerViewListener;
    protected Context mContext;
    protected int mLayoutId;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    private int mSelectedIndex;
    /**
     * Set only by the four-argument constructor; when false, getItemCount never includes the
     * trailing item and setmKeepLastVisible has no effect.
     */
    private boolean mSupportLast;
    /**
     * Defaults to false with the three-argument constructor and is set to true by the
     * four-argument one.
     */
    private boolean mKeepLastVisible; // 是否显示Last——just for last view attached adapter.
    /**
     * Payload passed to convertLastItem; while null, the trailing item is not counted even when it
     * is supported.
     */
    private Object mLastItem; // 标记最后显示的Item，Object to show.

    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        mLayoutId = layoutId;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    /**
     * 是否需要支持最后显示的View
     */
    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas, boolean supportLast) {
        mLayoutId = layoutId;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.mSupportLast = supportLast;
        mKeepLastVisible = true;
    }

    public void setmLastItem(Object mLastItem) {
        this.mLastItem = mLastItem;
    }

    public void setmKeepLastVisible(boolean mKeepLastVisible) {
        // Ignored unless the adapter was built with supportLast, so the plain constructor can
        // never turn the trailing item on.
        if (mSupportLast) this.mKeepLastVisible = mKeepLastVisible;
    }

    public OnRecyclerViewListener getOnRecyclerViewListener() {
        return onRecyclerViewListener;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Replaces the list reference and redraws everything; the list is stored as given, not copied.
     */
    public void onDataChange(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent, so explicit WRAP_CONTENT LinearLayout params are set here to
        // give the item a size.
        View convertView = mInflater.inflate(mLayoutId, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(lp);
        RecyclerViewViewHolder recyclerViewViewHolder = new RecyclerViewViewHolder(convertView);
        return recyclerViewViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewViewHolder viewHolder = ((RecyclerViewViewHolder) holder);

        // The bound position is kept on the holder so its click handlers can tell a data row from
        // the trailing row.
        viewHolder.setPostion(position);

        if (!mSupportLast) {
            convert(viewHolder, position, mDatas.get(position));
        } else {
            // The trailing slot sits at index mDatas.size(). For example, with 5 items and
            // mLastItem set, the count is 6 and position 5 goes to convertLastItem.
            if (position == mDatas.size()) {
                convertLastItem(viewHolder, position, mLastItem);
            } else {
                convert(viewHolder, position, mDatas.get(position));
            }
        }
    }

    /**
     * Empty by default; subclasses override it to fill the trailing item.
     */
    public void convertLastItem(RecyclerViewViewHolder holder, int position, Object item) {

    }

    @Override
    public int getItemCount() {
        if (mSupportLast && mKeepLastVisible) {
            return mLastItem != null ? mDatas.size() + 1 : mDatas.size();
        } else {
            return mDatas.size();
        }
    }

    public abstract void convert(RecyclerViewViewHolder holder, int position, T item);

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private SparseArray<View> mViews;
        private View mConvertView;
        private int mPostion;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.mConvertView = itemView;
            this.mViews = new SparseArray<>();
        }

        public void setPostion(int postion) {
            this.mPostion = postion;
        }

        /**
         * Looks up a child once with findViewById and then serves it from the SparseArray; a
         * missing id is cached as null and the cast is unchecked.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public RecyclerViewViewHolder setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
            return this;
        }


        public RecyclerViewViewHolder setImageResource(int viewId, int resId) {
            ImageView iv = getView(viewId);
            iv.setImageResource(resId);
            return this;
        }

        public RecyclerViewViewHolder setImageBitmap(int viewId, Bitmap bm) {
            ImageView iv = getView(viewId);
            iv.setImageBitmap(bm);
            return this;
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // Uses the same position == mDatas.size() test as onBindViewHolder, so the
                // trailing row reports onLastItemClick instead of onItemClick.
                if (mSupportLast && mPostion == mDatas.size()) {
                    onRecyclerViewListener.onLastItemClick(v);
                } else {
                    onRecyclerViewListener.onItemClick(v, mPostion);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Long clicks always report the stored position, including for the trailing row, and
            // return false when no listener is set.
            return onRecyclerViewListener != null ? onRecyclerViewListener.onItemLongClick(v, mPostion) : false;
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        void onLastItemClick(View view);

        boolean onItemLongClick(View view, int position);
    }

    /**
     * Supplies an empty onLastItemClick so callers without a trailing item only implement the
     * click and long-click methods.
     */
    public abstract static class OnSampleRecyclerViewListener implements OnRecyclerViewListener {

        @Override
        public void onLastItemClick(View view) {

        }
    }

}

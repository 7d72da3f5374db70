/*
 * A generic RecyclerView adapter that inflates one layout for every row and lets subclasses fill
 * each row through convert, using the holder's cached view lookups and chainable setters. With the
 * four-argument constructor it can append one footer row after the data, built by convertLastItem
 * from mLastItem. Clicks on that footer go to onLastItemClick instead of onItemClick. The footer
 * exists only while support is on, mKeepLastVisible is true and mLastItem is not null. Each holder
 * records the position it was last bound to, so its click handlers can report it.
 */
package com.evvemex.visualglow.adapter;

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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <p> RecyclerView通用适配器，支持不定长度列表底部增加一个收起和展开的选项
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    private OnRecyclerViewListener onRecyclerViewListener;
    protected List<T> mDatas;

    protected LayoutInflater mInflater;
    //用来绑定item的资源id
    protected int mLayoutId;
    //上下文对象
    protected Context mContext;
    //下面是支持不定长度集合需要改进的
    private boolean mSupportLast;//底部是否要支持不定长度集合的展开和收起功能，默认为false
    private Object mLastItem;//不定长度的item
    private boolean mKeepLastVisible;//底部的收起和展开控制
    //the selectedindex.
    private int mSelectedIndex;//选中索引

    /**
     * This form leaves footer support off, so getItemCount equals mDatas.size() and every position
     * is bound through convert.
     */
    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        mLayoutId = layoutId;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    /**
     * 构建支持不定长度集合的RecyclerViewAdapter
     *
     * @param context
     * @param layoutId
     * @param datas
     * @param supportShowMore 最低部是否要有展开或者收起功能（长度不定）
     */
    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas, boolean supportShowMore) {
        this.mLayoutId = layoutId;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mDatas = datas;

        this.mSupportLast = supportShowMore;
        // The footer starts visible, but getItemCount counts it only after setmLastItem has given
        // it a non-null item.
        this.mKeepLastVisible = true;
    }

    /**
     * Neither this setter nor setmKeepLastVisible calls notifyDataSetChanged, so the list shows
     * the change only after the next notify or rebind.
     */
    public void setmLastItem(Object item) {
        this.mLastItem = item;
    }

    /**
     * Does nothing by default. Subclasses override it to fill the footer row, which is bound with
     * pos equal to mDatas.size().
     */
    public void convertLastItem(RecyclerViewViewHolder holder, int pos, Object item) {

    }

    /**
     * Ignored when footer support is off, so an adapter built with the three-argument constructor
     * can never gain a footer.
     */
    public void setmKeepLastVisible(boolean visible) {
        if (mSupportLast) {
            this.mKeepLastVisible = visible;
        }
    }

    abstract public void convert(RecyclerViewViewHolder holder, final int pos, T item);

    @Override
    public int getItemCount() {
        // Example: 5 items with a footer item set and visible give 6 rows. Calling
        // setmKeepLastVisible(false) brings the count back to 5.
        if (!mSupportLast || !mKeepLastVisible) {
            return mDatas.size();
        } else {
            return mLastItem != null ? mDatas.size() + 1 : mDatas.size();
        }

    }

    public OnRecyclerViewListener getOnRecyclerViewListener() {
        return onRecyclerViewListener;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    /**
     * Replaces the list reference the adapter holds, then rebinds every row.
     */
    public void onDataChange(List<T> mDatas) {
        this.mDatas = mDatas;

        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's layout_ attributes, so WRAP_CONTENT
        // params are set by hand.
        View v = mInflater.inflate(mLayoutId, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        RecyclerViewViewHolder holder = new RecyclerViewViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewViewHolder viewHolder = (RecyclerViewViewHolder) holder;
        // Saved so the holder's click handlers report the position this row was bound at.
        viewHolder.mPostion = position;
        //判断是否需要支持底部控件收起并且统计的长度是否越界了
        if (mSupportLast) {
            //处理不定长度最后一个的业务逻辑
            if (position == mDatas.size()) {
                // A position equal to the data size can only be the footer, because getItemCount
                // adds just one row past the data.
                convertLastItem(viewHolder, position, mLastItem);
            } else {
                convert(viewHolder, position, mDatas.get(position));
            }
        } else {
            convert(viewHolder, position, mDatas.get(position));
        }


    }

    /**
     * The click and long-click listeners are set on the whole item view, so any tap inside the row
     * reaches onClick unless a child view consumes it.
     */
    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private SparseArray<View> mViews;//存储item中的View
        private View mConvertView;//convertView
        private int mPostion;

        public void setPostion(int postion) {
            mPostion = postion;
        }

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            itemView.setOnLongClickListener(this);
            mConvertView = itemView;
            mViews = new SparseArray<View>();
        }

        /**
         * 通过控件的Id获取对应的控件，如果没有则加入cache中
         *
         * @param viewId
         * @return
         */
        public <T extends View> T getView(int viewId) {
            // Each id is looked up with findViewById once and then served from mViews. An id that
            // is not found is stored as null and searched again on the next call.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: the caller's expected type must match the actual view class, or a
            // ClassCastException appears where the result is assigned.
            return (T) view;
        }

        public View getConvertView() {
            return mConvertView;
        }

        /**
         * 为TextView设置字符串
         *
         * @param viewId
         * @param text
         * @return
         */
        public RecyclerViewViewHolder setText(int viewId, String text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        /**
         * 为ImageView设置图片
         *
         * @param viewId
         * @param resId
         * @return
         */
        public RecyclerViewViewHolder setImageResource(int viewId, int resId) {
            ImageView view = getView(viewId);
            view.setImageResource(resId);

            return this;
        }

        /**
         * 为ImageView设置图片
         *
         * @param viewId
         * @param path
         * @return
         */
        public RecyclerViewViewHolder displyBitmap(int viewId, String path) {
            ImageView view = getView(viewId);
            ImageLoader.getInstance().displayImage("file://" + path, view);
            return this;
        }

        public RecyclerViewViewHolder setImageBitmap(int viewId, Bitmap bm) {
            ImageView view = getView(viewId);
            view.setImageBitmap(bm);
            return this;
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // Footer rows go to onLastItemClick without a position. Every other row reports
                // its bound position.
                if (mSupportLast && mPostion == mDatas.size()) {
                    onRecyclerViewListener.onLastItemClick(v);
                } else {
                    onRecyclerViewListener.onItemClick(v, mPostion);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false when no listener is set leaves the long press unconsumed.
            return onRecyclerViewListener != null ? onRecyclerViewListener.onItemLongClick(v, mPostion) : false;
        }
    }


    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        void onLastItemClick(View v);

        boolean onItemLongClick(View v, int position);
    }

    /**
     * A base for listeners that don't use the footer. It supplies a no-op onLastItemClick, leaving
     * only onItemClick and onItemLongClick to implement.
     */
    public static abstract class OnSampleRecyclerViewListener implements OnRecyclerViewListener {

        @Override
        public void onLastItemClick(View v) {

        }
    }


}

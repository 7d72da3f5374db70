/*
 * Base class for BaseAdapter lists that use one row layout. getView inflates the layout only when
 * the ListView offers no recycled row, attaches a ViewHolder as the row's tag, and then passes the
 * holder, item and position to the subclass's convert. ViewHolder caches view lookups by id, and
 * its setters return the holder so calls can be chained. Subclasses that replace mDatas call
 * notifyDataSetChanged themselves.
 */
package com.evvemex.visualglow.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * ListView/GridView adapter of one item layout: each row keeps a ViewHolder of its views, and the
 * subclass fills it in convert.
 */
public abstract class Common2Adapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public Common2Adapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so subclasses can pass null to the constructor and supply
        // data later.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent without attaching (false) keeps the row layout's own layout
            // params, and the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            // The tag is how a recycled row finds its holder on a later call.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so convert must set every view state it uses.
        // Otherwise a recycled row keeps the previous item's values.
        convert(holder, getItem(position), position);
        return convertView;
    }

    public static class ViewHolder {
        /**
         * Maps a view id to its view within this row. It is filled lazily by getView.
         */
        private final SparseArray<View> mViews = new SparseArray<View>();
        private final View mConvertView;

        ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            // The first request for an id searches the row, and later requests are served from the
            // cache.
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: the type the caller assigns to must match the view's real class, or
            // a ClassCastException is thrown at the assignment.
            return (V) view;
        }

        public ViewHolder setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
            return this;
        }

        public ViewHolder displyImage(int viewId, String url, DisplayImageOptions options) {
            ImageView iv = getView(viewId);
            // Loads through the shared Universal Image Loader instance, which must be initialised
            // before any row binds.
            ImageLoader.getInstance().displayImage(url, iv, options);
            return this;
        }

        public ViewHolder setBackground(int viewId, Drawable drawable) {
            getView(viewId).setBackgroundDrawable(drawable);
            return this;
        }
    }
}

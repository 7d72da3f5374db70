/*
 * A RecyclerView adapter that shows filter types as a thumbnail with a name and highlights the one
 * at mFilterSelectedIndex. The selection is set from outside through setFilterSelectedIndex. Taps
 * on a thumbnail are only reported to the listener, which decides whether to change the selection.
 * Each holder remembers the position it was last bound to for those reports.
 */
package com.evvemex.visualglow.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.filter.HFImageFilterHelper;
import com.evvemex.visualglow.ui.RoundedImageView;

import java.util.List;

/**
 * 滤镜适配器
 */
public class FilterAdapter extends RecyclerView.Adapter {
    private static final String TAG = WorksAdapter.class.getSimpleName();

    private List<HFImageFilterHelper.FilterType> list;
    //recyclerView 回调
    private OnRecyclerViewListener onRecyclerViewListener;
    //当前选择改变参数
    private int mFilterSelectedIndex;
    // filter param
    private HFImageFilterHelper.FilterType mFilterType;

    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }

    /**
     * Rebinds every row, so both the old and the new selected item redraw their state.
     */
    public void setFilterSelectedIndex(int mSelectedWorksIndex) {
        this.mFilterSelectedIndex = mSelectedWorksIndex;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public FilterAdapter(List<HFImageFilterHelper.FilterType> list) {
        this.list = list;
        // -1 matches no position, so nothing is highlighted until an index is set.
        mFilterSelectedIndex = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_filter_activity_gpuimagecamera, null);
        // With a null parent the item root loses its layout_ attributes, so WRAP_CONTENT params
        // are applied here.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        FilterViewHolder holder = new FilterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        holder.position = position;
        // Every bind sets the selection state explicitly, true or false, because a recycled holder
        // may still show the highlight from its previous position.
        if (position == mFilterSelectedIndex) {
            holder.rivFilter.changeSelected(true);
        } else {
            holder.rivFilter.changeSelected(false);
        }
        // mFilterType is overwritten on each bind, so it holds the last type bound, not the
        // selected one.
        mFilterType = list.get(position);
        holder.rivFilter.setImageResource(mFilterType.getResId());
        holder.tvName.setText(mFilterType.getName());
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        public RoundedImageView rivFilter;
        public TextView tvName;
        public int position;

        public FilterViewHolder(View itemView) {
            super(itemView);
            rivFilter = (RoundedImageView) itemView.findViewById(R.id.riv_filter);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // Only the thumbnail listens for clicks; taps on the name label are not reported.
            rivFilter.setOnClickListener(this);
            rivFilter.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false when no listener is set, so the long press is not consumed.
            return onRecyclerViewListener != null ? onRecyclerViewListener.onItemLongClick(v, position) : false;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


}

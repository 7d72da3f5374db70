/*
 * RecyclerView adapter that lists filter presets, each shown with its image and title from
 * FilterType. An overlay view is visible only on the row at the selected index. Clicks and long
 * clicks on the image go to an optional listener with the position from the holder's last bind.
 * The owner moves the highlight by calling setFilterSelectedIndex, which rebinds every row.
 */
package com.evvemex.visualglow.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.enums.FilterType;
import com.evvemex.visualglow.ui.RoundedImageView;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<FilterType> list;
    /**
     * Holds only the item bound most recently and is overwritten on every bind; it is not the
     * selection.
     */
    private FilterType mFilterType;
    private int mFilterSelectedIndex;
    private OnRecyclerViewListener onRecyclerViewListener;

    public FilterAdapter(List<FilterType> list) {
        this.list = list;
        // -1 matches no position, so no row starts highlighted.
        this.mFilterSelectedIndex = -1;
    }

    public void setFilterSelectedIndex(int mSelectedWorksIndex) {
        this.mFilterSelectedIndex = mSelectedWorksIndex;
        // A full rebind is used because both the previously highlighted row and the new one have
        // to change.
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_filter_activity_gpuimagecamera, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        FilterViewHolder viewHolder = new FilterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // The click handlers report this stored position from the last bind rather than looking
        // the position up when clicked.
        holder.position = position;
        // Both branches are needed because a recycled holder may still have its overlay visible
        // from another row.
        if (position == mFilterSelectedIndex) {
            holder.rivMengceng.setVisibility(View.VISIBLE);
        } else {
            holder.rivMengceng.setVisibility(View.GONE);

        }
        mFilterType = list.get(position);
        holder.rivFilter.setImageResource(mFilterType.getResId());
        holder.tvName.setText(mFilterType.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public RoundedImageView rivFilter,rivMengceng;
        public TextView tvName;
        public int position;

        public FilterViewHolder(View itemView) {
            super(itemView);
            rivFilter = (RoundedImageView) itemView
                    .findViewById(R.id.riv_filter);
            tvName = (TextView) itemView
                    .findViewById(R.id.tv_name);
            rivMengceng = (RoundedImageView) itemView
                    .findViewById(R.id.riv_mengceng);
            // Only the filter image has listeners, so tapping the name does nothing.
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
            // With no listener this returns false, so the long click is not consumed.
            return onRecyclerViewListener != null ? onRecyclerViewListener.onItemLongClick(v, position) : false;
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}

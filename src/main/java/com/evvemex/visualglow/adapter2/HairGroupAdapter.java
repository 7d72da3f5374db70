/*
 * Shows hair groups as pictures with names and tracks one selected group by position.
 * currentPosition starts at 0 and is reset to 0 by setNewData. convert shows the cover overlay and
 * selects the name only on that row, and loads the group picture through Glide. A tap on the
 * picture frame of another row moves the selection, redraws all rows and sends the group id to the
 * optional listener. getCurrentPosition lets callers read the selection.
 */
package com.evvemex.visualglow.adapter2;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairGroupBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class HairGroupAdapter extends BaseQuickAdapter<HairGroupBean, BaseViewHolder> {

    private int currentPosition = 0;

    private OnHairGroupChangedListener onHairGroupChangedListener;

    public HairGroupAdapter(@Nullable List<HairGroupBean> data) {
        super(R.layout.item_hair_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HairGroupBean model, final int position) {
        RoundedImageView hairCategray = helper.getView(R.id.riv_hair_categray);
        ImageView cover = helper.getView(R.id.iv_cover);
        FrameLayout categray = helper.getView(R.id.fl_categray);
        TextView groupName = helper.getView(R.id.tv_group_name);
        if (position == currentPosition) {
            cover.setVisibility(View.VISIBLE);
            groupName.setSelected(true);
        } else {
            cover.setVisibility(View.GONE);
            groupName.setSelected(false);
        }
        // Glide takes its context from the RecyclerView the adapter reports. The request keeps the
        // memory cache in use, stores every cache form on disk and center-crops into the rounded
        // view.
        Glide.with(getRecyclerView().getContext())
                .load(model.getPic())
                .apply(new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop())
                .into(hairCategray);
        groupName.setText(model.getName());
        categray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the selected group is ignored. Going from row 0 to row 2 sets
                // currentPosition to 2, rebinds all rows so the cover moves, and reports row 2's
                // id.
                if (currentPosition != position) {
                    currentPosition = position;
                    notifyDataSetChanged();
                    if (onHairGroupChangedListener != null) {
                        onHairGroupChangedListener.onHairGroupChanged(model.getId());
                    }
                }
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<HairGroupBean> data) {
        currentPosition = 0;
        super.setNewData(data);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnHairGroupChangedListener(OnHairGroupChangedListener onHairGroupChangedListener) {
        this.onHairGroupChangedListener = onHairGroupChangedListener;
    }

    public interface OnHairGroupChangedListener {
        void onHairGroupChanged(String id);
    }
}

/*
 * Shows a grid of image paths from item_grow_album and reports which one was tapped. convert binds
 * each path to the giv_pic view and installs a click listener that passes that same path to the
 * OnPicChoosedListener, if one is set. With no listener set, taps do nothing.
 */
package com.evvemex.visualglow.adapter2;

import android.support.annotation.Nullable;
import android.view.View;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class GlowAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnPicChoosedListener onPicChoosedListener;

    public GlowAlbumAdapter(@Nullable List<String> data) {
        super(R.layout.item_grow_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String model, int position) {
        final GlideImageView pic = helper.getView(R.id.giv_pic);
        pic.setColorFilter();
        pic.setImagePath(model);
        // The listener is replaced on every bind, so a recycled cell reports the path it currently
        // shows.
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPicChoosedListener != null) {
                    onPicChoosedListener.onPicChoosed(model);
                }
            }
        });
    }

    public void setOnPicChoosedListener(OnPicChoosedListener onPicChoosedListener) {
        this.onPicChoosedListener = onPicChoosedListener;
    }

    public interface OnPicChoosedListener {
        void onPicChoosed(String path);
    }
}

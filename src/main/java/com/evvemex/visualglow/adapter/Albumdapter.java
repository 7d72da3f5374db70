/*
 * Binds an album grid of local images with a checkbox per item. Checking zooms the thumbnail to
 * 1.12× and unchecking shrinks it back, while the item's isSelect flag records the choice. Each
 * bound image view is remembered by position so the picture browser opened on a tap can locate the
 * views. getPics gathers the selected items from the adapter data.
 */
package com.evvemex.visualglow.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class Albumdapter extends BaseQuickAdapter<ImageAttr, BaseViewHolder> {
    /**
     * Animation length in milliseconds, shared by zoom and disZoom.
     */
    private static final int DURATION = 450;
    /**
     * Maps an adapter position to the last image view bound for it. It is overwritten as rows are
     * rebound and is handed to the local picture browser together with the data.
     */
    private SparseArray<ImageView> images = new SparseArray<>();

    public Albumdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageAttr item, final int position) {
        final GlideImageView pic = (GlideImageView) helper.getView(R.id.giv_pic);
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
        pic.setImagePath(item.path);
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.openLocalPicBrowse(getRecyclerView().getContext(), getData(), images, position);
            }
        });

        // The listener is attached before setChecked below. Restoring a state that differs from
        // the recycled checkbox therefore runs it, which animates the image and writes back the
        // same isSelect value.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    zoom(pic);
                } else {
                    disZoom(pic);
                }

                item.isSelect = isChecked;
            }
        });

        checkBox.setChecked(item.isSelect);
        images.put(position, pic);

    }

    /**
     * Returns null when there is no data. Otherwise it returns a list, possibly empty, of the
     * items whose isSelect is true, in adapter order.
     */
    public List<ImageAttr> getPics() {

        List<ImageAttr> pics = null;

        if (getData() != null && getData().size() > 0) {
            pics = new ArrayList<>();

            for (ImageAttr picBean : getData()) {
                if (picBean.isSelect) {
                    pics.add(picBean);
                }
            }
        }

        return pics;
    }

    /**
     * Animates both axes together from 1.0 to 1.12 over DURATION. disZoom plays the reverse.
     */
    private void zoom(ImageView iv_img) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(iv_img, "scaleX", 1.0f, 1.12f),
                ObjectAnimator.ofFloat(iv_img, "scaleY", 1.0f, 1.12f)
        );
        set.setDuration(DURATION);
        set.start();
    }

    private void disZoom(ImageView iv_img) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(iv_img, "scaleX", 1.12f, 1.0f),
                ObjectAnimator.ofFloat(iv_img, "scaleY", 1.12f, 1.0f)
        );
        set.setDuration(DURATION);
        set.start();
    }
}

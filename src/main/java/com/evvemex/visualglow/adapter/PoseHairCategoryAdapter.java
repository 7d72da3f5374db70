/*
 * Shows a list of hair categories with one selected, tracked by its position in currentPosition.
 * Tapping a different row moves the selection, redraws every row and reports the new category id
 * to the listener. setNewData puts the selection back on the first row, and
 * getSelectedHairCategoryId reads the id at the selected position.
 */
package com.evvemex.visualglow.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairCateBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class PoseHairCategoryAdapter extends BaseQuickAdapter<HairCateBean, BaseViewHolder> {

    /**
     * Index into getData() of the selected category. It starts at 0, so the first category is
     * selected by default.
     */
    private int currentPosition = 0;

    private OnHairCategoryChangedListener onHairCategoryChangedListener;

    public PoseHairCategoryAdapter() {
        super(R.layout.item_pose_hair_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HairCateBean model, final int position) {
        LinearLayout item = helper.getView(R.id.ll_item);
        TextView categoryName = helper.getView(R.id.tv_category_name);

        categoryName.setText(model.getName());

        // The selected state is set on every bind, true or false, because a reused row may still
        // carry the previous state.
        if(currentPosition == position) {
            categoryName.setSelected(true);
        } else {
            categoryName.setSelected(false);
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only on a real change. notifyDataSetChanged rebinds all rows so the old
                // selection is cleared.
                if(currentPosition != position) {
                    currentPosition = position;
                    notifyDataSetChanged();

                    if(onHairCategoryChangedListener != null) {
                        onHairCategoryChangedListener.onHairCategoryChanged(model.getId());
                    }
                }
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<HairCateBean> data) {
        // 每次reset我这里将选中的position置为零
        currentPosition = 0;
        super.setNewData(data);
    }

    public String getSelectedHairCategoryId() {
        if(getData() == null || getData().size() <= 0) {
            // Null means no categories are loaded.
            return null;
        }

        return getData().get(currentPosition).getId();
    }

    public void setOnHairCategoryChangedListener(OnHairCategoryChangedListener onHairCategoryChangedListener) {
        this.onHairCategoryChangedListener = onHairCategoryChangedListener;
    }

    public interface OnHairCategoryChangedListener {
        void onHairCategoryChanged(String hairCategoryId);
    }

}

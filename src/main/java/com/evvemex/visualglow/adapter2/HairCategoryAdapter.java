/*
 * Lists hair categories and keeps one of them marked as selected by its adapter position.
 * currentPosition starts at 0 and goes back to 0 whenever setNewData replaces the list. convert
 * marks the text and underline of the row at that position as selected. A tap on another row moves
 * the selection, redraws all rows and reports the new category id to the optional listener.
 */
package com.evvemex.visualglow.adapter2;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairCategoryBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class HairCategoryAdapter extends BaseQuickAdapter<HairCategoryBean, BaseViewHolder> {

    private int currentPosition = 0;

    private OnHairCategoryChangedListener onHairCategoryChangedListener;

    public HairCategoryAdapter() {
        super(R.layout.item_hair_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HairCategoryBean model, final int position) {
        LinearLayout item = helper.getView(R.id.ll_item);
        TextView categoryName = helper.getView(R.id.tv_category_name);
        View line = helper.getView(R.id.line);

        categoryName.setText(model.getName());
        if (currentPosition == position) {
            categoryName.setSelected(true);
            line.setSelected(true);
        } else {
            categoryName.setSelected(false);
            line.setSelected(false);
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only on a real change. notifyDataSetChanged rebinds every row so the old
                // selection is cleared as well.
                if (currentPosition != position) {
                    currentPosition = position;
                    notifyDataSetChanged();
                    if (onHairCategoryChangedListener != null) {
                        onHairCategoryChangedListener.onHairCategoryChanged(model.getId());
                    }
                }
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<HairCategoryBean> data) {
        currentPosition = 0;
        super.setNewData(data);
    }

    public String getSelectedHairCategoryId() {
        // Returns null for a null or empty list. Otherwise it returns the id at currentPosition;
        // after setNewData with no taps, that is the first category's id.
        if (getData() != null && getData().size() > 0) {
            return getData().get(currentPosition).getId();
        }
        return null;
    }

    public void setOnHairCategoryChangedListener(OnHairCategoryChangedListener onHairCategoryChangedListener) {
        this.onHairCategoryChangedListener = onHairCategoryChangedListener;
    }

    public interface OnHairCategoryChangedListener {
        void onHairCategoryChanged(String id);
    }
}

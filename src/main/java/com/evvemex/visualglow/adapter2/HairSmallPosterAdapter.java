/*
 * Shows at most four hair posters in a small layout, with the same badge, name and selection rules
 * as the full poster list. setNewData copies only the first four beans into a new list before
 * handing it to the base adapter. setChooseHairId replaces the chosen id and redraws every row so
 * the overlay follows it.
 */
package com.evvemex.visualglow.adapter2;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.db.DatabaseManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HairSmallPosterAdapter extends BaseQuickAdapter<HairBean, BaseViewHolder> {

    private String chooseHairId = null;

    public HairSmallPosterAdapter() {
        super(R.layout.item_hair_small_poster);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairBean hairBean, int position) {
        RoundedImageView view = helper.getView(R.id.riv_hair_small_poster);
        RoundedImageView filter = helper.getView(R.id.iv_filter_small);
        ImageView ivNew = helper.getView(R.id.iv_new_poster);
        TextView posterName = helper.getView(R.id.tv_hair_poster_name);
        // The new badge appears only when is_new is 1 and the stored last-use time for this id is
        // below 1.
        if (hairBean.getIs_new() == 1 && DatabaseManager.getHairLastUseTime(hairBean.getId()) < hairBean.getIs_new()) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }
        String content = hairBean.getContent();
        String name = "";
        if (!TextUtils.isEmpty(content)) {
            // The text before the first "-_-" becomes the name, so "A-_-B" gives "A". Empty
            // content, or content that splits to no parts, leaves the name empty.
            String[] split = content.split("-_-");
            if (split != null && split.length > 0) {
                name = split[0];
            }
        }
        posterName.setText(name);
        if (TextUtils.equals(chooseHairId, hairBean.getId())) {
            filter.setVisibility(View.VISIBLE);
        } else {
            filter.setVisibility(View.GONE);
        }
    }

    public void setChooseHairId(String chooseHairId) {
        this.chooseHairId = chooseHairId;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<HairBean> data) {
        // A null or empty input becomes an empty list, never null. Six beans are trimmed to
        // indexes 0 to 3.
        List<HairBean> hairBeen = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int x = 0; x < data.size(); x++) {
                if (x < 4) {
                    hairBeen.add(data.get(x));
                }
            }
        }
        super.setNewData(hairBeen);
    }
}

/*
 * Shows hair posters with a name, a new badge and a selection overlay. convert decides each row
 * from the bean and chooseHairId, which setChooseHairId replaces before redrawing every row. The
 * row whose id equals chooseHairId shows the iv_selected overlay. The initial null choice matches
 * only a bean whose id is also null.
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

import java.util.List;

public class HairPosterAdapter extends BaseQuickAdapter<HairBean, BaseViewHolder> {

    private String chooseHairId = null;

    public HairPosterAdapter() {
        super(R.layout.item_hair_poster);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairBean hairBean, int position) {
        RoundedImageView view = helper.getView(R.id.riv_poster);
        RoundedImageView filter = helper.getView(R.id.iv_selected);
        ImageView ivNew = helper.getView(R.id.iv_new);
        TextView posterName = helper.getView(R.id.tv_poster_name);
        // The badge needs is_new equal to 1 and a stored last-use time below 1, such as 0.
        if (hairBean.getIs_new() == 1 && DatabaseManager.getHairLastUseTime(hairBean.getId()) < hairBean.getIs_new()) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }
        String content = hairBean.getContent();
        String name = "";
        if (!TextUtils.isEmpty(content)) {
            // The name is the text before the first "-_-", so "A-_-B" gives "A". Content of just
            // "-_-" splits to an empty array, and the length check then leaves the name empty.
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
        super.setNewData(data);
    }
}

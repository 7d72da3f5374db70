/*
 * Binds stylist cards: an avatar loaded with icon_no_header passed alongside the URL, the
 * nickname, the fan, praise and try-on counts, a "+N" badge for works beyond two, and a line about
 * how many barber shops claimed the stylist's works.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.MainStylistBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

public class StylistAdapter extends BaseQuickAdapter<MainStylistBean, BaseViewHolder> {

    public StylistAdapter() {
        super(R.layout.item_stylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainStylistBean item, int position) {
        GlideImageView avatar= helper.getView(R.id.giv_avatar);
        TextView tv_name= helper.getView(R.id.tv_name);
        TextView tv_claim_count= helper.getView(R.id.tv_claim_count);
        TextView tv_fans_count= helper.getView(R.id.tv_fans_count);
        TextView tv_praise= helper.getView(R.id.tv_prise);
        TextView tv_try_count= helper.getView(R.id.tv_try_count);

        GlideImageView[] hairImageView=new GlideImageView[2];
        hairImageView[0]= helper.getView(R.id.giv_hair1);
        hairImageView[1]= helper.getView(R.id.giv_hair2);
        TextView tv_hair_more= helper.getView(R.id.tv_hair_more);

        avatar.setImageUrl(item.getAvatar(), R.drawable.icon_no_header);
        tv_name.setText(item.getNickname());
        tv_fans_count.setText(item.getFocus_num()+" 粉丝");
        tv_praise.setText(item.getPraise_num()+" 获赞");
        tv_try_count.setText(item.getWear_num()+" 试戴");
        // The badge counts works beyond two. For example, 5 works gives "+3", and 0 to 2 works
        // give "+0" because Math.max keeps the count from going negative.
        tv_hair_more.setText("+"+Math.max(0, item.getProd_list_num()-2));
        // A positive claim count fills the %d pattern, so 4 gives "4 家理发店认领过 Ta 的作品". Zero or a
        // negative count falls back to the fixed no-claim text.
        if(item.getClaim_num()>0) {
            tv_claim_count.setText(String.format("%d 家理发店认领过 Ta 的作品", item.getClaim_num()));
        }else {
            tv_claim_count.setText("暂无理发店认领过 Ta 的作品");
        }
    }
}

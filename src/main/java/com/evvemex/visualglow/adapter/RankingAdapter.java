/*
 * Binds a ranking list in which each row shows a user's avatar and nickname, a count of original
 * works, a try-on count and a rank badge. The rank comes from the row position rather than from
 * the data, so the list must arrive already in rank order.
 */
package com.evvemex.visualglow.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.RankingBean;
import com.evvemex.visualglow.bean.UserBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

public class RankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

    public RankingAdapter() {
        super(R.layout.item_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item, int position) {

        TextView ranking = helper.getView(R.id.tv_ranking);
        GlideImageView avatar = helper.getView(R.id.giv_avatar);
        TextView name = helper.getView(R.id.tv_name);
        TextView workCount = helper.getView(R.id.tv_work_count);
        TextView tryCount = helper.getView(R.id.tv_try_count);

        // Both counts are formatted by ConvertUtil.getNumber, and %s inserts the resulting string.
        workCount.setText(String.format("%s 款原创发型作品", ConvertUtil.getNumber(item.getIcnt())));
        tryCount.setText(String.format("%s 试戴", ConvertUtil.getNumber(item.getWcnt())));

        UserBean userBean = item.getUserinfo();
        // A missing user shows the default avatar and a placeholder name. A user with an empty
        // nickname also gets the placeholder name.
        if(userBean != null) {
            avatar.setImageUrl(userBean.getAvatar(), R.drawable.icon_no_header);
            if(TextUtils.isEmpty(userBean.getNickname())) {
                name.setText("暂无昵称");
            } else {
                name.setText(userBean.getNickname());
            }
        } else {
            avatar.setImageResource(R.drawable.icon_no_header);
            name.setText("暂无昵称");
        }

        // Positions 0 to 2 get medal images with the text cleared. From position 3 on, the text is
        // position + 1 (position 3 shows "4") and the background is cleared, so a reused row drops
        // its medal.
        if(position == 0) {
            ranking.setText("");
            ranking.setBackgroundResource(R.drawable.icon_first_ranking);
        } else if(position == 1) {
            ranking.setText("");
            ranking.setBackgroundResource(R.drawable.icon_second_ranking);
        } else if(position == 2) {
            ranking.setText("");
            ranking.setBackgroundResource(R.drawable.icon_third_ranking);
        } else {
            ranking.setText("" + (position + 1));
            ranking.setBackground(null);
        }

    }


}

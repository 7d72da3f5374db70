/*
 * Shows each MsgDetailsModel as an item_system_info row with a formatted time stamp and its title.
 */
package com.evvemex.visualglow.adapter2;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.model.MsgDetailsModel;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.utils.DateHelper;

public class SystemInfoAdapter extends BaseQuickAdapter<MsgDetailsModel, BaseViewHolder>{
    public SystemInfoAdapter() {
        super(R.layout.item_system_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailsModel model, int position) {
        TextView time = helper.getView(R.id.tv_stamp);
        TextView content = helper.getView(R.id.tv_content);
        // Multiplying by 1000L makes the product a long; an int value such as 1,500,000,000 times
        // an int 1000 would overflow.
        time.setText(DateHelper.getMessageDate(model.getStart_time() * 1000L));
        content.setText(model.getTitle());
    }
}

/*
 * Lists charge offers in item_charge rows. setDatas swaps in a list and refreshes. convert formats
 * the amount and the bonus with ConvertUtil.getMoney into string resources and makes the whole row
 * open PayActivity with that offer.
 */
package com.evvemex.visualglow.adapter.before;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.PayActivity;
import com.evvemex.visualglow.adapter.Common2Adapter;
import com.evvemex.visualglow.bean.ChargeBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.utils.ConvertUtil;

import java.util.List;

/**
 * 一卡通充值活动列表：每行一个充值档位（充多少、送多少），点击进入支付页。
 */
public class ChargeAdapter extends Common2Adapter<ChargeBean> {

    public ChargeAdapter(Context context) {
        // Starts with a null list, which Common2Adapter counts as zero rows until setDatas is
        // called.
        super(context, null, R.layout.item_charge);
    }

    public void setDatas(List<ChargeBean> datas) {
        // Keeps the caller's list itself; later changes to it appear after the next
        // notifyDataSetChanged.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final ChargeBean bean, int position) {
        holder.setText(R.id.tv_charge_money, mContext.getString(R.string.charge_money, ConvertUtil.getMoney(bean.getMoney())));
        holder.setText(R.id.tv_charge_gift, mContext.getString(R.string.charge_gift, ConvertUtil.getMoney(bean.getGift_money())));
        // The listener is set again on every bind, so a recycled row always opens the offer it
        // currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PayActivity reads the offer from the "data" extra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                // The row's context must be able to start an activity, because launching goes
                // through mContext.
                AppUtil.launchActivity(mContext, PayActivity.class, bundle);
            }
        });
    }
}

package com.evvemex.visualglow.adapter.before;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.PayActivity;
import com.evvemex.visualglow.bean.ChargeBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.utils.ConvertUtil;

import java.util.List;

/**
 * 一卡通充值活动列表：每行一个充值档位（充多少、送多少），点击进入支付页。
 */
public class ChargeAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChargeBean> mDatas;

    public ChargeAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<ChargeBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ChargeBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_charge, parent, false);
        }
        TextView money = (TextView) convertView.findViewById(R.id.tv_charge_money);
        TextView gift = (TextView) convertView.findViewById(R.id.tv_charge_gift);

        final ChargeBean bean = getItem(position);
        money.setText(mContext.getString(R.string.charge_money, ConvertUtil.getMoney(bean.getMoney())));
        gift.setText(mContext.getString(R.string.charge_gift, ConvertUtil.getMoney(bean.getGift_money())));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PayActivity reads the offer from the "data" extra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                AppUtil.launchActivity(mContext, PayActivity.class, bundle);
            }
        });
        return convertView;
    }
}

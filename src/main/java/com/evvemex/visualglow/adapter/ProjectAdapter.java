/*
 * A plain ListView adapter that lists a shop's service projects, each with a picture, name, two
 * prices, stylist level, buyer count and an order button. setDatas supplies both the list and the
 * shop. Tapping the button puts both into the bundle for the order confirmation screen, but only
 * if AppUtil.checkLogin passes for the inflater's context. getCount returns 0 until setDatas has
 * given a non-null list.
 */
package com.evvemex.visualglow.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.ConfirmOrderActivity;
import com.evvemex.visualglow.bean.DegreeBean;
import com.evvemex.visualglow.bean.ProjectBean;
import com.evvemex.visualglow.bean.ProjectInfoBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

import java.util.List;

public class ProjectAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and as the context source for the login check and for starting the
     * screen.
     */
    private LayoutInflater inflate;
    private List<ProjectBean> datas;
    /**
     * Shared by all rows and sent unchanged as "shop_data" with whichever project is ordered.
     */
    private ShopBean shopBean;

    public ProjectAdapter(LayoutInflater inflate) {
        this.inflate = inflate;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row instead of reusing convertView, so no state from another
        // row has to be cleared.
        View view = inflate.inflate(R.layout.item_project, null);
        GlideImageView pic = view.findViewById(R.id.giv_pic);
        TextView name = view.findViewById(R.id.tv_name);
        TextView degree = view.findViewById(R.id.tv_degree);
        TextView money = view.findViewById(R.id.tv_money);
        TextView oneCard = view.findViewById(R.id.tv_one_card);
        Button order = view.findViewById(R.id.btn_order);
        TextView orderCount = view.findViewById(R.id.tv_order_count);

        // Declared final so the click listener below can capture this row's project.
        final ProjectBean projectBean = datas.get(position);
        ProjectInfoBean infoBean = projectBean.getProject_info();
        DegreeBean degreeBean = projectBean.getDegreee_info();

        if(infoBean != null) {
            // Only the first thumbnail is shown. A null or empty list leaves the image as
            // inflated.
            if(infoBean.getPic_thumb() != null && infoBean.getPic_thumb().size() > 0) {
                pic.setImageUrl(infoBean.getPic_thumb().get(0));
            }
            name.setText(infoBean.getName());
            money.setText(ConvertUtil.get2digitsMoney(infoBean.getPrice()));
            oneCard.setText(ConvertUtil.get2digitsMoney(infoBean.getCard_price()));
            orderCount.setText(String.format("%s人买过", projectBean.getOrder_num()));
        }
        if(degreeBean != null) {
            degree.setText(String.format("发型师: %s", degreeBean.getName()));
        }
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens only when checkLogin returns true; what happens otherwise is up
                // to AppUtil.
                if(AppUtil.checkLogin(inflate.getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", projectBean);
                    bundle.putSerializable("shop_data", shopBean);
                    AppUtil.launchActivity(inflate.getContext(), ConfirmOrderActivity.class, bundle);
                }
            }
        });
        return view;
    }

    /**
     * Replaces the list and the shop together, then triggers a redraw. The list is stored by
     * reference, not copied.
     */
    public void setDatas(List<ProjectBean> datas, ShopBean shopBean) {
        this.datas = datas;
        this.shopBean = shopBean;
        notifyDataSetChanged();
    }

}

/*
 * Shows one image per ShopTopicModel in a list; tapping an image opens WebActivity at the topic's
 * URL with its title and sharing turned on, then records a visit for that topic id under
 * StatisticsManager.UVPV_SHOP_SPECIAL. Rows are reused through a ButterKnife-bound ViewHolder kept
 * in the view's tag.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.model.ShopTopicModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

public class ShopTopicAdapter extends BaseAdapter {
    private Context context;
    private List<ShopTopicModel> shopModels;

    public ShopTopicAdapter(Context context, List<ShopTopicModel> shopModels) {
        this.shopModels = shopModels;
        this.context = context;
    }

    public int getCount() {
        return shopModels == null ? 0 : shopModels.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_topic, null);
            ButterKnife.bind(holder, convertView);
            // Applied only when a row is first inflated; recycled rows keep the filter and are not
            // set up again.
            holder.logo.setColorFilter();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below can capture it; each rebind installs a new
        // listener, which replaces the one for the row's previous position.
        final ShopTopicModel model = shopModels.get(position);
        holder.logo.setImageUrl(model.getPic());
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys url_key, title_key and share_key are the bundle entries WebActivity is
                // launched with; the statistic is recorded only after the launch call.
                Bundle bundle = new Bundle();
                bundle.putString("url_key",model.getUrl());
                bundle.putString("title_key",model.getTitle());
                bundle.putBoolean("share_key",true);
                AppUtil.launchActivity(context, WebActivity.class, bundle);
                StatisticsManager.recUVAndPV(context,model.getId(),
                                StatisticsManager.UVPV_SHOP_SPECIAL);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_logo)
        protected GlideImageView logo;
        @Bind(R.id.tv_title)
        protected TextView title;
    }
}

/*
 * Fills a list of shop rows from a list of ShopBean. getView inflates item_feature_shop for each
 * new row, binds its views into a ViewHolder through ButterKnife and stores the holder as the view
 * tag. On every call it then writes the logo, up to two thumbnail pictures, the address and the
 * shop name. A null list reports zero rows.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ShopBean;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

public class FeatureShopAdapter extends BaseAdapter {

    private List<ShopBean> shopBeen;
    private Context context;

    public FeatureShopAdapter(Context context, List<ShopBean> shopBeen) {
        this.shopBeen = shopBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shopBeen == null ? 0 : shopBeen.size();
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
        ViewHolder holder;
        // A recycled convertView already carries its holder in the tag, so inflating and binding
        // happen only for new rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feature_shop, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopBean model = shopBeen.get(position);
        holder.shopHeader.setImageUrl(model.getLogo_thumb());
        List<String> pics = model.getPics_thumbList();
        // Both pictures are hidden first so a recycled row never keeps images from a previous
        // shop. Only indexes 0 and 1 are shown, so three thumbnails show the first two, and a
        // single thumbnail leaves the second slot invisible.
        holder.shopPic1.setVisibility(View.INVISIBLE);
        holder.shopPic2.setVisibility(View.INVISIBLE);
        if (pics != null && pics.size() > 0) {
            for (int x = 0; x < pics.size(); x++) {
                if (x == 0) {
                    holder.shopPic1.setImageUrl(pics.get(0));
                    holder.shopPic1.setVisibility(View.VISIBLE);
                } else if (x == 1) {
                    holder.shopPic2.setImageUrl(pics.get(1));
                    holder.shopPic2.setVisibility(View.VISIBLE);
                }
            }
        }
        // The address is the province, then " · " and the city, each skipped when empty. A and B
        // give "A · B", A alone gives "A", and B alone gives " · B".
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(model.getProv_name())) {
            buffer.append(model.getProv_name());
        }
        if (!TextUtils.isEmpty(model.getCity_name())) {
            buffer.append(" · ");
            buffer.append(model.getCity_name());
        }
        holder.shopAddress.setText(buffer.toString());
        holder.shopName.setText(model.getShop_name());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_shop_header)
        protected GlideImageView shopHeader;

        @Bind(R.id.tv_shop_name)
        protected TextView shopName;

        @Bind(R.id.tv_shop_address)
        protected TextView shopAddress;

        @Bind(R.id.rv_shop_pic1)
        protected GlideImageView shopPic1;

        @Bind(R.id.rv_shop_pic2)
        protected GlideImageView shopPic2;

    }
}

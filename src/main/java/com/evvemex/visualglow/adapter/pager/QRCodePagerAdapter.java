package com.evvemex.visualglow.adapter.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.CardAdapter;
import com.evvemex.visualglow.bean.OrderBean;
import com.zeus.core.utils.BitmapUtils;
import com.zeus.core.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per order: its title, the QR code of its order id (shown to the shop for scanning)
 * and the order id in text. Live cards are kept by position for the ShadowTransformer.
 */
public class QRCodePagerAdapter extends PagerAdapter implements CardAdapter {

    private Context mContext;
    private List<OrderBean> mDatas;
    /** One slot per page; a slot holds the card while the pager has it instantiated. */
    private List<View> mViews = new ArrayList<>();

    public QRCodePagerAdapter(Context context, List<OrderBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        for (int i = 0; i < getCount(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public View getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qrcode_pager, container, false);
        TextView title = (TextView) view.findViewById(R.id.tv_qr_title);
        ImageView qrCode = (ImageView) view.findViewById(R.id.iv_qr_image);
        TextView orderNo = (TextView) view.findViewById(R.id.tv_qr_order_no);

        OrderBean order = mDatas.get(position);
        title.setText(order.getTitle());
        orderNo.setText(mContext.getString(R.string.qr_code_order_no, order.getId()));
        // Same square size as the QR fragment: screen width minus 186dp.
        int side = ViewUtils.getScreenWidth() - ViewUtils.dp2px(186);
        qrCode.setImageBitmap(BitmapUtils.createQRCode(order.getId(), side, side));

        container.addView(view);
        mViews.set(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }
}

/*
 * Lays out shop pictures in two columns, with each height scaled to the picture's real size, and
 * opens an image browser over the whole list when a picture is tapped.
 */
package com.evvemex.visualglow.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ViewUtils;

public class ShopPicsAdapter extends BaseQuickAdapter<ImageAttr, BaseViewHolder> {

    public ShopPicsAdapter() {
        super(R.layout.item_shop_pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageAttr item, final int position) {

        final GlideImageView pic = helper.getView(R.id.giv_pic);

        // The column width is the screen width minus 48dp, halved for two columns.
        int imageW = ( ViewUtils.getScreenWidth() - ViewUtils.dp2px(48) ) / 2;
        int imageH = 0;
        int imageW2 = item.realWidth;
        int imageH2 = item.realHeight;
        // Example: with a 400px column and a 600x300 picture, the height is 300/600*400 = 200px.
        // An unknown size falls back to 16:9, giving 225px.
        if(imageH2 > 0 && imageW2 > 0) {
            imageH = (int) (( imageH2 * 1.0f / imageW2 ) * imageW);
            pic.setLayoutParams(new FrameLayout.LayoutParams(imageW, imageH));
        } else {
            imageH = (int) ( ( 9 * 1.0f / 16 ) * imageW);
            pic.setLayoutParams(new FrameLayout.LayoutParams(imageW, imageH));
        }

        pic.setImageUrl(item.thumbnailUrl);

        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full data list, the tapped item, its view and its position, so the
                // browser can start at that image.
                AppUtil.openImageBrowse(getRecyclerView().getContext(), getData(), item, pic, position);
            }
        });
    }
}

/*
 * Shows BannerBean items in a BGABanner carousel and serves as both its adapter and its click
 * delegate. As adapter it loads each item's first picture, and as delegate it opens the item's
 * link. initWidget registers both roles, and setData keeps the list that the click handler indexes
 * by position.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.BannerBean;
import com.evvemex.visualglow.utils.AppUtil;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.zeus.core.ui.BaseWidget;

import java.util.ArrayList;
import java.util.List;

public class UShowHeader extends BaseWidget implements BGABanner.Adapter<ImageView, BannerBean>, BGABanner.Delegate {
    @Bind(R.id.banner)
    protected BGABanner banner;

    /**
     * Kept so that item clicks can look up a bean by position; it stays null until setData is
     * called.
     */
    private List<BannerBean> bannerBeans;

    public UShowHeader(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initWidget(Context context) {
        banner.setAdapter(this);
        banner.setDelegate(this);
    }

    /**
     * A null list is stored but leaves the banner as it was; a single item turns autoplay off, so
     * the banner stays still.
     */
    public void setData(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
        if (bannerBeans != null) {
            // One empty tip per bean keeps the tips list the same length as the data while showing
            // no caption text.
            List<String> tips = new ArrayList<>();
            for (BannerBean bannerBean : bannerBeans) {
                tips.add("");
            }
            this.bannerBeans = bannerBeans;
            if (bannerBeans.size() > 1) {
                banner.setAutoPlayAble(true);
            } else {
                banner.setAutoPlayAble(false);
            }
            banner.setData(bannerBeans, tips);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_ushow_header;
    }

    @Override
    public void onEffectiveClick(View v) {

    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        // Only the first picture of a bean is shown; a bean with no pictures leaves the item view
        // untouched.
        if(model.getPic() != null && model.getPic().size() > 0){
            Glide.with(this)
                    .load(model.getPic().get(0).getUrl())
                    .apply(new RequestOptions()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop())
                    .into(itemView);
        }

    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        if (!TextUtils.isEmpty(bannerBeans.get(position).getUrl()))
            AppUtil.openWebPage(getContext(), null, bannerBeans.get(position).getUrl(), true);
    }
}

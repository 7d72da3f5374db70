/*
 * Shows BannerBean items in a BGABanner carousel. This widget is the banner's adapter and click
 * delegate, so the banner calls back into it to fill and handle each item. setData stores the list
 * that both the banner and the click handler index into.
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

public class BannerHeader extends BaseWidget implements BGABanner.Adapter<ImageView, BannerBean>, BGABanner.Delegate {

    @Bind(R.id.banner)
    protected BGABanner       banner;
    private List<BannerBean> bannerBeans;

    public BannerHeader(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initWidget(Context context) {
        // Relies on banner already being bound; from here on the banner calls fillBannerItem and
        // onBannerItemClick.
        banner.setAdapter(this);
        banner.setDelegate(this);
    }


    public void setData(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
        if (bannerBeans != null) {
            // One empty tip per bean so the tips list has the same size as the data, e.g. 3 beans
            // give 3 empty strings.
            List<String> names=new ArrayList<>();
            for (BannerBean bannerBean : bannerBeans) {
                names.add("");
            }
            this.bannerBeans = bannerBeans;
            // Auto-play only with two or more items; a single item or an empty list stays still.
            if(bannerBeans.size()>1)
                banner.setAutoPlayAble(true);
            else banner.setAutoPlayAble(false);
            banner.setData(bannerBeans,names);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.widget_banner_header;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        // Items without pictures are left untouched; otherwise the first picture's URL is loaded
        // center-cropped, with every cached variant kept on disk.
        if (model.getPics() != null && model.getPics().size() > 0) {
            Glide.with(this).load(model.getPics().get(0).getUrl()).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()).into(itemView);
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        // position indexes bannerBeans, so this needs setData to have stored a non-null list; an
        // empty URL does nothing.
        if(!TextUtils.isEmpty(bannerBeans.get(position).getUrl()))
            AppUtil.openWebPage(getContext(),null,bannerBeans.get(position).getUrl(),true);
    }
}

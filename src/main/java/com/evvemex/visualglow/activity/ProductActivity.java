/*
 * Shows a single product passed in as a Serializable ProductBean under the extra key "data". Its
 * name goes into the text view and one picture URL into the image view. The first main picture is
 * used if there is one, otherwise the first sub picture. With neither, no image URL is set.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ProductBean;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

public class ProductActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    @Bind(R.id.giv_image)
    protected GlideImageView mGivImage;

    @Bind(R.id.tv_name)
    protected TextView mTvName;

    private ProductBean productBean;

    @Override
    public Object getLayout() {
        return R.layout.activity_product;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productBean = (ProductBean) bundle.getSerializable("data");
        }
        // productBean is dereferenced here with no null check, so the screen requires the "data"
        // extra to be present.
        mTvName.setText(productBean.getName());
        List<String> mainPics = productBean.getMain_pic();
        // A null list and an empty list are treated the same. For example, an empty main_pic and a
        // sub_pic of [a, b] shows a.
        if (mainPics != null && mainPics.size() > 0) {
            mGivImage.setImageUrl(mainPics.get(0));
        } else {
            List<String> subPics = productBean.getSub_pic();
            if (subPics != null && subPics.size() > 0) {
                mGivImage.setImageUrl(subPics.get(0));
            }
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}

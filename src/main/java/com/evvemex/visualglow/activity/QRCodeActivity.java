/*
 * Fetches the user's orders with status "50" from /pay/getUserOrder and pages through them.
 * onBindView only hides the title bar's bottom line, so the pager stays empty until the request
 * succeeds. On success, three things are installed together: the adapter, a ShadowTransformer
 * built from the pager and that adapter, and an offscreen page limit of three.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.pager.QRCodePagerAdapter;
import com.evvemex.visualglow.adapter2.ShadowTransformer;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.OrderBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QRCodeActivity extends BaseActivity {

    @Bind(R.id.tbw_title)
    protected TitleBarWidget mTbwTitle;

    @Bind(R.id.view_pager)
    protected ViewPager mViewPager;

    private QRCodePagerAdapter qrCodePagerAdapter;
    private ShadowTransformer shadowTransformer;
    List<OrderBean> items = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitle.hideBottomLine();
    }

    @Override
    public void onLoadData() {
        // The anonymous TypeToken subclass keeps the full generic type, a DataResultBean of an
        // OrderBean list, for the HTTP client to parse the response into. onSuccess depends on
        // this when it casts obj back to that type.
        Type type = new TypeToken<DataResultBean<List<OrderBean>>>() {
        }.getType();
        RequestParams requestParams = new RequestParams();
        requestParams.put("status", "50");
        HttpClient.getCurrent().postData(context, "/pay/getUserOrder", requestParams, type, false, new HttpListener() {

            @Override
            public void onSuccess(Object obj) {
                DataResultBean<List<OrderBean>> result = (DataResultBean<List<OrderBean>>) obj;
                qrCodePagerAdapter = new QRCodePagerAdapter(QRCodeActivity.this, result.getData());
                mViewPager.setAdapter(qrCodePagerAdapter);
                // The transformer takes both the pager and the adapter, so it is built only after
                // the adapter exists and has been set on the pager.
                shadowTransformer = new ShadowTransformer(mViewPager, qrCodePagerAdapter);
                mViewPager.setPageTransformer(false, shadowTransformer);
                // Keeps up to three pages on each side of the current one alive, instead of
                // ViewPager's default of one.
                mViewPager.setOffscreenPageLimit(3);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

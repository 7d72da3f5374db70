/*
 * Shows hair-style categories as a horizontal strip used as a list header. initWidget gives the
 * RecyclerView a horizontal layout, spacing decoration and a category adapter, and
 * bindHairCategoryData later feeds that adapter the category list. The adapter is created only in
 * initWidget, so data can be bound only after that method has run.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.HairStyleCategoryAdapter;
import com.evvemex.visualglow.adapter.decoration.HorizontalItemDecoration;
import com.evvemex.visualglow.bean.HairCateBean;
import com.zeus.core.ui.BaseWidget;

import java.util.List;

public class MainHairlistHeader extends BaseWidget {
    /**
     * Null until initWidget runs; bindHairCategoryData depends on it.
     */
    private HairStyleCategoryAdapter hairStyleCategoryAdapter;
    @Bind(R.id.rv_hair_category)
    protected RecyclerView mRvHairCategory;

    public MainHairlistHeader(@NonNull Context context) {
        super(context);
    }

    public MainHairlistHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainHairlistHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        mRvHairCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvHairCategory.addItemDecoration(new HorizontalItemDecoration(12, 0));
        hairStyleCategoryAdapter = new HairStyleCategoryAdapter();
        // Attaches the adapter to the list so that later data updates show up there.
        hairStyleCategoryAdapter.bindToRecyclerView(mRvHairCategory);
    }

    public void bindHairCategoryData(List<HairCateBean> datas) {
        hairStyleCategoryAdapter.setNewData(datas);
    }

    @Override
    public int getLayoutId() {
        // Sets vertical orientation as a side effect before returning the layout to inflate.
        setOrientation(VERTICAL);
        return R.layout.layout_hair_header;
    }

    @Override
    public void onEffectiveClick(View v) {

    }
}

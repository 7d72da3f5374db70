/*
 * A FrameLayout that inflates widget_hot_hair into itself and shows one row of a fixed eight items
 * in a grid. The three-argument constructor binds mGvHair after inflation. setHotHairDatas must be
 * called after that: it sizes the grid, attaches HotHairAdapter and logs the position of each
 * tapped item.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.HotHairAdapter;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.logger.Logger;

public class HotHairLayout extends FrameLayout {

    @Bind(R.id.gv_hair)
    protected GridView mGvHair;

    public HotHairLayout(@NonNull Context context) {
        this(context, null);
    }

    public HotHairLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotHairLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout and returns this, so ButterKnife
        // searches the new children for gv_hair; mGvHair stays null until this line has run.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.widget_hot_hair, this));
    }
	public void setHotHairDatas() {
		setGridView(8);
		mGvHair.setAdapter(new HotHairAdapter(getContext()));

		mGvHair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Logger.log("onItemClick:" + position);
			}
		});
	}

    private void setGridView(int size) {
        int itemWidth = AppUtil.dp2px(getContext(), 60);

        int itemSpace = AppUtil.dp2px(getContext(), 20);

        // Each column reserves its width plus one spacing. At a density of 2 that is 120 + 40 =
        // 160 px, so eight columns make the grid 1280 px wide.
        int gridviewWidth = size * (itemWidth + itemSpace);

        // 修改当前View中具体某个子View的布局参数。
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        mGvHair.setLayoutParams(params);

        mGvHair.setColumnWidth(itemWidth);
        mGvHair.setHorizontalSpacing(itemSpace);
        mGvHair.setStretchMode(GridView.NO_STRETCH);// 设置为不拉伸
        mGvHair.setNumColumns(size);// 设置列数量=列表正例
    }
}

/*
 * Inflates widget_gallery_layout into itself and binds its grid through ButterKnife. When
 * setHotHairDatas is called, it turns the grid into one row of fixed-width columns filled by a
 * GalleryAdapter, and item clicks are only logged.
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
import com.evvemex.visualglow.adapter2.GalleryAdapter;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.logger.Logger;

public class GalleryLayout extends FrameLayout {

    @Bind(R.id.gv_hair)
    protected GridView mGvHair;

    public GalleryLayout(@NonNull Context context) {
        this(context, null);
    }

    public GalleryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and binding happen whichever
     * constructor is used.
     */
    public GalleryLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_gallery_layout, this);
        ButterKnife.bind(this, view);
    }

    public void setHotHairDatas() {
        setGridView(8);
        mGvHair.setAdapter(new GalleryAdapter(getContext()));
        mGvHair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.log("onItemClick:" + position);
            }
        });
    }

    private void setGridView(int count) {

        //设置列宽
        int columnWidth = AppUtil.dp2px(getContext(), 80 + 39);

        //设置列间隔
        int spaceWidth = AppUtil.dp2px(getContext(), 10);

        //GridView的总宽度
        int width = count * (columnWidth + spaceWidth);

        // The total width reserves one spacing per column, e.g. count 8 gives 8 × (119 + 10) =
        // 1032 dp, converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        mGvHair.setLayoutParams(params);
        //列宽
        mGvHair.setColumnWidth(columnWidth);

        //设置列间隔
        mGvHair.setHorizontalSpacing(spaceWidth);

        // NO_STRETCH keeps every column at exactly columnWidth, and a column count equal to count
        // keeps up to count items side by side in a single row.
        mGvHair.setStretchMode(GridView.NO_STRETCH);
        mGvHair.setNumColumns(count);//列数=item个数
    }

}

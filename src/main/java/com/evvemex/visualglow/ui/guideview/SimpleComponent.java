/*
 * A guide tip that shows one image and hands the anchor, fit mode and x/y offsets set through its
 * setters back to the guide through Component's getters. getView inflates the layer layout, binds
 * mIvGuide into it and applies the image id, so setImageResId must be called before getView; later
 * changes never reach a view that is already built.
 */
package com.evvemex.visualglow.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * 引导层样式
 */
public class SimpleComponent implements Component {
    private int imageResId;
    private int anchorModel;
    private int fitPositionModel;
    private int xOffset;
    private int yOffset;
    @Bind(R.id.iv_guide) protected ImageView mIvGuide;

    @Override
    public View getView(LayoutInflater inflater) {
        /* 加载自定义的布局文件/Load custom layout files */
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_frends, null);
        // Binding has to run before mIvGuide is used, since the field stays null until then.
        ButterKnife.bind(this, ll);
        mIvGuide.setImageResource(imageResId);
        return ll;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }


    public void setAnchorModel(int anchorModel) {
        this.anchorModel = anchorModel;
    }

    public void setFitPositionModel(int fitPositionModel) {
        this.fitPositionModel = fitPositionModel;
    }

    public void setxOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setyOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    public int getAnchor() {
        return anchorModel;
    }

    @Override
    public int getFitPosition() {
        return fitPositionModel;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}

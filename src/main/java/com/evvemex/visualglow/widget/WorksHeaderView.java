/*
 * A header for a single work. After inflation, bindHeaderData copies the author, title text and
 * date from a WorksModel into the bound views and turns the model's images into ViewPager pages.
 * Nothing is filled in until bindHeaderData is called, and each call rebuilds the pager's adapter
 * and transformer from scratch.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.FeaturePagerAdapter;
import com.evvemex.visualglow.adapter2.ShadowTransformer;
import com.evvemex.visualglow.model.WorksModel;
import com.zeus.core.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class WorksHeaderView extends FrameLayout implements View.OnClickListener {
    /**
     * Both are created anew on every bindHeaderData call; the transformer receives the same pager
     * and adapter it is installed on.
     */
    private ShadowTransformer mCardShadowTransformer;
    private FeaturePagerAdapter featurePagerAdapter;

    @Bind(R.id.viewPager)
    protected ViewPager mViewPager;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.uif_user_info)
    protected UserInfoView mUserInfo;
    @Bind(R.id.tv_time)
    protected TextView mTvTime;


    public WorksHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public WorksHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_header_works, this);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * A null model leaves every view unchanged. The author view is made unclickable here.
     */
    public void bindHeaderData(WorksModel worksModel) {
        if (worksModel != null) {
            mUserInfo.setUserInfo(worksModel.getUserinfo()).setClickEnable(false);
            mTvContent.setText(worksModel.getName());
            mTvTime.setText(DateHelper.toChineseDate(worksModel.getCdate()));
            List<String> pics=new ArrayList<>();
            // The single pic value becomes the first page, and the comma-separated pics entries
            // follow in order, so pic a.jpg and pics b.jpg,c.jpg give pages a.jpg, b.jpg, c.jpg.
            if (!TextUtils.isEmpty(worksModel.getPic())) {
                pics.add(worksModel.getPic());
            }
            if (!TextUtils.isEmpty(worksModel.getPics())) {
                // String.split keeps empty pieces between commas but drops trailing ones, so
                // b.jpg,,c.jpg adds an empty entry while b.jpg, adds none.
                String str[] = worksModel.getPics().split(",");
                if (str!=null&&str.length>0) {
                    for (String s : str) {
                        pics.add(s);
                    }
                }
            }
            featurePagerAdapter= new FeaturePagerAdapter(pics);
            mCardShadowTransformer = new ShadowTransformer(mViewPager, featurePagerAdapter);
            mViewPager.setAdapter(featurePagerAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to three pages on each side of the current one attached, instead of
            // ViewPager's default of one.
            mViewPager.setOffscreenPageLimit(3);
        }
    }
}

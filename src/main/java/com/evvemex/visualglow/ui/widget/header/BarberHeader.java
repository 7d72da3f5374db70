/*
 * Header that shows a stylist's profile above a list of projects. initWidget creates an
 * ItemAdapter and attaches it to the project list. bindBarBerInfo fills the avatar and text views
 * from a StylistBean, and bindProjectInfo hands project items to that adapter. Both bind methods
 * return this for chaining and need initWidget to have run first.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ItemAdapter;
import com.evvemex.visualglow.adapter.multi.ProjectMultiBean;
import com.evvemex.visualglow.bean.StylistBean;
import com.evvemex.visualglow.bean.TagBean;
import com.evvemex.visualglow.widget.MeasureListView;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

public class BarberHeader extends BaseWidget {

    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivHeader;
    @Bind(R.id.tv_name)
    protected TextView mTvName;
    @Bind(R.id.tv_degree)
    protected TextView mTvDegree;
    @Bind(R.id.tv_tag)
    protected TextView mTvTag;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.mlv_project)
    protected MeasureListView measureListView;


    private ItemAdapter itemAdapter;

    public BarberHeader(@NonNull Context context) {
        super(context);
    }

    public BarberHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarberHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // Created once here; bindProjectInfo later only replaces its data.
        itemAdapter = new ItemAdapter(LayoutInflater.from(context));
        measureListView.setAdapter(itemAdapter);
    }

    @Override
    public int getLayoutId() {
        // Sets vertical orientation as a side effect of supplying the layout id.
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_barber_header;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public BarberHeader bindBarBerInfo(StylistBean stylistBean) {
        // A null stylist leaves every view unchanged but still returns this.
        if (stylistBean != null) {
            mGivHeader.setImageUrl(stylistBean.getLogo_thumb());
            mTvName.setText(stylistBean.getNickname());
          // Example: remark Senior and 12 orders give "Senior    12" followed by the fixed suffix;
          // %d needs an integral order count.
          mTvDegree.setText(String.format("%s    %d人预约", stylistBean.getDegree_remark(), stylistBean.getOrder_num()));
            mTvTag.setText(stylistBean.getTag());
            mTvContent.setText(stylistBean.getDescription());
            List<TagBean> tagBeans = stylistBean.getTag_list();
            // A non-empty tag list overwrites the plain tag set above; tags A and B give "#A    #B
            // ", trailing spaces included.
            if (tagBeans != null && tagBeans.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (TagBean tag_list : tagBeans)
                    stringBuilder.append("#").append(tag_list.getName()).append("    ");
                mTvTag.setText(stringBuilder.toString());
            }
        }
        return this;
    }

    public BarberHeader bindProjectInfo(List<ProjectMultiBean> projectMultiBeans) {
        // itemAdapter is null until initWidget runs, so calling this earlier throws
        // NullPointerException.
        itemAdapter.setDatas(projectMultiBeans);
        return this;
    }
}

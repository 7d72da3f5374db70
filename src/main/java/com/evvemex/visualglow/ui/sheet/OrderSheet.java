/*
 * A bottom-sheet panel for booking a shop's service. showSheet takes a shop and hair info, treats
 * the shop's first project as the fixed main item, and lists the rest in a grid through
 * HairItemAdapter. Each selection change calls back into onProcessChanged, which rewrites the
 * order button with the new total. Pressing order sends the shop, the hair info, and the main plus
 * selected projects to ConfirmOrderActivity, and the close button dismisses the sheet. The order
 * button clears a list that showSheet creates, so showSheet must run before an order click.
 */
package com.evvemex.visualglow.ui.sheet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.ConfirmOrderActivity;
import com.evvemex.visualglow.adapter.before.HairItemAdapter;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.ProjectInfoBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.dialog.BottomSheet;
import com.zeus.core.ui.widget.ExtendGridView;
import com.zeus.core.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderSheet extends BaseWidget implements HairItemAdapter.ProcessChangeLister {

    @Bind(R.id.btn_order)
    protected Button mBtnOrder;
    @Bind(R.id.egv_project)
    protected ExtendGridView mEgvProject;
    @Bind(R.id.ib_close)
    protected ImageButton mIbClose;
    @Bind(R.id.tv_price)
    protected TextView mTvPrice;
    @Bind(R.id.tv_fix_main_name)
    protected TextView mTvFixMainName;
    @Bind(R.id.tv_fix_sub_name)
    protected TextView mTvFixSubName;
    @Bind(R.id.tv_shop_name)
    protected TextView mTvShopName;
    private List<ProjectInfoBean> subProject;
    private ProjectInfoBean mainProject;
    private BottomSheet bottomSheet;
    private ShopBean shopBean;
    private HairInfoBean hairInfoBean;

    private HairItemAdapter itemAdapter;
    private ArrayList<ProjectInfoBean> chooseProject;

    public OrderSheet(@NonNull Context context) {
        super(context);
    }

    public OrderSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // The sheet owns its dialog: this view becomes the content of a new BottomSheet, which
        // showSheet shows and the close button dismisses.
        bottomSheet = new BottomSheet(context);
        bottomSheet.setContentView(this);

        // Both buttons use this widget as their click listener; onEffectiveClick switches on their
        // ids.
        mBtnOrder.setOnClickListener(this);
        mIbClose.setOnClickListener(this);

        itemAdapter = new HairItemAdapter(context);
        mEgvProject.setAdapter(itemAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_order;
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order:
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shop_data", shopBean);
                    bundle.putSerializable("hair_info", hairInfoBean);
                    // The list is rebuilt on every press so repeated taps don't stack entries: the
                    // main project first, then the adapter's current selection. hairInfoBean is
                    // sent even when null; only a missing shop blocks the launch.
                    chooseProject.clear();
                    chooseProject.add(mainProject);
                    chooseProject.addAll(itemAdapter.getSelectProject());
                    bundle.putSerializable("project_data", chooseProject);
                    AppUtil.launchActivity(getContext(), ConfirmOrderActivity.class, bundle);
                }
                break;
            case R.id.ib_close:
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                break;
        }
    }

    public void showSheet(HairInfoBean hairInfoBean, ShopBean shopBean) {
        this.hairInfoBean = hairInfoBean;
        this.shopBean = shopBean;

        // Both lists are reused across calls and emptied here, so a second showSheet starts from
        // empty lists even if it returns early below.
        if (chooseProject == null) {
            chooseProject = new ArrayList<>();
        } else {
            chooseProject.clear();
        }

        if (subProject == null) {
            subProject = new ArrayList<>();
        } else {
            subProject.clear();
        }


        // With no shop, or an empty project list, no view is updated, the sheet is not shown, and
        // mainProject keeps its previous value.
        if (shopBean != null) {
            mTvShopName.setText(shopBean.getShop_name());


            List<ProjectInfoBean> projectInfoBeans = shopBean.getProject_info();
            if (projectInfoBeans != null && projectInfoBeans.size() > 0) {
                // the first project is the main one, the rest are optional extras
                for (int x = 0; x < projectInfoBeans.size(); x++) {
                    if (x == 0) {
                        mainProject = projectInfoBeans.get(x);
                    } else {
                        subProject.add(projectInfoBeans.get(x));
                    }
                }


                // The main name line is set only when process info exists; otherwise it keeps its
                // earlier text.
                if (mainProject.getProcess_info() != null) {
                    mTvFixMainName.setText(mainProject.getProcess_info().getName());
                }

                mTvFixSubName.setText(mainProject.getName());
                // The button starts at the main project's price alone, formatted by
                // ConvertUtil.getMoney, which matches what onProcessChanged shows when nothing is
                // selected.
                mBtnOrder.setText(String.format("%s 立即预约", ConvertUtil.getMoney(mainProject.getPrice())));
                mTvPrice.setText(ConvertUtil.getMoney(mainProject.getPrice()));

                itemAdapter.setDatas(subProject);
                itemAdapter.setProcessChangeLister(this);

                bottomSheet.show();
            }
        }
    }

    @Override
    public void onProcessChanged(List<ProjectInfoBean> choosed) {
        // The total is the main price plus each chosen extra: a main of 100 with extras of 30 and
        // 20 gives 150. Only the button text changes; mTvPrice keeps the main price set in
        // showSheet.
        float money = 0;
        if (mainProject != null) {
            money += mainProject.getPrice();
        }

        for (ProjectInfoBean bean : choosed) {
            money += bean.getPrice();
        }

        mBtnOrder.setText(String.format("%s 立即预约", ConvertUtil.getMoney(money)));
    }
}

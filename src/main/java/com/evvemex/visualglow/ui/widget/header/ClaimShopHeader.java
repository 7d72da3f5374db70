/*
 * Header above a list of claim shops for one hair item: it shows the item's name and process tags,
 * and either a sort button or an empty-state message. bindData stores the item and the shop
 * adapter, then requests the sort options; the first option becomes currentSort and labels the
 * button. Tapping the button drops a popup list of the options below it. Picking a different
 * option sets currentSort, requests the item's details with that sort key, and replaces the
 * adapter's data with the returned claim shops. The popup, its item list and currentSort are
 * fields shared across these calls, so sorting has no effect until bindData has supplied an item.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ClaimShopAdapter;
import com.evvemex.visualglow.adapter.SortAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.SortBean;
import com.evvemex.visualglow.bean.SortDataBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.DisplayUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.logger.Logger;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ClaimShopHeader extends BaseWidget {

    @Bind(R.id.tv_hair_name)
    protected TextView mTvHairName;
    @Bind(R.id.tv_project)
    protected TextView mTvProject;
    @Bind(R.id.btn_sort)
    protected Button mBtnSort;
    @Bind(R.id.tv_hair_require)
    protected TextView mHairRequire;
    @Bind(R.id.iv_no_data)
    protected ImageView mIvNoData;
    @Bind(R.id.tv_no_data)
    protected TextView  mTvNoData;
    @Bind(R.id.tv_title)
    protected TextView  mTvTitle;
    /**
     * Set by bindData; its id is sent with each sort request, and getDataBySort sends nothing
     * while it is null.
     */
    private HairInfoBean     hairInfoBean;
    /**
     * Sort options from the last successful SortList reply; null until that reply arrives.
     */
    private List<SortBean>   sortBeans;
    /**
     * Receives the claim shops returned for a new sort; while it is null, those results are
     * dropped.
     */
    private ClaimShopAdapter claimShopAdapter;

    /**
     * Its key is sent by getDataBySort; it is first set to the first returned option, then to each
     * option the user picks.
     */
    private SortBean       currentSort;
    /**
     * Created on the first sort-button click and reused by every later click.
     */
    private PopupWindow    popupWindow;
    /**
     * The list the popup's RecyclerView was built from; it is compared by reference to decide
     * whether to rebuild.
     */
    private List<SortBean> popupItems;

    public ClaimShopHeader(@NonNull Context context) {
        super(context);
    }

    public ClaimShopHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClaimShopHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // Children are stacked vertically before the layout id is handed back.
        this.setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_claim_shop_header;
    }

    @Override
    public void initWidget(Context context) {
        // Makes this widget the sort button's click listener; the button's id is matched in
        // onEffectiveClick.
        mBtnSort.setOnClickListener(this);
    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sort:
                // sortBeans may still be null if the sort request has not returned. The popup then
                // starts with no rows, and once a list arrives the differing reference makes it
                // rebuild.
                showPopList(getContext(), mBtnSort, sortBeans);
                break;
        }
    }

    /**
     * isHaveClaim chooses between the sort button and the empty-state image, text and title, and
     * the two groups are always shown opposite each other. With a null item the visibility still
     * changes, but no request is made and the text views keep their old text.
     */
    public void bindData(HairInfoBean hairInfoBean, ClaimShopAdapter claimShopAdapter, boolean isHaveClaim) {
        this.hairInfoBean = hairInfoBean;
        this.claimShopAdapter = claimShopAdapter;
        if (isHaveClaim) {
            mIvNoData.setVisibility(GONE);
            mTvNoData.setVisibility(GONE);
            mTvTitle.setVisibility(GONE);
            mBtnSort.setVisibility(VISIBLE);
        } else {
            mIvNoData.setVisibility(VISIBLE);
            mTvNoData.setVisibility(VISIBLE);
            mTvTitle.setVisibility(VISIBLE);
            mBtnSort.setVisibility(GONE);
        }
        if (hairInfoBean != null) {
            // The request is asynchronous, so the texts below are set before the button gets its
            // label.
            getSortDate();
            mTvHairName.setText(hairInfoBean.getName());
            List<String> items = hairInfoBean.getProcess_str();
            // Example: tags ["a","b"] become "#a    #b", each tag prefixed with # and separated by
            // four spaces; a null or empty list shows the fixed fallback text instead.
            if (items != null && items.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int x = 0; x < items.size(); x++) {
                    if (x > 0) {
                        builder.append("    ");
                    }
                    builder.append("#");
                    builder.append(items.get(x));
                }
                mTvProject.setText(builder.toString());
            } else {
                mTvProject.setText("无造型要求");
            }
        }
    }

    /**
     * Posts to /newApi/SortList with no parameters. The TypeToken keeps the full generic type
     * DataResultBean<SortDataBean>, so the reply is parsed into it, and the cast in onSuccess
     * depends on that. Each bindData call re-requests the options and resets currentSort to the
     * first one, while an empty or missing list leaves both currentSort and the button text
     * unchanged.
     */
    private void getSortDate() {
        Type type = new TypeToken<DataResultBean<SortDataBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(getContext(), "/newApi/SortList", null, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<SortDataBean> resultBean = (DataResultBean<SortDataBean>) result;
                SortDataBean sortDataBean = resultBean.getData();
                if (sortDataBean != null) {
                    sortBeans = sortDataBean.getShop_sort();
                    if (sortBeans != null && sortBeans.size() > 0) {
                        currentSort = sortBeans.get(0);
                        mBtnSort.setText(currentSort.getName());
                    }
                }
            }
        });
    }

    private void showPopList(Context context, View targetView, List<SortBean> items) {
        // The popup is built once, from the items passed on the first click. Later calls reuse it,
        // rebuild the list when the items have changed and recompute the height.
        if (popupWindow == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(initList(context, items));
            popupItems = items;
            // Alpha 127 of 255 gives a half-transparent black backdrop below the white list.
            layout.setBackgroundColor(Color.argb(127, 0, 0, 0));
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            Logger.log("="+location[0]+"  ="+location[1]+"   ="+targetView.getTop());
            // The height runs from the button's bottom edge to the bottom of the screen. Example:
            // screen height 1920, button top at 300 and button height 100 give 1920 - 100 - 300 =
            // 1520.
            popupWindow = new PopupWindow(layout, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight()  - targetView.getHeight() - location[1]);
            popupWindow.setFocusable(true);
            // A background drawable is set together with outside-touchable so that a touch outside
            // the popup closes it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // A tap on the backdrop area not covered by the list also closes the popup.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } else {
            // A new list object rebuilds the rows even when its contents are equal, while the same
            // object keeps the existing rows and their selection.
            if (items != popupItems) {
                LinearLayout layout = (LinearLayout) popupWindow.getContentView();
                layout.removeAllViews();
                layout.addView(initList(context, items));
                popupItems = items;
            }
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            // The height is recomputed on every show, because the button's position on screen may
            // differ from where it was when the popup was built.
            popupWindow.setHeight(ViewUtils.getScreenHeight() - targetView.getHeight() - location[1]);
        }
        popupWindow.showAsDropDown(targetView);
    }

    /**
     * A null list, or one with fewer than 6 items, lets the list wrap its rows, while 6 or more
     * get a fixed 320dp height so the rest scrolls inside. Example: 5 options wrap, and 6 options
     * are capped at 320dp.
     */
    private RecyclerView initList(Context context, List<SortBean> items) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setBackgroundResource(R.color.white);

        int height;
        if (items == null) {
            height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            if (items.size() < 6) {
                height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                height = DisplayUtil.dip2px(context, 320);
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final SortAdapter sortAdapter = new SortAdapter();
        sortAdapter.bindToRecyclerView(recyclerView);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing and leaves the popup open.
                // currentSort is set before getDataBySort because that method reads it.
                if (sortAdapter.getSeclectIndex() != position) {
                    currentSort = sortAdapter.getItem(position);
                    getDataBySort();
                    popupWindow.dismiss();
                    sortAdapter.setSeclectIndex(position);
                }
            }
        });
        sortAdapter.setNewData(items);
        return recyclerView;
    }

    /**
     * Sends the item id and the chosen sort key to /newApi/StylistProdDetail, and uses only the
     * claim shops from the reply. The local hairInfoBean in the callback shadows the field, so the
     * stored item is not replaced.
     */
    private void getDataBySort() {
        if (currentSort != null && this.hairInfoBean != null) {
            Type type = new TypeToken<DataResultBean<HairInfoBean>>() {
            }.getType();
            RequestParams params = new RequestParams();
            params.put("id", this.hairInfoBean.getId());
            params.put("sort", currentSort.getKey());
            HttpClient.getCurrent().postData(getContext(), "/newApi/StylistProdDetail", params, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    DataResultBean<HairInfoBean> resultBean = (DataResultBean<HairInfoBean>) result;
                    HairInfoBean hairInfoBean = resultBean.getData();
                    if (hairInfoBean != null && claimShopAdapter != null) {
                        claimShopAdapter.setNewData(hairInfoBean.getClaim_shops());
                    }
                }
            });
        }
    }
}

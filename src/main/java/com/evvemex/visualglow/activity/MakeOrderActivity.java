/*
 * Shows a hair style passed in through the launching intent and lists salons for booking it.
 * onBindView reads the HairInfoBean from the extras, fills the detail views and tag chips, then
 * picks one of two list modes. In the first, claimed shops are shown at once from the bean, and
 * tapping one opens an OrderSheet. In the second, recommended city shops are loaded page by page
 * through onGetData, and tapping one opens ShopDetailActivity. The refresh layout, adapters, sheet
 * and mHairInfoBean are set up in onBindView and read later by the click handlers and the network
 * callback.
 */
package com.evvemex.visualglow.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ShopAdapter;
import com.evvemex.visualglow.adapter.ShopOrderAdapter;
import com.evvemex.visualglow.adapter.SortAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairCateBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.sheet.OrderSheet;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DisplayUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.FloatLayout;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.StatusBarUtils;
import com.zeus.core.utils.ViewUtils;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

public class MakeOrderActivity extends BaseActivity implements OnGetDataListener{

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    @Bind(R.id.fl_tag)
    protected FloatLayout mFloatLayout;
    @Bind(R.id.ll_sort)
    protected LinearLayout mLlSort;
    @Bind(R.id.giv_pic)
    protected GlideImageView mGivPic;
    @Bind(R.id.tv_hair_name)
    protected TextView mTvHairName;
    @Bind(R.id.tv_hair_cate)
    protected TextView mTvHairCate;
    @Bind(R.id.tv_intro)
    protected TextView mTvIntro;
    @Bind(R.id.tv_stylist_name)
    protected TextView mTvStylistName;
    @Bind(R.id.btn_sort)
    protected Button mBtnSort;
    private ShopOrderAdapter shopOrderAdapter;
    private ShopAdapter shopAdapter;
    private HairInfoBean mHairInfoBean;
    private OrderSheet orderSheet;
    private View headerView;

    @Override
    public Object getLayout() {
        return R.layout.activity_make_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The extras may be absent or lack "data". In either case mHairInfoBean stays null and the
        // whole block below is skipped, which leaves the views as laid out and binds no list.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mHairInfoBean = (HairInfoBean)bundle.getSerializable("data");
        }
        setStatusBarStyle(R.color.main_bg,true);
        mTbwTitleBar.setTitle("预约");
        // Created once up front because the claimed-shop item click reuses this single sheet for
        // every tap.
        orderSheet = new OrderSheet(this);

        if(mHairInfoBean != null){
            mTvHairName.setText(mHairInfoBean.getName());
            mTvIntro.setText(mHairInfoBean.getContent());
            List<String> process = mHairInfoBean.getProcess_str();
            // Each process string becomes one chip in the float layout; a null or empty list adds
            // none.
            if(process != null && process.size() > 0){
                for (String tag : process) {
                    addItemToFloatLayout(tag);
                }
            }

            UserBean userBean = mHairInfoBean.getUserinfo();
            if(userBean != null){
                mTvStylistName.setText(userBean.getNickname());
            }
            HairCateBean hairCateBean = mHairInfoBean.getCateinfo();
            if(hairCateBean != null){
                mTvHairCate.setText(hairCateBean.getName());
            }

            List<HairBean> hairBeans = mHairInfoBean.getHair();
            if(hairBeans != null && hairBeans.size() > 0){
                // Only the first hair entry's mt_pic is displayed and later entries are ignored. A
                // missing picture leaves the image view unchanged.
                PicBean picBean =  hairBeans.get(0).getMt_pic();
                if(picBean != null){
                    mGivPic.setImageUrl(picBean.getUrl());
                }
            }

            List<ShopBean> claimShops = mHairInfoBean.getClaim_shops();
            // Chooses the mode. A non-empty claim_shops list, for example two shops, takes the
            // booking path; a null or empty list falls back to recommended shops fetched from the
            // server.
            if(claimShops != null && claimShops.size() > 0){
                showClaimShops();
            }else{
                showRecommendShops();
            }
        }
    }

    /**
     * 显示可以预约的美发店
     */
    private void showClaimShops() {
        // The sort row is visible only in this mode; showRecommendShops hides it.
        mLlSort.setVisibility(View.VISIBLE);
        shopOrderAdapter = new ShopOrderAdapter();
        // Bound with RefreshType.NONE and filled directly from the bean below, so no page request
        // is started here, unlike the recommended path.
        mRefreshLayout.bindRefreshView(shopOrderAdapter, RefreshType.NONE, this);
        mBtnSort.setOnClickListener(this);
        shopOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked shop is read back from the adapter's data by position and handed,
                // together with the hair info, to the shared order sheet.
                orderSheet.showSheet(mHairInfoBean,shopOrderAdapter.getData().get(position));
            }
        });
        shopOrderAdapter.setNewData(mHairInfoBean.getClaim_shops());
    }

    /**
     * 显示推荐的美发店
     */
    private void showRecommendShops() {
        mLlSort.setVisibility(View.GONE);
        shopAdapter = new ShopAdapter();
        // Bound with RefreshType.END and with this activity as the OnGetDataListener, so pages of
        // recommended shops come from onGetData.
        mRefreshLayout.bindRefreshView(shopAdapter, RefreshType.END, this);
        // Inflated with a null parent, so no parent applies the header's root layout parameters.
        // It is then added as the adapter's header above the shop rows.
        headerView = getLayoutInflater().inflate(R.layout.header_make_order,null);
        shopAdapter.addHeaderView(headerView);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the shop id is passed on; ShopDetailActivity receives it under the key
                // "id".
                bundle.putString("id",shopAdapter.getData().get(position).getId());
                AppUtil.launchActivity(MakeOrderActivity.this, ShopDetailActivity.class,bundle);
            }
        });
        // Starts the first load through the refresh layout bound above; results come back via
        // onGetData and bindData.
        mRefreshLayout.firstLoadData();
    }

    /**
     * 添加标签
     *
     * @param tag
     */
    private void addItemToFloatLayout(String tag) {
        TextView tv = new TextView(this);
        // Padding is 7dp horizontally and 4dp vertically, converted to pixels for the screen
        // density, with 10sp text.
        int p1 = ViewUtils.dp2px(7);
        int p2 = ViewUtils.dp2px(4);
        tv.setPadding(p1, p2, p1, p2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setTextColor(Integer.MAX_VALUE);
        tv.setText(tag);
        tv.setBackgroundResource(R.drawable.bg_tag_order);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFloatLayout.addView(tv, layoutParams);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            default:
                return;
        }
    }

    private PopupWindow popupWindow;

    /**
     * Drops a full-width list below parent. The popup is built only on the first call and reused
     * afterwards, so the data passed on later calls is not used.
     */
    private void showPopList(final Context mContex, View parent, List<String> data){
        if (popupWindow == null) {
            LinearLayout layout = new LinearLayout(mContex);
            layout.setOrientation(LinearLayout.VERTICAL);
            RecyclerView rv = initList(mContex,data);
            layout.addView(rv);
            // Half-transparent black behind the list dims the content under the popup.
            layout.setBackgroundColor(Color.argb(127,0,0,0));
            // The height fills the space under the anchor. For example, a 1920px screen, an anchor
            // at top 300 with height 100 and a 60px status bar give 1920 - 100 - 300 - 60 =
            // 1460px.
            popupWindow = new PopupWindow(layout, ViewUtils.getScreenWidth(),(ViewUtils.getScreenHeight() - parent.getHeight() - parent.getTop() - StatusBarUtils.getStatusbarHeight(mContex)));
            popupWindow.setFocusable(true);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);

            // Taps on the dimmed area around the list also dismiss the popup.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }

        popupWindow.showAsDropDown(parent);
    }

    private RecyclerView initList(Context mContex, List<String> data) {
        RecyclerView recyclerView = new RecyclerView(mContex);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setBackgroundResource(R.color.white);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // More than six items caps the list at 330dp so it scrolls, while six or fewer wrap their
        // content. For example, 7 items give 330dp and 4 items size to their rows.
        if(data != null && data.size() > 6){
            h = DisplayUtil.dip2px(mContex,330);
        }
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,h);
        recyclerView.setLayoutParams(l);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContex));
        BaseQuickAdapter adapter = new SortAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing any item only dismisses the popup; the position is not used.
                popupWindow.dismiss();
            }
        });
        adapter.setNewData(data);
        return recyclerView;
    }

    /**
     * Called through the refresh layout with the page to fetch. Without a hair bean nothing is
     * requested, and completeRefresh is not reached from here.
     */
    @Override
    public void onGetData(final int page) {
        if(mHairInfoBean != null){
            // The TypeToken keeps the generic DataResultBean<HairInfoBean> type past erasure so
            // the response can be parsed into it.
            Type type = new TypeToken<DataResultBean<HairInfoBean>>(){}.getType();
            RequestParams params = new RequestParams();
            // Requests the style detail for this hair id and page; the response's city_shops fill
            // the list.
            params.put("id",mHairInfoBean.getId());
            params.put("page",page);
            HttpClient.getCurrent().postData(this, "/newApi/StylistProdDetail", params, type, false, new HttpListener() {

                @Override
                public void onSuccess(Object object) {
                    DataResultBean<HairInfoBean> dataResultBean = (DataResultBean<HairInfoBean>) object;
                    HairInfoBean hairInfoBean = dataResultBean.getData();
                    if(hairInfoBean != null){
                        // mRefreshLayout may already be nulled by the binder's unbind when the
                        // response arrives after the views are released.
                        if(mRefreshLayout != null){
                            // The page captured from the request is passed back alongside
                            // total_page and the city shops. A null data object leaves the list
                            // untouched.
                            mRefreshLayout.bindData(page,hairInfoBean.getTotal_page(),hairInfoBean.getCity_shops());
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The refresh state is stopped here instead of in onSuccess, which binds data
                    // only when the result holds a bean. The same null check guards against
                    // released views.
                    if(mRefreshLayout != null){
                        mRefreshLayout.completeRefresh();
                    }
                }
            });
        }
    }
}

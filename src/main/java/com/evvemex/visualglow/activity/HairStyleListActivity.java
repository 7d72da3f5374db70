/*
 * Shows a paged hairstyle list for one category and lets the user change the category, the sort
 * order and the list/grid layout. onBindView reads the category list and the chosen position from
 * the intent extras, wires the clicks and binds RefreshLayout to the adapter in grid mode.
 * onLoadData then starts the first page and fetches the sort options. onGetData posts the current
 * cateId, page and sort, wraps each result in a HairStyleMultBean tagged with layouType and hands
 * them to RefreshLayout. The category sheet and the sort popup are built on first use and reused;
 * a new pick updates cateId or sort and reloads page 1.
 */
package com.evvemex.visualglow.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.CateAdapter;
import com.evvemex.visualglow.adapter.HairListAdapter;
import com.evvemex.visualglow.adapter.SortAdapter;
import com.evvemex.visualglow.adapter.decoration.HairStyleItemDecoration;
import com.evvemex.visualglow.adapter.multi.HairStyleMultBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairCateBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.SortBean;
import com.evvemex.visualglow.bean.SortDataBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DisplayUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.dialog.BottomSheet;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.StatusBarUtils;
import com.zeus.core.utils.ViewUtils;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 时尚发型
 */
public class HairStyleListActivity extends BaseActivity implements OnGetDataListener {


    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;
    @Bind(R.id.ib_layout)
    protected ImageButton mIbLayout;
    @Bind(R.id.ib_sort)
    protected ImageButton mIbSort;
    @Bind(R.id.btn_title)
    protected Button mBtnTitle;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;
    @Bind(R.id.rl_title_bar)
    protected RelativeLayout mRlTitleBar;

    /**
     * Both managers are created once in onBindView and swapped in and out by changeLayout rather
     * than rebuilt.
     */
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private HairListAdapter hairListAdapter;
    /**
     * Also passed as the item type of each new HairStyleMultBean, so pages loaded later match the
     * current layout.
     */
    private int layouType;//1 list 2grid
    /**
     * Attached only while in grid mode; changeLayout removes it for list mode and adds it back for
     * grid.
     */
    private HairStyleItemDecoration hairStyleItemDecoration;//grid 间隔
    private RecyclerView recyclerView;
    /**
     * Built on the first sort click and reused on every later click.
     */
    private PopupWindow popupWindow;
    private List<SortBean> sortIds;
    /**
     * Holds the row position last picked in the sort popup and is sent as the request's "sort"
     * parameter; row 0 never sets it.
     */
    private int sort = 1;//排序字段
    private SortAdapter sortAdapter;
    /**
     * Category list passed in the "datas" extra; index picks the current entry and cateId is that
     * entry's id.
     */
    private List<HairCateBean> datas;

    private BottomSheet bottomSheet;//头部菜单
    private RecyclerView cateRecyclerView;
    private Button canBtn;
    private CateAdapter cateAdapter;
    private int index;//头部菜单选中
    private String cateId;

    @Override
    public Object getLayout() {
        return R.layout.activity_hair_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        // The extras carry "position", the chosen category index, and "datas", the category list.
        // For example, position 2 gives the title and cateId of datas.get(2).
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            index = bundle.getInt("position");
            datas = (List<HairCateBean>) bundle.getSerializable("datas");
            cateId = datas.get(index).getId();
        }
        mBtnTitle.setText(datas.get(index).getName());
        // Starts empty and is filled later, when the request made by getSortData succeeds.
        sortIds = new ArrayList<>();
        // Clicks are handled in onEffectiveClick, which switches on the clicked view's id.
        mIbBack.setOnClickListener(this);
        mIbLayout.setOnClickListener(this);
        mIbSort.setOnClickListener(this);
        mBtnTitle.setOnClickListener(this);
        // A two-column vertical staggered grid is the starting layout, matching layouType = 2 set
        // below.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(this);
        hairListAdapter = new HairListAdapter();
        // With this activity as the OnGetDataListener, RefreshLayout calls onGetData(page) when it
        // needs data.
        refreshLayout.bindRefreshView(staggeredGridLayoutManager, hairListAdapter, RefreshType.BOTH, this);
        layouType = 2;
        recyclerView = refreshLayout.getRecyclerView();
        // The decoration is added here because grid is the starting mode.
        hairStyleItemDecoration = new HairStyleItemDecoration(10, 0, 0);
        recyclerView.addItemDecoration(hairStyleItemDecoration);
    }

    @Override
    public void onLoadData() {
        // Starts the first page load through RefreshLayout, then requests the sort options
        // separately; neither request waits for the other.
        refreshLayout.firstLoadData();
        getSortData();
    }

    /**
     * Fills sortIds, the sort popup's options, with the server's hairstyle sort list (cate_sort).
     */
    private void getSortData() {
        // The anonymous TypeToken subclass captures the full generic type, so the response can be
        // parsed into DataResultBean<SortDataBean>.
        Type type = new TypeToken<DataResultBean<SortDataBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(context, "/newApi/SortList", null, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                SortDataBean sortDataBean = ((DataResultBean<SortDataBean>) result).getData();
                // A null data or a null cate_sort leaves sortIds unchanged; any other result is
                // appended to it.
                if (sortDataBean != null && sortDataBean.getCate_sort() != null) {
                    sortIds.addAll(sortDataBean.getCate_sort());
                }
            }
        });
    }

    @Override
    public void onGetData(final int page) {
        Type type = new TypeToken<DataResultBean<List<HairInfoBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        // All three values come from the current selections, so a category or sort change only has
        // to call onGetData(1).
        params.put("cate_id", cateId);
        params.put("page", page);
        params.put("sort", sort);
        HttpClient.getCurrent().postData(context, "/newApi/ProdByCate", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<HairInfoBean>> resultBean = (DataResultBean<List<HairInfoBean>>) result;
                List<HairInfoBean> beans = resultBean.getData();
                if (beans != null && beans.size() > 0) {
                    List<HairStyleMultBean> multBeans = new ArrayList<>();
                    for (HairInfoBean bean : beans) {
                        // Each item is tagged with the current layout type, so in grid mode every
                        // item of the new page gets type 2.
                        HairStyleMultBean multBean = new HairStyleMultBean(bean, layouType);
                        multBeans.add(multBean);
                    }
                    // The requested page and the server's total_page are passed together, so
                    // RefreshLayout can track paging.
                    refreshLayout.bindData(page, resultBean.getTotal_page(), multBeans);
                } else {
                    // Null or empty data is reported as page 1 of 1 with no items, whatever page
                    // was asked for.
                    refreshLayout.bindData(1, 1, null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh state from onFinish rather than onSuccess.
                refreshLayout.completeRefresh();
            }
        });
    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                AppUtil.finishActivity(this);
                break;
            // btn_cancel lives in the category bottom sheet, whose cancel button is wired to this
            // same listener.
            case R.id.btn_cancel:
                if (bottomSheet != null)
                    bottomSheet.dismiss();
                break;
            case R.id.ib_layout:
                changeLayout();
                break;
            case R.id.ib_sort:
                showPopList(mRlTitleBar, sortIds);
                break;
            case R.id.btn_title:
                changeCate();
                break;
        }
    }

    private void changeCate() {
        // The sheet and its list are built on the first call only; later calls just show the
        // existing sheet.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setCancelable(true);
            View view = getLayoutInflater().inflate(R.layout.sheet_hair_cate, null);
            cateRecyclerView = (RecyclerView) view.findViewById(R.id.cate_recyclerview);
            canBtn = (Button) view.findViewById(R.id.btn_cancel);
            canBtn.setOnClickListener(this);
            cateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the current index so that category row is highlighted.
            cateAdapter = new CateAdapter(index);
            cateAdapter.bindToRecyclerView(cateRecyclerView);
            cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the category already chosen does nothing and the sheet stays open.
                    // Any other row closes it, then updates the highlight, cateId and title before
                    // reloading page 1.
                    if (index != position) {
                        bottomSheet.dismiss();
                        index = position;
                        cateAdapter.setSeclectIndex(index);
                        cateId = datas.get(index).getId();
                        mBtnTitle.setText(datas.get(index).getName());
                        onGetData(1);
                    }
                }
            });
            // The sheet has a fixed height of 380dp, whatever the number of categories.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(380f));
            bottomSheet.setContentView(view, params);
            // datas is handed to the adapter once, when the sheet is created.
            cateAdapter.setNewData(datas);
        }
        bottomSheet.show();
    }

    //显示排序列表
    private void showPopList(View targetView, List<SortBean> item) {
        LinearLayout linearLayout = null;
        // The window and its list are created only on the first call; later calls reuse them.
        if (popupWindow == null) {
            linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            RecyclerView list = initList(this, item);
            linearLayout.addView(list);
            // The half-transparent black fill below the list dims the rest of the screen, and
            // tapping it closes the popup through the click listener set below.
            linearLayout.setBackgroundColor(Color.argb(127, 0, 0, 0));
            // Height is the screen height minus the title bar's height, its top and the status
            // bar, so the popup fills the space under the bar. For example, 1920 - 144 - 0 - 72 =
            // 1704 pixels.
            popupWindow = new PopupWindow(linearLayout, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight() - targetView.getHeight() - targetView.getTop() - StatusBarUtils.getStatusbarHeight(context));
            popupWindow.setFocusable(true);
            // A non-null background is set alongside focusable and outsideTouchable so that
            // touches outside the window dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        // Opens the window anchored just below the title bar passed in as targetView.
        popupWindow.showAsDropDown(targetView);

    }

    private RecyclerView initList(Context context, List<SortBean> sortBeans) {
        RecyclerView list = new RecyclerView(context);
        list.setVerticalScrollBarEnabled(false);
        list.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams params;
        // More than six options caps the list at 330dp, so it scrolls; six or fewer wrap their
        // content.
        if (sortBeans != null && sortBeans.size() > 6) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 330));
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        list.setLayoutParams(params);
        list.setLayoutManager(new LinearLayoutManager(context));
        sortAdapter = new SortAdapter();
        sortAdapter.bindToRecyclerView(list);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is ignored and leaves the popup open. Any other row closes it and, if it
                // differs from the current sort, becomes the new sort value and reloads page 1;
                // tapping row 3 sends sort=3.
                if (position > 0) {
                    popupWindow.dismiss();
                    if (sort != position) {
                        sort = position;
                        onGetData(1);
                        sortAdapter.setSeclectIndex(position);
                    }
                }
            }
        });
        // The adapter is filled with the list passed in, which is sortIds when called from
        // showPopList.
        sortAdapter.setNewData(sortBeans);
        return list;
    }

    /**
     * 切换 list or grid
     */
    private void changeLayout() {
        // Existing items are retagged with the new type, so they match the items that later pages
        // get from layouType.
        if (layouType == 2) {
            mIbLayout.setImageResource(R.drawable.icon_layout_list);
            layouType = 1;
            for (HairStyleMultBean multitem : hairListAdapter.getData()) {
                multitem.setItemType(1);
            }
            // Returns one position per span, two here; only the first column's value is used to
            // restore the scroll.
            int[] scrollPosition = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            // List mode drops the side margins and the grid decoration before swapping in the
            // linear manager.
            refreshLayout.setLayoutParams(params);
            recyclerView.removeItemDecoration(hairStyleItemDecoration);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Scrolling to the saved position keeps the user near the same item after the manager
            // swap.
            recyclerView.scrollToPosition(scrollPosition[0]);
        } else if (layouType == 1) {
            mIbLayout.setImageResource(R.drawable.icon_layout_grid);
            layouType = 2;
            for (HairStyleMultBean multitem : hairListAdapter.getData()) {
                multitem.setItemType(2);
            }
            // Unlike the grid branch, this takes the first partly visible row as the position to
            // restore.
            int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Grid mode restores 10dp side margins and the decoration that list mode removed.
            params.setMargins(ViewUtils.dp2px(10), 0, ViewUtils.dp2px(10), 0);
            refreshLayout.setLayoutParams(params);
            recyclerView.addItemDecoration(hairStyleItemDecoration);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.scrollToPosition(scrollPosition);
        }
    }
}

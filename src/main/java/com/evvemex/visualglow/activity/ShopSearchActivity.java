/*
 * Runs a shop search screen that switches between four panes: a hot-city grid, a shop list, a live
 * suggestion list and a no-result message. Each show method makes one of them visible. Every
 * non-empty edit in the search box fires a suggestion request, and Enter fires a full keyword
 * search into the shop list. Tapping a city, from the grid or from the suggestions, lists that
 * city's shops. All requests go through HttpClient and update the views in their success
 * callbacks. The fields keyword, cityCode, the two page counters and shopListType carry state from
 * a first request to its load-more follow-ups.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.HotCityAdapter;
import com.evvemex.visualglow.adapter.ShopAdapter;
import com.evvemex.visualglow.adapter.ShopSearchAdapter;
import com.evvemex.visualglow.adapter.decoration.TopDecoration;
import com.evvemex.visualglow.adapter.multi.ShopSearchMultipleItem;
import com.evvemex.visualglow.bean.CityBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HotCityBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.ShopSearchBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.evvemex.visualglow.widget.CommenLoadMoreView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShopSearchActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.tv_cancel_search)
    protected TextView mTvCancelSearch;
    @Bind(R.id.et_shop_search)
    protected AdvanceEditText nEtShopSearch;
    @Bind(R.id.rv_hot_city)
    protected RecyclerView mHotCity;
    @Bind(R.id.rv_shop_list)
    protected RecyclerView mRvShopList;
    @Bind(R.id.rv_search_result)
    protected RecyclerView mRvAutoSearchShopList;
    @Bind(R.id.ll_hot_city_layer)
    protected LinearLayout mLlHotCityLayer;
    @Bind(R.id.ll_no_search_result)
    protected LinearLayout mLlNoSearchResult;
    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;
    private HotCityAdapter hotCityAdapter;
    /**
     * City code sent by getShopByCity; it is set from a hot-city tap or a city suggestion before
     * page 1 is requested, and it is reused for later pages.
     */
    private String cityCode;
    /**
     * Trimmed search text, read when each keyword request is built, including load-more pages.
     */
    private String keyword;
    private ShopAdapter shopAdapter;
    /**
     * Last city page loaded successfully; bindData compares it with 1 to choose between replacing
     * and appending.
     */
    protected int currentPage;
    private ShopSearchAdapter autoSearchAdapter;
    /**
     * Last keyword page loaded, shared by suggestion and Enter searches, so a suggestion request
     * also moves the counter that the shop list's keyword load-more reads.
     */
    protected int currentSearchPage;

    /**
     * Chooses what the shop list's load-more fetches: 0 for city pages, 1 for keyword pages, and
     * the initial -1 fetches nothing. It is set when a request starts, not when it succeeds.
     */
    private int shopListType = -1;

    @Override
    public Object getLayout() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        initHotCityList();
        initShopList();
        initAutoSearchShopList();
        nEtShopSearch.showClear();
        nEtShopSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves the key to the editor's default handling; a box that is
                // blank after trimming sends no request.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    keyword = nEtShopSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        getShopByKeyWord(1, false);
                        AppUtil.hideSoftInput(ShopSearchActivity.this, nEtShopSearch);
                    }
                }
                return false;
            }
        });
        mTvCancelSearch.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        nEtShopSearch.addTextChangedListener(this);
        // The hot-city layer is the starting pane, and the lists stay hidden until a request
        // succeeds.
        showHotCity();
    }

    private void initHotCityList() {
        // Four columns, filled row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mHotCity.setLayoutManager(layoutManager);
        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.bindToRecyclerView(mHotCity);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot cities supply getCode() as the city code, and page 1 replaces whatever the
                // shop list held.
                cityCode = hotCityAdapter.getData().get(position).getCode();
                getShopByCity(1);
            }
        });
    }

    private void initShopList() {
        mRvShopList.setLayoutManager(new LinearLayoutManager(this));
        mRvShopList.addItemDecoration(new TopDecoration(20));
        shopAdapter = new ShopAdapter();
        shopAdapter.bindToRecyclerView(mRvShopList);
        shopAdapter.setLoadMoreView(new CommenLoadMoreView());
        shopAdapter.setEnableLoadMore(true);
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The same list serves city results and Enter-search results, so shopListType
                // decides which request continues it; keyword pages pass false so they append here
                // and not to the suggestions.
                if (shopListType == 0) {
                    getShopByCity(currentPage + 1);
                } else if (shopListType == 1) {
                    getShopByKeyWord(currentSearchPage + 1, false);
                }
            }
        }, mRvShopList);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // ShopDetailActivity receives the shop's id under the key "id".
                bundle.putString("id", shopAdapter.getData().get(position).getId());
                AppUtil.launchActivity(ShopSearchActivity.this, ShopDetailActivity.class, bundle);
            }
        });
    }

    private void initAutoSearchShopList() {
        mRvAutoSearchShopList.setLayoutManager(new LinearLayoutManager(this));
        autoSearchAdapter = new ShopSearchAdapter();
        autoSearchAdapter.bindToRecyclerView(mRvAutoSearchShopList);
        autoSearchAdapter.setLoadMoreView(new CommenLoadMoreView());
        autoSearchAdapter.setEnableLoadMore(true);
        autoSearchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Suggestion pages continue from currentSearchPage, and bindShopSearchData appends
                // only shops on these pages.
                getShopByKeyWord(currentSearchPage + 1, true);
            }
        }, mRvAutoSearchShopList);
        autoSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtil.hideSoftInput(ShopSearchActivity.this, nEtShopSearch);
                ShopSearchMultipleItem item = autoSearchAdapter.getData().get(position);
                // item type 2 is a city, otherwise a shop
                if (item.getItemType() == 2) {
                    // A city suggestion uses the city bean's id as cityCode and switches to the
                    // shop list through getShopByCity; a shop suggestion opens its detail screen
                    // directly.
                    cityCode = item.getCityBean().getId();
                    getShopByCity(1);
                } else {
                    AppUtil.launchActivity(ShopSearchActivity.this, ShopDetailActivity.class, "id", item.getShopBean().getId());
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        Type type = new TypeToken<DataResultBean<List<HotCityBean>>>() {
        }.getType();
        // No parameters are sent, and the returned list replaces the grid's data.
        HttpClient.getCurrent().postData(this, "/product/HotCityList", null, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<HotCityBean>> resultModel = (DataResultBean<List<HotCityBean>>) result;
                hotCityAdapter.setNewData(resultModel.getData());
            }
        });
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            // Back and cancel both close the screen.
            case R.id.ib_back:
            case R.id.tv_cancel_search:
                AppUtil.finishActivity(this);
                break;
        }
    }

    private void getShopByCity(final int pager) {
        // Set before the request, so the shop list's load-more follows the city even if this call
        // fails.
        shopListType = 0;
        RequestParams params = new RequestParams();
        params.put("code", cityCode);
        params.put("page", pager);
        Type type = new TypeToken<DataResultBean<List<ShopBean>>>() {
        }.getType();
        HttpClient.getCurrent().postData(this, "/product/ShopListByCity", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<ShopBean>> resultModel = (DataResultBean<List<ShopBean>>) result;
                List<ShopBean> shopBeen = resultModel.getData();
                // A null list leaves currentPage and the load-more state untouched; otherwise the
                // page counter is set first because bindData reads it.
                if (shopBeen != null) {
                    currentPage = pager;
                    bindData(shopBeen);
                    checkIfHavaMoreData(currentPage, resultModel.getTotal_page(), shopAdapter);
                }
            }
        });
    }

    /**
     * Page 1 replaces the shop list and later pages append: after page 1 with 10 shops, page 2
     * with 10 more leaves 20.
     */
    private void bindData(List<ShopBean> data) {
        if (data != null) {
            showShopList();
            if (currentPage == 1) {
                shopAdapter.setNewData(data);
            } else {
                shopAdapter.addData(data);
            }
        }
    }

    /**
     * Each show method makes one pane visible and hides the other three.
     */
    private void showHotCity() {
        mLlHotCityLayer.setVisibility(View.VISIBLE);
        mRvShopList.setVisibility(View.GONE);
        mRvAutoSearchShopList.setVisibility(View.GONE);
        mLlNoSearchResult.setVisibility(View.GONE);
    }

    private void showShopList() {
        mLlHotCityLayer.setVisibility(View.GONE);
        mRvShopList.setVisibility(View.VISIBLE);
        mRvAutoSearchShopList.setVisibility(View.GONE);
        mLlNoSearchResult.setVisibility(View.GONE);
    }

    private void showSearchResult() {
        mLlHotCityLayer.setVisibility(View.GONE);
        mRvShopList.setVisibility(View.GONE);
        mRvAutoSearchShopList.setVisibility(View.VISIBLE);
        mLlNoSearchResult.setVisibility(View.GONE);
    }

    private void showNoSearchResult() {
        mLlNoSearchResult.setVisibility(View.VISIBLE);
        mLlHotCityLayer.setVisibility(View.GONE);
        mRvShopList.setVisibility(View.GONE);
        mRvAutoSearchShopList.setVisibility(View.GONE);
    }

    /**
     * Ends or resumes load-more from the page just loaded: totalPage 0 calls loadMoreEnd(true),
     * page 3 of 3 calls loadMoreEnd(), and page 2 of 3 calls loadMoreComplete so that another page
     * can be requested. A currentPage beyond totalPage also falls into the last branch.
     */
    public void checkIfHavaMoreData(int currentPage, int totalPage, BaseQuickAdapter baseQuickAdapter) {
        if (totalPage == 0) {
            baseQuickAdapter.loadMoreEnd(true);
        } else if (currentPage == totalPage) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit; a non-empty trimmed text restarts suggestions at page 1, while
        // clearing the box changes no pane.
        keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            getShopByKeyWord(1, true);
        }
    }

    private void getShopByKeyWord(final int pager, final boolean isAutoSearch) {
        // Suggestion requests also set 1, so after typing, a load-more in the shop list asks for
        // keyword pages.
        shopListType = 1;
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("page", pager);
        Type type = new TypeToken<DataResultBean<ShopSearchBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(this, "/product/ShopListByKeyword", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<ShopSearchBean> resultModel = (DataResultBean<ShopSearchBean>) result;
                ShopSearchBean shopModels = resultModel.getData();
                // Set before binding, because bindShopSearchData chooses between replacing and
                // appending from this value.
                currentSearchPage = pager;
                bindShopSearchData(shopModels, isAutoSearch);
                // The paging state is closed on the same adapter that received the data.
                if (isAutoSearch) {
                    checkIfHavaMoreData(currentSearchPage, resultModel.getTotal_page(), autoSearchAdapter);
                } else {
                    checkIfHavaMoreData(currentSearchPage, resultModel.getTotal_page(), shopAdapter);
                }
            }
        });
    }

    private void bindShopSearchData(ShopSearchBean data, boolean isAutoSearch) {
        if (isAutoSearch) {
            if (data != null) {
                showSearchResult();
                // Page 1 lists shops as type 1 items followed by cities as type 2 and replaces the
                // suggestions; later pages add only shops. A null result leaves the panes as they
                // were.
                if (currentSearchPage == 1) {
                    List<ShopSearchMultipleItem> items = new ArrayList<>();
                    List<ShopBean> shopBeens = data.getShops();
                    if (shopBeens != null) {
                        for (ShopBean shopBean : shopBeens) {
                            ShopSearchMultipleItem shopSearchMultipleItem = new ShopSearchMultipleItem(1, shopBean);
                            items.add(shopSearchMultipleItem);
                        }
                    }
                    List<CityBean> cityBeens = data.getCity();
                    if (cityBeens != null) {
                        for (CityBean cityBean : cityBeens) {
                            ShopSearchMultipleItem shopSearchMultipleItem = new ShopSearchMultipleItem(2, cityBean);
                            items.add(shopSearchMultipleItem);
                        }
                    }
                    autoSearchAdapter.setNewData(items);
                } else {
                    List<ShopSearchMultipleItem> items = new ArrayList<>();
                    List<ShopBean> shopBeens = data.getShops();
                    if (shopBeens != null) {
                        for (ShopBean shopBean : shopBeens) {
                            ShopSearchMultipleItem shopSearchMultipleItem = new ShopSearchMultipleItem(1, shopBean);
                            items.add(shopSearchMultipleItem);
                        }
                    }
                    autoSearchAdapter.addData(items);
                }
            }
        } else {
            // Enter searches always hide the keyboard. Only a non-empty shop list is shown, and an
            // empty or null result switches to the no-result layer on any page.
            AppUtil.hideSoftInput(this, nEtShopSearch);
            if (data != null && data.getShops() != null && data.getShops().size() > 0) {
                showShopList();
                if (currentSearchPage == 1) {
                    shopAdapter.setNewData(data.getShops());
                } else {
                    shopAdapter.addData(data.getShops());
                }
            } else {
                showNoSearchResult();
            }
        }
    }
}

/*
 * A panel that lets the user pick a hairstyle. The user switches gender, chooses a hair group in a
 * dialog and a category in a horizontal list, then picks from a four-column grid shown either
 * compact or expanded. Loading runs as a chain: getHairDate checks connectivity and starts
 * getHairGroup. That call gives the groups to the dialog and requests categories for the dialog's
 * selected group. getHairCategory stores the male and female category lists, and
 * updateHairCategoryDate shows the list for the current gender and requests the hairs of its
 * selected category. Both grids share one hair list and one chosen id, and a tap in either saves
 * the id and notifies the OnHairChoosedListener.
 */
package com.evvemex.visualglow.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.HairCategoryAdapter;
import com.evvemex.visualglow.adapter2.HairGroupAdapter;
import com.evvemex.visualglow.adapter2.HairPosterAdapter;
import com.evvemex.visualglow.adapter2.HairSmallPosterAdapter;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairCategoryListBean;
import com.evvemex.visualglow.bean.HairGroupBean;
import com.evvemex.visualglow.db.DatabaseManager;
import com.evvemex.visualglow.dialog.HairGroupDialog;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.DataResultModel;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.utils.NetworkUtil;

import java.lang.reflect.Type;
import java.util.List;

public class HairPosterLayout extends FrameLayout implements View.OnClickListener, HairGroupAdapter.OnHairGroupChangedListener, HairCategoryAdapter.OnHairCategoryChangedListener {

    /**
     * Sent as the "sex" request parameter and used to pick the male or female category list.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    @Bind(R.id.layer_hair_poster)
    protected LinearLayout mHairPosterLayer;
    @Bind(R.id.ll_small_poster)
    protected LinearLayout mSmallPoster;
    @Bind(R.id.rv_hair_category)
    protected RecyclerView mHairCategory;
    @Bind(R.id.rv_hair_poster)
    protected RecyclerView mHairPoster;
    @Bind(R.id.rv_small_hair_poster)
    protected RecyclerView mHairSmallPoster;
    @Bind(R.id.tv_net_error)
    protected TextView mNetError;
    @Bind(R.id.ib_hair_group)
    protected ImageButton mHairGroup;
    @Bind(R.id.ll_male_hair)
    protected LinearLayout mMaleHair;
    @Bind(R.id.iv_male_hair_icon)
    protected ImageView mMaleHairIcon;
    @Bind(R.id.tv_male_hair_name)
    protected TextView mMaleHairName;
    @Bind(R.id.ll_female_hair)
    protected LinearLayout mFemaleHair;
    @Bind(R.id.iv_female_hair_icon)
    protected ImageView mFemaleHairIcon;
    @Bind(R.id.tv_female_hair_name)
    protected TextView mFemaleHairName;
    @Bind(R.id.ib_more)
    protected ImageButton mIbMore;

    /**
     * Starts at -1 so the constructor's first changeGender call always differs from the current
     * value and applies the selection state.
     */
    private int mGender = -1;
    /**
     * False matches the constructor detaching the large grid, so the compact grid is what shows
     * first.
     */
    private boolean mIsShowLargePoster = false;
    private List<HairGroupBean> mHairGroupBeans;
    /**
     * Holds both gender lists. It stays null until the first category response, so gender switches
     * before then only change the selected state of the icons.
     */
    private HairCategoryListBean mHairCategoryListBeanList;
    private HairGroupDialog hairGroupDialog;
    private HairCategoryAdapter hairCategoryAdapter;
    private HairPosterAdapter hairPosterAdapter;
    private HairSmallPosterAdapter hairSmallPosterAdapter;
    /**
     * The id of the last tapped hair. Taps on the same id are ignored, and both grid adapters are
     * kept highlighting it.
     */
    private String choosedHairId;

    public HairPosterLayout(@NonNull Context context) {
        this(context, null);
    }

    public HairPosterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity for the dialog, so this view must be created with an
     * Activity context. Fields can be used only after ButterKnife.bind has run on the inflated
     * content.
     */
    public HairPosterLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.widget_hair_poster_layout, this);
        ButterKnife.bind(this, rootView);
        hairGroupDialog = new HairGroupDialog((Activity) getContext(), this);
        mHairGroup.setOnClickListener(this);
        mMaleHair.setOnClickListener(this);
        mFemaleHair.setOnClickListener(this);
        mIbMore.setOnClickListener(this);
        // Detaches the large grid so only the compact one is in the layer. showLargeHairPoster
        // later swaps them using this starting state.
        mHairPosterLayer.removeView(mHairPoster);
        // Runs before hairCategoryAdapter exists. This works only because
        // mHairCategoryListBeanList is still null here, so updateHairCategoryDate returns without
        // touching the adapter.
        changeGender(GENDER_FEMALE);

        hairCategoryAdapter = new HairCategoryAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHairCategory.setLayoutManager(linearLayoutManager);
        hairCategoryAdapter.bindToRecyclerView(mHairCategory);
        hairCategoryAdapter.setOnHairCategoryChangedListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mHairPoster.setLayoutManager(gridLayoutManager);
        hairPosterAdapter = new HairPosterAdapter();
        hairPosterAdapter.openLoadAnimation(1);
        hairPosterAdapter.bindToRecyclerView(mHairPoster);
        hairPosterAdapter.setHeaderFooterEmpty(true, true);
        hairPosterAdapter.setFooterViewAsFlow(false);
        // The footer is given this view as its click listener. onClick then acts on it only if its
        // id matches one of its cases.
        View footView = inflate(context, R.layout.item_foot_hair_poster, null);
        footView.setOnClickListener(this);
        hairPosterAdapter.setFooterView(footView);
        // position indexes the adapter's current data. A tap on the already chosen hair returns
        // early, which avoids a repeated database write and a repeated callback. Both adapters are
        // updated so the highlight stays correct whichever grid is shown.
        hairPosterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HairBean hairBean = hairPosterAdapter.getData().get(position);
                if (TextUtils.equals(choosedHairId, hairBean.getId())) {
                    return;
                }
                choosedHairId = hairBean.getId();
                DatabaseManager.updateHair(choosedHairId);
                hairPosterAdapter.setChooseHairId(choosedHairId);
                hairSmallPosterAdapter.setChooseHairId(choosedHairId);
                if (onHairChoosedListener != null) {
                    onHairChoosedListener.onHairChoosed(hairBean);
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        mHairSmallPoster.setLayoutManager(layoutManager);
        hairSmallPosterAdapter = new HairSmallPosterAdapter();
        hairSmallPosterAdapter.openLoadAnimation(1);
        hairSmallPosterAdapter.bindToRecyclerView(mHairSmallPoster);
        // Same handling as the large grid, so a choice made in either grid is reflected in the
        // other.
        hairSmallPosterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HairBean hairBean = hairSmallPosterAdapter.getData().get(position);
                if (TextUtils.equals(choosedHairId, hairBean.getId())) {
                    return;
                }
                choosedHairId = hairBean.getId();
                DatabaseManager.updateHair(choosedHairId);
                hairPosterAdapter.setChooseHairId(choosedHairId);
                hairSmallPosterAdapter.setChooseHairId(choosedHairId);
                if (onHairChoosedListener != null) {
                    onHairChoosedListener.onHairChoosed(hairBean);
                }
            }
        });
    }

    /**
     * Starts the whole loading chain; nothing in the constructor calls it. When offline it shows a
     * toast and the error text and stops. When online it hides any earlier error before requesting
     * groups.
     */
    public void getHairDate() {
        if (NetworkUtil.isConnected()) {
            mNetError.setVisibility(View.GONE);
        } else {
            ZeusToast.show(R.string.zeus_net_error);
            mNetError.setVisibility(View.VISIBLE);
            return;
        }
        getHairGroup();
    }

    /**
     * Does nothing if the gender is unchanged. Otherwise it marks only the icon and name of the
     * active gender as selected, then reloads that gender's categories and hairs.
     */
    private void changeGender(int gender) {
        if (mGender != gender) {
            mGender = gender;
            mMaleHairIcon.setSelected(mGender == GENDER_MALE);
            mMaleHairName.setSelected(mGender == GENDER_MALE);
            mFemaleHairIcon.setSelected(mGender == GENDER_FEMALE);
            mFemaleHairName.setSelected(mGender == GENDER_FEMALE);
            updateHairCategoryDate();
        }
    }

    /**
     * Example: with mGender 1 the adapter gets getNandata(); any other value, including 2, gets
     * getNvdata(). The list is scrolled back to the start because its contents were replaced.
     * Hairs are then requested for whichever category the adapter now reports as selected.
     */
    private void updateHairCategoryDate() {
        if (mHairCategoryListBeanList != null) {
            if (mGender == GENDER_MALE) {
                hairCategoryAdapter.setNewData(mHairCategoryListBeanList.getNandata());
            } else {
                hairCategoryAdapter.setNewData(mHairCategoryListBeanList.getNvdata());
            }
            mHairCategory.scrollToPosition(0);
            getHairByCategory(hairCategoryAdapter.getSelectedHairCategoryId());
        }
    }

    /**
     * The request carries the current gender, the category id and is_new set to "1". A null or
     * empty result leaves both grids showing their previous hairs; only a non-empty list replaces
     * them.
     */
    private void getHairByCategory(String hairCategoryId) {
        Type type = new TypeToken<DataResultModel<List<HairBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("sex", mGender);
        params.put("cateid", hairCategoryId);
        params.put("is_new", "1");
        HttpClient.getCurrent().getData(getContext(), "/product/gethair", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<List<HairBean>> resultModel = (DataResultModel<List<HairBean>>) result;
                if (resultModel.getData() != null && resultModel.getData().size() > 0) {
                    hairPosterAdapter.setNewData(resultModel.getData());
                    // Both grids receive the same list, so a position tapped in either one refers
                    // to the same item set.
                    hairSmallPosterAdapter.setNewData(resultModel.getData());
                }
            }
        });
    }

    /**
     * Posts without parameters. If the result is null or empty, the dialog is not filled and no
     * categories are requested.
     */
    private void getHairGroup() {
        Type type = new TypeToken<DataResultModel<List<HairGroupBean>>>() {
        }.getType();
        HttpClient.getCurrent().postData(getContext(), "/product/allGroup", null, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<List<HairGroupBean>> resultModel = (DataResultModel<List<HairGroupBean>>) result;
                mHairGroupBeans = resultModel.getData();
                if (mHairGroupBeans != null && mHairGroupBeans.size() > 0) {
                    hairGroupDialog.bindHairGroupData(mHairGroupBeans);
                    // Uses the group the dialog reports as selected after binding, so the first
                    // categories match what the dialog shows.
                    getHairCategory(hairGroupDialog.getSelectedHairGroupId());
                }
            }
        });
    }

    /**
     * Stores the response data even when it is null. In that case updateHairCategoryDate does
     * nothing and the previous category list stays on screen.
     */
    private void getHairCategory(String hairGroupId) {
        Type type = new TypeToken<DataResultModel<HairCategoryListBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("pid", hairGroupId);
        HttpClient.getCurrent().postData(getContext(), "/product/allCateByPid", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<HairCategoryListBean> resultModel = (DataResultModel<HairCategoryListBean>) result;
                mHairCategoryListBeanList = resultModel.getData();
                updateHairCategoryDate();
            }
        });
    }

    /**
     * Dispatches by the clicked view's id. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_more:
                showLargeHairPoster(true);
                break;
            case R.id.ib_hair_poster_back:
                showLargeHairPoster(false);
                break;
            case R.id.ib_hair_group:
                hairGroupDialog.show();
                break;
            case R.id.ll_male_hair:
                changeGender(GENDER_MALE);
                break;
            case R.id.ll_female_hair:
                changeGender(GENDER_FEMALE);
                break;
        }
    }

    /**
     * Swaps which grid sits at child index 2 of the layer, and does nothing when the requested
     * state is already shown. That early return keeps the code from adding a view that already has
     * a parent. Example: with children [a, b, small, c], asking for the large grid gives [a, b,
     * large, small, c] and then [a, b, large, c].
     */
    public void showLargeHairPoster(boolean isShowLargePoster) {
        if (mIsShowLargePoster != isShowLargePoster) {
            mIsShowLargePoster = isShowLargePoster;
            if (mIsShowLargePoster) {
                mHairPosterLayer.addView(mHairPoster, 2);
                mHairPosterLayer.removeView(mSmallPoster);
            } else {
                mHairPosterLayer.addView(mSmallPoster, 2);
                mHairPosterLayer.removeView(mHairPoster);
            }
        }
    }

    /**
     * Reloads the categories, and through them the hairs, for the group chosen in the dialog.
     */
    @Override
    public void onHairGroupChanged(String hairGroupId) {
        getHairCategory(hairGroupId);
    }

    /**
     * Reloads the hairs for the newly selected category, keeping the current gender.
     */
    @Override
    public void onHairCategoryChanged(String hairCategoryId) {
        getHairByCategory(hairCategoryId);
    }

    /**
     * May be null. Both item-click handlers check it before calling.
     */
    private OnHairChoosedListener onHairChoosedListener;

    public void setOnHairChoosedListener(OnHairChoosedListener onHairChoosedListener) {
        this.onHairChoosedListener = onHairChoosedListener;
    }

    /**
     * Receives the hair a user picked, at most once per distinct id in a row.
     */
    public interface OnHairChoosedListener {
        void onHairChoosed(HairBean hairBean);
    }
}

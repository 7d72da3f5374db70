/*
 * Lets the user reorder or delete the shop's works, switching between a drag-to-sort grid and a
 * multi-select delete grid. productionModels is the master list taken from the intent, and
 * showSortPage and showDeletePage each copy it into their own page list before refreshing that
 * page's adapter. Deletions and reorders are sent to the server, and a successful change is
 * broadcast as a WorksChangedEvent. The activity also receives that event, rebuilds the master
 * list from it and returns to the sort page. It registers with EventBus during setup and
 * unregisters in onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.WorksDragSortAdapter;
import com.evvemex.visualglow.adapter2.WorksEditAdapter;
import com.evvemex.visualglow.dialog.OnDialogConfirmListener;
import com.evvemex.visualglow.event.WorksChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.widget.dragview.DragSortGridView;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <li/>功能：用户修改发型作品
 */

public class EditShopWorksActivty extends BaseActivity {

    @Bind(R.id.sort_view) protected DragSortGridView mSortView;
    @Bind(R.id.gv_gridview) protected GridView mGvGridView;
    @Bind(R.id.ll_edit_pics) protected LinearLayout mLlEditPics;
    @Bind(R.id.ll_all_choose) protected LinearLayout mLlChooseAll;
    @Bind(R.id.cb_all_choose) protected CheckBox mCbChooseAll;
    @Bind(R.id.tv_delete) protected TextView mTvDelete;

    private WorksEditAdapter worksEditAdapter;
    private WorksDragSortAdapter dragSortAdapter;

    /**
     * Master list of works. It is never null after setup, and only its contents are replaced when
     * a WorksChangedEvent for this shop arrives.
     */
    private List<ProductionModel> productionModels;
    /**
     * Working copies for the sort and delete pages, so dragging or deleting leaves
     * productionModels alone until the server accepts the change. showSortPage and showDeletePage
     * refill these same list objects in place.
     */
    private List<ProductionModel> sortModels;
    private List<ProductionModel> editModels;

    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_works_edit;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        showTitleBar().setCloseListener(this).showRightBtn(R.drawable.icon_title_delete, this)
                .showBottomLine().setTitle(getString(R.string.title_hair_works_list));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast of the serialized list. A missing key leaves productionModels null,
            // which is replaced with an empty list below.
            productionModels = (List<ProductionModel>)bundle.getSerializable("productionModels");
            shopId = bundle.getString("shop_id");
        }

        mLlChooseAll.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);

        sortModels = new ArrayList<>();
        editModels = new ArrayList<>();
        if (productionModels != null) {
            sortModels.addAll(productionModels);
            editModels.addAll(productionModels);
        } else {
            productionModels = new ArrayList<>();
        }

        mSortView.setDragModel(1);
        mSortView.setNoPositionChangeItemCount(1);
        // Opens the add screen with the shop id and the current list, but only when a shop id was
        // passed in.
        mSortView.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shopId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", shopId);
                    if (productionModels != null) {
                        bundle.putSerializable("productionModels", (Serializable)productionModels);
                    }
                    AppUtil.launchActivity(EditShopWorksActivty.this, AddHairWorksActivty.class,
                            bundle);
                }
            }
        });
        // The adapters are created on sortModels and editModels, so those lists must already exist
        // at this point.
        dragSortAdapter = new WorksDragSortAdapter(this, sortModels);
        mSortView.setAdapter(dragSortAdapter);

        worksEditAdapter = new WorksEditAdapter(this, editModels);
        mGvGridView.setAdapter(worksEditAdapter);
        worksEditAdapter.setOnSelectChangeListener(new WorksEditAdapter.onSelectChangeListener() {
            @Override
            public void onSelectChange(int count) {
                // Any selection highlights the delete label with the purple icon and main color,
                // and a count of zero falls back to the gray icon and dark gray text.
                if (count > 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_purple_delete);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to an 18dp square first; without this the icon would have empty bounds.
                    drawable.setBounds(0, 0, AppUtil.dp2px(context, 18f), AppUtil.dp2px(context, 18f));
                    mTvDelete.setCompoundDrawables(drawable, null, null, null);
                    mTvDelete.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_title_delete);
                    drawable.setBounds(0, 0, AppUtil.dp2px(context, 18f), AppUtil.dp2px(context, 18f));
                    mTvDelete.setCompoundDrawables(drawable, null, null, null);
                    mTvDelete.setTextColor(getResources().getColor(R.color.dark_gray));
                }
                // The count is formatted into the label in both branches, so 3 selected items put
                // 3 into the tips_delect_count text.
                mTvDelete.setText(getString(R.string.tips_delect_count, count));
            }
        });
        // Must run after dragSortAdapter is created, because showSortPage notifies it.
        showSortPage();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the views can be updated here. TextUtils.equals treats two
     * nulls as equal, so with no shop id any event without one also matches. Calling showSortPage
     * also leaves the delete page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(WorksChangedEvent model) {
        if (model != null && TextUtils.equals(model.getShopId(), shopId)) {
            productionModels.clear();
            productionModels.addAll(model.getProductionModels());
            showSortPage();
        }
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all_choose:
                // The whole row toggles the checkbox, and the new checked state is passed to the
                // adapter's setSecectAll.
                mCbChooseAll.toggle();
                worksEditAdapter.setSecectAll(mCbChooseAll.isChecked());
                break;
            case R.id.tv_delete:
                // Deletion asks for confirmation first, and only when at least one item is
                // selected; otherwise a toast prompts for a selection.
                if (worksEditAdapter.getSelectCount() > 0) {
                    MessageHelper.showConfirm(EditShopWorksActivty.this, R.string.dialog_delect_pics, new OnDialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteShopWorks();
                        }
                    });
                } else {
                    toast(R.string.toast_selecet_works);
                }
                break;
            // Leaving with a changed order saves it first, and doReSortWorks finishes the activity
            // after the server responds. onBackPressed applies the same rule to the system back
            // key.
            case R.id.ib_title_back:
                if (dragSortAdapter.isReSort()) {
                    doReSortWorks();
                } else {
                    AppUtil.finishActivity(this);
                }
                break;
            // title_right_text returns to the sort page and ib_title_right_btn opens the delete
            // page, and each page installs the other's title button.
            case R.id.title_right_text:
                showSortPage();
                break;
            case R.id.ib_title_right_btn:
                showDeletePage();
                break;
        }
    }

    private void showDeletePage() {
        mSortView.setVisibility(View.GONE);
        mLlEditPics.setVisibility(View.VISIBLE);
        titleBar.showCopmmitBtn(getString(R.string.cancel), R.color.dark_gray, this);
        // Refilled from the master list so that positions returned by the adapter's selection
        // refer to the current works.
        editModels.clear();
        editModels.addAll(productionModels);
        worksEditAdapter.noticeDataChange();
    }

    private void showSortPage() {
        mSortView.setVisibility(View.VISIBLE);
        mLlEditPics.setVisibility(View.GONE);
        titleBar.showRightBtn(R.drawable.icon_title_delete, this);
        // Re-copying the master list drops any unsaved drag order left in sortModels.
        sortModels.clear();
        sortModels.addAll(productionModels);
        dragSortAdapter.noticeDataChange();
    }

    /**
     * 删除发型图片
     */
    private void deleteShopWorks() {
        // Selected positions index into editModels, the list the delete adapter was built on.
        final List<Integer> deleteIndexs = worksEditAdapter.getSelectIndex();
        StringBuffer buffer = new StringBuffer();
        final List<ProductionModel> deleteItems = new ArrayList<>();
        // Builds a comma-separated id list, with no leading comma on the first entry. For example,
        // selected positions [0, 2] holding ids 5 and 9 give "5,9".
        for (int x = 0; x < deleteIndexs.size(); x++) {
            if (x == 0) {
                buffer.append(editModels.get(deleteIndexs.get(x)).getId());
            } else {
                buffer.append(",");
                buffer.append(editModels.get(deleteIndexs.get(x)).getId());
            }
            deleteItems.add(editModels.get(deleteIndexs.get(x)));
        }

        RequestParams params = new RequestParams();
        params.put("ids", buffer.toString());
        params.put("shop_id", shopId);
        HttpClient.getCurrent().postData(this, "/product/DelShopHair", params, true, new HttpListener() {
            @Override
            public void onSuccess(Object o) {
                DataModel model = (DataModel)o;
                // An error value of 1 is the success code here. Items are removed by object rather
                // than by index, so earlier removals don't shift later ones. Posting the shortened
                // list makes onMainThreadEvent rebuild productionModels and show the sort page.
                if (model.getError() == 1) {
                    for (ProductionModel item : deleteItems) {
                        editModels.remove(item);
                    }
                    EventBus.getDefault().post(new WorksChangedEvent(shopId, editModels));
                }
                // The server's message is shown whether or not the delete succeeded.
                toast(model.getMsg());
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (dragSortAdapter.isReSort()) {
            doReSortWorks();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 重新排序发型图片
     */
    private void doReSortWorks() {

        RequestParams params = new RequestParams();
        // Serializes the new order as a JSON object mapping each id to its 1-based position. For
        // example, ids 7 then 3 give {"7":1,"3":2}. Commas go only between entries, and an empty
        // order gives {}.
        final List<ProductionModel> resultSort = dragSortAdapter.getSortProdection();
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        for (int x = 0; x < resultSort.size(); x++) {
            buffer.append("\"");
            buffer.append(resultSort.get(x).getId());
            buffer.append("\"");
            buffer.append(":");
            buffer.append(x + 1);
            if (x < resultSort.size() - 1) {
                buffer.append(",");
            }
        }
        buffer.append("}");
        params.put("sort", buffer.toString());
        HttpClient.getCurrent().postData(this, "/product/SortShopHair", params, true, new HttpListener() {
            @Override
            public void onSuccess(Object o) {
                DataModel model = (DataModel)o;
                // Only a successful save broadcasts the new order. The activity finishes after any
                // response, so a failed save just shows the server message.
                if (model.getError() == 1) {
                    EventBus.getDefault().post(new WorksChangedEvent(shopId, resultSort));
                    toast(R.string.toast_works_sort_success);
                } else {
                    toast(model.getMsg());
                }
                AppUtil.finishActivity(EditShopWorksActivty.this);
            }
        });

    }
}

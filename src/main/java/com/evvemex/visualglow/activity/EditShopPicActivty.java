/*
 * Lets the user manage a shop's pictures in two modes on one screen: a drag-to-reorder grid with
 * an add button, and a selectable grid for deleting. The ShopBean passed in the intent extras
 * under "shop_info" holds the pictures as parallel comma-joined full-size and thumbnail strings,
 * and it feeds both adapters. Adding uploads picked images to /product/AddShopPic, while deleting
 * and reordering both post whole ordered lists to /product/SortOrDelShopPic. After a successful
 * change, an EnvPicsChangedEvent with the new strings is posted on the default EventBus. Leaving
 * while the drag adapter reports a reorder sends that order before the activity closes.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.evvemex.visualglow.adapter2.DragSortAdapter;
import com.evvemex.visualglow.adapter2.PiceEditAdapter;
import com.evvemex.visualglow.bean.EnvPicBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.dialog.OnDialogConfirmListener;
import com.evvemex.visualglow.event.EnvPicsChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.widget.dragview.DragSortGridView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditShopPicActivty extends BaseActivity {

    @Bind(R.id.sort_view)
    protected DragSortGridView mSortView;
    @Bind(R.id.gv_gridview)
    protected GridView mGvGridView;
    @Bind(R.id.ll_edit_pics)
    protected LinearLayout mLlEditPics;
    @Bind(R.id.ll_all_choose)
    protected LinearLayout mLlChooseAll;
    @Bind(R.id.cb_all_choose)
    protected CheckBox mCbChooseAll;
    @Bind(R.id.tv_delete)
    protected TextView mTvDelete;

    /**
     * Backs the reorder grid; its lists feed the delete grid and are the order saved on exit.
     */
    private DragSortAdapter dragSortAdapter;
    /**
     * Backs the delete grid and tracks which items are selected.
     */
    private PiceEditAdapter piceEditAdapter;
    /**
     * Shop from the intent extras; its picture strings change after uploads and deletions and are
     * reread whenever the sort page is shown.
     */
    private ShopBean shopBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_pic_edit;
    }

    @Override
    public void onAfterSetContentView(final Bundle savedInstanceState) {
        // Clicks on the close button and the right delete icon are routed to onEffectiveClick.
        showTitleBar().setCloseListener(this).showRightBtn(R.drawable.icon_title_delete, this).showBottomLine().setTitle(getString(R.string.title_shop_pics));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The adapter setup below reads shopBean, so callers must pass it as "shop_info".
            shopBean = (ShopBean) bundle.getSerializable("shop_info");
        }
        mLlChooseAll.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);

        mSortView.setDragModel(1);
        mSortView.setNoPositionChangeItemCount(1);
        // The add button opens the image picker, whose result comes back through onActivityResult.
        mSortView.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.openImagePicker(EditShopPicActivty.this, PictureMimeType.ofImage(), 3, true,true,null);
            }
        });
        // Both adapters start from the same thumbnail and full-size lists taken from shopBean.
        dragSortAdapter = new DragSortAdapter(this, shopBean.getPics_thumbList(), shopBean.getPicsList());
        mSortView.setAdapter(dragSortAdapter);

        piceEditAdapter = new PiceEditAdapter(this, shopBean.getPics_thumbList(), shopBean.getPicsList());
        mGvGridView.setAdapter(piceEditAdapter);

        // Restyles the delete button for the current selection count and fills the count into its
        // label. Any selection shows the purple icon in the main color; zero shows the grey icon
        // in dark grey.
        piceEditAdapter.setOnSelectChangeListener(new PiceEditAdapter.onSelectChangeListener() {
            @Override
            public void onSelectChange(int selectCount) {

                if (selectCount > 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_purple_delete);
                    // setCompoundDrawables draws with the drawable's own bounds, so each icon is
                    // first sized to an 18dp square.
                    drawable.setBounds(0, 0, AppUtil.dp2px(context, 18), AppUtil.dp2px(context, 18));
                    mTvDelete.setCompoundDrawables(drawable, null, null, null);
                    mTvDelete.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_title_delete);
                    drawable.setBounds(0, 0, AppUtil.dp2px(context, 18), AppUtil.dp2px(context, 18));
                    mTvDelete.setCompoundDrawables(drawable, null, null, null);
                    mTvDelete.setTextColor(getResources().getColor(R.color.dark_gray));
                }
                mTvDelete.setText(getString(R.string.tips_delect_count, selectCount));
            }
        });
        // The screen opens on the reorder page.
        showSortPage();
    }


    @Override
    public void onLoadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only request code 188 is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    addShopPics(selectList);
                    break;
            }
        }
    }

    /**
     * Uploads the picked images; on success, the returned pictures go in front of the existing
     * ones. A null or empty selection returns without a request.
     */
    private void addShopPics(List<LocalMedia> selectList) {
        if (selectList == null || selectList.size() <= 0) {
            return;
        }
        try {
            // The response is parsed into DataResultModel<EnvPicBean> through this type token.
            Type listType = new TypeToken<DataResultModel<EnvPicBean>>() {
            }.getType();
            File[] files = new File[selectList.size()];
            for (int x = 0; x < selectList.size(); x++) {
                // Each picked item's compressed file is uploaded, in selection order, under the
                // "pics[]" key.
                files[x] = new File(selectList.get(x).getCompressPath());
            }
            RequestParams params = new RequestParams();
            params.put("pics[]", files);
            params.put("shop_id", shopBean.getId());

            HttpClient.getCurrent().postData(EditShopPicActivty.this, "/product/AddShopPic", params, listType, true, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    DataResultModel<EnvPicBean> resultModel = (DataResultModel<EnvPicBean>) result;
                    EnvPicBean envPicBean = resultModel.getData();
                    // An error value of 1 means success here, and the shop strings change only
                    // then and only when data came back. The server's message is toasted in every
                    // case.
                    if (resultModel.getError() == 1 && envPicBean != null) {
                        shopBean.setPics(appendPics(shopBean.getPics(), envPicBean.getPics()));
                        shopBean.setPics_thumb(appendPics(shopBean.getPics_thumb(), envPicBean.getPics_thumb()));
                        EventBus.getDefault().post(new EnvPicsChangedEvent(shopBean.getId(), shopBean.getPics(), shopBean.getPics_thumb()));
                        // The reorder grid is reloaded from the updated shop strings.
                        dragSortAdapter.noticeDataChange(shopBean.getPics_thumbList(), shopBean.getPicsList());
                    }
                    toast(resultModel.getMsg());
                }
            });
        } catch (Exception e) {
            toast(R.string.toast_commit_fail);
        }
    }

    /**
     * Joins two comma-separated lists with the new entries first; appendPics("a,b", "c") gives
     * "c,a,b", and two empty inputs give an empty string.
     */
    private String appendPics(String oldPic, String newPic) {
        String result = "";
        if (!TextUtils.isEmpty(newPic)) {
            result += newPic;
        }
        if (!TextUtils.isEmpty(oldPic)) {
            result += "," + oldPic;
        }
        return result;
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all_choose:
                // The checkbox is toggled first, so isChecked reads the new state that is then
                // applied to every item.
                mCbChooseAll.toggle();
                piceEditAdapter.setSecectAll(mCbChooseAll.isChecked());
                break;
            case R.id.tv_delete:
                // The confirm dialog appears only when something is selected; otherwise the user
                // is told to pick pictures.
                if (piceEditAdapter.getSelectCount() > 0) {
                    MessageHelper.showConfirm(this, R.string.dialog_delect_pics, new OnDialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteShopPics();
                        }
                    });
                } else {
                    toast(R.string.toast_selecet_pics);
                }
                break;
            case R.id.ib_title_back:
                // The title back button behaves like the system back button, sending a pending
                // reorder before closing.
                if (dragSortAdapter.isReSort()) {
                    doReSortPics();
                } else {
                    AppUtil.finishActivity(this);
                }
                break;
            case R.id.title_right_text:
                // Returns from the delete page to the sort page.
                showSortPage();
                break;
            case R.id.ib_title_right_btn:
                // The right icon opens the delete page.
                showDeletePage();
                break;
        }
    }

    /**
     * Switches to the delete grid and replaces the right title action with a cancel text button.
     * It loads the drag adapter's current lists, so selection works on the order shown on screen,
     * including a reorder not yet sent.
     */
    private void showDeletePage() {
        mSortView.setVisibility(View.GONE);
        mLlEditPics.setVisibility(View.VISIBLE);
        titleBar.showCopmmitBtn(getString(R.string.cancel), R.color.dark_gray, this);
        piceEditAdapter.noticeDataChange(dragSortAdapter.getPicsThumb(), dragSortAdapter.getPics());
    }

    /**
     * Shows the reorder grid again and reloads it from shopBean, so after a deletion it displays
     * the stored result.
     */
    private void showSortPage() {
        mSortView.setVisibility(View.VISIBLE);
        mLlEditPics.setVisibility(View.GONE);
        titleBar.showRightBtn(R.drawable.icon_title_delete, this);
        dragSortAdapter.noticeDataChange(shopBean.getPics_thumbList(), shopBean.getPicsList());
    }

    /**
     * Joins the delete adapter's current full-size and thumbnail lists into comma strings, so [a,
     * b, c] becomes "a,b,c", and posts both. On success, those same strings become the shop's
     * pictures, so the request carries the list the shop keeps.
     */
    private void deleteShopPics() {
        if (shopBean == null) {
            return;
        }
        String deletePics = "";
        String deletePicsThumb = "";

        List<String> pics = piceEditAdapter.getPics();
        if (pics != null && pics.size() > 0) {
            for (int x = 0; x < pics.size(); x++) {
                if (x == 0) {
                    deletePics += pics.get(x);
                } else {
                    deletePics += "," + pics.get(x);
                }
            }
        }

        List<String> picsThumb = piceEditAdapter.getPicsThumb();
        if (picsThumb != null && picsThumb.size() > 0) {
            for (int x = 0; x < picsThumb.size(); x++) {
                if (x == 0) {
                    deletePicsThumb += picsThumb.get(x);
                } else {
                    deletePicsThumb += "," + picsThumb.get(x);
                }
            }
        }
        RequestParams params = new RequestParams();
        params.put("pics", deletePics);
        params.put("pics_thumb", deletePicsThumb);
        // The anonymous listener can capture only effectively final locals, and the joined strings
        // were reassigned in the loops, so final copies are taken.
        final String finalDeletePics = deletePics;
        final String finalDeletePicsThumb = deletePicsThumb;

        HttpClient.getCurrent().postData(this, "/product/SortOrDelShopPic", params, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel resultModel = (DataModel) result;
                // On failure the delete page stays open and the server message is shown.
                if (resultModel.getError() == 1) {
                    shopBean.setPics(finalDeletePics);
                    shopBean.setPics_thumb(finalDeletePicsThumb);
                    EventBus.getDefault().post(new EnvPicsChangedEvent(shopBean.getId(), shopBean.getPics(), shopBean.getPics_thumb()));
                    showSortPage();
                } else {
                    toast(resultModel.getMsg());
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // A pending reorder is sent first, and the activity then closes from that request's
        // callback instead of here.
        if (dragSortAdapter.isReSort()) {
            doReSortPics();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the drag adapter's current order to the same endpoint as deletion, joined the same
     * way. On success it posts the new order as an event but leaves shopBean unchanged, because
     * the activity closes right after.
     */
    private void doReSortPics() {
        if (shopBean == null) {
            return;
        }
        String deletePics = "";
        String deletePicsThumb = "";

        List<String> pics = dragSortAdapter.getPics();
        if (pics != null && pics.size() > 0) {
            for (int x = 0; x < pics.size(); x++) {
                if (x == 0) {
                    deletePics += pics.get(x);
                } else {
                    deletePics += "," + pics.get(x);
                }
            }
        }

        List<String> picsThumb = dragSortAdapter.getPicsThumb();
        if (picsThumb != null && picsThumb.size() > 0) {
            for (int x = 0; x < picsThumb.size(); x++) {
                if (x == 0) {
                    deletePicsThumb += picsThumb.get(x);
                } else {
                    deletePicsThumb += "," + picsThumb.get(x);
                }
            }
        }
        RequestParams params = new RequestParams();
        params.put("pics", deletePics);
        params.put("pics_thumb", deletePicsThumb);
        final String finalDeletePics = deletePics;
        final String finalDeletePicsThumb = deletePicsThumb;

        HttpClient.getCurrent().postData(this, "/product/SortOrDelShopPic", params, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel resultModel = (DataModel) result;
                if (resultModel.getError() == 1) {
                    EventBus.getDefault().post(new EnvPicsChangedEvent(shopBean.getId(), finalDeletePics, finalDeletePicsThumb));
                    toast(R.string.toast_sort_success);
                } else {
                    toast(resultModel.getMsg());
                }
                // The activity closes after any response handled here, including one whose error
                // value is not 1.
                AppUtil.finishActivity(EditShopPicActivty.this);
            }
        });
    }
}

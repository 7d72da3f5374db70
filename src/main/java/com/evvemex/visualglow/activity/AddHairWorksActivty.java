/*
 * Lets the user pick one image, name it, and upload it as a new work for a shop. The existing
 * works list and the shop id arrive through intent extras and feed a grid adapter. The adapter's
 * add callback opens an image picker, and the first picked image becomes picPath and is passed to
 * the adapter. The title bar's confirm button runs doFinish, which checks picPath and the
 * adapter-held name and posts both with the shop id. On success it puts the returned work at the
 * front of the shared list and broadcasts that list on EventBus.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.AddHairWorksAdapter;
import com.evvemex.visualglow.event.WorksChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加集作品
 */

public class AddHairWorksActivty extends BaseActivity {

    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;
    @Bind(R.id.gv_gridview)
    protected GridView mGvGridView;

    /**
     * The same list object is rendered by the adapter and carried by the event, so an insert here
     * shows up in both.
     */
    private List<ProductionModel> productionModels;
    private AddHairWorksAdapter addHairWorksAdapter;
    /**
     * Null until an image is picked, and reset to null after a successful upload, so a second
     * confirm asks for a new pick.
     */
    private String picPath;
    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hair_works;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().showBottomLine()
                .setTitle(getString(R.string.title_add_hair_works))
                .showCopmmitBtn(getString(R.string.btn_confrorm), this);

        SpannableString spannableString = new SpannableString(getString(R.string.tips_commit_pic));
        // Colors the characters at indices 5 through 9 of the tip text; SpannableString throws if
        // the resource text is shorter than 10 characters.
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.purple_light)), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNotice.setText(spannableString);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productionModels = (List<ProductionModel>) bundle.getSerializable("productionModels");
            shopId = bundle.getString("shop_id");
        }
        // Falls back to an empty list when there are no extras or no list was passed, so the
        // adapter and the later add(0, ...) always have a list to work on.
        if (productionModels == null) {
            productionModels = new ArrayList<>();
        }
        addHairWorksAdapter = new AddHairWorksAdapter(this, productionModels);
        mGvGridView.setAdapter(addHairWorksAdapter);
        addHairWorksAdapter.setOnAddHairWorksListener(new AddHairWorksAdapter.OnAddHairWorksListener() {
            @Override
            public void onAddHairWorks() {
                AppUtil.openImagePicker(AddHairWorksActivty.this, PictureMimeType.ofImage(), 1, true, false, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used; an empty or null result leaves any
                    // earlier selection in place.
                    if (picList != null && picList.size() > 0) {
                        picPath = picList.get(0).getPath();
                        addHairWorksAdapter.setSecectPicPath(picPath);
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                doFinish();
                break;
        }
    }

    private void doFinish() {
        if (TextUtils.isEmpty(picPath)) {
            toast(R.string.toast_select_pic);
            return;
        }
        // The work name is read from the adapter rather than from a view of this activity; both
        // the image and the name must be present before any request is built.
        if (TextUtils.isEmpty(addHairWorksAdapter.getAddPicName())) {
            toast(R.string.toast_input_name);
            return;
        }
        try {
            Type type = new TypeToken<DataResultModel<ProductionModel>>() {
            }.getType();

            File[] files = new File[]{new File(picPath)};
            RequestParams requestParams = new RequestParams();
            // The image is sent as a one-element file array under an array-style key.
            requestParams.put("main_pic[]", files);
            requestParams.put("name", addHairWorksAdapter.getAddPicName());
            requestParams.put("shop_id", shopId);
            HttpClient.getCurrent().postData(this, "/product/AddShopHair", requestParams, type,
                    true, new HttpListener() {
                        @Override
                        public void onSuccess(Object result) {
                            DataResultModel<ProductionModel> dataResultModel = (DataResultModel<ProductionModel>) result;
                            ProductionModel productionModel = dataResultModel.getData();
                            // An error value of 1 is treated as success; the list is updated only
                            // then, and only when data came back.
                            if (dataResultModel.getError() == 1 && productionModel != null) {
                                picPath = null;
                                // Inserting at index 0 puts the new work first in the grid.
                                productionModels.add(0, productionModel);
                                addHairWorksAdapter.notifyDataChanged();

                                EventBus.getDefault().post(new WorksChangedEvent(shopId, productionModels));
                            }
                            // The server message is shown on both success and rejection.
                            toast(dataResultModel.getMsg());
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while building or sending the request ends here with a generic
            // failure toast.
            toast(R.string.toast_commit_fail);
        }
    }
}

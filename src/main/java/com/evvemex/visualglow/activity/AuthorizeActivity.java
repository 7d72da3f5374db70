/*
 * Screen for hairstylist authorization. The user types a nickname, shop name and detail address,
 * picks a degree from a resource array, and picks four photos. Clicks on the photo slots record
 * which slot is pending in mPickCode before opening the image picker, and onActivityResult uses
 * that value to decide where the returned path and preview go. commitData checks the collected
 * fields in a fixed order and shows the toast for the first one missing. The address row posts a
 * location request whose failure message is shown as a toast.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.dialog.ChooseDialog;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.toast.ZeusToast;

import java.io.File;
import java.util.List;

/**
 * 发型师认证
 */
public class AuthorizeActivity extends BaseActivity {

    /**
     * Filled in by the generated view binder after the layout is set, so these fields are null
     * before onAfterSetContentView runs.
     */
    @Bind(R.id.et_nick_name)
    protected EditText mEtNickName;
    @Bind(R.id.et_shop_name)
    protected EditText mEtShopName;
    @Bind(R.id.ll_degree)
    protected LinearLayout mLlDegree;
    @Bind(R.id.tv_degree)
    protected TextView mTvDegree;
    @Bind(R.id.ll_address)
    protected LinearLayout mLlAddress;
    @Bind(R.id.tv_address)
    protected TextView mTvAddress;
    @Bind(R.id.tv_detail_address)
    protected EditText mEtDetailAddress;
    @Bind(R.id.iv_photo_1)
    protected ImageView mIvPhoto1;
    @Bind(R.id.iv_photo_2)
    protected ImageView mIvPhoto2;
    @Bind(R.id.iv_photo_3)
    protected ImageView mIvPhoto3;
    @Bind(R.id.iv_photo_4)
    protected ImageView mIvPhoto4;
    @Bind(R.id.btn_commit)
    protected TextView mTvCommit;
    @Bind(R.id.tv_pic1)
    protected TextView mTvPic1;
    @Bind(R.id.tv_pic2)
    protected TextView mTvPic2;
    @Bind(R.id.tv_pic3)
    protected TextView mTvPic3;
    @Bind(R.id.tv_pic4)
    protected TextView mTvPic4;

    /**
     * Slot (1 to 4) whose photo the picker is currently choosing; 0 means no photo click has
     * happened yet, and onActivityResult then stores nothing.
     */
    private int mPickCode = 0;
    /**
     * Chosen degree as position plus one; -1 means nothing has been chosen yet, which commitData
     * rejects.
     */
    private int degreeCode = -1;
    /**
     * -1 marks that no province is set, which commitData rejects with its fourth toast.
     */
    private int prov = -1;
    private int region;
    private int country;
    private int city;
    private String[] degrees;

    /**
     * Local file paths of the four chosen photos; each stays null until the picker returns for
     * that slot, and commitData requires all four to be non-empty.
     */
    private String pics1;
    private String pics2;
    private String pics3;
    private String pics4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorized;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().setTitle(getString(R.string.tilte_authorized_hairstylist))
                .showCopmmitBtn(getString(R.string.btn_commit), this).showBottomLine();
        // Every listener is this activity, so all of these clicks are routed through
        // onEffectiveClick and switched on the view id.
        mIvPhoto1.setOnClickListener(this);
        mIvPhoto2.setOnClickListener(this);
        mIvPhoto3.setOnClickListener(this);
        mIvPhoto4.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mLlDegree.setOnClickListener(this);
        mLlAddress.setOnClickListener(this);
        // The degree labels are loaded here because the degree chooser and its callback both index
        // into this array.
        degrees = getResources().getStringArray(R.array.degree);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            // The in-page commit button and the title_right_text view both lead to the same
            // validation.
            case R.id.btn_commit:
            case R.id.title_right_text:
                commitData();
                break;
            case R.id.ll_degree:
                // Shows the degree labels in a chooser; the callback writes both the stored code
                // and the visible label, so the two stay in step.
                MessageHelper.showChooseDialog(this, degrees, new ChooseDialog.OnChoseListener() {
                    @Override
                    public void onChosed(int position) {
                        // Shifted by one so that position 0 becomes code 1; for example, picking
                        // the third label stores 3, keeping -1 free as the "none chosen" marker.
                        degreeCode = position + 1;
                        mTvDegree.setText(degrees[position]);
                    }
                });
                break;
            case R.id.ll_address:
                // Requests location data for code 0.
                getLocation(0);
                break;
            case R.id.iv_photo_1://选择图片照片1
                // The slot number has to be set before the picker opens, because the result
                // arrives later in onActivityResult with only the shared request code.
                mPickCode = 1;
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, true, true, null);
                break;
            case R.id.iv_photo_2://选择图片照片2
                mPickCode = 2;
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, true, true, null);
                break;
            case R.id.iv_photo_3://选择图片照片3
                mPickCode = 3;
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, true, true, null);
                break;
            case R.id.iv_photo_4://选择图片照片4
                mPickCode = 4;
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, true, true, null);
                break;
        }
    }

    /**
     * Posts the given code to the location endpoint and handles the reply on success.
     */
    private void getLocation(int code) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        HttpClient.getCurrent().postData(this, "/product/Location", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel model = (DataModel) result;
                // Any error value other than 1 shows the server's message to the user.
                if (model.getError() != 1) {
                    ZeusToast.error(model.getMsg());
                }
            }
        });
    }

    /**
     * Checks the inputs in screen order: nickname, shop name, degree, province, detail address,
     * then photos 1 to 4. The first failing check shows its own toast and returns, so for example
     * an empty shop name hides all later problems. Text fields are trimmed first, so input made
     * only of spaces counts as empty.
     */
    private void commitData() {
        String name = mEtNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.toast_hairstylist_1);
            return;
        }
        String shopName = mEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            toast(R.string.toast_hairstylist_2);
            return;
        }
        if (degreeCode == -1) {
            toast(R.string.toast_hairstylist_3);
            return;
        }
        if (prov == -1) {
            toast(R.string.toast_hairstylist_4);
            return;
        }
        String address = mEtDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast(R.string.toast_hairstylist_5);
            return;
        }
        if (TextUtils.isEmpty(pics1)) {
            toast(R.string.toast_hairstylist_6);
            return;
        }
        if (TextUtils.isEmpty(pics2)) {
            toast(R.string.toast_hairstylist_7);
            return;
        }
        if (TextUtils.isEmpty(pics3)) {
            toast(R.string.toast_hairstylist_8);
            return;
        }
        if (TextUtils.isEmpty(pics4)) {
            toast(R.string.toast_hairstylist_9);
            return;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results fall through without changing any state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // mPickCode picks the slot; for example, after a click on photo 3 it is 3, so
                    // only pics3, mTvPic3 and mIvPhoto3 change.
                    if (mPickCode == 1) {
                        // The placeholder text is hidden once the slot holds a picture.
                        mTvPic1.setVisibility(View.GONE);
                        List<LocalMedia> iSelectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first selected item is used, and its local path is kept for the
                        // commit check.
                        pics1 = iSelectList.get(0).getPath();
                        // The preview is loaded straight from the local file and center-cropped to
                        // fill the slot's ImageView.
                        Glide.with(this)
                                .load(new File(pics1))
                                .apply(new RequestOptions().centerCrop())
                                .into(mIvPhoto1);

                    } else if (mPickCode == 2) {
                        mTvPic2.setVisibility(View.GONE);
                        List<LocalMedia> iSelectList = PictureSelector.obtainMultipleResult(data);
                        pics2 = iSelectList.get(0).getPath();
                        Glide.with(this)
                                .load(new File(pics2))
                                .apply(new RequestOptions().centerCrop())
                                .into(mIvPhoto2);

                    } else if (mPickCode == 3) {
                        mTvPic3.setVisibility(View.GONE);
                        List<LocalMedia> iSelectList = PictureSelector.obtainMultipleResult(data);
                        pics3 = iSelectList.get(0).getPath();
                        Glide.with(this)
                                .load(new File(pics3))
                                .apply(new RequestOptions().centerCrop())
                                .into(mIvPhoto3);
                    } else if (mPickCode == 4) {
                        mTvPic4.setVisibility(View.GONE);
                        List<LocalMedia> iSelectList = PictureSelector.obtainMultipleResult(data);
                        pics4 = iSelectList.get(0).getPath();
                        Glide.with(this)
                                .load(new File(pics4))
                                .apply(new RequestOptions().centerCrop())
                                .into(mIvPhoto4);
                    }
                    break;
            }
        }
    }
}

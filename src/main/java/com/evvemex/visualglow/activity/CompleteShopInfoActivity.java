/*
 * Collects a shop application (logo, name, phone, region, street address, licence photo and
 * environment photos) and uploads it as one multipart POST. Clicks open the logo picker, the
 * licence picker or the region dialog, or submit the form, and the environment grid opens its own
 * picker. Every image pick comes back through onActivityResult under request code 188, so pickType
 * records which slot the next result belongs to. onAddressSelected stores region codes, with -1
 * meaning not chosen. checkCanDoCommit validates the fields in a fixed order and doCommit builds
 * the request; a successful reply and the title's skip button both end in goNextPage.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AddressPicker.AddressSelector;
import com.evvemex.visualglow.widget.AddressPicker.BottomDialog;
import com.evvemex.visualglow.widget.AddressPicker.City;
import com.evvemex.visualglow.widget.AddressPicker.County;
import com.evvemex.visualglow.widget.AddressPicker.OnAddressSelectedListener;
import com.evvemex.visualglow.widget.AddressPicker.Province;
import com.evvemex.visualglow.widget.AddressPicker.Street;
import com.zeus.core.ui.widget.GlideImageView;
import com.evvemex.visualglow.widget.ImagePickerLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家入驻
 */
public class CompleteShopInfoActivity extends BaseActivity
        implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    /**
     * Values stored in pickType to tell onActivityResult which image the picker was opened for: 1
     * the logo, 2 the licence photo and 3 the environment photos.
     */
    public final static int LOGO = 1;
    public final static int BUSINESS = 2;               //营业执照
    public final static int ENVIRINMENT = 3;     //店铺环境
    @Bind(R.id.ll_choose_logo)
    protected LinearLayout mLlChooseLogo;
    @Bind(R.id.shop_logo)
    protected GlideImageView mShopLogo;
    @Bind(R.id.et_shop_name)
    protected EditText mEtShopName;
    @Bind(R.id.et_shop_phone)
    protected EditText mEtShopPhone;
    @Bind(R.id.ll_shop_address)
    protected LinearLayout mLlShopAddress;
    @Bind(R.id.tv_shop_address)
    protected TextView mTvShopAddress;
    @Bind(R.id.et_shop_detail_address)
    protected EditText mEtShopDetailAddress;
    @Bind(R.id.iv_pick_license)
    protected GlideImageView mIvPickLicense;
    @Bind(R.id.image_picker)
    protected ImagePickerLayout mIplImagePick;
    @Bind(R.id.btn_commit)
    protected TextView mTvCommit;
    /**
     * Read from the launching intent; when true, goNextPage opens the shop detail page instead of
     * calling AppUtil.finishActivity.
     */
    private boolean isToUserInfo = false;
    /**
     * Both paths stay null until a picker returns, and checkCanDoCommit refuses to submit while
     * either is empty.
     */
    private String logoPath = null;
    private String licensePath = null; //营业执照
    private BottomDialog bottomDialog;
    private String address = null;
    private String phone = null;
    private String shopName = null;
    private int pickType;  //记录当前选择图片的类型
    /**
     * Region codes from the address dialog, with -1 meaning that level was not chosen; the
     * province must be set to submit, while the other three are sent only when set. districtCode
     * holds the county's code and townCode the street's code.
     */
    private int provinceCode = -1;
    private int cityCode = -1;
    private int townCode = -1;
    private int districtCode = -1;
    private UserModel userModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_shop_info;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        // The title's skip button gets this activity as its listener, and its click is handled as
        // title_right_text in onEffectiveClick.
        showTitleBar().setTitle(getString(R.string.title_created_shop))
                .showCopmmitBtn(getString(R.string.btn_skip), R.color.dark_gray, this)
                .showBottomLine();

        // Extras are optional; without them isToUserInfo stays false and userModel stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isToUserInfo = bundle.getBoolean("isToUserInfo", false);
            userModel = (UserModel) bundle.getSerializable("user_model");
        }
        mIvPickLicense.setColorFilter();
        mIvPickLicense.setOnClickListener(this);
        mLlChooseLogo.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mLlShopAddress.setOnClickListener(this);
        mIplImagePick.initPicker(3, null, null);
        mIplImagePick.setOnAddPicClickListener(new ImagePickerLayout.OnAddPicClickListener() {
            @Override
            public void onAddPicClick(List<LocalMedia> localMedias) {
                // pickType is set before the picker opens so that the result is routed to the
                // grid, and the grid's current selection is passed along to the picker.
                pickType = ENVIRINMENT;
                AppUtil.openImagePicker(CompleteShopInfoActivity.this, PictureMimeType.ofImage(), 3, true, true, localMedias);
            }
        });
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_logo:
                // pickType must be set before each picker opens, because onActivityResult uses
                // nothing else to decide where the returned image goes.
                pickType = CompleteShopInfoActivity.LOGO;
                AppUtil.openPickHeaderLogo(this);
                break;
            case R.id.ll_shop_address:
                showChooseAddressDialog();
                break;
            case R.id.iv_pick_license:
                pickType = CompleteShopInfoActivity.BUSINESS;
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, true, false, null);
                break;
            case R.id.btn_commit:
                doCommit();
                break;
            case R.id.title_right_text:
                goNextPage();
                break;
        }
    }

    /**
     * Shared exit for the skip button and for a successful upload. It either opens the shop detail
     * page for userModel's shop id or calls AppUtil.finishActivity, then posts a LoginEvent on the
     * default EventBus and closes this screen.
     */
    private void goNextPage() {
        if (isToUserInfo) {
            AppUtil.launchActivity(this, ShopDetailActivity.class, "shop_id", userModel.getShop_id());
        } else {
            AppUtil.finishActivity(this);
        }
        //更新登陆事件
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }


    private void showChooseAddressDialog() {
        // The dialog is built once and reused on later taps; this activity is registered both for
        // the selected address and for the dialog's close request.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this);
            bottomDialog.setDialogDismisListener(this);
            bottomDialog.setOnAddressSelectedListener(this);
        }
        bottomDialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        StringBuffer buffer = new StringBuffer();
        if (province != null) {
            buffer.append(province.name);
            provinceCode = province.code;
        } else {
            provinceCode = -1;
        }
        if (city != null) {
            buffer.append(" ").append(city.name);
            cityCode = city.code;
        } else {
            cityCode = -1;
        }
        if (county != null) {
            buffer.append(" ").append(county.name);
            districtCode = county.code;
        } else {
            districtCode = -1;
        }
        if (street != null) {
            buffer.append(" ").append(street.name);
            townCode = street.code;
        } else {
            townCode = -1;
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            mTvShopAddress.setText(buffer.toString());
        }
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }


    /**
     * Reads the three text fields into shopName, address and phone as a side effect, which
     * doCommit relies on, then checks the inputs in a fixed order and toasts only the first
     * problem found. It returns true only when logo, name, province, street address, phone,
     * licence and at least one environment image are all present.
     */
    private boolean checkCanDoCommit() {
        boolean canCommit = false;
        shopName = mEtShopName.getText().toString().trim();
        address = mEtShopDetailAddress.getText().toString().trim();
        phone = mEtShopPhone.getText().toString().trim();
        if (TextUtils.isEmpty(logoPath)) {
            toast(R.string.toast_choose_logo);
        } else if (TextUtils.isEmpty(shopName)) {
            toast(R.string.toast_input_shop_name);
        } else if (provinceCode == -1) {
            toast(R.string.toast_select_address);
        } else if (TextUtils.isEmpty(address)) {
            toast(R.string.toast_input_address);
        } else if (TextUtils.isEmpty(phone)) {
            toast(R.string.toast_input_phone);
        } else if (TextUtils.isEmpty(licensePath)) {
            toast(R.string.toast_select_linces);
        } else if (mIplImagePick.getImagePaths() == null || mIplImagePick.getImagePaths().isEmpty()) {
            toast(R.string.toast_select_envinormatin);
        } else {
            canCommit = true;
        }

        return canCommit;
    }

    /**
     * Nothing is sent unless checkCanDoCommit passes. Required fields and both images go into the
     * request, optional region levels only when chosen, and each environment image is sent under
     * pics[] from its compressed path.
     */
    private void doCommit() {
        if (checkCanDoCommit()) {
            try {
                // The wait dialog opened here is closed by onFinish once the request ends, or by
                // the catch block if building the request throws, for instance when
                // RequestParams.put is given a file that does not exist.
                showWaitDialog("正在为你提交店铺信息...");
                Type type = new TypeToken<DataModel>() {
                }.getType();
                RequestParams params = new RequestParams();
                params.put("province_id", provinceCode);
                params.put("address", address);
                params.put("shop_name", shopName);
                params.put("phone", phone);
                params.put("id_pic", new File(licensePath));
                params.put("logo", new File(logoPath));
                if (cityCode != -1) {
                    params.put("city_id", cityCode);
                }
                if (districtCode != -1) {
                    params.put("district_id", districtCode);
                }
                if (townCode != -1) {
                    params.put("town_id", townCode);
                }
                List<LocalMedia> medias = mIplImagePick.getImagePaths();
                // The array length equals the number of selected images, which checkCanDoCommit
                // has already proved is at least one.
                File[] pics = new File[medias.size()];
                for (int x = 0; x < medias.size(); x++) {
                    pics[x] = new File(medias.get(x).getCompressPath());
                }
                params.put("pics[]", pics);
                HttpClient.getCurrent().postData(context, "/product/ShopApply", params, type, false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataModel resultModel = (DataModel) result;
                        // An error value of 1 is treated as success and moves on through
                        // goNextPage; any other value shows the message returned in the model.
                        if (resultModel.getError() == 1) {
                            goNextPage();
                        } else {
                            toast(resultModel.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                hideWaitDialog();
                toast(R.string.toast_commit_fail);
            }
        }

    }


    private void commitData() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    ArrayList<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if(result != null && result.size() > 0) {
                        if (pickType == CompleteShopInfoActivity.LOGO) {
                            logoPath = result.get(0).getCutPath();
                            mShopLogo.setImagePath(logoPath);
                        } else if (pickType == CompleteShopInfoActivity.BUSINESS) {
                            licensePath = result.get(0).getPath();
                            if (!TextUtils.isEmpty(licensePath)) {
                                mIvPickLicense.setImagePath(licensePath);
                            }
                        } else if(pickType == CompleteShopInfoActivity.ENVIRINMENT) {
                            mIplImagePick.noticeSelectDataChanged(result);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void dialogclose() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }
}

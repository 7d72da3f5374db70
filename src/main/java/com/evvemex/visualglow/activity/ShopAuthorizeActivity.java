/*
 * Collects a shop application (logo, name, phone, region, detail address and license photo) and
 * posts it as a multipart request to "/product/ShopApply". When a "shopBean" extra is passed, its
 * values prefill the form, and its logo thumbnail counts as an already chosen logo. The logo and
 * license taps record pickType before opening a picker, and onActivityResult reads that field to
 * decide which path the returned image fills. The region dialog writes four numeric codes, with -1
 * meaning "not chosen", which doCommit turns into optional request fields after checkCanDoCommit
 * has validated and stored the typed values.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.widget.AddressPicker.AddressSelector;
import com.evvemex.visualglow.widget.AddressPicker.BottomDialog;
import com.evvemex.visualglow.widget.AddressPicker.City;
import com.evvemex.visualglow.widget.AddressPicker.County;
import com.evvemex.visualglow.widget.AddressPicker.OnAddressSelectedListener;
import com.evvemex.visualglow.widget.AddressPicker.Province;
import com.evvemex.visualglow.widget.AddressPicker.Street;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShopAuthorizeActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    /**
     * Values stored in pickType so the single picker result handler knows whether the returned
     * image is the logo or the license.
     */
    public static final int LOGO = 1;
    public static final int BUSINESS = 2;

    @Bind(R.id.ll_choose_logo)
    protected LinearLayout mLlChooseLogo;
    @Bind(R.id.shop_logo)
    protected GlideImageView mGivHeaderIcon;
    @Bind(R.id.et_shop_name)
    protected AdvanceEditText mAetShopName;
    @Bind(R.id.et_shop_phone)
    protected AdvanceEditText mAetShopTelephone;
    @Bind(R.id.et_shop_detail_address)
    protected AdvanceEditText mAetShopAddress;
    @Bind(R.id.ll_shop_address)
    protected LinearLayout mLlShopAddress;
    @Bind(R.id.tv_shop_address)
    protected TextView mTvArea;
    @Bind(R.id.iv_pick_license)
    protected GlideImageView mIvPickLicense;
    @Bind(R.id.btn_commit)
    protected TextView mTvCommit;

    /**
     * Local path of a newly picked, cropped logo; only this file is uploaded, never the avatar
     * URL.
     */
    private String logoPath = null;
    /**
     * Thumbnail URL of the prefilled shop; it only lets validation pass without a new logo being
     * picked.
     */
    private String avatar = null;
    private String licensePath = null;
    private String address = null;
    private String phone = null;
    private String shopName = null;
    /**
     * Region codes from the address dialog, -1 meaning the level was not selected and is left out
     * of the request; the county fills districtCode and the street fills townCode.
     */
    private int provinceCode = -1;
    private int cityCode = -1;
    private int townCode = -1;
    private int districtCode = -1;
    private int pickType;
    private BottomDialog bottomDialog;
    private ShopBean shopBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_authorize;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopBean = (ShopBean) bundle.get("shopBean");
        }
        showTitleBar().setTitle(getString(R.string.title_shop_authorie)).showBottomLine().showCopmmitBtn(getString(R.string.btn_commit), this);
        mIvPickLicense.setColorFilter();
        mIvPickLicense.setOnClickListener(this);
        mLlChooseLogo.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mLlShopAddress.setOnClickListener(this);
        mAetShopName.showClear();
        mAetShopAddress.showClear();
        mAetShopTelephone.showClear();
        // Needs shopBean, which is read from the extras at the top of this method.
        showOldInfo();

    }

    private void showOldInfo() {
        if (shopBean != null) {
            if (!TextUtils.isEmpty(shopBean.getLogo_thumb())) {
                avatar = shopBean.getLogo_thumb();
                mGivHeaderIcon.setImageUrl(shopBean.getLogo_thumb());
            }
            if (!TextUtils.isEmpty(shopBean.getShop_name())) {
                mAetShopName.setText(shopBean.getShop_name());
            }
            if (!TextUtils.isEmpty(shopBean.getPhone())) {
                mAetShopTelephone.setText(shopBean.getPhone());
            }
            if (!TextUtils.isEmpty(shopBean.getAddress())) {
                mAetShopAddress.setText(shopBean.getAddress());
            }
            // Joins the non-empty names with single spaces, so a province and city alone give
            // "Province City"; if all four are empty the label is left untouched. The region codes
            // stay -1 here, so a prefilled label sends no region ids unless the user picks again.
            StringBuffer stringBuffer = new StringBuffer();

            if (!TextUtils.isEmpty(shopBean.getProv_name())) {
                stringBuffer.append(shopBean.getProv_name());
            }
            if (!TextUtils.isEmpty(shopBean.getCity_name())) {
                stringBuffer.append(" " + shopBean.getCity_name());
            }
            if (!TextUtils.isEmpty(shopBean.getRegion_name())) {
                stringBuffer.append(" " + shopBean.getRegion_name());
            }
            if (!TextUtils.isEmpty(shopBean.getCountry_name())) {
                stringBuffer.append(" " + shopBean.getCountry_name());
            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                mTvArea.setText(stringBuffer.toString());
            }
        }
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                doCommit();
                break;
            case R.id.ll_choose_logo:
                // pickType must be set before the picker opens, because onActivityResult only gets
                // the request code and cannot tell the two picks apart otherwise.
                pickType = LOGO;
                AppUtil.openPickHeaderLogo(ShopAuthorizeActivity.this);
                break;
            case R.id.ll_shop_address:
                showChooseAddressDialog();
                break;
            case R.id.iv_pick_license:
                pickType = BUSINESS;
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, true, false, null);
                break;
            // The title bar commit button, registered in onAfterSetContentView, submits the same
            // way as the form button.
            case R.id.title_right_text:
                doCommit();
                break;
        }
    }

    private void showChooseAddressDialog() {
        // Built lazily on first use and reused afterwards, so both listeners are attached only
        // once.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this);
            bottomDialog.setDialogDismisListener(this);
            bottomDialog.setOnAddressSelectedListener(this);
        }
        bottomDialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Each level that comes back null resets its code to -1, so a code left from an earlier,
        // deeper pick is not sent; for example, picking only a province and city after a full pick
        // clears districtCode and townCode.
        StringBuffer buffer = new StringBuffer();
        if (province != null) {
            buffer.append(province.name);
            provinceCode = province.code;
        } else {
            provinceCode = -1;
        }

        if (city != null) {
            buffer.append(" " + city.name);
            cityCode = city.code;
        } else {
            cityCode = -1;
        }

        if (county != null) {
            buffer.append(" " + county.name);
            districtCode = county.code;
        } else {
            districtCode = -1;
        }

        if (street != null) {
            buffer.append(" " + street.name);
            townCode = street.code;
        } else {
            townCode = -1;
        }

        // An all-null selection leaves the previous label in place.
        if (!TextUtils.isEmpty(buffer.toString())) {
            mTvArea.setText(buffer.toString());
        }

        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Checks fields in form order and stops at the first failure with a toast. As it goes it
     * stores the trimmed name, phone and address that doCommit sends, so it must run before the
     * request is built.
     */
    private boolean checkCanDoCommit() {
        if (TextUtils.isEmpty(avatar) && TextUtils.isEmpty(logoPath)) {
            toast(R.string.toast_choose_logo);
            return false;
        }
        shopName = mAetShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            toast(R.string.toast_input_shop_name);
            return false;
        }
        phone = mAetShopTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.toast_input_phone);
            return false;
        }
        if (!CommonUtils.checkPhoneNum(phone)) {
            toast(R.string.hint_telephone_format_error);
            return false;
        }

        // Passes when the label has text (such as one prefilled from shopBean) or a province was
        // picked, so a prefilled shop needs no new region choice.
        if (TextUtils.isEmpty(mTvArea.getText().toString()) && provinceCode == -1) {
            toast(R.string.toast_select_address);
            return false;
        }
        address = mAetShopAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast(R.string.toast_input_address);
            return false;
        }
        // licensePath is only set by the picker, so a license photo must be picked on every
        // submission, even when editing an existing shop.
        if (TextUtils.isEmpty(licensePath)) {
            toast(R.string.toast_select_linces);
            return false;
        }
        return true;
    }

    private void doCommit() {
        if (checkCanDoCommit()) {
            try {
                // Tells HttpClient to parse the response body as a DataModel.
                Type type = new TypeToken<DataModel>() {
                }.getType();
                final RequestParams params = new RequestParams();
                // RequestParams.put with a File throws FileNotFoundException when the file is
                // missing; the catch below turns that into a failure toast instead of a crash.
                params.put("id_pic", new File(licensePath));
                params.put("address", address);
                params.put("shop_name", shopName);
                params.put("phone", phone);
                // The logo file goes up only when a new one was picked; a prefilled thumbnail adds
                // no logo field.
                if (!TextUtils.isEmpty(logoPath)) {
                    params.put("logo", new File(logoPath));
                }
                // Codes still at -1 are omitted, so the request carries only the region levels the
                // user actually chose.
                if (provinceCode != -1) {
                    params.put("province_id", provinceCode);
                }

                if (cityCode != -1) {
                    params.put("city_id", cityCode);
                }

                if (districtCode != -1) {
                    params.put("district_id", districtCode);
                }

                if (townCode != -1) {
                    params.put("town_id", townCode);
                }

                HttpClient.getCurrent().postData(ShopAuthorizeActivity.this, "/product/ShopApply", params, type, true, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataModel resultModel = (DataModel) result;
                        // The screen closes only when getError() returns 1; the server message is
                        // shown in every case, also after finish.
                        if (resultModel.getError() == 1) {
                            finish();
                        }
                        toast(resultModel.getMsg());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.toast_commit_fail);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and of a multi-item result only the first image
        // is used.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // image picker request
                case 188:
                    ArrayList<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null && medias.size() > 0) {
                        if (pickType == LOGO) {
                            // The logo takes the cropped file from getCutPath, while the license
                            // below keeps the original from getPath.
                            logoPath = medias.get(0).getCutPath();
                            mGivHeaderIcon.setImagePath(logoPath);
                        } else if (pickType == BUSINESS) {
                            licensePath = medias.get(0).getPath();
                            if (!TextUtils.isEmpty(licensePath)) {
                                mIvPickLicense.setImagePath(licensePath);
                            }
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

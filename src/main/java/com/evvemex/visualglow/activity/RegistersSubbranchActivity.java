/*
 * Collects the details for registering a branch shop and posts them as one request under the main
 * shop's token: name, phone, cropped logo image, a region chosen in a bottom address dialog, and a
 * detail address. Clicks from the bound views are handled in onEffectiveClick, which opens the
 * logo picker, the address dialog or the agreement page, or submits the form. Logo and region
 * arrive separately through onActivityResult and onAddressSelected and are held in fields.
 * checkCanDoCommit reads the text inputs into fields just before doCommit builds the request. On a
 * reply with error 1, the new branch is broadcast on EventBus and a success dialog is shown.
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
import com.evvemex.visualglow.bean.SubbranchBean;
import com.evvemex.visualglow.event.RegistersSubbranchEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.widget.AddressPicker.AddressSelector;
import com.evvemex.visualglow.widget.AddressPicker.BottomDialog;
import com.evvemex.visualglow.widget.AddressPicker.City;
import com.evvemex.visualglow.widget.AddressPicker.County;
import com.evvemex.visualglow.widget.AddressPicker.OnAddressSelectedListener;
import com.evvemex.visualglow.widget.AddressPicker.Province;
import com.evvemex.visualglow.widget.AddressPicker.Street;
import com.zeus.core.ui.widget.GlideImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegistersSubbranchActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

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
    @Bind(R.id.btn_commit)
    protected TextView mTvCommit;
    @Bind(R.id.tv_register_deal)
    protected TextView mTvRegisterDeal;
    /**
     * Created on first use and then reused, so later openings keep the same dialog and listeners.
     */
    private BottomDialog bottomDialog;
    private String shopName = null;
    private String logoPath = null;
    private String address = null;
    private String phone = null;
    /**
     * Region codes use -1 for a level not chosen. Only provinceCode is required, and the others
     * are sent only when set.
     */
    private int provinceCode = -1;
    private int cityCode = -1;
    private int townCode = -1;
    private int districtCode = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_subbranch;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().setTitle(getString(R.string.title_created_subbranch)).showBottomLine();
        getIntent().getExtras();
        // Each of these views reports its clicks to this activity.
        mLlChooseLogo.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mLlShopAddress.setOnClickListener(this);
        mTvRegisterDeal.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:            //提交信息
                doCommit();
                break;
            case R.id.ll_choose_logo:
                AppUtil.openPickHeaderLogo(RegistersSubbranchActivity.this);
                break;
            case R.id.ll_shop_address:                //门店地址
                showChooseAddressDialog();
                break;
            case R.id.tv_register_deal:                //注册协议
                AppUtil.openWebPage(this, getString(R.string.agreement), "http://app.example/yhxy.html", false);
                break;
            // tv_know is not wired in this class; a click with that id closes the screen.
            case R.id.tv_know:                //我已知晓
                AppUtil.finishActivity(this);
                break;
        }
    }

    private void showChooseAddressDialog() {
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
        // With no level present the label keeps its previous text, but all codes are now -1, so
        // commit will ask for an address.
        if (!TextUtils.isEmpty(buffer.toString())) {
            mTvShopAddress.setText(buffer.toString());
        }
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    private boolean checkCanDoCommit() {
        // Checks run in a fixed order and only the first missing item is reported. The trimmed
        // text is stored in shopName, address and phone for doCommit to send. The phone is checked
        // only for being non-empty.
        boolean result = false;
        shopName = mEtShopName.getText().toString().trim();
        address = mEtShopDetailAddress.getText().toString().trim();
        phone = mEtShopPhone.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            toast(R.string.toast_input_shop_name);
        } else if (TextUtils.isEmpty(logoPath)) {
            toast(R.string.toast_choose_logo);
        } else if (provinceCode == -1) {
            toast(R.string.toast_select_address);
        } else if (TextUtils.isEmpty(address)) {
            toast(R.string.toast_input_address);
        } else if (TextUtils.isEmpty(phone)) {
            toast(R.string.toast_input_phone);
        } else {
            result = true;
        }
        return result;
    }

    private void doCommit() {
        if (checkCanDoCommit()) {
            try {
                // The type token lets the client parse the reply into DataResultModel of
                // SubbranchBean despite type erasure.
                Type type = new TypeToken<DataResultModel<SubbranchBean>>() {
                }.getType();
                RequestParams params = new RequestParams();
                params.put("province_id", provinceCode);
                params.put("address", address);
                params.put("shop_name", shopName);
                params.put("phone", phone);
                // Adding the logo as a File part can throw if the file is missing, which lands in
                // the catch below and asks for the logo again.
                params.put("logo", new File(logoPath));
                params.put("create_sub", 1);
                params.put("token", UserManager.getMainShopToken(context));
                // Optional levels are left out of the request when not chosen, instead of being
                // sent as -1.
                if (cityCode != -1) {
                    params.put("city_id", cityCode);
                }
                if (districtCode != -1) {
                    params.put("district_id", districtCode);
                }
                if (townCode != -1) {
                    params.put("town_id", townCode);
                }
                HttpClient.getCurrent().postData(this, "/product/ShopApply", params, type, true, new HttpListener() {
                    @Override
                    public void onSuccess(Object data) {
                        DataResultModel<SubbranchBean> model = (DataResultModel<SubbranchBean>) data;
                        SubbranchBean subbranchBean = model.getData();
                        // An error of 1 with data present is treated as success; any other reply
                        // shows the server's message.
                        if (model.getError() == 1 && subbranchBean != null) {
                            EventBus.getDefault().post(new RegistersSubbranchEvent(model.getData()));
                            MessageHelper.showRegisterSuccess(RegistersSubbranchActivity.this, subbranchBean, RegistersSubbranchActivity.this);
                        } else {
                            RegistersSubbranchActivity.this.toast(model.getMsg());
                        }
                    }
                });
            } catch (Exception ex) {
                // A failure while building or sending the request is logged, the wait dialog is
                // hidden and the user is asked to choose the logo again.
                ex.printStackTrace();
                hideWaitDialog();
                toast(R.string.toast_choose_logo);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first picked item is used, and its cropped path becomes the
                        // logo; the preview updates at once.
                        logoPath = selectList.get(0).getCutPath();
                        mShopLogo.setImagePath(logoPath);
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

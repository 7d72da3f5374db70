/*
 * Lets a shop owner edit the shop's logo, name, phone, area and street address, then post them to
 * the server. onAfterSetContentView reads a ShopBean from the launching intent, and showOldInfo
 * fills the form from it. Taps on the logo row, the area row and the title-bar save button all go
 * through onEffectiveClick. A picked logo arrives through onActivityResult into logoPath, and a
 * chosen area arrives through onAddressSelected into the four code fields; doCommit reads both
 * later. doCommit sends only after checkCanDoCommit has checked the form and copied the trimmed
 * text into the name, phone and address fields, and on success it broadcasts the returned user
 * data and closes the screen.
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
import com.evvemex.visualglow.event.UserInfoChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.utils.AppUtil;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both address-picker callbacks, so the same instance closes the bottom dialog and
 * receives the picked area.
 */
public class EditShopInfoActivity extends BaseActivity implements AddressSelector.OnDialogCloseListener, OnAddressSelectedListener{

    @Bind(R.id.giv_header_icon)
    protected GlideImageView mGivHeaderIcon;

    @Bind(R.id.aet_shop_name)
    protected AdvanceEditText mAetShopName;

    @Bind(R.id.aet_telephone)
    protected AdvanceEditText mAetShopTelephone;

    @Bind(R.id.tv_area)
    protected TextView mTvArea;

    @Bind(R.id.aet_address)
    protected AdvanceEditText mAetShopAddress;

    @Bind(R.id.ll_area)
    protected LinearLayout mLlArea;

    @Bind(R.id.ll_head_logo)
    protected LinearLayout mLlHeaderLogo;

    /**
     * Local path of a newly picked logo; when it is set, doCommit uploads it as a file.
     */
    private String logoPath = null; //用户选择的头像
    /**
     * Logo URL already on the server; having either this or logoPath is enough to pass the logo
     * check in checkCanDoCommit.
     */
    private String avatar = null;//服务器头像

    /**
     * These are filled by checkCanDoCommit from the trimmed inputs just before doCommit builds the
     * request; they do not follow the text fields while the user types.
     */
    private String address = null;
    private String phone = null;
    private String shopName = null;

    private BottomDialog bottomDialog;

    /**
     * Codes of the picked province, city, county and street levels. -1 means that level was not
     * picked, and doCommit leaves such levels out of the request. They stay -1 until the user
     * picks in the dialog, even while the old area text is shown.
     */
    private int provinceCode = -1;
    private int cityCode = -1;
    private int regionCode = -1;
    private int countryCode = -1;

    private ShopBean shopBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shop_info;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {

        // The bean is optional; without it the form starts empty and shopBean stays null.
        Bundle bundle  = this.getIntent().getExtras();

        if (bundle != null){

            shopBean = (ShopBean)bundle.get("shopBean");
        }

        // This activity is the save button's click listener, so taps on it reach onEffectiveClick.
        showTitleBar().setTitle(getString(R.string.title_edit_info))
                .showBottomLine()
                .showCopmmitBtn(getString(R.string.save),this);
        mLlArea.setOnClickListener(this);
        mLlHeaderLogo.setOnClickListener(this);

        mAetShopName.showClear();
        mAetShopAddress.showClear();
        mAetShopTelephone.showClear();

        showOldInfo();
    }

    /**
     * Only non-empty bean values overwrite the form, so a missing value leaves the layout's
     * default. The area line joins the province, city, region and country names with single
     * spaces: province "A" and city "B", with no region or country, give "A B". If the province is
     * empty but the city is set, the text starts with a space.
     */
    private void showOldInfo(){

        if (shopBean != null){

            if (!TextUtils.isEmpty(shopBean.getLogo())){

                // Recording the server logo lets an edit be saved without picking a new image.
                this.avatar = shopBean.getLogo();

                mGivHeaderIcon.setImageUrl(shopBean.getLogo());

            }

            if (!TextUtils.isEmpty(shopBean.getShop_name())){

                mAetShopName.setText(shopBean.getShop_name());
            }

            if (!TextUtils.isEmpty(shopBean.getPhone())){

                mAetShopTelephone.setText(shopBean.getPhone());
            }

            if (!TextUtils.isEmpty(shopBean.getAddress())){

                mAetShopAddress.setText(shopBean.getAddress());
            }

            StringBuffer stringBuffer = new StringBuffer();

            if (!TextUtils.isEmpty(shopBean.getProv_name())){

                stringBuffer.append(shopBean.getProv_name());

            }

            if (!TextUtils.isEmpty(shopBean.getCity_name())){

                stringBuffer.append(" " + shopBean.getCity_name());
            }

            if (!TextUtils.isEmpty(shopBean.getRegion_name())){

                stringBuffer.append(" "+shopBean.getRegion_name());
            }

            if (!TextUtils.isEmpty(shopBean.getCountry_name())){

                stringBuffer.append(" "+shopBean.getCountry_name());
            }

            if (!TextUtils.isEmpty(stringBuffer.toString())){

                mTvArea.setText(stringBuffer.toString());
            }

        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){

            case R.id.ll_head_logo:

                AppUtil.openPickHeaderLogo(this);

                break;

            case R.id.ll_area:

                showChooseAddressDialog();

                break;

            case R.id.title_right_text:

                doCommit();

                break;
        }
    }

    /**
     * The dialog is created on the first tap and reused afterwards, so its listeners are set only
     * once.
     */
    private void showChooseAddressDialog(){

        if (this.bottomDialog == null){

            bottomDialog = new BottomDialog(this);

            bottomDialog.setDialogDismisListener(this);

            bottomDialog.setOnAddressSelectedListener(this);
        }

        bottomDialog.show();

    }

    /**
     * Sends the form as a post in which is_stylist is always 3. The logo file is attached only
     * when a new image was picked, so otherwise no avatar field is sent. Area codes are sent only
     * for levels that are not -1.
     */
    private void doCommit(){

        if (this.checkCanDoCommit()){

            try {

                // The type tells the HTTP client to parse the response as a DataResultModel
                // wrapping a UserModel, which onSuccess then casts back.
                Type type = new TypeToken<DataResultModel<UserModel>>(){}.getType();

                RequestParams params = new RequestParams();

                params.put("address",this.address);
                params.put("shop_name",this.shopName);
                params.put("phone",this.phone);
                params.put("is_stylist",3);

                if (!TextUtils.isEmpty(this.logoPath)){

                    // Putting a File into RequestParams throws FileNotFoundException when the file
                    // cannot be found, and the first catch turns that into the choose-logo toast.
                    File logoFile = new File(this.logoPath);

                    params.put("avatar",logoFile);

                }

                if (this.provinceCode != -1){

                    params.put("prov",provinceCode);

                }

                if (this.cityCode != -1){

                    params.put("city",cityCode);
                }

                if (this.regionCode != -1){

                    params.put("region",regionCode);
                }

                if (this.countryCode != -1){

                    params.put("country",countryCode);
                }

                HttpClient.getCurrent().postData(this, "/product/profile_v1",
                        params, type, true, new HttpListener() {
                            @Override
                            public void onSuccess(Object result) {

                                DataResultModel<UserModel> resultModel = (DataResultModel<UserModel>)result;

                                // An error code of 1 is treated as success: the new user data is
                                // posted on the EventBus for other screens, and this screen
                                // closes. The server's message is shown in every case.
                                if(resultModel.getError() ==1){

                                    EventBus.getDefault().post(new UserInfoChangedEvent(resultModel.getData()));

                                    EditShopInfoActivity.this.finish();
                                }

                                EditShopInfoActivity.this.toast(resultModel.getMsg());

                            }
                        });

            } catch (FileNotFoundException e) {

                // The picked logo file can no longer be read, so ask the user to choose it again.
                e.printStackTrace();

                this.toast(R.string.toast_choose_logo);

            } catch (Exception e) {

                // Other failures while building the request are only logged, and the screen
                // stays open.
                e.printStackTrace();
            }

        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first one that fails:
     * logo, shop name, phone, area, street address. As each check passes, the trimmed name, phone
     * and address are stored on the instance, so doCommit must call this before reading them.
     */
    private boolean checkCanDoCommit(){

        boolean canCommit = false;

        if (TextUtils.isEmpty(this.avatar) && TextUtils.isEmpty(this.logoPath)){

            this.toast(R.string.toast_choose_logo);

        }else{

            this.shopName = mAetShopName.getText().toString().trim();

            if (TextUtils.isEmpty(this.shopName)){

                this.toast(R.string.toast_input_shop_name);

            }else{

                this.phone = mAetShopTelephone.getText().toString().trim();

                if (TextUtils.isEmpty(this.phone)){

                    this.toast(R.string.toast_input_phone);

                }else{

                    // The area passes if the label already shows text, from the old bean or from a
                    // pick, or if a province was picked.
                    if (TextUtils.isEmpty(mTvArea.getText().toString()) && this.provinceCode == -1){

                        this.toast(R.string.toast_select_address);
                    }else{

                        this.address = mAetShopAddress.getText().toString().trim();

                        if (TextUtils.isEmpty(this.address)){

                            this.toast(R.string.toast_input_address);

                        }else{

                            canCommit = true;
                        }

                    }

                }
            }
        }

        return canCommit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                // Only the first result is used: its cut path becomes the pending logo, and the
                // header image shows it right away.
                case PictureConfig.CHOOSE_REQUEST:

                    // 图片、视频、音频选择结果回调

                    List<LocalMedia> localPicsResult = PictureSelector.obtainMultipleResult(data);

                    if (localPicsResult != null && localPicsResult.size() > 0) {

                        logoPath = localPicsResult.get(0).getCutPath();

                        mGivHeaderIcon.setImagePath(logoPath);
                    }
                    break;
            }
        }
    }

    /**
     * Called when the picker asks to close. It is guarded because the dialog exists only after the
     * area row has been tapped.
     */
    @Override
    public void dialogclose() {

        if(this.bottomDialog != null){

            this.bottomDialog.dismiss();
        }
    }

    /**
     * Each level resets its code to -1 when it is null, so a shallower pick clears codes left over
     * from an earlier, deeper pick. Names join with spaces: province "P", city "C", county null
     * and street null give "P C", with codes set for two levels and -1 for region and country. An
     * all-null pick leaves the label unchanged but clears every code.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

        StringBuffer buffer = new StringBuffer();

        if (province != null){

            buffer.append(province.name);

            this.provinceCode = province.code;

        }else{

            this.provinceCode = -1;
        }

        if (city != null){

            buffer.append(" " + city.name);

            this.cityCode = city.code;

        }else{

            this.cityCode = -1;
        }

        if (county != null){

            buffer.append(" "+county.name);

            this.regionCode = county.code;
        }else{

            this.regionCode = -1;
        }

        if (street != null){

            buffer.append(" "+street.name);

            this.countryCode = street.code;

        }else{

            this.countryCode = -1;
        }

        if (!TextUtils.isEmpty(buffer.toString())){

            this.mTvArea.setText(buffer.toString());

        }

        // The dialog is dismissed after every selection.
        if (this.bottomDialog != null){

            this.bottomDialog.dismiss();
        }
    }
}

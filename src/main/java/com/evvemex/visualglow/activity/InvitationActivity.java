/*
 * Collects a sex choice and a nickname for an invitation, then uploads them with a picture to the
 * server. The picture path and a location id come from the launching intent, and the location id
 * picks the top image and bottom text. The radio group and the text watcher each update their
 * field and then call checkInfoComplete, which enables commit only when both values are present.
 * On commit, doCommit posts the fields and the picture file. A successful reply opens the returned
 * web page and closes this screen, while a load dialog covers the request until onFinish.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.AdapterBean;
import com.evvemex.visualglow.dialog.LoadDialog;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;

public class InvitationActivity extends BaseActivity implements TextWatcher{

    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;
    @Bind(R.id.rg_sex)
    protected RadioGroup mRgSex;
    @Bind(R.id.btn_commit)
    protected Button mBtnCommit;
    @Bind(R.id.aet_info)
    protected AdvanceEditText aet_info;
    @Bind(R.id.iv_top_bg)
    protected ImageView mIvTopBg;
    @Bind(R.id.tv_bottom_content)
    protected TextView mTvBottomContent;
    /**
     * File path taken from the "current_pic_path" extra and uploaded as "pic". It stays null when
     * the intent has no extras.
     */
    private String picUriFromIntent;
    /**
     * -1 until a radio button is checked, then 1 for rb_man or 2 for rb_fmale. checkInfoComplete
     * treats any value above 0 as chosen.
     */
    private int sex = -1;
    /**
     * Trimmed nickname text. It is null until the first edit, which TextUtils.isEmpty treats as
     * empty.
     */
    private String info = null;
    private LoadDialog dialog;
    /**
     * Sent as "location_id" and used to choose the top image. It stays 0 if the intent has no
     * extras, so no branch below matches and the layout's own image and text remain.
     */
    private int addressId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            picUriFromIntent = bundle.getString("current_pic_path");
            // The default of 1 applies only when extras exist but lack "address_id".
            addressId = bundle.getInt("address_id", 1);
        }
        mIbBack.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        // Ids 1, 2 and 3 each select a matching background drawable and tip string. Any other id
        // changes neither.
        if (addressId == 1){
            mIvTopBg.setImageResource(R.drawable.bg_invitation_ship);
            mTvBottomContent.setText(getString(R.string.tips_hallowmas_1));
        } else if (addressId == 2) {
            mIvTopBg.setImageResource(R.drawable.bg_invitation_vegas);
            mTvBottomContent.setText(getString(R.string.tips_hallowmas_2));
        } else if (addressId == 3) {
            mIvTopBg.setImageResource(R.drawable.bg_invitation_disney);
            mTvBottomContent.setText(getString(R.string.tips_hallowmas_3));
        }
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_man){
                    sex = 1;
                }else if (checkedId == R.id.rb_fmale){
                    sex = 2;
                }
                checkInfoComplete();
            }
        });
        aet_info.addTextChangedListener(this);
    }


    /**
     * Runs after every sex change and every text change, so the button always reflects the latest
     * pair. For example, sex 2 with info "Ann" enables it, while sex 2 with info "" or sex -1 with
     * "Ann" disables it.
     */
    private void checkInfoComplete(){
        if (sex > 0 && !TextUtils.isEmpty(info)){
            mBtnCommit.setEnabled(true);
        } else {
            mBtnCommit.setEnabled(false);
        }
    }


    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                doCommit();
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    private void doCommit() {
        RequestParams params = new RequestParams();
        // The pop and item ids are read from the shared Configurator singleton, not from this
        // screen's intent.
        params.put("pop_id", Configurator.getInstance().getActivityId());
        params.put("nickname", info);
        params.put("sex", sex);
        params.put("location_id", addressId);
        params.put("item_id", Configurator.getInstance().getItemId());
        try {
            // If the path does not exist the user is told, and no request is sent.
            params.put("pic", new File(picUriFromIntent));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            toast(R.string.file_not_exist);
            return;
        }
        // The dialog is created only after the file check passes, so the early return never leaves
        // a dialog showing.
        dialog = new LoadDialog(this);
        dialog.show();
        // TypeToken keeps the generic type at runtime so HttpClient can parse the reply as
        // DataResultModel<AdapterBean>. The unchecked cast in onSuccess depends on this.
        Type type = new TypeToken<DataResultModel<AdapterBean>>(){}.getType();
        HttpClient.getCurrent().postData(this, "/product/HairActivityShare", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<AdapterBean> dataModel = (DataResultModel<AdapterBean>) result;
                AdapterBean bean = dataModel.getData();
                // With a null bean the screen stays open; onFinish still dismisses the dialog.
                if (bean != null){
                    AppUtil.openWebPage(InvitationActivity.this, null, bean.getUrl_own(), bean.getUrl_out(), true);
                    InvitationActivity.this.finish();
                }
            }

            @Override
            public void onFinish() {
                // Dismissing here rather than in onSuccess hides the dialog whatever the request
                // outcome, as long as HttpClient calls onFinish.
                super.onFinish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Only afterTextChanged is used; this and onTextChanged are empty to satisfy TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so text made only of whitespace counts as empty and keeps commit disabled.
        info = s.toString().trim();
        checkInfoComplete();
    }
}

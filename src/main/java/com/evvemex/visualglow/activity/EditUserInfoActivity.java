/*
 * Lets the user edit avatar, nickname, age and gender, starting from a UserModel passed as the
 * "user_model" extra. showOldInfo fills the views and keeps the existing avatar URL and gender
 * code in fields. Picking a new avatar stores a local cropped path through onActivityResult, and
 * the gender dialog sets the code. Tapping complete runs doFinish, which validates with
 * checkCanDoCommit and posts a multipart request to /product/profile. On success it broadcasts a
 * UserInfoChangedEvent with the returned user and closes.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.event.UserInfoChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.ui.dialog2.ChooseDialog;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <li/>功能：编辑用户基本信息
 */

public class EditUserInfoActivity extends BaseActivity {

    @Bind(R.id.ll_head_logo) protected LinearLayout mLlHeader;
    @Bind(R.id.riv_head_logo) protected GlideImageView mGivHeaderIcon;
    @Bind(R.id.et_nick_name) protected AdvanceEditText mEtNickName;
    @Bind(R.id.ll_gender) protected LinearLayout mRlGender;
    @Bind(R.id.et_age_content) protected AdvanceEditText mEtAge;
    @Bind(R.id.tv_complete) protected TextView mTvComplete;
    @Bind(R.id.tv_gender_content) protected TextView mTvGender;

    /**
     * Null when no extra was passed, in which case the complete button does nothing.
     */
    private UserModel userModel;
    private ChooseDialog mChooseDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().showBottomLine().setTitle(getString(R.string.title_edit_info));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userModel = (UserModel)bundle.getSerializable("user_model");
        }
        mLlHeader.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
        mRlGender.setOnClickListener(this);

        showOldInfo();
    }

    /**
     * 用户原始信息
     */
    private void showOldInfo() {
        if (userModel != null) {
            if (!TextUtils.isEmpty(userModel.getAvatar())) {
                // The existing URL is kept so validation passes without picking a new picture. It
                // is never uploaded.
                avatar = userModel.getAvatar();
                mGivHeaderIcon.setImageUrl(userModel.getAvatar());
            }
            if (!TextUtils.isEmpty(userModel.getNickname())) {
                mEtNickName.setText(userModel.getNickname());
            }
            if (!TextUtils.isEmpty(userModel.getAge())) {
                mEtAge.setText(userModel.getAge());
            }
            if (!TextUtils.isEmpty(userModel.getSex())) {
                gender = userModel.getSex();
                // Gender code "1" shows the male label, and any other non-empty code shows the
                // female label.
                mTvGender.setText(TextUtils.equals(gender, "1") ? "男" : "女");
            }
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_logo:
                AppUtil.openPickHeaderLogo(this);
                break;
            case R.id.tv_complete:
                if (userModel != null) {
                    doFinish();
                }
                break;
            case R.id.ll_gender:
                showChooseGender();
                break;
        }
    }

    /**
     * Form state. nickName and age are read from the inputs at submit time. logoPath is a newly
     * picked local image and stays null until one is picked. avatar is the existing remote image,
     * and gender is the code set by showOldInfo or the gender dialog.
     */
    private String nickName = null;
    private String age = null;
    private String logoPath = null;
    private String avatar = null;

    private String gender = null;

    /**
     *  检查是否可以提交修改信息
     */
    private boolean checkCanDoCommit() {
        boolean isSuccess = false;
        // Checks run in this order, each failing with its own toast: an avatar (either the
        // existing one or a newly picked file), then a trimmed nickname, then a gender. Age is
        // optional. As a side effect, the trimmed nickname is stored for doFinish.
        if (TextUtils.isEmpty(avatar) &&
                TextUtils.isEmpty(logoPath)) {
            toast(R.string.toast_choose_logo);
        }
        else {
            nickName = mEtNickName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                toast(R.string.toast_input_nicke);
            }
            else if (TextUtils.isEmpty(gender)) {
                toast(R.string.toast_choose_gender);
            }
            else {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * 提交修改信息
     */
    private void doFinish() {
        if (checkCanDoCommit()) {
            try {
                Type responseModel = new TypeToken<DataResultModel<UserModel>>() {}.getType();
                RequestParams params = new RequestParams();
                // The avatar file is attached only when a new one was picked; otherwise no avatar
                // field is sent.
                if (!TextUtils.isEmpty(logoPath)) {
                    params.put("avatar", new File(logoPath));
                }
                params.put("nickname", nickName);
                params.put("sex", gender);
                // Age is sent only when it is non-empty after trimming.
                age = mEtAge.getText().toString().trim();
                if (!TextUtils.isEmpty(age)) {
                    params.put("age", age);
                }
                HttpClient.getCurrent().postData(this, "/product/profile", params, responseModel, true, new HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        DataResultModel<UserModel> result = (DataResultModel<UserModel>)o;
                        // The activity closes only when error is 1 and user data came back. The
                        // server message is toasted in every case.
                        if (result.getError() == 1) {
                            // 更新用户信息成功
                            if (result.getData() != null) {
                                EventBus.getDefault().post(new UserInfoChangedEvent(result.getData()));
                                AppUtil.finishActivity(EditUserInfoActivity.this);
                            }
                        }
                        toast(result.getMsg());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // RequestParams.put with a File throws FileNotFoundException when the file cannot
                // be found, which lands here and asks for a logo again.
                toast(R.string.toast_choose_logo);
            }
        }
    }

    /**
     * 选择用户性别弹窗
     */
    private void showChooseGender() {
        // The dialog is built once and reused. The first choice is female with code "2", and the
        // second is male with code "1".
        if (mChooseDialog == null) {
            mChooseDialog = new ChooseDialog();
            mChooseDialog.setTitleText(getString(R.string.choose_gender));
            mChooseDialog.setFirstText(getString(R.string.female));
            mChooseDialog.setSecondText(getString(R.string.male));
            mChooseDialog.setChooseCallback(new ChooseDialog.IChooseCallback() {
                @Override
                public void onFirst() {
                    mTvGender.setText(getString(R.string.female));
                    gender = "2";
                }

                @Override
                public void onSecond() {
                    mTvGender.setText(getString(R.string.male));
                    gender = "1";
                }
            });
        }
        mChooseDialog.show(getSupportFragmentManager(), "choose_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving the current avatar choice unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code of the picture selector
                case 188:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, taking its cropped path. An empty
                    // result leaves the previous choice unchanged.
                    if (result != null && result.size() > 0) {
                        logoPath = result.get(0).getCutPath();
                        mGivHeaderIcon.setImagePath(logoPath);
                    }
                    break;
            }
        }
    }
}

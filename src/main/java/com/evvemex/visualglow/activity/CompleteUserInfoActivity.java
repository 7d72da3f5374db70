/*
 * Lets a newly logged-in user set an avatar, nickname, gender and optional age, and posts them
 * with the user's token as one multipart request. The header row opens the avatar picker, whose
 * result arrives through onActivityResult. The gender row opens a two-option dialog, and the
 * complete button runs doFinish. A successful reply and the title's skip button both go through
 * goNextPage, which relies on the userModel passed in the intent.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.evvemex.visualglow.ui.dialog2.ChooseDialog;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登陆后完善个人信息
 */

public class CompleteUserInfoActivity extends BaseActivity {

    @Bind(R.id.ll_head_logo)
    protected LinearLayout mLlHeader;
    @Bind(R.id.riv_head_logo)
    protected RoundedImageView mHeader;
    @Bind(R.id.et_nick_name)
    protected EditText mEtNickName;
    @Bind(R.id.rl_gender)
    protected RelativeLayout mRlGender;
    @Bind(R.id.et_age_content)
    protected EditText mEtAge;
    @Bind(R.id.tv_complete)
    protected TextView mTvComplete;
    @Bind(R.id.tv_gender_content)
    protected TextView mTvGender;
    private ChooseDialog mChooseDialog;

    /**
     * Set from the launching intent; userModel supplies the token for the upload and the id for
     * the user info page.
     */
    private boolean isToUserInfo = false;
    /**
     * logoPath and gender stay null until chosen, and doFinish will not submit while either is
     * empty; age may stay empty.
     */
    private String logoPath = null;
    private String gender = null;
    private String nickName = null;
    private String age = null;
    private UserModel userModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_user_info;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        // The title bar hides its back button and shows a skip button, whose click is handled as
        // title_right_text in onEffectiveClick.
        showTitleBar().hideBackBtn().showBottomLine().setTitle(getString(R.string.title_complete_user_info))
                .showCopmmitBtn(getString(R.string.btn_skip), R.color.dark_gray, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isToUserInfo = bundle.getBoolean("isToUserInfo", false);
            userModel = (UserModel) bundle.getSerializable("user_model");
        }
        mLlHeader.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
        mRlGender.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_logo:
                getHeaderLogo();
                break;
            case R.id.rl_gender:
                showChooseGender();
                break;
            case R.id.tv_complete:
                // doFinish reads the token from userModel, so a submit tap is ignored when no user
                // model was passed in.
                if (userModel != null) {
                    doFinish();
                }
                break;
            case R.id.title_right_text:
                goNextPage();
                break;
        }
    }

    private void goNextPage() {
        // Without a user model no page is opened or finished through AppUtil, but the LoginEvent
        // is still posted and this screen still closes.
        if (userModel != null) {
            if (isToUserInfo) {
                AppUtil.launchActivity(this, UserInfoActivity.class, "user_id", userModel.getId());
            } else {
                AppUtil.finishActivity(this);
            }
        }
        //更新登陆事件
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    /**
     * Validates avatar, nickname and gender in that order and toasts the first one missing. Age is
     * optional and is sent as entered, only when not empty.
     */
    private void doFinish() {
        nickName = mEtNickName.getText().toString().trim();
        age = mEtAge.getText().toString().trim();
        if (TextUtils.isEmpty(logoPath)) {
            toast(R.string.toast_choose_logo);
        } else if (TextUtils.isEmpty(nickName)) {
            toast(R.string.toast_input_nicke);
        } else if(TextUtils.isEmpty(gender)){
            toast(R.string.toast_choose_gender);
        } else{
            try {
                // The wait dialog is closed by onFinish after the request ends, or by the catch
                // block if building the request throws.
                showWaitDialog("正在提交个人信息...");
                Type type = new TypeToken<DataModel>() {
                }.getType();
                RequestParams params = new RequestParams();
                params.put("avatar", new File(logoPath));
                params.put("token", userModel.getToken());
                params.put("nickname", nickName);
                params.put("sex", gender);
                if(!TextUtils.isEmpty(age)){
                    params.put("age", age);
                }
                HttpClient.getCurrent().postData(context, "/product/profile", params, type, false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataModel resultModel = (DataModel) result;
                        // An error value of 1 counts as success and moves on through goNextPage;
                        // otherwise the returned message is shown.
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
                toast(R.string.toast_choose_logo);
            }
        }
    }

    private void showChooseGender() {
        // The dialog is created once and reused. Its first option is female and stores gender "2",
        // its second is male and stores "1", so the label shown and the value sent are always set
        // together.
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


    private void getHeaderLogo() {
        AppUtil.openPickHeaderLogo(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 188 is used; the first item's cut path becomes
        // the avatar to upload and is shown in the header through Glide.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> logos = PictureSelector.obtainMultipleResult(data);
                    if(logos != null && logos.size() > 0){
                        logoPath = logos.get(0).getCutPath();
                        Glide.with(this).load(logoPath).into(mHeader);
                    }
                    break;
            }
        }

    }

}

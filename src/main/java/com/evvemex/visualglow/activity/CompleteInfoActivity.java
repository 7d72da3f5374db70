/*
 * A screen where a user sets an avatar, nickname, gender and optional age, then posts them as a
 * form to the profile endpoint. Taps arrive in onEffectiveClick. The avatar view starts the image
 * picker, whose result returns through onActivityResult and is stored in logoPath. The gender
 * button opens a dialog, built once, that writes gender. doFinish reads both text fields, checks
 * that avatar, nickname and gender are set, and sends the request. A success response posts
 * LoginEvent on the EventBus and closes the screen.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.dialog2.ChooseDialog;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.GlideImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善用户信息
 */

public class CompleteInfoActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.et_nick_name)
    protected AdvanceEditText mAetNickName;
    @Bind(R.id.et_age)
    protected AdvanceEditText mAetAge;
    @Bind(R.id.btn_sex)
    protected Button mBtnSex;
    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivHeader;
    @Bind(R.id.btn_complete)
    protected Button mBtnComplete;
    @Bind(R.id.btn_cancel)
    protected Button mBtnCancel;

    /**
     * Stays null until the picker returns an image; doFinish will not submit while it is empty.
     */
    private String logoPath = null;
    /**
     * Holds the value sent as "sex": "2" after the first dialog choice (female), "1" after the
     * second (male), and null until one is picked.
     */
    private String gender = null;
    /**
     * These two are filled from the text fields only when Complete is pressed, not while typing.
     */
    private String nickName = null;
    private String age = null;
    /**
     * Created on first use and then reused, so its callbacks are registered only once.
     */
    private ChooseDialog mChooseDialog;

    @Override
    public Object getLayout() {
        return R.layout.activity_complete_user_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        mTbwTitleBar.hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);

        // The activity itself is the listener for these four controls, so their taps reach
        // onEffectiveClick.
        mBtnSex.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mGivHeader.setOnClickListener(this);

        mAetNickName.showClear();
        mAetAge.showClear();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        // Any id not listed here falls through the switch with no action.
        switch (v.getId()) {
            case R.id.btn_complete:// 完成
                doFinish();
                break;
            case R.id.giv_avatar:// logo
                AppUtil.openPickHeaderLogo(this);
                break;
            case R.id.btn_sex:// 选择性别
                showChooseGender();
                break;
            case R.id.btn_cancel:// 取消
                AppUtil.finishActivity(this);
                break;
        }
    }

    /**
     * The checks run in the order avatar, nickname, gender, so only the first missing item is
     * toasted, and age is never required. Example: with an avatar chosen and a nickname of "  ",
     * trimming leaves it empty, so the nickname toast shows and nothing is sent.
     */
    private void doFinish() {
        nickName = mAetNickName.getText().toString().trim();
        age = mAetAge.getText().toString().trim();

        if (TextUtils.isEmpty(logoPath)) {
            toast(R.string.toast_choose_logo);
        } else if (TextUtils.isEmpty(nickName)) {
            toast(R.string.toast_input_nicke);
        } else if (TextUtils.isEmpty(gender)) {
            toast(R.string.toast_choose_gender);
        } else {
            try {
                // Tells HttpClient to parse the response as DataBean, which onSuccess then casts
                // to.
                Type type = new TypeToken<DataBean>() {
                }.getType();
                RequestParams params = new RequestParams();
                // Passing a File to RequestParams throws FileNotFoundException if the path no
                // longer exists; the catch below asks for the avatar again, and no request is sent.
                params.put("avatar", new File(logoPath));
                params.put("nickname", nickName);
                params.put("sex", gender);
                // Age is sent only when it is non-empty after trimming; otherwise the field is
                // left out of the form.
                if (!TextUtils.isEmpty(age)) {
                    params.put("age", age);
                }
                HttpClient.getCurrent().postData(this, "/product/profile", params, type, true, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataBean resultModel = (DataBean) result;
                        // An error value of 1 counts as success. Any other value shows the
                        // server's message and keeps the screen open for another try.
                        if (resultModel.getError() == 1) {// success
                            toast("完善信息成功！");
                            EventBus.getDefault().post(new LoginEvent());
                            AppUtil.finishActivity(CompleteInfoActivity.this);
                        } else {
                            toast(resultModel.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.toast_choose_logo);
            }
        }
    }

    /**
     * Each choice updates the button's text and colour along with gender, so the button always
     * reflects the last pick.
     */
    private void showChooseGender() {
        if (mChooseDialog == null) {
            mChooseDialog = new ChooseDialog();
            mChooseDialog.setTitleText(getString(R.string.choose_gender));
            mChooseDialog.setFirstText(getString(R.string.female));
            mChooseDialog.setSecondText(getString(R.string.male));
            mChooseDialog.setChooseCallback(new ChooseDialog.IChooseCallback() {
                @Override
                public void onFirst() {
                    mBtnSex.setTextColor(0xFF1A1A1A);
                    mBtnSex.setText(getString(R.string.female));
                    gender = "2";

                }

                @Override
                public void onSecond() {
                    mBtnSex.setTextColor(0xFF1A1A1A);
                    mBtnSex.setText(getString(R.string.male));
                    gender = "1";
                }
            });
        }
        mChooseDialog.show(getSupportFragmentManager(), "choose_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored, so logoPath keeps its earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:// picture selector request
                    List<LocalMedia> logos = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, through its cropped path; an empty
                    // list leaves the avatar unchanged.
                    if (logos != null && logos.size() > 0) {
                        logoPath = logos.get(0).getCutPath();
                        mGivHeader.setVisibility(View.VISIBLE);
                        mGivHeader.setImagePath(logoPath);
                    }
                    break;
            }
        }
    }
}

/*
 * Lets the user edit their profile: avatar, nickname, gender and age. onBindView reads a UserBean
 * from the intent extras under "user", fills the form from it, and wires the click targets.
 * Choosing an avatar starts a picker whose result arrives in onActivityResult; gender comes from a
 * reusable two-choice dialog. Both of those, and the prefilled values, are kept in fields. On
 * submit, doFinish validates them and posts a multipart form to "/product/profile". A reply with
 * data broadcasts an EditInfoEvent on EventBus and closes the screen.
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
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.events.EditInfoEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.dialog2.ChooseDialog;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:修改用户信息 <br/>
 */

public class EditMineInfoActivity extends BaseActivity {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitle;
    @Bind(R.id.ll_head_logo)
    protected LinearLayout mLlHeader;
    @Bind(R.id.riv_head_logo)
    protected GlideImageView mGivHeaderIcon;
    @Bind(R.id.et_nick_name)
    protected AdvanceEditText mEtNickName;
    @Bind(R.id.ll_gender)
    protected LinearLayout mRlGender;
    @Bind(R.id.et_age_content)
    protected AdvanceEditText mEtAge;
    @Bind(R.id.tv_complete)
    protected Button mTvComplete;

    @Bind(R.id.tv_gender_content)
    protected TextView mTvGender;

    /**
     * nickName and age are filled only by checkCanDoCommit, just before doFinish reads them.
     */
    private String nickName = null;
    private String age = null;
    /**
     * logoPath is a newly picked local image, while avatar is the existing remote URL. Either one
     * satisfies the avatar check.
     */
    private String logoPath = null;
    private String avatar = null;
    /**
     * gender holds a code rather than a label: "1" for male and "2" for female, set in showOldInfo
     * or by the dialog callbacks.
     */
    private String gender = null;
    private UserBean userBean;
    private ChooseDialog mChooseDialog;

    @Override
    public Object getLayout() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        // The title bar's right button gets this activity as its listener; its click is handled
        // with tv_complete in onEffectiveClick.
        mTbwTitle.setTitle(getString(R.string.title_edit_info)).hideBottomLine().showRightTextBtn(R.string.btn_commit, this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // With no extras, userBean stays null: the form starts empty and every submit click is
            // ignored.
            userBean = (UserBean) bundle.getSerializable("user");
        }
        mLlHeader.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
        mRlGender.setOnClickListener(this);
        showOldInfo();
    }

    private void showOldInfo(){
        if(userBean != null){
            if(!TextUtils.isEmpty(userBean.getAvatar())){
                // avatar is only ever set here, so a user who already has a server avatar can
                // submit without picking a new one.
                avatar = userBean.getAvatar();
                mGivHeaderIcon.setImageUrl(userBean.getAvatar());
            }

            if(!TextUtils.isEmpty(userBean.getNickname())){
                mEtNickName.setText(userBean.getNickname());
            }

            if(!TextUtils.isEmpty(userBean.getAge())){
                mEtAge.setText(userBean.getAge());
            }

            if(!TextUtils.isEmpty(userBean.getSex())){
                gender = userBean.getSex();
                // Any sex value other than "1" is shown as female; for example "2" or "0" both
                // display 女.
                mTvGender.setText(TextUtils.equals(gender,"1") ? "男" : "女" );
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
                //上传头像
                AppUtil.openPickHeaderLogo(this);
                break;
            case R.id.ll_gender:
               showChooseGender();
               break;
            case R.id.tv_complete:
            case R.id.stub_right_button:
                // Submitting requires the user passed in on launch, even though the request itself
                // never reads userBean.
                if(userBean != null) {
                    doFinish();
                }
                break;
        }
    }

    /**
     * Checks run in the order avatar, nickname, gender. The first failure shows its own toast and
     * returns false. Age is optional, so it is only read once the other checks have passed.
     */
    private boolean checkCanDoCommit(){
        if(TextUtils.isEmpty(avatar) && TextUtils.isEmpty(logoPath)){
            toast(R.string.toast_choose_logo);
            return false;
        }
        nickName = mEtNickName.getText().toString().trim();
        if(TextUtils.isEmpty(nickName)){
            toast(R.string.toast_input_nicke);
            return false;
        }
        if(TextUtils.isEmpty(gender)){
            toast(R.string.toast_choose_gender);
            return false;
        }
        age = mEtAge.getText().toString().trim();
        return true;
    }

    /** 修改信息*/
    private void doFinish(){
        if(checkCanDoCommit()){
            try {
                // The token carries the generic type DataResultBean<UserBean> so HttpClient can
                // parse the reply into it.
                Type type = new TypeToken<DataResultBean<UserBean>>() {}.getType();
                RequestParams params = new RequestParams();
                // The avatar file is sent only when a new image was picked; an unchanged server
                // avatar is not re-sent.
                if(!TextUtils.isEmpty(logoPath)) {
                    // This put throws when the file cannot be found, and the catch below then
                    // shows the choose-avatar toast.
                    params.put("avatar", new File(logoPath));
                }
                params.put("nickname", nickName);
                params.put("sex", gender);
                if(!TextUtils.isEmpty(age)) {
                    params.put("age", age);
                }
                HttpClient.getCurrent().postData(this, "/product/profile", params, type, true, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultBean<UserBean> resultModel = (DataResultBean) result;
                        // An error value of 1 counts as success here. The screen only closes when
                        // the reply also carries user data.
                        if(resultModel.getError() == 1){
                            if(resultModel.getData() != null){
                                //发送通知
                                EventBus.getDefault().post(new EditInfoEvent(resultModel.getData()));
                                AppUtil.finishActivity(EditMineInfoActivity.this);
                            }
                        }
                        // The server message is shown in every case, success or not.
                        toast(resultModel.getMsg());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.toast_choose_logo);
            }
        }
    }

    /**
     * 显示弹窗, 选择性别
     */
    private void showChooseGender() {
        // The dialog and its callbacks are built on first use only, then reused on later clicks.
        if(mChooseDialog == null) {
            mChooseDialog = new ChooseDialog();
            mChooseDialog.setTitleText(getString(R.string.choose_gender));
            mChooseDialog.setFirstText(getString(R.string.female));
            mChooseDialog.setSecondText(getString(R.string.male));
            mChooseDialog.setChooseCallback(new ChooseDialog.IChooseCallback() {
                @Override
                public void onFirst() {
                    mTvGender.setText(getString(R.string.female));
                    // The first option is female, coded "2"; the second is male, coded "1",
                    // matching the "1" check in showOldInfo.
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
        // Cancelled picks fall through, so any earlier logoPath and preview stay in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片
                    List<LocalMedia> logos = PictureSelector.obtainMultipleResult(data);
                    if(logos != null && logos.size()>0) {
                        // Only the first picked item is used, and its cropped path becomes the
                        // file uploaded by doFinish.
                        logoPath = logos.get(0).getCutPath();
                        mGivHeaderIcon.setImagePath(logoPath);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

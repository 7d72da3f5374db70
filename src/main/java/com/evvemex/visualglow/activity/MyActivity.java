/*
 * Profile screen that shows the signed-in user's nickname, gender icon, level badge, avatar and
 * hair count, and swaps in an edit form within the same activity. The ll_my and ll_edit_info
 * panels trade visibility under the isNext flag: next() opens the form, and back() returns to the
 * summary before the activity itself is left. A new avatar comes from the album, the camera or the
 * system crop screen, each reported through onActivityResult; its file path is kept in mLogoPath
 * and posted with the profile fields by completeinfo. One ChooseDialog serves both the gender
 * choice and the avatar source choice, and isGender tells its callbacks which one is meant.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.callable.IPlatformOperateCallback;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.CompleteInfoModel;
import com.evvemex.visualglow.model.LocalUser;
import com.evvemex.visualglow.model.UserManager;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.platform.ShareModel;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.evvemex.visualglow.ui.dialog2.ChooseDialog;
import com.evvemex.visualglow.ui.dialog2.TipsDialog;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

@InjectRes(R.layout.activity_my)
public class MyActivity extends BaseActivity {

    @OnClick
    private FrameLayout fl_left;
    @OnClick
    private TextView tv_save;
    @OnClick
    private FrameLayout fl_finish;
    @OnClick
    private RelativeLayout rl_gender;
    @OnClick
    private FrameLayout fl_hair_cnt;
    @OnClick
    private LinearLayout ll_setting;
    @OnClick
    private LinearLayout ll_logo;
    @OnClick
    private LinearLayout ll_works;
    @OnClick
    private LinearLayout ll_head_logo;
    @OnClick
    private LinearLayout ll_share;

    /**
     * Summary panel and edit panel; next() and nextForward() keep exactly one of them visible.
     */
    private LinearLayout ll_my;
    private LinearLayout ll_edit_info;
    private RoundedImageView riv_logo;
    private RoundedImageView riv_head_logo;
    private ImageView iv_level;
    private ImageView iv_gender;
    private TextView tv_nick_name_my;
    private TextView tv_gender_content;
    private TextView tv_hair_cnt;
    private TextView tv_unlogin;
    private EditText et_nick_name;
    private EditText et_age_content;
    private TextView tv_title;

    private UserManager mUserManager;
    /**
     * Reused for the works album launch, so it is re-targeted with setClass on every click.
     */
    private Intent mIntent;
    /**
     * Sex code picked in the gender dialog, "1" or "2".
     */
    private String gender;
    /**
     * True while the edit panel is shown; it stops next() from running twice and makes back()
     * close the form instead of the activity.
     */
    private boolean isNext;
    /**
     * Refreshed from UserManager on every updateUserInfo; when false, tapping rl_gender shows a
     * tip instead of the dialog.
     */
    private boolean canModifyGender;
    /**
     * Set just before the shared ChooseDialog is shown, so its first and second buttons mean male
     * and female when true, and album and camera when false.
     */
    private boolean isGender;
    /**
     * Set true whenever an activity result or a generated thumbnail arrives.
     */
    private boolean isActivityResult;
    private PlatformManager mPlatformManager;
    private ShareModel mShareModel;

    /**
     * Request codes that onActivityResult uses to tell an album pick, a camera capture and a crop
     * apart.
     */
    private final int REQUEST_CODE_IMAGE = 0x20;
    private final int REQUEST_CODE_CAMERA = 0x30;
    private final int REQUEST_CODE_CUT = 0x40;

    /**
     * File to upload as the new avatar. The album, camera, crop and createThumbLogo(String) paths
     * set it, and completeinfo sends it only if the file exists.
     */
    private String mLogoPath;
    /**
     * When true, completeinfo skips the avatar size check once. It is set when the user declines
     * cropping or when the image came from the camera, and cleared just before the upload.
     */
    private boolean isIgnoreCut;

    private ChooseDialog mChooseDialog;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_cancel;

    /**
     * Level titles matched against LocalUser.title. Final fields with literal values are
     * compile-time constants, which is what lets them serve as switch labels.
     */
    private final String LEVEL_FRESHMAN = "焕发初学者";
    private final String LEVEL_PUPIL = "焕发学徒";
    private final String LEVEL_REGULAR = "焕发正式生";
    private final String LEVEL_MASTER_JUNIOR = "初级焕发师";
    private final String LEVEL_MASTER_MIDDLE = "中级焕发师";
    private final String LEVEL_MASTER_SENIOR = "高级焕发师";

    @Override
    protected void onCreateFinish() {

    }

    @Override
    protected void initVars() {
        super.initVars();
        mIntent = new Intent();
        mUserManager = UserManager.getInstance(mAppContext);
        isNext = false;
        mShareModel = new ShareModel("焕发", "真实发型设计，智能识别脸型，让每一款发型都为你定制", R.drawable.icon_28, "http://www.hairstyle-app.example", 0);
        mPlatformManager = PlatformManager.getInstance(mAppContext);
        mChooseDialog = new ChooseDialog();

        // One callback for both uses of the dialog; isGender, set in singleClick, picks the
        // meaning of each button.
        mChooseDialog.setChooseCallback(new ChooseDialog.IChooseCallback() {
            @Override
            public void onFirst() {
                // Gender mode: first button means male. Avatar mode: first button opens the album.
                if (isGender) {
                    // Sex is stored as "1" for male and "2" for female. Only the chosen value and
                    // the label change here; the server and the local user see it when the form
                    // is saved.
                    gender = "1";
                    tv_gender_content.setText("男");
                    showTipDialog(getString(R.string.hint_confirm_gender), R.drawable.icon_dialog_takepic);
                } else {
                    // Picks from the external image store. The result comes back under
                    // REQUEST_CODE_IMAGE and goes to onAlbumThumbLogoResult.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_CODE_IMAGE);
                }
            }

            @Override
            public void onSecond() {
                if (isGender) {
                    // Sex code "2" is female, matching updateUserInfo and updateEditInfo.
                    gender = "2";
                    tv_gender_content.setText("女");
                    showTipDialog(getString(R.string.hint_confirm_gender), R.drawable.icon_dialog_takepic);
                } else {
                    // No EXTRA_OUTPUT is given, so onCameraThumbLogoResult first tries a returned
                    // Uri and then falls back to the bitmap in the extras.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    //使用这种方式启动的话，图片返回的只是绳略图
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        });
    }

    /**
     * Refreshes the summary each time the screen comes back, for example after LoginActivity or
     * SettingActivity, so login state changes show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUserInfo();
    }

    /**
     * Fills the summary panel from UserManager's current user. When signed out, it hides the
     * level, gender and hair count views and resets both avatar views to the placeholder.
     */
    public void updateUserInfo() {
        if (mUserManager.isLogin()) {

            iv_level.setVisibility(View.VISIBLE);
            tv_unlogin.setVisibility(View.GONE);
            fl_hair_cnt.setVisibility(View.VISIBLE);

            // Read here rather than once at start, so the permission follows any change to the
            // stored user.
            canModifyGender = mUserManager.canModifyGender();

            LocalUser localUser = mUserManager.getUser();
            LogUtil.log("updateUserInfo : " + localUser.toString());

            String nickName = localUser.nickname;
            if (!TextUtils.isEmpty(nickName)) {
                tv_nick_name_my.setText(nickName);
            } else {
                tv_nick_name_my.setText(getString(R.string.hint_nickname_none));
            }

            // This local shadows the gender field. "1" shows the male icon, "2" the female icon,
            // and any other non-empty value hides it; an empty sex leaves the icon as it was.
            String gender = localUser.sex;
            if (!TextUtils.isEmpty(gender)) {
                if ("1".equals(gender)) {
                    iv_gender.setVisibility(View.VISIBLE);
                    iv_gender.setImageResource(R.drawable.icon_male);
                } else if ("2".equals(gender)) {
                    iv_gender.setVisibility(View.VISIBLE);
                    iv_gender.setImageResource(R.drawable.icon_female);
                } else {
                    iv_gender.setVisibility(View.GONE);
                }
            }

            String avatar = localUser.avatar;
            // A failed download also falls back to the placeholder, so the view never stays blank.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, riv_logo, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        riv_logo.setImageResource(R.drawable.icon_unlogin);
                    }
                });
            } else {
                riv_logo.setImageResource(R.drawable.icon_unlogin);
            }

            // An empty title or one outside the six known ones shows the freshman badge. For
            // example, LEVEL_MASTER_MIDDLE maps to icon_level_master_middle.
            String level = localUser.title;
            if (!TextUtils.isEmpty(level)) {
                switch (level) {
                    case LEVEL_FRESHMAN:
                        iv_level.setImageResource(R.drawable.icon_level_freshman);
                        break;
                    case LEVEL_PUPIL:
                        iv_level.setImageResource(R.drawable.icon_level_pupil);
                        break;
                    case LEVEL_REGULAR:
                        iv_level.setImageResource(R.drawable.icon_level_regular);
                        break;
                    case LEVEL_MASTER_JUNIOR:
                        iv_level.setImageResource(R.drawable.icon_level_master_junior);
                        break;
                    case LEVEL_MASTER_MIDDLE:
                        iv_level.setImageResource(R.drawable.icon_level_master_middle);
                        break;
                    case LEVEL_MASTER_SENIOR:
                        iv_level.setImageResource(R.drawable.icon_level_master_senior);
                        break;
                    default:
                        iv_level.setImageResource(R.drawable.icon_level_freshman);
                        break;
                }
            } else {
                iv_level.setImageResource(R.drawable.icon_level_freshman);
            }

            // The count is wrapped in HTML so Html.fromHtml puts it on its own line in a bigger
            // font; a count of 12 becomes "<br /><big><font>12</font></big>" inside the hair_cnt
            // string.
            tv_hair_cnt.setText(Html.fromHtml(getString(R.string.hair_cnt, "<br /><big><font>" + mUserManager.getHairCnt(mAppContext) + "</font></big>")));

        } else {
            // Signed out: riv_head_logo in the edit panel is reset too, so no earlier user's
            // picture remains.
            tv_nick_name_my.setText(getString(R.string.unlogin));
            iv_level.setVisibility(View.GONE);
            iv_gender.setVisibility(View.GONE);

            fl_hair_cnt.setVisibility(View.GONE);
            tv_unlogin.setVisibility(View.VISIBLE);

            riv_logo.setImageResource(R.drawable.icon_unlogin);
            riv_head_logo.setImageResource(R.drawable.icon_unlogin);
        }
    }

    /**
     * Pre-fills the edit form from the stored user each time next() opens it.
     */
    private void updateEditInfo() {
        LocalUser localUser = mUserManager.getUser();
        String nickName = localUser.nickname;
        if (!TextUtils.isEmpty(nickName)) {
            et_nick_name.setText(nickName);
        } else {
            et_nick_name.setText("");
        }

        // An empty sex leaves the label untouched; "1" and "2" show the male and female strings,
        // and anything else clears it.
        String gender = localUser.sex;
        if (!TextUtils.isEmpty(gender)) {
            if ("1".equals(gender)) {
                tv_gender_content.setText(getString(R.string.male));
            } else if ("2".equals(gender)) {
                tv_gender_content.setText(getString(R.string.female));
            } else {
                tv_gender_content.setText("");
            }
        }

        // Only a positive age is written. A stored "0" leaves whatever text the field had, while
        // an empty age clears it.
        String age = localUser.age;
        if (!TextUtils.isEmpty(age)) {
            int intAge = Integer.parseInt(age);
            if (intAge > 0) {
                et_age_content.setText(intAge + "");
            }
        } else {
            et_age_content.setText("");
        }

        String avatar = localUser.avatar;
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().displayImage(avatar, riv_head_logo, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    riv_head_logo.setImageResource(R.drawable.icon_unlogin);
                }
            });
        } else {
            riv_head_logo.setImageResource(R.drawable.icon_unlogin);
        }
    }

    /**
     * Dispatches clicks by view id. The dialog-opening cases set isGender first, so the shared
     * dialog callback acts on the right field.
     */
    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                back(false);
                break;
            case R.id.ll_setting:
                startActivity(new Intent(mAppContext, SettingActivity.class));
                break;
            case R.id.fl_finish:
                finish();
                break;
            case R.id.ll_logo:
                // A signed-in user gets the edit panel, and isNext keeps a second tap from
                // reloading it; anyone else is sent to LoginActivity.
                if (mUserManager.isLogin()) {
                    if (!isNext) {
                        next();
                    }
                } else {
                    startActivity(new Intent(mAppContext, LoginActivity.class));
                }
                break;
            case R.id.ll_works:
                // The "open_works" extra stays on the shared mIntent after this call.
                mIntent.setClass(mAppContext, AlbumActivity.class);
                mIntent.putExtra("open_works", true);
                startActivity(mIntent);
                break;
            case R.id.ll_share:
                // Only a successful share shows a toast; a failed or cancelled share is silent.
                mPlatformManager.showUrlPop(mActivity, null, "http://www.hairstyle-app.example", new IPlatformOperateCallback.IShareCallback() {
                    @Override
                    public void onShare(int type, boolean sucess) {
                        if (sucess) {
                            ToastHelper.showToast(getString(R.string.hint_share_result, "成功"));
                        }
                    }
                });
                break;
            case R.id.tv_save:
                completeinfo();
                break;
            case R.id.ll_head_logo:
                // Avatar mode: the dialog buttons become album and camera.
                isGender = false;
                showChooseDialog(getString(R.string.choose_upload_way), getString(R.string.from_album), getString(R.string.from_camera));
                break;
            case R.id.rl_gender:
                // Without permission, only a tip is shown and the gender stays as is.
                if (canModifyGender) {
                    isGender = true;
                    showChooseDialog(getString(R.string.choose_gender), getString(R.string.male), getString(R.string.female));
                } else {
                    showTipDialog(getString(R.string.hint_canot_modify_gender), R.drawable.icon_dialog_takepic);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns early while the dialog fragment is already added, so a quick second tap does not
     * show the same fragment twice.
     */
    private void showChooseDialog(String titleText, String firstText, String secondText) {

        if (mChooseDialog == null || mChooseDialog.isAdded()) {
            return;
        }

        mChooseDialog.setTitleText(titleText);

        mChooseDialog.setFirstText(firstText);
        mChooseDialog.setSecondText(secondText);
        mChooseDialog.show(getSupportFragmentManager(), "choosing");
    }

    /**
     * Dismisses only when the dialog exists and is on screen, so it is harmless when nothing is
     * open.
     */
    private void closeChooseDialog() {
        if (mChooseDialog.getDialog() != null && mChooseDialog.getDialog().isShowing()) {
            mChooseDialog.dismiss();
        }
    }

    /**
     * Validates the edit form and uploads it. Without a token it only closes the form, and an
     * empty nickname shows a tip. If nothing changed, it asks whether to skip. An oversized avatar
     * first triggers a crop offer; otherwise the fields and any avatar file are posted to
     * /product/profile.
     */
    private void completeinfo() {

        LocalUser user = mUserManager.getUser();

        String nickname = et_nick_name.getText().toString().trim();
        String age = et_age_content.getText().toString().trim();
        // Gender is read from the label text, which CommonUtils maps to and from the stored sex
        // code for both the comparison and the request.
        String gender = tv_gender_content.getText().toString().trim();
        String token = user.token;

        LogUtil.log("nickname : " + nickname + "age : " + age + "gender : " + gender);

        if (TextUtils.isEmpty(token)) {
            back(false);
        } else {
            if (TextUtils.isEmpty(nickname)) {
                showTipDialog(getString(R.string.hint_nickname_nothing), R.drawable.icon_dialog_takepic);
            } else {
                // Upload happens only if something differs from the stored user. For example,
                // stored age "25", typed age "25", the same nickname and gender, and no avatar
                // file lead to the skip prompt below.
                if ((!TextUtils.isEmpty(mLogoPath) && new File(mLogoPath).exists()) || (!TextUtils.isEmpty(age) && !age.equals(user.age)) || (!TextUtils.isEmpty(gender) && !gender.equals(CommonUtils.toGender(user.sex))) || (!TextUtils.isEmpty(nickname) && !nickname.equals(user.nickname))) {
                    // An avatar that fails BitmapHelper.checkLogoBmp triggers a crop offer. Cancel
                    // sets isIgnoreCut and calls completeinfo again, which then takes the upload
                    // branch.
                    if (!TextUtils.isEmpty(mLogoPath) && !BitmapHelper.checkLogoBmp(mLogoPath) && !isIgnoreCut) {
                        showConfirmTipDialog(getString(R.string.hint_image_over_size), R.drawable.icon_dialog_takepic, getString(R.string.cancel), getString(R.string.cut), new TipsDialog.ConfirmCallable() {
                            @Override
                            public void onPositvie(String msg) {
                                // The crop writes to SD_PIC_TEMP_LOGO, and onActivityResult points
                                // mLogoPath at it; the user must tap save again to upload.
                                cropImage(Uri.fromFile(new File(mLogoPath)), BaseConstants.DEFAULT_SQUARE_SIZE_LOGO, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO, REQUEST_CODE_CUT);
                            }

                            @Override
                            public void onNegative() {
                                isIgnoreCut = true;
                                completeinfo();
                            }
                        });
                    } else {
                        // Cleared so that the next save checks the avatar size again.
                        if (isIgnoreCut) {
                            isIgnoreCut = false;
                        }
                        // Without a network, nothing is sent and no message is shown here.
                        if (NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
                            // Request parameters are built through static calls, starting from
                            // clearParams, so the token, optional fields and file list go into one
                            // request.
                            XUtilsNetHelper.clearParams();
                            XUtilsNetHelper.put("token", token);
                            if (!TextUtils.isEmpty(nickname)) {
                                XUtilsNetHelper.put("nickname", nickname);
                            }
                            if (!TextUtils.isEmpty(gender)) {
                                String sex = CommonUtils.parseGender(gender);
                                XUtilsNetHelper.put("sex", sex);
                            }
                            if (!TextUtils.isEmpty(age)) {
                                XUtilsNetHelper.put("age", age);
                            }
                            // Empty when there is no avatar file, so only the text fields are
                            // posted.
                            ArrayList<String> paths = new ArrayList<String>();
                            // Closed in onFinished, which runs after the success path as well.
                            showLoadingDialog(getString(R.string.hint_submit_userinfo));

                            if (!TextUtils.isEmpty(mLogoPath) && new File(mLogoPath).exists()) {
                                paths.add(mLogoPath);
                            }
                            XUtilsNetHelper.postFile("/product/profile", paths, new XUtilsNetHelper.SimpleCallback(mAppContext) {

                                @Override
                                public void onSucc(String result) {
                                    // An unparsable reply leaves the form open with no message.
                                    BaseResponse<CompleteInfoModel> response = GsonHelper.Deserialize(result, new TypeToken<BaseResponse<CompleteInfoModel>>() {
                                    }.getType());
                                    if (response != null) {

                                        if (!TextUtils.isEmpty(response.msg)) {
                                            LogUtil.log(response.msg);
                                        }

                                        // the server no longer knows this account: log out
                                        if (response.error == -1 && "未能找到该账号!".equals(response.msg)) {
                                            mUserManager.logout(mAppContext);
                                            back(true);
                                            mUserManager.confirmLogout(mActivity);
                                        } else {
                                            // The panel closes and refreshes even when the reply
                                            // carries no data; only non-null data overwrites the
                                            // stored user.
                                            if (response.data != null) {
                                                CompleteInfoModel data = response.data;
                                                UserManager.getInstance(mAppContext).completeUserInfo(data.token, data.avatar, data.nickname, data.sex, data.age);
                                            }
                                            // back(true) reaches nextForward(true), which re-runs
                                            // updateUserInfo with the new values.
                                            back(true);
                                        }
                                    }
                                }

                                @Override
                                public void onFinished() {
                                    closeLoadingDialog();
                                }
                            });
                        }
                    }
                } else {
                    // Nothing changed: the positive button leaves the form without a refresh, and
                    // the negative one keeps editing.
                    showConfirmTipDialog(getString(R.string.hint_skip_complete_info), R.drawable.icon_dialog_takepic, getString(R.string.cancel), getString(R.string.skip), new TipsDialog.ConfirmCallable() {
                        @Override
                        public void onPositvie(String msg) {
                            back(false);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Swaps to the edit panel and reloads it from the stored user, so edits that were left without
     * saving are discarded.
     */
    private void next() {
        isNext = true;
        ll_edit_info.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.GONE);
        updateEditInfo();
    }

    /**
     * While editing, it returns to the summary, refreshing only when update is true; otherwise it
     * falls through to the default back handling, which leaves the activity.
     */
    private void back(boolean update) {
        if (isNext) {
            nextForward(update);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the hardware back key through the same path as the fl_left button.
     */
    @Override
    public void onBackPressed() {
        back(false);
    }

    /**
     * Clears isNext first, so the next ll_logo tap can open the form again.
     */
    private void nextForward(boolean update) {
        isNext = false;
        ll_edit_info.setVisibility(View.GONE);
        ll_my.setVisibility(View.VISIBLE);

        if (update) {
            updateUserInfo();
        }
    }

    /**
     * Every result is passed to PlatformManager as well. Camera and album results count only with
     * RESULT_OK, but a crop result is handled whatever its code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPlatformManager.onActivityResult(requestCode, resultCode, data);
        isActivityResult = true;
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            onCameraThumbLogoResult(data);
        } else if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            onAlbumThumbLogoResult(data);
        } else if (requestCode == REQUEST_CODE_CUT) {
            // Asks the media scanner to index the public Pictures directory.
            AndroidUtils.sendFileScanBroadcast(mAppContext, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            // If the crop wrote a decodable file, it becomes the avatar. Otherwise the previous
            // mLogoPath image is shown, and if both fail, a null bitmap clears the preview.
            Bitmap bitmap = BitmapFactory.decodeFile(BaseConstants.SD_PIC_TEMP_LOGO);
            if (bitmap != null) {
                mLogoPath = BaseConstants.SD_PIC_TEMP_LOGO;
            } else if (!TextUtils.isEmpty(mLogoPath)) {
                bitmap = BitmapFactory.decodeFile(mLogoPath);
            }
            riv_head_logo.setImageBitmap(bitmap);
        }
    }


    /**
     * Starts the system crop screen. Aspect equals output size, so a square size gives a square
     * image, and with return-data false the result is written to SD_PIC_TEMP_LOGO instead of being
     * returned in the Intent.
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(BaseConstants.SD_PIC_TEMP_LOGO)));
        startActivityForResult(intent, requestCode);
    }


    /**
     * Decodes the camera result on a worker thread and posts view updates through mHandler. It
     * marks isIgnoreCut so completeinfo will not offer a crop for this image.
     */
    public void onCameraThumbLogoResult(Intent data) {
        if (data != null) {
            ExecutorHelper.execute(new Runnable() {
                @Override
                public void run() {
                    Uri uri = data.getData();
                    Bundle bundle = data.getExtras();
                    // A returned Uri whose path decodes to a bitmap wins, and the method returns
                    // before the extras are read.
                    if (uri != null) {
                        String path = uri.getPath();
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            final Bitmap logo = BitmapFactory.decodeFile(path);
                            if (logo != null) {
                                mLogoPath = path;
                                isIgnoreCut = true;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        riv_head_logo.setImageBitmap(logo);
                                    }
                                });
                                return;
                            }
                        }
                    }

                    // fall back to the thumbnail the camera put into the extras
                    if (bundle != null) {
                        // The thumbnail is shown even if saving fails; mLogoPath changes only when
                        // saveBitmap2Sd reports success.
                        Bitmap bmp = (Bitmap) bundle.get("data");
                        if (bmp != null) {
                            if (BitmapHelper.saveBitmap2Sd(mAppContext, BaseConstants.SD_PIC_TEMP_LOGO, bmp)) {
                                isIgnoreCut = true;
                                mLogoPath = BaseConstants.SD_PIC_TEMP_LOGO;
                            }
                            final Bitmap finalBmp = bmp;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    riv_head_logo.setImageBitmap(finalBmp);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Resolves the picked Uri to a file path through the media store DATA column. It then checks
     * the size on a worker thread, showing a fitting image directly and sending a larger one to
     * the crop screen.
     */
    public void onAlbumThumbLogoResult(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                // With no cursor or no row, mLogoPath keeps its previous value.
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    mLogoPath = cursor.getString(column_index);
                    ExecutorHelper.execute(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap albumBmp = BitmapFactory.decodeFile(mLogoPath);
                            if (BitmapHelper.checkLogoBmp(albumBmp)) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        riv_head_logo.setImageBitmap(albumBmp);
                                    }
                                });
                            } else {
                                // Removes any earlier crop output, since the crop result handler
                                // would otherwise show a stale SD_PIC_TEMP_LOGO if this crop
                                // produced nothing.
                                File logo = new File(BaseConstants.SD_PIC_TEMP_LOGO);
                                if (logo != null && logo.exists()) {
                                    logo.delete();
                                }
                                cropImage(uri, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO, REQUEST_CODE_CUT);
                            }
                        }
                    });
                }
                // The path is already copied into mLogoPath, so the worker does not need the
                // cursor after this.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Scales the file at path to DEFAULT_SQUARE_SIZE_LOGO on each side, posts it as the preview
     * and saves it to SD_PIC_TEMP_LOGO. On success mLogoPath is set to the given path, not to the
     * saved thumbnail.
     */
    public boolean createThumbLogo(String path) {
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            final Bitmap thumb = BitmapHelper.createPerfectdBitmapFromSd(path, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    isActivityResult = true;
                    riv_head_logo.setImageBitmap(thumb);
                }
            });

            isSuccess = BitmapHelper.saveBitmap2Sd(mAppContext, BaseConstants.SD_PIC_TEMP_LOGO, thumb);

            if (isSuccess) {
                mLogoPath = path;
            }
        }
        return isSuccess;
    }

    /**
     * Same scaling from an in-memory bitmap, but it leaves mLogoPath unchanged and only reports
     * whether the thumbnail was saved.
     */
    public boolean createThumbLogo(Bitmap src) {
        boolean isSuccess = false;
        if (src != null && !src.isRecycled()) {
            final Bitmap thumb = BitmapHelper.createPerfectBitmap(src, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO, BaseConstants.DEFAULT_SQUARE_SIZE_LOGO);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the main thread, since the bitmap may have been recycled
                    // before the post runs.
                    if (thumb != null && !thumb.isRecycled()) {
                        isActivityResult = true;
                        riv_head_logo.setImageBitmap(thumb);
                    }
                }
            });

            isSuccess = BitmapHelper.saveBitmap2Sd(mAppContext, BaseConstants.SD_PIC_TEMP_LOGO, thumb);
        }
        return isSuccess;
    }


}

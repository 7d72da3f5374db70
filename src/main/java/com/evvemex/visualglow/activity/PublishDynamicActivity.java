/*
 * Lets the user write text and pick up to nine images or a single video, then sends the post to
 * other screens as a PublishDynamicEvent on the default EventBus and closes. A preselected list
 * may arrive in the extras and seeds the picker widget. The add tile reopens the media picker, and
 * its result comes back through onActivityResult and is pushed into the widget. publishDynamic
 * reads the widget's list at tap time, so the widget, not selectList, holds the live selection.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.dialog.OnDialogConfirmListener;
import com.evvemex.visualglow.event.PublishDynamicEvent;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.widget.ImagePickerLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishDynamicActivity extends BaseActivity {

    @Bind(R.id.et_input)
    protected EditText mEtInput;
    @Bind(R.id.image_picker)
    protected ImagePickerLayout imagePickerLayout;
    /**
     * Initial selection from the launching intent. It stays null when no extras were passed and is
     * not updated after later picks.
     */
    private ArrayList<LocalMedia> selectList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().showBottomLine().showClose(this).showCopmmitBtn(getString(R.string.btn_publish), this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectList = (ArrayList<LocalMedia>) bundle.getSerializable("pick_result");
        }
        // Nine matches the limit given to the picker below, so the widget and the picker agree on
        // the maximum.
        imagePickerLayout.initPicker(9, selectList, null);
        imagePickerLayout.setOnAddPicClickListener(new ImagePickerLayout.OnAddPicClickListener() {
            @Override
            public void onAddPicClick(List<LocalMedia> alreadyPickMedias) {
                // ofAll allows both images and videos here, and publishDynamic rejects the mixes
                // it cannot send.
                AppUtil.openImagePicker(PublishDynamicActivity.this, PictureMimeType.ofAll(), 9, true, true, alreadyPickMedias);
            }
        });
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.ib_title_back:            //关闭
                // Closing asks for confirmation first, and only confirming finishes the screen, so
                // a stray tap does not drop typed text and picks.
                MessageHelper.showConfirm(PublishDynamicActivity.this, R.string.dialog_exit_edit, new OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppUtil.finishActivity(PublishDynamicActivity.this);
                    }
                });
                break;
            case R.id.title_right_text:            //发布朋友圈
                publishDynamic();
                break;
        }
    }

    /**
     * Needs text or at least one media item. The first item's type decides the mode: a video must
     * be alone, and with an image first every item must be an image. For example, three images
     * give imgs of length 3 and videos null. Image then video stops at x = 1 with toast_all_fail.
     * Video then image stops early with toast_video_fail.
     */
    private void publishDynamic() {
        String inputText = mEtInput.getText().toString().trim();
        List<LocalMedia> pics = imagePickerLayout.getImagePaths();
        if (TextUtils.isEmpty(inputText) && pics.isEmpty()) {
            MessageHelper.showNotice(this, getString(R.string.dialog_please_select_one));
            return;
        }
        File[] imgs = null, videos = null;
        String videosPreview = null;
        if (pics != null && pics.size() > 0) {
            // 2 = video, 1 = image
            int type = PictureMimeType.isPictureType(pics.get(0).getPictureType());
            if (type == 2) {
                if (pics.size() > 1) {
                    toast(R.string.toast_video_fail);
                    return;
                }
                videos = new File[1];
                videos[0] = new File(pics.get(0).getPath());
                // A thumbnail is taken from the video file and saved, and the returned path
                // travels with the video as its preview.
                videosPreview = AppUtil.saveBitmap(this, AppUtil.getVideoThumbnail(pics.get(0).getPath()));
            } else if (type == 1) {
                imgs = new File[pics.size()];
                for (int x = 0; x < pics.size(); x++) {
                    if (PictureMimeType.isPictureType(pics.get(x).getPictureType()) != 1) {
                        toast(R.string.toast_all_fail);
                        return;
                    }
                    imgs[x] = new File(pics.get(x).getPath());
                }
            }
        }
        // Any array not filled stays null, so a text-only post, or one whose first item is of
        // another type, sends the text alone.
        PublishDynamicEvent event = new PublishDynamicEvent(inputText, imgs, videos, videosPreview);
        EventBus.getDefault().post(event);
        AppUtil.finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code this screen treats as the media picker's result; other
                // codes are ignored.
                case 188:
                    // 图片选择结果回调
                    imagePickerLayout.noticeSelectDataChanged(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }
}

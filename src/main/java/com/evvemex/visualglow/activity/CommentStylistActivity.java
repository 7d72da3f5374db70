/*
 * Lets the user review the stylist assigned to an order with an overall and a stylist star rating,
 * required text, and either up to nine images or one video, posted as multipart data to
 * /newApi/PubShow. onBindView reads the order from the intent extra "data", shows the shop name as
 * the title with a publish button, and fills in the stylist's avatar, nickname and degree remark.
 * The publish button leads through onEffectiveClick to commitComment, and the picker's result
 * returns through onActivityResult under request code 188. A reply with error code 1 broadcasts
 * RefreshEvent(10) and closes the screen.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.OrderBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.StylistBean;
import com.evvemex.visualglow.events.RefreshEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.StarWidget;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.evvemex.visualglow.widget.ImagePickerLayout;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.widget.GlideImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentStylistActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    @Bind(R.id.sw_total_score)
    protected StarWidget mSwTotalScore;

    @Bind(R.id.sw_stylist_score)
    protected StarWidget mSwStylistScore;

    @Bind(R.id.aet_comment)
    AdvanceEditText mAetComment;

    @Bind(R.id.image_picker)
    protected ImagePickerLayout imagePickerLayout;

    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivAvatar;

    @Bind(R.id.tv_name)
    protected TextView mTvName;

    @Bind(R.id.tv_degree)
    protected TextView mTvDegree;

    /**
     * Set only in onBindView. commitComment reads the shop id, barber id and order id from it.
     */
    private OrderBean orderBean;


    @Override
    public Object getLayout() {
        return R.layout.activity_comment_stylist;
    }

    /**
     * 绑定 view  及 view 数据  及 view 事件
     *
     * @param savedInstanceState
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            orderBean = (OrderBean) data.getSerializable("data");
        }
        // Each level is null-checked, so a missing order, shop or stylist just leaves that part of
        // the header blank. Without shop info the publish button is never shown.
        if (orderBean != null) {
            ShopBean shopBean = orderBean.getShopInfo();
            StylistBean stylistBean = orderBean.getAssignShopBarberInfo();
            if (shopBean != null) {
                mTbwTitleBar.setTitle(shopBean.getShop_name()).hideBottomLine().showRightTextBtn(R.string.btn_publish_comment, this);
            }
            if (stylistBean != null) {
                mGivAvatar.setImageUrl(stylistBean.getLogo(), R.drawable.icon_default_avaver_small);
                mTvName.setText(stylistBean.getNickname());
                mTvDegree.setText(stylistBean.getDegree_remark());
            }
        }
        // Allows up to 9 items, matching the cap passed to openImagePicker below.
        imagePickerLayout.initPicker(9, null, null);
        imagePickerLayout.setOnAddPicClickListener(new ImagePickerLayout.OnAddPicClickListener() {
            @Override
            public void onAddPicClick(List<LocalMedia> localMedias) {
                // ofAll allows images and videos. The current selection is passed back so the
                // picker reopens with it already checked.
                AppUtil.openImagePicker(CommentStylistActivity.this, PictureMimeType.ofAll(), 9, true, true, localMedias);
            }
        });

    }

    /**
     * 加载数据  网络请求  及 文件读写
     */
    @Override
    public void onLoadData() {

    }

    /**
     * 有效无重复的 点击事件
     *
     * @param v
     */
    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.stub_right_button:
                commitComment();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result replaces the layout's selection, so a cancelled pick keeps the
        // previous one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择结果回调
                    imagePickerLayout.noticeSelectDataChanged(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    private String comment = null;

    private void commitComment() {
        try {
            // Trimming lets a whitespace-only entry be rejected before any request is built.
            comment = mAetComment.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                toast("填写评价内容！");
                return;
            }
            RequestParams params = new RequestParams();
            params.put("shop_id", orderBean.getShopid());
            // member_id goes out only when the order names an assigned barber. A null or empty id
            // omits it.
            if(!TextUtils.isEmpty(orderBean.getAssign_shop_barber_id())) {
                params.put("member_id", orderBean.getAssign_shop_barber_id());
            }
            params.put("orderno", orderBean.getId());
            params.put("t_score", mSwTotalScore.getCurrentScore());
            // The stylist rating is sent as member_score alongside the overall t_score, and both
            // are read at the moment of submitting.
            params.put("member_score", mSwStylistScore.getCurrentScore());
            params.put("comment", comment);
            List<LocalMedia> pics = imagePickerLayout.getImagePaths();
            File[] imgs = null;
            File[] videos = null;String thumb=null;
            if (pics != null && pics.size() > 0) {
                // The first pick fixes the mode. A video first with any second item sends nothing
                // and shows toast_video_fail.
                int type = PictureMimeType.isPictureType(pics.get(0).getPictureType());
                // 2 = video, 1 = image
                if (type == 2) {
                    if (pics.size() > 1) {
                        toast(R.string.toast_video_fail);
                        return;
                    }
                    videos = new File[1];
                    videos[0] = new File(pics.get(0).getPath());
                    // The video's thumbnail is written to a file, and its path is attached below
                    // as video_thumb.
                    thumb=AppUtil.saveBitmap(this,AppUtil.getVideoThumbnail(pics.get(0).getPath()));//生成视频的缩略图
                } else if (type == 1) {
                    // Image mode requires every pick to be an image. With picks image, image,
                    // video, the loop stops at the third and only toast_all_fail appears. A first
                    // pick of any other type attaches no files.
                    imgs = new File[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        int t = PictureMimeType.isPictureType(pics.get(i).getPictureType());
                        if (t != 1) {
                            toast(R.string.toast_all_fail);
                            return;
                        }
                        imgs[i] = new File(pics.get(i).getPath());
                    }
                }
            }
            // Each attachment is added only when present, so a text-only review posts just the
            // fields above.
            if (imgs != null && imgs.length > 0) {
                params.put("pics[]", imgs);
            }
            if(videos!=null && videos.length>0){
                params.put("video",videos);
            }
            if(!TextUtils.isEmpty(thumb)){
                params.put("video_thumb",new File(thumb));
            }
            HttpClient.getCurrent().postData(this, "/newApi/PubShow", params, true, new HttpListener() {
                @Override
                public void onSuccess(Object json) {
                    DataBean bean = (DataBean) json;
                    toast(bean.getMsg());
                    // The server message is shown whatever the code, but only error 1 triggers the
                    // refresh and closes the screen.
                    if (bean.getError() == 1) {
                        //发送刷出数据事件
                        EventBus.getDefault().post(new RefreshEvent(10));
                        AppUtil.finishActivity(CommentStylistActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while reading the form, building params or starting the post lands
            // here with a generic failure toast. One example is a null order when the "data" extra
            // was missing.
            toast("提交评价失败！");
        }
    }
}

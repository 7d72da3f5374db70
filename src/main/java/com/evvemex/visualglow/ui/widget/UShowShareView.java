/*
 * Renders a shareable U-SHOW card. setImageBitmap places the poster and its QR code, and
 * bindUserInfo fills the avatar and a caption naming the participant. The caller supplies both
 * bitmaps ready-made; the only image this view loads is the avatar, whose URL goes to
 * GlideImageView with a default drawable.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.db.UserDao;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.widget.GlideImageView;

public class UShowShareView extends BaseWidget{

    @Bind(R.id.iv_image)
    protected ImageView mIvImage;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.iv_qr_code)
    protected ImageView mIvQRCode;
    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivAvatar;

    public UShowShareView(@NonNull Context context) {
        super(context);
    }

    public UShowShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UShowShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_ushow_share;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public void setImageBitmap(Bitmap postBitmap, Bitmap qrcodeBitmap){
        mIvImage.setImageBitmap(postBitmap);
        mIvQRCode.setImageBitmap(qrcodeBitmap);
    }

    public void bindUserInfo(UserBean userBean){
        // Unlike the UserDao overload, a null UserBean leaves the avatar and caption as they were.
        // This overload never changes the avatar's visibility, so an avatar hidden by the other
        // overload stays hidden.
        if(userBean!=null) {
            mGivAvatar.setImageUrl(userBean.getAvatar(),R.drawable.icon_default_avaver_tiny);
            // The leading spaces indent the caption's first line, and wider spacing separates the
            // nickname from the fixed activity text.
            mTvContent.setText("        " + userBean.getNickname() + "    参与了U-SHOW活动，用你独一无二的美来 打动萍水相逢的人，即可成为封面模特！");
        }
    }

    public void bindUserInfo(UserDao userBean){
        if(userBean!=null) {
            mGivAvatar.setVisibility(VISIBLE);
            mGivAvatar.setImageUrl(userBean.getAvatar(),R.drawable.icon_default_avaver_tiny);
            mTvContent.setText("        " + userBean.getNickname() + "    参与了U-SHOW活动，用你独一无二的美来 打动萍水相逢的人，即可成为封面模特！");
        }else{
            // A missing user hides the avatar and switches to first-person text. A later call with
            // a user makes the avatar visible again.
            mGivAvatar.setVisibility(GONE);
            mTvContent.setText("        我参与了U-SHOW活动，用你独一无二的美来 打动萍水相逢的人，即可成为封面模特！");
        }
    }
}

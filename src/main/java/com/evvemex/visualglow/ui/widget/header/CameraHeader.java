/*
 * Header for a hairstyle detail that shows the style's name, type, counts, description and author.
 * It lets the user praise, save or unsave the style, or open the author, claim or shop screens.
 * bindData stores the HairInfoBean and its user in fields that the click handlers and network
 * calls read later. Like-button callbacks post to the server, and on a success reply they update
 * the button, the bean's counter and the count text together. isAction lets only one save or
 * unsave request run at a time.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.ClaimShopActivity;
import com.evvemex.visualglow.activity.MakeOrderActivity;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.evvemex.visualglow.widget.LikeButton.OnLikeListener;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

public class CameraHeader extends BaseWidget implements OnLikeListener {

    @Bind(R.id.tv_hair_name)
    protected TextView       mTvHairName;
    @Bind(R.id.tv_hair_type)
    protected TextView       mTvHairType;
    @Bind(R.id.tv_hair_wear_count)
    protected TextView       mTvHairWearCount;
    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivAvatar;
    @Bind(R.id.tv_user_name)
    protected TextView       mTvUseName;
    @Bind(R.id.tv_content)
    protected TextView       mTvContent;
    @Bind(R.id.lb_praise)
    protected LikeButton     mLbPraise;
    @Bind(R.id.tv_praise_count)
    protected TextView       mTvPraiseCount;


    @Bind(R.id.lb_save)
    protected LikeButton mLbSave;

    @Bind(R.id.tv_save_count)
    protected TextView       mTvSaveCount;
    @Bind(R.id.ib_claim_shop)
    protected ImageButton    mIbClaimShop;
    @Bind(R.id.tv_claim_count)
    protected TextView       mTvClaimCount;
    @Bind(R.id.al_stylist)
    protected AlphaLinearLayout    mAllStylist;
    @Bind(R.id.rl_shop)
    protected RelativeLayout mShop;


    /**
     * Last non-null data passed to bindData; praise, save, unsave and the shop clicks do nothing
     * while it is null.
     */
    private HairInfoBean hairInfoBean;
    /**
     * Author of the bound hairstyle, passed to AppUtil.openUserInfo; becomes null when the bound
     * data has no user info.
     */
    private UserBean userBean;

    /**
     * True while a save or unsave request is in flight; set before the request and reset in its
     * onFinish.
     */
    private boolean isAction=false;

    public CameraHeader(@NonNull Context context) {
        super(context);
    }

    public CameraHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // Both like buttons share this listener; liked and unLiked tell them apart by view id.
        mLbPraise.setOnLikeListener(this);
        mLbSave.setOnLikeListener(this);
        // All three clicks route to onEffectiveClick.
        mAllStylist.setOnClickListener(this);
        mIbClaimShop.setOnClickListener(this);
        mShop.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_header_camera;
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.al_stylist:
                AppUtil.openUserInfo(getContext(),userBean);
                break;
            // The shop screens read the hairstyle from the Serializable extra "data".
            case R.id.ib_claim_shop:
            case R.id.rl_shop:
                if (hairInfoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", hairInfoBean);
                    // rl_shop leads to the order screen and ib_claim_shop to the claim screen;
                    // both get the same bundle.
                    AppUtil.launchActivity(getContext(), v.getId() == R.id.rl_shop ? MakeOrderActivity.class : ClaimShopActivity.class, bundle);
                }
                break;
        }
    }

    public void bindData(HairInfoBean data) {
        // Null data is ignored and the previous content stays.
        if (data != null) {
            hairInfoBean = data;
            userBean=data.getUserinfo();
            mTvHairName.setText(data.getName());
            // Only 1 shows 3D; any other value, e.g. 0, shows 2D.
            mTvHairType.setText(data.getIs_3d() == 1 ? "3D" : "2D");
            mTvContent.setText(data.getContent());
            mTvHairWearCount.setText(ConvertUtil.getNumber(data.getWear_cnt()) + " 人试戴");
            mTvPraiseCount.setText(ConvertUtil.getNumber(data.getPraise_cnt()));
            mTvSaveCount.setText(ConvertUtil.getNumber(data.getCollect_cnt()));
            // A flag of 1 marks the button liked; any other value clears it.
            if(data.getIs_collect()==1)
                mLbSave.setLiked(true);
            else mLbSave.setLiked(false);
            if(data.getIs_praise()==1)
                mLbPraise.setLiked(true);
            else mLbPraise.setLiked(false);
            // Without user info the name and avatar keep what they showed before.
            if (data.getUserinfo() != null) {
                mTvUseName.setText(data.getUserinfo().getNickname());
                mGivAvatar.setImageUrl(data.getUserinfo().getAvatar(), R.drawable.icon_default_avaver_tiny);
            }

        }
    }

    @Override
    public void liked(LikeButton likeButton) {
        // Praise is sent on every like; only the save button checks isAction and the bound data
        // first.
        if(likeButton.getId()==R.id.lb_praise){
            praise();
        }else if(likeButton.getId()==R.id.lb_save&&!isAction&&hairInfoBean!=null){
            isAction=true;
            save();
        }
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // A praise cannot be taken back: the button is set back to liked and a toast is shown,
        // with no request.
        if(likeButton.getId()==R.id.lb_praise){
            ZeusToast.show(R.string.toast_pirase);
            mLbPraise.setLiked(true);
        }else if(likeButton.getId()==R.id.lb_save&&!isAction&&hairInfoBean!=null){
            isAction=true;
            cancelSave();
        }
    }


    @Override
    public boolean onPreLiked(View view) {
        // Returns the inverse of AppUtil.checkLogin(getContext()) for the LikeButton's pre-like
        // check.
        return !AppUtil.checkLogin(getContext());
    }

    private void save() {
        if(hairInfoBean!=null){
            RequestParams requestParams=new RequestParams();
            // The hairstyle id goes in as prod_id; cancelSave uses the same key.
            requestParams.put("prod_id",hairInfoBean.getId());
            HttpClient.getCurrent().postData(getContext(), "/newApi/Collect", requestParams, false, new HttpListener() {
                @Override
                public void onSuccess(Object data) {
                    DataBean dataBean=(DataBean)data;
                    // An error code of 1 is the success branch: the count is raised locally, e.g.
                    // 9 becomes 10, without reloading.
                    if(dataBean.getError()==1){
                        mLbSave.setLiked(true);
                        hairInfoBean.setIs_collect(1);
                        hairInfoBean.setCollect_cnt(hairInfoBean.getCollect_cnt()+1);
                        mTvSaveCount.setText(ConvertUtil.getNumber(hairInfoBean.getCollect_cnt()));
                    }else {
                        // On any other code the button is reverted and the server's message shown.
                        mLbSave.setLiked(false);
                        ZeusToast.show(dataBean.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    // isAction is cleared only here, so the next save or unsave can be sent once
                    // this callback has run.
                    super.onFinish();
                    isAction=false;
                }
            });
        }
    }

    private void cancelSave(){
        if(hairInfoBean!=null){
            RequestParams requestParams=new RequestParams();
            requestParams.put("prod_id",hairInfoBean.getId());
            HttpClient.getCurrent().postData(getContext(), "/newApi/CancelCollect", requestParams, false, new HttpListener() {
                @Override
                public void onSuccess(Object data) {
                    DataBean dataBean=(DataBean)data;
                    // On success the count drops by one, e.g. 10 becomes 9; on any other code the
                    // button goes back to liked.
                    if(dataBean.getError()==1){
                        mLbSave.setLiked(false);
                        hairInfoBean.setIs_collect(0);
                        hairInfoBean.setCollect_cnt(hairInfoBean.getCollect_cnt()-1);
                        mTvSaveCount.setText(ConvertUtil.getNumber(hairInfoBean.getCollect_cnt()));
                    }else {
                        mLbSave.setLiked(true);
                    }
                    // Unlike save, the server message is shown on both outcomes.
                    ZeusToast.show(dataBean.getMsg());
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isAction=false;
                }
            });
        }
    }

    private void praise(){
        if(hairInfoBean!=null){
            RequestParams requestParams=new RequestParams();
            // Praise sends the id under key id plus a type of 2, not prod_id.
            requestParams.put("id",hairInfoBean.getId());
            requestParams.put("type","2");
            HttpClient.getCurrent().postData(getContext(), "/product/Praise", requestParams, false, new HttpListener() {
                @Override
                public void onSuccess(Object data) {
                    DataBean dataBean=(DataBean)data;
                    // Same success rule as save, raising the praise count by one; this request
                    // does not touch isAction.
                    if(dataBean.getError()==1){
                        mLbPraise.setLiked(true);
                        hairInfoBean.setIs_praise(1);
                        hairInfoBean.setPraise_cnt(hairInfoBean.getPraise_cnt()+1);
                        mTvPraiseCount.setText(ConvertUtil.getNumber(hairInfoBean.getPraise_cnt()));
                    }else {
                        mLbPraise.setLiked(false);
                        ZeusToast.show(dataBean.getMsg());
                    }
                }
            });
        }
    }
}

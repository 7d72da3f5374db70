/*
 * Draws a shop's header from a ShopDeatilModel: logo, name, address, follower and popularity line,
 * tags, works, verification badge and environment photos. It inflates widget_header_shop into
 * itself and binds the child fields. bindHeaderData branches on whether the viewer owns the shop:
 * the owner gets edit and verification entries, while other users get a follow or unfollow toggle.
 * Every tap goes through one onClick keyed on view id, and the follow toggle posts to the server,
 * using mIsAttention to ignore repeat taps until the request finishes. While attached, the view
 * also listens on EventBus for profile and environment photo changes to the same shop and redraws
 * from the updated shopBean.
 */
package com.evvemex.visualglow.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.EditShopInfoActivity;
import com.evvemex.visualglow.activity.EditShopLayoutActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.ShopAuthorizeActivity;
import com.evvemex.visualglow.activity.ShopMorePicsActivity;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.event.EnvPicsChangedEvent;
import com.evvemex.visualglow.event.UserInfoChangedEvent;
import com.zeus.core.Image.ImageAttr;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.ProdModel;
import com.evvemex.visualglow.model.ShopDeatilModel;
import com.evvemex.visualglow.model.TagsModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.config.PictureMimeType;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks from several child views all land in onClick. Of these, tv_go_author and tv_commit_pics
 * only get this listener later, in the branches that show them.
 */
public class HeaderShopView extends FrameLayout implements View.OnClickListener{

    @Bind(R.id.giv_header_icon)
    protected GlideImageView mHeaderIcon;

    @Bind(R.id.tv_shop_name)
    protected TextView mTvShopName;

    @Bind(R.id.tv_sub_content)
    protected TextView mTvSubContent;

    @Bind(R.id.ll_attention)
    protected LinearLayout mLlAttention;

    @Bind(R.id.iv_attention)
    protected ImageView mIvAttention;

    @Bind(R.id.tv_attention)
    protected TextView mTvAttention;


    @Bind(R.id.works)
    protected WorksLayout mWorks;

    @Bind(R.id.tag_group)
    protected TagCloudView mTagGroup;

    @Bind(R.id.tv_shop_address)
    protected TextView mTvShopAddress;

    @Bind(R.id.ib_telephone)
    protected ImageButton mIbTelephone;

    @Bind(R.id.tv_watch_more)
    protected TextView mTvWatchMore;

    @Bind(R.id.rv_shop_pic1)
    protected GlideImageView givShopPic1;

    @Bind(R.id.rv_shop_pic2)
    protected GlideImageView givShopPic2;

    @Bind(R.id.tv_go_author)
    protected TextView mTvGoAuthor;

    @Bind(R.id.tv_other_enviorm)
    protected TextView mTvOtherEnviorm;

    @Bind(R.id.ll_mine_enviorm)
    protected LinearLayout mLlMineEnviorm;

    @Bind(R.id.tv_commit_pics)
    protected TextView mTvCommitPics;

    @Bind(R.id.ll_shop_enviorm)
    protected LinearLayout mLlShopEnvorm;

    @Bind(R.id.tv_author_state)
    protected TextView mTvAuthorState;

    @Bind(R.id.iv_verify_state)
    protected ImageView mIvAuthorState;

    @Bind(R.id.ll_header_info)
    protected LinearLayout mLlShopInfo;
    @Bind(R.id.tv_shop_edit)
    protected TextView mTvShopInfoEdit;
    @Bind(R.id.rl_shop_info)
    protected RelativeLayout mRlShopInfo;

    /**
     * Holds the model from the last bindHeaderData call. onClick, updataAttentionState and the
     * profile event handler read it, so they depend on a bind having happened first.
     */
    private ShopDeatilModel shopDeatilModel;
    private int attentionState;//关注状态  0:未关注  1:已关注
    /**
     * Set while a follow or unfollow request is in flight, and cleared in that request's onFinish.
     * While it is true, further taps on the follow button do nothing.
     */
    private boolean mIsAttention = false;
    private ShopBean shopBean;//店铺信息
    private int attentionCount;//关注数量
    /**
     * Rebuilt by showShopEnvironment on every call and handed to ShopMorePicsActivity by the
     * "watch more" tap. It is an ArrayList, which is why the Serializable cast in onClick works.
     */
    private List<ImageAttr> imageAttrs;//图片列表
    /**
     * Copied from the model's is_owner flag in bindHeaderData. It decides whether taps on the
     * follow button and the header icon open edit screens.
     */
    private boolean isMineShop = false;//是否是我的店铺

    private OnCallPhoneListener onCallPhoneListener;//电话拨打回调

    public HeaderShopView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderShopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inflate call passes this view as the root, so the layout is attached inside the
     * FrameLayout. Binding has to come before the listener calls, because until then the fields
     * are null.
     */
    public HeaderShopView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.widget_header_shop, this));
        mLlAttention.setOnClickListener(this);
        mTvWatchMore.setOnClickListener(this);
        mIbTelephone.setOnClickListener(this);
        mHeaderIcon.setColorFilter().setOnClickListener(this);
    }

    /**
     * Both header containers are made visible first, and then owner and non-owner views differ
     * only in the flag passed down. The argument must be non-null, since getIs_owner is read here
     * before any null check.
     */
    public void bindHeaderData(ShopDeatilModel shopDeatilModel) {
        mLlShopInfo.setVisibility(View.VISIBLE);
        mRlShopInfo.setVisibility(View.VISIBLE);
        this.shopDeatilModel = shopDeatilModel;
        isMineShop = shopDeatilModel.getIs_owner();
        if (isMineShop) {
            mTvShopInfoEdit.setVisibility(View.VISIBLE);
            showMineShop(shopDeatilModel);
        } else {
            mTvShopInfoEdit.setVisibility(View.GONE);
            showOtherShop(shopDeatilModel);
        }
    }

    /**
     * Runs with isMine false. showShopInfo goes first because it assigns shopBean, which the click
     * handlers and event handlers read later.
     */
    private void showOtherShop(ShopDeatilModel shopDeatilModel) {
        if (shopDeatilModel != null) {
            //头部店铺信息展示
            showShopInfo(shopDeatilModel,false);
            //商品标签展示
            showTags(shopDeatilModel.getTags());
            //美发作品展示
            showHairWorks(shopDeatilModel.getProd(),false);
            //店铺环境展示
            showShopEnvironment(shopDeatilModel.getShop_info(),false);
        }
    }

    /**
     * Mirrors showOtherShop with isMine true, so the owner gets the edit button, verification
     * actions and the photo upload prompt.
     */
    private void showMineShop(ShopDeatilModel shopDeatilModel) {
        if (shopDeatilModel != null) {
            //头部店铺信息展示
            showShopInfo(shopDeatilModel,true);
            //商品标签展示
            showTags(shopDeatilModel.getTags());
            //美发作品展示
            showHairWorks(shopDeatilModel.getProd(),true);
            //店铺环境展示
            showShopEnvironment(shopDeatilModel.getShop_info(),true);
        }
    }

    /**
     * Does nothing when the model has no shop info, and in that case shopBean ends up null, which
     * disables the clicks that need it.
     */
    private void showShopInfo(ShopDeatilModel shopDeatilModel,boolean isMine) {
        shopBean = shopDeatilModel.getShop_info();
        if (shopBean != null) {
            mHeaderIcon.setImageUrl(shopBean.getLogo(), R.drawable.icon_no_header);
            mTvShopName.setText(shopBean.getShop_name());

            // The address parts are joined with no separator, in the order province, city, region,
            // country, street. For example, "A", "B" and "C" with region and country empty give
            // "ABC".
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(shopBean.getProv_name())) {
                sb.append(shopBean.getProv_name());
            }
            if (!TextUtils.isEmpty(shopBean.getCity_name())) {
                sb.append(shopBean.getCity_name());
            }
            if (!TextUtils.isEmpty(shopBean.getRegion_name())) {
                sb.append(shopBean.getRegion_name());
            }
            if (!TextUtils.isEmpty(shopBean.getCountry_name())) {
                sb.append(shopBean.getCountry_name());
            }
            if (!TextUtils.isEmpty(shopBean.getAddress())) {
                sb.append(shopBean.getAddress());
            }
            mTvShopAddress.setText(sb.toString());

            if (isMine) {
                //展示编辑
                mLlAttention.setVisibility(VISIBLE);
                // For the owner, the subtitle is filled from the model's focus count and hot
                // count, and the follow button is reused as an edit button.
                mTvSubContent.setText(getContext().getString(R.string.tips_shop_hot, shopDeatilModel.getFocus_num(), shopDeatilModel.getHot_num()));
                mIvAttention.setImageResource(R.drawable.icon_shop_edit);
                mTvAttention.setText(getContext().getString(R.string.btn_edit));
            } else {
                //展示关注按钮
                mLlAttention.setVisibility(VISIBLE);
                mIvAttention.setImageResource(R.drawable.icon_btn_guanzhu);
                mTvAttention.setText(getContext().getString(R.string.btn_attention));
                //更新关注状态
                attentionCount = shopDeatilModel.getFocus_num();
                updataAttentionState(shopDeatilModel.getIs_focus());
            }

            if (isMine) {
                // Verify codes used here are -2 for not applied, 1 for passed, 0 for under review
                // and -1 for rejected. The owner gets a "go verify" link only for -2 and -1, and
                // that is also the only place its click listener is attached.
                if (shopBean.getVerify() == -2) {
                    //没有认证
                    mTvGoAuthor.setVisibility(VISIBLE);
                    mTvGoAuthor.setOnClickListener(this);
                    mTvAuthorState.setVisibility(GONE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                } else if (shopBean.getVerify() == 1) {
                    //认证通过
                    mTvGoAuthor.setVisibility(GONE);
                    mTvAuthorState.setVisibility(GONE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_rest);
                } else if (shopBean.getVerify() == 0) {
                    //审核中
                    mTvGoAuthor.setVisibility(GONE);
                    mTvAuthorState.setVisibility(VISIBLE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                } else if (shopBean.getVerify() == -1) {
                    //未通过
                    mTvGoAuthor.setVisibility(VISIBLE);
                    mTvGoAuthor.setOnClickListener(this);
                    mTvAuthorState.setVisibility(VISIBLE);
                    mTvAuthorState.setText("认证驳回");
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                } else {
                    mTvGoAuthor.setVisibility(GONE);
                    mTvAuthorState.setVisibility(GONE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                }
            } else {
                // Non-owners never see the verify link. Code -1 falls through to the last branch
                // here, which hides the status label.
                mTvGoAuthor.setVisibility(View.GONE);
                if (shopBean.getVerify() == -2) {
                    //没有认证
                    mTvAuthorState.setVisibility(View.GONE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                } else if (shopBean.getVerify() == 1) {
                    //认证通过
                    mTvAuthorState.setVisibility(View.GONE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_rest);
                } else if (shopBean.getVerify() == 0) {
                    //审核中
                    mTvAuthorState.setVisibility(View.VISIBLE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                } else {
                    mTvAuthorState.setVisibility(View.GONE);
                    mIvAuthorState.setImageResource(R.drawable.icon_renzheng_big_disable);
                }
            }
        }
    }

    /**
     * A null shopBean leaves every view and imageAttrs as they were. Otherwise the thumbnails fill
     * imageAttrs, and only the first two are shown as previews.
     */
    private void showShopEnvironment(ShopBean shopBean,boolean isMine) {
        if (shopBean != null) {
            List<String> pics_thumb = shopBean.getPics_thumbList();
            imageAttrs = new ArrayList<>();
            if (pics_thumb != null && pics_thumb.size() > 0) {
                mTvWatchMore.setVisibility(VISIBLE);
                mLlShopEnvorm.setVisibility(View.VISIBLE);
                mTvOtherEnviorm.setVisibility(View.GONE);
                mLlMineEnviorm.setVisibility(View.GONE);
                // Both previews are hidden first and then revealed by index. For example, one
                // thumbnail shows pic1 and leaves pic2 invisible, while three thumbnails show both
                // previews and put all three into imageAttrs.
                givShopPic1.setVisibility(INVISIBLE);
                givShopPic2.setVisibility(INVISIBLE);
                for (int i = 0; i < pics_thumb.size(); i++) {
                    ImageAttr imageAttr = new ImageAttr();
                    imageAttr.thumbnailUrl = pics_thumb.get(i);
                    // The full-size URL is taken at the same index as the thumbnail, so the full
                    // list needs at least as many entries as the thumbnail list.
                    imageAttr.url = shopBean.getPicsList().get(i);
                    imageAttrs.add(imageAttr);
                    if (i == 0) {
                        givShopPic1.setVisibility(VISIBLE);
                        givShopPic1.setImageUrl(pics_thumb.get(0));
                    } else if (i == 1) {
                        givShopPic2.setVisibility(VISIBLE);
                        givShopPic2.setImageUrl(pics_thumb.get(1));
                    }
                }
            } else {
                // With no photos, the owner gets the upload prompt and its click listener, and
                // other users get the "no environment photos" text instead.
                mTvWatchMore.setVisibility(GONE);
                mLlShopEnvorm.setVisibility(View.GONE);
                if (isMine) {
                    mTvOtherEnviorm.setVisibility(View.GONE);
                    mLlMineEnviorm.setVisibility(View.VISIBLE);
                    mTvCommitPics.setOnClickListener(this);
                } else {
                    mTvOtherEnviorm.setVisibility(View.VISIBLE);
                    mLlMineEnviorm.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A null model, a null list or an empty list all go to showNoWorks. Otherwise the works are
     * bound together with the shop id, which requires shop_info to be present in the model.
     */
    private void showHairWorks(ProdModel prodModel,boolean isMine) {
        if (prodModel == null || prodModel.getProd_list() == null || prodModel.getProd_list().size() <= 0) {
            mWorks.showNoWorks(isMine,shopDeatilModel);
        }else{
            mWorks.bindData(prodModel.getProd_list(),shopDeatilModel.getShop_info().getId());
        }
    }

    /**
     * Only the tag names are passed on, in the order received. A null or empty list skips setTags,
     * so any tags shown before stay in place.
     */
    private void showTags(List<TagsModel> tags) {
        if (tags != null && tags.size() > 0) {
            List<String> tagNameList = new ArrayList<>();
            for (TagsModel tagsModel : tags) {
                tagNameList.add(tagsModel.getName());
            }
            mTagGroup.setTags(tagNameList);
        }
    }

    /**
     * 更新关注状态
     */
    private void updataAttentionState(int focus) {
        // The subtitle is rebuilt from attentionCount, so callers must adjust the count before
        // calling. For example, 10 followers and a successful follow gives 11 here. A focus value
        // of 1 shows the cancel style, and any other value shows the follow style.
        mTvSubContent.setText(getContext().getString(R.string.tips_shop_hot, attentionCount, shopDeatilModel.getHot_num()));
        attentionState = focus;
        if (focus == 1) {
            mIvAttention.setVisibility(View.GONE);
            mTvAttention.setText(getContext().getString(R.string.btn_cancel_attention));
            mLlAttention.setBackground(getResources().getDrawable(R.drawable.btn_cancel));
        } else {
            mIvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setText(getContext().getString(R.string.btn_attention));
            mLlAttention.setBackground(getResources().getDrawable(R.drawable.btn_attention));
        }
    }

    /**
     * One handler serves all clickable children, dispatching on view id. Taps that need shop data
     * do nothing until bindHeaderData has set shopBean or shopDeatilModel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the owner can open the shop info editor from the icon, and it receives the
            // current shopBean.
            case R.id.giv_header_icon://头像,跳去我的编辑页
                if (isMineShop&&shopBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopBean",shopBean);
                    AppUtil.launchActivityZoom(getContext(), EditShopInfoActivity.class,bundle);
                }
                break;
            case R.id.tv_watch_more://查看更多
                // Nothing opens when no environment photos were built, which covers both an empty
                // shop and a view that has not been bound yet.
                if (imageAttrs != null && imageAttrs.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_attr", (Serializable) imageAttrs);
                    AppUtil.launchActivity(getContext(), ShopMorePicsActivity.class, bundle);
                }
                break;
            case R.id.ll_attention://关注按钮
                // For the owner, the button opens the edit page. For others, a logged-in tap sends
                // unfollow when attentionState is 1 and follow otherwise, and a logged-out tap
                // opens login instead.
                if (isMineShop) {
                    goShopEditPage();
                } else {
                    if (UserManager.isLogin(getContext())){
                        if (!mIsAttention && shopDeatilModel != null) {
                            //去关注或者取消关注
                            mIsAttention = true;
                            if (attentionState == 1) {
                                cancelAttention(shopDeatilModel.getShop_info().getId(), 2);
                            } else {
                                //去关注
                                attention(shopDeatilModel.getShop_info().getId(), 2);
                            }
                        }
                    }else{
                        AppUtil.launchActivity(getContext(), LoginActivity.class);
                    }
                }
                break;
            case R.id.tv_go_author://去认证按钮
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopBean", shopBean);
                    AppUtil.launchActivityZoom(getContext(), ShopAuthorizeActivity.class, bundle);
                }
                break;
            case R.id.ib_telephone://拨打电话
                if (shopBean != null) {
                    // Calling is left to the host. With no listener registered, the tap does
                    // nothing.
                    if (onCallPhoneListener != null) {
                        onCallPhoneListener.onCallPhone(shopBean.getPhone());
                    }
                }
                break;
            case R.id.tv_commit_pics://去添加环境照片
                // The cast requires this view to sit in an Activity context, and it throws
                // ClassCastException otherwise.
                AppUtil.openImagePicker((Activity) getContext(), PictureMimeType.ofImage(), 3, true, true, null);
                break;

        }
    }

    /**
     * The editor gets the shop info and, when the model has product data, its works list. The list
     * is cast to Serializable, so its runtime class must support that.
     */
    private void goShopEditPage() {
        if (shopDeatilModel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("shop_info", shopDeatilModel.getShop_info());
            if (shopDeatilModel.getProd() != null) {
                bundle.putSerializable("shop_works", (Serializable) shopDeatilModel.getProd().getProd_list());
            }
            AppUtil.launchActivity(getContext(), EditShopLayoutActivity.class, bundle);
        }
    }

    /**
     * 关注
     */
    private void attention(String uid, int type) {
        // Posts the shop id as to_uid along with the type passed by onClick. A reply with error
        // equal to 1 counts as success. Any other reply shows the server's message and leaves the
        // count and button unchanged.
        RequestParams params = new RequestParams();
        params.put("to_uid", uid);
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/Focus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel dataModel = (DataModel) result;
                if (dataModel.getError() == 1) {
                    ZeusToast.show(getContext().getString(R.string.toast_attion_success));
                    // The count is incremented before the redraw, because updataAttentionState
                    // reads attentionCount to build the subtitle.
                    attentionCount += 1;
                    //关注成功
                    updataAttentionState(1);
                } else {
                    ZeusToast.show(dataModel.getMsg());
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                ZeusToast.show(getContext().getString(R.string.toast_attion_fail));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing the flag here lets the follow button be tapped again after the request
                // ends.
                mIsAttention = false;
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelAttention(String uid, int type) {
        // Mirrors attention against the cancel endpoint. On error equal to 1, the count drops by
        // one before the redraw, for example from 5 to 4.
        RequestParams params = new RequestParams();
        params.put("to_uid", uid);
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/CancelFocus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel dataModel = (DataModel) result;
                if (dataModel.getError() == 1) {
                    ZeusToast.show(getContext().getString(R.string.toast_cancel_attion_success));
                    attentionCount -= 1;
                    //取消关注成功
                    updataAttentionState(0);
                } else {
                    ZeusToast.show(dataModel.getMsg());
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                ZeusToast.show(getContext().getString(R.string.toast_cancel_attion_fail));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Releases the same tap guard that onClick set before sending.
                mIsAttention = false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, so events only reach a header that is on screen. The
        // paired unregister on detach keeps the bus from holding a detached view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores profiles whose shop id differs from the bound shop. On a match, it copies the
     * address fields, name, avatar as logo and phone into shopBean, then redraws the header in
     * owner mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(UserInfoChangedEvent event) {
        if (event != null) {
            UserModel userModel = event.getUserModel();
            if (userModel != null&&shopBean!=null) {
                if(TextUtils.equals(userModel.getShop_id(),shopBean.getId())){
                    shopBean.setAddress(userModel.getAddress());//地址
                    shopBean.setProv(userModel.getProv());
                    shopBean.setProv_name(userModel.getProv_name());
                    shopBean.setCity(userModel.getCity());
                    shopBean.setCity_name(userModel.getCity_name());
                    shopBean.setRegion(userModel.getRegion());
                    shopBean.setRegion_name(userModel.getRegion_name());
                    shopBean.setCountry(userModel.getCountry());
                    shopBean.setCountry_name(userModel.getCountry_name());
                    shopBean.setShop_name(userModel.getShop_name());
                    shopBean.setLogo(userModel.getAvatar());
                    shopBean.setPhone(userModel.getPhone());
                    showShopInfo(shopDeatilModel,true);
                }
            }
        }
    }

    /**
     * Applies only when the event's shop id equals the bound shop. The new picture lists replace
     * the old ones, and the environment section is rebuilt in owner mode, which also rebuilds
     * imageAttrs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EnvPicsChangedEvent event) {
        if (event != null) {

            if(shopBean!=null&&TextUtils.equals(shopBean.getId(),event.getShopId())){
                shopBean.setPics(event.getPics());
                shopBean.setPics_thumb(event.getPicsThumb());
                showShopEnvironment(shopBean,true);
            }
        }
    }

    /**
     * Puts pic in front of nowPic with a comma between them. For example, ("a", "b") gives "b,a",
     * ("", "b") gives "b", and ("a", "") gives ",a".
     */
    private String appendPics(String nowPic, String pic) {
        String newPic = "";
        if (!TextUtils.isEmpty(pic)) {
            newPic += pic;
        }
        if (!TextUtils.isEmpty(nowPic)) {
            newPic = newPic + "," + nowPic;
        }
        return newPic;
    }


    /**
     * Replaces any earlier listener, and passing null turns the phone button into a no-op.
     */
    public void setOnCallPhoneListener(OnCallPhoneListener listener) {
        this.onCallPhoneListener = listener;
    }

    /**
     * Receives the phone string stored in shopBean, unchanged and possibly empty, when the phone
     * button is tapped.
     */
    public interface OnCallPhoneListener {
        void onCallPhone(String phone);
    }
}

/*
 * Shows a user's profile header: the avatar, the nickname with a sex icon, a follower count, a
 * follow/unfollow button, a works strip and a caption that depends on whether the profile is the
 * viewer's own. bindHeaderData fills all of it from a PersonHomeModel and stores the user id,
 * model, count and follow state that the click handlers use later. A tap on the follow button
 * posts a request, and on success the count is adjusted and the button is redrawn through
 * updataAttentionState. While the view is attached to a window, a matching UserInfoChangedEvent
 * refreshes the name, avatar and sex icon.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.EditUserInfoActivity;
import com.evvemex.visualglow.event.UserInfoChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.PersonHomeModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:个人信息的header view
 *
 */

public class UserInfoHeaderView extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.giv_header_icon)
    protected GlideImageView mHeaderIcon;
    @Bind(R.id.tv_name)
    protected TextView mTvName;
    @Bind(R.id.tv_attention_count)
    protected TextView mTvCount;
    @Bind(R.id.ll_attention)
    protected LinearLayout mLlAttention;
    @Bind(R.id.iv_attention)
    protected ImageView mIvAttention;
    @Bind(R.id.tv_attention)
    protected TextView mTvAttention;
    @Bind(R.id.pwl_personal_works)
    protected PersonalWorksLayout mPersonalWorks;
    @Bind(R.id.tv_dymic)
    protected TextView mTvDymic;
    @Bind(R.id.ll_user_info)
    protected LinearLayout mLlUserInfo;

    private boolean isMine = false;

    public UserInfoHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views as children, so the bind call
        // and the listener registrations after it can find them. Only the follow button and the
        // avatar get this view as their click listener.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_header_user, this);
        ButterKnife.bind(this, view);
        mLlAttention.setOnClickListener(this);
        mHeaderIcon.setOnClickListener(this);
    }

    public void bindHeaderData(PersonHomeModel data, boolean isMine) {
        this.isMine = isMine;
        if (data != null) {
            mLlUserInfo.setVisibility(View.VISIBLE);
            userModel = data.getUserinfo();
            bindUserInfo(userModel);

            attentionCount = data.getFocus_num();
            // The count must be stored before this call, because updataAttentionState reads
            // attentionCount to draw the count text. A focus value of 1 means already followed;
            // any other value means not followed.
            updataAttentionState(data.getIs_focus());
            mPersonalWorks.bindData(data,isMine);
            if (isMine) {
                mTvDymic.setText(getContext().getString(R.string.tips_my_info));
            } else {
                mTvDymic.setText(getContext().getString(R.string.tips_his_info));
            }
        }
    }

    private String userId;
    /**
     * True while a follow or unfollow request is in flight. It blocks further taps until that
     * request's onFinish clears it, so only one request runs at a time.
     */
    private boolean mIsAttention = false;
    private UserModel userModel;

    private void bindUserInfo(UserModel userModel) {
        if (userModel != null) {
            if (userModel != null) {
                userId = userModel.getId();
                mHeaderIcon.setImageUrl(userModel.getAvatar(), R.drawable.icon_no_header);
                mTvName.setText(userModel.getNickname());
                Drawable drawable;
                // Only the string "1" picks the boy icon; any other value, including null, gets
                // the girl icon.
                if (TextUtils.equals(userModel.getSex(), "1")) {
                    drawable = getResources().getDrawable(R.drawable.icon_sex_boy);
                } else {
                    drawable = getResources().getDrawable(R.drawable.icon_sex_girl);
                }
                // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
                // without this call the icon would not show. The minimum width and height are used
                // as its size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvName.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    private int attentionCount;
    /**
     * Draws the count text and the button for the given state and stores that state for the next
     * click. The shown count is clamped at zero: an attentionCount of -1 displays as 0, while the
     * field keeps -1.
     */
    private void updataAttentionState(int attentionState) {
        mTvCount.setText(getContext().getString(R.string.tips_user_attention, attentionCount < 0 ? 0 : attentionCount));
        this.attentionState=attentionState;
        if (isMine) {
            mLlAttention.setVisibility(View.GONE);
        } else {
            mLlAttention.setVisibility(View.VISIBLE);
            if (attentionState == 1) {
                mIvAttention.setVisibility(View.GONE);
                mTvAttention.setText(getContext().getString(R.string.btn_cancel_attention));
                mLlAttention.setBackground(getResources().getDrawable(R.drawable.btn_cancel));
            } else {
                mIvAttention.setVisibility(View.VISIBLE);
                mTvAttention.setText(getContext().getString(R.string.btn_attention));
                mLlAttention.setBackground(getResources().getDrawable(R.drawable.btn_commit));
            }
        }
    }

    private int attentionState;
    @Override
    public void onClick(View view) {
        // An avatar tap opens the edit screen only on the viewer's own profile and only with a
        // bound model. A follow-button tap sends an unfollow when attentionState is 1 and a follow
        // otherwise.
        switch (view.getId()) {
            case R.id.giv_header_icon:
                if (isMine && userModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_model", userModel);
                    AppUtil.launchActivityZoom(getContext(), EditUserInfoActivity.class, bundle);
                }
                break;
            case R.id.ll_attention:
                if (!mIsAttention && !TextUtils.isEmpty(userId)) {
                    // The flag is set before the request is sent, so a second tap made before the
                    // response arrives is ignored.
                    mIsAttention = true;
                    if (attentionState == 1) {
                        cancelAttention(userId, 1);
                    } else {
                        attention(userId, 1);
                    }
                }
                break;
        }
    }

    /**
     * 关注
     */
    private void attention(String toId, int type) {
        RequestParams params = new RequestParams();
        params.put("to_uid", toId);
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/Focus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object content) {
                DataModel dataModel = (DataModel) content;
                // An error value of 1 is treated as success. Any other value shows the server's
                // message and leaves the count and the button unchanged.
                if (dataModel.getError() == 1) {
                    ZeusToast.show(getContext().getString(R.string.toast_attion_success));
                    // Example: with 5 followers, a successful follow makes the count 6, and
                    // updataAttentionState(1) shows 6 and switches the button to its cancel look.
                    attentionCount++;
                    updataAttentionState( 1);
                } else {
                    ZeusToast.show(dataModel.getMsg());
                }
            }

            @Override
            public void onFailture(Object content) {
                super.onFailture(content);
                ZeusToast.show(getContext().getString(R.string.toast_attion_fail));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is cleared here, not in onSuccess or onFailture, and this is what lets
                // the button be tapped again after a request ends. If onFinish is never called,
                // taps stay blocked.
                mIsAttention = false;
            }
        });
    }

    /**
     * Works like attention but posts to /product/CancelFocus. On success the count drops by one
     * and the button returns to its follow look with state 0, so 6 followers become 5.
     */
    private void cancelAttention(String toId, int type) {
        RequestParams params = new RequestParams();
        params.put("to_uid", toId);
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/CancelFocus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object content) {
                DataModel dataModel = (DataModel) content;
                if (dataModel.getError() == 1) {
                    ZeusToast.show(getContext().getString(R.string.toast_cancel_attion_success));
                    attentionCount--;
                    updataAttentionState(0);
                } else {
                    ZeusToast.show(dataModel.getMsg());
                }
            }

            @Override
            public void onFailture(Object content) {
                super.onFailture(content);
                ZeusToast.show(getContext().getString(R.string.toast_cancel_attion_fail));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mIsAttention = false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach is paired with unregistering on detach, so a detached header
        // receives no events. Registering twice without a detach in between makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(UserInfoChangedEvent event) {
        if (event!=null){
            UserModel userModel=event.getUserModel();
            if (this.userModel!=null&&userModel!=null){
                // Only an event for the same user id as the bound model is applied. Its fields are
                // copied into the held model, so a later avatar tap passes the updated data to the
                // edit screen.
                if (TextUtils.equals(this.userModel.getId(),userModel.getId())){
                    this.userModel.setNickname(userModel.getNickname());
                    this.userModel.setAvatar(userModel.getAvatar());
                    this.userModel.setAge(userModel.getAge());
                    this.userModel.setSex(userModel.getSex());
                    bindUserInfo(this.userModel);
                }
            }
        }
    }

}

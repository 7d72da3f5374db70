/*
 * A title bar with a back button, a title and a bottom line, plus optional right-hand controls
 * inflated from ViewStubs on first request. These are a QR-code and settings pair for the user's
 * own page, an image or text button with a caller's listener, or a follow button. Most public
 * methods return this so calls can be chained. bindToRecyclerView fades the background colour in
 * as a list scrolls. The follow button keeps a state, sends changes to the server through
 * HttpClient, and on each redraw notifies an optional AttentionListener and posts an
 * AttentionEvent on the default EventBus.
 */
package com.evvemex.visualglow.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.QRCodeActivity;
import com.evvemex.visualglow.activity.SettingActivity;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.events.AttentionEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.presenter.AttentionListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class TitleBarWidget extends BaseWidget {

    @Bind(R.id.ib_titlebar_back)
    protected ImageButton mIbBack;
    @Bind(R.id.tv_titlebar_title)
    protected TextView mTvTitle;
    @Bind(R.id.title_bar_line)
    protected View mLine;
    //自己信息
    private ImageButton mIbBarcode;
    private ImageButton mIbSetting;
    //更多
    private Button mBtnRightButton;
    private ImageButton mIbRightButton;
    private AlphaLinearLayout mBtnAttention;
    private ImageView mIvState;
    private TextView mTvState;
    //关注相关
    //关注状态
    private int attentionSate;
    private String attentionId;
    private int attentionType;
    private AttentionListener attentionListener;
    /**
     * Busy flag: true from the tap that starts a follow or unfollow request until that request's
     * onFinish, so a tap in between only shows a wait message.
     */
    private boolean isAttention = false;
    //用户信息
    private UserBean userBean;

    //渐变处理
    private int barState = 1;
    /**
     * Vertical scroll distance summed from onScrolled deltas since the last bindToRecyclerView.
     */
    private int offset = 0;
    private int bgHigeht = 0;
    private int barHigeht = 0;
    private int colorInt;

    public TitleBarWidget(@NonNull Context context) {
        super(context);
    }

    public TitleBarWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        mIbBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_titlebar;
    }

    /**
     * heigh is the pixel height of the region the bar fades over. colorRes is a colour resource
     * resolved once here, and the bar itself is taken as 48dp. Each call adds another scroll
     * listener to the given list.
     */
    public void bindToRecyclerView(RecyclerView recyclerView, int heigh, int colorRes) {
        offset = 0;
        bgHigeht = heigh;
        barHigeht = ViewUtils.dp2px(48f);
        colorInt = getResources().getColor(colorRes);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offset = offset + dy;
                // This is checked first, so the fade branch only runs for barHigeht < offset <
                // bgHigeht - barHigeht. With heigh 600 and a 144 px bar, offset 100 stays
                // transparent, offset 300 gives alpha 300/600 = 0.5, and from 456 the bar is
                // opaque. The fade therefore peaks just under 0.76 before jumping to 1. If heigh
                // is at most twice the bar height, the fade branch is never reached.
                if (offset >= bgHigeht - barHigeht) {
                    if (barState != 3) {
                        setBackgroundColor(ViewUtils.setColorAlpha(colorInt, 1f));
                        barState = 3;
                    }
                } else if (offset < bgHigeht && offset > barHigeht) {
                    float alpha = offset * 1f / bgHigeht;
                    setBackgroundColor(ViewUtils.setColorAlpha(colorInt, alpha));
                    // State 2 repaints on every scroll event because the alpha changes with each
                    // offset.
                    barState = 2;
                } else {
                    if (barState != 1) {
                        setBackgroundColor(ViewUtils.setColorAlpha(colorInt, 0f));
                        barState = 1;
                    }
                }
            }
        });
    }

    @Override
    public void onEffectiveClick(View v) {
        // Only the back, QR-code, settings and follow buttons register this widget as their
        // listener; the right image and text buttons use the listeners passed to their show
        // methods.
        switch (v.getId()) {
            case R.id.ib_titlebar_back:
                // The context is cast to Activity, so the widget must be created with an Activity
                // context.
                AppUtil.finishActivity((Activity) getContext());
                break;
            case R.id.ib_barcode: {
                //二维码
                if (UserManager.isLogin()) {
                    if (userBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", userBean);
                        AppUtil.launchActivity(getContext(), QRCodeActivity.class, bundle);
                    }
                } else {
                    toast("请先登录！");
                }
                break;
            }
            case R.id.ib_setting: {
                //设置
                AppUtil.launchActivity(getContext(), SettingActivity.class);
                break;
            }
            // A follow tap needs a login (a false checkLogin ends here), a non-empty attentionId
            // from showRightAttentionBtn and no request in flight. It then unfollows when
            // attentionSate is 1 and follows otherwise.
            case R.id.all_attention: {
                if (!AppUtil.checkLogin(getContext())) {
                    return;
                }
                if (!TextUtils.isEmpty(attentionId)) {
                    //关注操作
                    if (!isAttention) {
                        isAttention = true;
                        if (attentionSate == 1) {
                            //已关注
                            cancelAttention(attentionId, attentionType);
                        } else {
                            //没有关注
                            attention(attentionId, attentionType);
                        }
                    } else {
                        toast("操作中请稍后再试！");
                    }
                }
                break;
            }
        }
    }

    //显示自己信息
    public TitleBarWidget showMine() {
        // A ViewStub inflates only once and is then replaced in the hierarchy, so the cached
        // button serves as the already-inflated flag and repeat calls skip the stub lookup.
        if (mIbBarcode == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_title_bar_right_mine);
            View rightView = viewStub.inflate();
            mIbBarcode = (ImageButton) rightView.findViewById(R.id.ib_barcode);
            mIbSetting = (ImageButton) rightView.findViewById(R.id.ib_setting);
            mIbBarcode.setOnClickListener(this);
            mIbSetting.setOnClickListener(this);
        }
        return this;
    }

    public TitleBarWidget setMineInfo(UserBean userBean) {
        this.userBean = userBean;
        return this;
    }

    public TitleBarWidget setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public TitleBarWidget hideBottomLine() {
        mLine.setVisibility(GONE);
        return this;
    }

    /**
     * display lightmodel (back/text color is white)
     */
    public TitleBarWidget showLightModel() {
        mIbBack.setImageResource(R.drawable.icon_arrow_back_navi_white);
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        return this;
    }

    /**
     * display rigth image btn
     *
     * @param res      image src resId
     * @param listener click listener
     */
    public TitleBarWidget showRightImageBtn(@DrawableRes int res, OnClickListener listener) {
        // Same inflate-once guard as showMine; a later call reuses the button and only replaces
        // its image and listener.
        if (mIbRightButton == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_title_bar_right_image_btn);
            View rightView = viewStub.inflate();
            mIbRightButton = (ImageButton) rightView.findViewById(R.id.stub_right_image_button);
        }
        mIbRightButton.setImageResource(res);
        mIbRightButton.setOnClickListener(listener);
        return this;
    }

    public TitleBarWidget showRightTextBtn(@StringRes int res, OnClickListener listener) {
        if (mBtnRightButton == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_title_bar_right_text_btn);
            View rightView = viewStub.inflate();
            mBtnRightButton = (Button) rightView.findViewById(R.id.stub_right_button);
        }
        mBtnRightButton.setText(res);
        mBtnRightButton.setOnClickListener(listener);
        return this;
    }

    //关注
    public TitleBarWidget showRightAttentionBtn(String toUserId, int area, int state) {
        this.attentionId = toUserId;
        this.attentionType = area;
        this.attentionSate = state;
        if (mBtnAttention == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_title_bar_right_attention);
            View rightView = viewStub.inflate();
            mBtnAttention = (AlphaLinearLayout) rightView.findViewById(R.id.all_attention);
            mIvState = (ImageView) mBtnAttention.findViewById(R.id.iv_state);
            mTvState = (TextView) mBtnAttention.findViewById(R.id.tv_state);
        }
        updateAttentionState();
        mBtnAttention.setOnClickListener(this);
        return this;
    }

    /**
     * Redraws icon and label from attentionSate and reports the same state outward, through the
     * listener's onAttention or onCancelAttention and an AttentionEvent carrying attentionId with
     * true or false. It runs on the initial show and after each successful request.
     */
    private void updateAttentionState() {
        if (attentionSate == 1) {
            mIvState.setImageResource(R.drawable.icon_follow_selected);
            mTvState.setText("已关注");
            if (attentionListener != null) {
                attentionListener.onAttention();
            }
            EventBus.getDefault().post(new AttentionEvent(attentionId, true));
        } else {
            mIvState.setImageResource(R.drawable.icon_follow_rest);
            mTvState.setText("关注");
            if (attentionListener != null) {
                attentionListener.onCancelAttention();
            }
            EventBus.getDefault().post(new AttentionEvent(attentionId, false));
        }
    }

    private void attention(String toUid, int type) {
        RequestParams params = new RequestParams();
        params.put("to_uid", toUid);
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/Focus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                // An error value of 1 counts as success: the state flips to followed and is
                // redrawn and broadcast. Any other value leaves the state unchanged and shows the
                // server's message.
                if (model.getError() == 1) {
                    attentionSate = 1;
                    updateAttentionState();
                    ZeusToast.show(getContext().getString(R.string.toast_attion_success));
                } else {
                    ZeusToast.show(model.getMsg());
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
                // Clearing the busy flag here lets the next tap start a new request.
                isAttention = false;
            }
        });
    }

    /**
     * Mirrors attention against /product/CancelFocus; a reply with error 1 sets the state to 0,
     * not followed.
     */
    private void cancelAttention(String toUid, int type) {
        RequestParams params = new RequestParams();
        params.put("to_uid", toUid);
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/CancelFocus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                if (model.getError() == 1) {
                    attentionSate = 0;
                    updateAttentionState();
                    ZeusToast.show(getContext().getString(R.string.toast_cancel_attion_success));
                } else {
                    ZeusToast.show(model.getMsg());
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
                isAttention = false;
            }
        });
    }

    /**
     * Replaces any earlier listener; only the listener set when a state is redrawn gets called.
     */
    public TitleBarWidget setAttentionListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
        return this;
    }
}

/*
 * Shows and edits the like state, like count and comment count of one item given by setData. A
 * like tap posts a praise request, and a success reply is broadcast as a PraiseEvent on EventBus.
 * Every attached layout for the same id, this one included, handles that event by marking itself
 * liked and adding one to its count. CommentEvent adds one to the comment count in the same way.
 * setData must run before any click or event, because every handler reads data.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.CommentWorkActivtiy;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.event.CommentEvent;
import com.evvemex.visualglow.event.PraiseEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.presenter.IPriseData;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.evvemex.visualglow.widget.LikeButton.OnLikeListener;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.utils.ConvertUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 喜欢、评价
 */
public class PriseLargeLayout extends BaseWidget implements OnLikeListener {

    @Bind(R.id.lb_praise)
    protected LikeButton mLbPrise;

    @Bind(R.id.btn_comment)
    protected Button mBtnComment;

    @Bind(R.id.tv_prise_count)
    protected TextView mTvPriseCount;

    /**
     * Set only by setData. It is read by the click, like and event handlers, and the event
     * handlers also write back to it.
     */
    private IPriseData data;
    /**
     * Sent unchanged as the "type" parameter of the praise request.
     */
    private int type;

    public PriseLargeLayout(@NonNull Context context) {
        super(context);
    }

    public PriseLargeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PriseLargeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // This widget handles both controls itself: likes through the OnLikeListener callbacks
        // below, and comment taps through onEffectiveClick.
        mLbPrise.setOnLikeListener(this);
        mBtnComment.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // Makes the whole layout clickable, so it consumes touches that land outside its buttons.
        setClickable(true);
        return R.layout.widget_prise_large_layout;
    }

    public void setData(IPriseData data, int type) {
        this.data = data;
        this.type = type;
        // Only the value 1 counts as liked. Any other value shows the button unliked.
        if (data.getIs_praise() == 1) {
            mLbPrise.setLiked(true);
        } else {
            mLbPrise.setLiked(false);
        }
        // Both counts go through ConvertUtil.getNumber before display.
        mTvPriseCount.setText(ConvertUtil.getNumber(data.getPraise_cnt()));
        mBtnComment.setText(ConvertUtil.getNumber(data.getComments_total()));
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment:
                if (UserManager.isLogin()) {
                    // Logged-in users open the comment screen with the item id as the "id" extra.
                    // Guests get a prompt and the login screen instead.
                    AppUtil.launchActivity(getContext(), CommentWorkActivtiy.class, "id", data.getId());
                } else {
                    toast("请先登录！");
                    AppUtil.launchActivity(getContext(), LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void liked(LikeButton likeButton) {
        //点赞
        praise();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        //取消点赞
        ZeusToast.show(R.string.toast_pirase);
        // Unliking is not offered. After the toast, the button is forced back to liked, so here
        // the state only moves from unliked to liked.
        likeButton.setLiked(true);
    }

    @Override
    public boolean onPreLiked(View view) {
        // Logged-in users get false with no side effect. Guests get a prompt, the login screen
        // opens, and the method returns true.
        if (UserManager.isLogin()) {
            return false;
        } else {
            toast("请先登录！");
            AppUtil.launchActivity(getContext(), LoginActivity.class);
            return true;
        }
    }

    /**
     * The counter is not touched here. On success, the posted PraiseEvent comes back to
     * onMainThreadEvent, which updates this and every other attached layout showing the same id.
     * On failure, the button is set back to unliked and the server message is shown.
     */
    private void praise() {
        RequestParams params = new RequestParams();
        params.put("id", data.getId());
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/Praise", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                // An error value of 1 is treated as success. Any other value reverts the button
                // and toasts getMsg().
                if (model.getError() == 1) {
                    EventBus.getDefault().post(new PraiseEvent(data.getId()));
                } else {
                    mLbPrise.setLiked(false);
                    toast(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so a detached layout receives no events and the bus
        // keeps no reference to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(CommentEvent event) {
        // Ids are matched with TextUtils.equals, which treats two nulls as equal. The count rises
        // by one locally without a reload, e.g. 9 comments becomes 10 for each matching
        // CommentEvent.
        if (TextUtils.equals(event.getId(), data.getId())) {
            data.setComments_total(data.getComments_total() + 1);
            mBtnComment.setText(ConvertUtil.getNumber(data.getComments_total()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(PraiseEvent event) {
        // The update is written into data too, so a later setData with the same object shows liked
        // with the raised count, e.g. 41 becomes 42.
        if (TextUtils.equals(event.getId(), data.getId())) {
            mLbPrise.setLiked(true);
            data.setIs_praise(1);
            data.setPraise_cnt(data.getPraise_cnt() + 1);
            mTvPriseCount.setText(ConvertUtil.getNumber(data.getPraise_cnt()));
        }
    }
}

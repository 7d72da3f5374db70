/*
 * Shows and acts on a bar of like, browse and comment counts for one item. setData fills the
 * counts and the like state from an Interaction and stores its id and type, and clicks then lead
 * to the login, comment or delete flow, while a like sends a praise request. The requests don't
 * refresh the counts themselves; EventBus events do, and the view receives them only between
 * onAttachedToWindow and onDetachedFromWindow. Each event handler compares the event id with the
 * stored id and adds one to the cached Interaction and its text. The type value picks the branch:
 * 1 for dynamic comments and deletion, 2 for work comments.
 */
package com.evvemex.visualglow.widget;

import android.app.Activity;
import android.content.Context;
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
import com.evvemex.visualglow.activity.CommentDynamicActivtiy;
import com.evvemex.visualglow.activity.CommentWorkActivtiy;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.dialog.OnDialogConfirmListener;
import com.evvemex.visualglow.event.BrowseEvent;
import com.evvemex.visualglow.event.CommentEvent;
import com.evvemex.visualglow.event.DeleteDynamicEvent;
import com.evvemex.visualglow.event.PraiseEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.presenter.Interaction;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.evvemex.visualglow.widget.LikeButton.OnLikeListener;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionLayout extends FrameLayout
        implements View.OnClickListener, OnLikeListener {
    @Bind(R.id.tv_praise)
    protected TextView mTvPraise;
    @Bind(R.id.tv_see)
    protected TextView mTvSee;
    @Bind(R.id.tv_comment)
    protected TextView mTvComment;
    @Bind(R.id.tv_delete)
    protected TextView mTvDelete;
    @Bind(R.id.iv_browse)
    protected ImageView mIvBrowse;
    @Bind(R.id.ll_comment)
    protected LinearLayout mLlComment;
    @Bind(R.id.iv_comment)
    protected ImageView mIvComment;
    @Bind(R.id.lb_praise)
    protected LikeButton mLbPraise;
    /**
     * Set only by setData. id copies interaction.getId() and is what the requests and the event
     * matching use, while type selects dynamic (1) or work (2) handling.
     */
    private Interaction interaction;
    private String id;
    private int type;
    /**
     * Gates opening a comment screen and stays false until setData passes true.
     */
    private boolean mIsCanComment = false;

    public InteractionLayout(@NonNull Context context) {
        this(context, null);
    }

    public InteractionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractionLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_interaction_layout, this);
        ButterKnife.bind(this, view);
        mLlComment.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        // Starts with the normal icon set and hidden, so nothing shows until setData receives a
        // non-null Interaction.
        setNormalType(true);
        setVisibility(GONE);
        // Sends like button callbacks to onPreLiked, liked and unLiked below.
        mLbPraise.setOnLikeListener(this);
    }

    private boolean isNormalType = true;

    /**
     * Swaps the unliked heart, eye and comment icons: true picks the normal drawables, false the
     * detail ones. Returns this so it can be chained with setData.
     */
    public InteractionLayout setNormalType(boolean isNormalType) {
        this.isNormalType = isNormalType;
        if (isNormalType) {
            mLbPraise.setUnlikeDrawableRes(R.drawable.icon_normal_aixin);
            mIvBrowse.setImageResource(R.drawable.icon_normal_yanjing);
            mIvComment.setImageResource(R.drawable.icon_normal_pinglun);

        } else {
            mIvBrowse.setImageResource(R.drawable.icon_detail_yanjing);
            mIvComment.setImageResource(R.drawable.icon_detail_pinglun);
            mLbPraise.setUnlikeDrawableRes(R.drawable.icon_detail_aixin);

        }
        return this;
    }

    /**
     * A null Interaction hides the whole bar. Otherwise the bar shows, the like button shows liked
     * only when is_praise is 1 (0 or 2 show unliked), the three counts are written as numbers, and
     * isShowDelete toggles the delete text. Returns this for chaining.
     */
    public InteractionLayout setData(Interaction interaction
            , int type, boolean isCanComment, boolean isShowDelete) {
        this.interaction = interaction;
        this.type = type;
        mIsCanComment = isCanComment;
        if (interaction == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            id = interaction.getId();
            setVisibility(VISIBLE);
            if (interaction.getIs_praise() == 1) {
                mLbPraise.setLiked(true);
            } else {
                mLbPraise.setLiked(false);
            }
            // Appending "" turns the count into its decimal text, e.g. 12 becomes "12".
            mTvPraise.setText(interaction.getPraise_cnt() + "");
            mTvSee.setText(interaction.getBrowse_cnt() + "");
            mTvComment.setText(interaction.getComment_cnt() + "");
            if (isShowDelete) {
                mTvDelete.setVisibility(VISIBLE);
            } else {
                mTvDelete.setVisibility(GONE);
            }
        }

        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // delete acts only when type is 1; for any other type this tap does nothing.
            case R.id.tv_delete:
                delete();
                break;

            // A logged-out user is sent to the login screen. Otherwise the comment screen for type
            // 1 or 2 opens with the item id as the "id" extra. Nothing happens when commenting is
            // disabled, no Interaction is bound, or the type is neither 1 nor 2.
            case R.id.ll_comment:
                if (!UserManager.isLogin(getContext())) {
                    AppUtil.launchActivity(getContext(), LoginActivity.class);
                } else {
                    if (mIsCanComment && interaction != null) {
                        if (type == 1) {
                            AppUtil.launchActivity(getContext(), CommentDynamicActivtiy.class, "id", interaction.getId());
                        } else if (type == 2) {
                            AppUtil.launchActivity(getContext(), CommentWorkActivtiy.class, "id", interaction.getId());
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void liked(LikeButton likeButton) {
        praise();
    }

    /**
     * A like can't be taken back here: the user gets a toast and the button is set back to liked.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        ZeusToast.show(R.string.toast_pirase);
        likeButton.setLiked(true);
    }

    // Returning true stops the like when the user is not logged in
    @Override
    public boolean onPreLiked(View view) {
        if (!UserManager.isLogin(getContext())) {
            AppUtil.launchActivity(getContext(), LoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * Asks for confirmation, then posts the id to /product/delActive. An error value of 1 is the
     * success case: it shows a toast, broadcasts DeleteDynamicEvent with the id and finishes the
     * host, so getContext() must be an Activity for the cast to work.
     */
    private void delete() {
        if (type == 1) {
            MessageHelper.showConfirm(getContext()
                    , R.string.dialog_delete_dynamic, new OnDialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            RequestParams params = new RequestParams();
                            params.put("id", id);
                            HttpClient.getCurrent().postData(getContext(), "/product/delActive", params, false, new HttpListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    DataModel model = (DataModel) result;
                                    if (model.getError() == 1) {
                                        ZeusToast.show("删除动态成功！");
                                        EventBus.getDefault().post(new DeleteDynamicEvent(id));
                                        AppUtil.finishActivity((Activity) getContext());
                                    } else {
                                        ZeusToast.show(model.getMsg());
                                    }
                                }
                            });
                        }
                    });

        }
    }

    /**
     * Sends the stored id and type as form fields to /product/Praise. On success (error == 1) the
     * view is left alone and PraiseEvent is posted; the subscriber below then marks the item liked
     * and adds one to its count, in this layout and in any other attached layout with the same id.
     * On failure the button goes back to unliked and the server message is shown.
     */
    private void praise() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", type + "");
        HttpClient.getCurrent().postData(getContext(), "/product/Praise", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel model = (DataModel) result;
                if (model.getError() == 1) {
                    EventBus.getDefault().post(new PraiseEvent(id));
                } else {
                    mLbPraise.setLiked(false);
                    ZeusToast.show(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events fired while the view is off the window are missed. Unregistering on detach stops
        // the bus from keeping a reference to the removed view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matched by id alone; each event adds one comment, e.g. a count of 4 becomes 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(CommentEvent event) {
        if (interaction != null && TextUtils.equals(event.getId(), id)) {
            interaction.setComment_cnt(interaction.getComment_cnt() + 1);
            mTvComment.setText(interaction.getComment_cnt() + "");

        }
    }

    /**
     * Browse events must match type as well as id, so a dynamic and a work that share an id are
     * counted apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(BrowseEvent event) {
        if (interaction != null && type == event.getType() && TextUtils.equals(event.getId(), id)) {
            interaction.setBrowse_cnt(interaction.getBrowse_cnt() + 1);
            mTvSee.setText(interaction.getBrowse_cnt() + "");

        }
    }

    /**
     * Updates the cached Interaction along with the views, so binding the same object again keeps
     * the liked state and the new count, e.g. a praise_cnt of 7 shows 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(PraiseEvent event) {
        if (interaction != null && TextUtils.equals(event.getId(), id)) {
            mLbPraise.setLiked(true);
            interaction.setIs_praise(1);
            interaction.setPraise_cnt(interaction.getPraise_cnt() + 1);
            mTvPraise.setText(interaction.getPraise_cnt() + "");

        }
    }
}

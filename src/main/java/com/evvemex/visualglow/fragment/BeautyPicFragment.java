/*
 * Shows a photo with a beauty filter applied, lets the user change the filter's strength, then
 * hands the edited image to GlowActivity. After the layout loads, a delayed handler message
 * switches to the "SkinPowder" filter and seeds the slider. Drags on the CameraTouchView show the
 * strength panel and move the SignalSliderView, whose callback sends index × 0.2 to the filter
 * bar; lifting the finger hides the panel again. Filter switches and the final edit run on new
 * threads. The result bitmap travels through the shared Configurator, while the launch arguments
 * carry the origin flags read from this fragment's own arguments.
 */
package com.evvemex.visualglow.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.GlowActivity;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.event.FinishEvent;
import com.evvemex.visualglow.presenter.ICameraTouchListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GuideUtils;
import com.evvemex.visualglow.utils.MyAnimationDrawable;
import com.evvemex.visualglow.widget.CameraTouchView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.SignalSliderView;
import com.zeus.core.logger.ZeusLogger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.seles.tusdk.FilterImageViewInterface;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.widget.button.TuSdkImageButton;
import org.lasque.tusdk.impl.components.filter.TuEditFilterBarView;
import org.lasque.tusdk.impl.components.filter.TuFilterOnlineFragment;
import org.lasque.tusdk.modules.components.ComponentErrorType;
import org.lasque.tusdk.modules.components.filter.TuEditFilterFragmentBase;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterBaseView;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;

public class BeautyPicFragment extends TuEditFilterFragmentBase implements TuEditFilterBarView.TuEditFilterBarDelegate
        , View.OnClickListener, ICameraTouchListener {

    /**
     * Used by onCreateView as the fallback root layout when none has been set.
     */
    public static int getLayoutId() {
        return R.layout.fragment_beauty_pic;
    }

    //当前Activity
    private Activity mActivity;

    @Bind(R.id.iv_shine)
    protected ImageView mIvShine;

    @Bind(R.id.ib_go_back)
    protected ImageButton mBtnBack;

    @Bind(R.id.ib_ok_go)
    protected ImageButton mIbOkGo;

    @Bind(R.id.ll_beauty)
    protected LinearLayout mLlBeauty;

    @Bind(R.id.tv_beauty)
    protected TextView mTvBeauty;

    @Bind(R.id.ssv_beauty)
    protected SignalSliderView mBeauty;

    @Bind(R.id.fl_touch)
    protected CameraTouchView mFrlTouch;

    @Bind(R.id.rl_guilde)
    protected RelativeLayout mRlGuilde;

    @Bind(R.id.iv_guide_left)
    protected ImageView mIvGuideLeft;

    @Bind(R.id.iv_guide_right)
    protected ImageView mIvGuideRight;

    @Bind(R.id.iv_guide_hand)
    protected ImageView mIvGuideHand;

    /**
     * 可选滤镜
     */
    private List<String> mFilterGroup;
    /**
     * 滤镜参数配置开关
     */
    private boolean mEnableFilterConfig = true;
    /**
     * 是否仅返回滤镜效果数据
     */
    private boolean mOnlyReturnFilter;
    /**
     * 滤镜分组列表单元布局ID
     */
    private int mGroupTableCellLayoutId;
    /**
     * 滤镜列表单元格宽度
     */
    private int mGroupFilterCellWidth;

    /**
     * Like the other bar settings, this reaches the filter bar only through configGroupFilterView.
     * That runs on the first successful getFilterbar call in loadView, so changes made later are
     * not copied into the bar.
     */
    private int mFilterBarHeight;

    private int mFilterTableCellLayoutId;


    private boolean mDisplayFiltersSubtitles;
    private boolean mEnableFiltersHistory;
    /**
     * 启用在线滤镜
     */
    private boolean mEnableOnlineFilter;
    /**
     * 启用系统滤镜
     */
    private boolean mEnableNormalFilter = true;
    /**
     * 在线滤镜片段类型
     */
    private Class<?> mOnlineFragmentClazz;
    /**
     * 是否渲染滤镜效果缩略图
     */
    private boolean mRenderFilterThumb;

    /**
     * 图片容器视图
     */
    private RelativeLayout mImageWrapView;

    /**
     * 接收参数
     */
    private int mBeautyIndex = 2;

    /**
     * The origin flags and profile strings are read from the arguments in loadView and copied
     * unchanged into the arguments for GlowActivity.
     */
    private boolean mIsFormCamera = true; //默认来自拍照的界面

    private boolean isFromActivity = false; //默认不是来自活动的界面

    /**
     * Defaults to true, but loadView reads it without a default value. A bundle that lacks the key
     * therefore sets it to false.
     */
    private boolean is_from_main = true;

    private String real_pic; //真实头像

    private String real_name;   //真实名字

    /**
     * 获取布局视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only sets the layout when none is configured, so a layout id set by the caller before
        // the view is created is kept.
        if (getRootViewLayoutId() == 0) setRootViewLayoutId(getLayoutId());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 加载组件视图
     *
     * @param view 组件视图
     */
    @Override
    protected void loadView(ViewGroup view) {
        // super.loadView runs first so the root view exists before the arguments are applied and
        // the views are bound.
        super.loadView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // beauty_index defaults to 2 and becomes the slider's starting index once the delayed
            // message runs.
            mBeautyIndex = bundle.getInt("beauty_index", 2);
            mIsFormCamera = bundle.getBoolean("form_camera", true);
            is_from_main = bundle.getBoolean("is_from_main");
            real_pic = bundle.getString("real_pic");
            real_name = bundle.getString("real_name");
            isFromActivity = bundle.getBoolean("isFromActivity", false);
            ZeusLogger.log("mIsFormCamera=" + mIsFormCamera + "  is_from_main=" + is_from_main + "  real_pic="
                    + real_pic + "  real_name=" + real_name + " isFromActivity=" + isFromActivity);
        }
        // Binding happens here, after inflation; every use of the @Bind fields below depends on
        // it.
        ButterKnife.bind(this, view);
        // These three getters are called for their side effects. Each looks up its view once and
        // wires its listener. getFilterbar also applies the bar settings and fills mFilterbar,
        // which the slider callback uses directly.
        getCancelButton();
        getCompleteButton();
        getFilterbar();
        ((FilterImageViewInterface) getImageView()).
                setImageBackgroundColor(TuSdkContext.getColor("lsq_background_editor"));
        mBtnBack.setOnClickListener(this);
        mIbOkGo.setOnClickListener(this);
        mFrlTouch.setCameraTouchListener(this);
        mRlGuilde.setOnClickListener(this);
        // Maps a slider index to a filter strength. Index 0 gives 0 and the off label; any other
        // index gives index × 0.2, e.g. 3 → 3*20/100f = 0.6 and 5 → 1.0. The multiplication is
        // done in int before dividing by a float, so 20/100 is never truncated to 0.
        mBeauty.setOnSlideListener(new SignalSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                ZeusLogger.log("onSlide=" + index);
                float value;
                if (index == 0) {
                    value = 0;
                    mTvBeauty.setText("美颜已关闭");
                } else {
                    mTvBeauty.setText("美颜强度");
                    value = index * 20 / 100f;
                }
                // Pushes the strength into the filter bar's parameter config, passing a null
                // config view and parameter position 0.
                mFilterbar.onParameterConfigDataChanged(null, 0, value);
            }
        });
        // Waits 750 ms before the first filter switch and slider setup. onDestroy removes the
        // pending message, so it never runs on a destroyed fragment.
        handler.sendEmptyMessageDelayed(0, 750);

        // The shine animation runs alongside the delayed setup; when it ends, the guide overlay is
        // shown.
        loadShineView();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. It ignores msg.what, so any
     * message sent to it triggers the same filter switch and slider reset.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handleSwitchFilter only starts a background thread, so the filter may still be
            // loading when the slider index is set on the next line.
            handleSwitchFilter("SkinPowder");
            mBeauty.setInitialIndex(mBeautyIndex);
        }
    };

    /**
     * 使用滤镜修饰图片
     *
     * @param code 滤镜代码
     * @return 是否应用成功
     */
    @Override
    protected boolean handleSwitchFilter(final String code) {
        // Returns false without doing any work when there is no code or no image view. It also
        // returns false when the current filter already has this code, so reselecting the active
        // filter does nothing.
        if (code == null || getImageView() == null) return false;
        if (getFilterWrap() != null && getFilterWrap().equalsCode(code)) return false;
        // 将滤镜处理逻辑异步处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                asyncProcessingFilter(code);
            }
        }).start();
        return true;
    }

    /**
     * 获取当前父级Activity
     *
     * @param activity
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) activity;
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed message before teardown, so the filter switch cannot fire
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        //销毁时清空图片
        this.setImage(null);
    }

    /**
     * Plays the shine frames from the XML drawable on mIvShine. The completion runnable hides the
     * view and shows the guide. It checks mIvShine for null first, because the view binder's
     * unbind sets that field to null.
     */
    private void loadShineView() {
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.shine, mIvShine, null, new Runnable() {
            @Override
            public void run() {
                if (mIvShine != null) {
                    mIvShine.setVisibility(View.GONE);
                    GuideUtils.showGuideInBeautyPic(mActivity, mRlGuilde, mIvGuideHand);
                }
            }
        });
    }

    /**
     * 视图加载完成
     *
     * @param view 组件视图
     */
    @Override
    protected void viewDidLoad(ViewGroup view) {
        // Without an input image, this reports the error and returns before super.viewDidLoad, so
        // the filter bar gets no thumbnail and no filter list.
        if (this.getImage() == null) {
            notifyError(null, ComponentErrorType.TypeInputImageEmpty);
            TLog.e("Can not find input image.");
            return;
        }
        super.viewDidLoad(view);
        if (this.getFilterbar() != null) {
            // Gives the bar the input image for its thumbnails. It then loads filters with the
            // current filter's option when one is set, and with null otherwise.
            this.getFilterbar().setThumbImage(this.getImage());
            this.getFilterbar().setDefaultShowState(true);
            if (getFilterWrap() != null) {
                this.getFilterbar().loadFilters(getFilterWrap().getOption());
            } else {
                this.getFilterbar().loadFilters(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_go_back:
                // Back finishes the host activity, but only if the fragment has been attached.
                if (mActivity != null)
                    AppUtil.finishActivity(mActivity);
                break;
            case R.id.ib_ok_go:
                // The ok button starts the asynchronous edit in complete.
                complete();
                break;
            case R.id.rl_guilde:
                // Tapping the guide overlay dismisses it.
                mRlGuilde.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the CameraTouchView during a drag. Shows the strength panel if it is hidden, then
     * moves the slider to the given index in the given direction.
     */
    @Override
    public void onOffsetChanged(int index, boolean direction) {
        shopBeautyTool();
        mBeauty.updateIndex(index, direction);
    }

    @Override
    public void onStopTouch() {
        // Only animates when the panel is visible. The out animation sets the panel INVISIBLE at
        // its end, so it keeps its layout space and a later shopBeautyTool can show it again.
        if (mLlBeauty.getVisibility() == View.VISIBLE) {
            Animation inAnim = AnimationUtils.loadAnimation(mActivity, R.anim.popup_out);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLlBeauty.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLlBeauty.startAnimation(inAnim);
        }
    }

    /**
     * Makes the panel visible and plays popup_in only when it is not already visible, so repeated
     * drag events do not restart the animation.
     */
    private void shopBeautyTool() {
        if (mLlBeauty.getVisibility() != View.VISIBLE) {
            mLlBeauty.setVisibility(View.VISIBLE);
            // 定义弹出动画
            Animation inAnim = AnimationUtils.loadAnimation(mActivity, R.anim.popup_in);
            mLlBeauty.startAnimation(inAnim);
        }
    }

    /**
     * 完成编辑 提交图片数据
     */
    private void complete() {
        // The current filter is captured on the calling thread; the edit itself runs on a new
        // thread through asyncEditWithResult.
        final TuSdkResult result = new TuSdkResult();
        result.filterWrap = this.getFilterWrap();
        // 将后端滤镜图像处理逻辑异步处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                asyncEditWithResult(result);
            }
        }).start();
    }


    @Override
    protected void notifyProcessing(TuSdkResult result) {

    }

    /**
     * 通知编辑结果
     *
     * @param result 编辑结果
     * @return 是否执行默认处理
     */
    @Override
    protected boolean asyncNotifyProcessing(TuSdkResult result) {
        // Always returns true. Only when the edit produced an image does it store the bitmap,
        // start GlowActivity with the origin flags and post a FinishEvent. With a null image,
        // nothing is launched.
        boolean res = true;
        if (result.image != null) {
            // The bitmap is passed through the shared Configurator under FACE_BITMAP rather than
            // through the Bundle, so the receiver has to read it from there under the same key.
            Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, result.image);
            Bundle argument = new Bundle();
            argument.putBoolean("form_camera", mIsFormCamera);
            argument.putBoolean("is_from_main", is_from_main);
            argument.putString("real_pic", real_pic);
            argument.putString("real_name", real_name);
            argument.putBoolean("isFromActivity", isFromActivity);
            AppUtil.launchActivity(getActivity(), GlowActivity.class, argument);
            // Posted on the default EventBus right after the launch is requested, and delivered to
            // every subscriber registered for FinishEvent.
            EventBus.getDefault().post(new FinishEvent());
        }
        return res;
    }

    /**
     * 获取滤镜分组列表
     *
     * @return
     */
    public List<String> getFilterGroup() {
        return mFilterGroup;
    }

    /**
     * 设置滤镜分组列表
     *
     * @param filterGroup
     */
    public void setFilterGroup(List<String> filterGroup) {
        // Like the other setters here, this only affects the bar if it is called before
        // getFilterbar first finds the bar in loadView.
        this.mFilterGroup = filterGroup;
    }

    /**
     * 是否启用滤镜参数配置视图
     *
     * @return 是否启用滤镜参数配置视图
     */
    public boolean isEnableFilterConfig() {
        return mEnableFilterConfig;
    }

    /**
     * 设置启动滤镜参数配置视图
     *
     * @param enableFilterConfig 是否启用滤镜参数配置视图
     */
    public void setEnableFilterConfig(boolean enableFilterConfig) {
        this.mEnableFilterConfig = enableFilterConfig;
    }

    /**
     * 是否仅返回滤镜效果数据
     *
     * @return 是否仅返回滤镜效果数据
     */
    @Override
    public boolean isOnlyReturnFilter() {
        return mOnlyReturnFilter;
    }

    /**
     * 是否仅返回滤镜效果数据
     *
     * @param onlyReturnFilter 是否仅返回滤镜效果数据
     */
    public void setOnlyReturnFilter(boolean onlyReturnFilter) {
        this.mOnlyReturnFilter = onlyReturnFilter;
    }

    /**
     * 获取滤镜列表单元格宽度
     *
     * @return 滤镜列表单元格宽度
     */
    public int getGroupFilterCellWidth() {
        return mGroupFilterCellWidth;
    }

    /**
     * 设置滤镜列表单元宽度
     *
     * @param groupFilterCellWidth 滤镜列表单元格宽度
     */
    public void setGroupFilterCellWidth(int groupFilterCellWidth) {
        this.mGroupFilterCellWidth = groupFilterCellWidth;
    }

    /**
     * 获取滤镜分组列进布局ID
     *
     * @return 滤镜分组列进布局ID
     */
    public int getGroupTableCellLayoutId() {
        return mGroupTableCellLayoutId;
    }

    /**
     * 设置滤镜分组列进布局ID
     *
     * @param groupTableCellLayoutId 滤镜分组列进布局ID
     */
    public void setGroupTableCellLayoutId(int groupTableCellLayoutId) {
        this.mGroupTableCellLayoutId = groupTableCellLayoutId;
    }

    /**
     * 获取滤镜列表单元格布局ID
     *
     * @return 滤镜列表单元格布局ID
     */
    public int getFilterTableCellLayoutId() {
        return mFilterTableCellLayoutId;
    }

    /**
     * 设置滤镜列表单元格布局ID
     *
     * @param filterTableCellLayoutId 滤镜列表单元格布局ID
     */
    public void setFilterTableCellLayoutId(int filterTableCellLayoutId) {
        this.mFilterTableCellLayoutId = filterTableCellLayoutId;
    }

    /**
     * 获取滤镜栏高度
     *
     * @return 滤镜栏高度 (默认: 0)
     */
    public int getFilterBarHeight() {
        return mFilterBarHeight;
    }

    /**
     * 设置滤镜栏高度
     *
     * @param filterBarHeight 滤镜栏高度 (默认: 0)
     */
    public void setFilterBarHeight(int filterBarHeight) {
        this.mFilterBarHeight = filterBarHeight;
    }

    /**
     * 是否启用滤镜历史记录
     *
     * @return
     */
    public boolean isEnableFiltersHistory() {
        return mEnableFiltersHistory;
    }

    /**
     * 设置启用滤镜历史记录
     *
     * @param enableFiltersHistory
     */
    public void setEnableFiltersHistory(boolean enableFiltersHistory) {
        this.mEnableFiltersHistory = enableFiltersHistory;
    }

    /**
     * 是否显示滤镜名称
     *
     * @return
     */
    public boolean isDisplayFiltersSubtitles() {
        return mDisplayFiltersSubtitles;
    }

    /**
     * 设置显示滤镜名称
     *
     * @param displayFiltersSubtitles
     */
    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles) {
        this.mDisplayFiltersSubtitles = displayFiltersSubtitles;
    }

    /**
     * 是否启用系统滤镜
     *
     * @return
     */
    public boolean isEnableNormalFilter() {
        return mEnableNormalFilter;
    }

    /**
     * 设置启用系统滤镜
     *
     * @param enableNormalFilter
     */
    public void setEnableNormalFilter(boolean enableNormalFilter) {
        this.mEnableNormalFilter = enableNormalFilter;
    }

    /**
     * 是否开启在线滤镜
     *
     * @return
     */
    public boolean isEnableOnlineFilter() {
        return mEnableOnlineFilter;
    }

    /**
     * 设置开启在线滤镜
     *
     * @param enableOnlineFilter
     */
    public void setEnableOnlineFilter(boolean enableOnlineFilter) {
        this.mEnableOnlineFilter = enableOnlineFilter;
    }

    /**
     * 获取在线滤镜片段类型
     *
     * @return
     */
    public Class<?> getOnlineFragmentClazz() {
        // Lazily defaults to TuFilterOnlineFragment when no class has been set, so
        // configGroupFilterView never passes null. Setting null later restores the default on the
        // next call.
        if (mOnlineFragmentClazz == null)
            this.mOnlineFragmentClazz = TuFilterOnlineFragment.class;

        return mOnlineFragmentClazz;
    }

    /**
     * 设置在线滤镜片段类型
     *
     * @param onlineFragmentClazz
     */
    public void setOnlineFragmentClazz(Class<?> onlineFragmentClazz) {
        this.mOnlineFragmentClazz = onlineFragmentClazz;
    }

    /**
     * 是否渲染滤镜缩略图
     *
     * @return
     */
    public boolean isRenderFilterThumb() {
        return mRenderFilterThumb;
    }

    /**
     * 设置是否渲染滤镜缩略图
     *
     * @param isRender
     */
    public void setRenderFilterThumb(boolean isRender) {
        this.mRenderFilterThumb = isRender;
    }

    /**
     * 图片容器视图
     *
     * @return
     */
    @Override
    public RelativeLayout getImageWrapView() {
        // Looks up the wrapper by its string id on the first call and caches it. A failed lookup
        // leaves null, and the lookup is retried on each call.
        if (mImageWrapView == null) {
            mImageWrapView = (RelativeLayout) this.getViewById("lsq_imageWrapView");
        }
        return mImageWrapView;
    }

    /**
     * 取消按钮
     */
    private TuSdkImageButton mCancelButton;

    /**
     * 获取取消按钮
     *
     * @return
     */
    public TuSdkImageButton getCancelButton() {
        // Looks the button up by its string id once and attaches mButtonClickListener. If the
        // lookup fails, the field stays null and later calls try again.
        if (mCancelButton == null) {
            mCancelButton = (TuSdkImageButton) this.getViewById("lsq_cancelButton");
            if (mCancelButton != null) {
                mCancelButton.setOnClickListener(mButtonClickListener);
            }
        }
        return mCancelButton;
    }

    /**
     * 完成按钮
     */
    private TuSdkImageButton mCompleteButton;

    /**
     * 获取完成按钮
     *
     * @return
     */
    public TuSdkImageButton getCompleteButton() {
        // Uses the same once-only lookup and listener wiring as getCancelButton.
        if (mCompleteButton == null) {
            mCompleteButton = (TuSdkImageButton) this.getViewById("lsq_completeButton");
            if (mCompleteButton != null) {
                mCompleteButton.setOnClickListener(mButtonClickListener);
            }
        }
        return mCompleteButton;
    }

    /**
     * 滤镜栏视图
     */
    private TuEditFilterBarView mFilterbar;

    /**
     * 获取滤镜栏视图
     *
     * @return
     */
    public TuEditFilterBarView getFilterbar() {
        // On the first successful lookup, applies all bar settings and makes this fragment the
        // bar's delegate. This happens only once, so settings changed afterwards are not copied
        // in.
        if (mFilterbar == null) {
            mFilterbar = (TuEditFilterBarView) this.getViewById("lsq_filter_bar");
            if (mFilterbar != null) {
                this.configGroupFilterView(mFilterbar);
                mFilterbar.setDelegate(this);
            }
        }
        return mFilterbar;
    }

    /**
     * 配置滤镜分组视图
     *
     * @param groupFilterView
     */
    protected void configGroupFilterView(GroupFilterBaseView groupFilterView) {
        // Returns silently for a null view. Copies every setting through its getter, so
        // getOnlineFragmentClazz supplies its default when no class was set.
        if (groupFilterView == null) return;
        groupFilterView.setGroupFilterCellWidth(this.getGroupFilterCellWidth());
        groupFilterView.setFilterBarHeight(this.getFilterBarHeight());
        groupFilterView.setGroupTableCellLayoutId(this.getGroupTableCellLayoutId());
        groupFilterView.setFilterTableCellLayoutId(this.getFilterTableCellLayoutId());
        groupFilterView.setFilterGroup(this.getFilterGroup());
        groupFilterView.setEnableFilterConfig(this.isEnableFilterConfig());
        groupFilterView.setEnableHistory(this.isEnableFiltersHistory());
        groupFilterView.setDisplaySubtitles(this.isDisplayFiltersSubtitles());
        groupFilterView.setActivity(this.getActivity());
        groupFilterView.setEnableNormalFilter(this.isEnableNormalFilter());
        groupFilterView.setEnableOnlineFilter(this.isEnableOnlineFilter());
        groupFilterView.setOnlineFragmentClazz(this.getOnlineFragmentClazz());
        groupFilterView.setRenderFilterThumb(this.isRenderFilterThumb());
    }

    /**
     * view OnClick 事件分发
     */
    protected View.OnClickListener mButtonClickListener = new TuSdkViewHelper.OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Forwards clicks on the cancel and complete buttons to dispatcherViewClick.
            dispatcherViewClick(v);
        }
    };

    /**
     * view OnClick 事件分发
     *
     * @param v
     */
    protected void dispatcherViewClick(View v) {
        // 取消
        if (equalViewIds(v, this.getCancelButton())) {
            // Matches by view id against the lazily found buttons; clicks on any other view are
            // ignored.
            handleBackButton();
        }
        // 完成
        else if (equalViewIds(v, this.getCompleteButton())) {
            handleCompleteButton();
        }
    }

    /**
     * 取消按钮点击触发
     */
    protected void handleBackButton() {
        // Passes null to the base class's back action.
        this.navigatorBarBackAction(null);
    }

    /**
     * 更新滤镜参数
     */
    @Override
    public void notifyFilterConfigView() {
        // Keeps the bar in step with the current filter; does nothing if the bar is absent.
        if (this.getFilterbar() != null)
            this.getFilterbar().setFilter(this.getFilterWrap());
    }

    /**
     * 滤镜参数变化触发，通知渲染器更新
     *
     * @param configView 滤镜配置句柄
     */
    @Override
    public void onFilterConfigRequestRender(TuEditFilterBarView configView) {
        // Asks the image view to re-render so a parameter change becomes visible. The cast
        // requires the image view to implement FilterImageViewInterface.
        if (this.getImageView() != null)
            ((FilterImageViewInterface) this.getImageView()).requestRender();
    }

    /**
     * 滤镜栏变更监听器
     *
     * @param filterBarView
     * @param groupData
     * @return
     */
    @Override
    public boolean onFilterSelected(TuEditFilterBarView filterBarView, GroupFilterItem groupData) {
        boolean enableEditor = true;
        // Only filter-type items switch the filter; any other item type returns true. For a filter
        // item, the result is false when the code is null, the image view is missing or that
        // filter is already active.
        if (groupData.type == GroupFilterItem.GroupFilterItemType.TypeFilter) {
            enableEditor = handleSwitchFilter(groupData.getFilterCode());
        }
        return enableEditor;
    }
}

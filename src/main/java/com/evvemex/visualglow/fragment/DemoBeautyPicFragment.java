/*
 * Shows a photo-editing screen on top of the TuSdk filter-editing base class. loadView reads the
 * launch arguments and binds the views. It also chooses between the camera slider and the picture
 * slider, then wires the sliders and the checkbox to filter strength and filter switching. A
 * Handler applies the "SkinRuddy" filter 750 ms after load. Filter switches and the final edit
 * each run on their own new thread. asyncNotifyProcessing takes the edited image and either saves
 * it to the album or opens GlowActivity with the same arguments. The many setters only take effect
 * if called before the filter bar is first resolved.
 */
package com.evvemex.visualglow.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.GlowActivity;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.manager.Constant;
import com.evvemex.visualglow.ui.dialog2.WaitDialog;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.utils.MyAnimationDrawable;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.evvemex.visualglow.widget.DemoHairView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.RangeSliderView;
import com.zeus.core.logger.ZeusLogger;
import com.zeus.core.toast.ZeusToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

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

public class DemoBeautyPicFragment extends TuEditFilterFragmentBase implements TuEditFilterBarView.TuEditFilterBarDelegate, View.OnClickListener {

    @Bind(R.id.ib_back)
    protected ImageButton mBtnBack;
    @Bind(R.id.tv_start)
    protected TextView mTvStart;
    @Bind(R.id.cb_filter)
    protected CheckBox mCbFilter;
    @Bind(R.id.iv_shine)
    protected ImageView mIvShine;
    @Bind(R.id.ll_pic)
    protected LinearLayout mFormPic;
    @Bind(R.id.rsv_slider_camera)
    protected RangeSliderView mSliderCamera;
    @Bind(R.id.rsv_slider_pic)
    protected RangeSliderView mSliderPic;
    @Bind(R.id.hiv_hair)
    protected DemoHairView mHairView;
    /**
     * Starts as the "pic_path" argument and is overwritten with the path of the file a save method
     * writes, which is then passed on as "current_pic_path".
     */
    private String mPicPath;
    /**
     * Set by both save methods when they show the dialog, and dismissed on the handler once the
     * file has been written.
     */
    private WaitDialog waitDialog;

    public DemoBeautyPicFragment() {

    }

    /**
     * 布局ID
     * @return
     */
    public static int getLayoutId() {
        return R.layout.fragment_demo_beauty_pic;
    }

    private TuSdkImageButton mCancelButton;

    private TuSdkImageButton mCompleteButton;

    /**
     * A root layout id that was already set is kept, and only a zero id is replaced with
     * fragment_demo_beauty_pic before the base class builds the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (this.getRootViewLayoutId() == 0) this.setRootViewLayoutId(getLayoutId());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadView(ViewGroup view)
    {
        super.loadView(view);
        // With no arguments, the field defaults stay in force (camera mode true, from-main true).
        // With arguments, a missing "form_camera" reads as false, while a missing "is_from_main"
        // stays true.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsFormCamera = arguments.getBoolean("form_camera");
            mPicPath = arguments.getString("pic_path");
            mIsFromMain = arguments.getBoolean("is_from_main",true);
        }
        // Binding must come before the listeners below, because mTvStart, mBtnBack and the sliders
        // are null until now.
        ButterKnife.bind(this,view);
        // The three getters are called for their side effects: they look up the TuSdk views once,
        // attach mButtonClickListener and configure the filter bar from the current settings.
        this.getCancelButton();
        this.getCompleteButton();
        this.getFilterbar();
        ((FilterImageViewInterface)this.getImageView()).setImageBackgroundColor(TuSdkContext.getColor("lsq_background_editor"));

        mTvStart.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);

        // Only one slider is shown: camera input uses mSliderCamera and hides the picture form,
        // while picture input shows mFormPic.
        if (mIsFormCamera) {
            mFormPic.setVisibility(View.GONE);
            mSliderCamera.setVisibility(View.VISIBLE);
            mSliderCamera.setInitialIndex(1);
        } else {
            mFormPic.setVisibility(View.VISIBLE);
            mSliderCamera.setVisibility(View.GONE);
            mSliderPic.setInitialIndex(1);
        }

        mSliderCamera.setOnSlideListener(new RangeSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                // Maps a slider index to a filter strength in steps of 0.1. Index 0 gives
                // (0+10)/100 = 0.1, index 1 gives 0.2, and index 9 gives 1.0.
                float strength = (index * 10 + 10) / 100f;
                mFilterbar.onParameterConfigDataChanged(null, 0, strength);
            }
        });
        mSliderPic.setOnSlideListener(new RangeSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                float strength = (index * 10 + 10) / 100f;
                mFilterbar.onParameterConfigDataChanged(null, 0, strength);
            }
        });

        // Checked applies the "SkinRuddy" filter code; unchecked passes an empty code, which
        // handleSwitchFilter then treats as a switch away from the current code.
        mCbFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    handleSwitchFilter("SkinRuddy");
                } else {
                    handleSwitchFilter("");
                }
            }
        });
        // Message 0 triggers handleMessage, which applies "SkinRuddy" 750 ms after the view loads.
        // onDestroy removes this message so it cannot fire on a destroyed fragment.
        handler.sendEmptyMessageDelayed(0,750);

        loadShineView();

        // Reads the bitmap and its left/top offset from static fields on Constant, so they must be
        // set before this fragment loads.
        Bitmap bitmap = Constant.bitmap;
        mHairView.setImageBitmap(bitmap,Constant.left,Constant.top);

    }

    /**
     * Scales by independent x and y factors, so the aspect ratio can change. For example, 200x100
     * scaled to 100x100 gives scaleWidth 0.5 and scaleHeight 1.0.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth ,int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 切换滤镜
     *
     * @param filterCode
     * @return
     */
    @Override
    protected boolean handleSwitchFilter(final String filterCode)
    {
        if (filterCode == null) return false;
        if (this.getImageView() == null) return false;
        // Returns false without starting work when the code is null, there is no image view, or
        // the code equals the filter already applied. This stops repeated slider or checkbox
        // events from re-rendering the same filter.
        if (this.getFilterWrap() != null && this.getFilterWrap().equalsCode(filterCode)) return false;

        // The filter is processed on a fresh thread per call, so the caller returns true at once
        // and rapid switches can run at the same time.
        new Thread(new Runnable() {
            public void run() {
                asyncProcessingFilter(filterCode);
            }
        }).start();

        return true;
    }

    /**
     * mIsFormCamera selects which slider is shown. mIsSaveStart picks album saving over direct
     * launch in asyncNotifyProcessing.
     */
    private boolean mIsFormCamera = true;
    private boolean mIsSaveStart = false;
    private boolean mIsFromMain = true;
    /**
     * Held between onAttach and onDetach and null otherwise, which is why the finish calls check
     * it first.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        ZeusLogger.log("onAttach onAttach");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    private Activity getBindActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Plays the R.drawable.shine frames on mIvShine, and the Runnable handed to the helper hides
     * the view when it runs.
     */
    private void loadShineView() {
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.shine, mIvShine,
                null, new Runnable() {
                    @Override
                    public void run() {
                        mIvShine.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 组件加载完成事件
     * @param view viewGroup
     */
    @Override
    protected void viewDidLoad(ViewGroup view)
    {
        // Without an input image, the error is reported and super.viewDidLoad is skipped, so the
        // filter bar is never seeded.
        if (this.getImage() == null)
        {
            this.notifyError(null, ComponentErrorType.TypeInputImageEmpty);
            TLog.e("Can not find input image.");
        }
        else
        {
            super.viewDidLoad(view);

            if (this.getFilterbar() != null)
            {
                // 首次设置滤镜
                this.getFilterbar().setThumbImage(this.getImage());
                this.getFilterbar().setDefaultShowState(true);

                // Seeds the bar with the options of the current filter wrap, or with null when no
                // filter has been applied yet.
                if (this.getFilterWrap() != null)
                    this.getFilterbar().loadFilters(this.getFilterWrap().getOption());
                else
                    this.getFilterbar().loadFilters(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two ButterKnife-bound buttons; the TuSdk cancel and complete buttons go
        // through mButtonClickListener instead.
        switch (v.getId()) {
            case R.id.ib_back:
                ZeusLogger.log("ib_back");
                if (mActivity != null) {
                    AppUtil.finishActivity(mActivity);
                }
                break;
            case R.id.tv_start:
                complete();
                break;
            default:
                break;
        }
    }

    /**
     * Captures the current filter wrap in a new TuSdkResult and runs the base class's
     * asyncEditWithResult off the UI thread.
     */
    private void complete() {
        final TuSdkResult result = new TuSdkResult();
        result.filterWrap = this.getFilterWrap();
        new Thread(new Runnable() {
            @Override
            public void run() {
                asyncEditWithResult(result);
            }
        }).start();
    }

    /**
     * Writes to the fixed name IMG_TEMP.PNG, so each call overwrites the previous temp file.
     * deleteOnExit additionally marks it for removal when the VM exits.
     */
    private void saveBitmap(final Bitmap bitmap) {
        waitDialog = MessageHelper.showWaitDialog(getActivity(), getString(R.string.hint_process_pic));
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                FileHelper.mk2ndscanDir(BaseConstants.SD_CAMERA_PATH, getContext());
                mPicPath = BaseConstants.SD_CAMERA_PATH + File.separator + "IMG_TEMP.PNG";
                try {
                    File file = new File(mPicPath);
                    file.deleteOnExit();
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // File work happens on the executor, and the dialog, the arguments bundle and
                    // the activity launch are posted back through the handler. If writing throws,
                    // nothing is posted, so the dialog stays up and no launch happens.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (waitDialog != null) {
                                waitDialog.dismiss();
                            }
                            Bundle bundle = getArguments();
                            bundle.putString("current_pic_path",mPicPath);
                            AppUtil.launchActivity(getActivity(), GlowActivity.class, bundle);
                            getActivity().finish();
                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Any message, whatever its what value, applies the "SkinRuddy" filter. post() also uses this
     * handler to return from executor threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleSwitchFilter("SkinRuddy");
        }
    };

    /**
     * Same flow as saveBitmap, but with a timestamped name under the album directory and a toast
     * after launching. An IOException is only printed, so the dialog is not dismissed.
     */
    private void savePic2Album(final Bitmap bitmap) {
        waitDialog = MessageHelper.showWaitDialog(getActivity(), getString(R.string.hint_saving_pic));
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mPicPath = BaseConstants.SD_ALBUM_GLOW_PATH + File.separator + getTimeStampFileName();
                    File file = new File(mPicPath );
                    if (!file.exists())
                        file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (waitDialog != null) {
                                waitDialog.dismiss();
                            }
                            Bundle bundle = getArguments();
                            bundle.putString("current_pic_path", mPicPath);
                            AppUtil.launchActivity(getActivity(), GlowActivity.class, bundle);
                            if (mActivity != null) {
                                mActivity.finish();
                            }
                            ZeusToast.show(getString(R.string.hint_save_glow_album));
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Names have one-second resolution, e.g. IMG_yyyy_MM_dd_HH_mm_ss.PNG. Two saves in the same
     * second share a name, and the second overwrites the first.
     */
    public String getTimeStampFileName() {
        return "IMG_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".PNG";
    }


    /**
     * These settings are copied into the filter bar only once, by configGroupFilterView, the first
     * time getFilterbar finds the view. Later setter calls do not reach the bar.
     */
    private int mFilterBarHeight;

    private List<String> mFilterGroup;

    private boolean mEnableFilterConfig = true;

    private boolean mOnlyReturnFilter;

    /**
     * 滤镜分组视图的单元格宽度
     */
    private int mGroupFilterCellWidth;

    /** 分组列表单元格样式ID */
    private int mGroupTableCellLayoutId;

    /** 滤镜列表单元格样式ID */
    private int mFilterTableCellLayoutId;

    /** 滤镜历史 */
    private boolean mEnableFiltersHistory;

    /** 滤镜副标题 */
    private boolean mDisplayFiltersSubtitles;

    /** 普通滤镜 */
    private boolean mEnableNormalFilter = true;

    /** 在线滤镜 */
    private boolean mEnableOnlineFilter;

    /** 在线滤镜列表Fragment类 */
    private Class<?> mOnlineFragmentClazz;

    /** 是否渲染滤镜列表缩略图 */
    private boolean mRenderFilterThumb;


    /**
     * 滤镜分组
     *
     * @return 滤镜分组
     */
    public List<String> getFilterGroup()
    {
        return mFilterGroup;
    }

    /**
     * 设置滤镜分组
     *
     * @param filterGroup 滤镜分组
     */
    public void setFilterGroup(List<String> filterGroup)
    {
        this.mFilterGroup = filterGroup;
    }

    /**
     * 是否可调整滤镜参数
     *
     * @return 是否可调整滤镜参数
     */
    public boolean isEnableFilterConfig()
    {
        return mEnableFilterConfig;
    }

    /**
     * 设置是否可以调整滤镜参数
     *
     * @param enableFilterConfig 是否可以调整滤镜参数
     */
    public void setEnableFilterConfig(boolean enableFilterConfig)
    {
        this.mEnableFilterConfig = enableFilterConfig;
    }

    /**
     * 是否只返回滤镜
     *
     * @return 是否只返回滤镜
     */
    @Override
    public boolean isOnlyReturnFilter()
    {
        return mOnlyReturnFilter;
    }

    /**
     * 设置只返回滤镜
     *
     * @param onlyReturnFilter
     *            是否只返回滤镜
     */
    public void setOnlyReturnFilter(boolean onlyReturnFilter)
    {
        this.mOnlyReturnFilter = onlyReturnFilter;
    }

    /**
     * 滤镜分组视图的单元格宽度
     *
     * @return 滤镜分组视图的单元格宽度
     */
    public int getGroupFilterCellWidth()
    {
        return mGroupFilterCellWidth;
    }

    /**
     * 设置滤镜分组视图的单元格宽度
     *
     * @param groupFilterCellWidth
     *            滤镜分组视图的单元格宽度
     */
    public void setGroupFilterCellWidth(int groupFilterCellWidth)
    {
        this.mGroupFilterCellWidth = groupFilterCellWidth;
    }

    /**
     * 分组列表单元格样式ID
     *
     * @return 分组列表单元格样式ID
     */
    public int getGroupTableCellLayoutId()
    {
        return mGroupTableCellLayoutId;
    }

    /**
     * 设置分组列表单元格样式ID
     *
     * @param groupTableCellLayoutId
     *            分组列表单元格样式ID
     */
    public void setGroupTableCellLayoutId(int groupTableCellLayoutId)
    {
        this.mGroupTableCellLayoutId = groupTableCellLayoutId;
    }

    /**
     * 滤镜列表单元格样式ID
     *
     * @return 滤镜列表单元格样式ID
     */
    public int getFilterTableCellLayoutId()
    {
        return mFilterTableCellLayoutId;
    }

    /**
     * 设置滤镜列表单元格样式ID
     *
     * @param filterTableCellLayoutId
     *            滤镜列表单元格样式ID
     */
    public void setFilterTableCellLayoutId(int filterTableCellLayoutId)
    {
        this.mFilterTableCellLayoutId = filterTableCellLayoutId;
    }

    /**
     * 滤镜栏高度
     *
     * @return 滤镜栏高度
     */
    public int getFilterBarHeight()
    {
        return mFilterBarHeight;
    }

    /**
     * 设置滤镜栏高度
     *
     * @param filterBarHeight
     *            滤镜栏高度
     */
    public void setFilterBarHeight(int filterBarHeight)
    {
        this.mFilterBarHeight = filterBarHeight;
    }

    /**
     * 是否开启滤镜历史
     *
     * @return 是否开启滤镜历史
     */
    public boolean isEnableFiltersHistory()
    {
        return mEnableFiltersHistory;
    }

    /**
     * 是否开启滤镜历史
     *
     * @param enableFiltersHistory
     *            是否开启滤镜历史
     */
    public void setEnableFiltersHistory(boolean enableFiltersHistory)
    {
        this.mEnableFiltersHistory = enableFiltersHistory;
    }

    /**
     * 是否显示滤镜副标题
     *
     * @return 是否显示滤镜副标题
     */
    public boolean isDisplayFiltersSubtitles()
    {
        return mDisplayFiltersSubtitles;
    }

    /**
     * 是否显示滤镜副标题
     *
     * @param displayFiltersSubtitles
     *            是否显示滤镜副标题
     */
    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles)
    {
        this.mDisplayFiltersSubtitles = displayFiltersSubtitles;
    }

    /**
     * 普通滤镜
     *
     * @return 是否允许普通滤镜
     */
    public boolean isEnableNormalFilter()
    {
        return mEnableNormalFilter;
    }

    /**
     * 普通滤镜
     *
     * @param enableNormalFilter
     *            是否允许普通滤镜
     */
    public void setEnableNormalFilter(boolean enableNormalFilter)
    {
        this.mEnableNormalFilter = enableNormalFilter;
    }

    /**
     * 在线滤镜
     *
     * @return 是否允许在线滤镜
     */
    public boolean isEnableOnlineFilter()
    {
        return mEnableOnlineFilter;
    }

    /**
     * 在线滤镜
     *
     * @param enableOnlineFilter
     *            是否允许在线滤镜
     */
    public void setEnableOnlineFilter(boolean enableOnlineFilter)
    {
        this.mEnableOnlineFilter = enableOnlineFilter;
    }

    /**
     * 获取在线滤镜列表Fragment类
     *
     * @return 在线滤镜列表Fragment类
     */
    public Class<?> getOnlineFragmentClazz()
    {
        // With no class set, this lazily falls back to TuFilterOnlineFragment, so
        // configGroupFilterView never passes null for it.
        if (mOnlineFragmentClazz == null) mOnlineFragmentClazz = TuFilterOnlineFragment.class;
        return mOnlineFragmentClazz;
    }

    /**
     * 设置在线滤镜列表Fragment类
     *
     * @param onlineFragmentClazz
     *            在线滤镜列表Fragment类
     */
    public void setOnlineFragmentClazz(Class<?> onlineFragmentClazz)
    {
        this.mOnlineFragmentClazz = onlineFragmentClazz;
    }

    /**
     * 是否渲染滤镜列表缩略图
     *
     * @return 是否渲染滤镜列表缩略图
     */
    public boolean isRenderFilterThumb()
    {
        return mRenderFilterThumb;
    }

    /**
     * 是否渲染滤镜列表缩略图
     *
     * @param renderFilterThumb
     *            是否渲染滤镜列表缩略图
     */
    public void setRenderFilterThumb(boolean renderFilterThumb)
    {
        this.mRenderFilterThumb = renderFilterThumb;
    }

    /**
     * 图片显示包裹视图
     *
     * @return 图片显示包裹视图
     */
    @Override
    public RelativeLayout getImageWrapView()
    {
        // Looked up by the TuSdk resource name on first use and cached; a failed lookup returns
        // null and is retried on the next call.
        if (mImageWrapView == null) mImageWrapView = (RelativeLayout) this.getViewById("lsq_imageWrapView");
        return mImageWrapView;
    }

    private RelativeLayout mImageWrapView;

    /**
     * 取消按钮
     *
     * @return 取消按钮
     */
    public TuSdkImageButton getCancelButton()
    {
        // The listener is attached only when the lookup succeeds and only once, because later
        // calls return the cached button.
        if (mCancelButton == null) {
            mCancelButton = (TuSdkImageButton) this.getViewById("lsq_cancelButton");
            if (mCancelButton != null) mCancelButton.setOnClickListener(mButtonClickListener);
        }
        return mCancelButton;
    }

    /**
     * 完成按钮
     *
     * @return 完成按钮
     */
    public TuSdkImageButton getCompleteButton()
    {
        if (mCompleteButton == null) {
            mCompleteButton = (TuSdkImageButton) this.getViewById("lsq_completeButton");
            if (mCompleteButton != null) mCompleteButton.setOnClickListener(mButtonClickListener);
        }
        return mCompleteButton;
    }

    private TuEditFilterBarView mFilterbar;

    /**
     * 滤镜列表视图 (它包含分组列表与滤镜列表)
     *
     * @return 滤镜列表视图
     */
    public TuEditFilterBarView getFilterbar()
    {
        // Configuration and delegate registration happen only on the first successful lookup, and
        // each later call reuses the cached bar.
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
     * 配置分组滤镜视图
     *
     * @param filterView
     *            分组滤镜视图
     */
    protected void configGroupFilterView(GroupFilterBaseView filterView)
    {
        // Pushes every filter-bar setting held in this fragment into the view in one pass. A null
        // view is ignored.
        if (filterView != null) {
            filterView.setGroupFilterCellWidth(this.getGroupFilterCellWidth());
            filterView.setFilterBarHeight(this.getFilterBarHeight());
            filterView.setGroupTableCellLayoutId(this.getGroupTableCellLayoutId());
            filterView.setFilterTableCellLayoutId(this.getFilterTableCellLayoutId());

            filterView.setFilterGroup(this.getFilterGroup());
            filterView.setEnableFilterConfig(this.isEnableFilterConfig());
            filterView.setEnableHistory(this.isEnableFiltersHistory());
            filterView.setDisplaySubtitles(this.isDisplayFiltersSubtitles());
            filterView.setActivity(this.getActivity());

            filterView.setEnableNormalFilter(this.isEnableNormalFilter());
            filterView.setEnableOnlineFilter(this.isEnableOnlineFilter());
            filterView.setOnlineFragmentClazz(this.getOnlineFragmentClazz());
            filterView.setRenderFilterThumb(this.isRenderFilterThumb());
        }
    }

    /**
     * 视图点击事件分发
     */
    protected void dispatcherViewClick(View v)
    {
        // Compares view ids with the lazily resolved TuSdk buttons: cancel goes back through the
        // navigator and complete goes to the base class's completion handler.
        if (this.equalViewIds(v, this.getCancelButton()))
        {
            this.handleBackButton();
        }
        else if (this.equalViewIds(v, this.getCompleteButton()))
        {
            this.handleCompleteButton();
        }
    }

    /**
     * Uses TuSdk's OnSafeClickListener wrapper and routes every click to dispatcherViewClick.
     */
    protected View.OnClickListener mButtonClickListener = new TuSdkViewHelper.OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {
            dispatcherViewClick(v);
        }
    };

    /**
     * 返回按钮事件
     */
    protected void handleBackButton() {
        // Passes null to the base class's back action.
        this.navigatorBarBackAction(null);
    }

    @Override
    public void notifyFilterConfigView() {
        // Keeps the bar's selection in sync with the filter wrap actually applied to the image.
        if (this.getFilterbar() != null)
            this.getFilterbar().setFilter(this.getFilterWrap());
    }

    @Override
    public void onFilterConfigRequestRender(TuEditFilterBarView configView) {
        // Called by the filter bar after a parameter change, so the image view redraws with the
        // new strength.
        if (this.getImageView() != null) {
            ((FilterImageViewInterface)this.getImageView()).requestRender();
        }
    }


    @Override
    public boolean onFilterSelected(TuEditFilterBarView barView, GroupFilterItem filterItem) {
        // Only filter items switch the filter. Other item types return true without changing
        // anything.
        if (filterItem.type == GroupFilterItem.GroupFilterItemType.TypeFilter) {
            return handleSwitchFilter(filterItem.getFilterCode());
        }
        return true;
    }

    @Override
    protected void notifyProcessing(TuSdkResult result)
    {
    }

    @Override
    protected boolean asyncNotifyProcessing(TuSdkResult result) {
        // A result without an image does nothing. The method returns true either way.
        if (result.image != null) {
            Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP,result.image);
            // Stores the image under FACE_BITMAP first. It then either saves to the album when
            // mIsSaveStart is set, or launches GlowActivity with the original arguments and
            // finishes the attached activity.
            if (mIsSaveStart) {
                savePic2Album(result.image);
            } else {
                AppUtil.launchActivity(getActivity(), GlowActivity.class, getArguments());
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        }
        return true;
    }

}

/*
 * Photo filter screen built on the TuSdk filter-edit base fragment. It shows the input image and a
 * horizontal list of every FilterType value. Tapping a list item switches the filter on a new
 * background thread. Tapping save posts a statistics event and runs the base edit on another
 * thread. When a result reaches asyncNotifyProcessing, the bitmap is written as a PNG on a worker
 * thread, and a main-thread handler then opens ShareActivity with the file path and finishes the
 * activity. The SDK filter bar, cancel and complete buttons are looked up lazily, and the bar is
 * configured from this fragment's settings fields once, when it is first found.
 */
package com.evvemex.visualglow.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.ShareActivity;
import com.evvemex.visualglow.adapter2.FilterAdapter;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.enums.FilterType;
import com.evvemex.visualglow.event.StatisticsEvent;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.ui.dialog2.WaitDialog;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.utils.DateHelper;
import com.evvemex.visualglow.utils.MessageHelper;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.logger.ZeusLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.seles.tusdk.FilterImageViewInterface;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.widget.button.TuSdkImageButton;
import org.lasque.tusdk.impl.components.filter.TuEditFilterBarView;
import org.lasque.tusdk.impl.components.filter.TuFilterOnlineFragment;
import org.lasque.tusdk.modules.components.ComponentErrorType;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;
import org.lasque.tusdk.modules.components.filter.TuEditFilterFragmentBase;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterBaseView;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;

/**
 * 图片滤镜处理组件
 */
public class ImageFilterFragment extends TuEditFilterFragmentBase implements TuEditFilterBarView.TuEditFilterBarDelegate,View.OnClickListener {

    /**
     * Bound in loadView; its clicks go to onClick, which forwards to onbackListener.
     */
    @Bind(R.id.iv_left)       protected ImageButton mBtnBack;

    /**
     * Layout used by onCreateView when no root layout id has been set.
     */
    public static int getLayoutId()
    {
        int layoutId = R.layout.fragment_image_filter;
        return layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 如果没有设置 rootViewLayoutId, 默认设置为 默认滤镜界面
        if (this.getRootViewLayoutId() == 0)
            this.setRootViewLayoutId(getLayoutId());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Horizontal list showing FilterType values in declaration order.
     */
    @Bind(R.id.layer_filter)protected RecyclerView layer_filter;
    @Bind(R.id.tv_save)protected TextView mTvSave;

    @Override
    protected void loadView(ViewGroup view) {
       super.loadView(view);
       // Fills the @Bind fields from view, so the listener calls below must come after this line
       // or they would hit null fields.
       ButterKnife.bind(this, view);

       mTvSave.setOnClickListener(this);
       mBtnBack.setOnClickListener(this);
       // 获取基本组建

        getCancelButton(); // 取消按钮

        getCompleteButton(); // 完成按钮

        getFilterbar(); // 滤镜选择条

        // 设置背景颜色
        ((FilterImageViewInterface) getImageView())
                .setImageBackgroundColor(TuSdkContext.getColor("lsq_background_editor"));
        // The list keeps FilterType.values() order, so adapter position n maps to the n-th enum
        // constant.
        filters= Arrays.asList(FilterType.values());
        mFilterAdapter=new FilterAdapter(filters);

        mFilterAdapter.setOnRecyclerViewListener(new FilterAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                mFilterAdapter.setFilterSelectedIndex(position);
                // The constant's name is used as the filter code; for example, position 2 switches
                // to the third constant's getName(). The boolean result is ignored here.
                handleSwitchFilter(filters.get(position).getName());

            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                // Long clicks are left unconsumed.
                return false;
            }
        });

        LinearLayoutManager filterLayoutManager=new LinearLayoutManager(getActivity());
        filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layer_filter.setHasFixedSize(true);
        layer_filter.setLayoutManager(filterLayoutManager);
        layer_filter.setAdapter(mFilterAdapter);
    }


    private FilterAdapter mFilterAdapter;
    private List<FilterType> filters;

    /**
     * With no input image, notifyError reports TypeInputImageEmpty to the error listener (the
     * delegate, once setDelegate has run). super.viewDidLoad is then skipped and the filter bar is
     * never loaded.
     */
    @Override
    protected void viewDidLoad(ViewGroup view)
    {
        if (getImage() == null)
        {
            // 组件错误通知
            this.notifyError(null, ComponentErrorType.TypeInputImageEmpty);
            TLog.e("Can not find input image.");
        }else
        {
            super.viewDidLoad(view);

            if (getFilterbar() != null)
            {
                // 设置缩略图
                getFilterbar().setThumbImage(this.getImage());

                getFilterbar().setDefaultShowState(true);

                // 没有滤镜包装器时以空参数载入滤镜列表数据
                if(this.getFilterWrap() != null)
                    getFilterbar().loadFilters(this.getFilterWrap().getOption());
                else
                    getFilterbar().loadFilters(null);
            }
        }

    }

    /**
     * Returns false when the code is null, when there is no image view, or when the code matches
     * the current filter wrap. Otherwise it starts asyncProcessingFilter on a new thread and
     * returns true at once, so true means the switch has started, not that it has finished.
     */
    @Override
    protected boolean handleSwitchFilter(final String filterCode)
    {
        boolean result = false;
        do
        {
            if (filterCode == null) break;
            if (this.getImageView() == null) break;

            // 已经是当前代码的滤镜不处理
            if (getFilterWrap() != null &&
                    getFilterWrap().equalsCode(filterCode)) break;

            // Each accepted switch starts its own thread.
            Thread imageProcessThread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    asyncProcessingFilter(filterCode);
                }
            });
            imageProcessThread.start();

            result = true;
        } while (false);
        return result;
    }

    /**
     * Handles only the two ButterKnife-bound views; the SDK cancel and complete buttons go through
     * mButtonClickListener instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_left:
                if(null!=onbackListener){
                    onbackListener.onBack();
                }
                break;
            case R.id.tv_save:
                // 统计保存图片的点击量
                EventBus.getDefault().post(new StatisticsEvent(null, StatisticsManager.UVPV_SAVE_IMAGE));
                // The result carries only the current filter wrap; asyncEditWithResult runs off
                // the click thread.
                final TuSdkResult result = new TuSdkResult();
                // 获取滤镜包装器
                result.filterWrap = this.getFilterWrap();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        asyncEditWithResult(result);
                    }
                }).start();

                break;
        }
    }


    /** 编辑代理 */
    private TuEditFilterFragmentDelegate mDelegate;

    /** 编辑代理 */
    public TuEditFilterFragmentDelegate getDelegate()
    {
        return mDelegate;
    }

    /** 编辑代理 */
    public void setDelegate(TuEditFilterFragmentDelegate delegate)
    {
        // Also registers the delegate as the error listener, so the notifyError call in
        // viewDidLoad reaches it.
        mDelegate = delegate;
        // 同步错误消息
        this.setErrorListener(delegate);
    }


    /**
     * 编辑代理
     */
    public interface TuEditFilterFragmentDelegate extends TuSdkComponentErrorListener
    {
        /**
         * 图片滤镜处理完成
         */
        void onTuEditFilterFragmentEdited(ImageFilterFragment view, TuSdkResult result);

        /**
         * 图片滤镜处理完成 (异步)
         */
        boolean onTuEditFilterFragmentEditedAsync(ImageFilterFragment view, TuSdkResult result);
    }

    @Override
    protected void notifyProcessing(TuSdkResult result) {
        // Logs the result image before deciding how to deliver it.
        ZeusLogger.log("notifyProcessing:" + result.image);
        // 判断是否显示结果预览
        if (showResultPreview(result)) return;

        // When showResultPreview handles the result, or no delegate is set, the result is not
        // passed on.
        if (mDelegate == null) return;

        mDelegate.onTuEditFilterFragmentEdited(this, result);
    }

    @Override
    protected boolean asyncNotifyProcessing(TuSdkResult result) {
        // 是否存在处理结果
        if (result == null || result.image == null) return true;
        final Bitmap  bitmap=result.image;
        // The wait dialog is shown before the worker starts and is dismissed by handler on either
        // outcome.
        waitDialog = MessageHelper.showWaitDialog(getActivity(), getString(R.string.hint_making_pic));
        // Builds the file path from the share album directory and a DateHelper timestamp name with
        // an "HF_WK_" prefix and a ".PNG" suffix.
        final String albumPath = BaseConstants.SD_ALBUM_GLOW_SHARE + File.separator + DateHelper.getTimeStamp("HF_WK_",null,".PNG");
        ThreadHelper.runThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 文件不存在时先创建
                    File file = new File(albumPath);
                    if (!file.exists()){
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 is ignored by
                    // Bitmap.compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    // A what value of 0 marks success, with the saved path carried in obj for
                    // handler.
                    Message msg = new Message();
                    msg.what=0;
                    msg.obj=albumPath;
                    // Broadcasts a scan for the new file before the main thread is told about it.
                    AndroidUtils.sendFileScanBroadcast(getContext(), albumPath);
                    // 页面销毁后 handler 为空
                    Handler mainHandler = handler;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Handler mainHandler = handler;
                    if (mainHandler != null) mainHandler.sendEmptyMessage(1);
                }catch (IOException e){
                    e.printStackTrace();
                    Handler mainHandler = handler;
                    if (mainHandler != null) mainHandler.sendEmptyMessage(1);
                }
            }
        });
        return true;

    }
    private WaitDialog waitDialog;
    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that constructs the fragment. onDestroy sets it to null.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 0:
                    if(waitDialog!=null){
                        waitDialog.dismiss();
                    }
                    String imagePath= (String) msg.obj;
                    // Adds the saved path under "current_pic_path" to the fragment's arguments and
                    // passes that bundle to ShareActivity, then finishes the host activity.
                    Bundle  bundle=getArguments();
                    bundle.putString("current_pic_path",imagePath);
                    AppUtil.launchActivity(getActivity(),ShareActivity.class,bundle);
                    getActivity().finish();
                    break;
                // what 1 means saving failed.
                case 1:
                    if(waitDialog!=null){
                        waitDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * This and the following settings fields are read only by configGroupFilterView when the
     * filter bar is first found, so they must be set before that to take effect.
     */
    private List<String> mFilterGroup;

    /**
     * 获取滤镜分组
     */
    public List<String> getFilterGroup()
    {
        return mFilterGroup;
    }

    /**
     * 设置滤镜分组
     */
    public void setFilterGroup(List<String> filterGroup)
    {
        mFilterGroup = filterGroup;
    }

    /** 是否启用滤镜参数设置 */
    private boolean mEnableFilterConfig = true;

    /** 是否启用滤镜参数设置 */
    public boolean isEnableFilterConfig()
    {
        return mEnableFilterConfig;
    }

    /** 是否启用滤镜参数设置 */
    public void setEnableFilterConfig(boolean enableFilterConfig)
    {
        mEnableFilterConfig = enableFilterConfig;
    }

    /** 是否只返回滤镜处理结果 */
    private boolean mOnlyReturnFilter;

    /**
     * 是否只返回滤镜处理结果
     */
    @Override
    public boolean isOnlyReturnFilter()
    {
        return mOnlyReturnFilter;
    }

    /** 是否只返回滤镜处理结果 */
    public void setOnlyReturnFilter(boolean onlyReturnFilter)
    {
        mOnlyReturnFilter = onlyReturnFilter;
    }

    /** 滤镜组单元格宽度 */
    private int mGroupFilterCellWidth;

    /** 滤镜组单元格宽度 */
    public int getGroupFilterCellWidth()
    {
        return mGroupFilterCellWidth;
    }

    /** 滤镜组单元格宽度 */
    public void setGroupFilterCellWidth(int groupFilterCellWidth)
    {
        mGroupFilterCellWidth = groupFilterCellWidth;
    }

    private int mGroupTableCellLayoutId;

    /** 滤镜分组单元格样式ID */
    public int getGroupTableCellLayoutId()
    {
        return mGroupTableCellLayoutId;
    }

    /** 设置滤镜分组单元格样式ID */
    public void setGroupTableCellLayoutId(int groupTableCellLayoutId)
    {
        mGroupTableCellLayoutId = groupTableCellLayoutId;
    }

    private int mFilterTableCellLayoutId;

    /** 滤镜单元格样式ID */
    public int getFilterTableCellLayoutId()
    {
        return mFilterTableCellLayoutId;
    }

    /** 设置滤镜单元格样式ID */
    public void setFilterTableCellLayoutId(int filterTableCellLayoutId)
    {
        mFilterTableCellLayoutId = filterTableCellLayoutId;
    }

    private int mFilterBarHeight;

    /** 获取滤镜视图的高度, px */
    public int getFilterBarHeight()
    {
        return mFilterBarHeight;
    }

    /** 设置滤镜视图的高度, px */
    public void setFilterBarHeight(int filterBarHeight)
    {
        mFilterBarHeight = filterBarHeight;
    }

    /** 滤镜使用历史 */
    private boolean mEnableFiltersHistory;

    /** 滤镜使用历史 */
    public boolean isEnableFiltersHistory()
    {
        return mEnableFiltersHistory;
    }

    /** 滤镜使用历史 */
    public void setEnableFiltersHistory(boolean enableFiltersHistory)
    {
        mEnableFiltersHistory = enableFiltersHistory;
    }

    /** 是否显示滤镜简介 */
    private boolean mDisplayFiltersSubtitles;

    /** 是否显示滤镜简介 */
    public boolean isDisplayFiltersSubtitles()
    {
        return mDisplayFiltersSubtitles;
    }

    /** 是否显示滤镜简介 */
    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles)
    {
        mDisplayFiltersSubtitles = displayFiltersSubtitles;
    }

    /** 是否启用默认滤镜 */
    private boolean mEnableNormalFilter = true;

    /** 是否启用默认滤镜 */
    public boolean isEnableNormalFilter()
    {
        return mEnableNormalFilter;
    }

    /** 是否启用默认滤镜 */
    public void setEnableNormalFilter(boolean enableNormalFilter)
    {
        mEnableNormalFilter = enableNormalFilter;
    }

    /** 是否启用在线滤镜 */
    private boolean mEnableOnlineFilter;

    /** 是否启用在线滤镜 */
    public boolean isEnableOnlineFilter()
    {
        return mEnableOnlineFilter;
    }

    /** 是否启用在线滤镜 */
    public void setEnableOnlineFilter(boolean enableOnlineFilter)
    {
        mEnableOnlineFilter = enableOnlineFilter;
    }

    /** 滤镜在线Fragment Class, 默认 TuFilterOnlineFragment */
    private Class<?> mOnlineFragmentClazz;

    /** 滤镜在线Fragment Class */
    public Class<?> getOnlineFragmentClazz()
    {
        // Lazily defaults to TuFilterOnlineFragment, so setting null restores the default on the
        // next get.
        if (mOnlineFragmentClazz == null)
            mOnlineFragmentClazz = TuFilterOnlineFragment.class;
        return mOnlineFragmentClazz;
    }

    /** 滤镜在线Fragment Class */
    public void setOnlineFragmentClazz(Class<?> onlineFragmentClazz)
    {
        mOnlineFragmentClazz = onlineFragmentClazz;
    }

    /** 是否开启渲染分组缩略图 */
    private boolean mRenderFilterThumb;

    /** 是否开启渲染分组缩略图 */
    public boolean isRenderFilterThumb()
    {
        return mRenderFilterThumb;
    }

    /**
     * 是否开启渲染滤镜分组缩略图
     *
     * @param isRender 默认: false
     */
    public void setRenderFilterThumb(boolean isRender)
    {
        mRenderFilterThumb = isRender;
    }

    /** 图片区域视图 */
    private RelativeLayout mImageWrapView;

    /** 图片区域视图 */
    @Override
    public RelativeLayout getImageWrapView()
    {
        // Looked up once by the SDK view name and cached; while the view is missing, each call
        // retries the lookup.
        if (mImageWrapView == null)
            mImageWrapView = (RelativeLayout) getViewById("lsq_imageWrapView");
        return mImageWrapView;
    }

    /** 取消按钮 */
    private TuSdkImageButton mCancelButton;

    /** 取消按钮 */
    public TuSdkImageButton getCancelButton()
    {
        // The click listener is attached only on the first successful lookup. If the view is
        // missing, null is returned and the next call looks it up again.
        if (mCancelButton == null)
        {
            mCancelButton = (TuSdkImageButton) getViewById("lsq_cancelButton");
            if (mCancelButton != null) mCancelButton.setOnClickListener(mButtonClickListener);
        }
        return mCancelButton;
    }

    /** 完成按钮 */
    private TuSdkImageButton mCompleteButton;

    /** 完成按钮 */
    public TuSdkImageButton getCompleteButton()
    {
        if (mCompleteButton == null)
        {
            mCompleteButton = (TuSdkImageButton) getViewById("lsq_completeButton");
            if (mCompleteButton != null) mCompleteButton.setOnClickListener(mButtonClickListener);
        }
        return mCompleteButton;
    }

    /** 滤镜栏视图 */
    private TuEditFilterBarView mFilterbar;

    /** 滤镜栏视图 */
    public TuEditFilterBarView getFilterbar()
    {
        // Configuration and the delegate are applied only once, when the bar is first found. Later
        // changes to the settings fields do not reach it.
        if (mFilterbar == null)
        {
            mFilterbar = (TuEditFilterBarView) getViewById("lsq_filter_bar");
            if (mFilterbar != null)
            {
                this.configGroupFilterView(mFilterbar);
                mFilterbar.setDelegate(this);
            }
        }
        return mFilterbar;
    }

    /**
     * 设置滤镜视图属性
     */
    protected void configGroupFilterView(GroupFilterBaseView view)
    {
        // Copies every setting from this fragment onto the given view; a null view is ignored.
        if (view == null) return;

        // 滤镜组单元格宽度
        view.setGroupFilterCellWidth(this.getGroupFilterCellWidth());
        // 设置滤镜视图的高度, px
        view.setFilterBarHeight(this.getFilterBarHeight());
        // 滤镜分组单元格样式ID
        view.setGroupTableCellLayoutId(this.getGroupTableCellLayoutId());
        // 滤镜单元格样式ID
        view.setFilterTableCellLayoutId(this.getFilterTableCellLayoutId());

        // 滤镜分组列表
        view.setFilterGroup(this.getFilterGroup());
        // 是否启用滤镜参数设置
        view.setEnableFilterConfig(this.isEnableFilterConfig());
        // 滤镜使用历史
        view.setEnableHistory(this.isEnableFiltersHistory());
        // 是否显示滤镜简介
        view.setDisplaySubtitles(this.isDisplayFiltersSubtitles());

        // Gives the bar the current host activity.
        view.setActivity(this.getActivity());

        // 是否启用默认滤镜
        view.setEnableNormalFilter(this.isEnableNormalFilter());
        // 是否启用在线滤镜
        view.setEnableOnlineFilter(this.isEnableOnlineFilter());
        // 在线滤镜控制器
        view.setOnlineFragmentClazz(this.getOnlineFragmentClazz());
        // 是否开启渲染滤镜分组缩略图
        view.setRenderFilterThumb(this.isRenderFilterThumb());
    }

    /** 视图点击监听 */
    protected View.OnClickListener mButtonClickListener = new TuSdkViewHelper.OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {
            dispatcherViewClick(v);
        }
    };

    /**
     * 事件入口调度
     */
    protected void dispatcherViewClick(View v)
    {
        // Matches the clicked view by id. Cancel goes back, complete uses the base completion
        // handler, and any other view is ignored.
        if (equalViewIds(v, this.getCancelButton()))
        {
            this.handleBackButton();
        } else if (equalViewIds(v, this.getCompleteButton()))
        {
            this.handleCompleteButton();
        }
    }

    /** 处理back按钮点击事件 */
    protected void handleBackButton()
    {
        // Uses the base navigation back action with a null argument.
        navigatorBarBackAction(null);
    }

    @Override
    public void notifyFilterConfigView()
    {
        // Brings the bar in line with the currently applied filter wrap.
        if (getFilterbar() != null) getFilterbar().setFilter(getFilterWrap());
    }

    @Override
    public void onFilterConfigRequestRender(TuEditFilterBarView configView)
    {
        // Asks the image view to redraw after a filter setting changes.
        if (getImageView() != null)
            ((FilterImageViewInterface) getImageView()).requestRender();
    }

    @Override
    public boolean onFilterSelected(TuEditFilterBarView barView, GroupFilterItem itemData)
    {
        // Only plain filter items switch the filter; any other item type returns true without
        // switching.
        if (itemData.type == GroupFilterItem.GroupFilterItemType.TypeFilter)
            return this.handleSwitchFilter(itemData.getFilterCode());
        else
            return true;
    }





    /**
     * May be null; the back button then does nothing.
     */
    private OnbackListener onbackListener;

    public void setOnbackListener(OnbackListener onbackListener) {
        this.onbackListener = onbackListener;
    }

    public interface OnbackListener{
        void onBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so a save that finishes later finds null and does not
        // open ShareActivity.
        handler=null;
    }

}

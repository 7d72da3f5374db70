/*
 * Lets the user try hairstyles on a photo passed in by intent, then filter, pixelate or tint the
 * result and save or share it. The hair catalogue loads as a chain of server calls:
 * getAllGroupDatas, then getCateByPid, then getHairDatas. Each success moves mInitialState from
 * GETTING_GROUP down to GETTING_SUCC, and taps that need later data are refused until the state
 * has gone down far enough. Picking a hair runs matchHair2Pic, which downloads the hair PNG if it
 * isn't already on disk and fits it to the face on a worker thread. The results are posted back
 * through mMsgHandler, while mBottomColumnState and mToolState record which bottom column and
 * which tool panel are showing.
 */
package com.evvemex.visualglow.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.Common2Adapter;
import com.evvemex.visualglow.adapter.CommonRecyclerViewAdapter;
import com.evvemex.visualglow.adapter.FilterAdapter;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.callable.IMatchHair;
import com.evvemex.visualglow.filter.HFImage;
import com.evvemex.visualglow.filter.HFImageFilter;
import com.evvemex.visualglow.filter.HFImageFilterHelper;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.BaseGroupModel;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.CheckNewManager;
import com.evvemex.visualglow.model.ClassifyModel;
import com.evvemex.visualglow.model.ClassifyModelDetail;
import com.evvemex.visualglow.model.GiftHairModel;
import com.evvemex.visualglow.model.GiftModel;
import com.evvemex.visualglow.model.GroupModel;
import com.evvemex.visualglow.model.HairModel;
import com.evvemex.visualglow.model.IMasaicCallable;
import com.evvemex.visualglow.model.MatchHairModel;
import com.evvemex.visualglow.model.PaletteMainModel;
import com.evvemex.visualglow.model.PaletteSecondModel;
import com.evvemex.visualglow.model.Properties;
import com.evvemex.visualglow.model.PropertiesDetialModel;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.ui.GifView;
import com.evvemex.visualglow.ui.MyGridView;
import com.evvemex.visualglow.ui.ReverseImageView;
import com.evvemex.visualglow.ui.RoundedDrawable;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.evvemex.visualglow.ui.dialog2.GroupDialog;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.zeus.core.utils.DateHelper;
import com.evvemex.visualglow.utils.DeviceUtil;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.GuideUtils;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.NdkUtils;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements IMasaicCallable so the mosaic image view inside fl_glow can report each new stroke
 * back through onMasaic.
 */
@InjectRes(R.layout.activity_glow)
public class GlowActivity extends BaseActivity implements IMasaicCallable {

    /**
     * Request code for ShareActivity; onActivityResult resets the whole screen only when that
     * activity returns RESULT_OK.
     */
    private final int REQUESTCODE_SHARE = 1;
    private final int MSG_SET_MASAIC = 8192;//设置打马赛克
    /**
     * Posted ten seconds after a hair is matched, carrying the hair id in arg1. matchHair2Pic
     * removes any pending one first, so a hair is only counted if it stays on screen for the full
     * delay.
     */
    private static final int MSG_ADD_CNT = 4096;
    /**
     * Sent 750 ms after the hair grid opens, so the guide can point at the first grid cell once
     * the grid has laid out its children.
     */
    private static final int MSG_SHOW_GUIDE = 4101;
    /**
     * Sent 200 ms after the filter-name zoom-in ends; the handler then starts the zoom-out, which
     * gives the enlarged name a short hold on screen.
     */
    private static final int MSG_TEXT_FADEOUT = 0x600;
    /**
     * Sent from the matching worker thread so that the loading dialog is closed by the handler
     * rather than from the background thread.
     */
    private static final int MSG_CLOSE_DIALOOG = 0x1101;

    /**
     * Main colour families in list order. Index i here pairs with entry i of mAllSecondColors as
     * filled in initVars: mocha, gray (ash), golden, warm brown, coppery, red brown.
     */
    private PaletteMainModel[] mainPaletteColors = {
            new PaletteMainModel(R.drawable.shape_corner_radius_2_color_mocha, R.string.mocha),
            new PaletteMainModel(R.drawable.shape_corner_radius_2_color_gray, R.string.gray),
            new PaletteMainModel(R.drawable.shape_corner_radius_2_color_golden, R.string.golden),
            new PaletteMainModel(R.drawable.shape_corner_radius_2_color_warmbrown, R.string.warm_brown),
            new PaletteMainModel(R.drawable.shape_corner_radius_2_color_coppery, R.string.coppery),
            new PaletteMainModel(R.drawable.shape_corner_radius_2_color_redbrown, R.string.redbrown)
    };
    /**
     * Shades for one family, each holding an icon, a name and a colour resource. Every family's
     * list starts with the same "primary" entry.
     */
    private PaletteSecondModel[] redBrownColors = {
            new PaletteSecondModel(R.drawable.icon_primary, R.string.primary, R.color.primary),
            new PaletteSecondModel(R.drawable.icon_redbrown_first, R.string.color_redbrown, R.color.color_redbrown),
            new PaletteSecondModel(R.drawable.icon_redbrown_second, R.string.color_red, R.color.color_red),
            new PaletteSecondModel(R.drawable.icon_redbrown_third, R.string.color_redviolet, R.color.color_redviolet),
            new PaletteSecondModel(R.drawable.icon_redbrown_fourth, R.string.color_mediumblonde_red, R.color.color_mediumblonde_red),
            new PaletteSecondModel(R.drawable.icon_redbrown_fifth, R.string.color_light_brown_red, R.color.color_light_brown_red),
            new PaletteSecondModel(R.drawable.icon_redbrown_sixth, R.string.color_light_copper_chestnut_brown, R.color.color_light_copper_chestnut_brown)
    };
    private PaletteSecondModel[] copperyColors = {
            new PaletteSecondModel(R.drawable.icon_primary, R.string.primary, R.color.primary),
            new PaletteSecondModel(R.drawable.icon_coppery_first, R.string.color_gold_coppery, R.color.color_gold_coppery),
            new PaletteSecondModel(R.drawable.icon_coppery_second, R.string.color_red_coppery, R.color.color_red_coppery)
    };
    private PaletteSecondModel[] warmbrownColors = {
            new PaletteSecondModel(R.drawable.icon_primary, R.string.primary, R.color.primary),
            new PaletteSecondModel(R.drawable.icon_warm_brown_first, R.string.color_deep_gold_jujube_red, R.color.color_deep_gold_jujube_red),
            new PaletteSecondModel(R.drawable.icon_warm_brown_second, R.string.color_chestnut_brown, R.color.color_chestnut_brown),
            new PaletteSecondModel(R.drawable.icon_warm_brown_third, R.string.color_mediumblonde_red_brown, R.color.color_mediumblonde_red_brown),
            new PaletteSecondModel(R.drawable.icon_warm_brown_fourth, R.string.color_mediumblonde_red_coppery, R.color.color_mediumblonde_red_coppery),
            new PaletteSecondModel(R.drawable.icon_warm_brown_fifth, R.string.color_mediumblonde_warm, R.color.color_mediumblonde_warm),
            new PaletteSecondModel(R.drawable.icon_warm_brown_sixth, R.string.color_lightbrown_redbrown, R.color.color_lightbrown_redbrown),
            new PaletteSecondModel(R.drawable.icon_warm_brown_seven, R.string.color_light_brown_warm, R.color.color_light_brown_warm),
            new PaletteSecondModel(R.drawable.icon_warm_brown_eight, R.string.color_medium_brown_neutral, R.color.color_medium_brown_neutral),
            new PaletteSecondModel(R.drawable.icon_warm_brown_nine, R.string.color_medium_brown_warm, R.color.color_medium_brown_warm)
    };
    private PaletteSecondModel[] goldenColors = {
            new PaletteSecondModel(R.drawable.icon_primary, R.string.primary, R.color.primary),
            new PaletteSecondModel(R.drawable.icon_golden_first, R.string.golden, R.color.color_golden),
            new PaletteSecondModel(R.drawable.icon_golden_second, R.string.color_golden_yellow, R.color.color_golden_yellow),
            new PaletteSecondModel(R.drawable.icon_golden_third, R.string.color_bright_golden_brown, R.color.color_bright_golden_brown)
    };
    private PaletteSecondModel[] ashColors = {
            new PaletteSecondModel(R.drawable.icon_primary, R.string.primary, R.color.primary),
            new PaletteSecondModel(R.drawable.icon_gray_first, R.string.color_cool_ash, R.color.color_cool_ash),
            new PaletteSecondModel(R.drawable.icon_gray_second, R.string.color_ash_gold, R.color.color_ash_gold),
            new PaletteSecondModel(R.drawable.icon_gray_third, R.string.color_ash_yellow, R.color.color_ash_yellow)
    };
    private PaletteSecondModel[] mochaColors = {
            new PaletteSecondModel(R.drawable.icon_primary, R.string.primary, R.color.primary),
            new PaletteSecondModel(R.drawable.icon_mocha_first, R.string.color_mocha, R.color.color_mocha),
            new PaletteSecondModel(R.drawable.icon_mocha_second, R.string.color_medium_blonde_mocha, R.color.color_medium_blonde_mocha),
            new PaletteSecondModel(R.drawable.icon_mocha_third, R.string.color_light_mocha_brown, R.color.color_light_mocha_brown),
            new PaletteSecondModel(R.drawable.icon_mocha_fourth, R.string.color_mocha_yellow, R.color.color_mocha_yellow)
    };
    /**
     * One shade list per main family, in the same order as mMainPalettes. mSecondPalettes is the
     * list the horizontal shade adapter actually shows; its contents are swapped when another
     * family is picked.
     */
    private List<List<PaletteSecondModel>> mAllSecondColors;
    private List<PaletteMainModel> mMainPalettes;
    private List<PaletteSecondModel> mSecondPalettes;
    /**
     * Positions of the picked family and shade. A shade index of -1 means no shade in the shown
     * family carries the check mark.
     */
    private int mPaletteMainIndex;
    private int mPaletteSecondIndex;
    private boolean mPaletteLvVisible;

    /**
     * False from the start of the filter-name zoom-in until the zoom-out ends. While it is false,
     * flings and filter-strip clicks that would start another filter switch are ignored.
     */
    private boolean isTextAnimEnable;//与文本动画状态有关
    private TranslateAnimation mToolAnimIn;
    private TranslateAnimation mToolAnimOut;
    private TranslateAnimation mHairAnimIn;
    private TranslateAnimation mHairAnimOut;
    private ScaleAnimation mTextInAnim;
    private ScaleAnimation mTextOutAnim;
    private RotateAnimation mGiftAnim;

    /**
     * Read from shared preferences after a match. While it is true, every ACTION_DOWN in
     * dispatchTouchEvent steps the guide GIF instead of doing its normal work.
     */
    private boolean mFirstHair;
    private FilterAdapter mFilterAdapter;
    private Drawable mSelectedDrawable;
    private int mSelectedColor;


    //初始图片来源
    private int mPicFrom;
    /**
     * Gender codes. They are sent as the "sex" request parameter, compared against mGenderIndex,
     * and decide between the male and female category and gift lists.
     */
    public static final int TYPE_MALE = 1;
    public static final int TYPE_FEMALE = 2;
    //从其它界面传来的参数
    private Intent mIntent;
    //需要编辑的图片的路径
    private String mPicUriFromIntent;

    /**
     * Gift hairs come from a separate endpoint and are kept per gender. The two index fields cycle
     * through each list, one hair per gift tap.
     */
    private boolean mIsGettingGiftDatas;
    private int mGiftIndex;
    private int mGiftManIndex;
    private int mGiftFemaleIndex;
    private List<HairModel> mGiftHairs;
    private List<HairModel> mGiftManHairs;
    private List<HairModel> mGiftFemaleHairs;

    /**
     * Server groups shown in GroupDialog. mGroupSelectedIndex selects the group whose categories
     * are fetched.
     */
    private ArrayList<GroupModel> mGroups;
    private int mGroupSelectedIndex;
    private ImageView[] mGroupIvs;

    /**
     * The family and shade the user last actually tapped. Returning to that family in the main
     * list restores its check mark; any other family shows no shade checked.
     */
    private int mPalettePreMainIndex;
    private int mPalettePreSecondIndex;

    private CheckNewManager mCheckNewManager;

    private XUtilsNetHelper.FileCallback mDefaultSimpleCallback;
    private SharePreferenceHelper mSharePreferenceHelper;
    //美颜开关
    private boolean mBeautyOn;
    private StatisticManager mStatisticManager;
    private HFImage mHFImage;
    private HFImageFilterHelper.FilterType mFilterType;

    /**
     * Set just before the tool panel slides out. The slide-out end listener hands it to
     * closeToolContent to choose between confirming and cancelling the tool's changes.
     */
    private boolean mUserConfirm;
    /**
     * Loading stage, taking one of the GETTING_* values. Lower means further along, so checks such
     * as "mInitialState <= GETTING_HAIR" mean the category data has already arrived.
     */
    private int mInitialState;
    /**
     * True while a hair is being matched or downloaded. Sample taps and gift taps are ignored
     * until a worker callback or a loader callback clears it.
     */
    private boolean mUiUpdating;
    /**
     * Each flag is true while its request is in flight, so that taps cannot start an overlapping
     * request for the same stage.
     */
    private boolean mIsGettingCateDatas;
    private boolean mIsGettingGroupDatas;
    private boolean mIsGettingHairDatas;

    @OnClick
    private PopupWindow mPalettePop;
    private Common2Adapter<PaletteMainModel> mPaletteLvAdapter;
    private ListView lv_palette;
    @OnClick
    private ScrollView sv_hair;
    private RecyclerView rv_palette;
    private LinearLayout ll_palette;
    private LinearLayout ll_list_palette;
    @OnClick
    private LinearLayout ll_palette_more;
    @OnClick
    private FrameLayout fl_palette_sample;
    private FrameLayout fl_hair_first, fl_hair_second, fl_hair_third, fl_hair_fourth;
    private FrameLayout[] mSampleHairFls;
    private RoundedImageView[] mHairRivs;
    private ImageView[] mNewHairIvs;
    private TextView[] mHairNameTvs;
    private ImageView[] mSelectedHairIvs;
    /**
     * Which child sits in the hair column or whether the column is shown. It uses the
     * VISIBILITY_HAIR_* values: 0x004 samples, 0x008 grid, 0x002 network error, 0x001 menu, 0
     * none.
     */
    private int mBottomColumnState;

    private LinearLayout ll_content;
    @OnClick
    private LinearLayout layer_menu;
    private LinearLayout ll_tool;
    @OnClick
    private LinearLayout layer_hair;
    @OnClick
    private FrameLayout fl_hair;
    @OnClick
    private LinearLayout ll_male;
    @OnClick
    private LinearLayout ll_female;
    @OnClick
    private LinearLayout ll_poster;
    private ImageView iv_male, iv_female;
    private TextView tv_male, tv_female;

    private LinearLayout ll_masaic;
    @OnClick
    private LinearLayout ll_sample;
    @OnClick
    private TextView tv_net_error;

    private Dialog mHairFrameDialog;
    @OnClick
    private ImageButton ib_close_hair_frame;
    @OnClick
    private ImageButton ib_left;
    @OnClick
    private ImageButton ib_right;
    private TextView tv_content;
    private TextView tv_index;
    private ImageView iv_hair_frame;
    private LinearLayout ll_hair_frame;
    private TextView tv_glow_hair;
    /**
     * Adapter position of the hair shown in the enlarged preview dialog. The arrow buttons and
     * swipes move it within 0 to mHairs.size() - 1.
     */
    private int mHairFrameIndex;

    private ObjectAnimator mToolContentAnimIn;
    private ObjectAnimator mToolContentAnimOut;
    /**
     * Loading stages, spaced 0x10 apart and counting down: GROUP 0x30, then CATE 0x20, then HAIR
     * 0x10, then SUCC 0. For example, after groups load the state is 0x20, so category work (<=
     * 0x20) is allowed but hair grid taps (<= 0x10) are not yet.
     */
    private final int GETTING_SUCC = 0x0;
    private final int GETTING_HAIR = GETTING_SUCC + 0x10;
    private final int GETTING_CATE = GETTING_SUCC + 0x20;
    private final int GETTING_GROUP = GETTING_SUCC + 0x30;

    /**
     * Tool panel codes stored in mToolState. The palette code is the sum of the other two, 0x300,
     * so it is distinct from both.
     */
    private final int VISIBILITY_NONE = 0x000;//不显示任何工具内容
    private final int VISIBILITY_FILTER = 0x100;//滤镜添加界面
    private final int VISIBILITY_MASAIC = 0x200;//马赛克添加界面
    private final int VISIBILITY_PALETTE = VISIBILITY_FILTER + VISIBILITY_MASAIC;//调色盘添加界面
    /**
     * Hair column states, one bit each, stored in mBottomColumnState.
     */
    private final int VISIBILITY_HAIR_GRID = 0x008;//显示HAIR_GRID
    private final int VISIBILITY_HAIR_SAMPLE = 0x004;//显示HAIR_SAMPLE
    private final int VISIBILITY_HAIR_NET_ERROR = 0x002;//显示HAIR_NET_ERROR
    private final int VISIBILITY_HAIR_MENU = 0x001;//显示HAIR_MENU
    private final int VISIBILITY_HAIR_NONE = 0x000;
    /**
     * Sums to 0xf, the same four bits the mosaic tool flips with XOR in showToolContent and
     * closeToolContent.
     */
    private final int VISIBILITY_HAIR_MASK = VISIBILITY_HAIR_NONE + VISIBILITY_HAIR_MENU + VISIBILITY_HAIR_NET_ERROR + VISIBILITY_HAIR_SAMPLE + VISIBILITY_HAIR_GRID;

    //记录当前正在使用的工具(底部一行的图标)
    private int mToolState;
    private boolean mToolSelected;
    /**
     * True from the moment a tool panel opens until closeToolContent runs at the end of the
     * slide-out. showToolContent does nothing while it is set.
     */
    private boolean mToolContentVisible;
    private ImageView iv_gift;
    @OnClick
    private FrameLayout fl_tool_content;
    @OnClick
    private FrameLayout fl_close;
    @OnClick
    private FrameLayout fl_gift;
    @OnClick
    private FrameLayout fl_left;
    @OnClick
    private FrameLayout fl_right;
    @OnClick
    private FrameLayout fl_more;
    @OnClick
    private FrameLayout fl_to_back;
    private GifView iv_gif;
    //图片加上马赛克后的编辑交互效果
    private GlowFrameLayout fl_glow;
    @OnClick
    private ImageButton ib_save, ib_share, ib_masaic_back;
    @OnClick
    private ImageButton ib_tool, ib_masaic, ib_filter, ib_palette, ib_masaic_forward;
    @OnClick
    private ImageButton ib_reset, ib_reverse, ib_sample;

    private TextView tv_title, tv_center;
    private RelativeLayout rl_actionbar;

    private GestureDetector mGestureDetector;
    /**
     * Turns horizontal flings into filter steps. onTouchEvent only feeds the detector while the
     * filter panel is open.
     */
    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Ignore flings while a filter-name animation is still running, so names cannot stack
            // up.
            if (!isTextAnimEnable)
                return false;
            // A horizontal speed below the scaled touch slop is treated as no swipe at all.
            if (Math.abs(velocityX) < ViewConfiguration.get(mAppContext).getScaledTouchSlop())
                return false;
            // Flings that are more vertical than horizontal are ignored.
            if (Math.abs(velocityX) < Math.abs(velocityY))
                return false;
            // A rightward fling moves to the previous filter and a leftward fling to the next,
            // clamped to the valid range. For example, at index 0 a rightward fling returns false
            // and changes nothing.
            if (velocityX > 0) {//from left to right
                if (mFileterSelectedIndex < 1) {
                    return false;
                }
                mFileterSelectedIndex--;
            } else {
                if (mFileterSelectedIndex >= HFImageFilterHelper.allFilterTypes().length - 1) {
                    return false;
                }
                mFileterSelectedIndex++;
            }
            // Keeps the strip's highlight and scroll position in step with the swiped filter.
            if (mToolState == VISIBILITY_FILTER) {
                mFilterAdapter.setFilterSelectedIndex(mFileterSelectedIndex);
                layer_filter.scrollToPosition(mFileterSelectedIndex);
            }
            HFImageFilterHelper.FilterType filterType = HFImageFilterHelper.allFilterTypes()[mFileterSelectedIndex];
            if (filterType != null) {
                // Only re-applies when the new type differs from the current one, so the photo is
                // not filtered again for the same type.
                if (null == mFilterType || (null != mFilterType && null != filterType && mFilterType != filterType)) {
                    mFilterType = filterType;
                    switchFilterTo(mFilterType, true);
                }
                return true;
            } else {
                return false;
            }
        }
    };
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private RecyclerView layer_filter;
    private RecyclerView rv_cate;
    private CommonRecyclerViewAdapter<ClassifyModelDetail> mCateAdapter;
    private Common2Adapter<HairModel> mHairAdapter;
    private MyGridView gv_hair;

    private ImageView iv_poster;
    private ImageView ib_more;
    private ImageView iv_left;
    private ImageView iv_right;
    //标识当前选择的类型
    private int mGenderIndex;
    //标识当前选择的类型下，当前选择的类别
    private int mCateSelectedIndex;
    //标识当前选择的类型下，当前选择的类别下，当前选择的发型
    private int mHairSelectedIndex;
    private List<ClassifyModelDetail> mCates;
    private List<HairModel> mHairs;
    private List<ClassifyModelDetail> mFemaleCates;
    private List<ClassifyModelDetail> mMaleCates;

    private HairModel mHairModel;
    private HairModel mLastHairModel;

    private RadioGroup rg_masaic_level;

    private int mFileterSelectedIndex;
    private int mInitialFilterIndex;
    private boolean mFilterEnable;
    private boolean mMasaicOn;

    private DisplayImageOptions mRoundOptions;
    private View.OnClickListener mSampleOnClickListener;
    private LayoutTransition mLayoutTransition;
    private RoundedImageView riv_first, riv_second, riv_third, riv_fourth;
    private ImageView iv_selected_first, iv_selected_second, iv_selected_third, iv_selected_fourth;
    private TextView tv_text_first, tv_text_second, tv_text_third, tv_text_fourth;
    private ImageView iv_new_first, iv_new_second, iv_new_third, iv_new_fourth;
    private ReverseImageView iv_reverse;

    private CountDownTimer mCountDownTimer;
    private ExecutorService mFixedThreadPool;
    private GroupDialog mGroupDialog;

    private int mHairId;
    private boolean mIsMatchHair;
    private CommonRecyclerViewAdapter<PaletteSecondModel> mPaletteRvAdapter;

    /**
     * Counts occurrences per key. Starting from an empty map, two calls with "a" store 1 and then
     * 2.
     */
    public void addCnt(Map<String, Integer> map, String str) {
        if (map.containsKey(str)) {
            int times = map.get(str);
            times += 1;
            map.put(str, times);
        } else {
            map.put(str, 1);
        }
    }

    /**
     * A completed share starts the user again from the untouched photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUESTCODE_SHARE == requestCode && RESULT_OK == resultCode) {
            reset();
        }
    }

    @Override
    protected void initVars() {
        super.initVars();
        isTextAnimEnable = true;

        mFirstHair = false;
        mIsGettingGiftDatas = false;

        mBeautyOn = true;
        mFilterEnable = true;
        mMasaicOn = false;
        // The hair column starts in its sample-row state (VISIBILITY_HAIR_SAMPLE).
        mBottomColumnState = 0x004;
        // -1 means no hair has been matched. matchHair2Pic compares this with the chosen model's
        // id so that it does not match the same hair twice.
        mHairId = -1;
        mPaletteMainIndex = 0;
        mPaletteSecondIndex = 0;
        mCateSelectedIndex = 0;
        // Starts on the female catalogue (TYPE_FEMALE).
        mGenderIndex = 2;
        mHairSelectedIndex = -1;

        // Starting at the highest stage refuses every hair, category and gender tap until the
        // group request has succeeded.
        mInitialState = GlowActivity.this.GETTING_GROUP;
        mToolState = VISIBILITY_NONE;
        mHairModel = new HairModel();
        mLastHairModel = new HairModel();

        mHairs = new ArrayList<>();
        mGiftHairs = new ArrayList<>();
        mGiftManHairs = new ArrayList<>();
        mGiftFemaleHairs = new ArrayList<>();
        mCates = new ArrayList<>();
        mGroups = new ArrayList<>();
        mMaleCates = new ArrayList<>();
        mAllSecondColors = new ArrayList<>();
        mFemaleCates = new ArrayList<>();

        mMainPalettes = new ArrayList<>();
        mSecondPalettes = new ArrayList<>();
        // Fills the family lists in the same order as mainPaletteColors, so index i of
        // mMainPalettes always matches index i of mAllSecondColors. The shade list starts with the
        // first family's shades.
        mMainPalettes.addAll(Arrays.asList(mainPaletteColors));
        mAllSecondColors.add(Arrays.asList(mochaColors));
        mAllSecondColors.add(Arrays.asList(ashColors));
        mAllSecondColors.add(Arrays.asList(goldenColors));
        mAllSecondColors.add(Arrays.asList(warmbrownColors));
        mAllSecondColors.add(Arrays.asList(copperyColors));
        mAllSecondColors.add(Arrays.asList(redBrownColors));
        mSecondPalettes.addAll(mAllSecondColors.get(0));

        mHFImage = new HFImage(mAppContext);
        mLayoutTransition = new LayoutTransition();
        mGestureDetector = new GestureDetector(mAppContext, mGestureListener);
        mSelectedDrawable = getResources().getDrawable(R.drawable.shape_tv_bottom_circle_10);
        mSelectedColor = getResources().getColor(R.color.color_iv_selected);

        mFilterAdapter = new FilterAdapter(Arrays.asList(HFImageFilterHelper.allFilterTypes()));
        // updateHairBanner reads mHairModel, so convert temporarily points it at the row's model
        // and then puts the selected model back. Without the restore, scrolling the grid would
        // change which hair counts as selected.
        mHairAdapter = new Common2Adapter<HairModel>(mAppContext, mHairs, R.layout.item_gv_hair_activity_glow) {
            @Override
            public void convert(ViewHolder holder, HairModel model, final int position) {
                if (model != null) {
                    HairModel selectedModel = mHairModel;
                    mHairModel = model;
                    updateHairBanner(position, false, holder);
                    mHairModel = selectedModel;
                }
            }
        };

        mCateAdapter = new CommonRecyclerViewAdapter<ClassifyModelDetail>(mAppContext, R.layout.item_fragment_type, mCates) {

            @Override
            public void convert(RecyclerViewViewHolder holder, int position, ClassifyModelDetail modelDetail) {
                // Only the row at mCateSelectedIndex is drawn as selected.
                // mCateAdapter.setSelectedIndex is also called on clicks, so both places must
                // agree.
                holder.getView(R.id.tv_type).setSelected(mCateSelectedIndex == position);
                if (!TextUtils.isEmpty(modelDetail.name))
                    holder.setText(R.id.tv_type, modelDetail.name);
            }
        };

        mPaletteRvAdapter = new CommonRecyclerViewAdapter<PaletteSecondModel>(mAppContext, R.layout.item_palette_second, mSecondPalettes) {

            @Override
            public void convert(RecyclerViewViewHolder holder, int position, PaletteSecondModel secondModel) {
                // The check mark shows only at mPaletteSecondIndex; a value of -1 leaves every row
                // unchecked.
                holder.getView(R.id.iv_selected).setVisibility(mPaletteSecondIndex == position ? View.VISIBLE : View.GONE);
                int resId = secondModel.getBgId();
                if (resId != 0) {
                    holder.setImageResource(R.id.iv_img, resId);
                }
                int nameRedId = secondModel.getTextResId();
                String string = getString(nameRedId);
                if (!TextUtils.isEmpty(string))
                    holder.setText(R.id.tv_name, string);
            }
        };

        // "from" defaults to 0x20 when absent, and only in that case is "beauty_on" read. Any
        // other source keeps beauty on.
        mIntent = getIntent();
        if (mIntent != null) {
            mPicUriFromIntent = mIntent.getStringExtra("current_pic_path");
            mPicFrom = mIntent.getIntExtra("from", 0x20);
            if (mPicFrom == 0x20) {
                mBeautyOn = mIntent.getBooleanExtra("beauty_on", true);
            }
        }

        initAnim();

        mSharePreferenceHelper = SharePreferenceHelper.getInstance(mAppContext);

        mStatisticManager = StatisticManager.getInstance(mAppContext);

        mCheckNewManager = CheckNewManager.getInstance();

        mFixedThreadPool = Executors.newFixedThreadPool(3);
        mFixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
        mFixedThreadPool.shutdown();

        // On a successful download, the file is registered with the media scanner so it appears in
        // gallery apps.
        mDefaultSimpleCallback = new XUtilsNetHelper.FileCallback() {
            @Override
            public void onSucc(File result) {
                MediaScannerConnection.scanFile(mAppContext, new String[]{result.getAbsolutePath()}, null, null);
            }

            @Override
            public void onUnSucc(String msg) {
            }
        };
        // Options for rounded thumbnails: a 10 dp corner radius, exact scaling, and RGB_565, which
        // uses half the memory of ARGB_8888 because it has no alpha channel.
        mRoundOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.list_selector_disabled_holo_light)         // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.list_selector_disabled_holo_light)   // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.list_selector_disabled_holo_light)       // 设置图片加载/解码过程中错误时候显示的图片
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer((int) AndroidUtils.dp2px(10)))  // 设置成圆角
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        // Shared click handler for the four sample thumbnails. It maps the view id to slots 0-3 of
        // mHairs.
        mSampleOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log("................." + mUiUpdating);
                // Taps are ignored while a match is in progress, while hairs are loading, or
                // before the whole loading chain has reached GETTING_SUCC.
                if (!mUiUpdating && !mIsGettingHairDatas && mInitialState <= GETTING_SUCC) {
                    int index = -1;
                    switch (v.getId()) {
                        case R.id.riv_first:
                            index = 0;
                            break;
                        case R.id.riv_second:
                            index = 1;
                            break;
                        case R.id.riv_third:
                            index = 2;
                            break;
                        case R.id.riv_fourth:
                            index = 3;
                            break;
                        default:
                            break;
                    }
                    // Re-tapping the hair that is already selected does nothing. The old selection
                    // is kept in mLastHairModel before the new one is matched.
                    if (-1 != index && mHairSelectedIndex != index && mHairs.size() > mHairSelectedIndex) {
                        mHairModel = mHairs.get(index);
                        if (-1 != mHairSelectedIndex) {
                            mLastHairModel = mHairs.get(mHairSelectedIndex);
                        }
                        if (mHairs != null && index < mHairs.size()) {
                            // Set before matching starts; the matching worker or the download
                            // failure path clears it again.
                            mUiUpdating = true;
                            LogUtil.log("mUiUpdating:" + mUiUpdating);
                            hairOnItemClick(index, true, null);
                        }
                    }
                }
            }
        };
    }

    private void initAnim() {
        // The filter name grows from half size to double size around its centre in 200 ms.
        // fillAfter keeps it at double size until the zoom-out starts.
        mTextInAnim = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        mTextInAnim.setInterpolator(new AccelerateInterpolator());
        mTextInAnim.setFillAfter(true);
        mTextInAnim.setDuration(200);

        mTextOutAnim = new ScaleAnimation(2f, 0.5f, 2f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        mTextOutAnim.setInterpolator(new AccelerateInterpolator());
        mTextOutAnim.setDuration(200);

        // The tool row slides down from one of its own heights above.
        mToolAnimIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mToolAnimIn.setDuration(200);

        // The slide-out only moves the drawing, so the end listener hides ll_tool; otherwise the
        // row would snap back and stay visible.
        mToolAnimOut = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mToolAnimOut.setDuration(200);
        mToolAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_tool.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The hair column slides up from one of its own heights below. When it has finished, the
        // menu layer is hidden so the two never show together.
        mHairAnimIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHairAnimIn.setDuration(200);
        mHairAnimIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layer_menu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // After the hair column slides away: under the mosaic tool the column state is cleared and
        // the menu also stays hidden; after a menu-state slide-out (0x001) the state is cleared
        // and the menu layer is shown in its place.
        mHairAnimOut = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHairAnimOut.setDuration(200);
        mHairAnimOut.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                layer_hair.setVisibility(View.GONE);
                if (mToolState == VISIBILITY_MASAIC) {
                    mBottomColumnState = 0x0;
                    layer_menu.setVisibility(View.GONE);
                } else if (mBottomColumnState == 0x001) {
                    mBottomColumnState = 0x0;
                    layer_menu.setVisibility(View.VISIBLE);
                }
            }
        });

        // Gift icon wobble: it swings between -5 and +5 degrees, 50 ms per swing, reversing, with
        // 10 repeats, so 11 swings take about 550 ms. It does not stay tilted afterwards.
        mGiftAnim = new RotateAnimation(-5, 5, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mGiftAnim.setDuration(50);
        mGiftAnim.setRepeatMode(RotateAnimation.REVERSE);
        mGiftAnim.setRepeatCount(10);
        mGiftAnim.setFillAfter(false);
        mGiftAnim.setAnimationListener(new AnimationAdapterListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    @Override
    protected void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mAppContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layer_filter.setHasFixedSize(true);
        layer_filter.setLayoutManager(linearLayoutManager);
        layer_filter.setAdapter(mFilterAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mAppContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cate.setHasFixedSize(true);
        rv_cate.setLayoutManager(linearLayoutManager2);
        rv_cate.setAdapter(mCateAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mAppContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_palette.setHasFixedSize(true);
        rv_palette.setLayoutManager(linearLayoutManager3);
        rv_palette.setAdapter(mPaletteRvAdapter);

        gv_hair.setAdapter(mHairAdapter);
    }

    @Override
    protected void bindListener() {
        riv_first.setOnClickListener(mSampleOnClickListener);
        riv_second.setOnClickListener(mSampleOnClickListener);
        riv_third.setOnClickListener(mSampleOnClickListener);
        riv_fourth.setOnClickListener(mSampleOnClickListener);
        // The mosaic view reports each stroke here, and onMasaic enables the undo button.
        fl_glow.getMasaicImageView().setMasaicCallable(this);

        mPaletteRvAdapter.setOnRecyclerViewListener(new CommonRecyclerViewAdapter.OnRecyclerViewListener() {

            @Override
            public void onLastItemClick(View view) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // Records the tap as the last chosen family and shade, and refreshes only the old
                // and new rows so the check mark moves. The shade's colour resource is then
                // applied to the hair as a colour matrix; a resource of 0 leaves the hair
                // untouched.
                int lastIndex = mPaletteSecondIndex;
                mPaletteSecondIndex = position;
                mPalettePreSecondIndex = position;
                mPalettePreMainIndex = mPaletteMainIndex;
                mPaletteRvAdapter.notifyItemChanged(lastIndex);
                mPaletteRvAdapter.notifyItemChanged(mPaletteSecondIndex);
                PaletteSecondModel paletteSecondModel = mSecondPalettes.get(position);
                int colorResId = paletteSecondModel.getColorResId();
                if (colorResId != 0) {
                    int resolveColor = ContextCompat.getColor(mAppContext, colorResId);
                    fl_glow.getHairImageView().processColorMatrix(resolveColor);
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        mFilterAdapter.setOnRecyclerViewListener(new FilterAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click on the filter that is already selected is ignored; otherwise the index
                // is stored before clickFilter reads it.
                if (position != mFileterSelectedIndex) {
                    mFileterSelectedIndex = position;
                    clickFilter();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        mCateAdapter.setOnRecyclerViewListener(new CommonRecyclerViewAdapter.OnSampleRecyclerViewListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Category taps need the category data (stage <= GETTING_HAIR) and a new position.
                // The hair selection is reset to -1 because the hair list is about to be replaced.
                if (!mIsGettingCateDatas && mInitialState <= GETTING_HAIR && position != mCateSelectedIndex) {
                    mCateSelectedIndex = position;
                    mCateAdapter.setSelectedIndex(position);
                    mHairSelectedIndex = -1;
                    if (mCates != null && mCates.size() > position) {
                        ClassifyModelDetail modelDetail = mCates.get(position);
                        if (modelDetail != null) {
                            getHairDatas(mGenderIndex, modelDetail);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        gv_hair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                updateGvItemClick(adapterView, view, i);
            }
        });

        gv_hair.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press opens the enlarged preview for that hair. Returning true stops the
                // normal item click from also firing.
                if (position < mHairs.size()) {
                    showHairFrameDialog(position);
                }
                return true;
            }
        });

        mTextOutAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the name has shrunk away it is hidden, and filter switching is allowed
                // again.
                isTextAnimEnable = true;
                tv_center.setVisibility(View.GONE);
            }
        });

        mTextInAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isTextAnimEnable = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Holds the enlarged name for 200 ms before the handler starts the zoom-out.
                mMsgHandler.sendEmptyMessageDelayed(MSG_TEXT_FADEOUT, 200);
            }
        });

        rg_masaic_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio buttons 1-5 map directly to zoom levels 1-5 of fl_glow, but only while the
                // mosaic tool is open.
                if (mToolState == VISIBILITY_MASAIC) {
                    switch (checkedId) {
                        case R.id.rb_level_1:
                            fl_glow.setZoomLevel(1);
                            break;
                        case R.id.rb_level_2:
                            fl_glow.setZoomLevel(2);
                            break;
                        case R.id.rb_level_3:
                            fl_glow.setZoomLevel(3);
                            break;
                        case R.id.rb_level_4:
                            fl_glow.setZoomLevel(4);
                            break;
                        case R.id.rb_level_5:
                            fl_glow.setZoomLevel(5);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Clears the mosaic strokes and disables undo and redo, since there is nothing left to step
     * through.
     */
    private void resetMasaic() {
        fl_glow.reset();
        ib_masaic_forward.setEnabled(false);
        ib_masaic_back.setEnabled(false);
    }

    /**
     * Toggles the tool row. Hiding relies on mToolAnimOut's end listener to set it GONE.
     */
    private void updateToolVisible() {
        mToolSelected = !mToolSelected;
        ib_tool.setSelected(mToolSelected);
        if (mToolSelected) {
            ll_tool.setVisibility(View.VISIBLE);
            ll_tool.startAnimation(mToolAnimIn);
        } else {
            ll_tool.startAnimation(mToolAnimOut);
        }
    }

    /**
     * Grid item click. Before hair data is ready (stage above GETTING_HAIR) or while hairs reload
     * it does nothing.
     */
    private void updateGvItemClick(AdapterView<?> adapterView, View view, int i) {
        if (mHairs != null && mHairs.size() > i && mHairs.size() > mHairSelectedIndex) {
            if (mIsGettingHairDatas || mInitialState > GETTING_HAIR) {
                return;
            }
            mHairModel = mHairs.get(i);
            if (-1 != mHairSelectedIndex) {
                mLastHairModel = mHairs.get(mHairSelectedIndex);
            }
            // Grid children exist only for visible rows, so the adapter position is turned into a
            // child index. For example, with first visible position 6 and selection 8, the old
            // cell is child 2; a selection that has scrolled off screen gives an index out of
            // range and is skipped.
            int hairSelectedPosition = mHairSelectedIndex - adapterView.getFirstVisiblePosition();//Returns the position within the adapter's data of the first item
            if (mLastHairModel != null && hairSelectedPosition < adapterView.getChildCount() && hairSelectedPosition >= 0) {
                adapterView.getChildAt(hairSelectedPosition).findViewById(R.id.iv_selected).setVisibility(View.GONE);
                adapterView.getChildAt(hairSelectedPosition).findViewById(R.id.tv_text).setBackgroundColor(mSelectedColor);
            }
            // The new cell gets the check mark and loses the name background, the reverse of what
            // the previous cell just got.
            view.findViewById(R.id.iv_selected).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_text).setBackgroundColor(0);
            hairOnItemClick(i, false, view);
        }
    }

    /**
     * Opens a tool panel (filter, mosaic or palette). Without a matched hair it only shows a hint
     * dialog, because every tool works on the fitted hair.
     */
    private void showToolContent(int tool) {
        if (!mToolContentVisible) {
            if (!mIsMatchHair) {
                showTipDialog(getString(R.string.hint_add_hair), R.drawable.icon_dialog_takepic);
            } else {
                mToolState = tool;
                String tiltle = null;
                switch (tool) {
                    case VISIBILITY_FILTER:
                        tiltle = getString(R.string.filter);
                        fl_glow.getHairImageView().setState(1);
                        layer_filter.setVisibility(View.VISIBLE);
                        break;
                    case VISIBILITY_MASAIC:
                        tiltle = getString(R.string.masaic);
                        // The mosaic works on a flat image. A worker thread copies the face bitmap
                        // and paints a snapshot of the hair view onto it at the hair's screen
                        // position, moved up by the y30 dimension. On the main thread the face and
                        // the composite are then handed to fl_glow, the live hair view is hidden,
                        // and painting is enabled.
                        ExecutorHelper.execute(new Runnable() {
                            @Override
                            public void run() {
                                final int[] pos = new int[2];
                                fl_glow.getHairImageView().getLocationOnScreen(pos);
                                final Bitmap face = fl_glow.getImageBmp();
                                final Bitmap hair = face.copy(Bitmap.Config.ARGB_8888, true);
                                BitmapHelper.compoundBitmap(hair, BitmapHelper.viewShot2Bitmap(fl_glow.getHairImageView()), pos[0], pos[1] - getResources().getDimensionPixelSize(R.dimen.y30));
                                mMsgHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fl_glow.setFaceAndHairFilterBmp(face, hair);
                                        fl_glow.getHairImageView().setVisibility(View.GONE);
                                        fl_glow.setMasaicEnable(true);
                                    }
                                });
                            }
                        });
                        // Runs at once on the main thread, before the worker above has finished,
                        // so strokes from an earlier session are cleared straight away.
                        resetMasaic();
                        ll_masaic.setVisibility(View.VISIBLE);
                        break;
                    case VISIBILITY_PALETTE:
                        tiltle = getString(R.string.palette);
                        fl_glow.getHairImageView().setState(3);
                        ll_palette.setVisibility(View.VISIBLE);
                        // The palette popup is built once, on first use, then reused.
                        if (mPalettePop == null) {
                            initPaletteWindows();
                        }
                        showPaletteWindow();
                        fl_glow.getHairImageView().initColorMatrix();
                        break;
                }
                tv_title.setText(tiltle);
                ib_tool.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                fl_glow.getHairImageView().setOpEnable(false);
                mToolContentVisible = true;
                // Slides the content area down 80 dp. The tool row is collapsed and hair dragging
                // is turned off while a panel is open.
                mToolContentAnimIn.start();
                mToolSelected = false;
                ll_tool.setVisibility(View.GONE);
                // For the mosaic tool the low four bits of the column state are flipped (0x004
                // becomes 0x00b) and the hair column slides away. Its end handler then sets the
                // state to 0 because the mosaic tool is active.
                if (mToolState == VISIBILITY_MASAIC) {
                    mBottomColumnState = mBottomColumnState ^ 0xf;
                    layer_hair.startAnimation(mHairAnimOut);
                } else if (tool == VISIBILITY_MASAIC) {
                    if (mBottomColumnState == VISIBILITY_HAIR_GRID) {
                        mBottomColumnState = 0x004;
                        layer_hair.addView(ll_sample, 2);
                        layer_hair.removeView(sv_hair);
                    } else if (mBottomColumnState == 0x004) {
                        mBottomColumnState = 0x001;
                        layer_hair.startAnimation(mHairAnimOut);
                    }
                }
                // While a panel is open, the left and right action-bar buttons act as cancel and
                // confirm, so their icons change to match.
                iv_left.setImageResource(R.drawable.icon_close_filter_40);
                iv_right.setImageResource(R.drawable.icon_filter_selected);
            }
        }
    }

    /**
     * Called by the slide-out animation's end listener with the current tool and mUserConfirm. It
     * keeps or discards that tool's changes and puts the action bar back to normal.
     */
    public void closeToolContent(int tool, boolean userConfirm) {
        if (mToolContentVisible) {
            mToolContentVisible = false;
            switch (tool) {
                case VISIBILITY_FILTER:
                    // Cancelling the filter panel goes back to the filter the photo had when it
                    // was loaded, not to the last one tried.
                    if (!userConfirm && mFileterSelectedIndex != mInitialFilterIndex) {
                        mFileterSelectedIndex = mInitialFilterIndex;
                        switchFilterTo(HFImageFilterHelper.allFilterTypes()[mInitialFilterIndex], true);
                    }
                    layer_filter.setVisibility(View.GONE);
                    break;
                case VISIBILITY_MASAIC:
                    ll_masaic.setVisibility(View.GONE);
                    fl_glow.getHairImageView().setVisibility(View.VISIBLE);
                    // Confirming merges the strokes and locks the filter button, because the
                    // mosaic is baked into the displayed image. Matching a new hair or a reset
                    // unlocks it again.
                    if (userConfirm) {
                        if (!mMasaicOn) {
                            mMasaicOn = true;
                            ib_filter.setEnabled(false);
                        }
                        fl_glow.confirm();
                    } else {
                        fl_glow.cancel();
                    }
                    fl_glow.setMasaicEnable(false);
                    break;
                case VISIBILITY_PALETTE:
                    // Cancelling the palette removes the tint applied by shade taps; confirming
                    // keeps it.
                    if (!userConfirm) {
                        fl_glow.getHairImageView().removeLightFilter();
                    }
                    ll_palette.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // For the mosaic tool the same four bits are flipped again and the menu layer is
            // shown, since the hair column was hidden when the panel opened.
            if (mToolState == VISIBILITY_MASAIC) {
                mBottomColumnState = mBottomColumnState ^ 0xf;
                layer_menu.setVisibility(View.VISIBLE);
            }
            mToolState = VISIBILITY_NONE;
            ib_tool.setSelected(false);
            ib_tool.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            iv_right.setImageResource(R.drawable.icon_glow_msg);
            iv_left.setImageResource(R.drawable.icon_back_black);
        }
    }

    /**
     * For hairs of type 1 with a thumbnail URL, asks CheckNewManager whether the hair still counts
     * as new. If it does, the current time is stored under the URL and saved, so the caller can
     * hide the "new" badge. Returns whether the hair was new.
     */
    private boolean updateNewTimeStamp() {
        boolean isNew = false;
        if (mHairModel.type == 1 && !TextUtils.isEmpty(mHairModel.pics)) {
            if (mCheckNewManager.isNewParseLong(mHairModel.pics, mHairModel.is_new_timestamp)) {
                isNew = true;
                mCheckNewManager.put(mHairModel.pics, new Date().getTime());
                mCheckNewManager.commit();
            }
        }
        return isNew;
    }

    /**
     * Matches the hair first, then moves the selection marks. Sample taps pass a null view, so the
     * grid-cell badge is only touched for grid taps.
     */
    private void hairOnItemClick(int position, boolean isSample, View view) {
        matchHair2Pic();

        if (!isSample) {
            if (updateNewTimeStamp()) {
                view.findViewById(R.id.iv_new).setVisibility(View.GONE);
                // Sample slots mirror hairs 0-3, so the sample badge is hidden too when the
                // position falls in that range.
                if (position < mHairRivs.length) {
                    mNewHairIvs[position].setVisibility(View.GONE);
                }
            }
        }

        // Clears the old mark and sets the new one in the four sample slots whenever the index
        // fits there.
        if (mHairSelectedIndex != -1 && mHairSelectedIndex < mHairRivs.length) {
            mSelectedHairIvs[mHairSelectedIndex].setVisibility(View.GONE);
            mHairNameTvs[mHairSelectedIndex].setBackground(mSelectedDrawable);
        }
        if (position < mHairRivs.length) {
            mSelectedHairIvs[position].setVisibility(View.VISIBLE);
            mHairNameTvs[position].setBackgroundColor(0);
            if (updateNewTimeStamp()) {
                mNewHairIvs[position].setVisibility(View.GONE);
            }
        }
        // Stored last, because the checks above still need the previous selection.
        mHairSelectedIndex = position;

    }

    /**
     * Hides the badge at a sample position and records the hair as seen when it is flagged new
     * (is_new == 1) and CheckNewManager still reports it as new.
     */
    private void updateNewHair(int position) {
        if (position >= 0 && position < mNewHairIvs.length && mHairModel.is_new == 1) {
            String url = mHairModel.pics;
            if (!TextUtils.isEmpty(url)) {
                if (mCheckNewManager.isNewParseLong(url, mHairModel.is_new_timestamp)) {
                    ImageView newHairIv = mNewHairIvs[position];
                    if (newHairIv != null) {
                        newHairIv.setVisibility(View.GONE);
                    }
                    mCheckNewManager.put(url, new Date().getTime());
                    mCheckNewManager.commit();
                }
            }
        }
    }

    /**
     * Fits mHairModel onto the photo. The filter first goes back to the photo's initial one
     * without animation, because the match reloads the photo. If mHairModel's id equals mHairId it
     * skips the work and only clears mUiUpdating.
     */
    private void matchHair2Pic() {
        if (mFileterSelectedIndex != mInitialFilterIndex) {
            mFileterSelectedIndex = mInitialFilterIndex;
            switchFilterTo(HFImageFilterHelper.allFilterTypes()[mInitialFilterIndex], false);
        }
        final long starttime = System.currentTimeMillis();
        LogUtil.log("开始匹配发型..........................................................");
        if (mHairModel != null && mHairId != mHairModel.id) {
            String pic = mHairModel.pic;
            if (!TextUtils.isEmpty(pic)) {
                // Once any hair with a download URL is chosen, the tools and flip button become
                // usable.
                if (!mIsMatchHair) {
                    mIsMatchHair = true;
                }
                if (!TextUtils.isEmpty(mHairModel.name)) {
                    // The hair image is cached as "<name>.png" in the glow hair album folder. The
                    // containment check refuses names that resolve outside that folder, such as
                    // ones containing "..".
                    final String path = BaseConstants.SD_ALBUM_GLOW_HAIR + File.separator + mHairModel.name + ".png";
                    if (!TextUtils.isEmpty(path) && isInsideFolder(new File(BaseConstants.SD_ALBUM_GLOW_HAIR + File.separator), new File(path))) {
                        // Drops the pending view-time count for the previous hair, so only a hair
                        // that stays on screen is counted.
                        mMsgHandler.removeMessages(MSG_ADD_CNT);

                        // Invoked on the matching worker thread, so all view work is posted to the
                        // main thread.
                        final IMatchHair matchHairInterface = new IMatchHair() {
                            @Override
                            public void matchHair(final MatchHairModel matchHairModel, final Bitmap bitmap) {
                                mMsgHandler.post(new Runnable() {
                                    public void run() {
                                        // Lines up the hair's anchor point with the face's, then
                                        // adds the y30 dimension. For example, face (120, 200),
                                        // hair anchor (20, 50) and y30 = 30 place the hair at
                                        // (100, 180).
                                        int hairAddLeftX = matchHairModel.faceLeftTopX - matchHairModel.hairLeftTopX;
                                        int hairAddLeftY = matchHairModel.faceLeftTopY - matchHairModel.hairLeftTopY + getResources().getDimensionPixelSize(R.dimen.y30);
                                        fl_glow.getHairImageView().setImageBitmap(matchHairModel.zoomhair, hairAddLeftX, hairAddLeftY);
                                        AndroidUtils.sendFileScanBroadcast(mAppContext, matchHairModel.zoomhair);
                                        // The native step also returns a reworked face picture,
                                        // which replaces the displayed photo and gets the
                                        // currently selected filter.
                                        loadImage(bitmap);
                                        // The new photo has no mosaic, so the filter button is
                                        // unlocked again.
                                        if (mMasaicOn) {
                                            mMasaicOn = false;
                                            ib_filter.setEnabled(true);
                                        }
                                        firstHair();
                                        if (mHairModel != null) {
                                            mHairId = mHairModel.id;
                                            mStatisticManager.addOver2TimesCnt("" + mHairModel.id);
                                            Message msg = new Message();
                                            msg.what = MSG_ADD_CNT;
                                            msg.arg1 = mHairModel.id;
                                            // Posts the ten-second view-time count for this hair
                                            // id.
                                            mMsgHandler.sendMessageDelayed(msg, 10 * 1000);
                                        }
                                        LogUtil.log("匹配发型完成，耗时 ： " + (System.currentTimeMillis() - starttime) / 1000.0F + " s");
                                    }
                                });
                            }
                        };
                        File hairFile = new File(path);
                        // A cached PNG is matched at once. Otherwise it is downloaded first, with
                        // a loading dialog shown only when the network is up.
                        if (hairFile.exists()) {
                            doMatchHairAndBackground(path, matchHairInterface);
                        } else {
                            if (NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
                                showLoadingDialog(getString(R.string.loading));
                                XUtilsNetHelper.downloadFile(pic, path, new XUtilsNetHelper.FileCallback() {
                                    @Override
                                    public void onSucc(File result) {
                                        MediaScannerConnection.scanFile(mAppContext, new String[]{path}, null, null);
                                        doMatchHairAndBackground(path, matchHairInterface);
                                    }

                                    @Override
                                    public void onUnSucc(String msg) {
                                        // A failed download closes the dialog and clears the busy
                                        // flag, so the user can pick another hair.
                                        closeLoadingDialog();
                                        mUiUpdating = false;
                                    }
                                });
                            } else {
                                mUiUpdating = false;
                            }
                        }
                    }
                }
            }
        } else {
            mUiUpdating = false;
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * stops "/x/hair2/a.png" from counting as inside "/x/hair". Any IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            if (!folderPath.endsWith(File.separator)) {
                folderPath = folderPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The preference defaults to true and is set to false after the guide GIF has been shown once,
     * so it appears only after the first match.
     */
    private void firstHair() {
        mFirstHair = mSharePreferenceHelper.getSharedPreferences().getBoolean("first_glow_hair", true);
        if (mFirstHair) {
            iv_gif.setVisibility(View.VISIBLE);
            iv_gif.initGuideGif();
            SharePreferenceHelper.putObject("first_glow_hair", false);
        }
    }

    /**
     * Runs native hair matching on a worker thread. The native call gets the hair PNG path and
     * whether the photo came from source 0x20, and returns JSON that is parsed into
     * MatchHairModel.
     */
    private void doMatchHairAndBackground(final String path, final IMatchHair matchHairInterface) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                final long time = System.currentTimeMillis();
                String jsonString = NdkUtils.matchHairAndBackground(path, mPicFrom == 0x020);
                LogUtil.log("完成A包发型匹配，耗时： " + (System.currentTimeMillis() - time) / 1000.0F + " s");
                MatchHairModel matchHairModel = GsonHelper.Deserialize(jsonString, MatchHairModel.class);
                Bitmap bitmap = null;
                if (matchHairModel != null) {
                    AndroidUtils.sendFileScanBroadcast(mAppContext, matchHairModel.newface);
                    // The reworked face picture is read from the file path in the result and
                    // copied as a mutable ARGB_8888 bitmap, so later filtering and compositing can
                    // draw on it.
                    bitmap = BitmapFactory.decodeFile(matchHairModel.newface);
                    if (bitmap != null) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // The callback only runs when both the model and the bitmap exist; otherwise
                    // the displayed photo is left as it was.
                    if (matchHairModel != null && bitmap != null) {
                        LogUtil.log("" + System.currentTimeMillis());
                        matchHairInterface.matchHair(matchHairModel, bitmap);
                    }
                }
                // The dialog close and the busy flag reset run on every path, including a failed
                // parse, so the screen never stays locked.
                mMsgHandler.sendEmptyMessage(MSG_CLOSE_DIALOOG);
                mUiUpdating = false;
            }
        });
    }

    @TargetApi(16)
    @Override
    protected void onCreateFinish() {
        // The gift icon is drawn as an oval.
        RoundedDrawable roundedDrawable = new RoundedDrawable(mAppContext, R.drawable.icon_msg_activity);
        roundedDrawable.setOval(true);
        iv_gift.setImageDrawable(roundedDrawable);

        // Auto brightness is switched off; loadImage later applies a brightness value saved with
        // the photo's properties.
        if (DeviceUtil.isAutoBrightness(mActivity)) {
            DeviceUtil.stopAutoBrightness(mActivity);
        }

        // The hair column starts with the sample row. The grid and the error text are attached
        // later at child index 2, in place of whatever is there.
        layer_hair.removeView(sv_hair);
        layer_hair.removeView(tv_net_error);

        // Parallel arrays for sample slots 0-3; every loop and index check over samples uses their
        // length of four.
        mHairRivs = new RoundedImageView[]{riv_first, riv_second, riv_third, riv_fourth};
        mSampleHairFls = new FrameLayout[]{fl_hair_first, fl_hair_second, fl_hair_third, fl_hair_fourth};
        mNewHairIvs = new ImageView[]{iv_new_first, iv_new_second, iv_new_third, iv_new_fourth};
        mHairNameTvs = new TextView[]{tv_text_first, tv_text_second, tv_text_third, tv_text_fourth};
        mSelectedHairIvs = new ImageView[]{iv_selected_first, iv_selected_second, iv_selected_third, iv_selected_fourth};
        setUiSelected();
        if (!TextUtils.isEmpty(mPicUriFromIntent)) {
            loadImage(mPicUriFromIntent);
        }
        initHairFrameDialog();
        initPropertyAnim();

        // Starts the group → category → hair loading chain, and prefetches gift hairs without
        // applying any.
        getAllGroupDatas();
        getGiftDatas(false);
    }

    /**
     * Fetches gift hairs once at a time; the flag is cleared in onFinished whether the call
     * succeeds or not. Each gender list is filled only while it is still empty, so repeated calls
     * keep the first results.
     */
    private void getGiftDatas(final boolean isGiftClick) {
        if (!mIsGettingGiftDatas) {
            mIsGettingGiftDatas = true;
            XUtilsNetHelper.clearParams();
            XUtilsNetHelper.put("platform", "2");
            XUtilsNetHelper.postBody("/product/msgGiftBox", new XUtilsNetHelper.SimpleCallback(mAppContext) {
                @Override
                public void onSucc(String result) {

                    BaseResponse<List<GiftModel>> resp = GsonHelper.Deserialize(result, new TypeToken<BaseResponse<List<GiftModel>>>() {
                    }.getType());
                    if (resp != null) {
                        List<GiftModel> data = resp.data;
                        if (data != null && !data.isEmpty()) {
                            GiftModel giftModel = data.get(0);
                            if (giftModel != null) {
                                GiftHairModel hairModel = giftModel.hairs;
                                if (hairModel != null) {
                                    List<HairModel> male = hairModel.male;
                                    if (male != null && !male.isEmpty() && mGiftManHairs.isEmpty()) {
                                        mGiftManHairs.addAll(male);
                                    }
                                    List<HairModel> female = hairModel.female;
                                    if (female != null && !female.isEmpty() && mGiftFemaleHairs.isEmpty()) {
                                        mGiftFemaleHairs.addAll(female);
                                    }
                                    // When triggered by a gift tap, the first gift hair is applied
                                    // at once and the cycle index moves on, so the next tap,
                                    // handled by showGiftHair, takes the following hair. For
                                    // example, with three hairs the index goes 0 → 1.
                                    if (isGiftClick) {
                                        if (mGenderIndex == TYPE_FEMALE) {
                                            if (mGiftFemaleHairs.isEmpty()) {
                                                ToastHelper.showToast(getString(R.string.hint_no_femal_gift));
                                            } else {
                                                mHairModel = mGiftFemaleHairs.get(0);
                                                mUiUpdating = true;
                                                matchHair2Pic();
                                                if (mGiftFemaleIndex >= mGiftFemaleHairs.size() - 1) {
                                                    mGiftFemaleIndex = 0;
                                                } else {
                                                    ++mGiftFemaleIndex;
                                                }
                                            }
                                        } else if (mGenderIndex == TYPE_MALE) {
                                            if (mGiftManHairs.isEmpty()) {
                                                ToastHelper.showToast(getString(R.string.hint_no_man_gift));
                                            } else {
                                                mHairModel = mGiftManHairs.get(0);
                                                mUiUpdating = true;
                                                matchHair2Pic();
                                                if (mGiftManIndex >= mGiftManHairs.size() - 1) {
                                                    mGiftManIndex = 0;
                                                } else {
                                                    ++mGiftManIndex;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFinished() {
                    mIsGettingGiftDatas = false;
                }
            });
        }

    }

    /**
     * The content area slides 80 dp. The slide-out's end listener closes the panel and turns hair
     * dragging back on, so the tool state only changes after the animation has finished.
     */
    private void initPropertyAnim() {
        float toolContentHeight = AndroidUtils.dp2px(80);
        mToolContentAnimIn = ObjectAnimator.ofFloat(ll_content, "translationY", -toolContentHeight, 0);
        mToolContentAnimIn.setDuration(200);

        mToolContentAnimOut = ObjectAnimator.ofFloat(ll_content, "translationY", 0, -toolContentHeight);
        mToolContentAnimOut.setDuration(200);
        mToolContentAnimOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closeToolContent(mToolState, mUserConfirm);
                fl_glow.getHairImageView().setOpEnable(true);
            }
        });
    }

    /**
     * Applies the filter at mFileterSelectedIndex, with its name animation, unless a name
     * animation is already running or it is the current type.
     */
    private void clickFilter() {
        if (this.isTextAnimEnable) {
            HFImageFilterHelper.FilterType filterType = HFImageFilterHelper.allFilterTypes()[mFileterSelectedIndex];
            if (null != filterType && (null == mFilterType || null != mFilterType && null != filterType && mFilterType != filterType)) {
                mFilterType = filterType;
                switchFilterTo(mFilterType, true);
            }
        }
    }

    /**
     * Without a network it shows the error text straight away. Tapping that text calls this method
     * again.
     */
    private void getAllGroupDatas() {
        if (!NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
            netError();
        } else {
            mIsGettingGroupDatas = true;
            XUtilsNetHelper.get("/product/allGroup", new XUtilsNetHelper.SimpleCallback(mAppContext) {
                @Override
                public void onSucc(String result) {
                    mIsGettingGroupDatas = false;
                    BaseGroupModel resp = GsonHelper.Deserialize(result, BaseGroupModel.class);
                    if (resp != null) {
                        if (!TextUtils.isEmpty(resp.msg)) {
                            LogUtil.log(resp.msg);
                        }
                        // error == 1 is the success code for these endpoints. The stage moves to
                        // GETTING_CATE unless everything has already loaded.
                        if (resp.error == 1) {
                            if (mInitialState != GETTING_SUCC) {
                                mInitialState = GETTING_CATE;
                            }
                            List<GroupModel> data = resp.data;
                            if (data != null) {
                                // Categories are requested for the selected group before the group
                                // list is replaced. The dialog is rebuilt with the new list.
                                if (data.size() > mGroupSelectedIndex) {
                                    GroupModel groupModel = data.get(mGroupSelectedIndex);
                                    if (groupModel != null) {
                                        getCateByPid(groupModel);
                                    }
                                }
                                mGroups.clear();
                                mGroups.addAll(data);
                                initGroupDialog();
                            }
                        }
                    }
                }

                @Override
                public void onUnSucc(String msg) {
                    super.onUnSucc(msg);
                    mIsGettingGroupDatas = false;
                    netError();
                }
            });

        }
    }

    /**
     * Puts the network-error text at child index 2 of the hair column, removing the grid or sample
     * row that was there. State 0x002 blocks a second add. A hidden column (0 or 0x001) slides in
     * first.
     */
    private void netError() {
        if (mBottomColumnState != 2) {
            if (mBottomColumnState == 0x0 || mBottomColumnState == 0x001) {
                showHairColumn();
            } else if (mBottomColumnState == VISIBILITY_HAIR_GRID) {
                layer_hair.removeView(sv_hair);
            } else if (mBottomColumnState == VISIBILITY_HAIR_SAMPLE) {
                layer_hair.removeView(ll_sample);
            }
            mBottomColumnState = 0x002;
            layer_hair.addView(tv_net_error, 2);
        }
    }

    private void showHairColumn() {
        layer_hair.setVisibility(View.VISIBLE);
        layer_hair.startAnimation(mHairAnimIn);
    }

    private void getCateByPid(final GroupModel groupModel) {
        // Allowed once groups have loaded (stage <= GETTING_CATE). The group id is sent as "pid".
        if (groupModel != null && (mInitialState == GETTING_SUCC || mInitialState <= GETTING_CATE)) {
            if (!NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
                netError();
            } else {
                mIsGettingCateDatas = true;
                XUtilsNetHelper.clearParams();
                XUtilsNetHelper.put("pid", groupModel.id + "");
                XUtilsNetHelper.postBody("/product/allCateByPid", new XUtilsNetHelper.SimpleCallback(mAppContext) {
                    @Override
                    public void onSucc(String result) {
                        mIsGettingCateDatas = false;
                        BaseResponse<ClassifyModel> resp = GsonHelper.Deserialize(result, new TypeToken<BaseResponse<ClassifyModel>>() {
                        }.getType());
                        if (resp != null) {
                            if (!TextUtils.isEmpty(resp.msg)) {
                                LogUtil.log(resp.msg);
                            }
                            if (resp.error == 1) {
                                if (mInitialState != GETTING_SUCC) {
                                    mInitialState = GETTING_HAIR;
                                }
                                ClassifyModel classifyModel = resp.data;
                                if (classifyModel != null) {
                                    // Picks the category at mCateSelectedIndex from the female
                                    // list (nvdata) or the male list (nandata) for the current
                                    // gender, and loads its hairs before both lists are stored.
                                    ClassifyModelDetail modelDetail = null;
                                    if (mGenderIndex == TYPE_FEMALE) {
                                        List<ClassifyModelDetail> nvdata = classifyModel.nvdata;
                                        if (nvdata != null && nvdata.size() > mCateSelectedIndex) {
                                            modelDetail = nvdata.get(mCateSelectedIndex);
                                        }
                                    } else {
                                        List<ClassifyModelDetail> nandata = classifyModel.nandata;
                                        if (nandata != null && nandata.size() > mCateSelectedIndex) {
                                            modelDetail = nandata.get(mCateSelectedIndex);
                                        }
                                    }
                                    if (modelDetail != null) {
                                        getHairDatas(mGenderIndex, modelDetail);
                                    }
                                    List<ClassifyModelDetail> nandata = classifyModel.nandata;
                                    if (nandata != null) {
                                        mMaleCates.clear();
                                        mMaleCates.addAll(nandata);
                                    }
                                    List<ClassifyModelDetail> nvdata = classifyModel.nvdata;
                                    if (nvdata != null) {
                                        mFemaleCates.clear();
                                        mFemaleCates.addAll(nvdata);
                                    }
                                    updateCateByGender();
                                }
                            }
                        }
                    }

                    @Override
                    public void onUnSucc(String msg) {
                        super.onUnSucc(msg);
                        mIsGettingCateDatas = false;
                        netError();
                    }
                });
            }
        } else {
            LogUtil.log("GETTING_CATE_FAILED");
        }
    }

    /**
     * Copies the current gender's category list into mCates, the list the category row shows, and
     * refreshes the row.
     */
    public void updateCateByGender() {
        if (mGenderIndex == TYPE_MALE) {
            if (mMaleCates == null)
                return;
            mCates.clear();
            mCates.addAll(mMaleCates);
        } else if (mGenderIndex == TYPE_FEMALE) {
            if (mFemaleCates == null)
                return;
            mCates.clear();
            mCates.addAll(mFemaleCates);
        }
        if (mCates != null) {
            mCateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Allowed once categories have loaded (stage <= GETTING_HAIR). The selection is reset because
     * the list will be replaced. The gender code goes out as "sex" and the category id as
     * "cateid".
     */
    private void getHairDatas(int groupIndex, final ClassifyModelDetail classifyModelDetail) {
        if (classifyModelDetail != null && (mInitialState == GETTING_SUCC || mInitialState <= GETTING_HAIR)) {
            if (!NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
                netError();
            } else {
                mIsGettingHairDatas = true;
                mHairSelectedIndex = -1;
                XUtilsNetHelper.clearParams();
                XUtilsNetHelper.put("sex", groupIndex + "");
                XUtilsNetHelper.put("cateid", classifyModelDetail.id + "");
                XUtilsNetHelper.postQuery("/product/gethair", new XUtilsNetHelper.SimpleCallback(mAppContext) {
                    @Override
                    public void onSucc(String result) {
                        mIsGettingHairDatas = false;
                        BaseResponse<List<HairModel>> resp = GsonHelper.Deserialize(result, new TypeToken<BaseResponse<List<HairModel>>>() {
                        }.getType());
                        if (resp != null) {
                            if (!TextUtils.isEmpty(resp.msg)) {
                                LogUtil.log(resp.msg);
                            }
                            if (resp.error == 1) {
                                if (resp.data != null) {
                                    List<HairModel> data = resp.data;
                                    mHairs.clear();
                                    mHairs.addAll(data);
                                    // Receiving hairs completes the loading chain, which unlocks
                                    // sample taps and the grid.
                                    if (mInitialState != GETTING_SUCC) {
                                        mInitialState = GETTING_SUCC;
                                    }
                                    if (mHairAdapter != null) {
                                        mHairAdapter.notifyDataSetChanged();
                                    }
                                    // If the error text was showing, the sample row goes back into
                                    // its place at child index 2.
                                    if (mBottomColumnState == 0x002) {
                                        mBottomColumnState = 0x004;
                                        layer_hair.addView(ll_sample, 2);
                                        layer_hair.removeView(tv_net_error);
                                    }
                                    updateSampleHair();
                                    GuideUtils.showGuideInGlowActivity(GlowActivity.this, iv_poster, ib_more);
                                }
                            } else {
                                // A response without the success code is treated like a network
                                // failure.
                                netError();
                            }
                        }
                    }

                    @Override
                    public void onUnSucc(String msg) {
                        super.onUnSucc(msg);
                        mIsGettingHairDatas = false;
                        netError();
                    }
                });
            }
        } else {
            LogUtil.log("GETTING_HAIR_FAILED");
        }
    }

    /**
     * Fills sample slots 0-3 from the first four hairs and hides slots with no hair. mHairModel is
     * reassigned for each slot because updateHairBanner reads it, and it is left on the last
     * filled slot.
     */
    private void updateSampleHair() {
        for (int i = 0; i < mHairRivs.length; i++) {
            if (i < mHairs.size()) {
                mSampleHairFls[i].setVisibility(View.VISIBLE);
                mHairModel = mHairs.get(i);
                if (mHairModel != null) {
                    updateHairBanner(i, true, null);
                }
            } else {
                mSampleHairFls[i].setVisibility(View.INVISIBLE);
                mHairRivs[i].setImageBitmap(null);
            }
        }
    }

    /**
     * Draws mHairModel into either sample slot position or the grid cell in holder. The check mark
     * follows mHairSelectedIndex; the "new" badge needs is_new == 1 and CheckNewManager agreeing.
     */
    private void updateHairBanner(int position, boolean isSample, Common2Adapter.ViewHolder holder) {
        String pics = mHairModel.pics;
        int is_new = mHairModel.is_new;
        if (!TextUtils.isEmpty(pics)) {
            String is_new_timestamp = mHairModel.is_new_timestamp;
            if (isSample && position < mHairRivs.length) {
                ImageLoader.getInstance().displayImage(pics, mHairRivs[position]);
                mSelectedHairIvs[position].setVisibility(mHairSelectedIndex == position ? View.VISIBLE : View.GONE);
                mNewHairIvs[position].setVisibility(is_new == 1 && mCheckNewManager.isNewParseLong(pics, is_new_timestamp) ? View.VISIBLE : View.GONE);
                mHairNameTvs[position].setBackground(mHairSelectedIndex == position ? null : mSelectedDrawable);
            } else if (position < mHairs.size()) {
                ImageLoader.getInstance().displayImage(pics, (RoundedImageView) holder.getView(R.id.iv));
                holder.getView(R.id.iv_selected).setVisibility(mHairSelectedIndex == position ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_text).setBackgroundColor(mHairSelectedIndex == position ? 0 : getResources().getColor(R.color.color_iv_selected));
                holder.getView(R.id.iv_new).setVisibility(is_new == 1 && mCheckNewManager.isNewParseLong(pics, is_new_timestamp) ? View.VISIBLE : View.GONE);
            }
        }

        String content = mHairModel.content;
        if (!TextUtils.isEmpty(content)) {
            // content holds fields joined by "-_-", and the first is the display name. For
            // example, "Bob-_-short" shows "Bob".
            String[] splits = content.split("-_-");
            String name = splits[0];
            if (splits != null) {
                if (!TextUtils.isEmpty(name)) {
                    if (isSample && position < mHairRivs.length) {
                        mHairNameTvs[position].setText(name);
                    } else {
                        holder.setText(R.id.tv_text, name);
                    }
                }
            }

        }
    }


    /**
     * Marks the icon and label of the current gender as selected and clears the other.
     */
    private void setUiSelected() {
        if (mGenderIndex == TYPE_MALE) {
            iv_male.setSelected(true);
            tv_male.setSelected(true);
            iv_female.setSelected(false);
            tv_female.setSelected(false);
        } else if (mGenderIndex == TYPE_FEMALE) {
            iv_male.setSelected(false);
            tv_male.setSelected(false);
            iv_female.setSelected(true);
            tv_female.setSelected(true);
        }
    }

    /**
     * Flips all four selected flags, which swaps genders only if exactly one side was selected.
     * Callers use it only after mGenderIndex has really changed.
     */
    private void changeGenderSelected() {
        iv_male.setSelected(!iv_male.isSelected());
        iv_female.setSelected(!iv_female.isSelected());
        tv_female.setSelected(!tv_female.isSelected());
        tv_male.setSelected(!tv_male.isSelected());
    }

    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                // While a panel is open the left button cancels it: the slide-out runs and its end
                // listener discards the changes. Otherwise it leaves the screen.
                if (mToolContentVisible) {
                    mUserConfirm = false;
                    mToolContentAnimOut.start();
                    closePaletteWindow();
                } else {
                    finish();
                }
                break;
            case R.id.ib_masaic_back:
                if (mToolState == VISIBILITY_MASAIC) {
                    fl_glow.getMasaicImageView().backMasaic();
                    updateMasaicOpUI();
                }
                break;
            case R.id.ib_masaic_forward:
                if (mToolState == VISIBILITY_MASAIC) {
                    fl_glow.getMasaicImageView().forwardMasaic();
                    updateMasaicOpUI();
                }
                break;
            case R.id.ib_tool:
                updateToolVisible();
                break;
            case R.id.fl_right:
                // The right button confirms an open panel the same way, or else opens the message
                // centre.
                if (mToolContentVisible) {
                    mUserConfirm = true;
                    mToolContentAnimOut.start();
                    closePaletteWindow();
                } else {
                    startActivity(new Intent(mActivity, MessageCenterActivity.class));
                }
                break;
            case R.id.ib_reverse:
                reverseHair();
                break;
            case R.id.ib_filter:
                // Each tool button only opens its panel if that tool is not already the current
                // one.
                if (mToolState != VISIBILITY_FILTER)
                    showToolContent(VISIBILITY_FILTER);
                break;
            case R.id.ib_masaic:
                if (mToolState != VISIBILITY_MASAIC)
                    showToolContent(VISIBILITY_MASAIC);
                break;
            case R.id.ib_palette:
                if (mToolState != VISIBILITY_PALETTE)
                    showToolContent(VISIBILITY_PALETTE);
                break;
            case R.id.ib_reset:
                reset();
                break;
            case R.id.ib_save:
                compoundPic(false);
                break;
            case R.id.ib_share:
                compoundPic(true);
                break;
            case R.id.fl_to_back:
                // Shows the hair column again in its sample state.
                mBottomColumnState = 0x004;
                showHairColumn();
                break;
            case R.id.fl_gift:
                // The gift button is ignored while a match is still running.
                if (!mUiUpdating) {
                    iv_gift.startAnimation(mGiftAnim);
                    showGiftHair();
                }
                break;
            case R.id.tv_net_error:
                getAllGroupDatas();
                break;
            case R.id.fl_more:
                showHairMore();
                break;
            case R.id.ib_sample:
                // Swaps the grid back for the sample row at child index 2.
                mBottomColumnState = VISIBILITY_HAIR_SAMPLE;
                layer_hair.addView(ll_sample, 2);
                layer_hair.removeView(sv_hair);
                break;
            case R.id.ll_male:
                // Switching gender needs the category data and a different gender. It restarts at
                // the first category and loads its hairs from the stored male list, then updates
                // the toggle and the category row.
                if (mGenderIndex != TYPE_MALE && !mIsGettingCateDatas && mInitialState <= GETTING_HAIR) {
                    mGenderIndex = TYPE_MALE;
                    mCateSelectedIndex = 0;
                    if (mMaleCates != null && mMaleCates.size() > mCateSelectedIndex) {
                        ClassifyModelDetail classifyModelDetail = mMaleCates.get(mCateSelectedIndex);
                        if (classifyModelDetail != null) {
                            getHairDatas(TYPE_MALE, classifyModelDetail);
                        }
                    }
                    changeGenderSelected();
                    updateCateByGender();
                }
                break;
            case R.id.ll_poster:
                // The group picker needs the group data (stage <= GETTING_CATE) and no group
                // request in flight.
                if (!mIsGettingGroupDatas && mInitialState <= GETTING_CATE) {
                    showGroupDialog();
                }
                break;
            case R.id.ll_female:
                if (mGenderIndex != TYPE_FEMALE && !mIsGettingCateDatas && mInitialState <= GETTING_HAIR) {
                    mGenderIndex = TYPE_FEMALE;
                    mCateSelectedIndex = 0;
                    if (mFemaleCates != null && mFemaleCates.size() > mCateSelectedIndex) {
                        ClassifyModelDetail classifyModelDetail = mFemaleCates.get(mCateSelectedIndex);
                        if (classifyModelDetail != null) {
                            getHairDatas(TYPE_FEMALE, classifyModelDetail);
                        }
                    }
                    changeGenderSelected();
                    updateCateByGender();
                }
                break;
            case R.id.ib_close_hair_frame:
                closeHairFrameDialog();
                break;
            case R.id.ib_left:
                hairFrameLeft();
                break;
            case R.id.ib_right:
                hairFrameRight();
                break;
            case R.id.tv_glow_hair:
                closeHairFrameDialog();
                // Applies the previewed hair through the grid click path, unless it is already the
                // selected one.
                if (mHairFrameIndex != mHairSelectedIndex) {
                    updateGvItemClick(gv_hair, gv_hair.getChildAt(mHairFrameIndex), mHairFrameIndex);
                }
                break;
            case R.id.ll_palette_more:
                // Expands the family list in the palette popup and hides the "more" button;
                // tapping the sample swatch collapses it again.
                if (!mPaletteLvVisible) {
                    mPaletteLvVisible = true;
                    ll_list_palette.setVisibility(View.VISIBLE);
                    ll_palette_more.setVisibility(View.GONE);
                }
                break;
            case R.id.fl_palette_sample:
                if (mPaletteLvVisible) {
                    mPaletteLvVisible = false;
                    ll_list_palette.setVisibility(View.GONE);
                    ll_palette_more.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Fetches gift hairs when the current gender's list is empty. Otherwise it applies the hair at
     * the cycle index and moves on, wrapping to the start: with three hairs the order is 0, 1, 2,
     * 0.
     */
    private void showGiftHair() {
        if ((mGenderIndex == TYPE_MALE ? mGiftManHairs : mGiftFemaleHairs).isEmpty()) {
            getGiftDatas(true);
        } else {
            if (mGenderIndex == TYPE_MALE) {
                mHairModel = mGiftManHairs.get(mGiftManIndex);
                mUiUpdating = true;
                matchHair2Pic();
                updateNewTimeStamp();
                if (mGiftManIndex >= mGiftManHairs.size() - 1) {
                    mGiftManIndex = 0;
                } else {
                    ++mGiftManIndex;
                }
            } else if (mGenderIndex == TYPE_FEMALE) {
                mHairModel = mGiftFemaleHairs.get(mGiftFemaleIndex);
                mUiUpdating = true;
                matchHair2Pic();
                updateNewTimeStamp();
                if (mGiftFemaleIndex >= mGiftFemaleHairs.size() - 1) {
                    mGiftFemaleIndex = 0;
                } else {
                    ++mGiftFemaleIndex;
                }
            }
        }
    }


    /**
     * Replaces the sample row with the full grid at child index 2, and schedules the grid guide
     * after layout.
     */
    private void showHairMore() {
        mBottomColumnState = VISIBILITY_HAIR_GRID;
        layer_hair.addView(sv_hair, 2);
        layer_hair.removeView(ll_sample);
        if (mHairAdapter != null) {
            mHairAdapter.notifyDataSetChanged();
        }
        mMsgHandler.sendEmptyMessageDelayed(MSG_SHOW_GUIDE, 750);
    }

    /**
     * Mirrors the fitted hair and toggles the button's selected look; without a matched hair it
     * only shows the hint.
     */
    private void reverseHair() {
        if (mIsMatchHair) {
            ib_reverse.setSelected(!ib_reverse.isSelected());
            fl_glow.getHairImageView().reverse();
        } else {
            showTipDialog(getString(R.string.hint_add_hair), R.drawable.icon_dialog_takepic);
        }
    }

    /**
     * Enables undo and redo only when the mosaic view has strokes to step through in that
     * direction.
     */
    private void updateMasaicOpUI() {
        ib_masaic_back.setEnabled(fl_glow.getMasaicImageView().checkMasaicBack());
        ib_masaic_forward.setEnabled(fl_glow.getMasaicImageView().checkMasaicForward());
    }

    /**
     * Returns to the untouched photo: it clears the hair and selection, shows the sample column,
     * closes an open panel as a cancel or folds the tool row, puts the initial filter back,
     * unlocks the filter button, and reloads the photo from its path.
     */
    private void reset() {
        mHairSelectedIndex = -1;
        mHairAdapter.notifyDataSetChanged();
        mHairId = -1;
        if (mIsMatchHair) {
            mIsMatchHair = false;
            fl_glow.getHairImageView().reset();
        }
        updateSampleHair();
        if (mBottomColumnState != 0x0) {
            mBottomColumnState = 0x004;
        }
        showHairColumn();
        if (mToolContentVisible) {
            mUserConfirm = false;
            mToolContentAnimOut.start();
        } else {
            if (mToolSelected) {
                mToolSelected = false;
                ib_tool.setSelected(false);
                ll_tool.startAnimation(mToolAnimOut);
            }
            if (mFileterSelectedIndex != mInitialFilterIndex) {
                mFileterSelectedIndex = mInitialFilterIndex;
                switchFilterTo(HFImageFilterHelper.allFilterTypes()[mInitialFilterIndex], true);
            }
        }
        if (mMasaicOn && !TextUtils.isEmpty(mPicUriFromIntent)) {
            mMasaicOn = false;
            ib_filter.setEnabled(true);
        }
        loadImage(mPicUriFromIntent);
    }

    /**
     * The preview stops at the last hair and shows a toast instead of wrapping.
     */
    private void hairFrameRight() {
        if (mHairFrameIndex == mHairs.size() - 1) {
            ToastHelper.showToast(getString(R.string.hint_already_last));
        } else {
            mHairFrameIndex++;
            updateHairFrame(mHairFrameIndex);
        }
    }

    /**
     * The preview stops at the first hair and shows a toast instead of wrapping.
     */
    private void hairFrameLeft() {
        if (mHairFrameIndex == 0) {
            ToastHelper.showToast(getString(R.string.hint_already_first));
        } else {
            mHairFrameIndex--;
            updateHairFrame(mHairFrameIndex);
        }
    }

    /**
     * Builds the full-width hair preview dialog and connects its buttons to this activity's click
     * handling.
     */
    public void initHairFrameDialog() {
        View contentView = LayoutInflater.from(mAppContext).inflate(R.layout.dialog_hair_frame, null);
        ib_close_hair_frame = (ImageButton) contentView.findViewById(R.id.ib_close_hair_frame);
        ib_left = (ImageButton) contentView.findViewById(R.id.ib_left);
        ib_right = (ImageButton) contentView.findViewById(R.id.ib_right);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_index = (TextView) contentView.findViewById(R.id.tv_index);
        iv_hair_frame = (ImageView) contentView.findViewById(R.id.iv_hair_frame);
        ll_hair_frame = (LinearLayout) contentView.findViewById(R.id.ll_hair_frame);
        tv_glow_hair = (TextView) contentView.findViewById(R.id.tv_glow_hair);

        ib_close_hair_frame.setOnClickListener(this);
        ib_left.setOnClickListener(this);
        ib_right.setOnClickListener(this);
        tv_glow_hair.setOnClickListener(this);
        final VelocityTracker velocityTracker = VelocityTracker.obtain();

        ll_hair_frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                velocityTracker.addMovement(event);
                // Velocity is measured in pixels per second. On release, a horizontal speed above
                // the paging touch slop counts as a swipe: rightward shows the previous hair,
                // leftward the next.
                velocityTracker.computeCurrentVelocity(1000);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(velocityTracker.getXVelocity()) > ViewConfiguration.get(mAppContext).getScaledPagingTouchSlop()) {
                            if (velocityTracker.getXVelocity() > 0) {
                                hairFrameLeft();
                            } else {
                                hairFrameRight();
                            }
                        }
                        break;
                }
                // Returns true so the layout keeps receiving the rest of the gesture, up to
                // ACTION_UP.
                return true;
            }
        });

        mHairFrameDialog = new Dialog(mActivity, R.style.Dialog);
        mHairFrameDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = mHairFrameDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = BaseConstants.sScreenWidth;
        // Touches outside do not close the dialog; only the close button or applying a hair does.
        mHairFrameDialog.setCanceledOnTouchOutside(false);
        window.setAttributes(layoutParams);
    }

    public void showHairFrameDialog(int index) {
        // Loads the chosen hair into the views before showing, and ignores the call if the dialog
        // is already up.
        if (mHairFrameDialog != null && !mHairFrameDialog.isShowing()) {
            updateHairFrame(index);
            mHairFrameDialog.show();
        }
    }

    public void closeHairFrameDialog() {
        if (mHairFrameDialog != null && mHairFrameDialog.isShowing()) {
            mHairFrameDialog.dismiss();
        }
    }

    /**
     * Builds the palette popup. Its family list swaps the contents of the shade list that
     * mPaletteRvAdapter shows.
     */
    private void initPaletteWindows() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_palette, null);
        TextView tv_palette = (TextView) contentView.findViewById(R.id.tv_palette);

        lv_palette = (ListView) contentView.findViewById(R.id.lv_palette);
        ll_palette_more = (LinearLayout) contentView.findViewById(R.id.ll_palette_more);
        ll_list_palette = (LinearLayout) contentView.findViewById(R.id.ll_list_palette);
        fl_palette_sample = (FrameLayout) contentView.findViewById(R.id.fl_palette_sample);

        tv_palette.setText(mMainPalettes.get(0).getTextResId());
        fl_palette_sample.setOnClickListener(this);
        ll_palette_more.setOnClickListener(this);
        mPaletteLvAdapter = new Common2Adapter<PaletteMainModel>(mAppContext, mMainPalettes, R.layout.item_palette_main) {
            @Override
            public void convert(Common2Adapter.ViewHolder holder, PaletteMainModel model, int position) {
                holder.getView(R.id.iv_palette_selected).setVisibility(mPaletteMainIndex == position ? View.VISIBLE : View.GONE);
                int bgId = model.getBgId();
                if (bgId != 0) {
                    holder.setBackground(R.id.tv_palette, getResources().getDrawable(bgId));
                }
                int nameRedId = model.getTextResId();
                String name = getResources().getString(nameRedId);
                if (!TextUtils.isEmpty(name))
                    holder.setText(R.id.tv_palette, name);
            }
        };
        lv_palette.setAdapter(mPaletteLvAdapter);
        lv_palette.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPaletteMainIndex = position;
                // Moving to a different family than the last tapped one clears the shade check
                // mark (-1). Coming back restores the remembered shade.
                if (mPalettePreMainIndex != position) {
                    mPaletteSecondIndex = -1;
                } else {
                    mPaletteSecondIndex = mPalettePreSecondIndex;
                }
                mSecondPalettes.clear();
                mSecondPalettes.addAll(mAllSecondColors.get(position));
                mPaletteLvAdapter.notifyDataSetChanged();
                mPaletteRvAdapter.notifyDataSetChanged();
            }
        });

        // A narrow 40 dp popup that never takes focus, so the rest of the screen stays usable.
        mPalettePop = new PopupWindow(contentView, (int) AndroidUtils.dp2px(40), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPalettePop.setAnimationStyle(R.style.AnimationBottomFade);
        mPalettePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPalettePop.update();

        // *** 注册点击事件 *** //
        mPalettePop.setTouchable(true);
        mPalettePop.setOutsideTouchable(false);
        mPalettePop.setFocusable(false);
        mPalettePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Outside touches are consumed rather than dismissing the popup, so only
                // closePaletteWindow hides it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    public void showPaletteWindow() {
        if (mPalettePop != null && !mPalettePop.isShowing()) {
            // Hangs the popup below the action bar, offset 10 dp right and 10 dp down.
            mPalettePop.showAsDropDown(rl_actionbar, (int) AndroidUtils.dp2px(10), (int) AndroidUtils.dp2px(10));
        }
    }

    public void closePaletteWindow() {
        if (mPalettePop != null && mPalettePop.isShowing()) {
            mPalettePop.dismiss();
        }
    }

    /**
     * Shows the hair at index in the preview: its name, its position and its image.
     */
    private void updateHairFrame(int index) {
        if (mHairs != null || mHairs.size() > index) {
            HairModel hairModel = mHairs.get(index);
            if (hairModel != null) {
                mHairFrameIndex = index;
                String content;
                content = hairModel.content;
                if (content != null) {
                    String[] splits = content.split("-_-");
                    if (!TextUtils.isEmpty(splits[0])) {
                        tv_content.setText(splits[0]);
                    }
                }

                int size = mHairs.size();
                String len;
                len = "" + size;
                // The total is padded to two digits. For example, index 2 of 7 hairs shows "3/07".
                if (size < 10) {
                    len = "0" + len;
                }
                tv_index.setText((index + 1) + "/" + len);
                String pics = hairModel.pics;
                LogUtil.log("pics:" + pics);
                if (pics != null) {
                    // Loads the image asynchronously. On completion it also clears mUiUpdating.
                    ImageLoader.getInstance().loadImage(pics, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LogUtil.log("mUiUpdating");
                            mUiUpdating = false;
                            iv_hair_frame.setImageBitmap(loadedImage);
                        }
                    });
                }
            }
        }
    }

    /**
     * Writes two PNGs on worker threads from the same displayed bitmap, each copied first so the
     * screen image is not drawn on. The album copy is the photo with the hair pasted in; the share
     * copy goes through compoundHairSharePic. The hair's screen position is read here on the main
     * thread, before the workers start.
     */
    private synchronized void compoundPic(final boolean share) {
        if (share) {
            showLoadingDialog(getString(R.string.hint_making_pic));
        } else {
            showLoadingDialog(getString(R.string.hint_saving_pic));
        }
        // File names are built from the source photo's base name plus "_WK_" or "_SHARE_" and its
        // suffix, through DateHelper.
        final String albumPath = BaseConstants.SD_ALBUM_WORKS_PATH + File.separator + DateHelper.getTimeStamp(FileHelper.getFileName(mPicUriFromIntent) + "_WK_", null, FileHelper.getFileSuffix(mPicUriFromIntent));
        final String sharePath = BaseConstants.SD_ALBUM_GLOW_SHARE + File.separator + DateHelper.getTimeStamp(FileHelper.getFileName(mPicUriFromIntent) + "_SHARE_", null, FileHelper.getFileSuffix(mPicUriFromIntent));
        final Bitmap src = fl_glow.getImageBmp();
        if (src != null) {

            final int[] pos = new int[2];
            fl_glow.getHairImageView().getLocationOnScreen(pos);

            ExecutorHelper.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bm = src.copy(Bitmap.Config.ARGB_8888, true);
                    BitmapHelper.compoundBitmap(bm, BitmapHelper.viewShot2Bitmap(fl_glow.getHairImageView()), pos[0], pos[1] - getResources().getDimensionPixelSize(R.dimen.y30));
                    if (bm != null) {
                        try {
                            File file = new File(albumPath);
                            if (!file.exists())
                                file.createNewFile();
                            FileOutputStream out = new FileOutputStream(file);
                            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                            // The album copy is recycled after writing; the share task works on
                            // its own copy.
                            if (!bm.isRecycled()) {
                                bm.recycle();
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    AndroidUtils.sendFileScanBroadcast(mAppContext, albumPath);
                    closeLoadingDialog();
                }
            });

            ExecutorHelper.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bm = src.copy(Bitmap.Config.ARGB_8888, true);
                    BitmapHelper.compoundHairSharePic(mAppContext, bm, BitmapHelper.viewShot2Bitmap(fl_glow.getHairImageView()), pos[0], pos[1] - getResources().getDimensionPixelSize(R.dimen.y30));
                    if (bm != null) {
                        try {
                            File file = new File(sharePath);
                            if (!file.exists())
                                file.createNewFile();
                            FileOutputStream out = new FileOutputStream(file);
                            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                            AndroidUtils.sendFileScanBroadcast(mAppContext, sharePath);
                            // Only the share task goes on to ShareActivity, whose OK result resets
                            // the screen, or, when saving, shows the save toast and submits the
                            // save statistics.
                            if (share) {
                                mStatisticManager.mHairId = mHairId;
                                Intent i = new Intent(mAppContext, ShareActivity.class);
                                i.putExtra("current_pic_path", sharePath);
                                startActivityForResult(i, REQUESTCODE_SHARE);
                            } else {
                                ToastHelper.showToast(getString(R.string.hint_save_tele_album));
                                mStatisticManager.submitSaveCnt(mActivity);
                                mStatisticManager.submitCriticalStatistic4to5(mAppContext, mHairId, 4);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    closeLoadingDialog();
                }
            });
        }
    }

    /**
     * Rebuilds the group picker with the current list and index. When it closes on a different
     * group, that group's categories are requested.
     */
    private void initGroupDialog() {
        LogUtil.log("initGroupDialog--start");
        mGroupDialog = new GroupDialog();
        LogUtil.log("initGroupDialog--end");
        mGroupDialog.setOnDismissListener(new GroupDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                mGroupSelectedIndex = mGroupDialog.getGroupSelectedIndex();
                if (mGroupDialog.getLastGroupSelectedIndex() != mGroupSelectedIndex) {
                    mGroupDialog.setLastGroupSelectedIndex(mGroupSelectedIndex);
                    getCateByPid(mGroups.get(mGroupSelectedIndex));
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("group", mGroups);
        bundle.putInt("group_index", mGroupSelectedIndex);
        mGroupDialog.setArguments(bundle);
    }

    private void showGroupDialog() {
        // isAdded keeps a second tap from adding the same fragment twice.
        if (mGroupDialog != null && !mGroupDialog.isAdded()) {
            mGroupDialog.show(getSupportFragmentManager(), "group");
            LogUtil.log("mGroupSelectedIndex : " + mGroupDialog.getGroupSelectedIndex());
        }
    }

    /**
     * Dismisses the group picker if its dialog is showing.
     */
    private void closeGroupDialog() {
        if (mGroupDialog != null && mGroupDialog.getDialog().isShowing()) {
            mGroupDialog.dismiss();
        }
    }


    /**
     * The photo filter is taken from mFileterSelectedIndex and the hair filter from the argument,
     * so callers set the index to match before calling. Also moves the strip highlight and counts
     * a filter change for a matched hair.
     */
    private void switchFilterTo(HFImageFilterHelper.FilterType filterType, boolean isAnim) {
        if (filterType != null) {
            fl_glow.setFilter(mAppContext, HFImageFilterHelper.allFilterTypes()[mFileterSelectedIndex], mBeautyOn);
            fl_glow.getHairImageView().switchFilter(filterType);
            if (isAnim)
                switchFilterTextAnimation(filterType);
            mFilterAdapter.setFilterSelectedIndex(mFileterSelectedIndex);
            if (mIsMatchHair && -1 != mHairId) {
                mStatisticManager.addFilterAdjustCnt("" + mHairId);
            }
        }
    }

    /**
     * Shows the filter's name in the centre and starts the zoom-in; the listeners set in
     * bindListener chain the hold and the zoom-out.
     */
    private void switchFilterTextAnimation(HFImageFilterHelper.FilterType filterType) {
        this.tv_center.setText(filterType.getName());
        this.tv_center.setVisibility(View.VISIBLE);
        this.tv_center.startAnimation(mTextInAnim);
    }

    /**
     * Loads the photo from a path. The initial filter comes from temporary properties when the
     * source is 0x010, or otherwise from the properties saved for the photo's file name, which
     * also restore screen brightness.
     */
    private void loadImage(final String path) {
        if (!TextUtils.isEmpty(path)) {
            if (mPicFrom == 0x010) {
                PropertiesDetialModel tempPropertiesDetail = Properties.getInstance().getTempProperties();
                if (tempPropertiesDetail != null) {
                    mFileterSelectedIndex = mInitialFilterIndex = tempPropertiesDetail.filterId;
                }
            } else if (!TextUtils.isEmpty(mPicUriFromIntent)) {
                String fileName = FileHelper.getFileName(mPicUriFromIntent);
                PropertiesDetialModel photoPropertiesDetail = Properties.getInstance().getFilePropertiesDetail(fileName);
                if (photoPropertiesDetail != null) {
                    mFileterSelectedIndex = mInitialFilterIndex = photoPropertiesDetail.filterId;
                    DeviceUtil.setSystemScreenBrightness(mAppContext, photoPropertiesDetail.brightnessValue);
                }
            }
            mFilterAdapter.setFilterSelectedIndex(mFileterSelectedIndex);

            Bitmap bm = BitmapFactory.decodeFile(path);
            // The unfiltered bitmap goes to the mosaic view, and the displayed one gets the
            // initial filter.
            fl_glow.getMasaicImageView().setOriginBmp(bm);
            bm = BitmapHelper.getBitmapWithFilterApplied(bm, HFImageFilterHelper.createFilter(mAppContext, mBeautyOn, HFImageFilterHelper.allFilterTypes()[mInitialFilterIndex]), false);
            fl_glow.setImageBmp(bm);
        }
    }

    /**
     * Chooses the beauty variant or the plain variant of the given filter type.
     */
    public HFImageFilter createFilter(boolean isBeauty, HFImageFilterHelper.FilterType filterType) {
        return isBeauty ? HFImageFilterHelper.createFilterForBeauty(mAppContext, filterType) : HFImageFilterHelper.createFilterForType(mAppContext, filterType);
    }

    /**
     * Shows a bitmap returned by hair matching. It refreshes only the initial filter index, so a
     * filter the user has picked stays applied.
     */
    private void loadImage(Bitmap bitmap) {
        if (bitmap != null) {
            if (mPicFrom == 0x010) {
                PropertiesDetialModel tempPropertiesDetail = Properties.getInstance().getTempProperties();
                if (tempPropertiesDetail != null) {
                    mInitialFilterIndex = tempPropertiesDetail.filterId;
                }
            } else if (!TextUtils.isEmpty(mPicUriFromIntent)) {
                String fileName = FileHelper.getFileName(mPicUriFromIntent);
                PropertiesDetialModel photoPropertiesDetail = Properties.getInstance().getFilePropertiesDetail(fileName);
                if (photoPropertiesDetail != null) {
                    mInitialFilterIndex = photoPropertiesDetail.filterId;
                    DeviceUtil.setSystemScreenBrightness(mAppContext, photoPropertiesDetail.brightnessValue);
                }
            }
            // The last filter index is handled as black and white: with N filter types, index N -
            // 1 takes the black-and-white path instead of a filter object.
            if (mFileterSelectedIndex == HFImageFilterHelper.allFilterTypes().length - 1) {
                bitmap = BitmapHelper.getBlackWhiteBmp(bitmap, true);
            } else {
                bitmap = BitmapHelper.getBitmapWithFilterApplied(bitmap, HFImageFilterHelper.createFilter(mAppContext, mBeautyOn, HFImageFilterHelper.allFilterTypes()[mFileterSelectedIndex]), true);
            }
            fl_glow.setImageBmp(bitmap);
        }
    }

    /**
     * Touch-down handling for the guide and for collapsing the bottom bars. Every event is still
     * passed on to super unless a collapse is started here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While the first-hair guide is showing, each tap steps it forward, and the last
                // step hides it.
                if (mFirstHair) {
                    if (iv_gif.checkNext()) {
                        iv_gif.next();
                    } else {
                        mFirstHair = false;
                        iv_gif.onFinish();
                        iv_gif.setVisibility(View.GONE);
                    }
                    return super.dispatchTouchEvent(ev);
                }
                final int x = (int) ev.getRawX();
                final int y = (int) ev.getRawY();
                int[] position = new int[2];
                //是否点在发型栏区域内
                Rect r_hair = new Rect();
                layer_hair.getLocationOnScreen(position);
                int left = position[0];
                int top = position[1];
                r_hair.set(left, top, left + layer_hair.getWidth(), top + layer_hair.getHeight());
                boolean isHairContain = r_hair.contains(x, y);

                //是否点在功能图标区域内
                Rect r_tool = new Rect();
                ll_tool.getLocationOnScreen(position);
                left = position[0];
                top = position[1];
                r_tool.set(left, top, left + ll_tool.getWidth(), top + ll_tool.getHeight());
                boolean isToolContain = r_tool.contains(x, y);

                //是否点在标题栏区域内
                Rect abr = new Rect();
                rl_actionbar.getLocationOnScreen(position);
                left = position[0];
                top = position[1];
                abr.set(left, top, left + rl_actionbar.getWidth(), top + rl_actionbar.getHeight());
                boolean isActionbarContain = abr.contains(x, y);

                //点在以上区域之外时收起工具栏或发型栏
                boolean isHairToToolBack = (!isHairContain && !isToolContain && !isActionbarContain);
                // A tap outside the hair column, the tool row and the action bar folds the tool
                // row first. Failing that, it closes the grid to samples, or it slides the hair
                // column away once a hair is matched. Starting a slide swallows the tap.
                if (isHairToToolBack) {
                    if (mToolSelected) {
                        mToolSelected = false;
                        ib_tool.setSelected(false);
                        ll_tool.startAnimation(mToolAnimOut);
                        return true;
                    } else {
                        if (mBottomColumnState == VISIBILITY_HAIR_GRID) {
                            mBottomColumnState = 0x004;
                            layer_hair.addView(ll_sample, 2);
                            layer_hair.removeView(sv_hair);
                        } else if (mIsMatchHair && mBottomColumnState == 0x004) {
                            mBottomColumnState = VISIBILITY_HAIR_MENU;
                            layer_hair.startAnimation(mHairAnimOut);
                            return true;
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only with the filter panel open do unhandled touches reach the fling detector.
        if (mToolState == VISIBILITY_FILTER) {
            return this.mGestureDetector.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * The mosaic view reports a stroke, so undo becomes possible.
     */
    @Override
    public void onMasaic() {
        ib_masaic_back.setEnabled(true);
    }

    /**
     * A static handler that holds the activity only through a weak reference, so delayed messages,
     * the longest being ten seconds, do not keep a finished activity in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Context> reference;

        public MyHandler(Context context) {
            reference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            final GlowActivity mActivity = (GlowActivity) reference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case MSG_SHOW_GUIDE:
                        GuideUtils.showGuideInGlowActivity(mActivity, mActivity.gv_hair.getChildAt(0));
                        break;
                    case MSG_ADD_CNT:
                        // The view-time count is only submitted if some hair is still matched when
                        // the delay runs out.
                        if (-1 != mActivity.mHairId) {
                            mActivity.mStatisticManager.addOverPeriodCnt("" + msg.arg1);
                        }
                        break;
                    case MSG_CLOSE_DIALOOG:
                        mActivity.closeLoadingDialog();
                        break;
                    case MSG_TEXT_FADEOUT:
                        mActivity.tv_center.startAnimation(mActivity.mTextOutAnim);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Created while the fields are set up, so it is ready before initVars and any callback that
     * posts to it.
     */
    private Handler mMsgHandler = new MyHandler(this);

}

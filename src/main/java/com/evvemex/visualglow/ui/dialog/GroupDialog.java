/*
 * Shows a dialog pinned to the bottom of the screen where the user picks one of up to three
 * groups, passed as a parcelable list under the "group" argument. createDialog must run before
 * initView, because initView reads both mGroups and the image options. initView fills each slot
 * with its picture and name, and it highlights the slot at mGroupSelectedIndex. Tapping a
 * different slot moves the highlight and updates that index before the dialog is dismissed.
 * Tapping the selected slot does nothing. onDismiss then calls the optional listener, which can
 * read getGroupSelectedIndex to learn the choice.
 */
package com.evvemex.visualglow.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.model.GroupModel;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class GroupDialog extends BaseDialog {
    @Bind(R.id.iv_first)
    protected ImageView ivFirst;
    @Bind(R.id.iv_cover_first)
    protected ImageView ivCoverFirst;
    @Bind(R.id.iv_second)
    protected ImageView ivSecond;
    @Bind(R.id.iv_cover_second)
    protected ImageView ivCoverSecond;
    @Bind(R.id.iv_third)
    protected ImageView ivThird;
    @Bind(R.id.iv_cover_third)
    protected ImageView ivCoverThird;
    @Bind(R.id.tv_first)
    protected TextView tvFirst;
    @Bind(R.id.tv_second)
    protected TextView tvSecond;
    @Bind(R.id.tv_third)
    protected TextView tvThird;
    @Bind(R.id.fl_first)
    protected FrameLayout flFirst;
    @Bind(R.id.fl_second)
    protected FrameLayout flSecond;
    @Bind(R.id.fl_third)
    protected FrameLayout flThird;
    @Bind(R.id.fl_close)
    protected FrameLayout flClose;

    /**
     * These three parallel arrays hold the first, second and third slot at index 0, 1 and 2, so a
     * single index addresses one slot's picture, cover and name together.
     */
    private ImageView[] mGroupIvs;
    private ImageView[] mCoverIvs;
    private TextView[] mNameTvs;
    /**
     * onClick uses this value directly as an index into the three-element slot arrays, so it must
     * be 0, 1 or 2 by the time a slot or close click arrives.
     */
    private int mGroupSelectedIndex;
    /**
     * This value is only stored and returned here; the dialog never reads it.
     */
    private int mLastGroupSelectedIndex;
    private List<GroupModel> mGroups;

    /**
     * This is the dialog's own one-method interface declared below, not
     * DialogInterface.OnDismissListener.
     */
    private OnDismissListener mOnDismissListener;
    private DisplayImageOptions mRoundOptions;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void setLastGroupSelectedIndex(int lastGroupSelectedIndex) {
        mLastGroupSelectedIndex = lastGroupSelectedIndex;
    }

    public int getLastGroupSelectedIndex() {
        return mLastGroupSelectedIndex;
    }

    /**
     * Call this before initView runs if the starting highlight should appear, because initView
     * reads the index only once.
     */
    public void setGroupSelectedIndex(int groupSelectedIndex) {
        mGroupSelectedIndex = groupSelectedIndex;
    }

    public int getGroupSelectedIndex() {
        return mGroupSelectedIndex;
    }

    @Override
    protected void initView(View view) {
        LogUtil.log("initView");
        mGroupIvs = new ImageView[] {ivFirst, ivSecond, ivThird};
        mCoverIvs = new ImageView[] {ivCoverFirst, ivCoverSecond, ivCoverThird};
        mNameTvs = new TextView[] {tvFirst, tvSecond, tvThird};

        // Caps the loop at three slots: five groups fill 3 slots, two groups fill 2 and leave the
        // third as the layout defines it, and a null list gives 0.
        int upper = Math.min(mGroupIvs.length, mGroups == null ? 0 : mGroups.size());
        for (int i = 0; i < upper; i++) {
            String pic = mGroups.get(i).pic;
            String name = mGroups.get(i).name;
            // Empty pictures and names are skipped, so that slot keeps whatever the layout already
            // shows.
            if (!TextUtils.isEmpty(pic)) {
                ImageLoader.getInstance().displayImage(pic, mGroupIvs[i], mRoundOptions);
            }
            if (!TextUtils.isEmpty(name)) {
                mNameTvs[i].setText(name);
            }

            // The cover and the selected text state mark only the slot at mGroupSelectedIndex; an
            // index outside 0..upper-1 highlights nothing.
            mCoverIvs[i].setVisibility(i == mGroupSelectedIndex ? View.VISIBLE : View.GONE);
            mNameTvs[i].setSelected(i == mGroupSelectedIndex);
        }

        // The listeners are attached even when no groups were filled.
        flFirst.setOnClickListener(this);
        flSecond.setOnClickListener(this);
        flThird.setOnClickListener(this);
        flClose.setOnClickListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.pop_poster;
    }

    @Override
    public Dialog createDialog() {
        LogUtil.log("createDialog");
        // If the "group" argument is missing this is null, and initView then fills no slots.
        mGroups = getArguments().getParcelableArrayList("group");
        // Image options: one placeholder for loading, empty and failed images, a 10dp corner
        // radius, exact scaling, and RGB_565 bitmaps cached in memory and on disk.
        mRoundOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.list_selector_disabled_holo_light)
                .showImageForEmptyUri(R.drawable.list_selector_disabled_holo_light)
                .showImageOnFail(R.drawable.list_selector_disabled_holo_light)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer((int) AndroidUtils.dp2px(10)))
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        setCancelOnTouchOutSide(true);
        Dialog dialog = new Dialog(getContext(), R.style.alert_dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, once the dialog window exists: the window spans the full width,
        // wraps its content height and sits at the bottom edge.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
    }

    @Override
    public void onClick(View v) {
        // -1 means no slot was chosen; it stays -1 for flClose and for any other id.
        int index = -1;
        switch (v.getId()) {
            case R.id.fl_first:
                // Tapping the slot that is already selected returns without changing anything and
                // without dismissing.
                if (mGroupSelectedIndex != 0) {
                    index = 0;
                } else {
                    return;
                }
                break;
            case R.id.fl_second:
                if (mGroupSelectedIndex != 1) {
                    index = 1;
                } else {
                    return;
                }
                break;
            case R.id.fl_third:
                if (mGroupSelectedIndex != 2) {
                    index = 2;
                } else {
                    return;
                }
                break;
            default:
                break;
        }

        // Example: with slot 0 selected, tapping the second frame hides cover 0, deselects name 0
        // and sets the index to 1.
        if (-1 != index && index != mGroupSelectedIndex) {
            mCoverIvs[mGroupSelectedIndex].setVisibility(View.GONE);
            mNameTvs[mGroupSelectedIndex].setSelected(false);
            mGroupSelectedIndex = index;
        }

        // For a slot change this highlights the new slot; for close it re-applies the highlight on
        // the current slot before dismissing.
        mCoverIvs[mGroupSelectedIndex].setVisibility(View.VISIBLE);
        mNameTvs[mGroupSelectedIndex].setSelected(true);
        dismiss();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}

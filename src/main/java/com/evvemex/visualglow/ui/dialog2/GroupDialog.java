/*
 * A bottom-anchored picker that shows up to three groups, each as an image, a cover overlay and a
 * name, with one slot marked as selected. createDialog reads the group list from the arguments,
 * initView fills the slots and marks the selection, and onResume widens the window. onClick moves
 * the selection and dismisses, and onDismiss then notifies an optional listener, which can read
 * the choice through getGroupSelectedIndex.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.model.GroupModel;
import com.zeus.core.logger.Logger;

import java.util.List;

public class GroupDialog extends BaseDialog{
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
     * Slot 0 to 2 of the selected group. onClick indexes the three-element view arrays with it, so
     * it must be in that range when a slot or close click arrives.
     */
    private int mGroupSelectedIndex;
    private int mLastGroupSelectedIndex;
    private ImageView[] mGroupIvs;
    private ImageView[] mCoverIvs;
    private TextView[] mNameTvs;
    /**
     * Only createDialog fills this list, from the arguments key group, so the dialog needs a
     * bundle holding that list.
     */
    private List<GroupModel> mGroups;
    private OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener l) {
        mOnDismissListener = l;
    }

    public void setLastGroupSelectedIndex(int index) {
        mLastGroupSelectedIndex = index;
    }

    public int getLastGroupSelectedIndex(){
        return mLastGroupSelectedIndex;
    }

    public void setGroupSelectedIndex(int index) {
        mGroupSelectedIndex = index;
    }

    public int getGroupSelectedIndex() {
        return mGroupSelectedIndex;
    }

    @Override
    protected void initView(View view){
        Logger.log("initView");
        mGroupIvs = new ImageView[]{ivFirst, ivSecond, ivThird};
        mCoverIvs = new ImageView[]{ivCoverFirst, ivCoverSecond, ivCoverThird};
        mNameTvs = new TextView[]{tvFirst, tvSecond, tvThird};
        // At most three slots are filled: five groups show only the first three, two groups leave
        // the third slot with its layout defaults, and a null list fills none.
        int size = Math.min(mGroupIvs.length, mGroups != null ? mGroups.size() : 0);
        for (int i = 0; i < size; i++){
            String url = mGroups.get(i).pic;
            String name = mGroups.get(i).name;
            // Glide loads the picture center-cropped, with memory caching on and both source and
            // transformed images cached on disk.
            if (!TextUtils.isEmpty(url)){
                Glide.with(getContext())
                        .load(url)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mGroupIvs[i]);
            }
            if (!TextUtils.isEmpty(name)) {
                mNameTvs[i].setText(name);
            }
            // Only the slot equal to the selected index gets a visible cover and a selected name;
            // if that index is outside the filled slots, the loop never marks it.
            mCoverIvs[i].setVisibility(i == mGroupSelectedIndex ? View.VISIBLE : View.GONE);
            mNameTvs[i].setSelected(i == mGroupSelectedIndex);
        }
        flFirst.setOnClickListener(this);
        flSecond.setOnClickListener(this);
        flThird.setOnClickListener(this);
        flClose.setOnClickListener(this);
    }

    @Override
    protected int getViewId(){
        return R.layout.pop_poster;
    }

    @Override
    public Dialog createDialog(){
        Logger.log("createDialog");
        mGroups = getArguments().getParcelableArrayList("group");
        setCancelOnTouchOutSide(true);
        Dialog dialog = new Dialog(getContext(), R.style.alert_dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These settings are reapplied on every resume: full width, height wrapped to content,
        // anchored to the bottom.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
    }

    @Override
    public void onClick(View v) {

        // Tapping the slot that is already selected returns without dismissing. The close frame
        // leaves index at -1, so the selection stays and the dialog closes.
        int index = -1;
        switch (v.getId()) {
            case R.id.fl_first:
                if (mGroupSelectedIndex == 0) {
                    return;
                }
                index = 0;
                break;
            case R.id.fl_second:
                if (mGroupSelectedIndex == 1) {
                    return;
                }
                index = 1;
                break;
            case R.id.fl_third:
                if (mGroupSelectedIndex == 2) {
                    return;
                }
                index = 2;
                break;
            case R.id.fl_close:
                break;
        }

        // Example: with slot 0 selected and the second frame tapped, index is 1, so cover 0 hides,
        // name 0 is deselected and the selection becomes 1. Slots are picked by position, whatever
        // the number of groups loaded.
        if (-1 != index && index != mGroupSelectedIndex) {
            mCoverIvs[mGroupSelectedIndex].setVisibility(View.GONE);
            mNameTvs[mGroupSelectedIndex].setSelected(false);
            mGroupSelectedIndex = index;
        }
        mCoverIvs[mGroupSelectedIndex].setVisibility(View.VISIBLE);
        mNameTvs[mGroupSelectedIndex].setSelected(true);

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the base handling, so it sees the final selection from onClick.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener{
        void onDismiss();
    }

}

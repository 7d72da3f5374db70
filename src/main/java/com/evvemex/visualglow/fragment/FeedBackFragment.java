/*
 * Shows the feedback layout inside SettingActivity, inflating it once and returning that same view
 * on later calls.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.SettingActivity;

/**
 * 意见反馈
 */
public class FeedBackFragment extends Fragment {
    /**
     * 展示的view
     */
    private View fragmentView;
    private SettingActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be SettingActivity; any other host throws
        // ClassCastException.
        mActivity = (SettingActivity) getActivity();
        // The view is kept across onCreateView calls, so findViews and bindListener run only on
        // the first inflation.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.activity_feedback, null);
            findViews();
            bindListener();
        }
        return fragmentView;
    }

    private void findViews() {
    }

    private void bindListener() {
    }

}

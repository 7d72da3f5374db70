// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the base of its screens (the stand-in's own).
package org.lasque.tusdk.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.TuSdkResult;

/**
 * A screen of the SDK: inflates its root layout, then loadView (find and set up views) and, once
 * the view is in place, viewDidLoad. Views of the SDK's own are found by their id's name.
 */
public abstract class TuComponentFragment extends Fragment {
    private int mRootViewLayoutId;
    private ViewGroup mRootView;

    public int getRootViewLayoutId() {
        return mRootViewLayoutId;
    }

    public void setRootViewLayoutId(int layoutId) {
        mRootViewLayoutId = layoutId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TuSdkContext.init(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(getRootViewLayoutId(), container, false);
        loadView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDidLoad((ViewGroup) view);
    }

    protected void loadView(ViewGroup view) {
    }

    protected void viewDidLoad(ViewGroup view) {
    }

    /** The view of the root layout with the id of that name; null when there is none. */
    public View getViewById(String name) {
        if (mRootView == null) return null;
        int id = getResources().getIdentifier(name, "id", mRootView.getContext().getPackageName());
        return id == 0 ? null : mRootView.findViewById(id);
    }

    /** The result is ready (main thread). */
    protected abstract void notifyProcessing(TuSdkResult result);

    /** The result is ready (worker thread); true when this took care of it, so notifyProcessing is not called. */
    protected abstract boolean asyncNotifyProcessing(TuSdkResult result);
}

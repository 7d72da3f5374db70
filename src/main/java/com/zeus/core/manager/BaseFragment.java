/*
 * Abstract fragment that builds its root view once from getLayout(), either a layout id inflated
 * without attaching or a ready View. It binds ButterKnife to that view and runs onBindView then
 * onLoadData, with the same debug-versus-release exception handling and same-view click throttling
 * as BaseActivity. The root view is cached across onCreateView calls and dropped in onDestroy, and
 * context tracks the host between onAttach and onDetach.
 */
package com.zeus.core.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zeus.core.R;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;

/**
 * Description:Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Valid only between onAttach and onDetach, null otherwise.
     */
    protected FragmentActivity context;
    private View lastClickView;
    /**
     * A non-null value means binding and loading have already run for this instance.
     */
    private View rootView;
    private long currentClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls, such as when the view is recreated after a back-stack return, hand back the
        // cached view without rebinding or reloading.
        if (rootView == null) {
            if (getLayout() instanceof Integer) {
                // attachToRoot is false because the fragment manager adds the returned view to
                // container itself.
                rootView = inflater.inflate((int) getLayout(), container, false);
            } else if (getLayout() instanceof View) {
                // getLayout() runs three times on this path, and the View kept is the last one
                // returned.
                rootView = (View) getLayout();
            } else {
                throw new ClassCastException("type of getLayout() must be int or View!");
            }
            ButterKnife.bind(this, rootView);
            if (Zeus.isDebugModel()) {
                onBindView(savedInstanceState, rootView);
                onLoadData();
            } else {
                // If onBindView throws, onLoadData is skipped and the error is reported to
                // Zeus.onBug.
                try {
                    onBindView(savedInstanceState, rootView);
                    onLoadData();
                } catch (Exception e) {
                    Zeus.onBug(this.getClass(), e);
                }
            }
        }
        return rootView;
    }


    /**
     * Indicates to display the layout view, it can be int and view
     *
     * @return
     */
    public abstract Object getLayout();

    /**
     * View and data binding
     */
    public abstract void onBindView(Bundle savedInstanceState, View rootView);

    /**
     * load the data
     */
    public abstract void onLoadData();

    /**
     * 非双击事件的有效点击事件
     * Does not perform a click processing event when double-clicked
     *
     * @param v
     */
    public abstract void onEffectiveClick(View v);


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        this.context = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        this.context = null;
    }

    /**
     * toast short tips with String
     *
     * @param content
     */
    public void toast(String content) {
        ZeusToast.show(content);
    }

    /**
     * toast short tips with resource id
     *
     * @param content
     */
    public void toast(int content) {
        ZeusToast.show(getString(content));
    }


    @Override
    public void onClick(View v) {
        // A repeat tap on the same view within Zeus.getClickIntervalTime() ms of the last accepted
        // tap shows the hint instead.
        if (isCkickIntervalOk(v)) {
            if (Zeus.isDebugModel()) {
                onEffectiveClick(v);
            } else {
                try {
                    onEffectiveClick(v);
                } catch (Exception e) {
                    Zeus.onBug(this.getClass(), e);
                }
            }
        } else {
            this.toast(getString(R.string.zeus_tips_cant_click));
        }
        // Stored for rejected taps too, while only accepted taps update currentClickTime.
        lastClickView = v;
    }

    /**
     * Each fragment keeps its own window, separate from the host activity's filter.
     */
    private boolean isCkickIntervalOk(View v) {
        boolean flag = true;
        if (lastClickView != null) {
            if (lastClickView == v) {
                if (System.currentTimeMillis() - currentClickTime <= Zeus.getClickIntervalTime()) {
                    flag = false;
                }
            }
        }
        // 记录每次有效点击的时间
        if (flag) {
            currentClickTime = System.currentTimeMillis();
        }
        return flag;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Dropping the cache makes the next onCreateView rebuild, rebind and reload from scratch.
        this.lastClickView = null;
        this.rootView = null;
    }
}

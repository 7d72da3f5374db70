package com.evvemex.visualglow.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * The fragments of the older screens, beside manager.BaseActivity. Subclasses give:
 * getLayoutId() the layout to inflate, initView(rootView) after its views are bound, loadData()
 * to load, and onEffectiveClick(v) for clicks that pass the repeat-click interval.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity, set in onAttach.
     */
    protected Context context;

    private long currentClickTime = 0;

    private View lastClickView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void loadData();

    public abstract void onEffectiveClick(View v);

    /**
     * As in manager.BaseActivity: a repeat click on the same view within CLICK_INTERVAL_TIME is
     * rejected with a toast.
     */
    @Override
    public void onClick(View v) {
        if (lastClickView == v && System.currentTimeMillis() - currentClickTime <= BaseActivity.CLICK_INTERVAL_TIME) {
            Toast.makeText(getActivity(), R.string.tips_no_click, Toast.LENGTH_SHORT).show();
        } else {
            currentClickTime = System.currentTimeMillis();
            onEffectiveClick(v);
        }
        lastClickView = v;
    }
}

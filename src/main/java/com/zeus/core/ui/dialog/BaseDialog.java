/*
 * Base dialog that is not cancelable by back or outside touch. onCreate dims the screen behind to
 * 0.6, stretches the window to full width, and inflates getLayoutId with 20dp side margins. It
 * then binds ButterKnife and calls initDialog. Clicks go through the same debounce as BaseWidget
 * before onEffectiveClick.
 */
package com.zeus.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zeus.core.R;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.utils.ViewUtils;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

	private View lastClickView;
	
	private long currentClickTime = 0;

	public BaseDialog(Context context) {
		this(context, R.style.Base_Dialog);
	}

	public BaseDialog(Context context, int themeResId) {
		super(context, themeResId);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Content is set, bound and initialised only when a window exists; without one, initDialog
	 * never runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		if (window != null) {
			window.setDimAmount(0.6f);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
			View view = getLayoutInflater().inflate(getLayoutId(), null);
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = ViewUtils.dp2px(20.0f);
			layoutParams.rightMargin = ViewUtils.dp2px(20.0f);
			setContentView(view, layoutParams);
            ButterKnife.bind(this,view);
			initDialog(view);
		}
	}
	
	public abstract int getLayoutId();

	public abstract void initDialog(View view);

	public abstract void onEffectiveClick(View v);

	/**
	 * In debug mode exceptions surface; otherwise they are passed to Zeus.onBug so the dialog
	 * survives.
	 */
	@Override
	public void onClick(View v) {
		if (isCkickIntervalOk(v)) {
			if (Zeus.isDebugModel()) {
				onEffectiveClick(v);
			}else {
				try {
					onEffectiveClick(v);
				} catch (Exception e) {
					Zeus.onBug(getClass(), e);
				}
			}
		}else {
			toast(R.string.zeus_tips_cant_click);
		}
		lastClickView = v;
	}
	
	/**
	 * A second click on the same view must come more than Zeus.getClickIntervalTime after the last
	 * accepted one; e.g. with 500, clicks at 0 and 400 give one accept. Another view always passes
	 * and restarts the timer.
	 */
	private boolean isCkickIntervalOk(View v) {
		boolean isOk = true;
		if (lastClickView != null && lastClickView == v) {
			if (System.currentTimeMillis() - currentClickTime > Zeus.getClickIntervalTime()) {
				currentClickTime = System.currentTimeMillis();
			}else {
				isOk = false;
			}
		}else {
			currentClickTime = System.currentTimeMillis();
		}
		return isOk;
	}

	public void toast(String msg) {
		ZeusToast.show(msg);
	}

	public void toast(int resId) {
		ZeusToast.show(resId);
	}
}

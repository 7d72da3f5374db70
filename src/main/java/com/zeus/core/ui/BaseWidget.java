/*
 * Base for compound views: the constructor inflates the layout from getLayoutId into this view,
 * binds ButterKnife fields, makes it focusable and fitting system windows, then calls initWidget.
 * Subclass field initializers run after this constructor, so fields set in initWidget must have
 * none. Clicks pass through a per-view debounce before reaching onEffectiveClick.
 */
package com.zeus.core.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.zeus.core.R;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.AlphaLinearLayout;

/**
 *   Widget基类
 *
 */
public abstract class BaseWidget extends AlphaLinearLayout implements View.OnClickListener {

	private View lastClickView;
	
	private long currentClickTime = 0;

	public BaseWidget(@NonNull Context context) {
	    this(context, null);
	}
	
	public BaseWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public BaseWidget(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this,view);
		setFocusable(true);
		setFitsSystemWindows(true);
		initWidget(context);
	}

	public abstract int getLayoutId();

	public abstract void initWidget(Context context);

	public abstract void onEffectiveClick(View v);

	/**
	 * Outside debug mode, exceptions from onEffectiveClick go to Zeus.onBug instead of
	 * propagating; rejected clicks only show a toast.
	 */
	@Override
	public void onClick(View v) {
		if (isCkickIntervalOk(v)) {
			if (Zeus.isDebugModel()) {
				onEffectiveClick(v);
			} else {
				try {
					onEffectiveClick(v);
				} catch (Exception e) {
					Zeus.onBug(getClass(), e);
				}
			}
		} else {
			toast(R.string.zeus_tips_cant_click);
		}
		lastClickView = v;
	}
	
	/**
	 * Dropping the view reference lets a reattached widget accept its first click.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		lastClickView = null;
	}
	
	/**
	 * Only repeated clicks on the same view are throttled; the time updates only on accepted
	 * clicks, e.g. interval 500: clicks at 0 and 600 pass, 300 fails.
	 */
	private boolean isCkickIntervalOk(View v) {
		boolean isOk = true;
		if (lastClickView != null && lastClickView == v) {
			if (System.currentTimeMillis() - currentClickTime > Zeus.getClickIntervalTime()) {
				currentClickTime = System.currentTimeMillis();
			}else {
				isOk=false;
			}
		} else {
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

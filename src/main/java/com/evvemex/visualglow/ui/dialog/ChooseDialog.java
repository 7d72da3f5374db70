/*
 * A dialog anchored to the bottom of the screen, with a title and three text actions: first,
 * second and cancel. The texts and the callback come from setters. initView copies the non-empty
 * texts into the bound views and makes the dialog the click listener for all three actions.
 * onClick forwards first and second to the callback and then dismisses.
 */
package com.evvemex.visualglow.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

public class ChooseDialog extends BaseDialog {
	private String mTitleText;
	private String mFirstText;
	private String mSecondText;
	private IChooseCallback mChooseCallback;

	@Bind(R.id.tv_title)
	protected TextView mTitleTv;
	@Bind(R.id.tv_first)
	protected TextView mFirstTv;
	@Bind(R.id.tv_second)
	protected TextView mSecondTv;
	@Bind(R.id.tv_cancel)
	protected TextView mCancelTv;

	public void setChooseCallback(IChooseCallback chooseCallback){
		mChooseCallback = chooseCallback;
	}

	@Override
	protected void initView(View view) {
		// The texts are read only here, so setter calls after the view is built do not change what
		// is shown. An empty value keeps the layout's own text.
		if (!TextUtils.isEmpty(mTitleText)) {
			mTitleTv.setText(mTitleText);
		}
		if (!TextUtils.isEmpty(mFirstText)) {
			mFirstTv.setText(mFirstText);
		}
		if (!TextUtils.isEmpty(mSecondText)) {
			mSecondTv.setText(mSecondText);
		}

		mFirstTv.setOnClickListener(this);
		mSecondTv.setOnClickListener(this);
		mCancelTv.setOnClickListener(this);
	}

	@Override
	protected int getViewId() {
		return R.layout.dialog_choose_album2ndcamera;
	}

	@Override
	public Dialog createDialog() {
		Dialog dialog = new Dialog(getContext(), R.style.choose_dialog);
		Window dialogWindow = dialog.getWindow();
		// Places the window at the bottom of the screen with a fade animation style.
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.AnimationBottomFade);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_first:
			// A null callback is skipped, but the dialog still dismisses.
			if (mChooseCallback != null) {
				mChooseCallback.onFirst();
			}
			dismiss();
			break;
		case R.id.tv_second:
			if (mChooseCallback != null) {
				mChooseCallback.onSecond();
			}
			dismiss();
			break;
		case R.id.tv_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}

	public void setTitleText(String titleText) {
		mTitleText = titleText;
	}

	public void setFirstText(String firstText) {
		mFirstText = firstText;
	}

	public void setSecondText(String secondText) {
		mSecondText = secondText;
	}

	public interface IChooseCallback {
		public void onFirst();

		public void onSecond();
	}

}

/*
 * Shared toast with a custom layout whose text view is rewritten before each show. The instance is
 * built from the Context of the first getInstance call and reused afterwards, whatever context
 * later calls pass.
 */
package com.evvemex.visualglow.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evvemex.visualglow.R;

public class HFToast extends Toast {

	private TextView tv_toast;

	private static HFToast mHFToastInstance;

	private HFToast(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.toast_custom, null);
		tv_toast = (TextView) view.findViewById(R.id.tv_toast);
		setDuration(Toast.LENGTH_SHORT);
		setView(view);
	}
	
	
	public static HFToast getInstance(Context context) {
		if (mHFToastInstance == null) {
			synchronized (HFToast.class) {
				if (mHFToastInstance == null) {
					mHFToastInstance = new HFToast(context);
				}
			}
			
		}
		return mHFToastInstance;
	}
	
	public void showToast(String text) {
		// Null or empty text neither changes the message nor shows the toast.
		if (!TextUtils.isEmpty(text)) {
			tv_toast.setText(text);
			show();
		}
	}
	
	public void setText(String text) {
		// Only changes the text; nothing is shown until show or showToast runs, and empty text is
		// ignored.
		if (!TextUtils.isEmpty(text)) {
			tv_toast.setText(text);
		}
	}

	
}

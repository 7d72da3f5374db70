/*
 * A non-cancelable progress dialog whose message can be given at construction, passed to
 * show(String) or changed later with setMessage. init inflates the layout and keeps the message
 * view so those later calls can update it.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;

public class CustomProgressDialog extends Dialog {
	
	private TextView tvContent;
	private String msg;

	public CustomProgressDialog(Context context)
	{
		super(context, R.style.Dialog);
		init(context);
	}
	
	public CustomProgressDialog(Context context, String msg) {
		super(context, R.style.custom_dialog);
		// The message must be stored before init, which shows it only if non-empty. The other
		// constructors leave it null, so the layout's default text shows.
		this.msg = msg;
		init(context);
	}
	
	public CustomProgressDialog(Context context, int theme) {
		super(context,theme);
		init(context);
	}

	public void init(Context context){
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
		tvContent = (TextView) contentView.findViewById(R.id.tv_content);
		if(!TextUtils.isEmpty(msg)){
			tvContent.setText(msg);
		}
		setContentView(contentView);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	public void show(String msg){
		this.msg = msg;
		tvContent.setText(msg);
		show();
	}
	
	public void setMessage(String msg){
		this.msg=msg;
		tvContent.setText(msg);
	}
	
}

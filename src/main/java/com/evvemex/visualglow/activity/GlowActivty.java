/*
 * Screen that lays a matched hair image over a cached face photo and saves or shares the combined
 * frame. onBindView reads the face bitmap and hair match data from Configurator, places the hair
 * at the face's offset and hands the hair view to the touch view. Save renders fl_glow to a bitmap
 * and passes zeusHandler along, and onHandleMessage treats messages 1000 and 1001 as success and
 * failure. isSaveSuccess and sharePath link the save and share paths.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.MatchHairModel;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.ui.GlowTouchView;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GuideUtils;
import com.loopj.android.http.RequestParams;
import com.zeus.core.handler.HandleMessageListener;
import com.zeus.core.handler.ZeusHandler;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.dialog.TipDialog;
import com.zeus.core.utils.BitmapUtils;

public class GlowActivty extends BaseActivity implements HandleMessageListener{
	@Bind(R.id.ib_back)
	protected ImageButton mIbBack;
	@Bind(R.id.fl_glow)
	protected GlowFrameLayout fl_glow;
	@Bind(R.id.iv_save)
	protected ImageButton mIbSave;
	@Bind(R.id.ib_share)
	protected ImageButton mIbShare;
	@Bind(R.id.rl_guide)
	protected RelativeLayout mRlGuide;
	@Bind(R.id.glow_touch_view)
	protected GlowTouchView mGlowTouchView;
	private PlatformManager mPlatformManager;
	/**
	 * Set only by a 1000 message. Once it is true, share reuses sharePath and the save button
	 * closes the screen.
	 */
	private boolean isSaveSuccess=false;
	private Bitmap face;
	/**
	 * Path of the last written image: the album copy from a save, or a temporary copy that share
	 * writes before any save has succeeded.
	 */
	private String sharePath=null;
	private ZeusHandler zeusHandler;
	private TipDialog mLoadingDialog;
	MatchHairModel matchHairModel;
	private String id= null;
	@Override
	public void onBeforeSetContentView(Bundle savedInstanceState) {
		super.onBeforeSetContentView(savedInstanceState);
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		//沉浸式隐藏导航栏
		params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		window.setAttributes(params);
	}

	@Override
	public Object getLayout() {
		return R.layout.activity_hair_glow;
	}

	@Override
	public void onBindView(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			id=bundle.getString("id");
		}
		face= Configurator.getInstance().getCacheBitmap();
		matchHairModel=(MatchHairModel)Configurator.getInstance().getConfig(ConfigKeys.FACE_DATA);
		if (face!=null){
			fl_glow.setImageBmp(face);
		}
		// The guide overlay stays visible until it is tapped once. That tap records the fact
		// through GuideUtils, so later visits start with the overlay hidden.
		if (GuideUtils.isWatchGlowHiarGuide()){
			mRlGuide.setVisibility(View.GONE);
		}else {
			mRlGuide.setVisibility(View.VISIBLE);
		}
		mIbBack.setOnClickListener(this);
		mIbSave.setOnClickListener(this);
		mIbShare.setOnClickListener(this);
		mRlGuide.setOnClickListener(this);
		mPlatformManager = PlatformManager.getInstance(context);
		// Without match data the screen finishes here, before the hair image, handler and touch
		// view are set up.
		if (matchHairModel==null){
			AppUtil.finishActivity(this);
			return;
		}
		// Offset of the face's top-left corner from the hair's, used to place the hair image. For
		// example, a face at x 120 and hair at x 100 give offsetX 20.
		int offsetX=matchHairModel.getFaceLeftTopX()-matchHairModel.getHairLeftTopX();
		int offsetY=matchHairModel.getFaceLeftTopY()-matchHairModel.getHairLeftTopY();
		fl_glow.getHairImageView().setImageBitmap(matchHairModel.getHairBitmap(),offsetX,offsetY);
		zeusHandler = new ZeusHandler(this);
		// The touch view gets the hair view that sits inside fl_glow, which is the layout that
		// save and share render to a bitmap.
		mGlowTouchView.setHairImageView(fl_glow.getHairImageView());
	}
	@Override
	public void onLoadData() {

	}

	@Override
	public void onEffectiveClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				AppUtil.finishActivity(this);
				break;
			case R.id.ib_share:
				// After a successful save the album file is shared directly. Otherwise each tap
				// renders the current frame, writes it to a temporary file and replaces sharePath.
				if (isSaveSuccess) {
					mPlatformManager.shareImage(this, null,
							sharePath, 80);
				} else {
					sharePath = AppUtil.saveTempPic(BitmapUtils.view2Bitmap(fl_glow));
					mPlatformManager.shareImage(this, null,
							sharePath, 80);
				}
				// Counted on every share tap, whether or not the share itself completes.
				shareStatistics(id,1);
				break;
			case R.id.rl_guide:
				mRlGuide.setVisibility(View.GONE);
				GuideUtils.setWatchedGlowHairGuide();
				break;
			case R.id.iv_save:
				// The first save shows the loading dialog, which onHandleMessage closes. After
				// success this button shows the finish icon and closes the screen instead.
				if (!isSaveSuccess) {
					showLoading();
					sharePath = AppUtil.savePic2Album(this,BitmapUtils.view2Bitmap(fl_glow),zeusHandler);
				} else {
					AppUtil.finishActivity(this);
				}
				break;

			default:
				break;
		}
	}
	private void showLoading() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new TipDialog.Builder(this).setIconType(1).setTipWord("保存中").create();
		}
		mLoadingDialog.show();
	}
	private void closeLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}
	@Override
	public void onHandleMessage(Message msg) {
		switch (msg.what) {
			// Save succeeded, so touch editing is switched off and the save is counted.
			case 1000:
				closeLoading();
				toast("图片保存成功！");
				isSaveSuccess = true;
				mIbSave.setImageResource(R.drawable.icon_play_finish);
				mGlowTouchView.setOpEnable(false);
				saveStatistics(id,1);
				break;
			// Save failed: the flag stays false, so the next save tap tries again and share keeps
			// rendering temporary copies.
			case 1001:
				closeLoading();
				toast("图片保存失败！");
				isSaveSuccess = false;
				break;
			default:
				break;
		}
	}
	private void saveStatistics(String productID,int type) {
		// Skipped when the id is null or empty. The listener ignores the response, and this
		// screen's only caller passes type 1.
		if (!TextUtils.isEmpty(productID)){
			RequestParams params = new RequestParams();
			params.put("id",productID);
			params.put("2d_3d",type);
			HttpClient.getCurrent().postData(context, "/newApi/StatSave", params, false, new HttpListener() {
				@Override
				public void onSuccess(Object data) {
				}
			});
		}
	}
	private void shareStatistics(String productID,int type) {
		if (!TextUtils.isEmpty(productID)){
			RequestParams params = new RequestParams();
			params.put("id",productID);
			params.put("2d_3d",type);
			HttpClient.getCurrent().postData(context, "/newApi/StatShare", params, false, new HttpListener() {
				@Override
				public void onSuccess(Object data) {
				}
			});
		}
	}

	// QQ's share answer comes back as an activity result and reaches the share listener here.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mPlatformManager.onActivityResult(requestCode, resultCode, data);
	}
}

/*
 * Shows the image held in Configurator's cached bitmap and lets the user save it to the album,
 * share it, or leave. Saving is asynchronous: AppUtil.savePic2Album gets the ZeusHandler, and the
 * outcome arrives in onHandleMessage as code 1000 or 1001. That message closes the loading dialog
 * and sets isSaveSuccess. After a successful save the save button becomes a finish button, and
 * sharing reuses the saved file instead of writing a temporary one. Saves and shares are each
 * reported to a statistics endpoint.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.loopj.android.http.RequestParams;
import com.zeus.core.handler.HandleMessageListener;
import com.zeus.core.handler.ZeusHandler;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.dialog.TipDialog;

/******************生成图片界面*******************/
public class CompleteActivty extends BaseActivity implements HandleMessageListener {
    @Bind(R.id.iv_picture)
    protected ImageView mIvImage;
    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;
    @Bind(R.id.ib_share)
    protected ImageButton mIbShare;
    @Bind(R.id.ib_save)
    protected ImageButton mIbSave;
    // 图片
    private Bitmap face;
    private String id;

    /**
     * Set only by a 1000 message; it decides whether the save button saves or finishes, and which
     * path sharing uses.
     */
    private boolean isSaveSuccess = false;
    private TipDialog mLoadingDialog;
    private PlatformManager mPlatformManager;
    // 分享路径
    private String sharePath = null;
    private ZeusHandler zeusHandler;

    @Override
    public void onBeforeSetContentView(Bundle savedInstanceState) {
        super.onBeforeSetContentView(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Hides the navigation bar; with the immersive flag it stays hidden while the user
        // interacts, until a swipe from the edge brings it back.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_complete;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        // If no bitmap is cached, the image view keeps whatever the layout gives it.
        face = Configurator.getInstance().getCacheBitmap();
        if (face != null) {
            mIvImage.setImageBitmap(face);
        }
        mIbBack.setOnClickListener(this);
        mIbShare.setOnClickListener(this);
        mIbSave.setOnClickListener(this);
        mPlatformManager = PlatformManager.getInstance(context);
        zeusHandler = new ZeusHandler(this);
    }

    @Override
    public void onLoadData() {
        getShareUrl();
    }

    private void getShareUrl() {
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_save:
                // The first press starts a save and shows the loading dialog; the path is stored
                // now, while success is only known when the handler message arrives.
                if (!isSaveSuccess) {
                    showLoading();
                    sharePath = AppUtil.savePic2Album(this, face, zeusHandler);
                } else {
                    AppUtil.finishActivity(this);
                }
                break;

            case R.id.ib_back:
                AppUtil.finishActivity(this);
                break;

            case R.id.ib_share:
                // Without a completed save, the image is written to a temporary file first so the
                // share call has a path.
                if (isSaveSuccess) {
                    mPlatformManager.shareImage(this, null, sharePath, 80);
                } else {
                    sharePath = AppUtil.saveTempPic(face);
                    mPlatformManager.shareImage(this, null, sharePath, 80);
                }
                // The share is counted on every press, whatever the share call then does.
                shareStatistics(id, 2);
                break;
        }
    }

    private void showLoading() {
        // Built once and reused for later saves.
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
            // 保存成功
            case 1000:
                closeLoading();
                mIbSave.setImageResource(R.drawable.icon_play_finish);
                toast("图片保存成功！");
                isSaveSuccess = true;
                saveStatistics(id, 2);
                break;

            // 保存失败
            case 1001:
                closeLoading();
                toast("图片保存失败！");
                // Leaving the flag false lets the next save press try again.
                isSaveSuccess = false;
                break;
        }
    }

    // ------------------------------------------------- 统 计 ----------------------------------------------------
    private void saveStatistics(String id, int type) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("2d_3d", type);
        // The response is ignored; these calls only report the event.
        HttpClient.getCurrent().postData(context, "/newApi/StatSave", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private void shareStatistics(String id, int type) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("2d_3d", type);
        HttpClient.getCurrent().postData(context, "/newApi/StatShare", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    // QQ's share answer comes back as an activity result and reaches the share listener here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPlatformManager.onActivityResult(requestCode, resultCode, data);
    }
}

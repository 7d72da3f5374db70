/*
 * Shows an ActivityModel passed in as a serializable extra under ACTIVITY_MODEL. The model's
 * picture is shown first. Tapping the details text hides the picture and opens the model's url in
 * an embedded WebView.
 */
package com.evvemex.visualglow.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.model.ActivityModel;
import com.nostra13.universalimageloader.core.ImageLoader;

@InjectRes(R.layout.activity_jpush)
public class JpushActivity extends BaseActivity {

    public static final String ACTIVITY_MODEL = "activity_model";

    @OnClick private ImageButton ib_back;
    @OnClick private TextView tv_details;
    @OnClick private TextView tv_title;

    private ImageView iv_pic;
    private WebView wv_url;

    private ActivityModel mActivityModel;

    @Override
    protected void onCreateFinish() {
        if (getIntent() != null){
            mActivityModel = (ActivityModel) getIntent().getSerializableExtra(ACTIVITY_MODEL);
        }
        if (mActivityModel != null && !TextUtils.isEmpty(mActivityModel.pic)){
            ImageLoader.getInstance().displayImage(mActivityModel.pic,iv_pic);
        }
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        wv_url.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void singleClick(View v) {

        switch (v.getId()) {

            case R.id.ib_back:
                finish();
                break;

            case R.id.tv_details:

                if (mActivityModel != null && !TextUtils.isEmpty(mActivityModel.title)){
                    tv_details.setText(mActivityModel.title);
                }
                // The details text and picture are hidden and the WebView shown even when there is
                // no model or url, leaving an empty page.
                tv_details.setVisibility(View.GONE);
                iv_pic.setVisibility(View.GONE);
                wv_url.setVisibility(View.VISIBLE);
                // The url is loaded and the title is copied into tv_title only when a non-empty
                // url exists.
                if (mActivityModel != null && !TextUtils.isEmpty(mActivityModel.url)){
                    wv_url.loadUrl(mActivityModel.url);
                    tv_title.setText(mActivityModel.title);
                }
                break;
        }

    }
}

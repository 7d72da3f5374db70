/*
 * Lets the user write text for a new post with one picture and sends both to the server. The
 * picture path comes from the "path" extra. When that extra is absent, the cached bitmap from
 * Configurator is shown and saved to a temporary file, so the upload can still attach a file. On
 * success the new post is posted on EventBus as a UShowEvent, which UShowActivity inserts at the
 * top of its list, and the screen closes. The cached bitmap is cleared in onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.events.UShowEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaFrameLayout;
import com.zeus.core.utils.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class UShowPublishActivity extends BaseActivity {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.aet_content)
    protected AdvanceEditText mAetContent;
    @Bind(R.id.iv_picture)
    protected ImageView mIvPicture;
    @Bind(R.id.afl_publish)
    protected AlphaFrameLayout mAflPublish;
    private String picPath=null;

    @Override
    public Object getLayout() {
        return R.layout.activity_ushow_publish;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.hideBottomLine();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            picPath=bundle.getString("path");
        }

        // A null or empty path both take the cached-bitmap branch.
        if(!TextUtils.isEmpty(picPath)){
            mIvPicture.setImageBitmap(BitmapUtils.getBitmap(picPath));
        }else{
            mIvPicture.setImageBitmap(Configurator.getInstance().getCacheBitmap());
            // The return value becomes picPath; if it is empty, publishUShow sends the text alone.
            picPath=AppUtil.saveTempPic(Configurator.getInstance().getCacheBitmap());
        }

        mAflPublish.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()){
            case R.id.afl_publish:
                publishUShow();
                break;
        }
    }

    private void publishUShow(){
        String content=mAetContent.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected
        // before any request is built.
        if(TextUtils.isEmpty(content)){
            toast("请说点什么吧！");
        }else{
            Type type=new TypeToken<DataResultBean<UShowBean>>(){}.getType();
            RequestParams params=new RequestParams();
            params.put("content",content);
            if(!TextUtils.isEmpty(picPath)){
                // The picture is sent as a one-element array under "pics[]". If the file cannot be
                // found, the user is told and no request is sent.
                try {
                    File[] file=new File[1];
                    file[0]=new File(picPath);
                    params.put("pics[]", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    toast(R.string.file_not_exist);
                    return;
                }
            }

            HttpClient.getCurrent().postData(this, "/newApi/PubUShow", params, type, true, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    DataResultBean<UShowBean> resultModel=(DataResultBean<UShowBean>) result;
                    // A response without data counts as a failure: its message is shown and the
                    // screen stays open for another try.
                    if(resultModel.getData()!=null){
                        EventBus.getDefault().post(new UShowEvent(resultModel.getData()));
                        AppUtil.finishActivity(UShowPublishActivity.this);
                        toast("发布成功！");
                    }else{
                        toast(resultModel.getMsg());
                    }
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached bitmap when the screen is destroyed, whether or not it was used for
        // this post.
        Configurator.getInstance().clearBitmapCache();
    }
}

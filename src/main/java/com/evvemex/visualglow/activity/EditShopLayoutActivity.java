/*
 * Lets a shop owner manage the shop's environment pictures and see its works in edit mode. It
 * receives a ShopBean and a works list through the intent, shows the first thumbnail with a delete
 * button, uploads newly picked images, and deletes the shown picture after a confirm dialog. The
 * pictures are kept on the bean as comma-separated strings. After each successful upload or
 * delete, the updated strings are broadcast as an EnvPicsChangedEvent. This activity also listens
 * for that event, so changes for the same shop refresh its preview. It registers on the EventBus
 * in onAfterSetContentView and unregisters in onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.EnvPicBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.dialog.OnDialogConfirmListener;
import com.evvemex.visualglow.event.EnvPicsChangedEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.WorksLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the confirm callback, so confirming the delete dialog lands in onConfirm.
 */
public class EditShopLayoutActivity extends BaseActivity implements OnDialogConfirmListener{

    @Bind(R.id.tv_watch_more)
    protected TextView mTvWatchMore;

    @Bind(R.id.rv_shop_pic2)
    protected GlideImageView mGivShopPic2;

    @Bind(R.id.rv_shop_pic1)
    protected GlideImageView mGivShopPic1;

    @Bind(R.id.works)
    protected WorksLayout mWorks;

    @Bind(R.id.iv_delete)
    protected ImageButton mIbDelect;

    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;

    /**
     * Works passed in by the caller; an empty list replaces them when they are absent, so
     * WorksLayout always gets a list.
     */
    private List<ProductionModel> productionModels;

    private ShopBean shopBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shop_layout;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {

        // Registered before any upload can post an event, so the activity also receives its own
        // broadcasts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null){

            shopBean = (ShopBean)bundle.getSerializable("shop_info");
            productionModels = (List<ProductionModel>)bundle.getSerializable("shop_works");

        }

        if (productionModels == null){

            productionModels = new ArrayList<>();
        }

        mWorks.setEditMode(true).bindData(productionModels,shopBean.getId());

        mTvWatchMore.setOnClickListener(this);
        mGivShopPic1.setOnClickListener(this);
        mIbDelect.setOnClickListener(this);
        mIbBack.setOnClickListener(this);

        showShopPics();
    }

    /**
     * Shows only the first thumbnail. When there are thumbnails, the preview and the delete button
     * become visible. When there are none, the preview becomes INVISIBLE and keeps its space in
     * the layout, while the delete button becomes GONE.
     */
    private void showShopPics(){

        if (shopBean != null){

            List<String> picsUrl = this.shopBean.getPics_thumbList();

            if (picsUrl != null && picsUrl.size() > 0){

                mGivShopPic2.setImageUrl(picsUrl.get(0));

                mGivShopPic2.setVisibility(View.VISIBLE);
                mIbDelect.setVisibility(View.VISIBLE);

            }else{

                mIbDelect.setVisibility(View.GONE);
                mGivShopPic2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

        switch (v.getId()){

            case R.id.ib_back:

                AppUtil.finishActivity(this);

                break;

            case R.id.tv_watch_more:

                Bundle bundle = new Bundle();

                // The picture-list screen gets the current bean, including any pictures added
                // here.
                bundle.putSerializable("shop_info", this.shopBean);

                AppUtil.launchActivity(this,EditShopPicActivty.class,bundle);

                break;

            case R.id.rv_shop_pic1:

                // onActivityResult handles the result only under CHOOSE_REQUEST.
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(),3,true,true,null);

                break;

            case R.id.iv_delete:

                // Deletion waits for the confirm dialog, which calls onConfirm.
                MessageHelper.showConfirm(this,R.string.dialog_dlelet_pic,this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:

                    // 图片、视频、音频选择结果回调

                    List<LocalMedia> localPicsResult = PictureSelector.obtainMultipleResult(data);

                    addShopPics(localPicsResult);
                    break;
            }
        }
    }

    /**
     * Uploads each picked image's compressed file in a pics[] array together with the shop id. On
     * success the returned URLs are put in front of the bean's strings, so the new pictures come
     * first and the preview shows the newest upload. Any exception while building the request
     * shows the commit-fail toast.
     */
    private void addShopPics(List<LocalMedia> localMedias){

        if (localMedias != null && localMedias.size() > 0){

            try {

                Type type = new TypeToken<DataResultModel<EnvPicBean>>(){}.getType();

                File[] picsFile = new File[localMedias.size()];

                for (int x = 0; x < localMedias.size(); x ++){

                    // The compressed copy is sent rather than the original; a null path makes the
                    // File constructor throw, and the catch below handles it.
                    picsFile[x] = new File(localMedias.get(x).getCompressPath());

                }

                RequestParams params = new RequestParams();

                params.put("pics[]",picsFile);
                params.put("shop_id",this.shopBean.getId());

                HttpClient.getCurrent().postData(this, "/product/AddShopPic",  params, type, true,

                        new HttpListener() {
                            @Override
                            public void onSuccess(Object result) {

                                DataResultModel<EnvPicBean> resultModel = (DataResultModel<EnvPicBean>)result;

                                EnvPicBean envPicBean = resultModel.getData();

                                if (resultModel.getError() == 1 && envPicBean != null){

                                    EditShopLayoutActivity.this.shopBean.setPics(appendPics(EditShopLayoutActivity.this.shopBean.getPics(),
                                            envPicBean.getPics()));

                                    EditShopLayoutActivity.this.shopBean.setPics_thumb(appendPics(EditShopLayoutActivity.this.shopBean.getPics_thumb(),
                                            envPicBean.getPics_thumb()));

                                    EventBus.getDefault().post(new EnvPicsChangedEvent(EditShopLayoutActivity.this.shopBean.getId(),
                                            EditShopLayoutActivity.this.shopBean.getPics(),
                                            EditShopLayoutActivity.this.shopBean.getPics_thumb()));


                                    showShopPics();
                                }

                                EditShopLayoutActivity.this.toast(resultModel.getMsg());

                            }
                        });

            } catch (Exception e) {

                this.toast(R.string.toast_commit_fail);
            }

        }

    }

    /**
     * Puts the new pictures before the old ones with a comma between them: new "c.jpg" and old
     * "a.jpg,b.jpg" give "c.jpg,a.jpg,b.jpg". An empty old value adds nothing. An empty new value
     * with a non-empty old one gives ",a.jpg".
     */
    private String appendPics(String oldPics, String newPics){

        StringBuffer stringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(newPics)){

            stringBuffer.append(newPics);
        }

        if (!TextUtils.isEmpty(oldPics)){

            stringBuffer.append("," + oldPics);
        }

        return stringBuffer.toString();
    }

    /**
     * Drops the first full-size URL and the first thumbnail, which are the ones shown in the
     * preview, and sends the rest joined by commas, so "a,b,c" becomes "b,c". An empty or missing
     * list sends an empty string. The bean is updated with the strings built here only after the
     * server reports success.
     */
    private void deleteShopPics(){


        if (this.shopBean != null){

            String remainPics = "";

            String remainPicsThumb = "";

            List<String> picsUrl = this.shopBean.getPicsList();

            if (picsUrl != null && picsUrl.size() > 0){

                picsUrl.remove(0);

                for (int x = 0; x < picsUrl.size(); x ++){

                    if (x == 0){

                        remainPics += picsUrl.get(x);
                    }else{

                        remainPics += "," + picsUrl.get(x);
                    }

                }

            }

            List<String> picsThumb = this.shopBean.getPics_thumbList();

            if (picsThumb != null && picsThumb.size() > 0){

                picsThumb.remove(0);

                for (int x = 0; x < picsThumb.size(); x ++){

                    if (x == 0){

                        remainPicsThumb += picsThumb.get(x);
                    }else{

                        remainPicsThumb += "," + picsThumb.get(x);
                    }

                }

            }

            RequestParams params = new RequestParams();

            params.put("pics",remainPics);
            params.put("pics_thumb",remainPicsThumb);

            // Final copies let the anonymous listener read the strings built above.
            final String finalRemainPics = remainPics;
            final String finalRemainPicsThumb = remainPicsThumb;
            HttpClient.getCurrent().postData(this,"/product/SortOrDelShopPic",params,true,new HttpListener(){

                @Override
                public void onSuccess(Object result) {

                    // This call passes no response type, and the result is read as a plain
                    // DataModel.
                    DataModel resultModel = (DataModel)result;

                    if (resultModel.getError() == 1){

                        EditShopLayoutActivity.this.shopBean.setPics(finalRemainPics);
                        EditShopLayoutActivity.this.shopBean.setPics_thumb(finalRemainPicsThumb);

                        EventBus.getDefault().post(new EnvPicsChangedEvent(EditShopLayoutActivity.this.shopBean.getId(),
                                EditShopLayoutActivity.this.shopBean.getPics(),
                                EditShopLayoutActivity.this.shopBean.getPics_thumb()));

                        showShopPics();

                    }

                    EditShopLayoutActivity.this.toast(resultModel.getMsg());

                }
            });

        }
    }

    @Override
    public void onConfirm() {

        deleteShopPics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. Events for other shops are ignored;
     * matching events replace both picture strings and refresh the preview, including the events
     * this activity posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EnvPicsChangedEvent event){

        if (event != null && this.shopBean != null){

            if (TextUtils.equals(this.shopBean.getId(),event.getShopId())){

                shopBean.setPics(event.getPics());
                shopBean.setPics_thumb(event.getPicsThumb());
                showShopPics();

            }

        }

    }
}

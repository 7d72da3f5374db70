/*
 * Shows locally saved images from the share album folder in a four-column grid and turns the
 * chosen ones into a shared web page. onLoadData fills the grid through getPictures, and a
 * LocalPicEvent received on the main thread replaces that data. Once the login check passes, the
 * create button uploads the adapter's selected pictures and opens the returned page. The EventBus
 * registration lasts from onBindView to onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.Albumdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.events.LocalPicEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发型相册页面
 */
public class AlbumActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;//标题栏
    @Bind(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.btn_create)
    protected Button mBtnCreate;
    private Albumdapter albumdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_album;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("我的发型相册")
                .showRightImageBtn(R.drawable.icon_shuoming_navi, this);
        albumdapter = new Albumdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        CommonDecoration decoration = new CommonDecoration(1.0f, 1.0f, 1.0f, 1.0f);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(decoration);
        albumdapter.bindToRecyclerView(mRecyclerView);
        albumdapter.setEmptyView(R.layout.empty_view_glow_album);
        mBtnCreate.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {
        // getPictures returns null rather than an empty list when the folder cannot be listed, so
        // the adapter receives null in that case.
        albumdapter.setNewData(getPictures(BaseConstants.SD_ALBUM_GLOW_SHARE));
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create:
                // Upload starts only when the login check returns true.
                if(AppUtil.checkLogin(this)){
                    createdShare();
                }
                break;
        }
    }

    /**
     * 上传所选图片并打开生成的分享页面
     */
    private void createdShare() {
        // The adapter keeps the current selection; an empty or null list stops here with a prompt.
        List<ImageAttr> pics = albumdapter.getPics();
        if(pics!=null&&pics.size()>0){
            toast("正在为你制作页面...");
            try {
                // One File per selected path, in selection order, all sent under the single array
                // key pic[].
                File[] files = new File[pics.size()];
                for (int i = 0; i < pics.size(); i++) {
                    File file = new File(pics.get(i).path);
                    files[i] = file;
                }
                Type type = new TypeToken<DataResultBean<String>>() {
                }.getType();
                RequestParams params = new RequestParams();
                params.put("pic[]",files);
                HttpClient.getCurrent().postData(this, "/newApi/Share", params, type, true, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultBean<String> resultModel = (DataResultBean<String>) result;
                        // The returned string is used as the page address; an empty or null value
                        // opens nothing.
                        if (!TextUtils.isEmpty(resultModel.getData())) {
                            AppUtil.openWebPage(AlbumActivity.this, null, resultModel.getData(),true);
                        }
                    }
                });
            }catch (Exception e){
                // Any exception while preparing the request, such as an image file that no longer
                // exists, ends in this toast.
                toast(R.string.file_not_exist);

            }
        }else{
            toast("请选择图片！");
        }
    }

    /**
     * 从给定路径中获取给定文件夹下的所有图片
     */
    public List<ImageAttr> getPictures(final String strPath) {
        List<ImageAttr> list = new ArrayList<>();
        File file = new File(strPath);
        // listFiles gives null when the path is not a directory or cannot be read.
        File[] allfiles = file.listFiles();
        if (allfiles == null) {
            return null;
        }
        for (int k = 0; k < allfiles.length; k++) {
            final File fi = allfiles[k];
            // Only regular files whose names start with HF_WK are taken; directories and other
            // files are skipped.
            if (fi.isFile() && fi.getName().startsWith("HF_WK")) {
                int idx = fi.getPath().lastIndexOf(".");
                if (idx > 0) {
                    String suffix = fi.getPath().substring(idx);
                    // Extension match ignores case: HF_WK1.PNG gives suffix .PNG, lowercased to
                    // .png, and is kept, while HF_WK1.gif is dropped.
                    if (suffix.toLowerCase().equals(".jpg") || suffix.toLowerCase().equals(".jpeg") || suffix.toLowerCase().equals(".png")) {
                        ImageAttr imageAttr = new ImageAttr();
                        imageAttr.path = fi.getPath();
                        list.add(imageAttr);
                    }
                }
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LocalPicEvent event) {
        // The event's list replaces the grid contents entirely rather than being appended.
        albumdapter.setNewData(event.getAttrs());
    }
}

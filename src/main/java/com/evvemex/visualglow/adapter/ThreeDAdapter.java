/*
 * Drives a strip of 3D hairstyle choices. Each row shows the style's 3D icon, a lock shade, a
 * marker for data not yet cached, a download progress arc and a ring on the selected item. Tapping
 * an unselected item takes the binary hair data from ACache or, if none is stored, downloads it
 * through HttpClient. The adapter then makes that item the selection, rebinds all rows, hands the
 * bytes to the CameraBottomBarListener and saves new downloads through GlowUtil. Each such tap
 * also posts a try-on record.
 */
package com.evvemex.visualglow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.presenter.CameraBottomBarListener;
import com.evvemex.visualglow.ui.arcprogressbar.ArcProgress;
import com.evvemex.visualglow.utils.ACache;
import com.evvemex.visualglow.utils.GlowUtil;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zeus.core.Zeus;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class ThreeDAdapter extends BaseQuickAdapter<HairInfoBean, BaseViewHolder> {

    private CameraBottomBarListener cameraBottomBarListener;
    /**
     * Starts at 0, so the first style is drawn as selected before any tap. It only changes once
     * hair data is at hand.
     */
    private int selectPosition = 0;

    public ThreeDAdapter() {
        super(R.layout.item_three_d);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HairInfoBean item, final int position) {
        GlideImageView pic = helper.getView(R.id.giv_pic);
        final View loopLine = helper.getView(R.id.loop_line);
        final FrameLayout shade = helper.getView(R.id.fl_shade);
        final ImageView lockIcon = helper.getView(R.id.iv_lock);
        final ImageView loadingIcon = helper.getView(R.id.iv_loading);
        final ArcProgress progressBar = helper.getView(R.id.progress_bar);

        // Only the first HairBean is used, so the hair list must hold at least one entry or get(0)
        // throws.
        HairBean hair = item.getHair().get(0);
        if (hair.getThreedIcon() != null) {
            pic.setImageUrl(hair.getThreedIcon().getThumb());
        }
        // hairUrl is both the download address and the key given to ACache here and in the tap
        // handler, and to GlowUtil when saving.
        final String hairUrl = hair.getThreeD().getUrl();
        if (item.getIs_lock() == 1) {//锁住禁用状态
            shade.setVisibility(View.VISIBLE);
            lockIcon.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.GONE);
        } else {//可选择状态
            shade.setVisibility(View.GONE);
            lockIcon.setVisibility(View.GONE);
            if (TextUtils.isEmpty(hairUrl)) {//当无3D地址时，不显示任何图标

            } else {
                File hairFile = ACache.get(getRecyclerView().getContext()).file(hairUrl);
                if (hairFile != null) {//已缓存
                    loadingIcon.setVisibility(View.GONE);
                } else {//未缓存
                    loadingIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        //初始化选中状态
        if (position == selectPosition) {
            loopLine.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.GONE);
            shade.setVisibility(View.GONE);
        } else {
            loopLine.setVisibility(View.GONE);
        }

        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already selected row does nothing, so no repeated download or
                // try-on record is made.
                if (selectPosition != position) {
                    //缓存中存在发型数据时直接使用
                    byte[] hairDate = ACache.get(getRecyclerView().getContext()).getAsBinary(hairUrl);
                    if (hairDate != null) {
                        selectPosition = position;
                        // Rebinding every row moves the ring from the old selection to this one.
                        notifyDataSetChanged();
                        if (cameraBottomBarListener != null) {
                            cameraBottomBarListener.onGet3DHair(item.getId(), hairDate, false);
                        }

                    } else {//未缓存，显示进度条并下载
                        // While downloading, the arc replaces the loading marker. The selection
                        // changes only in onSuccess, so a failed download keeps the old style
                        // selected.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingIcon.setVisibility(View.GONE);
                        HttpClient.getCurrent().download(getRecyclerView().getContext(),hairUrl, new BinaryHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                                // Follows the cache-hit order (select, rebind, hand bytes to the
                                // listener), then passes the bytes with hairUrl to GlowUtil for
                                // saving.
                                selectPosition = position;
                                notifyDataSetChanged();
                                if (cameraBottomBarListener != null) {
                                    cameraBottomBarListener.onGet3DHair(item.getId(), binaryData, false);
                                }
                                //保存二进制文件
                                GlowUtil.AsyncSaveHairData(getRecyclerView().getContext(), hairUrl, binaryData);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                                // On failure the row returns to the arc-hidden, marker-shown
                                // state, ready for another tap.
                                progressBar.setVisibility(View.GONE);
                                loadingIcon.setVisibility(View.VISIBLE);
                                Zeus.toast("发型数据下载失败！");
                            }

                            @Override
                            public void onProgress(long bytesWritten, long totalSize) {
                                super.onProgress(bytesWritten, totalSize);
                                // The percent is bytesWritten over totalSize scaled to 0..100,
                                // then clamped. For example, 512 of 2048 bytes gives 25, and a
                                // negative totalSize gives a negative value that is clamped to 0.
                                int percent = (int) ((bytesWritten * 1.f) / totalSize * 100);
                                if (percent < 0) {
                                    percent = 0;
                                } else if (percent > 100) {
                                    percent = 100;
                                }
                                progressBar.setProgress(percent);
                            }
                        });
                    }


                    //提交3D记录
                    tryStatistics(item.getId(), 2);
                }
            }
        });
    }



    public void setCameraBottomBarListener(CameraBottomBarListener cameraBottomBarListener) {
        this.cameraBottomBarListener = cameraBottomBarListener;
    }

    /**
     * 试戴统计接口
     */
    private void tryStatistics(String id, int type) {
        // Posts the id and the 2d_3d type to /newApi/Wear with an empty success handler, so the
        // result never affects the strip. This adapter passes 2 for 3D.
        RequestParams map = new RequestParams();
        map.put("id", id);
        map.put("2d_3d", type);
        HttpClient.getCurrent().postData(getRecyclerView().getContext(),"/newApi/Wear", map, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}

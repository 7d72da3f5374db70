/*
 * Shows a QR code built from a fixed text, plus two buttons that ask the surrounding screen to
 * step back or forward. Clicks become StepEvent posts on the default EventBus, with 0 for left and
 * 1 for right, and whichever code subscribes decides what a step does.
 */
package com.evvemex.visualglow.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.events.StepEvent;
import com.zeus.core.manager.BaseFragment;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.utils.BitmapUtils;
import com.zeus.core.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 二维码
 */
public class QRCodeFragment extends BaseFragment{

    @Bind(R.id.iv_qr_code) protected ImageView mIvQRCode;
    @Bind(R.id.ib_left_pager) protected ImageButton mIbLeftPager;
    @Bind(R.id.ib_right_pager) protected ImageButton mIbRightPager;

    @Override
    public Object getLayout() {
        return R.layout.fragment_qrcode;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        mIbLeftPager.setOnClickListener(this);
        mIbRightPager.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {
        // The code is square, with a side equal to the screen width less 186dp. For example, on a
        // 1080px-wide screen where 186dp converts to 558px, the bitmap is 522px by 522px.
        int qrWidth = ViewUtils.getScreenWidth() - ViewUtils.dp2px(186);
        int qrHeight = ViewUtils.getScreenWidth() - ViewUtils.dp2px(186);
        Bitmap bitmap = BitmapUtils.createQRCode("王五号码！", qrWidth, qrHeight);
        mIvQRCode.setImageBitmap(bitmap);
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.ib_left_pager:
                EventBus.getDefault().post(new StepEvent(0));
                break;
            case R.id.ib_right_pager:
                EventBus.getDefault().post(new StepEvent(1));
                break;
        }
    }
}

/*
 * A transparent SurfaceView drawn above its window, onto which showImage paints a bitmap at the
 * top-left after clearing the previous frame. The holder callbacks only track whether the surface
 * exists and log; zoomImg is a static scaling helper.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 置顶的透明SurfaceView，用于绘制图片
 */
public class SurfaceViewUtil extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private static final long SLEEP_DURATION = 10;

    /**
     * True until surfaceCreated and set back by surfaceDestroyed.
     */
    private boolean surfaceDestoryed = true;

    public SurfaceViewUtil(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        Log.i("SurfaceViewUtil", "SurfaceViewUtil1");

    }

    public SurfaceViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        Log.i("SurfaceViewUtil", "SurfaceViewUtil2");

    }


    public SurfaceViewUtil(Context context) {
        super(context);
        init();
        Log.i("SurfaceViewUtil", "SurfaceViewUtil3");

    }

    private void init() {
        holder = getHolder();
        holder.addCallback(this);
        // Transparent pixels plus setZOrderOnTop let the views beneath show through wherever
        // nothing is drawn.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setZOrderOnTop(true);

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceDestoryed = false;
        Log.i("SurfaceViewUtil", "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("SurfaceViewUtil", "surfaceDestroyed");
        surfaceDestoryed = true;

    }

    /**
     * Returns a filtered copy scaled in both axes, e.g. 400 x 300 with zoom 0.5 gives 200 x 150.
     */
    public static Bitmap zoomImg(Bitmap bm, float zoom) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(zoom, zoom);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    public void showImage(Bitmap bitmap) {
        Paint pTmp = new Paint();
        pTmp.setAntiAlias(true);
        pTmp.setColor(0x0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF00FF00);
        try {
            // lockCanvas returns null when the surface is not ready; the resulting exception is
            // caught below.
            Canvas canvas = holder.lockCanvas();
            // Clear mode wipes the last frame, so a null bitmap leaves an empty, transparent
            // surface.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (bitmap != null) {
                float x = 0, y = 0;
                canvas.drawRect(x, y, x + getWidth(), y + getHeight(), pTmp);
                canvas.drawBitmap(bitmap, x, y, paint);
            }
            // Posting releases the canvas lock and shows the frame.
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Lets the user paint a mosaic by touch over a face-with-hair bitmap, records each stroke for undo
 * and redo, and shows a square crop around the touch point in a separate thumb view.
 * setFaceAndHairBmp turns both bitmaps into raw byte snapshots. Each touch copies the hair bitmap,
 * passes it to the native Mosaic call with the face snapshot, touch point, zoom and pen texture,
 * and copies the result back for display. On finger lift the stroke's last snapshot is pushed onto
 * MasaicQueue, which backMasaic and forwardMasaic walk. setThumb must come before any call that
 * draws or zooms the thumb, since the thumb is used without a null check.
 */
package com.evvemex.visualglow.ui.masaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.IMasaicCallable;
import com.evvemex.visualglow.model.JBmpInfo;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.NdkUtils;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.zeus.core.logger.Logger;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

public class MasaicImageView extends ImageView {

    /**
     * Brush sizes scale with the screen density from BaseConstants and are halved: with a density
     * of 3.0, level 1 is 0.9 and level 5 is 2.25. They are fixed once when the class loads.
     */
    public static final float ZOOM_LEVEL_1 = 0.6f * BaseConstants.sScreenDensity / 2f;

    public static final float ZOOM_LEVEL_2 = 0.8f * BaseConstants.sScreenDensity / 2f;

    public static final float ZOOM_LEVEL_3 = 1f * BaseConstants.sScreenDensity / 2f;

    public static final float ZOOM_LEVEL_4 = 1.2f * BaseConstants.sScreenDensity / 2f;

    public static final float ZOOM_LEVEL_5 = 1.5f * BaseConstants.sScreenDensity / 2f;

    private boolean mEnable;

    private float mZoom;

    private MasaicThumbImageView mMasaicThumbImageView;

    /**
     * Last touch point in view pixels; drawThumb clamps it so the thumb's square stays inside the
     * hair bitmap.
     */
    private int mTouchX;

    private int mTouchY;

    private int[] location;

    private Bitmap mOriginBmp;

    private ByteBuffer mHairBytesBuf;

    /**
     * Snapshot of the hair bitmap handed to the native call, which writes the painted pixels back
     * into its bmpdata; mWithoutHairJbInfo is the face snapshot passed alongside it.
     */
    private JBmpInfo mWithHairJbInfo;
    private JBmpInfo mWithoutHairJbInfo;

    private int mOffsetY;

    private Bitmap mHairBmp;

    private MasaicQueue faceCacheQueue;

    private boolean isFirst;

    /**
     * Pen texture, null until the background load started in init has finished.
     */
    private JBmpInfo mPaintData;

    /**
     * Both flags go to the native call; hasNewOp is true at the start of each stroke and cleared
     * after its first successful paint.
     */
    private Boolean hasNewColor = true;

    private Boolean hasNewOp = true;

    /**
     * Set after any successful paint since the last finger lift; it decides whether ACTION_UP
     * records a history entry.
     */
    private boolean mStrokeChanged;

    private IMasaicCallable mMasaicCallable;

    public void setMasaicCallable(IMasaicCallable masaicCallable) {
        mMasaicCallable = masaicCallable;
    }

    public void setMasaicEnable(boolean enable){
        mEnable = enable;
    }

    /** 撤销/重做用的历史队列,带头发与不带头发的数据成对保存 */
    private class MasaicQueue {

        /**
         * Index of the current entry in both lists, or -1 when empty.
         */
        private int mIndex = -1;

        /**
         * At most ten pairs are kept; adding to a full queue drops the oldest.
         */
        private int MAX_SIZE = 10;

        private List<JBmpInfo> mWithHairMasaicCache = new LinkedList<JBmpInfo>();
        private List<JBmpInfo> mWithoutHairMasaicCache = new LinkedList<JBmpInfo>();

        /**
         * Drops redo entries past mIndex, then appends and points mIndex at the new pair. With
         * three entries and mIndex back at 1, adding removes entry 2 and appends, so the size
         * stays 3 and mIndex becomes 2.
         */
        public void add(JBmpInfo withHairInfo, JBmpInfo withoutHairInfo) {
            while (mIndex < mWithHairMasaicCache.size() - 1 && mIndex < mWithoutHairMasaicCache.size()-1) {
                mWithHairMasaicCache.remove(mWithHairMasaicCache.size() - 1);
                mWithoutHairMasaicCache.remove(mWithoutHairMasaicCache.size() - 1);
            }
            if (mWithHairMasaicCache.size() >= MAX_SIZE) {
                mWithHairMasaicCache.remove(0);
            }
            if (mWithoutHairMasaicCache.size() >= MAX_SIZE) {
                mWithoutHairMasaicCache.remove(0);
            }
            mWithHairMasaicCache.add(withHairInfo);
            mWithoutHairMasaicCache.add(withoutHairInfo);
            mIndex = mWithHairMasaicCache.size() - 1;
        }

        public void clearTop() {
            if (checkForward()) {
                for (int i = mIndex; i < mWithHairMasaicCache.size(); i++) {
                    mWithHairMasaicCache.remove(i);
                    mWithoutHairMasaicCache.remove(i);
                }
            }
        }

        /**
         * Builds a Bitmap from the without-hair snapshot at the current index, or returns null
         * when the queue is empty.
         */
        public Bitmap getMasaicFaceBmp(){
            if (check()){
                return BitmapHelper.JBmpInfo2Bmp(mWithoutHairMasaicCache.get(mIndex));
            }
            return null;
        }

        public void clear() {
            mIndex = -1;
            mWithHairMasaicCache.clear();
            mWithoutHairMasaicCache.clear();
        }

        /**
         * Moves one step back and returns that with-hair snapshot; at index 0 or on an empty queue
         * it returns null and leaves the index alone.
         */
        public JBmpInfo back() {
            if (mWithHairMasaicCache == null) {
                throw new NullPointerException("mMasaicCache不能为空");
            }
            if (checkBack()) {
                return mWithHairMasaicCache.get(--mIndex);
            }
            return null;
        }

        /**
         * Moves one step forward and returns that snapshot, or null when the current entry is the
         * newest.
         */
        public JBmpInfo forward() {
            if (mWithHairMasaicCache == null) {
                throw new NullPointerException("mMasaicCache不能为空");
            }
            if (checkForward()) {
                return mWithHairMasaicCache.get(++mIndex);
            }
            return null;
        }

        public boolean checkBack() {
            if (mIndex >= 1 && (mIndex <= mWithHairMasaicCache.size() - 1 || mIndex <= mWithoutHairMasaicCache.size() - 1)) {
                return true;
            }
            return false;
        }

        public boolean check() {
            if (mIndex >= 0 && mIndex <= mWithoutHairMasaicCache.size() - 1) {
                return true;
            }
            return false;
        }

        public boolean checkForward() {
            if (mIndex >= 0 && (mIndex <= mWithHairMasaicCache.size() - 2 || mIndex <= mWithoutHairMasaicCache.size() - 2)) {
                return true;
            }
            return false;
        }


    }

    public MasaicImageView(Context context) {
        super(context);
        init();
    }

    public MasaicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MasaicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        isFirst = true;
        mEnable = false;
        mZoom = ZOOM_LEVEL_3;
        faceCacheQueue = new MasaicQueue();
        mTouchX = MasaicThumbImageView.SQUARE_SIZE / 2 + 1;
        mTouchY = MasaicThumbImageView.SQUARE_SIZE / 2 + 1;

        // The pen texture loads off the UI thread; its size assumes 4 bytes per pixel, matching
        // the channel count given to JBmpInfo.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap paintBmp = AndroidUtils.getImageFromAssetsFile("ndk/pen8.png", getContext());
                mPaintData = new JBmpInfo(paintBmp.getWidth(), paintBmp.getHeight(), 4);
                int size = paintBmp.getWidth() * paintBmp.getHeight() * 4;
                ByteBuffer buf = ByteBuffer.allocate(size);
                paintBmp.copyPixelsToBuffer(buf);
                mPaintData.bmpdata = buf.array();
            }
        });
    }

    /**
     * The face is loaded first so the pair pushed below already holds its without-hair half; a
     * null face keeps whatever face snapshot was set before.
     */
    public void setFaceAndHairBmp(Bitmap face, Bitmap hair) {
        if (face != null) {
            setFaceBmp(face);
        }
        if (hair != null) {
            setImageBitmap(hair);
            mHairBmp = hair;
            mWithHairJbInfo = new JBmpInfo(mHairBmp.getWidth(), mHairBmp.getHeight(), 4);
            mHairBytesBuf = ByteBuffer.allocate(mHairBmp.getByteCount());
            mHairBmp.copyPixelsToBuffer(mHairBytesBuf);
            mWithHairJbInfo.bmpdata = mHairBytesBuf.array();
            // The unpainted state becomes the first history entry, so undo can return to it.
            faceCacheQueue.add(mWithHairJbInfo, mWithoutHairJbInfo);
            drawThumb();
        }
    }

    public Bitmap getOriginBmp(){
        return mOriginBmp;
    }

    public void setOriginBmp(Bitmap originBmp) {
        mOriginBmp = originBmp;
    }

    /**
     * Turns the current entry's face snapshot into the new origin and shows it. The old origin is
     * recycled, so it must not be drawn anywhere else afterwards; filters read the new one through
     * getOriginBmp.
     */
    public void confirm(){
        Bitmap masaicFaceBmp = faceCacheQueue.getMasaicFaceBmp();
        if (masaicFaceBmp!=null){
            if (mOriginBmp!=null&&!mOriginBmp.isRecycled()) {
                mOriginBmp.recycle();
            }
            mOriginBmp = masaicFaceBmp;
            setImageBitmap(masaicFaceBmp);
        }
    }

    /**
     * Shows the origin again without touching the history.
     */
    public void cancel(){
        if(mOriginBmp!=null&&!mOriginBmp.isRecycled()){
            setImageBitmap(mOriginBmp);
        }
    }

    /**
     * Stores the face as the origin and copies its pixels into a raw snapshot, assuming 4 bytes
     * per pixel.
     */
    public void setFaceBmp(Bitmap faceBmp) {
        if (faceBmp != null) {
            setOriginBmp(faceBmp);
            mWithoutHairJbInfo = new JBmpInfo(faceBmp.getWidth(), faceBmp.getHeight(), 4);
            int faceSize = faceBmp.getWidth() * faceBmp.getHeight() * 4;
            ByteBuffer buffer = ByteBuffer.allocate(faceSize);
            faceBmp.copyPixelsToBuffer(buffer);
            mWithoutHairJbInfo.bmpdata = buffer.array();
        }
    }

    /**
     * Replaces mHairBmp with the earlier snapshot, so the next stroke paints on the undone state
     * and its add drops the redo entries.
     */
    public JBmpInfo backMasaic() {
        JBmpInfo back = faceCacheQueue.back();
        if (back != null) {
            mHairBmp = BitmapHelper.JBmpInfo2Bmp(back);
            setImageBitmap(mHairBmp);
            drawThumb();
        }
        return back;
    }

    public JBmpInfo forwardMasaic() {
        JBmpInfo forward = faceCacheQueue.forward();
        if (forward != null) {
            mHairBmp = BitmapHelper.JBmpInfo2Bmp(forward);
            setImageBitmap(mHairBmp);
            drawThumb();
        }

        return forward;
    }

    public boolean checkMasaicBack() {
        return faceCacheQueue.checkBack();
    }

    public boolean checkMasaicForward() {
        return faceCacheQueue.checkForward();
    }

    /**
     * Restores the default brush size and empties the history; the shown bitmap and origin stay as
     * they are.
     */
    public void reset() {
        mZoom = ZOOM_LEVEL_3;
        faceCacheQueue.clear();
    }

    /**
     * Needs mHairBmp to be set before masaic is enabled. A fresh buffer and JBmpInfo are made on
     * every event, so the snapshot stored on finger lift is not overwritten by later strokes.
     */
    private boolean onMasaicEvent(MotionEvent event, boolean needNewOp) {
        mTouchX = (int) event.getX();
        mTouchY = (int) event.getY();
        mHairBytesBuf = ByteBuffer.allocate(mHairBmp.getByteCount());
        mWithHairJbInfo = new JBmpInfo(mHairBmp.getWidth(), mHairBmp.getHeight(), 4);
        mHairBmp.copyPixelsToBuffer(mHairBytesBuf);
        mWithHairJbInfo.bmpdata = mHairBytesBuf.array();
        try {
            NdkUtils.Mosaic(mWithHairJbInfo, mWithoutHairJbInfo, mTouchX, mTouchY, mZoom, mPaintData, hasNewOp, hasNewColor);
            // If the native call throws, hasNewOp stays true for the next event and the shown
            // bitmap is left as it was.
            hasNewOp = false;
            mStrokeChanged = true;
        } catch (Exception e) {
            Logger.e("Mosaic--Error: " + e);
            return false;
        }
        // Copying back requires mHairBmp to be mutable.
        ByteBuffer buf = ByteBuffer.wrap(mWithHairJbInfo.bmpdata);
        mHairBmp.copyPixelsFromBuffer(buf);
        setImageBitmap(mHairBmp);
        drawThumb();
        // Nothing in this class sets hasNewColor back to true, so it is true only until the first
        // successful paint.
        if (hasNewColor) {
            hasNewColor = false;
        }
        if (needNewOp) {
            if (hasNewOp) {
                hasNewOp = false;
            }
        }
        return true;
    }

    public void setZoom(float zoom) {
        mZoom = zoom;
        mMasaicThumbImageView.setZoom(zoom);
    }

    /**
     * Levels 1 to 5 map to the density-scaled sizes, any other value to level 3; the thumb
     * receives the raw level.
     */
    public void setZoomLevel(int level) {
        switch (level) {
            case 1:
                mZoom = ZOOM_LEVEL_1;
                break;
            case 2:
                mZoom = ZOOM_LEVEL_2;
                break;
            case 3:
                mZoom = ZOOM_LEVEL_3;
                break;
            case 4:
                mZoom = ZOOM_LEVEL_4;
                break;
            case 5:
                mZoom = ZOOM_LEVEL_5;
                break;
            default:
                mZoom = ZOOM_LEVEL_3;
        }
        mMasaicThumbImageView.setZoomLevel(level);
    }

    public void setThumb(MasaicThumbImageView thumb){
        if (thumb!=null){
            mMasaicThumbImageView = thumb;
            drawThumb();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs only on the first focus gain: the thumb's vertical offset becomes this view's top
        // on screen plus 80 dp in pixels.
        if (hasWindowFocus && isFirst) {
            isFirst = false;
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            mMasaicThumbImageView.setOffsetY((int) (location[1] + AndroidUtils.dp2px(80)));
        }
    }

    /** 以触摸点为中心截取一块正方形区域显示到缩略图,触摸点被限制在图片边界内 */
    private void drawThumb() {
        // With a 100 px square on a 720 px wide bitmap, a touch at x 20 moves to 51 and one at x
        // 700 to 669, so the crop spans 1 to 101 or 619 to 719.
        if (mHairBmp != null) {
            if (mTouchX < MasaicThumbImageView.SQUARE_SIZE / 2) {
                mTouchX = MasaicThumbImageView.SQUARE_SIZE / 2 + 1;
            }
            if (mTouchX > mHairBmp.getWidth() - MasaicThumbImageView.SQUARE_SIZE / 2) {
                mTouchX = mHairBmp.getWidth() - MasaicThumbImageView.SQUARE_SIZE / 2 - 1;
            }
            if (mTouchY < MasaicThumbImageView.SQUARE_SIZE / 2) {
                mTouchY = MasaicThumbImageView.SQUARE_SIZE / 2 + 1;
            }
            if (mTouchY > mHairBmp.getHeight() - MasaicThumbImageView.SQUARE_SIZE / 2) {
                mTouchY = mHairBmp.getHeight() - MasaicThumbImageView.SQUARE_SIZE / 2 - 1;
            }
            Matrix scaleMatrix = new Matrix();
            // The identity matrix copies the square unscaled into a new bitmap for the thumb.
            mMasaicThumbImageView.setImageBitmap(Bitmap.createBitmap(mHairBmp, mTouchX - MasaicThumbImageView.SQUARE_SIZE / 2, mTouchY - MasaicThumbImageView.SQUARE_SIZE / 2, MasaicThumbImageView.SQUARE_SIZE , MasaicThumbImageView.SQUARE_SIZE , scaleMatrix, true));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger touches paint; a second pointer or a disabled view returns false, so
        // the event passes on.
        if (mEnable && event.getPointerCount() <= 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    onMasaicEvent(event, true);
                    break;
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN paints with needNewOp false and ACTION_MOVE with it true; both
                    // go through onMasaicEvent.
                    onMasaicEvent(event, false);
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger ends the stroke. The next touch starts a new operation,
                    // and the last snapshot of this stroke becomes a history entry if the stroke
                    // changed anything.
                    hasNewOp = true;
                    if (mStrokeChanged) {
                        mStrokeChanged = false;
                        faceCacheQueue.add(mWithHairJbInfo, mWithoutHairJbInfo);
                        if (mMasaicCallable!=null){
                            mMasaicCallable.onMasaic();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Consuming the gesture keeps the move and up events coming to this view.
            return true;
        }
        return false;
    }
}

package com.evvemex.visualglow.filter;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The camera preview of the older camera screens on a GLSurfaceView, with its filter. The filters'
 * shader programs are not part of this tree: a frame is only cleared, after the work queued with
 * runOnGLThread has run on the GL thread.
 */
public class HFImage {

    private GLSurfaceView mGlSurfaceView;
    private HFImageFilter mFilter = new HFImageFilter();
    private final Queue<Runnable> mRunOnDraw = new LinkedList<Runnable>();

    private final GLSurfaceView.Renderer mRenderer = new GLSurfaceView.Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            synchronized (mRunOnDraw) {
                while (!mRunOnDraw.isEmpty()) {
                    mRunOnDraw.poll().run();
                }
            }
        }
    };

    public HFImage(Context context) {
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        mGlSurfaceView = view;
        mGlSurfaceView.setEGLContextClientVersion(2);
        mGlSurfaceView.setRenderer(mRenderer);
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setFilter(HFImageFilter filter) {
        mFilter = filter;
        requestRender();
    }

    /**
     * Starts the camera's preview for this surface; degrees and the flips are for drawing its
     * frames, which is left out (see above).
     */
    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        if (camera != null) {
            camera.startPreview();
        }
        requestRender();
    }

    public void runOnGLThread(Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.add(runnable);
        }
    }

    private void requestRender() {
        if (mGlSurfaceView != null) {
            mGlSurfaceView.requestRender();
        }
    }
}

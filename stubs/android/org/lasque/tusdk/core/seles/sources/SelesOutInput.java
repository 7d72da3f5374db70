// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: a filter of the pipeline.
package org.lasque.tusdk.core.seles.sources;

import org.lasque.tusdk.core.seles.SelesContext;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

/**
 * A filter: takes frames in and hands them on to its targets. The stand-in has no filter engine, so
 * frames pass through unchanged and there are no arguments to adjust.
 */
public class SelesOutInput extends SelesOutput implements SelesContext.SelesInput {
    private final SelesParameters mParameters = new SelesParameters();

    public SelesParameters getParameter() {
        return mParameters;
    }

    /** Applies changed arguments; there are none to apply. */
    public void submitParameter() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setInputRotation(ImageOrientation rotation, int textureIndex) {
        for (int i = 0; i < mTargets.size(); i++) mTargets.get(i).setInputRotation(rotation, mTargetTextureIndices.get(i));
    }

    @Override
    public void setInputSize(TuSdkSize size, int textureIndex) {
        for (int i = 0; i < mTargets.size(); i++) mTargets.get(i).setInputSize(size, mTargetTextureIndices.get(i));
    }

    @Override
    public boolean wantsMonochromeInput() {
        return false;
    }

    @Override
    public void setCurrentlyReceivingMonochromeInput(boolean monochrome) {
    }

    @Override
    public void setInputFramebuffer(SelesFramebuffer framebuffer, int textureIndex) {
        for (int i = 0; i < mTargets.size(); i++) mTargets.get(i).setInputFramebuffer(framebuffer, mTargetTextureIndices.get(i));
    }

    @Override
    public void newFrameReady(long frameTime, int textureIndex) {
        for (int i = 0; i < mTargets.size(); i++) mTargets.get(i).newFrameReady(frameTime, mTargetTextureIndices.get(i));
    }

    @Override
    protected void onDestroy() {
        mTargets.clear();
        mTargetTextureIndices.clear();
    }
}

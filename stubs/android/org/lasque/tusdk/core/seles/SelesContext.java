// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the frame pipeline's input side.
package org.lasque.tusdk.core.seles;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

import javax.microedition.khronos.egl.EGLContext;

/** The pipeline's shared pieces. */
public final class SelesContext {
    private SelesContext() {
    }

    /** Takes back a frame buffer; the stand-in keeps no cache, so it is let go. */
    public static void returnFramebufferToCache(SelesFramebuffer framebuffer, EGLContext context) {
    }

    /** Something that receives frames. */
    public interface SelesInput {
        boolean isEnabled();

        void setInputRotation(ImageOrientation rotation, int textureIndex);

        void setInputSize(TuSdkSize size, int textureIndex);

        boolean wantsMonochromeInput();

        void setCurrentlyReceivingMonochromeInput(boolean monochrome);

        void setInputFramebuffer(SelesFramebuffer framebuffer, int textureIndex);

        void newFrameReady(long frameTime, int textureIndex);
    }
}

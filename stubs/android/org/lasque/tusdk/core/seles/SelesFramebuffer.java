// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: a frame buffer.
package org.lasque.tusdk.core.seles;

import org.lasque.tusdk.core.struct.TuSdkSize;

/** A frame of a size. The stand-in has no GL engine: it owns no texture (0) and binds nothing. */
public class SelesFramebuffer {
    public SelesFramebuffer(TuSdkSize size) {
    }

    public void disableReferenceCounting() {
    }

    public void activateFramebuffer() {
    }

    public int getTexture() {
        return 0;
    }

    public void clearAllLocks() {
    }
}

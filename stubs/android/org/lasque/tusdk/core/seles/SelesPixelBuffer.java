// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the pixels read back from the pipeline.
package org.lasque.tusdk.core.seles;

import org.lasque.tusdk.core.struct.TuSdkSize;

import java.nio.IntBuffer;

/** One RGBA int per pixel. */
public class SelesPixelBuffer {
    private IntBuffer mBuffer;

    private SelesPixelBuffer(TuSdkSize size) {
        mBuffer = IntBuffer.allocate(size.width * size.height);
    }

    public static SelesPixelBuffer create(TuSdkSize size) {
        return new SelesPixelBuffer(size);
    }

    public IntBuffer getImageBuffer() {
        return mBuffer;
    }

    public void destroy() {
        mBuffer = null;
    }
}

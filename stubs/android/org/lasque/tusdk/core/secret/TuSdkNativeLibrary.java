// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: its native colour conversions.
package org.lasque.tusdk.core.secret;

/**
 * The SDK's native YUV/RGBA conversions. The native library is not here: the conversions do nothing,
 * so a YUV frame run through the filter processor comes back unchanged.
 */
public final class TuSdkNativeLibrary {
    private TuSdkNativeLibrary() {
    }

    public static void YUVtoRBGA(byte[] yuv, int width, int height, int[] rgba) {
    }

    public static void RGBAtoYUV(byte[] yuv, int width, int height, int[] rgba) {
    }
}

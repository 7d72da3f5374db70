// Stand-in for the FaceUnity Nama SDK (com.faceunity.wrapper, native), which no registry serves: a rendering SDK, so it stays unavailable.
package com.faceunity.wrapper;

/**
 * FaceUnity's face tracking and beauty rendering. Without the vendor's engine and a licence it
 * can verify, fuSetup refuses (returns 0 and sets the authentication error), no item is ever
 * created (handles are 0), no face is tracked, and rendering hands back the input texture
 * unchanged.
 */
public final class faceunity {
    /** Error bit reported by fuGetSystemError after a refused fuSetup. */
    public static final int FU_ERROR_INVALID_LICENSE = 1;

    private static int sSystemError;

    private faceunity() {
    }

    /**
     * Initialises with the v3 data bundle, the AR bundle (may be null) and the licence key. The
     * key cannot be verified without the vendor's engine (and the app's authpack is a blank
     * placeholder), so the setup is refused: 0.
     */
    public static int fuSetup(byte[] v3data, byte[] ardata, byte[] authpack) {
        sSystemError |= FU_ERROR_INVALID_LICENSE;
        return 0;
    }

    /** Loads an item (beauty, prop) from its bundle; 0 = no item, as nothing is set up. */
    public static int fuCreateItemFromPackage(byte[] bundle) {
        return 0;
    }

    /** Sets a numeric parameter of an item; 0 = not set (no such item). */
    public static int fuItemSetParam(int item, String name, double value) {
        return 0;
    }

    /** Sets a text parameter of an item; 0 = not set (no such item). */
    public static int fuItemSetParam(int item, String name, String value) {
        return 0;
    }

    public static void fuDestroyItem(int item) {
    }

    public static void fuDestroyAllItems() {
    }

    /** The GL context was lost; the stand-in holds no GL resources. */
    public static void fuOnDeviceLost() {
    }

    /** The camera was switched; tracking starts over (nothing is tracked). */
    public static void fuOnCameraChange() {
    }

    /** Number of faces tracked: 0. */
    public static int fuIsTracking() {
        return 0;
    }

    /** Error bits since setup, e.g. FU_ERROR_INVALID_LICENSE. */
    public static int fuGetSystemError() {
        return sSystemError;
    }

    public static String fuGetSystemErrorString(int error) {
        return (error & FU_ERROR_INVALID_LICENSE) != 0 ? "invalid licence" : "no error";
    }

    /**
     * Renders the items over one camera frame (NV21 bytes plus the camera texture) and returns the
     * texture to show: the input texture unchanged, as nothing is rendered.
     */
    public static int fuDualInputToTexture(byte[] nv21, int texture, int flags, int width, int height, int frameId, int[] items) {
        return texture;
    }
}

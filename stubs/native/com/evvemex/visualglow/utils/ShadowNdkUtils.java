// Stand-in for the app's native face library (libFaceFeature + libvisualglow, the JNI side of utils.NdkUtils), which can't be had: a Robolectric shadow of the two calls the try-on makes.
package com.evvemex.visualglow.utils;

import com.evvemex.visualglow.model.JBmpInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native libraries are not loaded (there are none). Face detection finds the face that a test
 * set with setFace, in any picture, and none without it. Matching scales the hair picture so that
 * its face width hw spans the detected face and reports the hair's anchor (hx, hy) and the face's
 * top-left corner, where the app lays one over the other.
 */
@Implements(NdkUtils.class)
public class ShadowNdkUtils {
    private static int[] sFace;

    /** Test hook: pictures show a face with top-left (x, y) and width w, in pixels. */
    public static void setFace(int x, int y, int w) {
        sFace = new int[]{x, y, w};
    }

    /** Test hook: pictures show no face (as at start). */
    public static void reset() {
        sFace = null;
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** {"succ":true, faceX, faceY, faceW, pitch, yaw, roll} for the face set, else {"succ":false}. */
    @Implementation
    protected static String FUDetectFace(JBmpInfo srcBmpInfo, boolean bHairMask, boolean bFaceMask) {
        if (sFace == null) {
            return "{\"succ\":false}";
        }
        return "{\"succ\":true,\"faceX\":" + sFace[0] + ",\"faceY\":" + sFace[1] + ",\"faceW\":" + sFace[2]
                + ",\"pitch\":0,\"yaw\":0,\"roll\":0}";
    }

    /**
     * Hair picture (4 bytes a pixel), its anchor and face width from its name (hx, hy, hw), the
     * face found (x, y, w), then the angles and background constant, which the stand-in ignores.
     * outBmpInfo gets the scaled hair.
     */
    @Implementation
    protected static String MatchHairAndBackgroundFU(JBmpInfo hairBmpinfo, int hx, int hy, int hw,
                                                     int faceX, int faceY, int faceW,
                                                     float hairPitch, float hairYaw, float hairRoll,
                                                     float facePitch, float faceYaw, float faceRoll,
                                                     float background, JBmpInfo outBmpInfo) {
        if (hw <= 0 || faceW <= 0) {
            return "{\"inrange\":false}";
        }
        float scale = (float) faceW / hw;
        int w = Math.max(1, Math.round(hairBmpinfo.width * scale));
        int h = Math.max(1, Math.round(hairBmpinfo.height * scale));
        byte[] out = new byte[w * h * 4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int src = (Math.min(hairBmpinfo.height - 1, (int) (y / scale)) * hairBmpinfo.width
                        + Math.min(hairBmpinfo.width - 1, (int) (x / scale))) * 4;
                System.arraycopy(hairBmpinfo.bmpdata, src, out, (y * w + x) * 4, 4);
            }
        }
        outBmpInfo.width = w;
        outBmpInfo.height = h;
        outBmpInfo.channels = 4;
        outBmpInfo.bmpdata = out;
        return "{\"inrange\":true,\"hairLeftTopX\":" + Math.round(hx * scale) + ",\"hairLeftTopY\":"
                + Math.round(hy * scale) + ",\"faceLeftTopX\":" + faceX + ",\"faceLeftTopY\":" + faceY + "}";
    }
}

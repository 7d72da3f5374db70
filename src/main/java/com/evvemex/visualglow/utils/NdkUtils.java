/*
 * Bridges the app to two native libraries. A static block loads them, and the native methods
 * declared here pass JBmpInfo pixel buffers, coordinates and strings to them, mostly returning
 * strings. Java helpers turn a picture file into a JBmpInfo for DetectFace. They also copy the
 * asset folder named by NDK_FOLDER_NAME to the place on disk given by getNdkModelPath.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvemex.visualglow.model.JBmpInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class NdkUtils {
    /**
     * Used both as the asset folder to copy and as the name of the subfolder under the external
     * files directory.
     */
    public static final String NDK_FOLDER_NAME = "ndk";

    static {
        // Runs once, when the class is first initialized and before any native method here can be
        // called. If either library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("FaceFeature");
        System.loadLibrary("visualglow");
    }

    /**
     * Native entry points: their bodies live in the loaded libraries and the Java side only
     * declares their signatures. Calling one whose symbol is missing throws UnsatisfiedLinkError.
     */
    public static native boolean InitLibrary(String faceModelPath, String aipPicFolder);

    public static native boolean CleanupLibrary();

    public static native String Mosaic(JBmpInfo srcBmpInfo, JBmpInfo maskBmpInfo,
                                       int nFillWidth, int nFillHeight, double fNoiseScale,
                                       JBmpInfo noseInfo, boolean bEdge, boolean bGauss);

    public static native String DetectFace(JBmpInfo srcBmpInfo);

    /**
     * The older screens' face detection of a picture's pixels: DetectFace's JSON (DetechFaceModel).
     */
    public static String detectFace(android.content.Context context, JBmpInfo srcBmpInfo) {
        return DetectFace(srcBmpInfo);
    }

    public static native String TranslateHair(JBmpInfo bmpHairNoBg,
                                              int nSrcHeadWidth, int nSrcHeadHeight,
                                              int nDstHeadWidth, int nDstHeadHeight);

    public static native String Cal_Guide(JBmpInfo srcBmpInfo, int nCoordEyebrow0,
                                          int nCoordEyebrow1, int nCoordEye0, int nCoordEye1,
                                          int nCoordForehead, int nCoordMouth0, int nCoordMouth1,
                                          int nCoordFaceUp, int nCoordFaceLeftUp, int nCoordFaceRightUp,
                                          int nCoordFaceLeftDown, int nCoordFaceRightDown, int nCoordCentralVertical1,
                                          int nCoordCentralVertical2, int nCoordFaceUpFull, int nCoordFaceDownFull,
                                          int nCoordUp1_11, int nCoordDown1_11, int nCoord1_2, int nCoord2_2,
                                          JBmpInfo guideRightBmpInfo);

    public static native String Overlay(JBmpInfo srcBmpInfo, int nFacePosX, int nFacePosY, JBmpInfo hairBmpInfo,
                                        int nHairPosX, int nHairPosY, JBmpInfo outBmpInfo);

    public static native String HttpPostAliYun(String postParams, byte[] ptrImg, int nImgLen, String strId, String strToken);

    public static native int DetectVideoFace(JBmpInfo srcBmpInfo);

    public static native String RecordPoint(JBmpInfo srcBmpInfo, JBmpInfo dstBmpInfo, int nWidth, int nHigh);

    public static native String MatchGuide(JBmpInfo srcBmpInfo, boolean bRecordDataOut, float fDestHairSplit,
                                           int nCoordTopEdge, int nCoordFrontFringeEdge, int nCoordBackFringeEdge,
                                           int nCoordUp1_11,
                                           int nCoordDown1_11, int nCoord1_2, int nCoord2_2, int nCoordRootHair,
                                           int nCoordEyebrow0, int nCoordEyebrow1, int nCoordFaceUp, int nCoordEye0,
                                           int nCoordEye1, int nCoordForehead, int nCoordMouth0, int nCoordMouth1,
                                           int nCoordFaceLeftUp, int nCoordFaceRightUp, int nCoordFaceLeftDown, int nCoordFaceRightDown,
                                           int nCoordCentralVertical1, int nCoordCentralVertical2, int nCoordFaceUpFull, int nCoordFaceDownFull,
                                           JBmpInfo guideRightBmpInfo);

    /**
     * Overloaded native methods are bound in JNI by names that include the argument signature, so
     * the two FUDetectFace forms map to distinct native symbols.
     */
    public static native String FUDetectFace(JBmpInfo srcBmpInfo);

    public static native String FUDetectFace(JBmpInfo srcBmpInfo, boolean bHairMask, boolean bFaceMask);

    public static native String FUTrackFace(JBmpInfo srcBmpInfo);

    public static native boolean FUGetFaceInfo(int[] dstBoundingBox,
                                               float[] points,
                                               int pointSize,
                                               int nFaceId);

    public static native String MatchHairAndBackgroundFU(JBmpInfo hairBmpinfo,
                                                         int nSrcFaceLeft, int nSrcFaceUp, int nSrcFaceRight,
                                                         int nSrcFaceDown, int nSrcFaceWidth, int nSrcFaceHeight,
                                                         float fDWH_map_LR, float fDWH_map_UD,
                                                         float fDWH_map_dis, float fDWH_map_hair,
                                                         float fDWH_background_const, float fDWH_map_width,
                                                         float fDWH_map_height,
                                                         JBmpInfo outBmpInfo);

    public static native String ChangeColor(JBmpInfo hairBmp, byte r, byte g, byte b);

    /**
     * The older screens' face detection of a picture file: DetectFace's JSON (DetechFaceModel), or
     * "" when the file is no picture.
     */
    public static String detectFace(Context context, String path) {
        // decodeFile returns null when the file is missing or cannot be decoded, and this method
        // then returns an empty string.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        // Copying to ARGB_8888 gives 4 bytes per pixel whatever the decoded config, matching the
        // channel count 4 passed to JBmpInfo.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        JBmpInfo info = new JBmpInfo(bitmap.getWidth(), bitmap.getHeight(), 4);
        // The buffer is sized by getByteCount, so a 100x50 picture needs 20000 bytes.
        // ByteBuffer.allocate makes a heap buffer, which is why array() returns its backing array
        // holding the copied pixels.
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buf);
        info.bmpdata = buf.array();
        return DetectFace(info);
    }

    /**
     * The older library's matching of the chosen hairstyle to the face picture at facePath (an
     * album picture or a camera shot); JSON of a MatchHairModel.
     */
    public static native String matchHairAndBackground(String facePath, boolean fromAlbum);

    /**
     * Where the model files of the asset folder are kept on the SD card.
     */
    public static String getNdkModelPath(Context context, String folder) {
        // Joins FileHelper.getExternalFilesDir with the folder, so getNdkModelPath(context,
        // NDK_FOLDER_NAME) ends in /ndk.
        return FileHelper.getExternalFilesDir(context) + File.separator + folder;
    }

    /**
     * Copies the assets' model folder to the SD card; when all is copied, the next start finds
     * it ("ndk_available").
     */
    public static void writeToSdCard(Context context) {
        try {
            // The flag is written only after copyAssets returns. An IOException skips it, and
            // apply stores it asynchronously.
            copyAssets(context, NDK_FOLDER_NAME, getNdkModelPath(context, NDK_FOLDER_NAME));
            SharePreferenceHelper.getInstance(context).getSharedPreferences().edit()
                    .putBoolean("ndk_available", true).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the asset tree recursively. A path whose list has entries is a directory: it is
     * mirrored with mkdirs before its children are copied. Any other path is opened as a file and
     * copied, so every asset lands at the same relative path under sdPath.
     */
    private static void copyAssets(Context context, String assetPath, String sdPath) throws IOException {
        String[] names = context.getAssets().list(assetPath);
        if (names != null && names.length > 0) {
            new File(sdPath).mkdirs();
            for (String name : names) {
                copyAssets(context, assetPath + File.separator + name, sdPath + File.separator + name);
            }
            return;
        }
        InputStream in = context.getAssets().open(assetPath);
        try {
            OutputStream out = new FileOutputStream(sdPath);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream. The nested
                // finally blocks close the output first and always close the input, even when a
                // write fails.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}

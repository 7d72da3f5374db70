package com.evvemex.visualglow.faceunitysdk.gles;

/**
 * Overlay of the tracked face's landmark points. FaceUnityFragment creates one on the GL thread but
 * never has it draw, so it holds no GL state.
 */
public class LandmarksPoints {
}

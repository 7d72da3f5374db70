package com.evvemex.visualglow.app;

/**
 * Keys of the app-wide object map in Configurator.
 */
public enum ConfigKeys {
    /**
     * The face photo (Bitmap) handed from the camera to the try-on and publish screens.
     */
    FACE_BITMAP,
    /**
     * The hair-to-face match (MatchHairModel) of FACE_BITMAP.
     */
    FACE_DATA,
    /**
     * The original captured Bitmap before processing.
     */
    RESOUCE_BITMAP,
    /**
     * Id of the campaign popup the user opened.
     */
    ACTIVITY_ID,
    /**
     * Id of the campaign item the user picked.
     */
    ITEM_ID,
}

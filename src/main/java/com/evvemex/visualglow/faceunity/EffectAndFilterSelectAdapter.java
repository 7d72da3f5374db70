package com.evvemex.visualglow.faceunity;

/** FaceUnity beauty filter choices; only the names are used (FaceUnityFragment's default filter). */
public class EffectAndFilterSelectAdapter {
    /** FaceUnity "filter_name" values; the first, "origin", leaves the colours as they are. */
    public static final String[] BEAUTY_FILTERS_NAME = {"origin"};
}

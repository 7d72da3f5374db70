// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), which no registry serves: the media kinds the code uses.
package com.luck.picture.lib.config;

/** Media kinds for openGallery, and the kind of a picked file. */
public final class PictureMimeType {
    private static final int ALL = 0;
    private static final int IMAGE = 1;

    private PictureMimeType() {
    }

    /** Gallery showing images and videos. */
    public static int ofAll() {
        return ALL;
    }

    /** Gallery showing images only. */
    public static int ofImage() {
        return IMAGE;
    }

    /** Kind of a picked file from its MIME type (LocalMedia.getPictureType): 2 for a video, else 1 (image). */
    public static int isPictureType(String pictureType) {
        return pictureType != null && pictureType.startsWith("video") ? 2 : 1;
    }
}

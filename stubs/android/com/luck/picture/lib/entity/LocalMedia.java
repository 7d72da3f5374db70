// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), which no registry serves: a picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file: its path, its MIME type, and the cropped and compressed copies when the picker
 * was asked for them.
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;
    private String cutPath;
    private String compressPath;

    /** A file at path with the given MIME type, e.g. "image/jpeg" or "video/mp4". */
    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** MIME type, e.g. "image/jpeg"; see PictureMimeType.isPictureType. */
    public String getPictureType() {
        return pictureType;
    }

    /** Path of the cropped copy, or null when no crop was asked for. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** Path of the compressed copy, or null when no compression was asked for. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}

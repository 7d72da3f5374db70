/*
 * Describes one image folder: its name, the path of its top image, a count and the list of photo
 * paths. albumCount is stored separately from photos, so nothing here keeps it equal to
 * photos.size(); callers set both.
 */
package com.evvemex.visualglow.model;

import java.util.List;

public class ImageBean {
    private String folderName;
    private String topImagePath;
    private int albumCount;
    private List<String> photos;

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setTopImagePath(String topImagePath) {
        this.topImagePath = topImagePath;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getTopImagePath() {
        return topImagePath;
    }

}

/*
 * Carries a title, image files, video files and a video thumbnail path, all set once in the
 * constructor and read through getters.
 */
package com.evvemex.visualglow.event;

import java.io.File;

public class PublishDynamicEvent {
    private String title;
    /**
     * Both arrays are stored and returned as given, not copied, so edits to them by the caller or
     * a receiver are seen by both.
     */
    private File[] imageFiles;
    private File[] videoFiles;
    private String videoThumbnail;

    public PublishDynamicEvent(String title, File[] imageFiles, File[] videoFiles, String videoThumbnail) {
        this.title = title;
        this.imageFiles = imageFiles;
        this.videoFiles = videoFiles;
        this.videoThumbnail = videoThumbnail;
    }

    public String getTitle() {
        return title;
    }

    public File[] getImageFiles() {
        return imageFiles;
    }

    public File[] getVideoFiles() {
        return videoFiles;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }
}

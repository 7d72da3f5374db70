// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), which no registry serves: the picker options the code sets.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Options of one picker request; forResult opens the picker. */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    /** At most this many media are handed back. */
    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, max);
        return this;
    }

    /** PictureConfig.SINGLE (one medium) or MULTIPLE (up to maxSelectNum). */
    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, mode);
        return this;
    }

    /** Whether the gallery offers a camera tile. */
    public PictureSelectionModel isCamera(boolean camera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        return this;
    }

    /** Each picked image comes back with a cropped copy (LocalMedia.getCutPath). */
    public PictureSelectionModel enableCrop(boolean crop) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP, crop);
        return this;
    }

    /** Aspect ratio x:y of the crop frame. */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, x).putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, y);
        return this;
    }

    /** Each picked image comes back with a compressed copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /** Media shown as already checked when the picker opens. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        if (selected != null) {
            intent.putExtra(PictureSelectorActivity.EXTRA_SELECTED, new ArrayList<>(selected));
        }
        return this;
    }

    /** Opens the picker; its result arrives at the caller's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}

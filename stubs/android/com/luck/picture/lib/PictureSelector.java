// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), which no registry serves: the entry points the code calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the media picker for an activity or a fragment; the picked media come back to the caller's
 * onActivityResult (see PictureSelectorActivity) and are read with obtainMultipleResult.
 */
public final class PictureSelector {
    static final String EXTRA_RESULT = "picture_selector_result";

    private static List<LocalMedia> sNextSelection;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Starts a picker request for PictureMimeType.ofImage() or ofAll(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Plays the video at path (a file path or URL) in the device's video player, if it has one. */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "video/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no player installed: nothing to open
        }
    }

    /** The media a picker result carries; empty when data holds none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = data == null ? null
                : (ArrayList<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /**
     * Test hook: the media the user picks the next time the picker opens. Without it (or with an
     * empty list) the picker closes as a user backing out, with RESULT_CANCELED.
     */
    public static void setNextSelection(List<LocalMedia> media) {
        sNextSelection = media;
    }

    /** The user's pick for the picker that is opening now; used once. */
    static List<LocalMedia> takeNextSelection() {
        List<LocalMedia> media = sNextSelection;
        sNextSelection = null;
        return media;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    Activity getActivity() {
        return activity;
    }
}

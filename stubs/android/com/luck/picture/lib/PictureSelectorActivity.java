// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), which no registry serves: the picker screen, without UI.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker opened by PictureSelectionModel.forResult (declare it in the manifest). It shows no
 * gallery: the user's pick is the one a test gave PictureSelector.setNextSelection. It keeps the
 * media the gallery kind allows, at most maxSelectNum of them (one in SINGLE mode), and returns
 * them with RESULT_OK; with nothing picked it returns RESULT_CANCELED. It has no camera, cropper
 * or compressor: when a crop or compression was asked for, a picked file without such a copy is
 * its own copy. The other options (camera tile, crop ratio, media shown as checked) only shape a
 * gallery UI; they stay in the request's extras, where tests can read them.
 */
public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_MIME_TYPE = "mime_type";
    public static final String EXTRA_MAX = "max_select_num";
    public static final String EXTRA_MODE = "selection_mode";
    public static final String EXTRA_CAMERA = "is_camera";
    public static final String EXTRA_CROP = "enable_crop";
    public static final String EXTRA_ASPECT_X = "aspect_ratio_x";
    public static final String EXTRA_ASPECT_Y = "aspect_ratio_y";
    public static final String EXTRA_COMPRESS = "compress";
    public static final String EXTRA_SELECTED = "selected_media";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        boolean imagesOnly = request.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll()) == PictureMimeType.ofImage();
        int max = request.getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE
                ? 1 : request.getIntExtra(EXTRA_MAX, 9);
        boolean crop = request.getBooleanExtra(EXTRA_CROP, false);
        boolean compress = request.getBooleanExtra(EXTRA_COMPRESS, false);

        ArrayList<LocalMedia> result = new ArrayList<>();
        List<LocalMedia> picked = PictureSelector.takeNextSelection();
        if (picked != null) {
            for (LocalMedia media : picked) {
                if (result.size() >= max) {
                    break;
                }
                if (imagesOnly && PictureMimeType.isPictureType(media.getPictureType()) != 1) {
                    continue;
                }
                if (crop && media.getCutPath() == null) {
                    media.setCutPath(media.getPath());
                }
                if (compress && media.getCompressPath() == null) {
                    media.setCompressPath(media.getPath());
                }
                result.add(media);
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        }
        finish();
    }
}

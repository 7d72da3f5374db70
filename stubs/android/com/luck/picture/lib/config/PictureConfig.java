// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector 2.x), which no registry serves: the constants the code uses.
package com.luck.picture.lib.config;

/** Request code and selection modes of the picker. */
public final class PictureConfig {
    /** Request code that PictureSelectionModel.forResult is given by the app's pickers. */
    public static final int CHOOSE_REQUEST = 188;
    /** selectionMode: one medium. */
    public static final int SINGLE = 1;
    /** selectionMode: up to maxSelectNum media. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}

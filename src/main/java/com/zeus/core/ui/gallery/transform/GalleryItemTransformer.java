/*
 * Callback applying a visual change to a gallery item by percent.
 */
package com.zeus.core.ui.gallery.transform;

import android.view.View;

public interface GalleryItemTransformer {
	void transformItem(View view, float percent);
}

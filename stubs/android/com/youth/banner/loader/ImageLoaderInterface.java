// Stand-in for youth banner 1.x (com.youth.banner), whose served 2.x has another API: how the banner makes and fills its image views.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

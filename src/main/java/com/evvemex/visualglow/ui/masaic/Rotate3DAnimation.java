package com.evvemex.visualglow.ui.masaic;

import android.view.animation.Animation;

/**
 * The older camera's switch animation; its caller only names the type.
 */
public class Rotate3DAnimation extends Animation {
}

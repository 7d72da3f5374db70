// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: a fade from the old picture to the new one.
package me.xiaopan.sketch.display;

/** Fades from the old picture to the new one; the stand-in's view shows the new one at once. */
public class TransitionImageDisplayer implements ImageDisplayer {
    public TransitionImageDisplayer(boolean alwaysUse) {
    }
}

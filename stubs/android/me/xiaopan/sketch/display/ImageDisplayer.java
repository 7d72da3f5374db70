// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: how a loaded picture comes in.
package me.xiaopan.sketch.display;

/** How a loaded picture comes into the view; the stand-in's view always just shows it. */
public interface ImageDisplayer {
}

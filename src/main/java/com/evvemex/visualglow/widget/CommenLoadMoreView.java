package com.evvemex.visualglow.widget;

/**
 * The app's load-more footer: the common one of the library (spinner while loading, "no more" at
 * the end).
 */
public class CommenLoadMoreView extends com.zeus.core.ui.widget.CommenLoadMoreView {
}

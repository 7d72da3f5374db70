package com.evvemex.visualglow.filter;

/**
 * Base of the image filters (tone curve, brightness, beauty, groups of filters). A plain
 * HFImageFilter is the identity filter: it leaves the image as it is.
 */
public class HFImageFilter {
}

/*
 * Lists which corners of an image get rounded: all four, a single corner, or one side's pair.
 */
package com.zeus.core.Image.glide;

/**
 * 说明： 四个边的圆角 类型.
 */

public enum CornerType {
    ALL,
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    LEFT,
    RIGHT,
    BOTTOM,
    TOP
}

/*
 * Enumerates four refresh types: NONE, START, END and BOTH.
 */
package com.zeus.core.utils.constant;

public enum RefreshType {
    NONE, START, END, BOTH
}

/*
 * Names four refresh modes, NONE, START, END and BOTH, with no behaviour attached.
 */
package com.evvemex.visualglow.enums;

public enum RefreshType {
    NONE, START, END, BOTH
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.evvemex.visualglow.ui;

public class SelectDrawable {

}

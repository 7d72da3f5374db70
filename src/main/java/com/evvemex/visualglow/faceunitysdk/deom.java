/*
 * Declares an empty public class with no fields or behaviour.
 */
package com.evvemex.visualglow.faceunitysdk;

public class deom {}

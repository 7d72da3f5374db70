/*
 * Holds the app's custom permission name as a string constant.
 */
package com.evvemex.visualglow;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.evvemex.visualglow.permission.JPUSH_MESSAGE";
  }
}

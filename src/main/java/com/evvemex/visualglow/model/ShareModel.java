/*
 * Carries one url string as a public field, which stays null until set.
 */
package com.evvemex.visualglow.model;

public class ShareModel {

    public String url;
}

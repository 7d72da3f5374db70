/*
 * Holds a single int count, hair_cnt, which defaults to 0.
 */
package com.evvemex.visualglow.model;

public class SavecntModel {

    public int hair_cnt;

}

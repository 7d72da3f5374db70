/*
 * Two lists of HairModel, one under female and one under male.
 */
package com.evvemex.visualglow.model;

import java.util.List;

public class GiftHairModel {

    public List<HairModel> female;
    public List<HairModel> male;

}

package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * An entry of the older daily hairstyle lists: the hairstyle work it shows. Serializable, so it is
 * passed on as "production".
 */
public class DailyMainModel implements Serializable {
    private HairInfoModel hairinfo;

    public HairInfoModel getHairinfo() {
        return hairinfo;
    }
}

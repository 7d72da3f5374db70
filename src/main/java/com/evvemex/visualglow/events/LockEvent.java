/*
 * Carries one HairInfoBean, set in the constructor and read through a getter with no setter.
 */
package com.evvemex.visualglow.events;

import com.evvemex.visualglow.bean.HairInfoBean;

public class LockEvent {
    private HairInfoBean hairInfoBean;
    public LockEvent(HairInfoBean hairInfoBean){
        this.hairInfoBean = hairInfoBean;
    }

    public HairInfoBean getHairInfoBean() {
        return hairInfoBean;
    }
}

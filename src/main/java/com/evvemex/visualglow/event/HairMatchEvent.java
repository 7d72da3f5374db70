/*
 * Carries one HairMatchBean, set in the constructor and read through a getter with no setter.
 */
package com.evvemex.visualglow.event;

import com.evvemex.visualglow.bean.HairMatchBean;

public class HairMatchEvent {
    private HairMatchBean hairMatchBean;

    public HairMatchEvent(HairMatchBean hairMatchBean) {
        this.hairMatchBean = hairMatchBean;
    }

    public HairMatchBean getHairMatchBean() {
        return hairMatchBean;
    }
}

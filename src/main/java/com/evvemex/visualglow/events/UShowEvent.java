/*
 * Carries one UShowBean, set in the constructor and read through getuShowBean.
 */
package com.evvemex.visualglow.events;

import com.evvemex.visualglow.bean.UShowBean;

public class UShowEvent {
    private UShowBean uShowBean;

    public UShowEvent(UShowBean uShowBean) {
        this.uShowBean = uShowBean;
    }

    public UShowBean getuShowBean() {
        return uShowBean;
    }
}

/*
 * Carries one SubbranchBean; the field is package-private, so classes in this package can read or
 * replace it directly.
 */
package com.evvemex.visualglow.event;

import com.evvemex.visualglow.bean.SubbranchBean;

public class RegistersSubbranchEvent {
    SubbranchBean subbranchBean;

    public RegistersSubbranchEvent(SubbranchBean subbranchBean) {
        this.subbranchBean = subbranchBean;
    }

    public SubbranchBean getSubbranchBean() {
        return subbranchBean;
    }
}

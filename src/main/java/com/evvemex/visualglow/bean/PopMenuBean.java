/*
 * Wraps one SubbranchBean in a package-private field with a plain getter and setter.
 */
package com.evvemex.visualglow.bean;

public class PopMenuBean {
    SubbranchBean subbranchBean;

    public SubbranchBean getSubbranchBean() {
        return subbranchBean;
    }

    public void setSubbranchBean(SubbranchBean subbranchBean) {
        this.subbranchBean = subbranchBean;
    }
}

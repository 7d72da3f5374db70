/*
 * Carries one UserBean; the null initializer is always replaced by the constructor argument.
 */
package com.evvemex.visualglow.events;

import com.evvemex.visualglow.bean.UserBean;

public class EditInfoEvent {
    private UserBean userBean = null;

    public EditInfoEvent(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }
}

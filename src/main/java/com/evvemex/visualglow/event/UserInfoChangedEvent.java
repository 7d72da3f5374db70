/*
 * Carries the UserModel given to its constructor; there is no setter, and the model may be null.
 */
package com.evvemex.visualglow.event;

import com.evvemex.visualglow.model.UserModel;

public class UserInfoChangedEvent {
    private UserModel userModel;

    public UserInfoChangedEvent(UserModel userModel){
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}

package com.evvemex.visualglow.model;

/**
 * Answer of the password-reset code check: the token the new password is set with.
 */
public class FindPwdModel {
    public String token;

    public String getToken() {
        return token;
    }
}

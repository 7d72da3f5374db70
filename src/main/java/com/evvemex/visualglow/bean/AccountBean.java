package com.evvemex.visualglow.bean;

/**
 * A withdraw account of the user.
 */
public class AccountBean extends BaseBean {
    private String bank_account;

    public String getBank_account() {
        return bank_account;
    }
}

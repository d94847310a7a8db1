// Stand-in for the TRS TA analytics SDK (com.trs.ta, not served): the account an event is about.
package com.trs.ta.entity;

public class TRSUserAccount {
    private final String accountId;
    private String name;

    public TRSUserAccount(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public TRSUserAccount name(String name) {
        this.name = name;
        return this;
    }
}

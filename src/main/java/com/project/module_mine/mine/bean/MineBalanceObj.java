/*
 * Carries an account balance as a double together with an integer bind-account type code and a
 * description string, all set and read through plain accessors; unlike the other beans here, the
 * description string starts null rather than empty.
 */
package com.project.module_mine.mine.bean;

public class MineBalanceObj {

    private double accountBalance;
    private int hasBindAccountType;
    private String bindAccountDes;

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getHasBindAccountType() {
        return hasBindAccountType;
    }

    public void setHasBindAccountType(int hasBindAccountType) {
        this.hasBindAccountType = hasBindAccountType;
    }

    public String getBindAccountDes() {
        return bindAccountDes;
    }

    public void setBindAccountDes(String bindAccountDes) {
        this.bindAccountDes = bindAccountDes;
    }
}

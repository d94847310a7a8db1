/*
 * A mutable bean holding an account balance, an integer bind-account type and that binding's text
 * description, with one getter and one setter per field. It has no validation.
 */
package com.project.module_home.journalist.bean;

public class MineBalanceObj {
    /**
     * Stored as a double, so decimal amounts may not be exact. Round or format before display.
     */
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

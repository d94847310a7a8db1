/*
 * Plain data holder for one balance change. GsonTools.changeGsonToList builds it from the
 * response's data field, and BalanceDetailHolder reads its description, time and amount.
 */
package com.project.module_mine.mine.balance;

public class BalanceDetailObj {
    private int innerId;
    private String changeDes;
    private String changeTime;
    /**
     * Kept as text; the holder parses it with Float.parseFloat only to choose the sign and colour.
     */
    private String changeAmount;

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getChangeDes() {
        return changeDes;
    }

    public void setChangeDes(String changeDes) {
        this.changeDes = changeDes;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }
}

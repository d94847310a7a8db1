/*
 * Carries an int sum plus a showSum flag that defaults to true.
 */
package com.project.common.obj;

public class CommonTopData {
    /**
     * Package-private, so same-package code can read these fields without the getters.
     */
    int sum;
    boolean showSum=true;

    public CommonTopData(int sum) {
        this.sum = sum;
    }

    /**
     * This form overrides the true default, while the one-argument form keeps it.
     */
    public CommonTopData(int sum, boolean showSum) {
        this.sum = sum;
        this.showSum=showSum;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public boolean getShowSum() {
        return showSum;
    }

    public void setShowSum(boolean showSum) {
        this.showSum = showSum;
    }
}

/*
 * Carries five summary figures, each stored as a String with a plain getter and setter. No numeric
 * parsing, formatting or checking happens here, and unset values stay null.
 */
package com.project.module_newspaper.data;

public class YglzCollectBean
{
    /**
     * Amounts and counts are kept as text, so a caller must parse them before doing any
     * arithmetic.
     */
    String thisYearFund;  //今年解决资金
    String depNumber; //公示部门数
    String thisYearProblem; //今年解决问题
    String totalFund;   //累计解决资金
    String totalProblem; // 累计解决问题

    public String getThisYearFund() {
        return thisYearFund;
    }

    public void setThisYearFund(String thisYearFund) {
        this.thisYearFund = thisYearFund;
    }

    public String getDepNumber() {
        return depNumber;
    }

    public void setDepNumber(String depNumber) {
        this.depNumber = depNumber;
    }

    public String getThisYearProblem() {
        return thisYearProblem;
    }

    public void setThisYearProblem(String thisYearProblem) {
        this.thisYearProblem = thisYearProblem;
    }

    public String getTotalFund() {
        return totalFund;
    }

    public void setTotalFund(String totalFund) {
        this.totalFund = totalFund;
    }

    public String getTotalProblem() {
        return totalProblem;
    }

    public void setTotalProblem(String totalProblem) {
        this.totalProblem = totalProblem;
    }
}

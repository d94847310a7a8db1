/*
 * Event carrying a praise count as text and an integer love status.
 */
package com.project.module_home.event;

public class BlindInfoEvent {
    public String praiseSum;
    public int loveStatus;


    public BlindInfoEvent(String praiseSum, int loveStatus) {
        this.praiseSum = praiseSum;
        this.loveStatus = loveStatus;
    }
}

// Stand-in for the TRS TA analytics SDK (com.trs.ta, not served): account events.
package com.trs.ta.entity;

public enum TRSAccountEventType {
    LOGIN, LOGOUT, MODIFY
}

package com.core.utils;

/** The state a page shows: loading, its content, empty, an error, or done loading. */
public enum StateLayoutEnum {
    LOADING, OK, EMPTY, ERROR, COMPLETE
}

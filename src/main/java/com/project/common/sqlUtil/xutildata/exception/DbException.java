/*
 * A checked exception for failed database work, carrying either a message or the underlying cause.
 */
package com.project.common.sqlUtil.xutildata.exception;

/**
 * A failed database operation.
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}

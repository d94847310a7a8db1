/*
 * Handle with one method, unregister, that undoes an earlier registration.
 */
package com.project.common.utils.keyboardlistener;

public interface Unregistrar {
    void unregister();
}

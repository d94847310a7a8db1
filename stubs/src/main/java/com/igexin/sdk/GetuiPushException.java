// Stand-in for the Getui push SDK (com.igexin.sdk, not served): a problem with the push set-up.
package com.igexin.sdk;

public class GetuiPushException extends Exception {
    public GetuiPushException(String message) {
        super(message);
    }
}

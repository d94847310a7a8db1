/*
 * Callback reporting that engine initialization succeeded, or failed with a message.
 */
package com.arcsoft.arcface.face;

public interface OnFaceEngineInitListen {

    void initSuccess();

    void initError(String message);

}

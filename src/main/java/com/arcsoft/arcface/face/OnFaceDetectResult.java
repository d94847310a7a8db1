/*
 * Callback with three outcomes for face detection: a list of detected faces, no face found, or an
 * error message.
 */
package com.arcsoft.arcface.face;

import java.util.List;

public interface OnFaceDetectResult {

    void detectResult(List<DetectFaceInfoEntity> detectedFaceList);
    void detectNotFace();
    void detectError(String message);

}

/*
 * Holds one detected face: its rectangle and orientation, both final and set only by the
 * constructor.
 */
package com.arcsoft.arcface.face;

import android.graphics.Rect;

/**
 * 一次检测到的一张人脸：在画面中的位置与朝向
 */
public class DetectFaceInfoEntity {
    private final Rect faceRect;
    private final int orientation;

    public DetectFaceInfoEntity(Rect faceRect, int orientation) {
        this.faceRect = faceRect;
        this.orientation = orientation;
    }

    /**
     * Returns the stored Rect itself, so changing it changes this entry.
     */
    public Rect getFaceRect() {
        return faceRect;
    }

    public int getOrientation() {
        return orientation;
    }
}

package com.project.common.eventObj;

/**
 * The main screen should hide its overlays (the splash ends).
 */
public class HideMainEvent {
}

package com.project.common.eventObj;

/**
 * The dating sign-up was sent.
 */
public class InputBlindInfoEvent {
}

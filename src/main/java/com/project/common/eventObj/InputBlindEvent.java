package com.project.common.eventObj;

/**
 * The user is asked to join the dating service (the sign-up flow starts).
 */
public class InputBlindEvent {
}

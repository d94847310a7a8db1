package com.project.common.eventObj;

/**
 * The user is asked to open a subscription account (the apply flow starts).
 */
public class OpenSubscribeEvent {
}

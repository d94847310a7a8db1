package com.project.common.eventObj;

/**
 * The subscription-account application was sent.
 */
public class OpenSubscribeInfoEvent {
}

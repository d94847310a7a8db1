package com.project.common.eventObj;

/**
 * The information-officer application was sent.
 */
public class EnterIntelligenceInfoEvent {
}

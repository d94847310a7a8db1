package com.project.common.eventObj;

/**
 * The user is asked to apply as an information officer (the apply flow starts).
 */
public class EnterIntelligenceEvent {
}

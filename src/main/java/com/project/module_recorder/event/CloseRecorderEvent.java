/*
 * An empty event type whose only information is its class.
 */
package com.project.module_recorder.event;

public class CloseRecorderEvent {
}

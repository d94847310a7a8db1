/*
 * Event with no fields; its type alone is the signal.
 */
package com.project.module_home.event;

public class OpenFloorEvent {
    public OpenFloorEvent(){

    }
}

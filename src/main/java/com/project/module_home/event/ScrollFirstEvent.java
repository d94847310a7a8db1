/*
 * Event with no fields; ImportNewsActivity reloads page one when it receives one.
 */
package com.project.module_home.event;

public class ScrollFirstEvent {
    public ScrollFirstEvent(){

    }
}

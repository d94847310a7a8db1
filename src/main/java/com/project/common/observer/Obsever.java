/*
 * Callback for observers that are told about a single action string.
 */
package com.project.common.observer;

public interface Obsever {
    void update(String action);
}

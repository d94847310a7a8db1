/*
 * Subject side of the action-string observer pair, which manages Obsever registrations and sends
 * them notifications.
 */
package com.project.common.observer;

public interface Subject {

    void addObsever(Obsever observer);

    void deletObsever(Obsever observer);

    void notifyChange(String action);

}

/*
 * Subject side of the mark-and-array observer pair, which registers ObserArray observers and
 * notifies them.
 */
package com.project.common.observer;

public interface SubArray {
    void addObsever(ObserArray observer);

    void removeObsever(ObserArray observer);

    void notifyChange(String mark, int[] news);
}

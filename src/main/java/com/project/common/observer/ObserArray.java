/*
 * Callback for observers that are told about a string mark and an int array.
 */
package com.project.common.observer;

public interface ObserArray {
    void update(String mark, int[] news);
}

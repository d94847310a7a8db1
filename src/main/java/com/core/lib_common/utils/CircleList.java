package com.core.lib_common.utils;

import java.util.ArrayList;
import java.util.List;

/** A list read round and round: {@link #next()} gives the items in order, then starts again. */
public class CircleList<T> {

    private final List<T> items = new ArrayList<>();
    private int index;

    public void add(T item) {
        items.add(item);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** The next item (the first after the last); null when empty. */
    public T next() {
        if (items.isEmpty()) return null;
        T item = items.get(index % items.size());
        index = (index + 1) % items.size();
        return item;
    }
}

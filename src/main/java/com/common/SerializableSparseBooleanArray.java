/*
 * Serializes itself as a count followed by key and boolean pairs in index order, and reads the
 * same pairs back through put.
 */
package com.common;

import android.util.SparseBooleanArray;

import java.io.Serializable;

/** A SparseBooleanArray that can travel in an Intent or Bundle as a Serializable. */
public class SerializableSparseBooleanArray extends SparseBooleanArray implements Serializable {

    private static final long serialVersionUID = 1L;

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        int n = size();
        out.writeInt(n);
        for (int i = 0; i < n; i++) {
            out.writeInt(keyAt(i));
            out.writeBoolean(valueAt(i));
        }
    }

    /**
     * SparseBooleanArray is not Serializable, so Java runs its no-arg constructor first and the
     * pairs fill an empty array.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            put(in.readInt(), in.readBoolean());
        }
    }
}

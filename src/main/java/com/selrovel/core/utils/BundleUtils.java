package com.selrovel.core.utils;

import android.os.Bundle;

public class BundleUtils {

    /** A bundle of string pairs: key, value, key, value, ... */
    public static Bundle create(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }
}

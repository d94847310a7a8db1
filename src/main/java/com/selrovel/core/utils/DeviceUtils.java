package com.selrovel.core.utils;

import java.util.UUID;

public class DeviceUtils {

    /** A new random id for this install, without dashes. */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

/*
 * Splits a message into pieces of at most 4000 characters and writes each piece to the Android log
 * at the level picked by an integer type code.
 */
package com.project.common.http.util.klog;

import android.util.Log;

/**
 * 日志打印的基类
 */
public class BaseLog {

    public static void printDefault(int type, String tag, String msg) {
        int index = 0;
        int maxLength = 4000;
        // Example: 9000 characters give countOfSub 2. The loop prints characters 0–3999 and
        // 4000–7999, and the call after it prints 8000–8999. A message of exactly 8000 characters
        // ends with an empty last piece.
        int countOfSub = msg.length() / maxLength;
        if (countOfSub > 0) {
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + maxLength);
                printSub(type, tag, sub);
                index += maxLength;
            }
            printSub(type, tag, msg.substring(index, msg.length()));
        } else {
            printSub(type, tag, msg);
        }
    }

    private static void printSub(int type, String tag, String sub) {
        // Types 1 to 6 map to verbose, debug, info, warn, error and wtf; any other value logs
        // nothing.
        switch (type) {
            case 1:
                Log.v(tag, sub);
                break;
            case 2:
                Log.d(tag, sub);
                break;
            case 3:
                Log.i(tag, sub);
                break;
            case 4:
                Log.w(tag, sub);
                break;
            case 5:
                Log.e(tag, sub);
                break;
            case 6:
                Log.wtf(tag, sub);
                break;
        }
    }
}

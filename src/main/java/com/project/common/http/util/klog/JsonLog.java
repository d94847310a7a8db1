/*
 * Logs text at debug level between two border lines, with a header first and each line prefixed by
 * "║ ". A JSON object or array is first reformatted with four-space indentation, and any other or
 * unparsable text is logged as given.
 */
package com.project.common.http.util.klog;

import android.util.Log;

import com.project.common.http.util.LogUtil;
import com.project.common.http.util.LogUtilHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLog {
    public static void printJson(String tag, String msg, String headString) {

        String message;

        try {
            // Only the first character decides, so text with leading whitespace is left
            // unformatted.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        LogUtilHelper.printLine(tag, true);
        message = headString + LogUtil.LINE_SEPARATOR + message;
        String[] lines = message.split(LogUtil.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        LogUtilHelper.printLine(tag, false);
    }
}

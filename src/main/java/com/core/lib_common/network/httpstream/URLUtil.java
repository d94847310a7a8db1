package com.core.lib_common.network.httpstream;

/** The hosts of the streamed services. */
public class URLUtil {

    /** The AI assistant's service (its paths follow). */
    public static final String SERVER_ROBOT_HOST = "https://chatbot.example/api/robot/";
}

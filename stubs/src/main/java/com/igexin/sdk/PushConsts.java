// Stand-in for the Getui push SDK (com.igexin.sdk.PushConsts, not served): what the SDK's hand-on to the app's
// receiver carries: the kind of event under CMD_ACTION, and for a transmitted message its payload, task and message ids.
package com.igexin.sdk;

public class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;
}

// Stand-in for the China Mobile number-auth SDK (com.cmic.gen.sdk.auth, not served): reports the carrier of the SIM
// (operatorType 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown) and the network in use (networktype
// 0 none, 1 mobile data, 2 Wi-Fi), as the SDK does, from what Android reports.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GenAuthnHelper {
    private static final List<String> MOBILE = Arrays.asList("46000", "46002", "46004", "46007", "46008");
    private static final List<String> UNICOM = Arrays.asList("46001", "46006", "46009");
    private static final List<String> TELECOM = Arrays.asList("46003", "46005", "46011");
    private static GenAuthnHelper instance;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) instance = new GenAuthnHelper();
        return instance;
    }

    public JSONObject getNetworkType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        String operatorType = MOBILE.contains(operator) ? "1" : UNICOM.contains(operator) ? "2" : TELECOM.contains(operator) ? "3" : "0";
        String networkType = "0";
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) networkType = "2";
            else if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) networkType = "1";
        } catch (SecurityException | NullPointerException e) {
            networkType = "0";
        }
        JSONObject result = new JSONObject();
        try {
            result.put("operatorType", operatorType);
            result.put("networktype", networkType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}

package cn.torvavel.news.analytics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Facts about this device that the analytics events carry. */
final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The device's IPv4 address on its first active, non-loopback interface, or "" when it has none. */
    static String ip() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no network interfaces to read
        }
        return "";
    }
}

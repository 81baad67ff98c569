// Stand-in for the native DNS client (not available): resolves through the platform's resolver.
package com.quavador;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class DDSDnsClient {
    /** The host's address, or "" when it does not resolve. */
    public static String dds_get_host_by_name(String host, int retries, int timeout, Object callback) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}

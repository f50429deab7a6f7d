/*
 * Reports whether the device can reach the internet. The active network must claim the INTERNET
 * capability, and a TCP connection to a probe address must then succeed within 1500 ms.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectivityChecker {
    public static final ConnectivityCheckerCompanion Companion = new ConnectivityCheckerCompanion(null);
    /**
     * The default probe target; its host string and port 53 are the fallbacks when the system
     * properties are unset or the port property is not a number.
     */
    public static final InetSocketAddress dnsAddress = new InetSocketAddress("8.8.8.8", 53);
    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public final boolean isConnectedToInternet() {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities or a missing INTERNET capability return false at once, so no socket is
        // opened.
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return false;
        }
        // Probes dnsAddress, or the address set by showroomg.connectivity.host/port (the way
        // showroomg.api.url sets the API host).
        InetSocketAddress address = new InetSocketAddress(System.getProperty("showroomg.connectivity.host", dnsAddress.getHostString()), Integer.getInteger("showroomg.connectivity.port", dnsAddress.getPort()));
        try (Socket socket = new Socket()) {
            // Blocks for up to 1500 ms; any IOException, including a timeout or a host name that
            // cannot be resolved, gives false.
            socket.connect(address, 1500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static final class ConnectivityCheckerCompanion {
        public ConnectivityCheckerCompanion(DefaultConstructorMarker marker) {
        }
    }
}

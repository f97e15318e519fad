/*
 * Wraps the platform WifiManager and ConnectivityManager, which are fetched from the application
 * context on each call, to switch Wi-Fi, check connections and look up local addresses.
 * switchToSpecificWifi relies on isWifiEnable and isWifiConnectedToTargetSSID, and the latter uses
 * getWifiConnectedSSID. The connection checks all read the active NetworkInfo, and
 * isConnectionAllowUploading maps a stored upload preference onto them by ConnectionType ordinal.
 * getInternalWifiSubnet derives a prefix length from DHCP data and, when that value is out of
 * range, from the interface that owns the address built by getInternalWifiIpAddress.
 */
package com.aldevia.main.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.utils.SharedPreferencesManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.List;

import timber.log.Timber;

public class WirelessManager {

    private static String TAG = WirelessManager.class.getSimpleName();

    /**
     * Looked up again on each call through the application context rather than cached.
     */
    private static WifiManager getWifiManager() {
        return (WifiManager) AldeViaApp.Companion.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static ConnectivityManager getConnectivityWifiManager() {
        return (ConnectivityManager) AldeViaApp.Companion.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Switch the device to wireless using a specific ssid and password
     *
     * @param ssid     Wireless SSID.
     * @param password Wireless password.
     */
    public static void switchToSpecificWifi(final String ssid, final String password) {
        // Nothing is done when Wi-Fi is off or the device is already on the target SSID. In
        // particular, this method never turns Wi-Fi on.
        WifiManager wifiManager = getWifiManager();
        boolean isWifiEnable = isWifiEnable();
        boolean isWifiConnectedToTargetSSID = isWifiEnable && isWifiConnectedToTargetSSID(ssid);
        if (!isWifiEnable || isWifiConnectedToTargetSSID) {
            return;
        }

        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // Both values are wrapped in double quotes, the form WifiConfiguration uses for a plain
        // SSID and a WPA passphrase. Saved entries are matched against the same quoted SSID.
        wifiConfiguration.SSID = "\"" + ssid + "\"";
        wifiConfiguration.preSharedKey = "\"" + password + "\"";

        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();

        // A saved network with the same SSID gets the new password and is reused instead of being
        // added a second time. The disconnect, enable (which disables the others) and reconnect
        // calls move the device onto it even while it is connected elsewhere.
        for (WifiConfiguration config : configurations) {
            if (config.SSID != null && config.SSID.equals("\"" + ssid + "\"")) {
                config.preSharedKey = wifiConfiguration.preSharedKey;
                wifiManager.updateNetwork(config);
                wifiManager.disconnect();
                wifiManager.enableNetwork(config.networkId, true);
                wifiManager.reconnect();
                return;
            }
        }

        // For a new entry, the network is added and enabled with the others disabled, but no
        // explicit disconnect or reconnect is issued.
        int networkID = wifiManager.addNetwork(wifiConfiguration);
        wifiManager.enableNetwork(networkID, true);
    }


    /**
     * Checks if connected wifi has the same target ssid.
     *
     * @param targetSSID Target wifi ssid.
     * @return True if connected wifi has the same target ssid, false otherwise.
     */
    public static boolean isWifiConnectedToTargetSSID(final String targetSSID) {
        // Returns an empty string when the SSID is unknown, so an unknown connection never
        // matches, even an empty target. The comparison ignores case.
        String connectedWifi = getWifiConnectedSSID();
        Timber.d("connected wifi ssid " + connectedWifi + " target ssid " + targetSSID);
        return !connectedWifi.isEmpty()
                && connectedWifi.equalsIgnoreCase(targetSSID);
    }


    /**
     * Get wireless connection SSID.
     *
     * @return WIFI SSID.
     */
    public static String getWifiConnectedSSID() {
        WifiInfo connectionInfo = getWifiManager().getConnectionInfo();
        String res = "";
        // The platform reports a null value or the placeholder "<unknown ssid>" when it has no
        // SSID to give, and both become an empty result.
        if (connectionInfo.getSSID() != null && !connectionInfo.getSSID().equals("<unknown ssid>")) {
            res = connectionInfo.getSSID();
        }
        // Every double quote is removed, so the platform's quoted form, such as "Home", comes back
        // as Home.
        res = res.replaceAll("\"", "");
        // The active network lookup here only feeds a log line and does not affect the returned
        // value.
        ConnectivityManager connManager = getConnectivityWifiManager();
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null
                && networkInfo.isConnected()) {
            Timber.d("WiFi " + "SSID: " + networkInfo.getExtraInfo());
        }
        return res;
    }

    /**
     * Checks if wireless is enabled or not.
     */
    public static boolean isWifiEnable() {
        WifiManager wifiManager = getWifiManager();
        return wifiManager.isWifiEnabled();
    }


    /**
     * Disable or enable wireless.
     *
     * @param value state of the wireless. True when enable, false otherwise.
     */
    public static void setWifiEnabled(boolean value) {
        getWifiManager().setWifiEnabled(value);
    }

    /**
     * @return the currently active network, or null if there is none.
     */
    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AldeViaApp.Companion.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Checks the internet connection of the device via wireless or cellular network.
     *
     * @return True if connected to internet via wireless or cellular, otherwise false.
     */
    public static boolean isInternetConnected() {
        NetworkInfo networkInfo = getNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Checks the internet connection using only wireless.
     *
     * @return True if connected to internet via wireless, otherwise false.
     */
    public static boolean isConnectedWifi() {

        NetworkInfo info = getNetworkInfo();
        return info != null
                && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Checks the internet connection using only cellular.
     *
     * @return True if connected to internet via cellular, otherwise false.
     */
    public static boolean isConnectedMobile() {
        NetworkInfo info = getNetworkInfo();
        return info != null
                && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }




    /**
     * The stored preference is compared with enum ordinals, not with connectionCode, so reordering
     * the ConnectionType constants changes what the saved values mean. _3G and _4G both accept any
     * mobile connection with no check of the generation. WIFI_AND_CELLULAR accepts any connected
     * active network, and an unmatched value gives false.
     */
    public static boolean isConnectionAllowUploading() {
        boolean isConnected = false;
        int uploadType = SharedPreferencesManager.getUploadType();
        if (uploadType == ConnectionType.WIFI_ONLY.ordinal()) {
            isConnected = isConnectedWifi();
        } else if (uploadType == ConnectionType._3G.ordinal() || uploadType == ConnectionType._4G.ordinal()) {
            isConnected = isConnectedMobile();
        }else if (uploadType == ConnectionType.WIFI_AND_CELLULAR.ordinal()){
            isConnected = isInternetConnected();
        }
        return isConnected;
    }



    /**
     * @return network prefix length of the wireless connection
     */
    public static int getInternalWifiSubnet() {
        final WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return 0;
        }

        final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return 0;
        }

        int c = Integer.bitCount(dhcpInfo.netmask);
        if (c < 4 || c > 32) {
            try {
                InetAddress deviceIp = getWifiInetAddress();
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(deviceIp);
                // When no interface owns the device address, the result is 0, not the out-of-range
                // count.
                if (networkInterface == null) {
                    return 0;
                }

                for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                    if (deviceIp != null && deviceIp.equals(interfaceAddress.getAddress())) {
                        return interfaceAddress.getNetworkPrefixLength();
                    }
                }
            } catch (SocketException | UnknownHostException ignored) {

            }
        }

        return c;
    }

    private static InetAddress getWifiInetAddress() throws UnknownHostException {
        // The argument is a numeric literal, so getByName parses it without a name lookup.
        return InetAddress.getByName(getInternalWifiIpAddress(String.class));
    }

    public static <T> T getInternalWifiIpAddress(Class<T> forceType) throws UnknownHostException {
        final WifiInfo wifiInfo = getWifiInfo();
        final int ip = wifiInfo.getIpAddress();

        int intAddress = ip;
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            intAddress = Integer.reverseBytes(intAddress);
        }

        // toByteArray gives the minimal two's-complement bytes, which are four bytes for most
        // addresses. When no address is set (0), it gives one byte, and getByAddress then throws
        // UnknownHostException for the bad length.
        byte[] byteAddress = BigInteger.valueOf(intAddress).toByteArray();

        // Any type a String is an instance of gets the dotted text form. Every other type gets the
        // address bytes read back as a big-endian int, and the cast fails unless T accepts an
        // Integer.
        if (forceType.isInstance("")) {
            return forceType.cast(InetAddress.getByAddress(byteAddress).getHostAddress());
        }
        return forceType.cast(new BigInteger(InetAddress.getByAddress(byteAddress).getAddress()).intValue());
    }

    private static WifiInfo getWifiInfo() {
        final WifiManager wifiManager = getWifiManager();

        return wifiManager.getConnectionInfo();
    }

    public enum ConnectionType {
        /**
         * The constructor resolves each name from string resources through the application
         * context, so that context must be available when this enum is first used. connectionCode
         * is stored but not read by the code here.
         */
        WIFI_ONLY(R.string.connection_type_wifi_only, 101),
        WIFI_AND_CELLULAR(R.string.connection_type_wifi_and_cellular, 102),
        _3G(R.string.connection_type_3g, 103),
        _4G(R.string.connection_type_4g, 104);

        private String connectionName;
        private int connectionCode;

        ConnectionType(int connectionName, int connectionCode) {
            this.connectionName = AldeViaApp.Companion.getContext().getString(connectionName);
            this.connectionCode = connectionCode;
        }

        public String getConnectionName() {
            return connectionName;
        }
    }

}

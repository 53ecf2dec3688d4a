// Stand-in for the Umeng SDK's device information: the device's ANDROID_ID and Wi-Fi MAC address.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        Log.i("DeviceConfig", "getDeviceIdForGeneral " + context);
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        Log.i("DeviceConfig", "getMac " + context);
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}

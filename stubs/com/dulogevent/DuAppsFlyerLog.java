// Stand-in for the DU AppsFlyer log SDK, an ad attribution service: it logs each event it is given.
package com.dulogevent;

import android.content.Context;
import android.util.Log;

public class DuAppsFlyerLog {

    public static void startApp(Context context) {
        log(context, "startApp");
    }

    public static void clickInterstitialAd(Context context) {
        log(context, "clickInterstitialAd");
    }

    public static void clickRewardVideo(Context context) {
        log(context, "clickRewardVideo");
    }

    public static void levelAchieved(Context context, int level) {
        log(context, "levelAchieved " + level);
    }

    public static void rebornByVirtualCurrency(Context context) {
        log(context, "rebornByVirtualCurrency");
    }

    public static void rebornByWatchVideo(Context context) {
        log(context, "rebornByWatchVideo");
    }

    private static void log(Context context, String event) {
        Log.i("DuAppsFlyerLog", event + " " + context);
    }
}

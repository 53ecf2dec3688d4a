// Stand-in for the Unity engine's player: it logs each message that Android sends to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /**
     * Only logs here; Unity calls the method on the named GameObject.
     */
    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("UnityPlayer", obj + " " + method + " " + msg);
    }
}

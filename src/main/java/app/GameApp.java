/*
 * Application-level setup and shared helpers: onCreate logs and initializes Umeng, Log prefixes
 * console output with "[Unity]", and CallUnity sends a string to the Unity object named
 * AndroidSDK.
 */
package app;

import com.duapps.ad.UnityApp;
import com.unity3d.player.UnityPlayer;

import umeng.UmengSDK;

public class GameApp extends UnityApp {

    @Override
    public void onCreate() {
        super.onCreate();
        Log("初始化");

        UmengSDK.Init(this);
    }

    /**
     * 调试输出
     * @param msg 输出的消息
     */
    public static void Log(String msg) {
        System.out.println("[Unity]" + msg);
    }

    /**
     * 给unity传递消息回调
     * @param method 回调的方法
     * @param msg 传递的消息
     */
    public static void CallUnity(String method, String msg) {
        Log("给unity传递消息 方法 " + method + " 参数 " + msg);
        UnityPlayer.UnitySendMessage("AndroidSDK", method, msg);
    }
}

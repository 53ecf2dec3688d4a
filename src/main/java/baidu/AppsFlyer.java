/*
 * Forwards game events to DuAppsFlyerLog, each on the UI thread of the context stored by InitData.
 * Every event method casts that context to Activity, so InitData must first receive an Activity; a
 * null or non-Activity context makes the cast or call throw on the caller's thread. Each method
 * logs first, then posts a Runnable that passes the stored context to the matching DuAppsFlyerLog
 * call.
 */
package baidu;

import android.app.Activity;
import android.content.Context;

import app.GameApp;

import com.dulogevent.DuAppsFlyerLog;

/**
 *           ！！！！！！！！！！！！！！！！！！！
 *       其他语言只需要按照下面事件接口 调用文件即可
 */
public class AppsFlyer {

    /**
     * Read again when each posted Runnable runs, so a later InitData call changes the context that
     * still-pending Runnables use.
     */
    private static Context m_Context;

    /**
     * 初始化
     * @param context 上下文
     */
    public static void InitData(Context context) {
        GameApp.Log("AppsFlyer 初始化");
        m_Context = context;
    }

    /**
     * 开启游戏时调用
     */
    public static void StartGame() {
        GameApp.Log("AppsFlyer 打开游戏");
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuAppsFlyerLog.startApp(m_Context);
            }
        });
    }

    /**
     * 点击插屏广告时调用
     */
    public static void ClickInterstitialAd() {
        GameApp.Log("AppsFlyer 点击插屏");
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuAppsFlyerLog.clickInterstitialAd(m_Context);
            }
        });
    }

    /**
     * 点击激励视频广告时调用
     */
    public static void ClickRewardVideo() {
        GameApp.Log("AppsFlyer 点击激励视频");
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuAppsFlyerLog.clickRewardVideo(m_Context);
            }
        });
    }

    /**
     * 通过一个关卡时调用，关卡只能传integer
     * @param level 通过的关卡
     */
    public static void LevelAchieved(String level) {
        GameApp.Log("AppsFlyer 通过关卡");
        // Parsed on the calling thread before anything is posted, so "12" becomes 12 while "12a"
        // or "3.5" throws NumberFormatException here and nothing reaches DuAppsFlyerLog.
        int levelNumber = Integer.parseInt(level);
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuAppsFlyerLog.levelAchieved(m_Context, levelNumber);
            }
        });
    }

    /**
     * 当用户通过虚拟货币复活时调用
     */
    public static void RebornByVirtualCurrency() {
        GameApp.Log("AppsFlyer 用户通过虚拟货币复活");
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuAppsFlyerLog.rebornByVirtualCurrency(m_Context);
            }
        });
    }

    /**
     * 当用户通过看视频复活时调用
     */
    public static void RebornByWatchVideo() {
        GameApp.Log("AppsFlyer 用户通过看视频复活");
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DuAppsFlyerLog.rebornByWatchVideo(m_Context);
            }
        });
    }
}

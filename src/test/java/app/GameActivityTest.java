/*
 * Robolectric tests that drive GameActivity and the static AppsFlyer and Rank entry points, then
 * check what reached the stubbed SDKs by reading their Log.i output through ShadowLog, one tag for
 * each SDK. Each test sets up its own GameActivity where one is needed. The logs helper runs the
 * main looper before reading, so work that was posted to the UI thread counts.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import baidu.AppsFlyer;
import baidu.Rank;

import com.duapps.game.rank.DuRankActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Running the queued main-looper work before collecting matters: a call that the code posts to
     * the UI thread would not have logged anything yet. Messages come back in the order they were
     * logged.
     */
    static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void processStartInitialisesUmeng() {
        // The single expected message is what UmengSDK.Init produces through the UMConfigure stub:
        // the application, DEVICE_TYPE_PHONE (1) and a null push secret. It must already be there
        // when the test starts, before any activity exists.
        assertEquals(Arrays.asList("init " + RuntimeEnvironment.getApplication() + " 1 null"), logs("UMConfigure"));
        assertEquals(GameApp.class, RuntimeEnvironment.getApplication().getClass());
    }

    @Test
    public void activityStartHandsItselfToAppsFlyerAndRank() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // StartGame and RankActivity take no activity, so the assertions below check that they
        // reach the one set up just before. The expected results are a startApp log for it and a
        // DuRankActivity start.
        AppsFlyer.StartGame();
        Rank.RankActivity();
        assertEquals(Arrays.asList("startApp " + activity), logs("DuAppsFlyerLog"));
        assertEquals(DuRankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testDeviceInfoGivesIdAndMac() {
        // Writing ANDROID_ID into Robolectric's settings gives getTestDeviceInfo a known id to
        // return.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertArrayEquals(new String[] {"a1b2c3", "02:00:00:00:00:00"}, GameActivity.getTestDeviceInfo(RuntimeEnvironment.getApplication()));
        // A null context is expected to give two nulls rather than throw.
        assertArrayEquals(new String[] {null, null}, GameActivity.getTestDeviceInfo(null));
    }

    @Test
    public void appsFlyerEventsReachTheLog() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        activity.BaiduAFOpenGame();
        activity.BaiduAFClickInterstitialAd();
        activity.BaiduAFClickVideoAd();
        activity.BaiduAFPassLevel("12");
        activity.BaiduAFRebornByGold();
        activity.BaiduAFRebornByWatchAd();
        // A level that is not an integer throws and logs nothing, so only six events are expected,
        // not seven.
        assertThrows(NumberFormatException.class, () -> activity.BaiduAFPassLevel("3a"));
        List<String> expected = new ArrayList<>();
        // The stub logs each event as "<event> <context>", and every event here is given the
        // activity as its context.
        for (String event : new String[] {"startApp", "clickInterstitialAd", "clickRewardVideo", "levelAchieved 12",
                "rebornByVirtualCurrency", "rebornByWatchVideo"}) {
            expected.add(event + " " + activity);
        }
        assertEquals(expected, logs("DuAppsFlyerLog"));
    }

    @Test
    public void scoreReportReachesTheService() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // The text "120" is expected to reach DuRank.reportData as the number 120 with a null
        // nickname.
        activity.BaiduRankReport("120");
        assertEquals(Arrays.asList("reportData " + activity + " null 120"), logs("DuRank"));
    }

    @Test
    public void scoreReportAnswersUnity() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // The first report uses Robolectric's default connected network, so the DuRank stub calls
        // onSuccess. Unity is then told "true" through the object AndroidSDK and the method named
        // in the second argument.
        Rank.Report("300", "OnRankReport");
        // With no active network, the second report makes the stub call onFail, which is expected
        // to reach Unity as "false".
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Rank.Report("300", "OnRankReport");
        assertEquals(Arrays.asList("AndroidSDK OnRankReport true", "AndroidSDK OnRankReport false"), logs("UnityPlayer"));
    }
}

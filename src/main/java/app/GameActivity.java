/*
 * Game activity that connects to the ranking and AppsFlyer event helpers. onCreate stores the
 * activity in a static field and passes it to AppsFlyer.InitData and Rank.InitData. Those helpers
 * cast it back to Activity to post work to the UI thread, so every forwarding method below relies
 * on onCreate having run first. The public methods pass their string arguments straight through
 * and leave parsing to the helpers.
 */
package app;

import android.content.Context;
import android.os.Bundle;

import baidu.AppsFlyer;
import baidu.Rank;

import com.core.UnityPlayerActivity;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class GameActivity extends UnityPlayerActivity {

    static Context m_Context;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 初始化
        m_Context = this;
        // Both helpers keep this reference, and their event methods throw a NullPointerException
        // if called before these two lines.
        AppsFlyer.InitData(m_Context);
        Rank.InitData(m_Context);
    }

    /**
     * 获取测试设备信息 测试用
     * @param context 上下文
     * @return string[] = 0获取到的设备ID   1获取到的Mac地址
     */
    public static String[] getTestDeviceInfo(Context context){
        // Slots stay null when context is null or when a lookup throws; e.g. if getMac throws,
        // slot 0 keeps the ID and slot 1 stays null.
        String[] deviceInfo = new String[2];
        if(context != null){
            try {
                //生成设备ID
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                //获取设备Mac地址
                deviceInfo[1] = DeviceConfig.getMac(context);
                GameApp.Log("--------- " + deviceInfo[0]);
                GameApp.Log(">>>>>>>>> " + deviceInfo[1]);
            } catch (Exception e) {}
        }
        return deviceInfo;
    }

    /**
     * ---------------------------------------
     *             活动
     * -------------------------------------
     */
    // 排行榜 打开排行榜界面
    public void BaiduOpenRankActivity() {
        Rank.RankActivity();
    }

    // 排行榜 提交分数
    public void BaiduRankReport(String score) {
        Rank.Report(score);
    }

    // AppsFlyer 打开游戏
    public void BaiduAFOpenGame() {
        AppsFlyer.StartGame();
    }

    // AppsFlyer 点击插屏广告
    public void BaiduAFClickInterstitialAd() {
        AppsFlyer.ClickInterstitialAd();
    }

    // AppsFlyer 点击视频广告
    public void BaiduAFClickVideoAd() {
        AppsFlyer.ClickRewardVideo();
    }

    // AppsFlyer 通过关卡
    public void BaiduAFPassLevel(String level) {
        AppsFlyer.LevelAchieved(level);
    }

    // AppsFlyer 游戏因为游戏币重生
    public void BaiduAFRebornByGold() {
        AppsFlyer.RebornByVirtualCurrency();
    }

    // AppsFlyer 游戏看视频重生
    public void BaiduAFRebornByWatchAd() {
        AppsFlyer.RebornByWatchVideo();
    }
}

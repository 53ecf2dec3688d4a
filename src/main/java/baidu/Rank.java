/*
 * Opens the ranking screen and submits scores through DuRank, posting each action to the UI thread
 * of the Activity stored by InitData. RankActivity starts DuRankActivity from that Activity. The
 * one-argument Report submits without feedback. The two-argument form remembers a Unity method
 * name and answers it through GameApp.CallUnity with "true" or "false" once DuRank reports the
 * outcome.
 */
package baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.GameApp;

import com.duapps.game.rank.DuRank;
import com.duapps.game.rank.DuRankActivity;
import com.duapps.game.rank.report.DuRankReportListener;

/**
 *           ！！！！！！！！！！！！！！！！！！！
 *       其他语言只需要按照下面事件接口 调用文件即可
 */
public class Rank {

    private static Context m_Context;
    private static DuRankReportListener m_ReportListener;
    private static String m_Method;

    /**
     * 初始化
     * @param context  上下文
     */
    public static void InitData(Context context) {
        GameApp.Log("Rank 初始化");
        m_Context = context;
    }

    /**
     * 调用系统排行榜 直接弹起排行榜
     */
    public static void RankActivity(){
        GameApp.Log("Rank 跳转到排行榜界面");
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(m_Context, DuRankActivity.class);
                m_Context.startActivity(intent);
            }
        });
    }


    /**
     * 提交分数 不需要回调
     * @param score 需要提交的分数
     */
    public static void Report(String score) {
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Score is parsed inside the Runnable, so a non-numeric string throws
                // NumberFormatException on the UI thread rather than in the caller.
                GameApp.Log("Rank 提交分数 " + Long.parseLong(score));
                DuRank.reportData(m_Context, null, Long.parseLong(score));
            }
        });
    }

    /**
     * 提交分数 需要带回调
     * @param score 需要提交的分数
     */
    public static void Report(String score, String method) {
        GameApp.Log("Rank 提交分数， 并获取回调 " + score + " 回调 " + method);
        // Static and overwritten on each call; the shared listener reads it only when a result
        // arrives, so two quick reports both answer the method named by the later call.
        m_Method = method;
        ((Activity) m_Context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_ReportListener == null) {
                    m_ReportListener = new DuRankReportListener() {
                        @Override
                        public void onSuccess() {
                            GameApp.CallUnity(m_Method, "true");
                        }

                        @Override
                        public void onFail(int code, String message) {
                            GameApp.CallUnity(m_Method, "false");
                        }
                    };
                }

                DuRank.reportData(m_Context, null, Long.parseLong(score), m_ReportListener);
            }
        });
    }
}

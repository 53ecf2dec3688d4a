// Stand-in for the DU ranking service, a game's server with its SDK: the board is held in memory for
// the process, one best score for each install's player, whose id is made once and kept in the
// app's SharedPreferences.
package com.duapps.game.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.duapps.game.rank.report.DuRankReportListener;

import rank.model.RankItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DuRank {
    static final int ERROR_NO_NETWORK = 1;

    private static final Map<String, Long> scores = new HashMap<>();

    public static void reportData(Context context, String nickname, long score) {
        reportData(context, nickname, score, null);
    }

    public static void reportData(Context context, String nickname, long score, DuRankReportListener listener) {
        Log.i("DuRank", "reportData " + context + " " + nickname + " " + score);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            if (listener != null) listener.onFail(ERROR_NO_NETWORK, "no network connection");
            return;
        }
        String userId = userId(context);
        Long best = scores.get(userId);
        if (best == null || score > best) scores.put(userId, score);
        if (listener != null) listener.onSuccess();
    }

    /** This install's player. */
    static String userId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("du_rank", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    /** The board, highest score first, ranked from "1"; the stand-in keeps no nicknames. */
    static List<RankItem> board() {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(scores.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<RankItem> items = new ArrayList<>();
        for (Map.Entry<String, Long> entry : entries) {
            items.add(new RankItem(entry.getKey(), null, String.valueOf(items.size() + 1),
                    String.valueOf(entry.getValue()), null));
        }
        return items;
    }
}

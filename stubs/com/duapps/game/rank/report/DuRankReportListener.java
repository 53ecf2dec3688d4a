// Stand-in for the DU ranking SDK's report callback.
package com.duapps.game.rank.report;

public interface DuRankReportListener {

    void onSuccess();

    void onFail(int code, String message);
}

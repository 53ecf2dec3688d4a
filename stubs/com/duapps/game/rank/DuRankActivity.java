// Stand-in for the DU ranking service's ranking screen, built in code: the podium in three columns
// above the full list, both drawn by the project's rank adapters from the stand-in's board.
package com.duapps.game.rank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import rank.RankListAdapter;
import rank.TopThreeAdapter;
import rank.model.RankItem;

import java.util.List;

public class DuRankActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List<RankItem> board = DuRank.board();
        GridView podium = new GridView(this);
        podium.setNumColumns(3);
        podium.setAdapter(new TopThreeAdapter(this, board));
        ListView list = new ListView(this);
        list.setAdapter(new RankListAdapter(this, board, DuRank.userId(this)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(podium);
        layout.addView(list);
        setContentView(layout);
    }
}

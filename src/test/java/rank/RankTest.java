package rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.GameActivity;

import com.duapps.game.rank.DuRankActivity;
import com.duapps.game.rank.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rank.image.ImageLoadListener;
import rank.image.ImageLoader;
import rank.model.RankItem;

@RunWith(RobolectricTestRunner.class)
public class RankTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Tries up to 500 times, 10 ms apart (about 5 s), checking before each sleep. Each pass runs
     * the main looper so callbacks posted by ImageLoader's handler are delivered. On timeout it
     * returns quietly, and the assertion that follows fails instead.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null convertView makes the adapter build a fresh row; the FrameLayout gives it a parent
     * for layout parameters.
     */
    private View row(BaseAdapter adapter, int position) {
        return adapter.getView(position, null, new FrameLayout(context));
    }

    @Test
    public void rankingScreenShowsPodiumAndList() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // This report makes and stores this install's player id, with a best score of 900001.
        activity.BaiduRankReport("900001");
        // Another device: this install's player id is gone.
        activity.getSharedPreferences("du_rank", Context.MODE_PRIVATE).edit().clear().commit();
        // With "user_id" cleared, this report makes a new id, so the board holds two players.
        // commit, unlike apply, finishes the clear before the id is read again.
        activity.BaiduRankReport("900000");
        activity.BaiduOpenRankActivity();
        Activity screen = Robolectric.buildActivity(DuRankActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The content view's first child is DuRankActivity's vertical layout: the podium GridView
        // first, then the ListView.
        ViewGroup board = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup podium = (ViewGroup) board.getChildAt(0);
        ViewGroup list = (ViewGroup) board.getChildAt(1);
        // The board is sorted by highest score, so 900001 comes first.
        assertEquals(Arrays.asList("900001", "900000"), Arrays.asList(text(podium.getChildAt(0), R.id.text_score), text(podium.getChildAt(1), R.id.text_score)));
        assertEquals(8, text(podium.getChildAt(1), R.id.text_name).length());
        assertNotEquals(text(podium.getChildAt(0), R.id.text_name), text(podium.getChildAt(1), R.id.text_name));
        assertEquals("1", text(list.getChildAt(0), R.id.text_rank));
        // The list highlights only the row whose id matches DuRank.userId, now the id made for
        // 900000. That row gets 0xFFFFE082, and the other row stays white.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals("900000", text(list.getChildAt(1), R.id.text_score));
        assertEquals(0xFFFFE082, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void missingNicknameShowsUserIdCutToEightAndNullItemAnEmptyRow() {
        // Item 0 has a null nickname and a ten-character id, so "12345678" is expected. Item 1's
        // nickname is the text "null", also treated as missing, and its four-character id is kept
        // whole. The null item is expected to give an empty name.
        List<RankItem> items = Arrays.asList(new RankItem("1234567890", null, "1", "9", null), new RankItem("1234", "null", "2", "8", null), null);
        for (BaseAdapter adapter : new BaseAdapter[] {new RankListAdapter(context, items, "1234"), new TopThreeAdapter(context, items)}) {
            assertEquals("12345678", text(row(adapter, 0), R.id.text_name));
            assertEquals("1234", text(row(adapter, 1), R.id.text_name));
            assertEquals("", text(row(adapter, 2), R.id.text_name));
        }
    }

    @Test
    public void podiumShowsThreeOfFive() {
        RankItem item = new RankItem("u", "n", "1", "1", null);
        // Five items are given, but the podium is expected to count at most three.
        assertEquals(3, new TopThreeAdapter(context, Arrays.asList(item, item, item, item, item)).getCount());
    }

    @Test
    public void unreadableFlagShowsDefault() throws Exception {
        // A null countryUrl makes new URL throw inside ImageLoader, so the load ends in
        // onLoadingFailed.
        View row = row(new RankListAdapter(context, Arrays.asList(new RankItem("u", "n", "1", "1", null)), "me"), 0);
        final ImageView flag = row.findViewById(R.id.img_country);
        // Clearing first means the wait ends only when a drawable is set after this point, by the
        // failure path.
        flag.setImageDrawable(null);
        waitFor(() -> flag.getDrawable() != null);
        assertEquals(R.drawable.du_nf_default, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void readableFileReachesTheView() throws Exception {
        // A real 4x4 PNG is written so that BitmapFactory can decode it. toURI gives a "file:" uri
        // that java.net.URL opens.
        File file = File.createTempFile("flag", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final ImageView view = new ImageView(context);
        // A one-element array lets the anonymous listener hand back the bitmap. It is written on
        // the UI thread and read once waitFor has run that thread.
        final Bitmap[] loaded = new Bitmap[1];
        ImageLoader.getInstance().displayImage(file.toURI().toString(), view, new ImageLoadListener() {
            public void onLoadingStarted(String imageUri, View v) {}

            public void onLoadingFailed(String imageUri, View v, int errorCode) {}

            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                loaded[0] = loadedImage;
            }
        });
        waitFor(() -> loaded[0] != null);
        // assertSame checks that the view shows the very Bitmap object passed to the listener;
        // setImageBitmap wraps it in a BitmapDrawable.
        assertSame(loaded[0], ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}

/*
 * Backs the podium view with at most the first three RankItem entries. getView inflates a new
 * top-three row for each position and chooses the cup icon and background by position. It then
 * fills the name and score and starts an asynchronous country-flag load that shows a default
 * drawable on failure.
 */
package rank;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.game.rank.R;

import rank.image.ImageLoadListener;
import rank.image.ImageLoader;
import rank.model.RankItem;

import java.util.List;

public class TopThreeAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public TopThreeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        // Caps the count at three: a list of 5 items yields 3 rows and a list of 2 yields 2, so
        // getView only sees positions 0 to 2.
        return items.size() <= 3 ? items.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.du_item_top3, parent, false);

        final ImageView cupImage = convertView.findViewById(R.id.img_cup);
        final ImageView countryImage = convertView.findViewById(R.id.img_country);
        final RelativeLayout bgLayout = convertView.findViewById(R.id.rel_bg);
        TextView nameText = convertView.findViewById(R.id.text_name);
        TextView scoreText = convertView.findViewById(R.id.text_score);

        // Position 0 gets du_cup1 with the yellow background, 1 gets du_cup2 with silvery, and 2
        // gets du_cup3 with coppery; this is set before the null check, so a null entry still
        // shows its place.
        switch (position) {
        case 0:
            cupImage.setBackgroundResource(R.drawable.du_cup1);
            bgLayout.setBackgroundResource(R.drawable.du_rect_cicle_yellow);
            break;
        case 1:
            cupImage.setBackgroundResource(R.drawable.du_cup2);
            bgLayout.setBackgroundResource(R.drawable.du_rect_cicle_silvery);
            break;
        case 2:
            cupImage.setBackgroundResource(R.drawable.du_cup3);
            bgLayout.setBackgroundResource(R.drawable.du_rect_cicle_coppery);
            break;
        }

        RankItem item = (RankItem) items.get(position);
        if (item == null) {
            return convertView;
        }
        String name = item.getNickname();
        // A null nickname or the literal string "null" falls back to the user ID. Every name,
        // nickname included, is then trimmed to 8 characters, e.g. "LongNickname" shows as
        // "LongNick".
        if (name == null || name.equals("null")) {
            if (item.getUserId().length() > 8) {
                name = item.getUserId().substring(0, 8);
            } else {
                name = item.getUserId();
            }
        }
        //name sub to 8
        nameText.setText(name.length() > 8 ? name.substring(0, 8) : name);
        // Without a score, the layout's own text stays.
        if (item.getScore() != null) {
            scoreText.setText(item.getScore());
        }

        ImageLoader.getInstance().displayImage(item.getCountryUrl(), countryImage, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, int errorCode) {
                countryImage.setImageResource(R.drawable.du_nf_default);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }
        });
        return convertView;
    }
}

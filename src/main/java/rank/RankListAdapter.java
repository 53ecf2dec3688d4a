/*
 * Backs a ranking list view with rows built from RankItem entries. getItemViewType compares each
 * row's user ID with the current user's ID to choose between the highlighted row layout and the
 * normal one. getView inflates that layout and fills rank, name and score. It also asks
 * ImageLoader to load the country flag asynchronously and falls back to a default drawable if
 * loading fails.
 */
package rank;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.game.rank.R;

import rank.image.ImageLoadListener;
import rank.image.ImageLoader;
import rank.model.RankItem;

import java.util.List;

public class RankListAdapter extends BaseAdapter {
    private Context context;
    private String myUserId;
    private List items;

    public RankListAdapter(Context context, List items, String myUserId) {
        this.context = context;
        this.items = items;
        this.myUserId = myUserId;
    }

    @Override
    public int getCount() {
        // A null list behaves as empty, so the list shows no rows.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 1: another player's row or a null item, 2: the current user's row
    @Override
    public int getItemViewType(int position) {
        RankItem item = (RankItem) items.get(position);
        if (item == null || !item.getUserId().equals(myUserId)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and any recycled convertView is discarded, so
        // each row is built from scratch.
        switch (getItemViewType(position)) {
        case 2:
            convertView = LayoutInflater.from(context).inflate(R.layout.du_item_location_my, parent, false);
            break;
        case 1:
            convertView = LayoutInflater.from(context).inflate(R.layout.du_item_location_normal, parent, false);
            break;
        }

        TextView rankText = convertView.findViewById(R.id.text_rank);
        TextView nameText = convertView.findViewById(R.id.text_name);
        TextView scoreText = convertView.findViewById(R.id.text_score);
        final ImageView countryImage = convertView.findViewById(R.id.img_country);

        RankItem item = (RankItem) items.get(position);
        // A null entry still gets the normal-row layout, returned with no text or image filled in.
        if (item == null) {
            return convertView;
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

        String name = item.getNickname();
        // The literal string "null" also counts as missing, and the user ID then stands in, cut to
        // 8 characters; e.g. "a1b2c3d4e5f6" becomes "a1b2c3d4" while "abc" stays whole.
        if (name == null || name.equals("null")) {
            if (item.getUserId().length() > 8) {
                name = item.getUserId().substring(0, 8);
            } else {
                name = item.getUserId();
            }
        }
        nameText.setText(name);

        // A null rank or score leaves whatever text the inflated layout already holds.
        if (item.getRank() != null) {
            rankText.setText(item.getRank());
        }
        if (item.getScore() != null) {
            scoreText.setText(item.getScore());
        }

        return convertView;
    }
}

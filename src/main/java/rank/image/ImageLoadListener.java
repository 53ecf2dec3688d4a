package rank.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Told by ImageLoader how loading one image into a view goes. Called on the UI thread.
 */
public interface ImageLoadListener {

    void onLoadingStarted(String imageUri, View view);

    /**
     * ERROR_READ is the only code ImageLoader gives.
     */
    void onLoadingFailed(String imageUri, View view, int errorCode);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}

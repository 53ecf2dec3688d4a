package rank.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from its uri (file:, http: or any other that java.net.URL opens) off the UI
 * thread, then sets it on the view and tells the listener on the UI thread.
 */
public class ImageLoader {
    /** The error code given to onLoadingFailed when the uri can't be read as an image. */
    public static final int ERROR_READ = 1;

    /**
     * Created on first use by getInstance, then shared by every caller.
     */
    private static ImageLoader instance;

    /**
     * Bound to the main looper, so results reach the UI thread whichever thread calls
     * displayImage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void displayImage(final String uri, final ImageView imageView, final ImageLoadListener listener) {
        // Runs on the calling thread, before any work starts.
        listener.onLoadingStarted(uri, imageView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap read = null;
                // A null or malformed uri throws here too, and ends as a failure.
                try (InputStream in = new URL(uri).openStream()) {
                    // decodeStream gives null for data that is not an image, which also ends as
                    // ERROR_READ.
                    read = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                }
                // A final copy, so the posted Runnable can read it.
                final Bitmap bitmap = read;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            listener.onLoadingFailed(uri, imageView, ERROR_READ);
                        } else {
                            // The view is set before the listener hears, so the listener already
                            // finds the image in place.
                            imageView.setImageBitmap(bitmap);
                            listener.onLoadingComplete(uri, imageView, bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}

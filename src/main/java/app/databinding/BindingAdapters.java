package app.databinding;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Binding adapters of the app's layouts that the data-binding library has no twin for.
 */
public class BindingAdapters {

    /** Loads the image at url into view. */
    public static void setImageUrl(ImageView view, String url) {
        Picasso.get().load(url).into(view);
    }
}

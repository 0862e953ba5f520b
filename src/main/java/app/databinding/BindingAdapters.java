package app.databinding;

import android.database.Cursor;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.room.util.CursorUtil;

import com.squareup.picasso.Picasso;

/**
 * Binding adapters of the app's layouts that the data-binding library has no twin for.
 */
public class BindingAdapters {

    /** Loads the image at url into view. */
    public static void setImageUrl(ImageView view, String url) {
        Picasso.get().load(url).into(view);
    }

    /** The index of the named column; throws when the cursor has no such column. */
    public static int getColumnIndex(Cursor c, String name) {
        // The exception names the missing column instead of returning -1.
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }

    public static String getText(TextView view) {
        // The text as a String, read by two-way binding.
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setText(TextView view, CharSequence text) {
        // The library's setText returns early when the text is unchanged, which keeps the cursor
        // in place.
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        // Replaces any watcher set earlier on this view; textAttrChanged fires on each change for
        // inverse binding.
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}

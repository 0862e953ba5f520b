// Looks views up for the synthetic properties of fragment_answer_camera (kotlin-android-extensions does not exist for the Kotlin this build needs).
package kotlinx.android.synthetic.main.fragment_answer_camera;

import android.view.View;
import androidx.fragment.app.Fragment;

final class FragmentViews {

    private FragmentViews() {
    }

    /** Null once the fragment has no view, as the synthetic properties were. */
    static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}

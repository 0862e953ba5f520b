package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.profile.me.MyProfileViewModel;

/**
  * this is the base class of the binding class used for the profile interviews layout.
 */
@SuppressWarnings("unused")
public abstract class ProfileInterviewsBindingBase extends ViewDataBinding {

    /**
      * the ViewModel used for data communication with the profile interviews layout.
     */
    @Nullable
    public MyProfileViewModel viewModel;

    /**
      * the avatar image view.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
      * the blurred image view.
     */
    @NonNull
    public final ImageView blurredImage;

    /**
      * the title text view.
     */
    @NonNull
    public final TextView titleText;

    /**
      * the subtitle text view.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Of the ten views passed in, only the two images and the two empty-state texts are stored.
     */
    public ProfileInterviewsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    Barrier barrier, View emptyState, ImageView imageProfile, ImageView imageProfileBlurred, View line, RecyclerView recyclerViewProfileInterviews, SwipeRefreshLayout swipeRefreshProfileInterviews, TextView textViewEmptyStateTitle, TextView textViewEmptyStateSubtitle, TextView textViewMyInterviewsTitle) {
        super(bindingComponent, root, localFieldCount);
        // imageProfile becomes the avatar and imageProfileBlurred the blurred image; the subclass
        // feeds them from slots 2 and 1.
        this.avatarImage = imageProfile;
        this.blurredImage = imageProfileBlurred;
        // The empty-state title and subtitle views are stored as titleText and subtitleText, which
        // the subclass fills with the name and email.
        this.titleText = textViewEmptyStateTitle;
        this.subtitleText = textViewEmptyStateSubtitle;
    }
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab42.ama.R;

import app.ui.profile.me.MyProfileViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
  * this is the binding implementation used for the profile interviews layout.
 */
@SuppressWarnings("unused")
public class ProfileInterviewsBinding extends ProfileInterviewsBindingBase {

    /**
      * the view id mapping used by this binding class.
     */
    public final static SparseIntArray VIEW_ID_MAPPING = new SparseIntArray();

    static {
        // Slots 0 to 4 are the root and the four stored views; these entries take 5 to 10, so the
        // array size passed below is 11.
        VIEW_ID_MAPPING.put(R.id.barrier, 6);
        VIEW_ID_MAPPING.put(R.id.emptyState, 5);
        VIEW_ID_MAPPING.put(R.id.textViewMyInterviewsTitle, 7);
        VIEW_ID_MAPPING.put(R.id.line, 8);
        VIEW_ID_MAPPING.put(R.id.swipeRefreshProfileInterviews, 9);
        VIEW_ID_MAPPING.put(R.id.recyclerViewProfileInterviews, 10);
    }

    /**
      * the root layout of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
      * internal property to keep track of what has been updated.
      * <p>
      * every piece of data bound to some part of the UI has a matching flag property used to determine whether or not that
      * part needs to be updated. Setting a flag in here will trigger an update of the matching part of the UI.
     */
    public long dirtyFlags = ~0x0L;

    public ProfileInterviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAPPING));
    }

    private ProfileInterviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 3 covers the avatar, name and email LiveData in slots 0 to 2.
        super(bindingComponent, root, 3, (Barrier) bindings[6],
                (View) bindings[5], (ImageView) bindings[2], (ImageView) bindings[1],
                (View) bindings[8], (RecyclerView) bindings[10],
                (SwipeRefreshLayout) bindings[9], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[7]);

        this.avatarImage.setTag(null);
        this.blurredImage.setTag(null);

        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean dataSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((MyProfileViewModel) variable);
        } else {
            dataSet = false;
        }
        return dataSet;
    }

    @Override
    public boolean onFieldChange(int bindingProperty, Object bindingObject, int bindingIndex) {
        switch (bindingProperty) {
            case 0: {
                final MutableLiveData avatar = (MutableLiveData) bindingObject;
                return onChangeViewModelAvatar(bindingIndex);
            }
            case 1: {
                final MutableLiveData name = (MutableLiveData) bindingObject;
                return onChangeViewModelName(bindingIndex);
            }
            case 2: {
                final MutableLiveData email = (MutableLiveData) bindingObject;
                return onChangeViewModelEmail(bindingIndex);
            }
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Flag 0x10 is part of every mask in executeBindings(), so all three values refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
      * sets the ViewModel used for data communication with the profile interviews layout.
      *
      * @param viewModel the ViewModel itself.
     */
    public void setViewModel(@Nullable MyProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 0x8 makes executeBindings() re-observe all three LiveData fields of the new view model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
      * handles a change of the avatar LiveData instance by marking the bound part of the UI for an update, or
      * ignores it if the change doesn't affect the UI.
      *
      * @param fieldId the id of the changed field, 0 for all fields.
     */
    public final boolean onChangeViewModelAvatar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
      * handles a change of the name LiveData instance by marking the bound part of the UI for an update, or
      * ignores it if the change doesn't affect the UI.
      *
      * @param fieldId the id of the changed field, 0 for all fields.
     */
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
      * handles a change of the E-mail LiveData instance by marking the bound part of the UI for an update, or
      * ignores it if the change doesn't affect the UI.
      *
      * @param fieldId the id of the changed field, 0 for all fields.
     */
    public final boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String viewModelEmail = null;
        String viewModelName = null;
        String viewModelAvatar = null;
        final MyProfileViewModel viewModel = this.viewModel;

        if ((flags & 0x1FL) != 0) {

            // 0x19 is avatar (0x1) plus view model (0x8) plus full refresh (0x10); 0x1A and 0x1C
            // use name (0x2) and email (0x4) the same way.
            if ((flags & 0x19L) != 0) {

                final LiveData avatar = (viewModel != null) ? viewModel.getAvatar() : null;
                updateLiveDataRegistration(0, avatar);

                viewModelAvatar = avatar != null ? (String) avatar.getValue() : null;
            }
            if ((flags & 0x1AL) != 0) {

                final LiveData name = (viewModel != null) ? viewModel.getName() : null;
                updateLiveDataRegistration(1, name);

                viewModelName = name != null ? (String) name.getValue() : null;
            }
            if ((flags & 0x1CL) != 0) {

                final LiveData email = (viewModel != null) ? viewModel.getEmail() : null;
                updateLiveDataRegistration(2, email);

                viewModelEmail = email != null ? (String) email.getValue() : null;
            }
        }

        // A null avatar URL skips both loads, so the image views keep what they showed before.
        if ((flags & 0x19L) != 0) {

            // circle-cropped avatar
            if (viewModelAvatar != null) {
                final RequestCreator avatarRequest = Picasso.get().load(viewModelAvatar);
                final CropCircleTransformation circle = new CropCircleTransformation();
                avatarRequest.transform(circle);
                avatarRequest.into(this.avatarImage, null);
            }

            // blurred copy of the avatar
            if (viewModelAvatar != null) {
                final RequestCreator blurredRequest = Picasso.get().load(viewModelAvatar);
                // Passes 25 and 1 to the blur transformation; the blurred copy is built from the
                // same URL as the circle avatar.
                final BlurTransformation blur = new BlurTransformation(this.blurredImage.getContext(), 25, 1);
                blurredRequest.transform(blur);
                blurredRequest.into(this.blurredImage, null);
            }
        }
        if ((flags & 0x1AL) != 0) {

            // The name fills titleText and the email subtitleText.
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
        if ((flags & 0x1CL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelEmail);
        }
    }
}

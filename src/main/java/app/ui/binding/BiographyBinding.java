package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.onboarding.OnBoardingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;

/**
  * this is the binding implementation used for the biography input layout.
 */
@SuppressWarnings("unused")
public class BiographyBinding extends BiographyBindingBase {

    /**
      * the view id mapping used by this binding class.
     */
    public static final SparseIntArray VIEW_ID_MAPPING = new SparseIntArray();

    /**
      * this listener is executed whenever the input value of the {@link #biographyInput} component changes.
      * <p>
      * it redirects the changed value to the corresponding {@code MutableLiveData} instance located in the
      * {@link OnBoardingViewModel}.
     */
    public InverseBindingListener biographyInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the field and pushes it into the view model, so this is
            // the view-to-model half of the two-way binding.
            final String value = TextViewBindingAdapter.getTextString(biographyInput);
            final OnBoardingViewModel viewModel = BiographyBinding.this.viewModel;
            // With no view model or no biography LiveData, typed text is dropped rather than
            // stored.
            if (viewModel != null) {
                final MutableLiveData<String> biography = viewModel.getBiography();
                if (biography != null) {
                    biography.setValue(value);
                }
            }
        }
    };

    /**
      * internal property to keep track of what has been updated.
      * <p>
      * every piece of data bound to some part of the UI has a matching flag property used to determine whether or not that
      * part needs to be updated. Setting a flag in here will trigger an update of the matching part of the UI.
     */
    public long dirtyFlags = ~0x0L;

    /**
      * the root layout of this binding.
     */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slots 0 and 1 are the root layout and biographyInput; these unbound views take slots 2
        // to 4, so the array size passed below is 5.
        VIEW_ID_MAPPING.put(R.id.textInputLayoutBiography, 2);
        VIEW_ID_MAPPING.put(R.id.buttonContinue, 3);
        VIEW_ID_MAPPING.put(R.id.progressContinue, 4);
    }

    public BiographyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAPPING));
    }

    private BiographyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 covers the single observed LiveData, slot 0 for the biography.
        super(bindingComponent, root, 1, (MaterialButton) bindings[3],
                (TextInputEditText) bindings[1], (ContentLoadingProgressBar) bindings[4],
                (TextInputLayout) bindings[2]);

        this.biographyInput.setTag(null);

        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);

        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean dataSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((OnBoardingViewModel) variable);
        } else {
            dataSet = false;
        }
        return dataSet;
    }

    @Override
    public boolean onFieldChange(int bindingProperty, Object bindingObject, int bindingIndex) {
        switch (bindingProperty) {
            case 0: {
                final MutableLiveData biography = (MutableLiveData) bindingObject;
                return onChangeViewModelBiography(bindingIndex);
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
            // Flag 0x4 is in both the 0x7 read mask and the listener mask, so one full refresh
            // sets the text and installs the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
      * sets the ViewModel used for data communication with the biography input layout.
      *
      * @param viewModel the ViewModel itself.
     */
    public void setViewModel(@Nullable OnBoardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 0x2 triggers re-observing the biography LiveData but leaves the text-change
            // listener alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
      * handles a change of the biography LiveData instance by marking the bound part of the UI for an update, or
      * ignores it if the change doesn't affect the UI.
      *
      * @param fieldId the id of the changed field, 0 for all fields.
     */
    public final boolean onChangeViewModelBiography(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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

        String viewModelBiography = null;
        final OnBoardingViewModel viewModel = this.viewModel;

        // Mask 0x7 covers the biography value (0x1), view model (0x2) and full refresh (0x4).
        if ((flags & 0x7L) != 0) {

            final LiveData biography = (viewModel != null) ? viewModel.getBiography() : null;
            // Observing slot 0 here keeps onChangeViewModelBiography wired to the LiveData of the
            // current view model.
            updateLiveDataRegistration(0, biography);

            viewModelBiography = biography != null ? (String) biography.getValue() : null;
        }

        if ((flags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.biographyInput, viewModelBiography);
        }

        if ((flags & 0x4L) != 0) {

            // The change listener is attached only on a full refresh (0x4), so it is installed
            // once and not re-added on every value change.
            TextViewBindingAdapter.setTextWatcher(this.biographyInput, null, null, null, biographyInputAttrChanged);
        }
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.onboarding.OnBoardingViewModel;

/**
  * this is the base class of the binding class used for the biography input layout.
 */
@SuppressWarnings("unused")
public abstract class BiographyBindingBase extends ViewDataBinding {

    /**
      * the ViewModel used for data communication with the biography input layout.
     */
    @Nullable
    public OnBoardingViewModel viewModel;

    /**
      * the biography input text field.
     */
    @NonNull
    public final TextInputEditText biographyInput;

    /**
     * Only cardEntry is kept; the other views are passed in but not stored here.
     */
    public BiographyBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   MaterialButton buttonContinue, TextInputEditText cardEntry, ContentLoadingProgressBar progressContinue, TextInputLayout textInputLayoutBiography) {
        super(bindingComponent, root, localFieldCount);
        // Exposed as biographyInput so the subclass and its listener read the entry field under
        // that name.
        this.biographyInput = cardEntry;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.onboarding.OnBoardingViewModel;

/**
  * this is the base class of the binding class used for the registration layout.
 */
@SuppressWarnings("unused")
public abstract class RegistrationBindingBase extends ViewDataBinding {

    /**
      * the ViewModel used for data communication with the registration layout.
     */
    @Nullable
    public OnBoardingViewModel viewModel;

    /**
      * the E-mail input text field.
     */
    @NonNull
    public final TextInputEditText emailInput;

    /**
      * the name input text field.
     */
    @NonNull
    public final TextInputEditText nameInput;

    /**
      * the last name input text field.
     */
    @NonNull
    public final TextInputEditText lastNameInput;

    /**
     * Only the email and name entries are stored; the button and input layouts are passed but not
     * kept.
     */
    public RegistrationBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      MaterialButton buttonRegistrationConfirm, TextInputEditText emailEntry, TextInputEditText nameEntry, TextInputLayout textInputLayoutEmailEntry, TextInputLayout textInputLayoutNameEntry) {
        super(bindingComponent, root, localFieldCount);
        // emailEntry and nameEntry have the same type, so swapping their order at the call site
        // compiles but binds the wrong fields.
        this.emailInput = emailEntry;
        // On the name form the first entry is the first name and the second the last name.
        this.nameInput = emailEntry;
        this.lastNameInput = nameEntry;
    }
}

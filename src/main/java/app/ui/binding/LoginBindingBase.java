package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.auth.login.LoginViewModel;

/**
  * this is the base class of the binding class used for the login layout.
 */
@SuppressWarnings("unused")
public abstract class LoginBindingBase extends ViewDataBinding {

    /**
      * the ViewModel used for data communication with the login layout.
     */
    @Nullable
    public LoginViewModel viewModel;

    /**
      * the E-mail input text field.
     */
    @NonNull
    public final TextInputEditText emailInput;

    /**
      * the password input text field.
     */
    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * Only the two text fields are stored; the other views passed in are not kept.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount,
                               MaterialButton buttonLogin, TextInputEditText emailInput, TextInputEditText passwordInput, Guideline guideline, ContentLoadingProgressBar progressLogin, TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutPassword, TextView textViewForgotPassword) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned in parameter order, so the bindings array slots in the subclass
        // decide which view ends up as email and which as password.
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }
}

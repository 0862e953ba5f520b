/*
 * Abstract binding base that hands the binding component, root view and local field count to
 * ViewDataBinding and keeps only emailInput out of its five view arguments; the viewModel field
 * holds the ForgotPasswordViewModel that ResetPasswordBindingImpl reads from and writes into
 * through emailInput.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.auth.forgotpassword.ForgotPasswordViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    public final TextInputEditText emailInput;


    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonPasswordReset, TextInputEditText emailInput, Guideline guideline, ContentLoadingProgressBar progressReset, TextInputLayout textInputLayoutEmail) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emailInput = emailInput;
    }

    public ForgotPasswordViewModel viewModel;
}

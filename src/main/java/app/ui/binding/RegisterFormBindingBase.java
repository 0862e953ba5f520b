/*
 * Abstract base for the registration form binding: it keeps the view-model variable and the two
 * text inputs that the subclass binds, and passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.auth.register.RegisterViewModel;

abstract public class RegisterFormBindingBase extends ViewDataBinding {

	/**
	 * Writing this field directly skips the dirty flag; the subclass's setViewModel() sets the
	 * flag and requests a rebind.
	 */
	public RegisterViewModel viewModel;
	/**
	 * Read by executeBindings() and the email inverse listener; assigned once here.
	 */
	public final TextInputEditText emailInput;
	public final TextInputEditText passwordInput;

	public RegisterFormBindingBase(Object bindingComponent, View root,
			int localFieldCount, MaterialButton buttonRegister,
			 TextInputEditText emailInput,
			 TextInputEditText passwordInput,
			 Guideline guideline,
			 ContentLoadingProgressBar progressRegister,
			 TextInputLayout textInputLayoutEmail,
			 TextInputLayout textInputLayoutPassword) {
		super(bindingComponent, root, localFieldCount);

		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
	}
}

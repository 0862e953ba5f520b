/*
 * Binds the email and password LiveData of a RegisterViewModel two ways to emailInput and
 * passwordInput. Bit 0x1 in dirtyFlags marks an email change, 0x2 a password change, 0x4 a new
 * view model and 0x8 a full pass. Each bit is set by onFieldChange(), setViewModel() or
 * initBindings(), and a rebind is requested. executeBindings() swaps the flags to zero under the
 * lock, re-registers and reads only the LiveData those bits reach, and pushes values into the
 * inputs. The two inverse listeners send typed text back into the LiveData, and the change comes
 * back through onFieldChange().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.auth.register.RegisterViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;

public class RegisterFormBinding extends RegisterFormBindingBase {

	// views with an id but without bindings, mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 0 to 2 of the eight-slot array hold the root and both inputs; these id-only views
		// fill 3 to 7.
		sViewsWithIds.put(R.id.guideline, 3);
		sViewsWithIds.put(R.id.textInputLayoutEmail, 4);
		sViewsWithIds.put(R.id.textInputLayoutPassword, 5);
		sViewsWithIds.put(R.id.buttonRegister, 6);
		sViewsWithIds.put(R.id.progressRegister, 7);
	}

	public final ScrollView rootLayout;

	// writes the text of emailInput back to viewModel.getEmail()
	public InverseBindingListener emailChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Attached on the full pass; the edit is dropped when the view model or its email
			// LiveData is null.
			String emailInputText = TextViewBindingAdapter.getTextString(emailInput);
			RegisterViewModel viewModel = RegisterFormBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			if (viewModel != null) {
				viewModelJavaLangObjectNull = true;
			}

			// viewModel.getEmail()!=null
			boolean viewModelGetEmailJavaLangObjectNull = false;

			if (viewModelJavaLangObjectNull) {
				MutableLiveData<String> viewModelEmail = viewModel.getEmail();
				viewModelGetEmailJavaLangObjectNull = (viewModelEmail) != (null);
				if (viewModelGetEmailJavaLangObjectNull) {
					// The observer on slot 0 then sets bit 0x1 and the rebind writes this text
					// back; setText skips unchanged text, so the round trip stops there.
					viewModelEmail.setValue(emailInputText);
				}
			}
		}
	};

	// writes the text of passwordInput back to viewModel.getPassword()
	public InverseBindingListener passwordChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String passwordInputText = TextViewBindingAdapter.getTextString(passwordInput);
			RegisterViewModel viewModel = RegisterFormBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			if (viewModel != null) {
				viewModelJavaLangObjectNull = true;
			}

			// viewModel.getPassword()!=null
			boolean viewModelGetPasswordJavaLangObjectNull = false;

			if (viewModelJavaLangObjectNull) {
				MutableLiveData<String> viewModelPassword = viewModel.getPassword();
				viewModelGetPasswordJavaLangObjectNull = (viewModelPassword) != (null);
				if (viewModelGetPasswordJavaLangObjectNull) {
					// Same round trip as emailChanged, through slot 1 and bit 0x2.
					viewModelPassword.setValue(passwordInputText);
				}
			}
		}
	};

	/**
	 * fieldId 0 is the LiveData value change; returning true makes ViewDataBinding schedule a
	 * rebind.
	 */
	public final boolean onChangeViewModelEmail(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is email and 1 is password, matching the indexes used in executeBindings().
		switch (localFieldId) {
			case 0: {
				MutableLiveData viewModelEmail = (MutableLiveData) object;
				return onChangeViewModelEmail(fieldId);
			}
			case 1: {
				MutableLiveData viewModelPassword = (MutableLiveData) object;
				return onChangeViewModelPassword(fieldId);
			}
		}
		return false;
	}

	public final boolean onChangeViewModelPassword(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed local fields, email at slot 0 and password at slot 1.
		super(bindingComponent, root, 2
				, (MaterialButton) bindings[6]
				, (TextInputEditText) bindings[1]
				, (TextInputEditText) bindings[2]
				, (Guideline) bindings[3]
				, (ContentLoadingProgressBar) bindings[7]
				, (TextInputLayout) bindings[4]
				, (TextInputLayout) bindings[5]
		);

		// Clears the tags mapBindings used to locate these views.
		this.emailInput.setTag(null);
		this.passwordInput.setTag(null);
		this.rootLayout = (ScrollView) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Called only after every view field is assigned, since the rebind reads them.
		initBindings();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		initBindings();
	}

	public void initBindings() {
		synchronized (this) {
			// Overwrites any pending bits with 0x8, which passes both 0xd and 0xe, so a full pass
			// re-reads both values and re-attaches the watchers.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Taking and clearing under the lock lets a change during the update set new bits for
			// a later pass.
			this.dirtyFlags = 0;
		}
		RegisterViewModel viewModel = this.viewModel;
		String email = null;
		String password = null;

		if ((dirtyFlags & 0xfL) != 0) {

			// read viewModel.getEmail()
			LiveData viewModelEmail = null;
			String viewModelEmailGetValue = null;

			// 0xd is bits 0, 2 and 3; a password-only change (0x2) leaves the email untouched.
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					viewModelEmail = viewModel.getEmail();
				}
				// Index 0 must match case 0 in onFieldChange(); null drops the previous observer.
				updateLiveDataRegistration(0, viewModelEmail);

				if (viewModelEmail != null) {
					// read viewModel.getEmail().getValue()
					viewModelEmailGetValue = (String) viewModelEmail.getValue();
				}
			}

			// read viewModel.getPassword()
			LiveData viewModelPassword = null;
			String viewModelPasswordGetValue = null;

			// 0xe is bits 1, 2 and 3; after setViewModel() the flags are 0x4, which passes both
			// masks, so both fields refresh.
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					viewModelPassword = viewModel.getPassword();
				}
				updateLiveDataRegistration(1, viewModelPassword);

				if (viewModelPassword != null) {
					// read viewModel.getPassword().getValue()
					viewModelPasswordGetValue = (String) viewModelPassword.getValue();
				}
			}
			email = viewModelEmailGetValue;
			password = viewModelPasswordGetValue;
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.emailInput, email);
		}
		// A plain view-model change (0x4) fails this test; the listeners read this.viewModel when
		// they run, so they still reach the new model.
		if ((dirtyFlags & 0x8L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailChanged);
			TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChanged);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			TextViewBindingAdapter.setText(this.passwordInput, password);
		}
	}
	// dirty flag
	public long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel.email
    flag 1 (0x2L): viewModel.password
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): all bindings
flag mapping end*/
	public void setViewModel(RegisterViewModel viewModel) {
		// Assigned before the flag and rebind so that executeBindings() reads the new model.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Other ids return false; a value of the wrong type throws ClassCastException.
		if (BR.viewModel == variableId) {
			setViewModel((RegisterViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}

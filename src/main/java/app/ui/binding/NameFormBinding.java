/*
 * Binds the first- and last-name LiveData of an OnBoardingViewModel two ways to nameInput and
 * lastNameInput. Each source of change sets its own bit in dirtyFlags and requests a rebind: a
 * LiveData value, a new view model, or a full refresh. executeBindings() then takes and clears
 * those bits under the object lock and updates only the views the bits reach. Typing flows back
 * through firstNameChanged and lastNameChanged, which write the edited text into the same
 * LiveData. That change comes back in through onFieldChange().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.onboarding.OnBoardingViewModel;
import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;

public class NameFormBinding extends RegistrationBindingBase {

	// views with an id but without bindings, mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 0 to 2 of the six-slot bindings array hold the root and the two inputs; these
		// id-only views take slots 3 to 5.
		sViewsWithIds.put(R.id.textInputLayoutFirstName, 3);
		sViewsWithIds.put(R.id.textInputLayoutLastName, 4);
		sViewsWithIds.put(R.id.buttonContinue, 5);
	}

	public final LinearLayout rootLayout;

	// writes the text of nameInput back to viewModel.getFirstName()
	public InverseBindingListener firstNameChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Runs on each edit once executeBindings() has attached it; if the view model or its
			// LiveData is null the edit is dropped.
			String nameInputText = TextViewBindingAdapter.getTextString(nameInput);
			OnBoardingViewModel viewModel = NameFormBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			if (viewModel != null) {
				viewModelJavaLangObjectNull = true;
			}

			// viewModel.getFirstName()!=null
			boolean viewModelGetFirstNameJavaLangObjectNull = false;

			if (viewModelJavaLangObjectNull) {
				MutableLiveData<String> viewModelFirstName = viewModel.getFirstName();
				viewModelGetFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
				if (viewModelGetFirstNameJavaLangObjectNull) {
					// The LiveData observer then reports through onFieldChange(), bit 0x2 is set
					// and the rebind writes the same text back; TextViewBindingAdapter.setText
					// skips unchanged text, so this does not loop.
					viewModelFirstName.setValue(nameInputText);
				}
			}
		}
	};

	// writes the text of lastNameInput back to viewModel.getLastName()
	public InverseBindingListener lastNameChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String lastNameInputText = TextViewBindingAdapter.getTextString(lastNameInput);
			OnBoardingViewModel viewModel = NameFormBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			if (viewModel != null) {
				viewModelJavaLangObjectNull = true;
			}

			// viewModel.getLastName()!=null
			boolean viewModelGetLastNameJavaLangObjectNull = false;

			if (viewModelJavaLangObjectNull) {
				MutableLiveData<String> viewModelLastName = viewModel.getLastName();
				viewModelGetLastNameJavaLangObjectNull = (viewModelLastName) != (null);
				if (viewModelGetLastNameJavaLangObjectNull) {
					// Same round trip as firstNameChanged, ending in bit 0x1.
					viewModelLastName.setValue(lastNameInputText);
				}
			}
		}
	};

	/**
	 * fieldId 0 is what a LiveData observer reports on a value change; returning true makes
	 * ViewDataBinding schedule a rebind.
	 */
	public final boolean onChangeViewModelLastName(int fieldId) {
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
		// localFieldId matches the index given to updateLiveDataRegistration(int, LiveData) in executeBindings(): 0 is last name, 1 is
		// first name.
		switch (localFieldId) {
			case 0: {
				MutableLiveData viewModelLastName = (MutableLiveData) object;
				return onChangeViewModelLastName(fieldId);
			}
			case 1: {
				MutableLiveData viewModelFirstName = (MutableLiveData) object;
				return onChangeViewModelFirstName(fieldId);
			}
		}
		return false;
	}

	public final boolean onChangeViewModelFirstName(int fieldId) {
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

	public NameFormBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks root and fills six slots, which the private constructor casts by
		// index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private NameFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 is the number of observed local fields, the two LiveData slots registered in
		// executeBindings().
		super(bindingComponent, root, 2
				, (MaterialButton) bindings[5]
				, (TextInputEditText) bindings[1]
				, (TextInputEditText) bindings[2]
				, (TextInputLayout) bindings[3]
				, (TextInputLayout) bindings[4]
		);

		// Clears the tags mapBindings used to locate these views.
		this.nameInput.setTag(null);
		this.lastNameInput.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Runs last, once every view field is assigned, because the rebind it requests reads them.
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

	/**
	 * Replaces the flags with the full-pass bit 0x8; 0x8 passes both 0xd and 0xe, so the next pass
	 * re-reads both names and also re-attaches the text watchers.
	 */
	public void initBindings() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock means a change arriving while views update sets fresh bits
			// and triggers another pass instead of being lost.
			this.dirtyFlags = 0;
		}
		OnBoardingViewModel viewModel = this.viewModel;
		String lastName = null;
		String firstName = null;

		if ((dirtyFlags & 0xfL) != 0) {

			// read viewModel.getLastName()
			LiveData viewModelLastName = null;
			String viewModelLastNameGetValue = null;

			// 0xd is bits 0, 2 and 3: the last name is re-read when its LiveData changed, the view
			// model was replaced, or a full pass runs; a first-name-only change (0x2) skips it.
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					viewModelLastName = viewModel.getLastName();
				}
				// Moves the slot-0 observer to the current LiveData, or drops it when that is
				// null; the index must match case 0 in onFieldChange().
				updateLiveDataRegistration(0, viewModelLastName);

				if (viewModelLastName != null) {
					// read viewModel.getLastName().getValue()
					viewModelLastNameGetValue = (String) viewModelLastName.getValue();
				}
			}

			// read viewModel.getFirstName()
			LiveData viewModelFirstName = null;
			String viewModelFirstNameGetValue = null;

			// 0xe is bits 1, 2 and 3; setViewModel() leaves 0x4, which passes both 0xd and 0xe, so
			// both names are re-read.
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					viewModelFirstName = viewModel.getFirstName();
				}
				updateLiveDataRegistration(1, viewModelFirstName);

				if (viewModelFirstName != null) {
					// read viewModel.getFirstName().getValue()
					viewModelFirstNameGetValue = (String) viewModelFirstName.getValue();
				}
			}
			lastName = viewModelLastNameGetValue;
			firstName = viewModelFirstNameGetValue;
		}
		if ((dirtyFlags & 0xeL) != 0) {
			TextViewBindingAdapter.setText(this.nameInput, firstName);
		}
		// Only a full pass attaches the watchers; they read this.viewModel at call time, so a
		// later setViewModel() needs no re-attach.
		if ((dirtyFlags & 0x8L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstNameChanged);
			TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameChanged);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.lastNameInput, lastName);
		}
	}
	// dirty flag
	public long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel.lastName
    flag 1 (0x2L): viewModel.firstName
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): all bindings
flag mapping end*/
	public void setViewModel(OnBoardingViewModel viewModel) {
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
		// Any other id returns false; a value of another type fails the cast with
		// ClassCastException.
		if (BR.viewModel == variableId) {
			setViewModel((OnBoardingViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}

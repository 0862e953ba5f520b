package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.auth.login.LoginViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;

/**
  * this is the binding implementation used for the login layout.
 */
@SuppressWarnings("unused")
public class LoginBinding extends LoginBindingBase {

    /**
      * the view id mapping used by this binding class.
     */
    public static final SparseIntArray VIEW_ID_MAPPING = new SparseIntArray();

    /**
      * this listener is executed whenever the input value of the {@link #emailInput} component changes.
      * <p>
      * it redirects the changed value to the corresponding {@code MutableLiveData} instance located in the
      * {@link LoginViewModel}.
     */
    public InverseBindingListener emailInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies typed email text into the view model LiveData; with no view model or no
            // LiveData the value is dropped.
            final String value = TextViewBindingAdapter.getTextString(emailInput);
            final LoginViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> email = viewModel.getEmail();
                if (email != null) {
                    email.setValue(value);
                }
            }
        }
    };

    /**
      * this listener is executed whenever the input value of the {@link #passwordInput} component changes.
      * <p>
      * it redirects the changed value to the corresponding {@code MutableLiveData} instance located in the
      * {@link LoginViewModel}.
     */
    public InverseBindingListener passwordInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the email listener, for the password field and its LiveData.
            final String value = TextViewBindingAdapter.getTextString(passwordInput);
            final LoginViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> password = viewModel.getPassword();
                if (password != null) {
                    password.setValue(value);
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
    public final ScrollView rootScroll;

    static {
        // Slots 0 to 2 are the root and the two text fields; these entries take 3 to 8, so the
        // array size passed below is 9.
        VIEW_ID_MAPPING.put(R.id.guideline, 3);
        VIEW_ID_MAPPING.put(R.id.textInputLayoutEmail, 4);
        VIEW_ID_MAPPING.put(R.id.textInputLayoutPassword, 5);
        VIEW_ID_MAPPING.put(R.id.buttonLogin, 6);
        VIEW_ID_MAPPING.put(R.id.progressLogin, 7);
        VIEW_ID_MAPPING.put(R.id.textViewForgotPassword, 8);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAPPING));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 2 covers the email (slot 0) and password (slot 1) LiveData observed in executeBindings().
        super(bindingComponent, root, 2, (MaterialButton) bindings[6],
                (TextInputEditText) bindings[1], (TextInputEditText) bindings[2],
                (Guideline) bindings[3], (ContentLoadingProgressBar) bindings[7],
                (TextInputLayout) bindings[4], (TextInputLayout) bindings[5],
                (TextView) bindings[8]);

        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);

        final ScrollView rootScroll = (ScrollView) bindings[0];
        this.rootScroll = rootScroll;
        this.rootScroll.setTag(null);

        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean dataSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            dataSet = false;
        }
        return dataSet;
    }

    @Override
    public boolean onFieldChange(int bindingProperty, Object bindingObject, int bindingIndex) {
        switch (bindingProperty) {
            case 0: {
                final MutableLiveData email = (MutableLiveData) bindingObject;
                return onChangeViewModelEmail(bindingIndex);
            }
            case 1: {
                final MutableLiveData password = (MutableLiveData) bindingObject;
                return onChangeViewModelPassword(bindingIndex);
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
            // Flag 0x8 is in every mask (0xD, 0xE, 0x8), so a full refresh sets both texts and
            // installs both listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
      * sets the ViewModel used for data communication with the login layout.
      *
      * @param viewModel the ViewModel itself.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 0x4 re-reads both LiveData fields but does not reinstall the listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
      * handles a change of the password LiveData instance by marking the bound part of the UI for an update, or
      * ignores it if the change doesn't affect the UI.
      *
      * @param fieldId the id of the changed field, 0 for all fields.
     */
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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

        String viewModelPassword = null;
        String viewModelEmail = null;
        final LoginViewModel viewModel = this.viewModel;

        if ((flags & 0xFL) != 0) {

            // 0xD is email (0x1) plus view model (0x4) plus full refresh (0x8); 0xE swaps 0x1 for
            // the password flag 0x2.
            if ((flags & 0xDL) != 0) {

                final LiveData email = (viewModel != null) ? viewModel.getEmail() : null;
                updateLiveDataRegistration(0, email);

                viewModelEmail = email != null ? (String) email.getValue() : null;
            }
            if ((flags & 0xEL) != 0) {

                final LiveData password = (viewModel != null) ? viewModel.getPassword() : null;
                updateLiveDataRegistration(1, password);

                viewModelPassword = password != null ? (String) password.getValue() : null;
            }
        }

        if ((flags & 0xDL) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }

        // Both listeners are attached only on a full refresh, so they are installed once and not
        // on every change.
        if ((flags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputAttrChanged);

            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputAttrChanged);
        }

        if ((flags & 0xEL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
    }
}

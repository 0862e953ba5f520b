/*
 * Keeps emailInput and a ForgotPasswordViewModel's email LiveData in sync in both directions.
 * Changes arrive as bits in dirtyFlags set under the object lock by setViewModel, onFieldChange
 * and invalidateAll; executeBindings takes and clears the bits, pushes the email value into the
 * input, observes the LiveData as local field 0 and, after invalidateAll, attaches
 * emailTextWatcher, which copies each edit back into the LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.BindingAdapters;

import app.ui.auth.forgotpassword.ForgotPasswordViewModel;

import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;

public class ResetPasswordBindingImpl extends ResetPasswordBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        // These ids fill slots 2 to 5 of the mapBindings array; slot 0 is the root ScrollView and
        // slot 1 the email input.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 2);
        viewsWithIds.put(R.id.textInputLayoutEmail, 3);
        viewsWithIds.put(R.id.buttonPasswordReset, 4);
        viewsWithIds.put(R.id.progressReset, 5);
    }
    public final ScrollView rootScroll;
    // Writes the edited text back into viewModel.email
    public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text of emailInput
            String emailInputviewModelEmailGet = BindingAdapters.getText(emailInput);
            // viewModel
            ForgotPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            MutableLiveData<String> viewModelEmail = null;
            // If the view model or its email LiveData is null, the edited text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getEmail();
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != null;
                if (viewModelEmailJavaLangObjectNull) {
                    // setValue applies the new text synchronously and, per LiveData's rules, on
                    // the main thread.
                    viewModelEmail.setValue(emailInputviewModelEmailGet);
                }
            }
        }
    };

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed LiveData, email, under id 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (TextInputEditText) bindings[1]
            , (Guideline) bindings[2]
            , (ContentLoadingProgressBar) bindings[5]
            , (TextInputLayout) bindings[3]
            );
        this.emailInput.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // invalidateAll turns the all-ones initial value into 4, so the first pass both writes the
        // text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing it under the lock keeps any bit set concurrently for the
        // following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field/local variables
        java.lang.String viewModelEmailGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel.email != null
        boolean viewModelEmailJavaLangObjectNull = false;
        // viewModel.email
        LiveData<String> viewModelEmail1 = null;

        // Mask 7 matches bits 1, 2 and 4, so an email change, a new view model or invalidateAll
        // all re-read the email.
        if ((dirtyFlags & 7) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail1 = viewModel.getEmail();
            }
            // Called on every masked pass, with null when no view model is set, so local field 0
            // tracks the current view model's LiveData.
            updateLiveDataRegistration(0, viewModelEmail1);

            viewModelEmailJavaLangObjectNull = (viewModelEmail1) != null;
            if (viewModelEmailJavaLangObjectNull) {
                // read viewModel.email.get()
                viewModelEmailGet = viewModelEmail1.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // A missing view model, LiveData or value leaves viewModelEmailGet null, and null is
            // what gets passed on.
            BindingAdapters.setText(this.emailInput, viewModelEmailGet);
        }
        // Only invalidateAll's bit 4 attaches the watcher; a setViewModel pass has flags 2, and 2
        // & 4 is 0, so no second listener is added.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setTextWatcher(this.emailInput, null, null, null, emailTextWatcher);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            // The plain assignment clears bits 1 and 2, but bit 4 alone already passes mask 7, so
            // nothing is skipped.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The flag sets bit 1, so the next executeBindings() re-reads email from the new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            MutableLiveData viewModelEmail = (MutableLiveData) object;
            return onFieldChange(fieldId);
        }
        return false;
    }
    /**
     * True asks ViewDataBinding for a rebind; every fieldId other than 0 gives false.
     */
    public final boolean onFieldChange(int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}

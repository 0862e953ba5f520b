/*
 * Binds no expressions for a root ConstraintLayout holding three buttons, a guideline, two
 * progress bars and four text views. The constructor maps the views by id into an 11-slot array
 * and hands them to the parent, then invalidateAll sets flag 2 and requests a rebind;
 * executeBindings only clears the flags, so afterwards hasPendingBindings is true only between an
 * invalidate and the next pass. setVariable takes the viewModel id with a LoginViewModel and keeps
 * no reference.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.auth.login.LoginViewModel;

import com.ab42.ama.BR;
import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 1 to 10 of the mapBindings array; slot 0 is the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.buttonFacebook, 2);
        viewsWithIds.put(R.id.progressFacebook, 3);
        viewsWithIds.put(R.id.buttonLinkedIn, 4);
        viewsWithIds.put(R.id.progressLinkedIn, 5);
        viewsWithIds.put(R.id.buttonRegister, 6);
        viewsWithIds.put(R.id.textViewLoginDesc, 7);
        viewsWithIds.put(R.id.textViewLogin, 8);
        viewsWithIds.put(R.id.textViewTermsDesc, 9);
        viewsWithIds.put(R.id.textViewTerms, 10);
    }
    /**
     * Replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }
    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 8 goes
        // in as textViewLogin and slot 7 as textViewLoginDesc, matching the ids above.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[6]
            , (Guideline) bindings[1]
            , (ContentLoadingProgressBar) bindings[3]
            , (ContentLoadingProgressBar) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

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
            // Value 2 is the only flag used here. Any nonzero value makes hasPendingBindings() report pending work.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast rejects a wrong type with ClassCastException; the view model itself is not
            // kept.
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields declared, every id reports no change.
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}

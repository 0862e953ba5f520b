/*
 * Two-way binds questionInput to an AskQuestionViewModel's question LiveData. setViewModel,
 * onFieldChange and invalidateAll only set bits in dirtyFlags under the object lock;
 * executeBindings takes and clears those bits, copies the question's value into the input,
 * observes the LiveData as local field 0 and, after invalidateAll, installs questionTextWatcher,
 * which writes each edit back into the same LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.BindingAdapters;

import com.ab42.ama.ui.interview.ask.AskQuestionViewModel;

import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;

public class AskQuestionBindingImpl extends AskQuestionBinding  {

    /**
     * Slots 2 to 4 of the array filled by mapBindings come from these ids; slot 0 is the root
     * layout and slot 1 the question input.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textInputLayoutAskQuestion, 2);
        viewsWithIds.put(R.id.buttonAskQuestion, 3);
        viewsWithIds.put(R.id.progressAskQuestion, 4);
    }
    public final ConstraintLayout rootLayout;
    // Writes the edited text back into viewModel.question
    public InverseBindingListener questionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text of questionInput
            String questionInputviewModelQuestionGet = BindingAdapters.getText(questionInput);
            // viewModel
            AskQuestionViewModel viewModel = AskQuestionBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.question != null
            boolean viewModelQuestionJavaLangObjectNull = false;
            // viewModel.question
            MutableLiveData<String> viewModelQuestion = null;
            // With no view model, or a view model whose question is null, the typed text is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuestion = viewModel.getQuestion();
                viewModelQuestionJavaLangObjectNull = (viewModelQuestion) != null;
                if (viewModelQuestionJavaLangObjectNull) {
                    // setValue updates the LiveData at once and, as LiveData requires, must run on
                    // the main thread.
                    viewModelQuestion.setValue(questionInputviewModelQuestionGet);
                }
            }
        }
    };

    public AskQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }
    private AskQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the question LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[3]
            , (TextInputEditText) bindings[1]
            , (ContentLoadingProgressBar) bindings[4]
            , (TextInputLayout) bindings[2]
            );
        this.questionInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field starts as all ones; invalidateAll overwrites it with 4, so the first
        // executeBindings both fills the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by another thread during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field/local variables
        java.lang.String viewModelQuestionGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        AskQuestionViewModel viewModel = this.viewModel;
        // viewModel.question != null
        boolean viewModelQuestionJavaLangObjectNull = false;
        // viewModel.question
        LiveData<String> viewModelQuestion1 = null;

        // Mask 7 takes all three bits, so a LiveData change (1), a new view model (2) or
        // invalidateAll (4) each re-read the question.
        if ((dirtyFlags & 7) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuestion1 = viewModel.getQuestion();
            }
            // Registration runs on every masked pass, with null when there is no view model,
            // keeping local field 0 in step with the current view model.
            updateLiveDataRegistration(0, viewModelQuestion1);

            viewModelQuestionJavaLangObjectNull = (viewModelQuestion1) != null;
            if (viewModelQuestionJavaLangObjectNull) {
                // read viewModel.question.get()
                viewModelQuestionGet = viewModelQuestion1.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // viewModelQuestionGet is null here when the view model, the LiveData or its value is
            // missing, and that null is passed on.
            BindingAdapters.setText(this.questionInput, viewModelQuestionGet);
        }
        // Only bit 4 installs the watcher: after setViewModel the flags are 2, and 2 & 4 is 0, so
        // the listener is not attached again.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setTextWatcher(this.questionInput, null, null, null, questionTextWatcher);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.question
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
            // Assigning rather than OR-ing drops bits 1 and 2, which loses nothing since bit 4
            // alone passes mask 7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((AskQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(AskQuestionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The flag sets bit 1, so the next executeBindings() re-reads question from the new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            MutableLiveData viewModelQuestion = (MutableLiveData) object;
            return onFieldChange(fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding the change needs a rebind; any fieldId but 0 returns
     * false.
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

/*
 * Binds no expressions for a root NestedScrollView holding a RecyclerView, a progress bar and a
 * save button. Its state is one dirtyFlags value: invalidateAll sets it to 2 and requests a
 * rebind, executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero, each
 * under the object lock. setVariable takes the viewModel id with an InterviewViewModel but keeps
 * no reference.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.interview.InterviewViewModel;

import com.ab42.ama.BR;
import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public class TopicsBindingImpl extends TopicsBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 3 come from these ids; slot 0 is the root scroll view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerViewTopics, 1);
        viewsWithIds.put(R.id.progress, 2);
        viewsWithIds.put(R.id.buttonSave, 3);
    }
    public long dirtyFlags = -1L;
    public final NestedScrollView rootScroll;

    public TopicsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }
    private TopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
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
            // 2 is the only value written besides 0; any nonzero value makes hasPendingBindings
            // return true until executeBindings runs.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type fails here with ClassCastException.
            InterviewViewModel viewModel = (InterviewViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change report is declined.
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}

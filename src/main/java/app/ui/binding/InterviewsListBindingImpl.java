/*
 * Binds no expressions for a root FrameLayout holding a SwipeRefreshLayout and a RecyclerView.
 * invalidateAll sets a marker flag and requests a rebind, executeBindings only clears the flags,
 * and hasPendingBindings reports whether any flag is left; setVariable accepts the viewModel id
 * with a HomeViewModel but keeps no reference, and no local field is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab42.ama.ui.home.HomeViewModel;

import com.ab42.ama.BR;
import com.ab42.ama.R;
import androidx.databinding.DataBindingComponent;

public class InterviewsListBindingImpl extends InterviewsListBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1 is the swipe layout and slot 2 the recycler view; slot 0 is the root frame.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeRefreshInterviews, 1);
        viewsWithIds.put(R.id.recyclerViewInterviews, 2);
    }
    /**
     * All ones at construction; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public InterviewsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }
    private InterviewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking the same lock as invalidateAll and hasPendingBindings keeps the three from
        // interleaving on dirtyFlags.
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
            // The cast still throws ClassCastException when another type is passed for this id.
            HomeViewModel viewModel = (HomeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}

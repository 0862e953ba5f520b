package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.switchmap.PendingQuestionsViewModel;
import com.ab42.ama.BR;
import com.ab42.ama.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the pending-interviews list; it binds no values, it only looks up the views.
 */
public class PendingInterviewsBinding extends InterviewListBindingBase {

	// views with an id but without bindings, mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.swipeRefreshPendingQuestions, 1);
		sViewsWithIds.put(R.id.recyclerViewUserInterviews, 2);
		sViewsWithIds.put(R.id.textViewEmptyState, 3);
	}

	public final ConstraintLayout rootLayout;

	/**
	 * There are no observed fields (local field count 0), so no change ever needs a rebind.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public PendingInterviewsBinding(DataBindingComponent bindingComponent, View root) {
		// 4 entries: index 0 is the root and 1 to 3 come from sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private PendingInterviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[2]
				, (SwipeRefreshLayout) bindings[1]
				, (TextView) bindings[3]
		);

		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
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
			// Flag 1 is the full-pass flag; executeBindings() binds nothing, so all it does here is clear the
			// flag.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		// nothing is bound; only the pending flags are cleared
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	// dirty flag
	public long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): all bindings
flag mapping end*/
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet;
		// Id 1 is accepted and reported as set, but the view model is not stored.
		if (BR.viewModel == variableId) {
			PendingQuestionsViewModel viewModel = (PendingQuestionsViewModel) variable;
			variableSet = true;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}

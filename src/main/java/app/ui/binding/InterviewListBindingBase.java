/*
 * Abstract data-binding base for a list layout with a refresh wrapper, a list and an empty-state
 * text; its constructor hands the binding component, root view and observed-field count on to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

abstract public class InterviewListBindingBase extends ViewDataBinding {

	public InterviewListBindingBase(Object bindingComponent, View root,
			int localFieldCount, RecyclerView recyclerViewUserInterviews,
			 SwipeRefreshLayout swipeRefreshPendingQuestions,
			 TextView textViewEmptyState) {
		super(bindingComponent, root, localFieldCount);
	}
}

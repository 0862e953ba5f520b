/*
 * Abstract binding base whose constructor passes only the component, root and local field count to
 * ViewDataBinding; the RecyclerView and SwipeRefreshLayout arguments are not kept in fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class InterviewsListBinding extends ViewDataBinding {

    public InterviewsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewInterviews, SwipeRefreshLayout swipeRefreshInterviews) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}

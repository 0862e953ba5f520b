/*
 * Abstract binding base whose constructor gives only the component, root and local field count to
 * ViewDataBinding; the save button, progress bar and RecyclerView passed in are not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class TopicsBinding extends ViewDataBinding {

    public TopicsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonSave, ContentLoadingProgressBar progress, RecyclerView recyclerViewTopics) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}

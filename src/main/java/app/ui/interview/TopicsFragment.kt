/*
 * Shows the industry's tags from InterviewViewModel in a TagsAdapter list, with a
 * ContentLoadingProgressBar following isLoading and load errors shown as long messages. The save
 * button only tells the user it is not implemented.
 */
package app.ui.interview

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TopicsBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ext.showMessage

class TopicsFragment : BaseFragment<TopicsBinding, InterviewViewModel>() {

    override val viewModel: InterviewViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_topics

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter per view; the observer below refills it from the model's last industry
        // when the view is recreated.
        val adapter = TagsAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerViewTopics).adapter = adapter
        // LiveData delivers its current value on observe, so a loaded industry reaches a new
        // adapter at once.
        viewModel.industry.observe(viewLifecycleOwner, Observer { adapter.industry = it })
        val progress = view.findViewById<ContentLoadingProgressBar>(R.id.progress)
        // Only true shows the bar; false or null hides it. ContentLoadingProgressBar delays
        // showing and keeps a minimum show time, avoiding a flash on fast loads.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { if (it == true) progress.show() else progress.hide() })
        // error holds the last message, so it is shown again each time the view is created.
        viewModel.error.observe(viewLifecycleOwner, Observer { showMessage(it, Toast.LENGTH_LONG) })
        // No API call saves a selection.
        view.findViewById<View>(R.id.buttonSave).setOnClickListener {
            // The current selection is left unsent; the button only shows a short notice.
            showMessage(getString(R.string.not_implemented), Toast.LENGTH_SHORT)
        }
    }
}

/*
 * Lists the current user's interviews in a TitlesAdapter with pull-to-refresh. The refresh spinner
 * follows the model's isLoading, an empty list shows the emptyState view, and errors show as long
 * messages. Rows get no click handler. Profile fields reach the layout through the binding
 * variable, not through code here.
 */
package app.ui.profile.me

import com.ab42.ama.data.network.model.Interview
import com.ab42.ama.ui.common.TitlesAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ProfileInterviewsBindingBase
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ext.showMessage

class MyProfileFragment : BaseFragment<ProfileInterviewsBindingBase, MyProfileViewModel>() {

    override val viewModel: MyProfileViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_my_profile

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built with only a title mapper, so the list is read-only.
        val adapter = TitlesAdapter<Interview>({ it.title })
        // The adapter stays empty until interviews emits.
        view.findViewById<RecyclerView>(R.id.recyclerViewProfileInterviews).adapter = adapter
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshProfileInterviews)
        // A pull starts loadInterviews again; the spinner is then driven by isLoading, not by the
        // gesture.
        swipeRefresh.setOnRefreshListener { viewModel.loadInterviews() }
        // Mirrors isLoading, so the spinner also shows for the first load started in the model's
        // init block; null stops it.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { swipeRefresh.isRefreshing = it == true })
        viewModel.interviews.observe(viewLifecycleOwner, Observer { interviews ->
            adapter.items = interviews
            // Recomputed on each emission, including an empty refresh result.
            view.findViewById<View>(R.id.emptyState).visibility = if (interviews.isEmpty()) View.VISIBLE else View.GONE
        })
        // The last error is shown again whenever the view is recreated.
        viewModel.error.observe(viewLifecycleOwner, Observer { showMessage(it, Toast.LENGTH_LONG) })
    }
}

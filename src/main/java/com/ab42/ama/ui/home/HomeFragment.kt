/*
 * Displays a list of interviews and routes each adapter callback to paging, navigation, sharing or
 * a toast. The adapter, its callbacks and the navigation helpers are fields and private methods.
 * In onViewCreated the list is attached, then observers are registered against the view lifecycle
 * for interviews, errors, loading, refresh and scroll-to-top events. The swipe-refresh listener is
 * also set there. loadInterviews is called last, so every observer is already in place when the
 * first results arrive.
 */
package com.ab42.ama.ui.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ab42.ama.databinding.FragmentHomeBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.data.network.model.Interview
import com.ab42.ama.ui.base.BaseFragment
import com.ab42.ama.ui.common.CallbackObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ext.shareText
import util.ext.showMessage

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    override val viewModel: HomeViewModel
        by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_home

    override val bindingVariable: Int
        get() = BR.viewModel

    /**
     * Built at construction, but the lambdas only touch viewModel when the adapter invokes them,
     * after the view exists. In order they are: load more, open details, the not-implemented
     * toast, share and ask.
     */
    private val adapter: InterviewsAdapter =
        InterviewsAdapter(
            { viewModel.onLoadMoreData() },
            { interview -> openInterviewDetails(interview) },
            { interview -> showMessage(getString(R.string.not_implemented), Toast.LENGTH_SHORT) },
            { interview -> shareInterview(interview) },
            { interview -> askQuestionOnInterview(interview) }
        )

    private fun openInterviewDetails(interview: Interview) {
        // Passes the interview id plus the author's display name, falling back to an empty name
        // when the interview has no user.
        findNavController().navigate(
            HomeFragmentDirections.toInterviewDetails(
                interview.id,
                interview.user?.displayName ?: ""
            )
        )
    }

    /**
     * Hands the interview's share link to the shareText extension.
     */
    private fun shareInterview(interview: Interview) {
        shareText(interview.shareLink)
    }

    /**
     * Opens the ask screen with the same id and name arguments as the details screen.
     */
    private fun askQuestionOnInterview(interview: Interview) {
        findNavController().navigate(
            HomeFragmentDirections.toAskQuestion(
                interview.id,
                interview.user?.displayName ?: ""
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // setup list interview reyclerview
        view.findViewById<RecyclerView>(R.id.recyclerViewInterviews).adapter = adapter

        // observe interview list
        viewModel.interviewList.observe(viewLifecycleOwner, InterviewsObserver(this))
        // The fragment itself is given to these observers so they can act on it when a value
        // arrives.
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))

        // setup interviews swipe refreshlayout
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshInterviews)
            .setOnRefreshListener(RefreshListener(this))
        // The emitted value is a nullable callback taking a Boolean; null values are skipped.
        viewModel.refresh.observe(viewLifecycleOwner, CallbackObserver {
            // Stop refresh animating
            it?.invoke(true)
        })
        viewModel.scrollToTop.observe(viewLifecycleOwner, CallbackObserver {
            // Guards the empty case: with itemCount 0 the count argument would be -1.
            if (adapter.itemCount > 0)
                adapter.notifyItemRangeChanged(0, adapter.itemCount - 1)
        })

        // start loading list
        viewModel.loadInterviews()
    }

}

/*
 * Shows the user's interviews with their pending questions and routes the row actions. The view
 * model's interviews feed UserInterviewsAdapter. Answer and decline navigate with the question's
 * ids, while retry goes to the view model. Network and refresh states are observed alongside, and
 * every observer and coroutine is bound to the view's lifecycle.
 */
package app.databinding.switchmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.db.entity.PendingQuestion
import app.ui.binding.PendingInterviewsBinding
import com.ab42.ama.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The host's interviews with their unanswered questions: answer, decline, or retry a failed upload.
 */
class PendingQuestionsFragment : Fragment() {

    val viewModel: PendingQuestionsViewModel by viewModel()

    /**
     * Set in onViewCreated; reading it earlier throws an UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserInterviewsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<PendingInterviewsBinding>(
            inflater, R.layout.fragment_pending_questions, container, false
        )
        // Lets LiveData used in the layout's bindings update the views, and stop doing so when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = UserInterviewsAdapter(viewLifecycleOwner, ::answer, ::decline, viewModel::retryUpload)
        view.findViewById<RecyclerView>(R.id.recyclerViewUserInterviews).adapter = adapter
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshPendingQuestions)
            .setOnRefreshListener(RefreshListener(this))

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // returning from the back stack adds no duplicates.
        viewModel.networkState.observe(viewLifecycleOwner, PendingQuestionsObserver(this))
        viewModel.refreshState.observe(viewLifecycleOwner, PendingQuestionsObserver(this))
        viewModel.interviews.observe(viewLifecycleOwner, Observer {
            // This coroutine is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { loadQuestions(it) }
        })
    }

    private fun answer(pendingQuestion: PendingQuestion) {
        val question = pendingQuestion.question
        findNavController().navigate(
            PendingQuestionsFragmentDirections.toCameraPermissionsFragment(
                question.title, question.id, question.interviewId
            )
        )
    }

    private fun decline(pendingQuestion: PendingQuestion) {
        val question = pendingQuestion.question
        findNavController().navigate(
            PendingQuestionsFragmentDirections.toDeclineQuestionDialogFragment(question.id, question.interviewId)
        )
    }
}

/*
 * Shows one interview's answered questions and opens either the answer player for a tapped
 * question or the ask-question screen. Its navigation arguments give the interview id and title;
 * the id goes to InterviewDetailsViewModel as a Koin parameter, and the fragment turns its
 * answeredQuestions and error into the list, an empty-state text and messages.
 */
package app.ui.interview.details

import com.ab42.ama.data.network.model.Question
import com.ab42.ama.ui.common.TitlesAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InterviewDetailBinding
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.ext.showMessage

class InterviewDetailsFragment : BaseFragment<InterviewDetailBinding, InterviewDetailsViewModel>() {

    /**
     * Reads interviewId and title from the fragment's arguments when first accessed.
     */
    private val args: InterviewDetailsFragmentArgs
        by navArgs()

    /**
     * The lambda runs when the model is first created, reading args then; Koin passes interviewId
     * to the view model's definition.
     */
    override val viewModel: InterviewDetailsViewModel
        by viewModel { parametersOf(args.interviewId) }

    override val layoutId: Int
        get() = R.layout.fragment_interview_details

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click lambda gets the row position and sends it with the interview id to
        // answersVideoPlayerFragment; the position indexes answeredQuestions, the filtered list,
        // not all questions.
        val adapter = TitlesAdapter<Question>({ it.title }) { position ->
            findNavController().navigate(
                R.id.answersVideoPlayerFragment,
                bundleOf("interviewId" to args.interviewId, "position" to position)
            )
        }
        // The adapter starts empty until answeredQuestions emits.
        view.findViewById<RecyclerView>(R.id.recyclerViewQuestions).adapter = adapter
        viewModel.answeredQuestions.observe(viewLifecycleOwner, Observer { questions ->
            adapter.items = questions
            // Recomputed on each emission, so the hint hides as soon as one answered question
            // exists.
            view.findViewById<View>(R.id.textViewNoQuestionsYet).visibility =
                if (questions.isEmpty()) View.VISIBLE else View.GONE
        })
        // The last error is delivered again when the view is recreated.
        viewModel.error.observe(viewLifecycleOwner, Observer { showMessage(it, Toast.LENGTH_LONG) })
        view.findViewById<View>(R.id.floatingButtonAskQuestion).setOnClickListener {
            // The title argument is passed under the key userName, next to the interview id.
            findNavController().navigate(
                R.id.askQuestionFragment,
                bundleOf("interviewId" to args.interviewId, "userName" to args.title)
            )
        }
    }
}

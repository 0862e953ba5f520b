/*
 * Lets the user send a question about one interview. The view model is created through Koin with
 * the interviewId navigation argument. A button click forwards to onAskClicked. A questionSending
 * emission navigates to that interview's details with the same id and user name. isSending toggles
 * a progress view, and each error message appears as a long toast.
 */
package com.ab42.ama.ui.interview.ask

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ab42.ama.databinding.FragmentAskQuestionBinding
import com.google.android.material.button.MaterialButton
import com.ab42.ama.BR
import com.ab42.ama.R
import com.ab42.ama.ui.base.BaseFragment
import com.ab42.ama.ui.common.CallbackObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.widget.Toast
import util.ext.showMessage

class AskQuestionFragment : BaseFragment<FragmentAskQuestionBinding, AskQuestionViewModel>() {

    private val args: AskQuestionFragmentArgs
        by navArgs()

    /**
     * Resolving the view model reads args, so the fragment's navigation arguments must be present
     * the first time viewModel is used.
     */
    override val viewModel: AskQuestionViewModel
        by viewModel { parametersOf(args.interviewId) }

    override val layoutId: Int
        get() = R.layout.fragment_ask_question

    override val bindingVariable: Int
        get() = BR.viewModel

    /**
     * Both values come unchanged from this screen's own arguments, so the details screen gets what
     * the ask screen received.
     */
    private fun openInterviewDetails() {
        val action = AskQuestionFragmentDirections.toInterviewDetails(
            args.interviewId,
            args.userName
        )
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // observe question sending
        viewModel.questionSending.observe(viewLifecycleOwner, CallbackObserver {
            // Open the interview details once the question is sent
            openInterviewDetails()

        })

        // setup ask question button
        view.findViewById<MaterialButton>(R.id.buttonAskQuestion).setOnClickListener {
            // Sending is started here; the outcome arrives through questionSending, isSending and
            // error.
            viewModel.onAskClicked()
        }

        // show the progress while sending and each error message
        viewModel.isSending.observe(viewLifecycleOwner, CallbackObserver {
            // Only an exact true shows the progress; false or null hides it and frees its layout
            // space.
            view.findViewById<View>(R.id.progressAskQuestion).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // Null messages are ignored, so nothing is shown for an empty emission.
        viewModel.error.observe(viewLifecycleOwner, CallbackObserver { message ->
            message?.let { showMessage(it, Toast.LENGTH_LONG) }
        })
    }

}

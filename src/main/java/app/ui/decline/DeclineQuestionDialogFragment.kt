package app.ui.decline

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.utils.Result
import com.ab42.ama.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks before declining a question (arguments questionId and interviewId); it closes once the
 * backend has rejected the question, and stays with a message when that fails.
 */
class DeclineQuestionDialogFragment : DialogFragment() {

    val viewModel: DeclineQuestionViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when no arguments were set. getLong reads a missing questionId or interviewId key
        // as 0.
        val arguments = requireArguments()
        // Owned by the fragment because no view lifecycle exists during onCreateDialog. A handled
        // event gives null and does nothing.
        viewModel.declined.observe(this, Observer { event ->
            when (event.getContentIfNotHandled()) {
                is Result.Success -> dismiss()
                is Result.Failure -> Toast.makeText(context, R.string.failed_to_decline, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        })
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.decline_question)
            .setPositiveButton(R.string.decline, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Set after showing, so a click on decline leaves the dialog open until the backend answers.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Every click sends a new request, and the dialog stays open until one succeeds.
                viewModel.decline(arguments.getLong("questionId"), arguments.getLong("interviewId"))
            }
        }
        return dialog
    }
}

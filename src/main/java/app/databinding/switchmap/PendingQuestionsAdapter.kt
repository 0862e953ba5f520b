package app.databinding.switchmap

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ab42.ama.R
import app.databinding.ViewIds
import app.data.db.entity.PendingQuestion
import app.data.db.entity.UploadStatus
import com.google.android.material.button.MaterialButton

/**
 * Rows for pending questions, with answer, decline and retry actions that depend on each row's
 * upload status.
 */
class PendingQuestionsAdapter(
    private val answerCallback: (PendingQuestion) -> Unit,
    private val declineCallback: (PendingQuestion) -> Unit,
    private val retryFailedUploadCallback: (PendingQuestion) -> Unit,
) : ListAdapter<PendingQuestion, PendingQuestionViewHolder>(DIFF_CALLBACK) {
    /**
     * Callbacks take the adapter position and read the item at click time, so a recycled holder
     * never acts on the item it was first bound to.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PendingQuestionViewHolder {
        // The view holder reports the clicked position; the item is looked up here.
        return PendingQuestionViewHolder.create(
            parent,
            { position -> answerCallback(getItem(position)) },
            { position -> declineCallback(getItem(position)) },
            { position -> retryFailedUploadCallback(getItem(position)) }
        )
    }

    override fun onBindViewHolder(holder: PendingQuestionViewHolder, position: Int) {
        val pendingQuestion: PendingQuestion = currentList[position] ?: return
        holder.containerView.findViewById<TextView>(ViewIds.textViewQuestionTitle).text = pendingQuestion.question.title
        holder.containerView.findViewById<TextView>(ViewIds.textViewTags).text = pendingQuestion.question.tags
        // Every branch sets the visibility of every status view and button, because holders are
        // reused and would otherwise keep another row's state. A null questionStatus falls through
        // to the else branch.
        when (pendingQuestion.questionStatus?.uploadStatus) {
            // The progress value is left unchanged here; the bar is only shown.
            UploadStatus.UPLOAD_PENDING -> {
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).setText(R.string.upload_waiting)
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).visibility = View.VISIBLE
                holder.containerView.findViewById<ProgressBar>(ViewIds.progressBarUploadStatus).visibility = View.VISIBLE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonRetry).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonUpvote).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonDecline).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonAnswer).visibility = View.GONE
            }
            UploadStatus.UPLOADING -> {
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).setText(R.string.uploading_answer)
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).visibility = View.VISIBLE
                holder.containerView.findViewById<ProgressBar>(ViewIds.progressBarUploadStatus).visibility = View.VISIBLE
                // The non-null assertion holds because a matched uploadStatus means questionStatus
                // was not null.
                holder.containerView.findViewById<ProgressBar>(ViewIds.progressBarUploadStatus).progress = pendingQuestion.questionStatus!!.uploadProgress.toInt()
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonUpvote).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonDecline).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonAnswer).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonRetry).visibility = View.GONE
            }
            // Only a failed upload shows the retry button.
            UploadStatus.UPLOAD_FAILED -> {
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).setText(R.string.failed_to_upload)
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).visibility = View.VISIBLE
                holder.containerView.findViewById<ProgressBar>(ViewIds.progressBarUploadStatus).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonRetry).visibility = View.VISIBLE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonUpvote).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonDecline).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonAnswer).visibility = View.GONE
            }
            else -> {
                // This is the default for a question with no upload in progress, where answering
                // and declining are offered.
                holder.containerView.findViewById<TextView>(ViewIds.textViewUploadStatus).visibility = View.GONE
                holder.containerView.findViewById<ProgressBar>(ViewIds.progressBarUploadStatus).visibility = View.GONE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonRetry).visibility = View.GONE
                // INVISIBLE rather than GONE keeps the upvote button's space in the layout, so the
                // other buttons do not shift.
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonUpvote).visibility = View.INVISIBLE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonDecline).visibility = View.VISIBLE
                holder.containerView.findViewById<MaterialButton>(ViewIds.buttonAnswer).visibility = View.VISIBLE
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PendingQuestion>() {
            // Identity is the question id, so a status change updates the existing row instead of
            // replacing it.
            override fun areItemsTheSame(
                oldItem: PendingQuestion, newItem: PendingQuestion
            ): Boolean {
                return oldItem.question.id == newItem.question.id
            }

            // Whole-item equality means a change in upload status or progress triggers a rebind.
            override fun areContentsTheSame(
                oldItem: PendingQuestion, newItem: PendingQuestion
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}

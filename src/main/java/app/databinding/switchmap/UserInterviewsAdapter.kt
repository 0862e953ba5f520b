/*
 * Pages interview rows into UserInterviewViewHolder and gives every holder the same answer,
 * decline and retry callbacks. Each bound row observes its interview's pendingQuestions LiveData
 * with the shared lifecycle owner. That LiveData is kept in the item view's tag, so the next bind
 * can detach it.
 */
package app.databinding.switchmap

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.data.db.entity.PendingQuestion
import app.data.db.entity.UserInterview

/**
 * Rows of the user's interviews; each row lists the interview's pending questions.
 */
class UserInterviewsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val answerCallback: (PendingQuestion) -> Unit,
    private val declineCallback: (PendingQuestion) -> Unit,
    private val retryFailedUploadCallback: (PendingQuestion) -> Unit
) : PagedListAdapter<UserInterview, UserInterviewViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInterviewViewHolder =
        UserInterviewViewHolder.create(parent, answerCallback, declineCallback, retryFailedUploadCallback)

    override fun onBindViewHolder(holder: UserInterviewViewHolder, position: Int) {
        // A null item, such as a paging placeholder, leaves the row as it was.
        val userInterview = getItem(position) ?: return
        // A reused row stops following the questions of the interview it showed before.
        (holder.itemView.tag as? LiveData<*>)?.removeObservers(lifecycleOwner)
        holder.itemView.tag = userInterview.pendingQuestions
        userInterview.pendingQuestions.observe(lifecycleOwner, UserInterviewObserver(holder))
    }

    companion object {
        /**
         * Rows match by interview id, and their content compares only the interview. Question
         * changes therefore reach a row through its LiveData, not through a rebind.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserInterview>() {
            override fun areItemsTheSame(oldItem: UserInterview, newItem: UserInterview): Boolean =
                oldItem.interview.id == newItem.interview.id

            override fun areContentsTheSame(oldItem: UserInterview, newItem: UserInterview): Boolean =
                oldItem.interview == newItem.interview
        }
    }
}

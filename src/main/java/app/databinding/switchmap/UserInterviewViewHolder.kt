/*
 * Builds a list row whose layout holds a nested list of pending questions. create inflates the
 * row, wraps the answer, decline and retry callbacks in a PendingQuestionsAdapter and wires that
 * adapter and a recycled-view pool into the inner RecyclerView. The adapter is kept on the holder
 * so an observer can later submit new question lists to it.
 */
package app.databinding.switchmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.data.db.entity.PendingQuestion
import com.ab42.ama.R

class UserInterviewViewHolder private constructor(
    itemView: View,
    val adapter: PendingQuestionsAdapter
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            parent: ViewGroup,
            answerCallback: (PendingQuestion) -> Unit,
            declineCallback: (PendingQuestion) -> Unit,
            retryFailedUploadCallback: (PendingQuestion) -> Unit
        ): UserInterviewViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_user_interview, parent, false)

            val adapter = PendingQuestionsAdapter(
                answerCallback,
                declineCallback,
                retryFailedUploadCallback
            )

            // A new pool is made on each call, so inner views are not shared between rows.
            val pool = RecyclerView.RecycledViewPool()

            return UserInterviewViewHolder(
                view,
                adapter
            ).apply {
                // Inside with, this.adapter is the RecyclerView's property, while the plain
                // adapter on the right resolves to the local built above.
                with(itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPendingQuestions)) {
                    this.adapter = adapter
                    setRecycledViewPool(pool)
                }
            }
        }
    }

}

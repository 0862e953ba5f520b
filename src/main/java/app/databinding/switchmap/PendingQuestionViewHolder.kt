/*
 * Builds a pending-question row and wires its answer, decline and retry buttons to callbacks. Each
 * callback gets the row's adapter position read at click time, so a row that has moved reports its
 * current place.
 */
package app.databinding.switchmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.R
import app.databinding.ViewIds
import com.google.android.material.button.MaterialButton
import kotlinx.android.extensions.LayoutContainer

/**
 * A pending-question row; its buttons report the holder's adapter position.
 */
class PendingQuestionViewHolder private constructor(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private fun onClick(buttonId: Int, callback: (Int) -> Unit) {
        containerView.findViewById<MaterialButton>(buttonId).setOnClickListener {
            // NO_POSITION means the row is no longer bound to an item, for example while it is
            // being removed, so the click is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) callback(adapterPosition)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            answer: (Int) -> Unit,
            decline: (Int) -> Unit,
            retry: (Int) -> Unit
        ): PendingQuestionViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_pending_question, parent, false)

            return PendingQuestionViewHolder(view).apply {
                onClick(ViewIds.buttonAnswer, answer)
                onClick(ViewIds.buttonDecline, decline)
                onClick(ViewIds.buttonRetry, retry)
            }
        }
    }
}

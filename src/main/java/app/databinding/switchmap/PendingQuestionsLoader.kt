package app.databinding.switchmap

import android.view.View
import android.widget.TextView
import androidx.paging.PagedList
import app.databinding.ViewIds
import app.data.db.entity.UserInterview
import kotlinx.coroutines.delay

/**
 * The list is submitted after the delay. Its emptiness is then passed on for the empty-state view.
 */
suspend fun PendingQuestionsFragment.loadQuestions(interviews: PagedList<UserInterview>) {
    delay(550)
    adapter.submitList(interviews)
    // The safe calls skip the update when the fragment has no view.
    view?.findViewById<TextView>(ViewIds.textViewEmptyState)?.visibility = if (interviews.isEmpty()) View.VISIBLE else View.GONE
}

package app.databinding.switchmap

import android.widget.TextView
import app.databinding.ViewIds
import app.data.db.entity.PendingQuestion
import kotlinx.coroutines.delay

/**
 * The list is submitted after the delay. Its emptiness is then passed on for the empty-state view.
 */
suspend fun PendingQuestionsFragment.loadQuestions(questions: List<PendingQuestion>) {
    delay(550)
    adapter.submitList(questions)
    // The safe calls skip the update when the fragment has no view.
    view?.findViewById<TextView>(ViewIds.textViewEmptyState)?.let { z.e0.v.a(it, questions.isEmpty()) }
}

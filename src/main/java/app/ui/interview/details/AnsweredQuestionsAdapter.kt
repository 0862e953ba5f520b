package app.ui.interview.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.data.network.model.Question

/**
 * Lists the answered questions of an interview by title; a tap opens the answer at its position.
 */
class AnsweredQuestionsAdapter(private val onOpen: (position: Int) -> Unit) :
    RecyclerView.Adapter<AnsweredQuestionsAdapter.QuestionViewHolder>() {

    var questions: List<Question> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = questions[position].title
        holder.itemView.setOnClickListener { onOpen(position) }
    }

    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

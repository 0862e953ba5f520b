package app.ui.profile.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.data.network.model.Interview

/**
 * Lists the user's interviews by title.
 */
class ProfileInterviewsAdapter : RecyclerView.Adapter<ProfileInterviewsAdapter.InterviewViewHolder>() {

    var interviews: List<Interview> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = interviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterviewViewHolder =
        InterviewViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: InterviewViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = interviews[position].title
    }

    class InterviewViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

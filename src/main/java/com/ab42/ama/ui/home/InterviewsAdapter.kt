/*
 * Adapter for the home list that binds each row's title and host name and routes row, like, share
 * and ask taps to the constructor callbacks with that row's Interview. Binding the last row posts
 * onLoadMore, which is how scrolling to the end requests the next page.
 */
package com.ab42.ama.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.R
import com.ab42.ama.data.network.model.Interview

/**
 * Lists interviews; binding the last row asks for more.
 */
class InterviewsAdapter(
    private val onLoadMore: () -> Unit,
    private val onOpen: (Interview) -> Unit,
    private val onLike: (Interview) -> Unit,
    private val onShare: (Interview) -> Unit,
    private val onAsk: (Interview) -> Unit
) : RecyclerView.Adapter<InterviewsAdapter.InterviewViewHolder>() {

    var interviews: List<Interview> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = interviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterviewViewHolder =
        InterviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_interview, parent, false))

    /**
     * With 10 interviews, binding position 9 posts one load request. Rebinding that row posts
     * another, so the receiver has to ignore repeats.
     */
    override fun onBindViewHolder(holder: InterviewViewHolder, position: Int) {
        val interview = interviews[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.textViewInterviewTitle).text = interview.title
            // A missing user leaves the host text empty.
            findViewById<TextView>(R.id.textViewInterviewHost).text = interview.user?.fullName
            // Listeners are set on every bind because a recycled holder still carries those of its
            // previous interview.
            setOnClickListener { onOpen(interview) }
            findViewById<View>(R.id.buttonLike).setOnClickListener { onLike(interview) }
            findViewById<View>(R.id.buttonShare).setOnClickListener { onShare(interview) }
            findViewById<View>(R.id.buttonAsk).setOnClickListener { onAsk(interview) }
        }
        // Posted: a page that arrives at once must not change the list while it is being laid out.
        if (position == interviews.size - 1) holder.itemView.post { onLoadMore() }
    }

    class InterviewViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

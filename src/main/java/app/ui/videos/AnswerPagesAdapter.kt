/*
 * Binds each Answer to one page with its video URI and transcribed text. Playback follows window
 * attachment: a page's video starts when its view is attached and pauses when the view is
 * detached, so it plays only while that view is in the window. Setting answers redraws every page.
 */
package app.ui.videos

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.R
import com.ab42.ama.data.network.model.Answer

/**
 * One page per answer: its video, played while the page is shown, and its text.
 */
class AnswerPagesAdapter : RecyclerView.Adapter<AnswerPagesAdapter.AnswerViewHolder>() {

    var answers: List<Answer> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder =
        AnswerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_answer_video, parent, false))

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        // The video string is parsed as a URI as it stands, and it replaces whatever URI a
        // recycled holder had before.
        holder.videoView.setVideoURI(Uri.parse(answer.video))
        holder.itemView.findViewById<TextView>(R.id.textViewAnswerText).text = answer.transcribedText
    }

    override fun onViewAttachedToWindow(holder: AnswerViewHolder) = holder.videoView.start()

    override fun onViewDetachedFromWindow(holder: AnswerViewHolder) = holder.videoView.pause()

    class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val videoView: VideoView = view.findViewById(R.id.videoViewAnswer)
    }
}

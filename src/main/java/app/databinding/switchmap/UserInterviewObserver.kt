package app.databinding.switchmap

import androidx.lifecycle.Observer
import app.data.db.entity.PendingQuestion

/**
 * Observer that submits the latest list to the holder's [PendingQuestionsAdapter].
 */
class UserInterviewObserver(
    val holder: UserInterviewViewHolder
) : Observer<List<PendingQuestion>> {

    /**
     * A null list is passed through to submitList, which clears the inner list.
     */
    override fun onChanged(dataList: List<PendingQuestion>?) {
        holder.adapter.submitList(dataList)
    }
}

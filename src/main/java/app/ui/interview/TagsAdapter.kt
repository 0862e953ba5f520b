/*
 * Shows an industry's tags as rows of the platform multiple-choice layout, checking each tag whose
 * id is in selectedTags. The whole list is redrawn whenever industry is replaced.
 */
package app.ui.interview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.data.network.model.Industry

/**
 * Lists every tag of an industry, the selected ones checked.
 */
class TagsAdapter : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    /**
     * Replacing the industry changes every row, so the setter notifies a full data-set change.
     */
    var industry: Industry? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * No industry gives 0 rows, and onBindViewHolder is then not called.
     */
    override fun getItemCount(): Int = industry?.tags.orEmpty().size

    /**
     * The platform layout's text1 view is a CheckedTextView, which the bind step relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Guard for a null industry, which the item count already turns into 0 rows.
        val industry = industry ?: return
        val tag = industry.tags[position]
        with(holder.itemView.findViewById<CheckedTextView>(android.R.id.text1)) {
            text = tag.name
            // Matches by id, not equality; e.g. a selected tag with id 7 checks the listed tag
            // with id 7 even if other fields differ. Each bind scans selectedTags.
            isChecked = industry.selectedTags.any { it.id == tag.id }
        }
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

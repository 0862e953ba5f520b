/*
 * Opens the topics screen for a signed-up user and checks that its list shows every backend tag,
 * with the user's selected tags checked. Saving is not implemented, so the test only checks that
 * tapping save shows the toast saying so.
 */
package app.ui.interview

import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.ab42.ama.R
import com.ab42.ama.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TopicsTest : ScreenTest() {

    @Test
    fun topicsListsTheTagsWithTheSelectedOnesMarked() {
        signUp("ada@example.com", "Ada", "Lovelace")
        backend.addTag("Science", selectedBy = "ada@example.com")
        backend.addTag("Art")
        val activity = launch()
        activity.click(R.id.buttonTopics)
        // Waits until the second row is bound, because both rows are read below.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerViewTopics)?.findViewHolderForAdapterPosition(1) != null }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewTopics)
        val rows = (0..1).map { list.row(it).findViewById<CheckedTextView>(android.R.id.text1) }
        // Rows follow the order in which the tags were added, and only the tag Ada selected is
        // checked.
        assertEquals(listOf("Science" to true, "Art" to false), rows.map { it.text.toString() to it.isChecked })

        activity.click(R.id.buttonSave)
        assertEquals(activity.getString(R.string.not_implemented), ShadowToast.getTextOfLatestToast())
    }
}

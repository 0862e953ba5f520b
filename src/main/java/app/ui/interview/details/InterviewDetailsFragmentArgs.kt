/*
 * Holds the interview details screen's two arguments and converts them to and from a Bundle under
 * the keys interviewId and title.
 */
package app.ui.interview.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class InterviewDetailsFragmentArgs(
    val interviewId: Long,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("interviewId", this.interviewId)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterviewDetailsFragmentArgs {
            // Sets the class loader before reading, as Bundle reads need for unparcelling.
            bundle.classLoader = InterviewDetailsFragmentArgs::class.java.classLoader
            // A Long cannot be null, and getLong returns 0 for a missing key, so presence is
            // checked first.
            if (!bundle.containsKey("interviewId")) {
                throw IllegalArgumentException("Required argument \"interviewId\" is missing and does not have an android:defaultValue")
            }
            // getString returns null for a missing key and for a stored null, so both cases fail
            // here.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null.")
            return InterviewDetailsFragmentArgs(bundle.getLong("interviewId"), title)
        }
    }
}

/*
 * Carries the question title, question id and interview id for the answer camera screen and
 * converts them to and from a Bundle under fixed string keys. fromBundle throws
 * IllegalArgumentException when any key is missing or the title is null, so its keys must stay
 * identical to those written by toBundle.
 */
package app.ui.pendingquestions.answer

import android.os.Bundle
import androidx.navigation.NavArgs

data class AnswerCameraFragmentArgs(
    val questionTitle: String,
    val questionId: Long,
    val interviewId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("question_title", this.questionTitle)
        result.putLong("question_id", this.questionId)
        result.putLong("interview_id", this.interviewId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnswerCameraFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AnswerCameraFragmentArgs::class.java.classLoader
            // Declared without a value so each branch either assigns it or throws; after the null
            // check it smart-casts to String for the constructor.
            val questionTitle : String?
            if (bundle.containsKey("question_title")) {
                questionTitle = bundle.getString("question_title")
                if (questionTitle == null) {
                    throw IllegalArgumentException("Argument \"question_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question_title\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("question_id")) {
                throw IllegalArgumentException("Required argument \"question_id\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("interview_id")) {
                throw IllegalArgumentException("Required argument \"interview_id\" is missing and does not have an android:defaultValue")
            }
            // Only key presence is checked for the ids; getLong supplies the stored values.
            return AnswerCameraFragmentArgs(questionTitle, bundle.getLong("question_id"), bundle.getLong("interview_id"))
        }
    }
}

package app.ui.pendingquestions.answer

import android.os.Bundle
import androidx.navigation.NavArgs

data class AnswerCameraFragmentArgs(
    val questionTitle: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads.
        result.putString("question_title", this.questionTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnswerCameraFragmentArgs {
            // Sets the class loader before reading, as is standard when unparcelling bundle
            // values.
            bundle.classLoader = AnswerCameraFragmentArgs::class.java.classLoader
            val questionTitle : String?
            if (bundle.containsKey("question_title")) {
                questionTitle = bundle.getString("question_title")
                if (questionTitle == null) {
                    throw IllegalArgumentException("Argument \"question_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question_title\" is missing and does not have an android:defaultValue")
            }
            return AnswerCameraFragmentArgs(questionTitle)
        }
    }
}

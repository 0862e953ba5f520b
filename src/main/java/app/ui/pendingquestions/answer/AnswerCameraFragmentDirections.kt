/*
 * Defines the one navigation action from the answer camera screen to the video preview, whose
 * argument bundle holds the video path under "video_path".
 */
package app.ui.pendingquestions.answer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ab42.ama.R

/**
 * The private constructor leaves the companion factory as the only way to obtain the action.
 */
class AnswerCameraFragmentDirections private constructor() {
    data class ActionAnswerCameraFragmentToPreviewVideoFragment(
        val videoPath: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_answerCameraFragment_to_previewVideoFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("video_path", this.videoPath)
            return result
        }
    }

    companion object {
        fun actionToPreviewVideoFragment(videoPath: String): NavDirections =
            ActionAnswerCameraFragmentToPreviewVideoFragment(videoPath)
    }
}

/*
 * Navigates from the answer camera screen to the video preview, passing the saved video's path;
 * VideoSaveListener posts it to the UI thread.
 */
package app.ui.pendingquestions.answer

import androidx.navigation.fragment.findNavController
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment

class VideoPreviewNavigator(
    private val fragment: AnswerCameraFragment,
    private val videoPath: String
) : Runnable {

    override fun run() {
        fragment.findNavController().navigate(
            AnswerCameraFragmentDirections.actionToPreviewVideoFragment(videoPath)
        )
    }
}

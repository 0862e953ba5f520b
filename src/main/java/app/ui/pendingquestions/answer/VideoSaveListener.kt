/*
 * Handles the outcome of a video capture. If the fragment's shouldNavigateBack is set, success and
 * error alike pop the back stack on the UI thread. Otherwise a saved file's path goes to the view
 * model, preview navigation is posted to the UI thread, recording state is hidden and the file is
 * handed to the media scanner; an error is logged and only recording state is hidden.
 */
package app.ui.pendingquestions.answer

import android.media.MediaScannerConnection
import android.webkit.MimeTypeMap
import androidx.camera.core.VideoCapture
import androidx.navigation.fragment.findNavController
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment
import java.io.File
import timber.log.Timber

class VideoSaveListener(
    private val fragment: AnswerCameraFragment
) : VideoCapture.OnVideoSavedListener {

    override fun onVideoSaved(file: File) {
        Timber.d("Video File : ${file}")
        if (!fragment.shouldNavigateBack) {
            // The path reaches the view model before navigation is posted.
            fragment.viewModel.setVideoPath(file.absolutePath)
            fragment.activity?.runOnUiThread(
                VideoPreviewNavigator(
                    fragment,
                    file.absolutePath
                )
            )
            fragment.hideRecordingState()
            // Let the media scanner index the saved video
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.name.substringAfterLast('.', ""))
            MediaScannerConnection.scanFile(
                fragment.context,
                arrayOf(file.absolutePath),
                arrayOf(mimeType),
                null
            )
        } else {
            fragment.activity?.runOnUiThread {
                fragment.findNavController().popBackStack()
            }
        }
    }

    override fun onError(videoCaptureError: VideoCapture.VideoCaptureError, message: String, cause: Throwable?) {
        if (!fragment.shouldNavigateBack) {
            Timber.e("Video Error: $message")
            fragment.hideRecordingState()
        } else {
            fragment.activity?.runOnUiThread {
                fragment.findNavController().popBackStack()
            }
        }
    }
}

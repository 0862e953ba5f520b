/*
 * Copies a video the user picked from its content Uri into the fragment's output directory under a
 * timestamped .mp4 name, then hands the new file to the fragment.
 */
package app.ui.pendingquestions.answer

import android.net.Uri
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class PickedVideoSaver(
    private val videoUri: Uri,
    private val fragment: AnswerCameraFragment
) {

    /**
     * Returns without doing anything when the fragment has no context, no resolver is available or
     * the Uri cannot be opened.
     */
    fun save() {
        val context = fragment.context ?: return
        val contentResolver = context.contentResolver ?: return
        contentResolver.openInputStream(videoUri)?.use { inputStream ->
            val fileName =
                SimpleDateFormat(
                    "yyyy-MM-dd-HH-mm-ss-SSS",
                    Locale.US
                ).format(System.currentTimeMillis()) + ".mp4"

            val videoFile = File(fragment.outputDirectory, fileName)

            videoFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }

            // Reached only after the copy has finished and the output stream is closed.
            fragment.onVideoFileSaved(videoFile)
        }
    }
}

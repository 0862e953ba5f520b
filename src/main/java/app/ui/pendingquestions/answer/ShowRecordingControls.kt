/*
 * Returns the camera screen to its idle look by restoring the record drawable and showing the
 * camera switch and gallery buttons. requireView throws if the fragment has no view.
 */
package app.ui.pendingquestions.answer

import android.view.View
import android.widget.ImageButton
import app.databinding.ViewIds
import com.ab42.ama.R
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment

class ShowRecordingControls(
    private val fragment: AnswerCameraFragment
) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<ImageButton>(ViewIds.cameraCaptureButton).apply {
            setBackgroundResource(R.drawable.recording)
        }
        fragment.requireView().findViewById<ImageButton>(ViewIds.cameraSwitchButton).apply {
            visibility = View.VISIBLE
        }
        fragment.requireView().findViewById<ImageButton>(ViewIds.galleryButton).apply {
            visibility = View.VISIBLE
        }
    }
}

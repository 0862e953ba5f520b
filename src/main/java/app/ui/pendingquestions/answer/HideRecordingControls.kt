/*
 * Puts the camera screen into its recording look by hiding the camera switch and gallery buttons
 * and giving the capture button the stop drawable. requireView throws if the fragment has no view,
 * so it must run while the view exists; ShowRecordingControls reverses these exact changes.
 */
package app.ui.pendingquestions.answer

import android.view.View
import android.widget.ImageButton
import app.databinding.ViewIds
import com.ab42.ama.R
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment

class HideRecordingControls(
    private val fragment: AnswerCameraFragment
) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<ImageButton>(ViewIds.cameraSwitchButton).apply {
            visibility = View.GONE
        }
        fragment.requireView().findViewById<ImageButton>(ViewIds.galleryButton).apply {
            visibility = View.GONE
        }
        fragment.requireView().findViewById<ImageButton>(ViewIds.cameraCaptureButton).apply {
            setBackgroundResource(R.drawable.recording_stop)
        }
    }
}

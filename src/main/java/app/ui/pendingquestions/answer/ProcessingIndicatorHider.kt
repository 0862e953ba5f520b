/*
 * Hides the processing-video group; the safe calls make it a no-op when the fragment has no view
 * or the group is absent.
 */
package app.ui.pendingquestions.answer

import android.view.View
import androidx.constraintlayout.widget.Group
import app.databinding.ViewIds
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment

class ProcessingIndicatorHider(
    private val fragment: AnswerCameraFragment
) : Runnable {

    override fun run() {
        fragment.view?.findViewById<Group>(ViewIds.groupProcessingVideo)?.apply {
            visibility = View.GONE
        }
    }
}

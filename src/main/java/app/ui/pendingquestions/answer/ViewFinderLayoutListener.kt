/*
 * Recomputes the view finder transform whenever the view finder's layout bounds change, pairing
 * the new view size with the buffer size the controller already holds.
 */
package app.ui.pendingquestions.answer

import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View

class ViewFinderLayoutListener(
    private val camera: CameraController
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Throws if the listener is attached to anything but a non-null TextureView.
        val viewFinder = view as TextureView
        // Bounds left 0, right 1080, top 0, bottom 1920 give Size(1080, 1920).
        val newViewFinderSize = Size(right - left, bottom - top)
        Log.d(CameraController.TAG, "View finder layout changed. Size: $newViewFinderSize")

        val rotation =
            CameraController.getRotation(viewFinder.display)
        camera.updateTransform(
            viewFinder,
            rotation,
            camera.bufferSize,
            newViewFinderSize
        )
    }
}

/*
 * Registers the camera's display listener when a view is attached to a window and unregisters it
 * on detach, so the listener exists only while the view is attached.
 */
package app.ui.pendingquestions.answer

import android.view.View

class DisplayListenerAttacher(
    private val camera: CameraController
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View?) {
        // With a null handler, display callbacks run on the looper of the thread that registers.
        camera.displayManager.registerDisplayListener(camera.displayListener, null)
    }

    override fun onViewDetachedFromWindow(view: View?) {
        camera.displayManager.unregisterDisplayListener(camera.displayListener)
    }
}

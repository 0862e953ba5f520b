package app.ui.pendingquestions.answer

import android.content.Context
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import java.lang.ref.WeakReference

/**
 * Builds the preview use case for a TextureView and keeps the view's transform fitted to the
 * display rotation, the preview buffer size and the view size.
 */
class CameraController private constructor(
    config: PreviewConfig,
    viewFinderRef: WeakReference<TextureView>
) {
    /**
     * Handed out by build; init gives it the output listener that feeds this controller.
     */
    val useCase: Preview = Preview(config)

    // Rotation of the preview buffer, in degrees, as the camera reports it.
    var rotation: Int = 0

    /**
     * The last sizes updateTransform accepted; the display listener reuses them when only the
     * rotation changes.
     */
    var viewSize: Size = Size(0, 0)
        private set

    var bufferSize: Size = Size(0, 0)
        private set

    val displayManager: DisplayManager

    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit

        override fun onDisplayRemoved(displayId: Int) = Unit

        override fun onDisplayChanged(displayId: Int) {
            // The view is held weakly; once it is gone, display changes are ignored.
            val viewFinder = viewFinderRef.get() ?: return
            // A view that is not attached has no display, so no display id matches it.
            if (displayId == viewFinder.display?.displayId) {
                updateTransform(viewFinder, getRotation(viewFinder.display), bufferSize, viewSize)
            }
        }
    }

    init {
        val viewFinder = viewFinderRef.get()
            ?: throw IllegalArgumentException("The view finder is gone")
        displayManager = viewFinder.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        useCase.onPreviewOutputUpdateListener = PreviewOutputListener(this, viewFinderRef)
        viewFinder.addOnLayoutChangeListener(ViewFinderLayoutListener(this))
        viewFinder.addOnAttachStateChangeListener(DisplayListenerAttacher(this))
    }

    /**
     * Scales the buffer to fill the view without distortion, centred, and turns it against the
     * display rotation. Nothing changes while a rotation or a size is still unknown.
     */
    fun updateTransform(textureView: TextureView, rotation: Int?, newBufferSize: Size, newViewSize: Size) {
        // A zero size would divide by zero in the scale below; the stored sizes then stay as they
        // were.
        if (rotation == null || newBufferSize.width == 0 || newBufferSize.height == 0 ||
            newViewSize.width == 0 || newViewSize.height == 0) return
        bufferSize = newBufferSize
        viewSize = newViewSize

        // A buffer turned by 90 or 270 degrees fills the view with its sides swapped.
        val turned = this.rotation % 180 != 0
        val bufferWidth = (if (turned) bufferSize.height else bufferSize.width).toFloat()
        val bufferHeight = (if (turned) bufferSize.width else bufferSize.height).toFloat()
        val viewWidth = viewSize.width.toFloat()
        val viewHeight = viewSize.height.toFloat()
        // The larger ratio lets the buffer cover the whole view, and the overflow is cropped.
        // Example: a 1920x1080 buffer turned to 1080x1920 in a 1080x2340 view gives max(1.0,
        // 1.21875).
        val scale = maxOf(viewWidth / bufferWidth, viewHeight / bufferHeight)

        val centerX = viewWidth / 2f
        val centerY = viewHeight / 2f
        // With those numbers the scale is 1.21875 across and 1.0 down, centred, so both sides are
        // cut equally.
        val matrix = Matrix()
        // The TextureView stretches the buffer to its bounds; this undoes the stretch and fills.
        matrix.setScale(bufferWidth * scale / viewWidth, bufferHeight * scale / viewHeight, centerX, centerY)
        matrix.postRotate(-rotation.toFloat(), centerX, centerY)
        textureView.setTransform(matrix)
    }

    companion object {
        const val TAG = "CameraController"

        /** The display rotation in degrees, or null when there is no display. */
        fun getRotation(display: Display?): Int? = when (display?.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> null
        }

        /**
         * Only the use case is returned; the controller stays reachable through the listeners init
         * hands it to.
         */
        fun build(config: PreviewConfig, viewFinder: TextureView): Preview =
            CameraController(config, WeakReference(viewFinder)).useCase
    }
}

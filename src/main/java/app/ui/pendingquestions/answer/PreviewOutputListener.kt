/*
 * Reacts to a new CameraX preview output by attaching its surface texture to the view finder and
 * recomputing the view finder's transform. The output's texture size becomes the buffer size,
 * paired with the view size the controller already stores.
 */
package app.ui.pendingquestions.answer

import android.util.Log
import android.view.TextureView
import android.view.ViewGroup
import androidx.camera.core.Preview
import java.lang.ref.WeakReference

class PreviewOutputListener(
    private val camera: CameraController,
    private val viewFinderRef: WeakReference<TextureView>
) : Preview.OnPreviewOutputUpdateListener {

    override fun onUpdated(output: Preview.PreviewOutput) {
        // The view finder is held weakly; if it has been collected the update is dropped.
        val viewFinder = viewFinderRef.get() ?: return

        Log.d(CameraController.TAG, "Preview output changed. Size: ${output.textureSize}. Rotation: ${output.rotationDegrees}")
        val parent = viewFinder.parent as ViewGroup
        // The view finder is removed and re-added before the new surface texture is set; index 0
        // draws it beneath its siblings.
        parent.removeView(viewFinder)
        parent.addView(viewFinder, 0)

        viewFinder.surfaceTexture = output.surfaceTexture

        // Stored on the controller before the transform is recomputed.
        camera.rotation = output.rotationDegrees
        val rotation =
            CameraController.getRotation(viewFinder.display)
        camera.updateTransform(
            viewFinder,
            rotation,
            output.textureSize,
            camera.viewSize
        )
    }
}

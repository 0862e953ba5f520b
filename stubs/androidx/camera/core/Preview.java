// Stand-in for camera-core's Preview use case (1.0.0-alpha06 shape): with no camera device it produces no frames.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

public class Preview extends UseCase {

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;
        private final int rotationDegrees;

        public PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize, int rotationDegrees) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
            this.rotationDegrees = rotationDegrees;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public Size getTextureSize() {
            return textureSize;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    private OnPreviewOutputUpdateListener onPreviewOutputUpdateListener;

    /**
     * The configuration is ignored in this stub, whereas CameraX's Preview takes its settings,
     * such as lens facing and target resolution, from it.
     */
    public Preview(PreviewConfig config) {
    }

    public OnPreviewOutputUpdateListener getOnPreviewOutputUpdateListener() {
        return onPreviewOutputUpdateListener;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.onPreviewOutputUpdateListener = listener;
    }
}

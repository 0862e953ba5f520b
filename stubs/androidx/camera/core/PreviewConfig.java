// Stand-in for camera-core's PreviewConfig (1.0.0-alpha06 shape): there is no camera here to set up, so the
// builder takes the settings a preview is asked for and keeps none of them.
package androidx.camera.core;

import android.util.Rational;

public final class PreviewConfig {

    public static final class Builder {
        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetAspectRatio(Rational targetAspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int targetRotation) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}

// Stand-in for camera-core's PreviewConfig (1.0.0-alpha06 shape): holds the settings a preview is asked for.
package androidx.camera.core;

import android.util.Rational;

public final class PreviewConfig {
    public final CameraX.LensFacing lensFacing;
    public final Rational targetAspectRatio;
    public final int targetRotation;

    PreviewConfig(CameraX.LensFacing lensFacing, Rational targetAspectRatio, int targetRotation) {
        this.lensFacing = lensFacing;
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private Rational targetAspectRatio;
        private int targetRotation;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetAspectRatio(Rational targetAspectRatio) {
            this.targetAspectRatio = targetAspectRatio;
            return this;
        }

        public Builder setTargetRotation(int targetRotation) {
            this.targetRotation = targetRotation;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(lensFacing, targetAspectRatio, targetRotation);
        }
    }
}

// Stand-in for camera-core's VideoCaptureConfig (1.0.0-alpha06 shape): there is no camera or encoder here to
// set up, so the builder takes the settings a recording is asked for and keeps none of them.
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public final class VideoCaptureConfig {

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

        public Builder setTargetResolution(Size targetResolution) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public Builder setVideoFrameRate(int videoFrameRate) {
            return this;
        }

        public Builder setAudioBitRate(int audioBitRate) {
            return this;
        }

        public VideoCaptureConfig build() {
            return new VideoCaptureConfig();
        }
    }
}

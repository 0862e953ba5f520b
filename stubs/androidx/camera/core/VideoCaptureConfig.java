// Stand-in for camera-core's VideoCaptureConfig (1.0.0-alpha06 shape): holds the settings a recording is asked for.
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public final class VideoCaptureConfig {
    public final CameraX.LensFacing lensFacing;
    public final Rational targetAspectRatio;
    public final int targetRotation;
    public final Size targetResolution;
    public final int bitRate;
    public final int videoFrameRate;
    public final int audioBitRate;

    VideoCaptureConfig(Builder builder) {
        this.lensFacing = builder.lensFacing;
        this.targetAspectRatio = builder.targetAspectRatio;
        this.targetRotation = builder.targetRotation;
        this.targetResolution = builder.targetResolution;
        this.bitRate = builder.bitRate;
        this.videoFrameRate = builder.videoFrameRate;
        this.audioBitRate = builder.audioBitRate;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private Rational targetAspectRatio;
        private int targetRotation;
        private Size targetResolution;
        private int bitRate;
        private int videoFrameRate;
        private int audioBitRate;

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

        public Builder setTargetResolution(Size targetResolution) {
            this.targetResolution = targetResolution;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder setVideoFrameRate(int videoFrameRate) {
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        public Builder setAudioBitRate(int audioBitRate) {
            this.audioBitRate = audioBitRate;
            return this;
        }

        public VideoCaptureConfig build() {
            return new VideoCaptureConfig(this);
        }
    }
}

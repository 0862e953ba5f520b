// Stand-in for camera-core's VideoCapture use case (1.0.0-alpha06 shape): no camera records here; a video file handed over by a test is saved as the recording.
package androidx.camera.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class VideoCapture extends UseCase {

    public enum VideoCaptureError { UNKNOWN_ERROR }

    public interface OnVideoSavedListener {
        void onVideoSaved(File file);

        void onError(VideoCaptureError videoCaptureError, String message, Throwable cause);
    }

    private static File handedRecording;

    private File saveLocation;
    private Executor executor;
    private OnVideoSavedListener listener;

    /**
     * The config is ignored here, whereas camera-core's VideoCapture uses it to set the video
     * encoder's resolution, bit rate and frame rate.
     */
    public VideoCapture(VideoCaptureConfig config) {
    }

    /** Not in camera-core: the video the next stopped recording saves. */
    public static void handRecording(File video) {
        handedRecording = video;
    }

    public void startRecording(File saveLocation, Executor executor, OnVideoSavedListener listener) {
        this.saveLocation = saveLocation;
        this.executor = executor;
        this.listener = listener;
    }

    public void stopRecording() {
        if (listener == null) return;
        final OnVideoSavedListener savedListener = listener;
        final File file = saveLocation;
        final File source = handedRecording;
        listener = null;
        handedRecording = null;
        executor.execute(() -> {
            if (source == null) {
                savedListener.onError(VideoCaptureError.UNKNOWN_ERROR, "No camera device recorded a video", null);
                return;
            }
            try (InputStream input = new FileInputStream(source); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
            } catch (IOException exception) {
                savedListener.onError(VideoCaptureError.UNKNOWN_ERROR, exception.getMessage(), exception);
                return;
            }
            savedListener.onVideoSaved(file);
        });
    }
}

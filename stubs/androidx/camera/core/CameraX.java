// Stand-in for camera-core's CameraX entry point (1.0.0-alpha06 shape): no camera device here, it only keeps the bound use cases.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraX {

    public enum LensFacing { FRONT, BACK }

    private static final List<UseCase> boundUseCases = new ArrayList<>();

    private CameraX() {
    }

    public static String getCameraWithLensFacing(LensFacing lensFacing) {
        return lensFacing.name();
    }

    /**
     * Ignores the owner's lifecycle; CameraX ties the use cases to it.
     */
    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        boundUseCases.addAll(Arrays.asList(useCases));
    }

    public static void unbindAll() {
        boundUseCases.clear();
    }
}

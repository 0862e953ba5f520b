// Stand-in for camera-core's UseCase base (1.0.0-alpha06 shape): the camera is a device that is not here.
package androidx.camera.core;

public abstract class UseCase {
}

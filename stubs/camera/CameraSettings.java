// Stand-in for CameraX's camera configuration (not the real library). There is no camera
// device behind it, so it holds nothing.
package camera;

public final class CameraSettings {
    /** Implemented by whatever supplies the camera configuration. */
    public interface Provider {
        CameraSettings getCameraXConfig();
    }
}

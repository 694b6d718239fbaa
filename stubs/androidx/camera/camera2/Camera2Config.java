// Stand-in for CameraX's Camera2 configuration (not the real library).
package androidx.camera.camera2;

import camera.CameraSettings;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraSettings defaultConfig() {
        return new CameraSettings();
    }
}

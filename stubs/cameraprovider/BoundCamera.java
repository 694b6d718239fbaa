// Stand-in for CameraX's camera handle (not the real library): what a binding returns.
package cameraprovider;

public final class BoundCamera {
    BoundCamera() {
    }

    /** The camera's control; in this stand-in the camera is its own control. */
    public BoundCamera getControl() {
        return this;
    }
}

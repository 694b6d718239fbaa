// Stand-in for CameraX's camera selector (not the real library): built with no filter, it
// selects any camera.
package camera;

public final class LensSelector {
    private LensSelector() {
    }

    public static final class Builder {
        public LensSelector build() {
            return new LensSelector();
        }
    }
}

// Stand-in for CameraX's preview use case (not the real library): keeps its target aspect
// ratio and the surface provider it would draw into.
package androidx.camera.core;

public final class Preview {
    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Where a preview's frames go. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        private int targetAspectRatio;

        /** Sets the target aspect ratio. */
        public Builder g(int targetAspectRatio) {
            this.targetAspectRatio = targetAspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio);
        }
    }
}

// Stand-in for CameraX's process camera provider (not the real library): the provider's future
// completes at once; binding records the use cases (there is no camera device), and they are
// unbound when the lifecycle they were bound to is destroyed.
package cameraprovider;

import android.content.Context;

import androidx.camera.core.Preview;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import camera.LensSelector;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraBinder {
    private static final CameraBinder INSTANCE = new CameraBinder();

    private final List<Preview> boundUseCases = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;

    private CameraBinder() {
    }

    /** The process-wide provider, in a future that is already complete. */
    public static ListenableFuture<CameraBinder> getInstance(Context context) {
        return new CompletedFuture<>(INSTANCE);
    }

    public void unbindAll() {
        boundUseCases.clear();
        lifecycleOwner = null;
    }

    /**
     * Neither the selector nor the lifecycle state is checked here, unlike CameraX, which throws
     * IllegalArgumentException when binding to a destroyed lifecycle.
     */
    public BoundCamera bindToLifecycle(LifecycleOwner owner, LensSelector selector, Preview... useCases) {
        lifecycleOwner = owner;
        boundUseCases.addAll(Arrays.asList(useCases));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && lifecycleOwner == source) {
                unbindAll();
            }
        });
        return new BoundCamera();
    }

    public List<Preview> getBoundUseCases() {
        return boundUseCases;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}

/*
 * Keeps one static ViewModelStore for the whole process; load returns a lambda owner whose store
 * is always that same object.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** The app-wide ViewModelStore that ViewModelFactoryProvider keeps its view models in. */
public final class FactoryEntries {
    private static final ViewModelStore STORE = new ViewModelStore();

    private FactoryEntries() {
    }

    /** An owner of the one app-wide store, so each view model class is made once. */
    public static ViewModelStoreOwner load() {
        return () -> STORE;
    }
}

/*
 * Lazily builds and caches one preferences DataStore per delegate, acting as a read-only property
 * whose owner must be a Context. The first read creates the store through the preferences factory.
 * It passes the corruption handler, the migration list produced from the application context, the
 * coroutine scope and a file producer that resolves this delegate's name. Later reads return the
 * cached store without locking. The volatile field plus the lock give double-checked
 * initialization, so concurrent first reads still create only one store.
 */
package app.datastore;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class PreferenceDataStoreDelegate implements kotlin.properties.ReadOnlyProperty {
    /**
     * Null until the first read; volatile so the unlocked fast path in getDataStore sees a fully
     * published store.
     */
    private volatile androidx.datastore.core.DataStore dataStore;
    private final String name;
    /**
     * Optional corruption handler, which may be null; it is passed straight to the factory.
     */
    private final androidx.datastore.core.handlers.ReplaceFileCorruptionHandler migrations;
    /**
     * Called with the application context to produce the migration list when the store is created.
     */
    private final Function1 produceMigrations;
    private final CoroutineScope scope;
    private final Object lock;

    public PreferenceDataStoreDelegate(String name, androidx.datastore.core.handlers.ReplaceFileCorruptionHandler migrations, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        this.migrations = migrations;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    /**
     * Static accessor that DataStoreFileProducer uses to read the private name when it resolves
     * the file.
     */
    public static final String getName(PreferenceDataStoreDelegate delegate) {
        return delegate.name;
    }

    @Override
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        // The property owner must be a Context; any other owner fails the cast.
        return getDataStore((Context) thisRef, property);
    }

    public androidx.datastore.core.DataStore getDataStore(Context thisRef, kotlin.reflect.KProperty property) {
        androidx.datastore.core.DataStore dataStore;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path: the volatile field is read once into a local, so an existing store is
        // returned without taking the lock.
        androidx.datastore.core.DataStore current = this.dataStore;
        if (current == null) {
            // Created once, lazily, on the application context
            synchronized (this.lock) {
                // Re-check under the lock, because another thread may have created the store
                // between the unlocked read and acquiring the lock.
                if (this.dataStore == null) {
                    // The store gets the application context, not the caller's, so the cached
                    // store does not keep the calling component alive.
                    Context applicationContext = thisRef.getApplicationContext();
                    androidx.datastore.preferences.core.PreferenceDataStoreFactory dataStoreFactory = androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE;
                    androidx.datastore.core.handlers.ReplaceFileCorruptionHandler migrations = this.migrations;
                    Function1 producer = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // Migrations are produced inside the lock, so the producer runs only on the
                    // call that actually creates the store.
                    this.dataStore = dataStoreFactory.create(migrations, (List) producer.invoke(applicationContext), this.scope, new DataStoreFileProducer(applicationContext, this));
                }
                dataStore = this.dataStore;
                Intrinsics.checkNotNull(dataStore);
            }
            return dataStore;
        }
        return current;
    }
}

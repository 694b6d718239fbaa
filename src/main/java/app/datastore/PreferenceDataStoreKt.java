/*
 * Factory functions for preferences store delegates. The four-argument form checks its required
 * arguments and wraps them in a PreferenceDataStoreDelegate; the mask form fills in defaults
 * before delegating to it.
 */
package app.datastore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class PreferenceDataStoreKt {
    public static kotlin.properties.ReadOnlyProperty createPreferencesDataStore(String name, androidx.datastore.core.handlers.ReplaceFileCorruptionHandler migrations, Function1 produceMigrations, CoroutineScope scope, int mask, Object defaultsMarker) {
        // Each mask bit swaps one argument for its default: 2 drops the corruption handler, 4 uses
        // the empty migrations producer, and 8 builds a scope on the IO dispatcher with a
        // supervisor job. Example: mask 12 keeps the given handler but defaults both the producer
        // and the scope. The name has no default.
        return createPreferencesDataStore(name, (mask & 2) != 0 ? null : migrations, (mask & 4) != 0 ? EmptyContextListProducer.INSTANCE : produceMigrations, (mask & 8) != 0 ? CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))) : scope);
    }

    public static final kotlin.properties.ReadOnlyProperty createPreferencesDataStore(String name, androidx.datastore.core.handlers.ReplaceFileCorruptionHandler migrations, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new PreferenceDataStoreDelegate(name, migrations, produceMigrations, scope);
    }
}

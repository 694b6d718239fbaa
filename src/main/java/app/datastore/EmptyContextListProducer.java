/*
 * Default migrations producer: one shared, stateless function that null-checks the context it
 * receives and always returns an empty list, so no migrations run.
 */
package app.datastore;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class EmptyContextListProducer extends Lambda implements Function1 {
    public static final EmptyContextListProducer INSTANCE = new EmptyContextListProducer();

    EmptyContextListProducer() {
        super(1);
    }

    public final List produce(Context it) {
        Intrinsics.checkNotNullParameter(it, "");
        return CollectionsKt.emptyList();
    }

    @Override // Function1
    public Object invoke(Object o) {
        return produce((Context) o);
    }
}

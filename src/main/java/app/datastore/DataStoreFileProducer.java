/*
 * Supplies the store file on demand to the preferences factory. When it is invoked, it resolves
 * the delegate's name to a file under the context it captured, so the path is worked out only when
 * the store first needs its file.
 */
package app.datastore;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class DataStoreFileProducer extends Lambda implements kotlin.jvm.functions.Function0 {
    final Context context;
    final PreferenceDataStoreDelegate delegate;

    DataStoreFileProducer(Context context, PreferenceDataStoreDelegate preferenceDataStoreDelegate) {
        super(0);
        this.context = context;
        this.delegate = preferenceDataStoreDelegate;
    }

    @Override // Function0
    public final File invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        // The context here is the application context that the delegate passes in, so the file
        // lookup never holds a short-lived activity.
        return DataStoreFileKt.getDataStoreFile(context, PreferenceDataStoreDelegate.getName(this.delegate));
    }
}

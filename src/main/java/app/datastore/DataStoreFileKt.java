/*
 * Maps a preferences store name to its backing file by appending the ".preferences_pb" suffix and
 * passing the result to the DataStore library's file resolver for the given context.
 */
package app.datastore;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class DataStoreFileKt {
    public static final File getDataStoreFile(Context $this$dataStoreFile, String fileName) {
        Intrinsics.checkNotNullParameter($this$dataStoreFile, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "name");
        return androidx.datastore.DataStoreFile.dataStoreFile($this$dataStoreFile, Intrinsics.stringPlus(fileName, ".preferences_pb"));
    }
}

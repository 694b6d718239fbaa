package app.datastore;

import android.content.Context;

import fa.l_2;

import java.io.File;

public abstract class DataStoreFileKt {
    public static final File getDataStoreFile(Context $this$dataStoreFile, String fileName) {
        l_2.e($this$dataStoreFile, "<this>");
        l_2.e(fileName, "name");
        return g1.a_2.a($this$dataStoreFile, l_2.k(fileName, ".preferences_pb"));
    }
}

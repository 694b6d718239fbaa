package app.datastore;

import android.content.Context;

import fa.l_2;
import fa.m_2;

import java.io.File;

final class DataStoreFileProducer extends m_2 implements ea.a_2 {
    final Context context;
    final PreferenceDataStoreDelegate delegate;

    DataStoreFileProducer(Context context, PreferenceDataStoreDelegate preferenceDataStoreDelegate) {
        super(0);
        this.context = context;
        this.delegate = preferenceDataStoreDelegate;
    }

    @Override // ea.a_2
    public final File a() {
        Context context = this.context;
        l_2.d(context, "applicationContext");
        return DataStoreFileKt.getDataStoreFile(context, PreferenceDataStoreDelegate.getName(this.delegate));
    }
}

package app.datastore;

import android.content.Context;

import ea.l_2;

import java.util.List;

import oa.h0_2;

public final class PreferenceDataStoreDelegate implements ga.a_2 {
    private volatile h1.e_2 dataStore;
    private final String name;
    private final i1.b_2 migrations;
    private final l_2 produceMigrations;
    private final h0_2 scope;
    private final Object lock;

    public PreferenceDataStoreDelegate(String name, i1.b_2 migrations, l_2 produceMigrations, h0_2 scope) {
        fa.l_2.e(name, "name");
        fa.l_2.e(produceMigrations, "produceMigrations");
        fa.l_2.e(scope, "scope");
        this.name = name;
        this.migrations = migrations;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public static final String getName(PreferenceDataStoreDelegate delegate) {
        return delegate.name;
    }

    @Override
    public Object a(Object thisRef, ka.g_2 property) {
        return getDataStore((Context) thisRef, property);
    }

    public h1.e_2 getDataStore(Context thisRef, ka.g_2 property) {
        h1.e_2 dataStore;
        fa.l_2.e(thisRef, "thisRef");
        fa.l_2.e(property, "property");
        h1.e_2 current = this.dataStore;
        if (current == null) {
            // Created once, lazily, on the application context
            synchronized (this.lock) {
                if (this.dataStore == null) {
                    Context applicationContext = thisRef.getApplicationContext();
                    k1.c_2 dataStoreFactory = k1.c_2.a;
                    i1.b_2 migrations = this.migrations;
                    l_2 producer = this.produceMigrations;
                    fa.l_2.d(applicationContext, "applicationContext");
                    this.dataStore = dataStoreFactory.a(migrations, (List) producer.h(applicationContext), this.scope, new DataStoreFileProducer(applicationContext, this));
                }
                dataStore = this.dataStore;
                fa.l_2.b(dataStore);
            }
            return dataStore;
        }
        return current;
    }
}

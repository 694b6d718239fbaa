package app.datastore;

import ea.l_2;

import oa.g2_2;
import oa.h0_2;
import oa.i0_2;
import oa.u0_2;

public abstract class PreferenceDataStoreKt {
    public static ga.a_2 createPreferencesDataStore(String name, i1.b_2 migrations, l_2 produceMigrations, h0_2 scope, int mask, Object defaultsMarker) {
        return createPreferencesDataStore(name, (mask & 2) != 0 ? null : migrations, (mask & 4) != 0 ? EmptyContextListProducer.INSTANCE : produceMigrations, (mask & 8) != 0 ? i0_2.a(u0_2.b().v(g2_2.b(null, 1, null))) : scope);
    }

    public static final ga.a_2 createPreferencesDataStore(String name, i1.b_2 migrations, l_2 produceMigrations, h0_2 scope) {
        fa.l_2.e(name, "name");
        fa.l_2.e(produceMigrations, "produceMigrations");
        fa.l_2.e(scope, "scope");
        return new PreferenceDataStoreDelegate(name, migrations, produceMigrations, scope);
    }
}

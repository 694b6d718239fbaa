package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import fa.l_2;

import java.io.InputStream;

public abstract class PreferencesSerializers {
    public static final PreferencesSerializers.Companion Companion = new PreferencesSerializers.Companion(null);

    public static final class Companion {
        public Companion(fa.g_2 marker) {
            this();
        }

        private Companion() {
        }

        public final PreferenceMap readFrom(InputStream fileInputStream) throws CorruptionException {
            l_2.e(fileInputStream, "input");
            try {
                PreferenceMap preferenceMap = PreferenceMap.parseFrom(fileInputStream);
                l_2.d(preferenceMap, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMap;
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }
    }

}

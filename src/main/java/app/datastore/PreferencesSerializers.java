/*
 * Reads the serialized preference map from a stream with the generated protobuf parser, exposed
 * through a singleton Companion. A malformed stream is reported as a DataStore CorruptionException
 * rather than a protobuf error, which lets the store's corruption handling respond to it.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public abstract class PreferencesSerializers {
    public static final PreferencesSerializers.Companion Companion = new PreferencesSerializers.Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only defers to the private no-argument
         * one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final PreferenceMap readFrom(InputStream fileInputStream) throws IOException {
            Intrinsics.checkNotNullParameter(fileInputStream, "input");
            try {
                PreferenceMap preferenceMap = PreferenceMap.parseFrom(fileInputStream);
                Intrinsics.checkNotNullExpressionValue(preferenceMap, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMap;
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }
    }

}

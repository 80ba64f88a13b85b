/*
 * Decodes a stored preferences protobuf stream into a PreferenceMap through a static Companion
 * object. Protobuf parse failures become DataStore's CorruptionException, so DataStore's
 * corruption handling sees one error type.
 */
package app.preferences;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesSerializer {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used only by the static Companion field initializer, which passes a null marker.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PreferenceMap parse(InputStream inputStream) throws CorruptionException {
            Intrinsics.checkNotNullParameter(inputStream, "input");
            try {
                PreferenceMap preferenceMap = PreferenceMap.parseFrom(inputStream);
                Intrinsics.checkNotNullExpressionValue(preferenceMap, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMap;
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }
    }
}

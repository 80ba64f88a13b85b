/*
 * Maps a preferences store name to its DataStore file in the given Context by appending
 * ".preferences_pb", so "settings" becomes settings.preferences_pb.
 */
package app.preferences;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.DataStoreFile;

public abstract class PreferencesFiles {
    public static final File getPreferencesFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return DataStoreFile.dataStoreFile(context, Intrinsics.stringPlus(name, ".preferences_pb"));
    }
}

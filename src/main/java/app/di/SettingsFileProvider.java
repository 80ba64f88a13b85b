/*
 * Lazily supplies SettingsStore's DataStore file; for "settings.store", preferencesDataStoreFile
 * resolves files/datastore/settings.store.preferences_pb in the captured context's storage,
 * separate from app.store.
 */
package app.di;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import kotlin.jvm.functions.Function0;

final class SettingsFileProvider extends Lambda implements Function0 {
   final Context $app;

   SettingsFileProvider(Context app) {
      super(0);
      this.$app = app;
   }

   @Override
   public final File invoke() {
      return PreferenceDataStoreFile.preferencesDataStoreFile(this.$app, "settings.store");
   }
}

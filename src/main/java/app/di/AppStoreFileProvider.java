/*
 * Lazily supplies AppStore's DataStore file; for the name "app.store", preferencesDataStoreFile
 * resolves files/datastore/app.store.preferences_pb in the captured context's storage.
 */
package app.di;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import kotlin.jvm.functions.Function0;

final class AppStoreFileProvider extends Lambda implements Function0 {
   final Context $app;

   AppStoreFileProvider(Context app) {
      super(0);
      this.$app = app;
   }

   @Override
   public final File invoke() {
      return PreferenceDataStoreFile.preferencesDataStoreFile(this.$app, "app.store");
   }
}

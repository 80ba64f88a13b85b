/*
 * Builds the AppStore singleton for Koin. It takes the application context from the scope and
 * creates a Preferences DataStore whose file comes from AppStoreFileProvider and whose migration
 * list holds one SharedPreferences migration, then wraps that store in AppStore. DataStoreModule
 * registers INSTANCE as the singleton definition, so the body runs on the first AppStore lookup
 * and the result is reused.
 */
package app.di;

import android.content.Context;

import appdata.AppStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AppStoreDefinition extends Lambda implements Function2 {
   public static final AppStoreDefinition INSTANCE = new AppStoreDefinition();

   AppStoreDefinition() {
      super(2);
   }

   public final AppStore invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // androidApplication throws if the Koin application was started without an Android context,
      // so this lookup needs the Android setup done first.
      Context app = ModuleExtKt.androidApplication($this$single);
      // migrates the "appStore" preferences into the store file
      DataStore<Preferences> dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(app, "appStore")),
            new AppStoreFileProvider(app));
      return new AppStore(dataStore);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // Untyped Function2 entry that Koin calls; it casts both arguments and delegates to the
      // typed invoke, so arguments of any other type throw ClassCastException.
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

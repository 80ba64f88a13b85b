package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.SettingsStore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsStoreDefinition extends Lambda implements Function2 {
   public static final SettingsStoreDefinition INSTANCE = new SettingsStoreDefinition();

   SettingsStoreDefinition() {
      super(2);
   }

   public final SettingsStore invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The same Context serves both the migration source and the file provider. The migration
      // list holds exactly one entry, made by SharedPreferencesMigration from that single source.
      Context app = ModuleExtKt.androidApplication($this$single);
      // migrates the "settingsStore" preferences into the store file
      DataStore<Preferences> dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(app, "settingsStore")),
            new SettingsFileProvider(app));
      return new SettingsStore(dataStore);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

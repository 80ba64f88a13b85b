package app.di;

import android.content.Context;

import p9.p_2;

import q9.m_2;
import q9.n;

import settings.SettingsStore;

final class SettingsStoreDefinition extends n implements p_2 {
   public static final SettingsStoreDefinition INSTANCE = new SettingsStoreDefinition();

   SettingsStoreDefinition() {
      super(2);
   }

   public final SettingsStore invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // The same Context serves both the migration source and the file provider. The migration
      // list holds exactly one entry, made by e9.n.d from that single source.
      Context app = ab.b_2.b($this$single);
      // migrates the "settingsStore" preferences into the store file
      z0.f_2 dataStore = d1.c_2.b(d1.c_2.a, null, e9.n.d(c1.g_2.b(app, "settingsStore", null, 4, null)), null,
            new SettingsFileProvider(app), 5, null);
      return new SettingsStore(dataStore);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

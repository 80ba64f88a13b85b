package app.di;

import android.content.Context;

import appdata.AppStore;

import p9.p_2;

import q9.m_2;
import q9.n;

final class AppStoreDefinition extends n implements p_2 {
   public static final AppStoreDefinition INSTANCE = new AppStoreDefinition();

   AppStoreDefinition() {
      super(2);
   }

   public final AppStore invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Same setup as SettingsStoreDefinition, but with its own preferences name and file. Both
      // names must stay distinct from the settings ones.
      Context app = ab.b_2.b($this$single);
      // migrates the "appStore" preferences into the store file
      z0.f_2 dataStore = d1.c_2.b(d1.c_2.a, null, e9.n.d(c1.g_2.b(app, "appStore", null, 4, null)), null,
            new AppStoreFileProvider(app), 5, null);
      return new AppStore(dataStore);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

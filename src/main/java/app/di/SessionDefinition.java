package app.di;

import appdata.AppRepository;
import appdata.AppStore;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class SessionDefinition extends n implements p_2 {
   public static final SessionDefinition INSTANCE = new SessionDefinition();

   SessionDefinition() {
      super(2);
   }

   public final AppRepository invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Resolves AppStore from DataStoreModule. Both entries are singletons, so the repository and
      // every other AppStore reader use the same store.
      Object store = $this$single.c(b0_2.b(AppStore.class), null, null);
      return new AppRepository((AppStore) store);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

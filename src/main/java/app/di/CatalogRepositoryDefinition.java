package app.di;

import api.NewsApi;

import p9.p_2;

import popup.PopupGateway;

import q9.b0_2;
import q9.m_2;
import q9.n;

import settings.SettingsRepository;
import settings.SettingsStore;

final class CatalogRepositoryDefinition extends n implements p_2 {
   public static final CatalogRepositoryDefinition INSTANCE = new CatalogRepositoryDefinition();

   CatalogRepositoryDefinition() {
      super(2);
   }

   /**
    * Builds SettingsRepository from NewsApi, SettingsStore and PopupGateway, looked up in that
    * order. PopupGateway has the Factory kind, so this singleton gets its own gateway, though the
    * DAO inside it is shared.
    */
   public final SettingsRepository invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      Object dependency = $this$single.c(b0_2.b(NewsApi.class), null, null);
      NewsApi api = (NewsApi) dependency;
      dependency = $this$single.c(b0_2.b(SettingsStore.class), null, null);
      SettingsStore store = (SettingsStore) dependency;
      Object gateway = $this$single.c(b0_2.b(PopupGateway.class), null, null);
      return new SettingsRepository(api, store, (PopupGateway) gateway);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

package app.di;

import appdata.AppRepository;

import d9.v_2;

import java.util.List;

import app.news.NewsRepository;

import p9.l_2;

import popup.PopupRepository;

import app.scan.ProductRepository;

import q9.b0_2;
import q9.m_2;
import q9.n;

import settings.SettingsRepository;

/**
 * Registers five repository singletons. Their definitions look up types from NetworkModule,
 * DatabaseModule, DataStoreModule and GatewayModule, so those modules must be loaded with this
 * one.
 */
final class RepositoryModule extends n implements l_2 {
   public static final RepositoryModule INSTANCE = new RepositoryModule();

   RepositoryModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      RemoteSourceDefinition newsDefinition = RemoteSourceDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 newsScope = scopeRegistry.a();
      List newsSecondaryTypes = e9.n.h();
      ib.a_2 newsBean = new ib.a_2(newsScope, b0_2.b(NewsRepository.class), null, newsDefinition, singletonKind, newsSecondaryTypes);
      String newsKey = ib.b_2.a(newsBean.b(), null, scopeRegistry.a());
      kb.d_2 newsFactory = new kb.d_2(newsBean);
      mb.a_2.f($this$module, newsKey, newsFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(newsFactory);
      }
      new d9.n($this$module, newsFactory);
      // ProductRepository needs BarcodeScanner from GatewayModule, while GatewayModule's
      // TextRecognizer needs SettingsRepository from here. The modules depend on each other, but
      // no instance needs itself.
      SyncRepositoryDefinition productDefinition = SyncRepositoryDefinition.INSTANCE;
      ob.c_2 productScope = scopeRegistry.a();
      List productSecondaryTypes = e9.n.h();
      ib.a_2 productBean = new ib.a_2(productScope, b0_2.b(ProductRepository.class), null, productDefinition, singletonKind, productSecondaryTypes);
      String productKey = ib.b_2.a(productBean.b(), null, scopeRegistry.a());
      kb.d_2 productFactory = new kb.d_2(productBean);
      mb.a_2.f($this$module, productKey, productFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(productFactory);
      }
      new d9.n($this$module, productFactory);
      // SettingsRepository must not come to need TextRecognizer, or building either one would
      // first require the other.
      CatalogRepositoryDefinition settingsDefinition = CatalogRepositoryDefinition.INSTANCE;
      ob.c_2 settingsScope = scopeRegistry.a();
      List settingsSecondaryTypes = e9.n.h();
      ib.a_2 settingsBean = new ib.a_2(settingsScope, b0_2.b(SettingsRepository.class), null, settingsDefinition, singletonKind, settingsSecondaryTypes);
      String settingsKey = ib.b_2.a(settingsBean.b(), null, scopeRegistry.a());
      kb.d_2 settingsFactory = new kb.d_2(settingsBean);
      mb.a_2.f($this$module, settingsKey, settingsFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(settingsFactory);
      }
      new d9.n($this$module, settingsFactory);
      // Several view models receive this one AppRepository instance.
      SessionDefinition appDefinition = SessionDefinition.INSTANCE;
      ob.c_2 appScope = scopeRegistry.a();
      List appSecondaryTypes = e9.n.h();
      ib.a_2 appBean = new ib.a_2(appScope, b0_2.b(AppRepository.class), null, appDefinition, singletonKind, appSecondaryTypes);
      String appKey = ib.b_2.a(appBean.b(), null, scopeRegistry.a());
      kb.d_2 appFactory = new kb.d_2(appBean);
      mb.a_2.f($this$module, appKey, appFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(appFactory);
      }
      new d9.n($this$module, appFactory);
      // PopupRepository and PopupGateway both take the shared PopupDao singleton.
      PreferencesDefinition popupDefinition = PreferencesDefinition.INSTANCE;
      ob.c_2 popupScope = scopeRegistry.a();
      List popupSecondaryTypes = e9.n.h();
      ib.a_2 popupBean = new ib.a_2(popupScope, b0_2.b(PopupRepository.class), null, popupDefinition, singletonKind, popupSecondaryTypes);
      String popupKey = ib.b_2.a(popupBean.b(), null, scopeRegistry.a());
      kb.d_2 popupFactory = new kb.d_2(popupBean);
      mb.a_2.f($this$module, popupKey, popupFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(popupFactory);
      }
      new d9.n($this$module, popupFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}

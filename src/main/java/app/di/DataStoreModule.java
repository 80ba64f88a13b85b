package app.di;

import appdata.AppStore;

import d9.v_2;

import java.util.List;

import p9.l_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

import settings.SettingsStore;

/**
 * Registers SettingsStore and AppStore as singletons, each over its own file. The container
 * therefore holds one store object per file.
 */
final class DataStoreModule extends n implements l_2 {
   public static final DataStoreModule INSTANCE = new DataStoreModule();

   DataStoreModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      SettingsStoreDefinition settingsDefinition = SettingsStoreDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 settingsScope = scopeRegistry.a();
      List settingsSecondaryTypes = e9.n.h();
      ib.a_2 settingsBean = new ib.a_2(settingsScope, b0_2.b(SettingsStore.class), null, settingsDefinition, singletonKind, settingsSecondaryTypes);
      String settingsKey = ib.b_2.a(settingsBean.b(), null, scopeRegistry.a());
      kb.d_2 settingsFactory = new kb.d_2(settingsBean);
      mb.a_2.f($this$module, settingsKey, settingsFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(settingsFactory);
      }
      new d9.n($this$module, settingsFactory);
      // AppRepository resolves this entry, and SettingsRepository resolves the one above.
      AppStoreDefinition appDefinition = AppStoreDefinition.INSTANCE;
      ob.c_2 appScope = scopeRegistry.a();
      List appSecondaryTypes = e9.n.h();
      ib.a_2 appBean = new ib.a_2(appScope, b0_2.b(AppStore.class), null, appDefinition, singletonKind, appSecondaryTypes);
      String appKey = ib.b_2.a(appBean.b(), null, scopeRegistry.a());
      kb.d_2 appFactory = new kb.d_2(appBean);
      mb.a_2.f($this$module, appKey, appFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(appFactory);
      }
      new d9.n($this$module, appFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}

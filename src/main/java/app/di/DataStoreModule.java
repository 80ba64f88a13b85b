/*
 * Registers two root-scope singletons backed by Preferences DataStores: SettingsStore from
 * SettingsStoreDefinition and AppStore from AppStoreDefinition. Each entry follows the same steps.
 * The definition is wrapped in a BeanDefinition keyed by its type, a SingleInstanceFactory is
 * stored, and the factory goes on the eager list only when the module is created at start. The two
 * stores use separate file names and separate SharedPreferences sources, so neither entry depends
 * on the other.
 */
package app.di;

import appdata.AppStore;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.SettingsStore;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class DataStoreModule extends Lambda implements Function1 {
   public static final DataStoreModule INSTANCE = new DataStoreModule();

   DataStoreModule() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      SettingsStoreDefinition settingsDefinition = SettingsStoreDefinition.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier settingsScope = scopeRegistry.getRootScopeQualifier();
      List settingsSecondaryTypes = CollectionsKt.emptyList();
      // Null qualifier and no secondary types, so only unqualified lookups of exactly
      // SettingsStore match.
      BeanDefinition settingsBean = new BeanDefinition(settingsScope, Reflection.getOrCreateKotlinClass(SettingsStore.class), null, settingsDefinition, singletonKind, settingsSecondaryTypes);
      String settingsKey = BeanDefinitionKt.indexKey(settingsBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory settingsFactory = new SingleInstanceFactory(settingsBean);
      $this$module.saveMapping(settingsKey, settingsFactory, false);
      // ModuleRegistry builds this module with createdAtStart false, so this branch is skipped
      // there and the store, with its migration, is created on first lookup.
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(settingsFactory);
      }
      new Pair($this$module, settingsFactory);
      // AppStore reuses singletonKind and scopeRegistry from the settings entry; only the
      // definition and the primary type differ.
      AppStoreDefinition appDefinition = AppStoreDefinition.INSTANCE;
      StringQualifier appScope = scopeRegistry.getRootScopeQualifier();
      List appSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition appBean = new BeanDefinition(appScope, Reflection.getOrCreateKotlinClass(AppStore.class), null, appDefinition, singletonKind, appSecondaryTypes);
      String appKey = BeanDefinitionKt.indexKey(appBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory appFactory = new SingleInstanceFactory(appBean);
      $this$module.saveMapping(appKey, appFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(appFactory);
      }
      new Pair($this$module, appFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}

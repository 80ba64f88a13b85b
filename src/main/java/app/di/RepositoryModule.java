/*
 * Registers five repositories in the root scope as singletons: NewsRepository, ProductRepository,
 * SettingsRepository, AppRepository and PopupRepository. Every entry repeats the same steps. Its
 * definition is wrapped in a BeanDefinition typed by the repository class, the key is derived, and
 * a SingleInstanceFactory is stored with override disallowed. The factory goes on the eager list
 * only when the module is created at start. Nothing is constructed here; each repository is built
 * by its definition on first lookup and then reused.
 */
package app.di;

import appdata.AppRepository;

import kotlin.Unit;

import java.util.List;

import app.news.NewsRepository;

import kotlin.jvm.functions.Function1;

import popup.PopupRepository;

import app.scan.ProductRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.SettingsRepository;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Registers five repository singletons. Their definitions look up types from NetworkModule,
 * DatabaseModule, DataStoreModule and ScanModule, so those modules must be loaded with this
 * one.
 */
final class RepositoryModule extends Lambda implements Function1 {
   public static final RepositoryModule INSTANCE = new RepositoryModule();

   RepositoryModule() {
      super(1);
   }

   /**
    * defineModule changes the given Module, so running it twice on one Module would hit the
    * override check at the first repeated key.
    */
   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      NewsRepositoryDefinition newsDefinition = NewsRepositoryDefinition.INSTANCE;
      // All five entries below share singletonKind and scopeRegistry, so changing the kind here
      // changes every entry.
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier newsScope = scopeRegistry.getRootScopeQualifier();
      List newsSecondaryTypes = CollectionsKt.emptyList();
      // With a null qualifier and an empty secondary-type list, only unqualified lookups of
      // exactly NewsRepository match, not lookups by a supertype or interface.
      BeanDefinition newsBean = new BeanDefinition(newsScope, Reflection.getOrCreateKotlinClass(NewsRepository.class), null, newsDefinition, singletonKind, newsSecondaryTypes);
      String newsKey = BeanDefinitionKt.indexKey(newsBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory newsFactory = new SingleInstanceFactory(newsBean);
      $this$module.saveMapping(newsKey, newsFactory, false);
      // Under ModuleRegistry's createdAtStart false this branch is skipped, so the repository, and
      // whatever its definition resolves, is built on first request.
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(newsFactory);
      }
      new Pair($this$module, newsFactory);
      // ProductRepository needs CameraHelper from ScanModule, while ScanModule's
      // TextRecognizer needs SettingsRepository from here. The modules depend on each other, but
      // no instance needs itself.
      ProductRepositoryDefinition productDefinition = ProductRepositoryDefinition.INSTANCE;
      StringQualifier productScope = scopeRegistry.getRootScopeQualifier();
      List productSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition productBean = new BeanDefinition(productScope, Reflection.getOrCreateKotlinClass(ProductRepository.class), null, productDefinition, singletonKind, productSecondaryTypes);
      String productKey = BeanDefinitionKt.indexKey(productBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory productFactory = new SingleInstanceFactory(productBean);
      $this$module.saveMapping(productKey, productFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(productFactory);
      }
      new Pair($this$module, productFactory);
      // SettingsRepository is a singleton, so every consumer shares one instance and any state it
      // holds.
      SettingsRepositoryDefinition settingsDefinition = SettingsRepositoryDefinition.INSTANCE;
      StringQualifier settingsScope = scopeRegistry.getRootScopeQualifier();
      List settingsSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition settingsBean = new BeanDefinition(settingsScope, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, settingsDefinition, singletonKind, settingsSecondaryTypes);
      String settingsKey = BeanDefinitionKt.indexKey(settingsBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory settingsFactory = new SingleInstanceFactory(settingsBean);
      $this$module.saveMapping(settingsKey, settingsFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(settingsFactory);
      }
      new Pair($this$module, settingsFactory);
      AppRepositoryDefinition appDefinition = AppRepositoryDefinition.INSTANCE;
      StringQualifier appScope = scopeRegistry.getRootScopeQualifier();
      List appSecondaryTypes = CollectionsKt.emptyList();
      // ScanViewModelDefinition looks up AppRepository; because it is a singleton, each new
      // ScanViewModel receives the same object.
      BeanDefinition appBean = new BeanDefinition(appScope, Reflection.getOrCreateKotlinClass(AppRepository.class), null, appDefinition, singletonKind, appSecondaryTypes);
      String appKey = BeanDefinitionKt.indexKey(appBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory appFactory = new SingleInstanceFactory(appBean);
      $this$module.saveMapping(appKey, appFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(appFactory);
      }
      new Pair($this$module, appFactory);
      PopupRepositoryDefinition popupDefinition = PopupRepositoryDefinition.INSTANCE;
      StringQualifier popupScope = scopeRegistry.getRootScopeQualifier();
      List popupSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition popupBean = new BeanDefinition(popupScope, Reflection.getOrCreateKotlinClass(PopupRepository.class), null, popupDefinition, singletonKind, popupSecondaryTypes);
      String popupKey = BeanDefinitionKt.indexKey(popupBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory popupFactory = new SingleInstanceFactory(popupBean);
      // Example key: indexKey combines PopupRepository's class name, an empty qualifier part and
      // the root scope qualifier. It cannot collide with the other four entries, which differ in
      // class.
      $this$module.saveMapping(popupKey, popupFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(popupFactory);
      }
      new Pair($this$module, popupFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}

/*
 * Registers the database layer in the root scope: PsDatabase and PopupDao as singletons and
 * PopupGateway as a factory. Singletons get a SingleInstanceFactory, which keeps the first built
 * instance. The factory entry gets a FactoryInstanceFactory, which runs its definition on every
 * lookup. Definitions are only stored here, so the order of the three entries does not decide
 * which one is built first.
 */
package app.di;

import kotlin.Unit;

import java.util.List;

import org.renrorio.data.PsDatabase;

import kotlin.jvm.functions.Function1;

import app.popup.PopupDao;
import popup.PopupGateway;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class DatabaseModule extends Lambda implements Function1 {
   public static final DatabaseModule INSTANCE = new DatabaseModule();

   DatabaseModule() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier databaseScope = scopeRegistry.getRootScopeQualifier();
      List databaseSecondaryTypes = CollectionsKt.emptyList();
      // Null qualifier and empty secondary types, so only unqualified lookups of exactly
      // PsDatabase match this key.
      BeanDefinition databaseBean = new BeanDefinition(databaseScope, Reflection.getOrCreateKotlinClass(PsDatabase.class), null, databaseDefinition, singletonKind, databaseSecondaryTypes);
      String databaseKey = BeanDefinitionKt.indexKey(databaseBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory databaseFactory = new SingleInstanceFactory(databaseBean);
      // Override is disallowed, so registering PsDatabase a second time in this module is
      // rejected.
      $this$module.saveMapping(databaseKey, databaseFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(databaseFactory);
      }
      new Pair($this$module, databaseFactory);
      PopupDaoDefinition daoDefinition = PopupDaoDefinition.INSTANCE;
      StringQualifier daoScope = scopeRegistry.getRootScopeQualifier();
      List daoSecondaryTypes = CollectionsKt.emptyList();
      // PopupDao is its own singleton, so every lookup returns the same DAO object rather than a
      // new one for each caller.
      BeanDefinition daoBean = new BeanDefinition(daoScope, Reflection.getOrCreateKotlinClass(PopupDao.class), null, daoDefinition, singletonKind, daoSecondaryTypes);
      String daoKey = BeanDefinitionKt.indexKey(daoBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory daoFactory = new SingleInstanceFactory(daoBean);
      $this$module.saveMapping(daoKey, daoFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(daoFactory);
      }
      new Pair($this$module, daoFactory);
      PopupGatewayDefinition gatewayDefinition = PopupGatewayDefinition.INSTANCE;
      StringQualifier gatewayScope = scopeRegistry.getRootScopeQualifier();
      // The gateway uses the Factory kind, so it gets FactoryInstanceFactory rather than
      // SingleInstanceFactory. Unlike the singletons above, it is never added to the module list.
      Kind factoryKind = Kind.Factory;
      List gatewaySecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition gatewayBean = new BeanDefinition(gatewayScope, Reflection.getOrCreateKotlinClass(PopupGateway.class), null, gatewayDefinition, factoryKind, gatewaySecondaryTypes);
      // gatewayScope holds the same root qualifier that the other entries fetch again from
      // scopeRegistry, so all three keys share one scope part.
      String gatewayKey = BeanDefinitionKt.indexKey(gatewayBean.getPrimaryType(), null, gatewayScope);
      FactoryInstanceFactory gatewayFactory = new FactoryInstanceFactory(gatewayBean);
      // Because the gateway is rebuilt on each lookup, any state it holds is not shared between
      // callers.
      $this$module.saveMapping(gatewayKey, gatewayFactory, false);
      new Pair($this$module, gatewayFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}

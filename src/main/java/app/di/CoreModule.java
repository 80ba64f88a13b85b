/*
 * Registers Tracker as a root-scope singleton in the Koin module it is invoked with. defineModule
 * wraps TrackerDefinition in a BeanDefinition, derives the lookup key from the type, and stores a
 * SingleInstanceFactory under that key, so Tracker is built only when first requested. invoke is
 * the Function1 entry point that ModuleRegistry's module call uses.
 */
package app.di;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.Tracker;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class CoreModule extends Lambda implements Function1 {
   public static final CoreModule INSTANCE = new CoreModule();

   CoreModule() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      TrackerDefinition trackerDefinition = TrackerDefinition.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier trackerScope = scopeRegistry.getRootScopeQualifier();
      List trackerSecondaryTypes = CollectionsKt.emptyList();
      // The null qualifier and the empty secondary-type list mean only unqualified lookups of
      // exactly Tracker match this entry.
      BeanDefinition trackerBean = new BeanDefinition(trackerScope, Reflection.getOrCreateKotlinClass(Tracker.class), null, trackerDefinition, singletonKind, trackerSecondaryTypes);
      String trackerKey = BeanDefinitionKt.indexKey(trackerBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory trackerFactory = new SingleInstanceFactory(trackerBean);
      // Passing false disallows overriding, so a second mapping under the same key in this module
      // is rejected.
      $this$module.saveMapping(trackerKey, trackerFactory, false);
      // Only singleton entries are added to this list, and only when the module's createdAtStart is
      // true. Factory entries are never added.
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(trackerFactory);
      }
      new Pair($this$module, trackerFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}

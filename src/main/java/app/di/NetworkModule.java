/*
 * Registers the networking chain as root-scope singletons: NewsApi, the Retrofit instance and
 * Moshi. RetrofitDefinition combines the Moshi singleton with the "default" OkHttpClient from
 * HttpModule, so HttpModule must be loaded alongside this module for Retrofit to resolve. All
 * three entries are unqualified and have no secondary types, so each is found only by its exact
 * class.
 */
package app.di;

import api.NewsApi;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.Moshi;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import retrofit2.Retrofit;

/**
 * Registers NewsApi, Retrofit and Moshi as singletons. Registering stores a definition without
 * running it, so NewsApi can be listed before the type it is built from.
 */
final class NetworkModule extends Lambda implements Function1 {
   public static final NetworkModule INSTANCE = new NetworkModule();

   NetworkModule() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      NewsApiDefinition apiDefinition = NewsApiDefinition.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier apiScope = scopeRegistry.getRootScopeQualifier();
      List apiSecondaryTypes = CollectionsKt.emptyList();
      // NewsApi's entry is keyed by the NewsApi type alone; a lookup with any qualifier produces a
      // different key and misses it.
      BeanDefinition apiBean = new BeanDefinition(apiScope, Reflection.getOrCreateKotlinClass(NewsApi.class), null, apiDefinition, singletonKind, apiSecondaryTypes);
      String apiKey = BeanDefinitionKt.indexKey(apiBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory apiFactory = new SingleInstanceFactory(apiBean);
      // Override is disallowed, so a second NewsApi, Retrofit or Moshi mapping saved into this
      // module is rejected.
      $this$module.saveMapping(apiKey, apiFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(apiFactory);
      }
      new Pair($this$module, apiFactory);
      // Registered without a qualifier, and NewsApiDefinition looks it up the same way. A qualifier
      // added here would have to be added to that lookup too.
      RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
      StringQualifier retrofitScope = scopeRegistry.getRootScopeQualifier();
      List retrofitSecondaryTypes = CollectionsKt.emptyList();
      // Retrofit is a singleton, so the base URL that RetrofitDefinition reads from the system
      // property is fixed the first time Retrofit is built. Changing the property later does not
      // affect it.
      BeanDefinition retrofitBean = new BeanDefinition(retrofitScope, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, singletonKind, retrofitSecondaryTypes);
      String retrofitKey = BeanDefinitionKt.indexKey(retrofitBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory retrofitFactory = new SingleInstanceFactory(retrofitBean);
      $this$module.saveMapping(retrofitKey, retrofitFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(retrofitFactory);
      }
      new Pair($this$module, retrofitFactory);
      MoshiDefinition moshiDefinition = MoshiDefinition.INSTANCE;
      StringQualifier moshiScope = scopeRegistry.getRootScopeQualifier();
      List moshiSecondaryTypes = CollectionsKt.emptyList();
      // Moshi is also a singleton, so Retrofit and any other consumer in the scope share one
      // instance and its adapter cache.
      BeanDefinition moshiBean = new BeanDefinition(moshiScope, Reflection.getOrCreateKotlinClass(Moshi.class), null, moshiDefinition, singletonKind, moshiSecondaryTypes);
      String moshiKey = BeanDefinitionKt.indexKey(moshiBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory moshiFactory = new SingleInstanceFactory(moshiBean);
      $this$module.saveMapping(moshiKey, moshiFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(moshiFactory);
      }
      new Pair($this$module, moshiFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}

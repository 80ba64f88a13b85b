/*
 * Koin definition for AppRepository: Koin calls the untyped invoke, which casts the scope and
 * parameters and forwards them to the typed invoke. That method throws on a null argument,
 * resolves AppStore from the scope and wraps it in a new AppRepository.
 */
package app.di;

import appdata.AppRepository;
import appdata.AppStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AppRepositoryDefinition extends Lambda implements Function2 {
   /**
    * One shared, stateless instance serves every registration, since each call works only on the
    * scope passed in.
    */
   public static final AppRepositoryDefinition INSTANCE = new AppRepositoryDefinition();

   AppRepositoryDefinition() {
      super(2);
   }

   public final AppRepository invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolves AppStore from DataStoreModule. Both entries are singletons, so the repository and
      // every other AppStore reader use the same store.
      AppStore store = (AppStore) $this$single.get(Reflection.getOrCreateKotlinClass(AppStore.class), null, null);
      return new AppRepository(store);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Koin definition for NewsRepository: the untyped invoke casts the scope and parameters and
 * forwards them, and the typed invoke null-checks both, resolves NewsApi by class with no
 * qualifier and wraps it.
 */
package app.di;

import api.NewsApi;

import app.news.NewsRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class NewsRepositoryDefinition extends Lambda implements Function2 {
   public static final NewsRepositoryDefinition INSTANCE = new NewsRepositoryDefinition();

   NewsRepositoryDefinition() {
      super(2);
   }

   public final NewsRepository invoke(Scope $this$single, ParametersHolder it) {
      // Both checks throw before the lookup, so a call with a null argument never builds a
      // NewsApi.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolves the singleton NewsApi from NetworkModule. The repository is built once, and every
      // NewsViewModel shares it.
      NewsApi api = (NewsApi) $this$single.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null);
      return new NewsRepository(api);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

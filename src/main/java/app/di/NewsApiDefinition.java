/*
 * Koin definition that turns the resolved Retrofit into a NewsApi; Koin enters through the untyped
 * invoke, which casts its arguments for the typed invoke, and that method null-checks them and
 * does the work.
 */
package app.di;

import api.NewsApi;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class NewsApiDefinition extends Lambda implements Function2 {
   public static final NewsApiDefinition INSTANCE = new NewsApiDefinition();

   NewsApiDefinition() {
      super(2);
   }

   public final NewsApi invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup uses no qualifier, matching NetworkModule. Because NewsApi is a singleton, this
      // runs once and every user shares the result.
      Retrofit retrofit = (Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
      // Retrofit generates the implementation, and the base URL, client and converters all come
      // from the Retrofit resolved above.
      return retrofit.create(NewsApi.class);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

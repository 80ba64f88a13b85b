/*
 * Builds the unqualified Moshi singleton that NetworkModule registers. Its only added factory is
 * Wrapped.ADAPTER_FACTORY, which lets members annotated with @Wrapped be read from and written to
 * a nested JSON path.
 */
package app.di;

import com.serjltt.moshi.adapters.Wrapped;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.Moshi;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class MoshiDefinition extends Lambda implements Function2 {
   public static final MoshiDefinition INSTANCE = new MoshiDefinition();

   MoshiDefinition() {
      super(2);
   }

   public final Moshi invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Registers Wrapped.ADAPTER_FACTORY on the builder. RetrofitDefinition passes this shared
      // instance to MoshiConverterFactory.create.
      return new Moshi.Builder().add(Wrapped.ADAPTER_FACTORY).build();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

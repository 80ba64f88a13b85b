/*
 * Builds the "images" OkHttpClient by taking the singleton "default" client from the scope and
 * deriving a copy that adds Coil's default disk cache. newBuilder keeps the parent's interceptors,
 * timeouts and connection pool, so image requests share the body logging and the 10 second limits
 * of the default client.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import coil.util.CoilUtils;
import okhttp3.OkHttpClient;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

final class ImageClientDefinition extends Lambda implements Function2 {
   public static final ImageClientDefinition INSTANCE = new ImageClientDefinition();

   ImageClientDefinition() {
      super(2);
   }

   public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // This name must match the qualifier HttpModule uses for the default client, or the lookup
      // fails.
      StringQualifier defaultClient = QualifierKt.named("default");
      // derived from the default client, with a cache added
      return ((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), defaultClient, null)).newBuilder().cache(CoilUtils.createDefaultCache(ModuleExtKt.androidContext($this$single))).build();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Builds the Retrofit instance behind NewsApi from two scope lookups: the OkHttpClient named
 * "default" and the unqualified Moshi singleton. Moshi is turned into a converter for request and
 * response bodies.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

final class RetrofitDefinition extends Lambda implements Function2 {
   public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

   RetrofitDefinition() {
      super(2);
   }

   public final Retrofit invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      StringQualifier defaultClient = QualifierKt.named("default");
      OkHttpClient okHttp = (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), defaultClient, null);
      // The base URL comes from the system property renrorio.api.url when it is set, and from the
      // built-in default otherwise. Retrofit's baseUrl rejects a URL whose path does not end in
      // "/", so an override must keep the trailing slash.
      return new Retrofit.Builder().baseUrl(System.getProperty("renrorio.api.url", "https://cms2.app.example/api/v1/")).client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create((Moshi) $this$single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null))).build();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

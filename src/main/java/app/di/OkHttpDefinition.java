/*
 * Builds the "default" OkHttpClient: one application interceptor that logs each call at BODY
 * level, then equal connect, read and write timeouts. ImageClientDefinition derives the images
 * client from this one, so changes here also reach image loading.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class OkHttpDefinition extends Lambda implements Function2 {
   public static final OkHttpDefinition INSTANCE = new OkHttpDefinition();

   OkHttpDefinition() {
      super(2);
   }

   public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // BODY level logs request and response headers and full bodies.
      logging.level(HttpLoggingInterceptor.Level.BODY);
      // As an application interceptor added with addInterceptor, the logger runs before retries
      // and redirects and sees each call once, as the application issued it.
      OkHttpClient.Builder loggingBuilder = builder.addInterceptor(logging);
      TimeUnit unit = TimeUnit.SECONDS;
      // the same 10 second limit for the three timeouts
      return loggingBuilder.connectTimeout(10L, unit).readTimeout(10L, unit).writeTimeout(10L, unit).build();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

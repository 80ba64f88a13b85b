/*
 * Supplies the OkHttpClient that Koin's root scope holds under the "images" qualifier, as a
 * function taking no arguments.
 */
package org.renrorio.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.KoinApplication;

import org.koin.core.qualifier.QualifierKt;

final class ImagesHttpClientInitializer extends Lambda implements Function0 {
   final KoinApplication koinApplication;

   ImagesHttpClientInitializer(KoinApplication koinApplication) {
      super(0);
      this.koinApplication = koinApplication;
   }

   @Override
   public final OkHttpClient invoke() {
      // Each call repeats the lookup in the root scope, so Koin must already be started and hold a
      // definition for that qualifier when the function is invoked.
      return (OkHttpClient) this.koinApplication.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.qualifier("images"), null);
   }
}

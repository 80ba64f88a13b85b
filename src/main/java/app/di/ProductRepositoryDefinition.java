/*
 * Koin definition that builds ProductRepository from the Application, NewsApi and CameraHelper,
 * all taken from the scope. The untyped invoke casts its arguments and hands them to the typed
 * invoke, which rejects nulls first.
 */
package app.di;

import api.NewsApi;

import kotlin.jvm.functions.Function2;

import app.scan.ProductRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.CameraHelper;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ProductRepositoryDefinition extends Lambda implements Function2 {
   public static final ProductRepositoryDefinition INSTANCE = new ProductRepositoryDefinition();

   ProductRepositoryDefinition() {
      super(2);
   }

   public final ProductRepository invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Needs the app Context, NewsApi and CameraHelper. CameraHelper comes from
      // ScanModule, so that module must be loaded too.
      return new ProductRepository(ModuleExtKt.androidApplication($this$single), (NewsApi) $this$single.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null),
            (CameraHelper) $this$single.get(Reflection.getOrCreateKotlinClass(CameraHelper.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

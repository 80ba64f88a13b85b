/*
 * Koin view-model definition: the untyped invoke casts the scope and parameters, and the typed
 * invoke null-checks them, resolves ProductRepository and returns a new ProductViewModel built on
 * it.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import productdetail.ProductViewModel;

import app.scan.ProductRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ProductViewModelDefinition extends Lambda implements Function2 {
   public static final ProductViewModelDefinition INSTANCE = new ProductViewModelDefinition();

   ProductViewModelDefinition() {
      super(2);
   }

   /**
    * Builds ProductViewModel. Its ProductRepository singleton is the same one
    * that ScanViewModel receives.
    */
   public final ProductViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // On a first lookup this builds ProductRepository, which resolves NewsApi and CameraHelper
      // in turn before the view model exists.
      ProductRepository productRepository = (ProductRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null);
      return new ProductViewModel(productRepository);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Creates ScanViewModel for ViewModelModule's factory entry, so each request runs invoke again and
 * yields a new view model. ProductRepository and AppRepository are singletons in RepositoryModule,
 * so every ScanViewModel gets the same two instances.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import appdata.AppRepository;

import camera.ScanViewModel;

import kotlin.jvm.functions.Function2;

import app.scan.ProductRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.ImageScanner;
import scan.TextRecognizer;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ScanViewModelDefinition extends Lambda implements Function2 {
   public static final ScanViewModelDefinition INSTANCE = new ScanViewModelDefinition();

   ScanViewModelDefinition() {
      super(2);
   }

   /**
    * Builds ScanViewModel from five lookups in constructor order. The SavedStateHandle is resolved
    * through the same scope lookup as the four singletons after it. TextRecognizer and
    * ProductRepository pull in RepositoryModule, ScanModule and their dependencies on first use.
    */
   public final ScanViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      // The ParametersHolder is only null-checked: each lookup below passes null parameters, so
      // values handed to this definition are not forwarded.
      Intrinsics.checkNotNullParameter(it, "it");
      SavedStateHandle stateHandle = (SavedStateHandle) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null);
      TextRecognizer textRecognizer = (TextRecognizer) $this$viewModel.get(Reflection.getOrCreateKotlinClass(TextRecognizer.class), null, null);
      ImageScanner imageScanner = (ImageScanner) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ImageScanner.class), null, null);
      ProductRepository productRepository = (ProductRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null);
      AppRepository appRepository = (AppRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
      // Each lookup throws if its type has no definition in a loaded module, so construction fails
      // as a whole rather than proceeding with a partial set of arguments.
      return new ScanViewModel(stateHandle, textRecognizer, imageScanner, productRepository, appRepository);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

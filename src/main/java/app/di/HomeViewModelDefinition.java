package app.di;

import androidx.lifecycle.i0_2;

import appdata.AppRepository;

import camera.ScanViewModel;

import p9.p_2;

import app.scan.ProductRepository;

import q9.b0_2;
import q9.m_2;
import q9.n;

import scan.ImageScanner;
import scan.TextRecognizer;

final class HomeViewModelDefinition extends n implements p_2 {
   public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

   HomeViewModelDefinition() {
      super(2);
   }

   /**
    * Builds ScanViewModel from five lookups in constructor order. The i0_2 is resolved through the
    * same scope lookup as the four singletons after it. TextRecognizer and ProductRepository pull
    * in RepositoryModule, GatewayModule and their dependencies on first use.
    */
   public final ScanViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(i0_2.class), null, null);
      i0_2 stateHandle = (i0_2) dependency;
      dependency = $this$viewModel.c(b0_2.b(TextRecognizer.class), null, null);
      TextRecognizer textRecognizer = (TextRecognizer) dependency;
      dependency = $this$viewModel.c(b0_2.b(ImageScanner.class), null, null);
      ImageScanner imageScanner = (ImageScanner) dependency;
      dependency = $this$viewModel.c(b0_2.b(ProductRepository.class), null, null);
      ProductRepository productRepository = (ProductRepository) dependency;
      Object appRepository = $this$viewModel.c(b0_2.b(AppRepository.class), null, null);
      return new ScanViewModel(stateHandle, textRecognizer, imageScanner, productRepository, (AppRepository) appRepository);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

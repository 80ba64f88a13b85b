package app.di;

import p9.p_2;

import productdetail.ProductViewModel;

import app.scan.ProductRepository;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class ScanViewModelDefinition extends n implements p_2 {
   public static final ScanViewModelDefinition INSTANCE = new ScanViewModelDefinition();

   ScanViewModelDefinition() {
      super(2);
   }

   /**
    * Builds ProductViewModel, not ScanViewModel. Its ProductRepository singleton is the same one
    * that ScanViewModel receives.
    */
   public final ProductViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(ProductRepository.class), null, null);
      ProductRepository productRepository = (ProductRepository) dependency;
      return new ProductViewModel(productRepository);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

package app.di;

import p9.p_2;

import profile.ProfileViewModel;

import q9.b0_2;
import q9.m_2;
import q9.n;

import scan.BarcodeScanner;

final class ProfileViewModelDefinition extends n implements p_2 {
   public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

   ProfileViewModelDefinition() {
      super(2);
   }

   /**
    * Builds ProfileViewModel over the shared BarcodeScanner. CameraViewModel and ProductRepository
    * receive the same instance.
    */
   public final ProfileViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(BarcodeScanner.class), null, null);
      BarcodeScanner barcodeScanner = (BarcodeScanner) dependency;
      return new ProfileViewModel(barcodeScanner);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

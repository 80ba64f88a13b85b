package app.di;

import camera.CameraViewModel;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

import scan.BarcodeScanner;

final class SettingsViewModelDefinition extends n implements p_2 {
   public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

   SettingsViewModelDefinition() {
      super(2);
   }

   /**
    * Builds CameraViewModel. BarcodeScanner is the GatewayModule singleton, also given to
    * ProfileViewModel and ProductRepository.
    */
   public final CameraViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(BarcodeScanner.class), null, null);
      BarcodeScanner barcodeScanner = (BarcodeScanner) dependency;
      return new CameraViewModel(barcodeScanner);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

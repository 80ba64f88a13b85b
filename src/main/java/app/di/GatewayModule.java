package app.di;

import d9.v_2;

import java.util.List;

import p9.l_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

import scan.BarcodeScanner;
import scan.ImageScanner;
import scan.TextRecognizer;

/**
 * Registers BarcodeScanner, TextRecognizer and ImageScanner as singletons. BarcodeScanner and
 * ImageScanner need only ab.b_2.a of the scope.
 */
final class GatewayModule extends n implements l_2 {
   public static final GatewayModule INSTANCE = new GatewayModule();

   GatewayModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      // BarcodeScanner is shared: ProductRepository, CameraViewModel and ProfileViewModel all
      // receive this instance.
      ClientGatewayDefinition barcodeDefinition = ClientGatewayDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 barcodeScope = scopeRegistry.a();
      List barcodeSecondaryTypes = e9.n.h();
      ib.a_2 barcodeBean = new ib.a_2(barcodeScope, b0_2.b(BarcodeScanner.class), null, barcodeDefinition, singletonKind, barcodeSecondaryTypes);
      String barcodeKey = ib.b_2.a(barcodeBean.b(), null, scopeRegistry.a());
      kb.d_2 barcodeFactory = new kb.d_2(barcodeBean);
      mb.a_2.f($this$module, barcodeKey, barcodeFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(barcodeFactory);
      }
      new d9.n($this$module, barcodeFactory);
      // TextRecognizer needs SettingsRepository from RepositoryModule, which in turn needs
      // PopupGateway, the database and SettingsStore. Building it therefore also requires
      // DatabaseModule and DataStoreModule.
      ServerGatewayDefinition textDefinition = ServerGatewayDefinition.INSTANCE;
      ob.c_2 textScope = scopeRegistry.a();
      List textSecondaryTypes = e9.n.h();
      ib.a_2 textBean = new ib.a_2(textScope, b0_2.b(TextRecognizer.class), null, textDefinition, singletonKind, textSecondaryTypes);
      String textKey = ib.b_2.a(textBean.b(), null, scopeRegistry.a());
      kb.d_2 textFactory = new kb.d_2(textBean);
      mb.a_2.f($this$module, textKey, textFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(textFactory);
      }
      new d9.n($this$module, textFactory);
      SyncGatewayDefinition imageDefinition = SyncGatewayDefinition.INSTANCE;
      ob.c_2 imageScope = scopeRegistry.a();
      List imageSecondaryTypes = e9.n.h();
      ib.a_2 imageBean = new ib.a_2(imageScope, b0_2.b(ImageScanner.class), null, imageDefinition, singletonKind, imageSecondaryTypes);
      String imageKey = ib.b_2.a(imageBean.b(), null, scopeRegistry.a());
      kb.d_2 imageFactory = new kb.d_2(imageBean);
      mb.a_2.f($this$module, imageKey, imageFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(imageFactory);
      }
      new d9.n($this$module, imageFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}

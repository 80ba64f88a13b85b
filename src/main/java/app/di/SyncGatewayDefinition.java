package app.di;

import p9.p_2;

import q9.m_2;
import q9.n;

import scan.ImageScanner;

final class SyncGatewayDefinition extends n implements p_2 {
   public static final SyncGatewayDefinition INSTANCE = new SyncGatewayDefinition();

   SyncGatewayDefinition() {
      super(2);
   }

   public final ImageScanner invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Like BarcodeScanner, this needs only ab.b_2.a of the scope. ScanViewModel receives this
      // shared instance.
      return new ImageScanner(ab.b_2.a($this$single));
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

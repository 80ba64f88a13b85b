package app.di;

import p9.p_2;

import q9.m_2;
import q9.n;

import scan.BarcodeScanner;

final class ClientGatewayDefinition extends n implements p_2 {
   public static final ClientGatewayDefinition INSTANCE = new ClientGatewayDefinition();

   ClientGatewayDefinition() {
      super(2);
   }

   public final BarcodeScanner invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Takes only ab.b_2.a of the scope and no registered type, so no other module is needed to
      // build it.
      return new BarcodeScanner(ab.b_2.a($this$single));
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

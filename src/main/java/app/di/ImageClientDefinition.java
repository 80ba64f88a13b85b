package app.di;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class ImageClientDefinition extends n implements p_2 {
   public static final ImageClientDefinition INSTANCE = new ImageClientDefinition();

   ImageClientDefinition() {
      super(2);
   }

   public final ha.z_2 invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Must match the "default" qualifier in HttpModule. The result is registered as its own
      // singleton under "images".
      ob.c_2 defaultClient = ob.b_2.b("default");
      // derived from the default client, with a cache added
      return ((ha.z_2) $this$single.c(b0_2.b(ha.z_2.class), defaultClient, null)).H().c(v2.h_2.a(ab.b_2.a($this$single))).b();
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

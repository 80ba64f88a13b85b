package app.di;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class RetrofitDefinition extends n implements p_2 {
   public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

   RetrofitDefinition() {
      super(2);
   }

   public final qc.d0_2 invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Must equal the qualifier HttpModule registers. The key includes the qualifier, so an
      // unqualified lookup would not reach that entry.
      ob.c_2 defaultClient = ob.b_2.b("default");
      ha.z_2 okHttp = (ha.z_2) $this$single.c(b0_2.b(ha.z_2.class), defaultClient, null);
      return new qc.d0_2.b_2().c("https://cms2.app.example/api/v1/").f(okHttp)
            .a(rc.a_2.f((u8.r_2) $this$single.c(b0_2.b(u8.r_2.class), null, null))).d();
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

package app.di;

import java.util.concurrent.TimeUnit;

import p9.p_2;

import q9.m_2;
import q9.n;

final class OkHttpDefinition extends n implements p_2 {
   public static final OkHttpDefinition INSTANCE = new OkHttpDefinition();

   OkHttpDefinition() {
      super(2);
   }

   /**
    * Builds the "default" client with one logging interceptor at BODY level and a 10 second limit
    * per timeout. ImageClientDefinition starts from this client.
    */
   public final ha.z_2 invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      ha.z_2.a_2 builder = new ha.z_2.a_2();
      va.a_2 logging = new va.a_2(null, 1, null);
      logging.c(va.a_2.a_3.BODY);
      ha.z_2.a_2 loggingBuilder = builder.a(logging);
      TimeUnit unit = TimeUnit.SECONDS;
      // the same 10 second limit for the three timeouts
      return loggingBuilder.d(10L, unit).I(10L, unit).N(10L, unit).b();
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

package app.di;

import com.serjltt.moshi.adapters.Wrapped;

import p9.p_2;

import q9.m_2;
import q9.n;

final class MoshiDefinition extends n implements p_2 {
   public static final MoshiDefinition INSTANCE = new MoshiDefinition();

   MoshiDefinition() {
      super(2);
   }

   public final u8.r_2 invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Registers Wrapped.a on the builder. RetrofitDefinition passes this shared instance to
      // rc.a_2.f.
      return new u8.r_2.a_2().a(Wrapped.a).b();
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

package app.di;

import org.renrorio.data.PsDatabase;

import p9.p_2;

import q9.m_2;
import q9.n;

final class DatabaseDefinition extends n implements p_2 {
   public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

   DatabaseDefinition() {
      super(2);
   }

   public final PsDatabase invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Built from the app Context with the name "btmb". As a singleton this runs at most once per
      // container, and all DAO users share the result.
      return (PsDatabase) r1.u_2.a(ab.b_2.b($this$single), PsDatabase.class, "btmb").a();
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

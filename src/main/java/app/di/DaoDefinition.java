package app.di;

import org.renrorio.data.PsDatabase;

import p9.p_2;

import app.popup.PopupDao;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class DaoDefinition extends n implements p_2 {
   public static final DaoDefinition INSTANCE = new DaoDefinition();

   DaoDefinition() {
      super(2);
   }

   public final PopupDao invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Resolves the singleton PsDatabase, so the DAO returned is tied to that one instance.
      // DatabaseModule must be loaded.
      Object database = $this$single.c(b0_2.b(PsDatabase.class), null, null);
      return ((PsDatabase) database).getDao();
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

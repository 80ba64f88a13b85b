package app.di;

import p9.p_2;

import app.popup.PopupDao;
import popup.PopupGateway;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class FactoryDefinition extends n implements p_2 {
   public static final FactoryDefinition INSTANCE = new FactoryDefinition();

   FactoryDefinition() {
      super(2);
   }

   /**
    * Runs on every PopupGateway lookup because the entry has the Factory kind. The PopupDao it
    * receives is still the shared singleton.
    */
   public final PopupGateway invoke(qb.a_2 $this$factory, nb.a_2 it) {
      m_2.f($this$factory, "$this$factory");
      m_2.f(it, "it");
      return new PopupGateway((PopupDao) $this$factory.c(b0_2.b(PopupDao.class), null, null));
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

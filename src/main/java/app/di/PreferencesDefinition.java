package app.di;

import p9.p_2;

import app.popup.PopupDao;
import popup.PopupRepository;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class PreferencesDefinition extends n implements p_2 {
   public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

   PreferencesDefinition() {
      super(2);
   }

   public final PopupRepository invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Uses the same PopupDao singleton as PopupGateway. The type registered from this definition
      // is PopupRepository.
      Object dao = $this$single.c(b0_2.b(PopupDao.class), null, null);
      return new PopupRepository((PopupDao) dao);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

package app.di;

import api.NewsApi;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class ApiDefinition extends n implements p_2 {
   public static final ApiDefinition INSTANCE = new ApiDefinition();

   ApiDefinition() {
      super(2);
   }

   public final NewsApi invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // The lookup uses no qualifier, matching NetworkModule. Because NewsApi is a singleton, this
      // runs once and every user shares the result.
      Object retrofit = $this$single.c(b0_2.b(qc.d0_2.class), null, null);
      return (NewsApi) ((qc.d0_2) retrofit).b(NewsApi.class);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

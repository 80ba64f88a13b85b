package app.di;

import api.NewsApi;

import app.news.NewsRepository;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class RemoteSourceDefinition extends n implements p_2 {
   public static final RemoteSourceDefinition INSTANCE = new RemoteSourceDefinition();

   RemoteSourceDefinition() {
      super(2);
   }

   public final NewsRepository invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Resolves the singleton NewsApi from NetworkModule. The repository is built once, and every
      // NavigationViewModel shares it.
      Object api = $this$single.c(b0_2.b(NewsApi.class), null, null);
      return new NewsRepository((NewsApi) api);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

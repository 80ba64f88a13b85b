package app.di;

import api.NewsApi;

import p9.p_2;

import app.scan.ProductRepository;

import q9.b0_2;
import q9.m_2;
import q9.n;

import scan.BarcodeScanner;

final class SyncRepositoryDefinition extends n implements p_2 {
   public static final SyncRepositoryDefinition INSTANCE = new SyncRepositoryDefinition();

   SyncRepositoryDefinition() {
      super(2);
   }

   public final ProductRepository invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Needs the app Context, NewsApi and BarcodeScanner. BarcodeScanner comes from
      // GatewayModule, so that module must be loaded too.
      return new ProductRepository(ab.b_2.b($this$single), (NewsApi) $this$single.c(b0_2.b(NewsApi.class), null, null),
            (BarcodeScanner) $this$single.c(b0_2.b(BarcodeScanner.class), null, null));
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

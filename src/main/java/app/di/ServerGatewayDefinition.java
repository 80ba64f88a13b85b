package app.di;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

import scan.TextRecognizer;

import settings.SettingsRepository;

final class ServerGatewayDefinition extends n implements p_2 {
   public static final ServerGatewayDefinition INSTANCE = new ServerGatewayDefinition();

   ServerGatewayDefinition() {
      super(2);
   }

   public final TextRecognizer invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      // Resolving SettingsRepository may build it on first use, along with NewsApi, SettingsStore
      // and a PopupGateway.
      return new TextRecognizer(ab.b_2.a($this$single), (SettingsRepository) $this$single.c(b0_2.b(SettingsRepository.class), null, null));
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

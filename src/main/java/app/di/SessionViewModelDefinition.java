package app.di;

import appdata.AppRepository;

import onboarding.OnboardingViewModel;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class SessionViewModelDefinition extends n implements p_2 {
   public static final SessionViewModelDefinition INSTANCE = new SessionViewModelDefinition();

   SessionViewModelDefinition() {
      super(2);
   }

   /**
    * Builds OnboardingViewModel. The AppRepository it gets is the same singleton that
    * StartupViewModel and ScanViewModel receive.
    */
   public final OnboardingViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(AppRepository.class), null, null);
      AppRepository appRepository = (AppRepository) dependency;
      return new OnboardingViewModel(appRepository);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

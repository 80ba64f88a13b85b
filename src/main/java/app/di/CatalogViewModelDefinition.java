package app.di;

import appdata.AppRepository;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

import settings.SettingsRepository;

import onboarding.StartupViewModel;

final class CatalogViewModelDefinition extends n implements p_2 {
   public static final CatalogViewModelDefinition INSTANCE = new CatalogViewModelDefinition();

   CatalogViewModelDefinition() {
      super(2);
   }

   /**
    * Builds StartupViewModel from the shared SettingsRepository and AppRepository, looked up in
    * that order. A new view model is made on each lookup, but the repositories are not.
    */
   public final StartupViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(SettingsRepository.class), null, null);
      SettingsRepository settingsRepository = (SettingsRepository) dependency;
      Object appRepository = $this$viewModel.c(b0_2.b(AppRepository.class), null, null);
      return new StartupViewModel(settingsRepository, (AppRepository) appRepository);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}

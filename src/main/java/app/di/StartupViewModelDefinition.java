/*
 * Koin view-model definition: the untyped invoke casts its two arguments and forwards them to the
 * typed invoke, which checks them for null, resolves both repositories by class and returns a
 * StartupViewModel over them.
 */
package app.di;

import appdata.AppRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.SettingsRepository;

import onboarding.StartupViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class StartupViewModelDefinition extends Lambda implements Function2 {
   public static final StartupViewModelDefinition INSTANCE = new StartupViewModelDefinition();

   StartupViewModelDefinition() {
      super(2);
   }

   /**
    * Builds StartupViewModel from the shared SettingsRepository and AppRepository, looked up in
    * that order. A new view model is made on each lookup, but the repositories are not.
    */
   public final StartupViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // On first use this lookup builds SettingsRepository, resolving NewsApi, SettingsStore and a
      // PopupGateway; if that fails, the call stops before AppRepository is looked up.
      SettingsRepository settingsRepository = (SettingsRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
      AppRepository appRepository = (AppRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
      return new StartupViewModel(settingsRepository, appRepository);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Koin view-model definition: Koin calls the untyped invoke, whose casts feed the typed invoke.
 * That method throws on a null scope or parameters, resolves AppRepository by class and builds
 * OnboardingViewModel around it.
 */
package app.di;

import appdata.AppRepository;

import onboarding.OnboardingViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class OnboardingViewModelDefinition extends Lambda implements Function2 {
   public static final OnboardingViewModelDefinition INSTANCE = new OnboardingViewModelDefinition();

   OnboardingViewModelDefinition() {
      super(2);
   }

   /**
    * Builds OnboardingViewModel. The AppRepository it gets is the same singleton that
    * StartupViewModel and ScanViewModel receive.
    */
   public final OnboardingViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // A first lookup of AppRepository also resolves AppStore, because AppRepository's definition
      // needs it, so a missing AppStore entry fails here.
      AppRepository appRepository = (AppRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
      return new OnboardingViewModel(appRepository);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

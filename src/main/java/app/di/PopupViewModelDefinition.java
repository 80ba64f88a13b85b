/*
 * Koin view-model definition: the untyped invoke casts the scope and parameters for the typed
 * invoke, which null-checks them, resolves PopupRepository by class and returns a new
 * PopupViewModel over it.
 */
package app.di;

import org.renrorio.ui.PopupViewModel;

import kotlin.jvm.functions.Function2;

import popup.PopupRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PopupViewModelDefinition extends Lambda implements Function2 {
   public static final PopupViewModelDefinition INSTANCE = new PopupViewModelDefinition();

   PopupViewModelDefinition() {
      super(2);
   }

   /**
    * Builds PopupViewModel over the singleton PopupRepository, so every PopupViewModel instance
    * reads through the same repository and DAO.
    */
   public final PopupViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup passes no qualifier and no parameters, so it matches only the unqualified
      // PopupRepository entry.
      PopupRepository popupRepository = (PopupRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PopupRepository.class), null, null);
      return new PopupViewModel(popupRepository);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

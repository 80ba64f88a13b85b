/*
 * Koin view-model definition: the untyped invoke casts its arguments for the typed invoke, which
 * rejects a null scope or parameters, then looks up CameraHelper and returns a new CameraViewModel
 * built on it.
 */
package app.di;

import camera.CameraViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.CameraHelper;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class CameraViewModelDefinition extends Lambda implements Function2 {
   public static final CameraViewModelDefinition INSTANCE = new CameraViewModelDefinition();

   CameraViewModelDefinition() {
      super(2);
   }

   /**
    * Builds CameraViewModel. CameraHelper is the ScanModule singleton, also given to
    * ImageFileViewModel and ProductRepository.
    */
   public final CameraViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup is by class with no qualifier; if no such entry can be resolved from this
      // scope, Koin throws rather than passing null on.
      CameraHelper cameraHelper = (CameraHelper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CameraHelper.class), null, null);
      return new CameraViewModel(cameraHelper);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

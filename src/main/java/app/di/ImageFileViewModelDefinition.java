/*
 * Koin view-model definition for ImageFileViewModel, reached through the untyped invoke that casts
 * the scope and parameters. The typed invoke null-checks both, then resolves CameraHelper by class
 * and hands it to the view model's constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import app.scan.image.ImageFileViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.CameraHelper;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ImageFileViewModelDefinition extends Lambda implements Function2 {
   public static final ImageFileViewModelDefinition INSTANCE = new ImageFileViewModelDefinition();

   ImageFileViewModelDefinition() {
      super(2);
   }

   /**
    * Builds ImageFileViewModel over the shared CameraHelper. CameraViewModel and ProductRepository
    * receive the same instance.
    */
   public final ImageFileViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      // The null checks come first, so a null scope fails here before any lookup is made or any
      // view model is created.
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      CameraHelper cameraHelper = (CameraHelper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CameraHelper.class), null, null);
      return new ImageFileViewModel(cameraHelper);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Koin definition for CameraHelper: the untyped invoke casts its two arguments and passes them to
 * the typed invoke, which rejects nulls and builds the helper from the scope's Android context.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.CameraHelper;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class CameraHelperDefinition extends Lambda implements Function2 {
   public static final CameraHelperDefinition INSTANCE = new CameraHelperDefinition();

   CameraHelperDefinition() {
      super(2);
   }

   public final CameraHelper invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Takes only the Context of the scope and no registered type, so no other module is needed to
      // build it.
      return new CameraHelper(ModuleExtKt.androidContext($this$single));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // A scope that is not a Koin Scope fails here with ClassCastException before the helper is
      // built.
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Koin definition that builds an ImageScanner from the Android context held by the scope; the
 * untyped invoke casts its arguments and forwards them to the typed invoke, which first throws if
 * either is null.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.ImageScanner;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ImageScannerDefinition extends Lambda implements Function2 {
   /**
    * Stateless, so this one instance can be registered and called any number of times.
    */
   public static final ImageScannerDefinition INSTANCE = new ImageScannerDefinition();

   ImageScannerDefinition() {
      super(2);
   }

   public final ImageScanner invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Like CameraHelper, this needs only the Context of the scope. ScanViewModel receives this
      // shared instance.
      return new ImageScanner(ModuleExtKt.androidContext($this$single));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Koin definition that builds TextRecognizer from the scope's Android context and the resolved
 * SettingsRepository. The untyped invoke casts the scope and parameters, and the typed invoke
 * null-checks them before doing the work.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.TextRecognizer;

import settings.SettingsRepository;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class TextRecognizerDefinition extends Lambda implements Function2 {
   public static final TextRecognizerDefinition INSTANCE = new TextRecognizerDefinition();

   TextRecognizerDefinition() {
      super(2);
   }

   public final TextRecognizer invoke(Scope $this$single, ParametersHolder it) {
      // Both null checks come before every lookup, so a null argument throws before
      // SettingsRepository can be built.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolving SettingsRepository may build it on first use, along with NewsApi, SettingsStore
      // and a PopupGateway.
      return new TextRecognizer(ModuleExtKt.androidContext($this$single), (SettingsRepository) $this$single.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

/*
 * Koin definition whose typed invoke checks its arguments for null and returns a TrackerImpl over
 * the scope's Application. The result is typed as Tracker, so lookups by the Tracker interface
 * receive it.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.Tracker;
import tracking.TrackerImpl;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the single Tracker from the Context taken from the scope. It needs no other registered
 * type.
 */
final class TrackerDefinition extends Lambda implements Function2 {
   public static final TrackerDefinition INSTANCE = new TrackerDefinition();

   TrackerDefinition() {
      // 2 matches the two parameters that invoke receives.
      super(2);
   }

   public final Tracker invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // androidApplication gives the Application itself rather than any Context, so the tracker is
      // tied to an object that lives as long as the app process.
      return new TrackerImpl(ModuleExtKt.androidApplication($this$single));
   }

   /**
    * Untyped entry point. The casts require the scope first and the parameters second.
    */
   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}

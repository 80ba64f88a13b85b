/*
 * Resolves the news dependency component for any ComponentCallbacks receiver through the global
 * app holder's news graph. The receiver is only null-checked.
 */
package app.inject;

import android.content.ComponentCallbacks;

import core.AppHolder;

import di.NewsComponent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentExtensionsKt {
   public static final NewsComponent getComponent(ComponentCallbacks $this$component) {
      Intrinsics.checkNotNullParameter($this$component, "<this>");
      return AppHolder.INSTANCE.getAppComponent().getNewsGraph().getNewsComponent();
   }
}

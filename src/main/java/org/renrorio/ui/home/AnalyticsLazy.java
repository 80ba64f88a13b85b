/*
 * Supplies the Tracker lazily. HomeFragment wraps an instance in a SYNCHRONIZED Lazy, and the
 * first getValue runs invoke, which asks the Koin scope of the stored component for a Tracker
 * using the stored qualifier and parameters.
 */
package org.renrorio.ui.home;

import android.content.ComponentCallbacks;

import tracking.Tracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the {@link Tracker} from the dependency container of the given component.
 */
public final class AnalyticsLazy extends Lambda implements Function0 {
  final ComponentCallbacks callbacks;
  final Qualifier qualifier;
  final Function0 parameters;

  public AnalyticsLazy(ComponentCallbacks callbacks,
      Qualifier qualifier,
      Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
    // With the null qualifier and parameters that HomeFragment passes, Koin resolves the
    // unqualified Tracker definition.
    return AndroidKoinScopeExtKt
        .getKoinScope(callbacks)
        .get(Reflection.getOrCreateKotlinClass(Tracker.class), qualifier,
            parameters);
  }

}

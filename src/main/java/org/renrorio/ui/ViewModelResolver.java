package org.renrorio.ui;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tracking.Tracker;

/**
 * When invoked, looks up a Tracker for the given component. The qualifier and parameters are
 * passed through unchanged, and MainActivity passes null for both.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
    final ComponentCallbacks $callbacks;
    final Function0 $parameters;
    final ob.a_2 $qualifier;

    public ViewModelResolver(ComponentCallbacks componentCallbacks, ob.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$callbacks = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$callbacks;
        ob.a_2 qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return za.a_2.a(componentCallbacks).c(Reflection.getOrCreateKotlinClass(Tracker.class), qualifier, parameters);
    }
}

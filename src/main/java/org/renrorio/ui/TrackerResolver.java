/*
 * Kotlin zero-argument function object that, on invoke, gets the Koin scope of the stored
 * component and asks it for a Tracker. invoke is typed as Object, so the caller casts the result.
 */
package org.renrorio.ui;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tracking.Tracker;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * When invoked, looks up a Tracker for the given component. The qualifier and parameters are
 * passed through unchanged, and MainActivity passes null for both.
 */
public final class TrackerResolver extends Lambda implements Function0 {
    final ComponentCallbacks $callbacks;
    final Function0 $parameters;
    final Qualifier $qualifier;

    public TrackerResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        this.$callbacks = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$callbacks;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The scope is fetched again from the component on every invoke, so the lookup happens at
        // call time.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(Tracker.class), qualifier, parameters);
    }
}

package org.renrorio.ui.scan.barcode;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import tracking.Tracker;

/**
 * Looks up the Tracker for the given callbacks each time invoke() runs. The qualifier and parameters
 * are passed on as given, and the caller here sets both to null.
 */
public final class TrackerFactory extends Lambda implements Function0 {
    final Qualifier qualifier;
    final Function0 parameters;
    final ComponentCallbacks callbacks;

    public TrackerFactory(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(Tracker.class), this.qualifier, this.parameters);
    }
}

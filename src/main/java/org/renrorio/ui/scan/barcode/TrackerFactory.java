package org.renrorio.ui.scan.barcode;

import android.content.ComponentCallbacks;

import p9.a_2;

import q9.b0_2;
import q9.n;

import tracking.Tracker;

/**
 * Looks up the Tracker for the given callbacks each time e() runs. The qualifier and parameters
 * are passed on as given, and the caller here sets both to null.
 */
public final class TrackerFactory extends n implements a_2 {
    final ob.a_2 qualifier;
    final a_2 parameters;
    final ComponentCallbacks callbacks;

    public TrackerFactory(ComponentCallbacks callbacks, ob.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object e() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        ob.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return za.a_2.a(componentCallbacks).c(b0_2.b(Tracker.class), qualifier, parameters);
    }
}

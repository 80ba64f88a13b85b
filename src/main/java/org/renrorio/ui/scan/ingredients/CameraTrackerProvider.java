/*
 * Looks up a Tracker in the Koin scope of the given component each time it is invoked.
 * IngredientsCameraFragment wraps it in a SYNCHRONIZED lazy, so the lookup happens once per
 * fragment even if threads race on first access.
 */
package org.renrorio.ui.scan.ingredients;

import android.content.ComponentCallbacks;

import tracking.Tracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class CameraTrackerProvider extends Lambda implements Function0 {

    public CameraTrackerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Qualifier and parameters pass through unchanged; the camera fragment passes null for
        // both, asking for the unqualified Tracker binding with no injected parameters.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(Tracker.class), this.qualifier, this.parameters);
    }

    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;
}

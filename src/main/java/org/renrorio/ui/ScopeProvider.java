/*
 * Supplies Koin with the ViewModelOwner for a component and builds it anew each time invoke runs.
 * The component must also be a ViewModelStoreOwner, or the cast in invoke throws
 * ClassCastException.
 */
package org.renrorio.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ScopeProvider extends Lambda implements Function0 {
    final ComponentCallbacks $callbacks;

    public ScopeProvider(ComponentCallbacks componentCallbacks) {
        // super(0) marks this as a zero-argument function.
        super(0);
        this.$callbacks = componentCallbacks;
    }

    @Override
    public final ViewModelOwner invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        ComponentCallbacks componentCallbacks = this.$callbacks;
        // The component itself is passed only when it is a SavedStateRegistryOwner, otherwise null.
        return companion.from((ViewModelStoreOwner) componentCallbacks, componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null);
    }
}

package org.renrorio.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store owner for the view model lookup. The component must be a ViewModelStoreOwner
 * or the cast throws.
 */
public final class ScopeProvider extends Lambda implements Function0 {
    final ComponentCallbacks $callbacks;

    public ScopeProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$callbacks = componentCallbacks;
    }

    @Override
    public final cb.a_2 invoke() {
        cb.a_2.a_3 companion = cb.a_2.c;
        ComponentCallbacks componentCallbacks = this.$callbacks;
        // The component itself is passed only when it is a u1.d_2, otherwise null.
        return companion.a((ViewModelStoreOwner) componentCallbacks, componentCallbacks instanceof u1.d_2 ? (u1.d_2) componentCallbacks : null);
    }
}

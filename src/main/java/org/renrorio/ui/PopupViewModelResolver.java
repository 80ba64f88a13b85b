/*
 * Kotlin zero-argument function object that, on each invoke, asks Koin for a PopupViewModel for
 * the stored component. It passes the qualifier, store producer and extras producer through
 * unchanged. The lookup runs when invoke is called, not when the object is built, and the four
 * fields never change after construction.
 */
package org.renrorio.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * When invoked, resolves the PopupViewModel for the component. MainActivity passes null for the
 * qualifier and extras producer and a ScopeProvider as the store producer.
 */
public final class PopupViewModelResolver extends Lambda implements Function0 {
    final ComponentCallbacks $callbacks;
    final Function0 $extrasProducer;
    final Qualifier $qualifier;
    final Function0 $storeProducer;

    public PopupViewModelResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 storeProducer, Function0 extrasProducer) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$callbacks = componentCallbacks;
        this.$qualifier = qualifier;
        this.$storeProducer = storeProducer;
        this.$extrasProducer = extrasProducer;
    }

    @Override
    public final ViewModel invoke() {
        ComponentCallbacks componentCallbacks = this.$callbacks;
        Qualifier qualifier = this.$qualifier;
        Function0 storeProducer = this.$storeProducer;
        Function0 extrasProducer = this.$extrasProducer;
        // Each call runs a new lookup. Which instance comes back depends on the store that
        // storeProducer yields, and the KClass tells Koin which type to resolve.
        return ComponentCallbackExtKt.getViewModel(componentCallbacks, qualifier, Reflection.getOrCreateKotlinClass(PopupViewModel.class), storeProducer, extrasProducer);
    }
}

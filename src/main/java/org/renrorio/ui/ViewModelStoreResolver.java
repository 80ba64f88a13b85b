package org.renrorio.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * When invoked, resolves the PopupViewModel for the component. MainActivity passes null for the
 * qualifier and extras producer and a ScopeProvider as the store producer.
 */
public final class ViewModelStoreResolver extends Lambda implements Function0 {
    final ComponentCallbacks $callbacks;
    final Function0 $extrasProducer;
    final ob.a_2 $qualifier;
    final Function0 $storeProducer;

    public ViewModelStoreResolver(ComponentCallbacks componentCallbacks, ob.a_2 qualifier, Function0 storeProducer, Function0 extrasProducer) {
        super(0);
        this.$callbacks = componentCallbacks;
        this.$qualifier = qualifier;
        this.$storeProducer = storeProducer;
        this.$extrasProducer = extrasProducer;
    }

    @Override
    public final ViewModel invoke() {
        ComponentCallbacks componentCallbacks = this.$callbacks;
        ob.a_2 qualifier = this.$qualifier;
        Function0 storeProducer = this.$storeProducer;
        Function0 extrasProducer = this.$extrasProducer;
        return db.a_2.a(componentCallbacks, qualifier, Reflection.getOrCreateKotlinClass(PopupViewModel.class), storeProducer, extrasProducer);
    }
}

package org.renrorio.ui.scan.barcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import camera.ScanViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Produces the ScanViewModel for a fragment. Nothing is resolved until invoke() runs. Callers in this
 * package pass null for the qualifier and the extras producer.
 */
public final class ScanViewModelProducer extends Lambda implements Function0 {
    final Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 ownerProducer;
    final Fragment fragment;

    public ScanViewModelProducer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer,
                                 Function0 extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final ViewModel invoke() {
        return FragmentExtKt.getSharedViewModel(fragment, qualifier, Reflection.getOrCreateKotlinClass(ScanViewModel.class), ownerProducer,
                extrasProducer);
    }
}

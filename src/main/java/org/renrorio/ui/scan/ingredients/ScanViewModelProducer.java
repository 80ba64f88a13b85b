package org.renrorio.ui.scan.ingredients;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.q0_2;

import camera.ScanViewModel;

import p9.a_2;

import q9.b0_2;
import q9.n;

/**
 * Produces the ScanViewModel for a fragment. Nothing is resolved until e() runs. Callers in this
 * package pass null for the qualifier and the extras producer.
 */
public final class ScanViewModelProducer extends n implements a_2 {
    final ob.a_2 qualifier;
    final a_2 extrasProducer;
    final a_2 ownerProducer;
    final Fragment fragment;

    public ScanViewModelProducer(Fragment fragment, ob.a_2 qualifier, a_2 ownerProducer,
                                 a_2 extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final q0_2 e() {
        return db.b_2.a(fragment, qualifier, b0_2.b(ScanViewModel.class), ownerProducer,
                extrasProducer);
    }
}

package org.renrorio.ui.scan.barcode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j_2;

import p9.a_2;

import q9.m_2;
import q9.n;

/**
 * The activity is read from u1() on each e() call rather than stored.
 */
public final class ActivityOwnerProvider extends n implements a_2 {
    final Fragment fragment;

    public ActivityOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final cb.a_2 e() {
        final j_2 requireActivity = fragment.u1();
        m_2.e(requireActivity, "requireActivity()");
        return cb.a_2.c.a(requireActivity, fragment.u1());
    }
}

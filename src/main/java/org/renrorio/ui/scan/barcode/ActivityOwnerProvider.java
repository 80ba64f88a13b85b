/*
 * Supplies the Koin ViewModelOwner for the barcode screens. Because the owner is the host
 * activity, a ScanViewModel resolved through it belongs to the activity, not the fragment.
 */
package org.renrorio.ui.scan.barcode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * The activity is read from requireActivity() on each invoke() call rather than stored.
 */
public final class ActivityOwnerProvider extends Lambda implements Function0 {
    /**
     * The fragment is kept only as a handle. It must be attached to its activity before invoke()
     * runs.
     */
    final Fragment fragment;

    public ActivityOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelOwner invoke() {
        final FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // requireActivity() is read twice, and the activity fills both arguments. If the fragment
        // is detached, the first call throws IllegalStateException before any owner is built.
        return ViewModelOwner.Companion.from(activity, fragment.requireActivity());
    }
}

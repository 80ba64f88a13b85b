/*
 * Builds, on each invoke, a Koin ViewModelOwner from the fragment's host activity, which serves as
 * both ViewModelStore and SavedStateRegistry owner. IngredientsCameraFragment uses it so its
 * ScanViewModel is kept by the activity rather than by the fragment.
 */
package org.renrorio.ui.scan.ingredients;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class CameraActivityScopeProvider extends Lambda implements Function0 {

    public CameraActivityScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelOwner invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        // Throws IllegalStateException if the fragment has no activity yet, so this must not run
        // before attachment.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentActivity registryActivity = fragment.requireActivity();
        return companion.from(activity, registryActivity);
    }

    final Fragment fragment;
}

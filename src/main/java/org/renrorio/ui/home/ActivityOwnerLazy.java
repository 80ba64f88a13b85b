/*
 * Kotlin zero-argument function object that builds a Koin ViewModelOwner from the fragment's host
 * activity. View models resolved with this owner are kept in the activity's store, so fragments of
 * the same activity that use it get the same instance.
 */
package org.renrorio.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * The owner it yields is built from the host activity. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
public final class ActivityOwnerLazy extends Lambda implements Function0 {
  final Fragment fragment;

  public ActivityOwnerLazy(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelOwner invoke() {
    ViewModelOwner.Companion companion = ViewModelOwner.Companion;
    // The activity is passed twice, once checked as not null and once as the second argument.
    FragmentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // The activity serves both as the ViewModelStoreOwner and as the source of saved state.
    return companion.from(activity, fragment.requireActivity());
  }

}

/*
 * Kotlin zero-argument function object that resolves PopupViewModel through Koin's
 * getSharedViewModel, using the fragment, qualifier, owner producer and parameters it was built
 * with. Fragments that resolve with the same activity owner share one instance stored in that
 * activity.
 */
package org.renrorio.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;
import org.renrorio.ui.PopupViewModel;

/**
 * Resolves PopupViewModel for the fragment, with the owner from ownerProducer. HomeFragment passes
 * ActivityOwnerLazy, so the owner comes from the activity.
 */
public final class PopupViewModelLazy extends Lambda implements Function0 {

  final Fragment fragment;
  final Qualifier qualifier;
  /**
   * Invoked by Koin during resolution to pick the store; it is not called when this object is
   * built.
   */
  final Function0 ownerProducer;
  final Function0 parameters;

  public PopupViewModelLazy(Fragment fragment, Qualifier qualifier, Function0 ownerProducer,
      Function0 parameters) {
    // Arity 0 matches Function0.
    super(0);
    this.fragment = fragment;
    this.qualifier = qualifier;
    this.ownerProducer = ownerProducer;
    this.parameters = parameters;
  }

  /**
   * Resolves on each call. HomeFragment's Lazy makes it run once per fragment.
   */
  @Override
  public final ViewModel invoke() {
    return FragmentExtKt.getSharedViewModel(fragment, qualifier, Reflection.getOrCreateKotlinClass(PopupViewModel.class), ownerProducer, parameters);
  }

}

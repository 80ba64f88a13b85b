/*
 * Kotlin zero-argument function object that builds a Koin ViewModelOwner from the stored
 * component. It uses the component's own ViewModelStore, and also its SavedStateRegistry when the
 * component provides one.
 */
package org.renrorio.ui.home;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.savedstate.SavedStateRegistryOwner;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Builds an owner from the wrapped component itself. A component that is not a ViewModelStoreOwner
 * throws ClassCastException.
 */
public final class FragmentOwnerLazy extends Lambda implements Function0 {
  final ComponentCallbacks callbacks;

  public FragmentOwnerLazy(ComponentCallbacks callbacks) {
    super(0);
    this.callbacks = callbacks;
  }

  @Override
  public final ViewModelOwner invoke() {
    ViewModelOwner.Companion companion = ViewModelOwner.Companion;
    ComponentCallbacks source = callbacks;
    // Stays null unless the component is also a SavedStateRegistryOwner.
    SavedStateRegistryOwner stateOwner = null;
    if (source instanceof SavedStateRegistryOwner)
      stateOwner = (SavedStateRegistryOwner) source;
    // The cast is checked only here, when invoke runs, and not in the constructor.
    return companion.from((ViewModelStoreOwner) source, stateOwner);
  }

}

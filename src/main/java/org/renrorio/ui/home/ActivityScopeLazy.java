package org.renrorio.ui.home;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import u1.d_2;

/**
 * Builds an owner from the wrapped component itself. A component that is not a ViewModelStoreOwner
 * throws ClassCastException.
 */
public final class ActivityScopeLazy extends Lambda implements Function0 {
  final ComponentCallbacks callbacks;

  public ActivityScopeLazy(ComponentCallbacks callbacks) {
    super(0);
    this.callbacks = callbacks;
  }

  @Override
  public final cb.a_2 invoke() {
    cb.a_2.a_3 companion = cb.a_2.c;
    ComponentCallbacks source = callbacks;
    // Stays null unless the component is also a d_2.
    d_2 stateOwner = null;
    if (source instanceof d_2)
      stateOwner = (d_2) source;
    return companion.a((ViewModelStoreOwner) source, stateOwner);
  }

}

/*
 * Lets a Kotlin one-argument function act as a LiveData Observer, with onChanged passing each
 * value straight to the wrapped function. Equality and the hash code follow the wrapped function.
 * Two wrappers around the same function are therefore equal, but only if the other object is both
 * an Observer and a FunctionAdapter.
 */
package org.renrorio.ui.home;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

  private final Function1 consumer;

  FunctionObserver(Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.consumer = function;
  }

  @Override
  public final Function getFunctionDelegate() {
    return this.consumer;
  }

  @Override
  public final void onChanged(Object it) {
    this.consumer.invoke(it);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Observer) || !(o instanceof FunctionAdapter))
      return false;
    return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }

}

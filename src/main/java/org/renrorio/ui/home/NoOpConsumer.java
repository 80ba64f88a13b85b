/*
 * Accepts a Result and does nothing. HomeFragment observes the load-more state through this shared
 * INSTANCE, so those values arrive and are ignored.
 */
package org.renrorio.ui.home;

import state.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpConsumer extends Lambda implements Function1 {
  public static final NoOpConsumer INSTANCE = new NoOpConsumer();

  NoOpConsumer() {
    super(1);
  }

  public final void consume(Result it) {
  }

  @Override
  public Object invoke(Object it) {
    this.consume((Result) it);
    return Unit.INSTANCE;
  }
}

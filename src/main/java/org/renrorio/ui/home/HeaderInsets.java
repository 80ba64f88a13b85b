/*
 * Insetter setup for the home header animation. applyInsets selects one window-inset type with the
 * third flag of type() and leaves HeaderTypeInsets to decide how it is applied. It holds no state,
 * so one shared INSTANCE serves every view.
 */
package org.renrorio.ui.home;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeaderInsets extends Lambda implements Function1 {
  public static final HeaderInsets INSTANCE = new HeaderInsets();

  HeaderInsets() {
    super(1);
  }

  public final void applyInsets(InsetterDsl insetter) {
    Intrinsics.checkNotNullParameter(insetter, "$this$applyInsetter");
    insetter.type(false, false, true, false, false, false, false, false, HeaderTypeInsets.INSTANCE);
  }

  @Override
  public Object invoke(Object arg) {
    this.applyInsets((InsetterDsl) arg);
    return Unit.INSTANCE;
  }
}

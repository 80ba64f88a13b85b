/*
 * Second stage of the header's inset setup. For the inset type chosen by HeaderInsets, it asks
 * Insetter to apply the insets as padding on the header view. It is stateless, so one shared
 * INSTANCE serves every call.
 */
package org.renrorio.ui.home;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeaderTypeInsets extends Lambda implements Function1 {
  public static final HeaderTypeInsets INSTANCE = new HeaderTypeInsets();

  HeaderTypeInsets() {
    super(1);
  }

  public final void applyTypeInsets(InsetterApplyTypeDsl typeBuilder) {
    Intrinsics.checkNotNullParameter(typeBuilder, "$this$type");
    typeBuilder.padding(false);
  }

  @Override
  public Object invoke(Object arg) {
    this.applyTypeInsets((InsetterApplyTypeDsl) arg);
    return Unit.INSTANCE;
  }
}
